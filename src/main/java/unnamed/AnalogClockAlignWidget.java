/*
 * Builds typed handles for a widget layout with a shaped background image, an analog clock inside
 * its own relative layout, four alignment images and a top frame layout. The constructor creates
 * each handle from the given context and a resource id. It chains ViewMapper helpers so every
 * handle is recorded in a local id-to-view map, and that map is not kept in any field. getContext
 * returns the same context passed in.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class AnalogClockAlignWidget implements ContextHolder {
    public final RemoteContext context;

    public AnalogClockAlignWidget(RemoteContext context) {
        // Each helper registers the previous view under its id and creates the next one.
        final HashMap views = new HashMap<>();
        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
        this.shapeImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.shape);
        // The shape image is put by hand because the next view, the clock layout, is built with
        // new rather than by a helper that would take the shape image as its previous view.
        views.put(R.id.shape, this.shapeImg);
        // Built directly; it enters the map only when the following helper receives it as the
        // previous view.
        this.analogClockLayout = new RVRelativeLayout(context, R.id.analog_clock_layout);
        this.alignTopImg = ViewMapper.registerImageView(views, R.id.analog_clock_layout, this.analogClockLayout, context, R.id.align_top);
        // The four alignment images form one chain, each helper receiving the image made before
        // it, so this order is also their registration order.
        this.alignBottomImg = ViewMapper.registerImageView(views, R.id.align_top, this.alignTopImg, context, R.id.align_bottom);
        this.alignStartImg = ViewMapper.registerImageView(views, R.id.align_bottom, this.alignBottomImg, context, R.id.align_start);
        this.alignEndImg = ViewMapper.registerImageView(views, R.id.align_start, this.alignStartImg, context, R.id.align_end);
        // The end image has no later helper to register it, hence this explicit put.
        views.put(R.id.align_end, this.alignEndImg);
        // The clock and the top frame below are built directly and each is put by hand right after
        // creation.
        this.analogClock = new RVAnalogClock(context, R.id.analog_clock);
        views.put(R.id.analog_clock, this.analogClock);
        this.wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
        views.put(R.id.wgt_top_layout, this.wgtTopLayout);
    }

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView shapeImg;
    public final RVRelativeLayout analogClockLayout;
    public final RVImageView alignTopImg;
    public final RVImageView alignBottomImg;
    public final RVImageView alignStartImg;
    public final RVImageView alignEndImg;
    public final RVAnalogClock analogClock;
    public final RVFrameLayout wgtTopLayout;

    @Override
    public final RemoteContext getContext() {
        return this.context;
    }
}
