/*
 * Lists the widget groups, each with a title read from string resources and a discoverSize.
 * getAllEnum and getAllTitle return the groups in declaration order. Both drop NULL, and both drop
 * MIUI unless ColorUtils reports a MIUI device.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.ColorUtils;

public enum WidgetGroupEnum {


    /**
     * Every title is read from AppContextHolder when the enum class is initialised. The context
     * must therefore be available before first use, and the titles keep the language active at
     * that moment.
     */
    TEST(AppContextHolder.getContext().getString(R.string.widget_group_test), -1),
    NEWEST(AppContextHolder.getContext().getString(R.string.widget_group_newest), -1),
    COUNT_TIME(AppContextHolder.getContext().getString(R.string.widget_group_count_time), 7),
    DECORATE(AppContextHolder.getContext().getString(R.string.widget_group_decorate), -1),
    TODO(AppContextHolder.getContext().getString(R.string.widget_group_todo), -1),
    TEXT(AppContextHolder.getContext().getString(R.string.widget_group_text), 5),
    JUZI(AppContextHolder.getContext().getString(R.string.widget_group_juzi), 3),
    CALENDAR(AppContextHolder.getContext().getString(R.string.widget_group_calendar), 9),


    NEW_INFO(AppContextHolder.getContext().getString(R.string.widget_group_new_info), 4),
    TOOL(AppContextHolder.getContext().getString(R.string.widget_group_tool), 8),
    PAY(AppContextHolder.getContext().getString(R.string.widget_group_pay), -1),
    MUSIC(AppContextHolder.getContext().getString(R.string.widget_group_music), 6),
    SYSTEM(AppContextHolder.getContext().getString(R.string.widget_group_system), 9),
    CLOCK(AppContextHolder.getContext().getString(R.string.widget_group_clock), 12),
    TIME(AppContextHolder.getContext().getString(R.string.widget_group_time), 3),
    CHAT(AppContextHolder.getContext().getString(R.string.widget_group_fun), 9),

    HOME(AppContextHolder.getContext().getString(R.string.widget_group_home), 2),
    UP(AppContextHolder.getContext().getString(R.string.widget_group_up), 2),
    WEATHER(AppContextHolder.getContext().getString(R.string.widget_group_weather), 6),
    EXPRESS(AppContextHolder.getContext().getString(R.string.widget_group_express), 1),
    MIUI(AppContextHolder.getContext().getString(R.string.widget_group_miui), 4),
    GAME(AppContextHolder.getContext().getString(R.string.widget_group_game), 4),
    LOVE(AppContextHolder.getContext().getString(R.string.widget_group_love), -1),
    BUBBLE(AppContextHolder.getContext().getString(R.string.widget_group_bubble), 6),
    CHIP(AppContextHolder.getContext().getString(R.string.widget_group_chip), 6),
    WORK(AppContextHolder.getContext().getString(R.string.widget_group_worker), -1),
    GONG(AppContextHolder.getContext().getString(R.string.widget_group_kao_gong), -1),
    /**
     * NULL has an empty title and is excluded from both list methods.
     */
    NULL("", -1),
    ;


    public String title;
    /**
     * The constants use values from -1 to 12, and several groups share -1.
     */
    public int discoverSize;

    WidgetGroupEnum(String title, int discoverSize) {
        this.title = title;
        this.discoverSize = discoverSize;
    }

    public int getDiscoverSize() {
        return discoverSize;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Of the 28 constants, a non-MIUI device gets 26 entries, since NULL and MIUI are dropped, and
     * a MIUI device gets 27.
     */
    public static List<WidgetGroupEnum> getAllEnum() {
        WidgetGroupEnum[] values = WidgetGroupEnum.values();
        List<WidgetGroupEnum> titles = new ArrayList<>();
        for (WidgetGroupEnum m : values) {
            if (!m.equals(NULL)) {

                // The device check runs for each constant; on a MIUI device every non-NULL group
                // passes.
                if (ColorUtils.isMiuiDevice() || !m.equals(MIUI)){
                    titles.add(m);
                }
            }
        }
        return titles;
    }

    /**
     * It applies the same filter as getAllEnum, so each title sits at the same index as its group
     * in that list while the device check answers the same.
     */
    public static List<String> getAllTitle() {
        WidgetGroupEnum[] values = WidgetGroupEnum.values();
        List<String> titles = new ArrayList<>();
        for (WidgetGroupEnum m : values) {
            if (!m.equals(NULL)) {
                if (ColorUtils.isMiuiDevice() || !m.equals(MIUI)){
                    titles.add(m.getTitle());
                }
            }
        }
        return titles;
    }
}
