package com.jalnezo.comm.widget.sdk;

import android.content.Context;

import java.lang.annotation.Annotation;

import unnamed.WidgetInfo3;

/**
 * Base of the built-in widgets drawn on a slot that has no widget of its own (the placeholder and
 * the privacy tip). The slot's size and resize flags come from the host and replace those of the
 * annotation, so the widget chooser offers what fits the slot.
 */
public abstract class SDKDefaultWidget extends SDKWidget {
    /**
     * A slot counts as 1×1 and resizable both ways until the host calls the setters.
     */
    private int needWidth = 1;
    private int needHeight = 1;
    private boolean canVerResize = true;
    private boolean canHorResize = true;

    public SDKDefaultWidget(Context context, String widgetSerialId) {
        super(context, widgetSerialId);
    }

    public int getNeedWidth() {
        return needWidth;
    }

    public void setNeedWidth(int needWidth) {
        this.needWidth = needWidth;
    }

    public int getNeedHeight() {
        return needHeight;
    }

    public void setNeedHeight(int needHeight) {
        this.needHeight = needHeight;
    }

    public void setCanVerResize(boolean canVerResize) {
        this.canVerResize = canVerResize;
    }

    public void setCanHorResize(boolean canHorResize) {
        this.canHorResize = canHorResize;
    }

    @Override
    public boolean isDefaultWidget() {
        return true;
    }

    @Override
    public WidgetInfo3 getConfigure() {
        final WidgetInfo3 info = super.getConfigure();
        // Each call builds a new WidgetInfo3. The four slot values are read from the fields when
        // asked, so setter calls made later still show through. Every other value comes from the
        // class's own annotation.
        return new WidgetInfo3() {
            public int widgetId() { return info.widgetId(); }
            public int searchId() { return info.searchId(); }
            public String widgetName() { return info.widgetName(); }
            public String widgetDescription() { return info.widgetDescription(); }
            public int previewWidth() { return info.previewWidth(); }
            public int previewHeight() { return info.previewHeight(); }
            public int needWidth() { return needWidth; }
            public int needHeight() { return needHeight; }
            public String[] tags() { return info.tags(); }
            public boolean needVip() { return info.needVip(); }
            public boolean canVerResize() { return canVerResize; }
            public boolean canHorResize() { return canHorResize; }
            public int previewViewApi() { return info.previewViewApi(); }
            public int miniSdkSupportApi() { return info.miniSdkSupportApi(); }
            public boolean enable() { return info.enable(); }
            // This names WidgetInfo3, so the object passes for the annotation wherever the
            // annotation type is checked.
            public Class<? extends Annotation> annotationType() { return WidgetInfo3.class; }
        };
    }
}
