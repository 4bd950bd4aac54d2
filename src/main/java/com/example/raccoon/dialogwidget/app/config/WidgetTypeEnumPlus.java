package com.example.raccoon.dialogwidget.app.config;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.sdk.SDKWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.WidgetEnumInterface;
import unnamed.WidgetInfo3;

/**
 * The app's widget types, one constant per widget, named "_" + the widget class's simple name.
 * App registers each with AppWidgetCenter; the widget parts add their constants here. A card's
 * spans on the discover tab are the widget's preview size from its @WidgetInfo3.
 */
public enum WidgetTypeEnumPlus implements WidgetEnumInterface {
    _TodayOnHistoryWidget(com.jalnezo.widget.today.on.history.TodayOnHistoryWidget.class, WidgetGroupEnum.NEW_INFO, com.example.raccoon.dialogwidget.R.string.widget_type_todayonhistorywidget),
    _ListTimeStyle5Widget(com.jalnezo.widget.time.ListTimeStyle5Widget.class, WidgetGroupEnum.COUNT_TIME, com.example.raccoon.dialogwidget.R.string.widget_type_listtimestyle5widget),
    _ListTimeStyle8Widget(com.jalnezo.widget.time.ListTimeStyle8Widget.class, WidgetGroupEnum.COUNT_TIME, com.example.raccoon.dialogwidget.R.string.widget_type_listtimestyle8widget),
    // sentences, touch fish, exam flashcards
    _CardTouchFishWidget(com.jalnezo.widget.touch.fish.CardTouchFishWidget.class, WidgetGroupEnum.WORK, R.string.widget_name_card_touch_fish),
    _BubbleTouchFishWidget(com.jalnezo.widget.touch.fish.BubbleTouchFishWidget.class, WidgetGroupEnum.WORK, R.string.widget_name_bubble_touch_fish),
    _BlockSentenceWidget(com.jalnezo.widget.sentence.BlockSentenceWidget.class, WidgetGroupEnum.JUZI, R.string.widget_name_block_sentence),
    _IcibaDailySentenceWidget(com.jalnezo.widget.sentence.IcibaDailySentenceWidget.class, WidgetGroupEnum.JUZI, R.string.widget_name_iciba_daily_sentence),
    _CardChronometerWidget(com.jalnezo.widget.chronometer.CardChronometerWidget.class, WidgetGroupEnum.COUNT_TIME, R.string.widget_name_card_chronometer),
    _MiuiChronometer2x2Widget(com.jalnezo.widget.chronometer.minu.MiuiChronometer2x2Widget.class, WidgetGroupEnum.MIUI, R.string.widget_name_miui_chronometer_2x2),
    ;

    public static final List<WidgetTypeEnumPlus> all = Collections.unmodifiableList(Arrays.asList(values()));

    public final Class<? extends SDKWidget> clazz;
    public final int widgetNameId;
    public final WidgetGroupEnum group;
    public final int spanHeight;
    public final int discoverSpanSize;

    /**
     * A widget in no group yet: it is registered and found by search, but the discover tab leaves
     * it out.
     */
    WidgetTypeEnumPlus(Class<? extends SDKWidget> clazz, int widgetNameId) {
        this(clazz, WidgetGroupEnum.NULL, widgetNameId);
    }

    WidgetTypeEnumPlus(Class<? extends SDKWidget> clazz, WidgetGroupEnum group, int widgetNameId) {
        this.clazz = clazz;
        this.widgetNameId = widgetNameId;
        this.group = group;
        WidgetInfo3 info = clazz.getAnnotation(WidgetInfo3.class);
        this.discoverSpanSize = info == null ? 2 : info.previewWidth();
        this.spanHeight = info == null ? 2 : info.previewHeight();
    }

    @Override
    public Class<? extends SDKWidget> getWidgetClass() {
        return clazz;
    }

    @Override
    public int getDiscoverSpanSize() {
        return discoverSpanSize;
    }

    public static List<WidgetTypeEnumPlus> getAll() {
        return all;
    }

    /** The widgets of one group, in declaration order. */
    public static List<WidgetTypeEnumPlus> allByGroup(WidgetGroupEnum group) {
        List<WidgetTypeEnumPlus> list = new ArrayList<>();
        for (WidgetTypeEnumPlus value : all) {
            if (value.group == group) {
                list.add(value);
            }
        }
        return list;
    }
}
