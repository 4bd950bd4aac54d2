/*
 * Lists each widget class with its group and display name string, and works out its discover spans
 * once, while the enum is initialised. The constructor reads the class's WidgetInfo3 annotation;
 * all, getAll and allByGroup then return the constants in the order they are declared, so moving a
 * constant here changes its place in those lists and its ordinal(). The static list is fixed and
 * shared, while allByGroup builds a new list on each call. name() is the identifier written here,
 * so renaming a constant changes what valueOf accepts.
 */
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
    /**
     * The first three constants reach their strings through the fully qualified R class; it is the
     * same class as the imported R, so these ids are of the same kind as the others'.
     */
    _TodayOnHistoryWidget(com.jalnezo.widget.today.on.history.TodayOnHistoryWidget.class, WidgetGroupEnum.NEW_INFO, com.example.raccoon.dialogwidget.R.string.widget_type_todayonhistorywidget),
    /**
     * Both time-list styles are in COUNT_TIME and come before the countdown and life-progress
     * constants declared further down, so allByGroup(COUNT_TIME) returns them first.
     */
    _ListTimeStyle5Widget(com.jalnezo.widget.time.ListTimeStyle5Widget.class, WidgetGroupEnum.COUNT_TIME, com.example.raccoon.dialogwidget.R.string.widget_type_listtimestyle5widget),
    _ListTimeStyle8Widget(com.jalnezo.widget.time.ListTimeStyle8Widget.class, WidgetGroupEnum.COUNT_TIME, com.example.raccoon.dialogwidget.R.string.widget_type_listtimestyle8widget),
    // sentences, touch fish, exam flashcards
    _CardTouchFishWidget(com.jalnezo.widget.touch.fish.CardTouchFishWidget.class, WidgetGroupEnum.WORK, R.string.widget_name_card_touch_fish),
    /**
     * WORK takes the two touch-fish constants here and the day-money and work-countdown constants
     * further down; being declared first, these two lead that group.
     */
    _BubbleTouchFishWidget(com.jalnezo.widget.touch.fish.BubbleTouchFishWidget.class, WidgetGroupEnum.WORK, R.string.widget_name_bubble_touch_fish),
    /**
     * Both sentence constants use JUZI, so allByGroup(JUZI) returns the block style and then the
     * daily one.
     */
    _BlockSentenceWidget(com.jalnezo.widget.sentence.BlockSentenceWidget.class, WidgetGroupEnum.JUZI, R.string.widget_name_block_sentence),
    _IcibaDailySentenceWidget(com.jalnezo.widget.sentence.IcibaDailySentenceWidget.class, WidgetGroupEnum.JUZI, R.string.widget_name_iciba_daily_sentence),
    /**
     * The exam flashcards share GONG in the order written, not by the number in their names: 7, 8,
     * 11, 6 and 12 here, then 1 to 5, 10 and 9 in the next run.
     */
    _KaoGongTip7Widget(com.jalnezo.widget.interesting.KaoGongTip7Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_7),
    _KaoGongTip8Widget(com.jalnezo.widget.interesting.KaoGongTip8Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_8),
    _KaoGongTip11Widget(com.jalnezo.widget.interesting.KaoGongTip11Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_11),
    _KaoGongTip6Widget(com.jalnezo.widget.interesting.KaoGongTip6Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_6),
    _KaoGongTip12Widget(com.jalnezo.widget.interesting.KaoGongTip12Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_12),
    // exam flashcards from question lists
    _KaoGongTip1Widget(com.jalnezo.widget.interesting.KaoGongTip1Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_1),
    /**
     * This second run of GONG constants follows the first, so allByGroup(GONG) returns twelve
     * entries, these seven last.
     */
    _KaoGongTip2Widget(com.jalnezo.widget.interesting.KaoGongTip2Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_2),
    _KaoGongTip3Widget(com.jalnezo.widget.interesting.KaoGongTip3Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_3),
    _KaoGongTip4Widget(com.jalnezo.widget.interesting.KaoGongTip4Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_4),
    _KaoGongTip5Widget(com.jalnezo.widget.interesting.KaoGongTip5Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_5),
    _KaoGongTip10Widget(com.jalnezo.widget.interesting.KaoGongTip10Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_10),
    _KaoGongTip9Widget(com.jalnezo.widget.interesting.KaoGongTip9Widget.class, WidgetGroupEnum.GONG, R.string.widget_name_kao_gong_tip_9),
    /**
     * Calendar constants pass widget_type_ string ids, like the first three, rather than
     * widget_name_ ids.
     */
    _CalendarApple2x2Widget(com.jalnezo.widget.calendar.CalendarApple2x2Widget.class, WidgetGroupEnum.CALENDAR, R.string.widget_type_calendarapple2x2widget),
    _CalendarPure4x2Widget(com.jalnezo.widget.calendar.CalendarPure4x2Widget.class, WidgetGroupEnum.CALENDAR, R.string.widget_type_calendarpure4x2widget),
    /**
     * The sizes written into class names are never read; a constant's discover spans come only
     * from its WidgetInfo3 values or the 2 by 2 fallback.
     */
    _Calendar1Style2x2Widget(com.jalnezo.widget.calendar.Calendar1Style2x2Widget.class, WidgetGroupEnum.CALENDAR, R.string.widget_type_calendar1style2x2widget),
    _Calendar2x2Widget(com.jalnezo.widget.calendar.Calendar2x2Widget.class, WidgetGroupEnum.CALENDAR, R.string.widget_type_calendar2x2widget),
    _CalendarStyle4Widget(com.jalnezo.widget.calendar.CalendarStyle4Widget.class, WidgetGroupEnum.CALENDAR, R.string.widget_type_calendarstyle4widget),
    _CalendarStyle5Widget(com.jalnezo.widget.calendar.CalendarStyle5Widget.class, WidgetGroupEnum.CALENDAR, R.string.widget_type_calendarstyle5widget),
    _CalendarLunar2x2Widget(com.jalnezo.widget.calendar.CalendarLunar2x2Widget.class, WidgetGroupEnum.CALENDAR, R.string.widget_type_calendarlunar2x2widget),
    _CalendarHolidayWidget(com.jalnezo.widget.calendar.CalendarHolidayWidget.class, WidgetGroupEnum.CALENDAR, R.string.widget_type_calendarholidaywidget),
    _Calendar4x2Widget(com.jalnezo.widget.calendar.Calendar4x2Widget.class, WidgetGroupEnum.CALENDAR, R.string.widget_type_calendar4x2widget),
    /**
     * The countdown and life-progress constants continue COUNT_TIME after the calendar run.
     */
    _CountDown6Widget(com.jalnezo.widget.time.CountDown6Widget.class, WidgetGroupEnum.COUNT_TIME, R.string.widget_type_countdown6widget),
    _LifeProgressWidget(com.jalnezo.widget.time.LifeProgressWidget.class, WidgetGroupEnum.COUNT_TIME, R.string.widget_type_lifeprogresswidget),
    _LifeProgressStyle2Widget(com.jalnezo.widget.time.LifeProgressStyle2Widget.class, WidgetGroupEnum.COUNT_TIME, R.string.widget_type_lifeprogressstyle2widget),
    _LifeProgressStyle3Widget(com.jalnezo.widget.time.LifeProgressStyle3Widget.class, WidgetGroupEnum.COUNT_TIME, R.string.widget_type_lifeprogressstyle3widget),
    /**
     * The card chronometer stays in COUNT_TIME while the next chronometer uses a different group,
     * so the two are listed under separate groups.
     */
    _CardChronometerWidget(com.jalnezo.widget.chronometer.CardChronometerWidget.class, WidgetGroupEnum.COUNT_TIME, R.string.widget_name_card_chronometer),
    _MiuiChronometer2x2Widget(com.jalnezo.widget.chronometer.minu.MiuiChronometer2x2Widget.class, WidgetGroupEnum.MIUI, R.string.widget_name_miui_chronometer_2x2),
    // to-dos, check-ins, targets, love, chat, game notes and batteries
    _BlockBatteryWidget(com.jalnezo.widget.battery.BlockBatteryWidget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_block_battery),
    /**
     * All three battery constants are in SYSTEM, and being declared before every other SYSTEM
     * constant, they lead allByGroup(SYSTEM).
     */
    _CardBatteryWidget(com.jalnezo.widget.battery.CardBatteryWidget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_card_battery),
    _BluetoothBatteryWidget(com.jalnezo.widget.battery.BluetoothBatteryWidget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_bluetooth_battery),
    // end of to-dos ... batteries
    // love, chat and game notes
    _MessageBoardWidget(com.jalnezo.widget.love.MessageBoardWidget.class, WidgetGroupEnum.LOVE, R.string.widget_name_message_board),
    /**
     * Message board and red heart share LOVE; the chat constant next uses CHAT, the group that
     * also gets _AirConditionWidget, _FanWidget and others further down.
     */
    _RedHeartMatchWidget(com.jalnezo.widget.love.RedHeartMatchWidget.class, WidgetGroupEnum.LOVE, R.string.widget_name_red_heart_match),
    _ChatWidget(com.jalnezo.widget.chat.ChatWidget.class, WidgetGroupEnum.CHAT, R.string.widget_name_chat),
    // end of love, chat and game notes
    // bubble usage stats
    _BubbleUsageStatsWidget(com.jalnezo.widget.usage.stats.BubbleUsageStatsWidget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_bubble_usage_stats),
    // system panels, network stats, usage stats, notification box, clipboard
    _CardSystemPanelWidget(com.jalnezo.widget.system.panel.CardSystemPanelWidget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_card_system_panel),
    /**
     * The system panel and network stats constants join SYSTEM after the bubble usage stats
     * constant just above.
     */
    _SystemPanel2Widget(com.jalnezo.widget.system.panel.SystemPanel2Widget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_system_panel_2),
    _DynamicIslandWidget(com.jalnezo.widget.system.panel.DynamicIslandWidget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_dynamic_island),
    _NetworkStats2Widget(com.jalnezo.widget.system.panel.NetworkStats2Widget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_network_stats_2),
    /**
     * _NetworkStatsWidget is declared after styles 2 and 3, so in allByGroup(SYSTEM) it comes
     * after them; the order here decides, not the number in the name.
     */
    _NetworkStats3Widget(com.jalnezo.widget.system.panel.NetworkStats3Widget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_network_stats_3),
    // the traffic heat maps
    _NetworkStatsWidget(com.jalnezo.widget.system.panel.NetworkStatsWidget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_network_stats),
    _NetworkStats4Widget(com.jalnezo.widget.system.panel.NetworkStats4Widget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_network_stats_4),
    /**
     * Notification box and clipboard go to TOOL, not SYSTEM, though they sit inside this run; only
     * the group argument decides where allByGroup files a constant.
     */
    _NotificationBoxWidget(com.jalnezo.widget.notification.box.NotificationBoxWidget.class, WidgetGroupEnum.TOOL, R.string.widget_name_notification_box),
    _ListClipboardWidget(com.jalnezo.widget.clipboard.ListClipboardWidget.class, WidgetGroupEnum.TOOL, R.string.widget_name_list_clipboard),
    /**
     * The chip and sixth usage stats styles return to SYSTEM.
     */
    _ChipUsageStatsWidget(com.jalnezo.widget.usage.stats.ChipUsageStatsWidget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_chip_usage_stats),
    _AppUsageStats6Widget(com.jalnezo.widget.usage.stats.AppUsageStats6Widget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_app_usage_stats_6),
    // end of system panels ... clipboard
    // to-dos, check-ins and targets
    _ListTodoWidget(com.jalnezo.widget.todo.ListTodoWidget.class, WidgetGroupEnum.TODO, R.string.widget_name_list_todo),
    _CheckInWidget(com.jalnezo.widget.check.in.CheckInWidget.class, WidgetGroupEnum.TODO, R.string.widget_name_check_in),
    _CheckInStyle2Widget(com.jalnezo.widget.check.in.CheckInStyle2Widget.class, WidgetGroupEnum.TODO, R.string.widget_name_check_in_style_2),
    _TargetWidget(com.jalnezo.widget.target.TargetWidget.class, WidgetGroupEnum.TODO, R.string.widget_name_target),
    // to-do card calendar
    _CardCalendarWidget(com.jalnezo.widget.todo.CardCalendarWidget.class, WidgetGroupEnum.TODO, R.string.widget_name_card_calendar),
    // four-quadrant to-dos
    _QuadrantWidget(com.jalnezo.widget.todo.QuadrantWidget.class, WidgetGroupEnum.TODO, R.string.widget_name_quadrant),
    // end of to-dos, check-ins and targets
    // interesting: toys, wooden fish, horoscope, salary and work countdowns, copybook
    _AirConditionWidget(com.jalnezo.widget.interesting.AirConditionWidget.class, WidgetGroupEnum.CHAT, R.string.widget_name_air_condition),
    /**
     * The constants from _AirConditionWidget to _Term2x2Widget use CHAT, except _HomeCardWidget.
     */
    _FanWidget(com.jalnezo.widget.interesting.FanWidget.class, WidgetGroupEnum.CHAT, R.string.widget_name_fan),
    _NetRedPlateWidget(com.jalnezo.widget.interesting.NetRedPlateWidget.class, WidgetGroupEnum.CHAT, R.string.widget_name_net_red_plate),
    _FridayWidget(com.jalnezo.widget.interesting.FridayWidget.class, WidgetGroupEnum.CHAT, R.string.widget_name_friday),
    /**
     * HOME is used by this constant and by no other in the list.
     */
    _HomeCardWidget(com.jalnezo.widget.interesting.HomeCardWidget.class, WidgetGroupEnum.HOME, R.string.widget_name_home_card),
    _Term2x2Widget(com.jalnezo.widget.interesting.Term2x2Widget.class, WidgetGroupEnum.CHAT, R.string.widget_name_term_2x2),
    /**
     * Day-money and work-countdown constants use WORK and interleave with the constellation
     * constants, so WORK lists day money 2, countdown 1, countdown 3, day money 1, countdown 2 and
     * countdown 4 after the touch-fish pair.
     */
    _DayMoneyStyle2Widget(com.jalnezo.widget.interesting.DayMoneyStyle2Widget.class, WidgetGroupEnum.WORK, R.string.widget_name_day_money_style_2),
    _WorkCountdownStyle1Widget(com.jalnezo.widget.interesting.WorkCountdownStyle1Widget.class, WidgetGroupEnum.WORK, R.string.widget_name_work_countdown_style_1),
    _WorkCountdownStyle3Widget(com.jalnezo.widget.interesting.WorkCountdownStyle3Widget.class, WidgetGroupEnum.WORK, R.string.widget_name_work_countdown_style_3),
    /**
     * The four ZiTie constants use TEXT and are declared before the desktop text constants, so
     * they lead allByGroup(TEXT).
     */
    _ZiTieStyle1Widget(com.jalnezo.widget.interesting.ZiTieStyle1Widget.class, WidgetGroupEnum.TEXT, R.string.widget_name_zitie_style_1),
    _ZiTieStyle2Widget(com.jalnezo.widget.interesting.ZiTieStyle2Widget.class, WidgetGroupEnum.TEXT, R.string.widget_name_zitie_style_2),
    _ZiTieStyle3Widget(com.jalnezo.widget.interesting.ZiTieStyle3Widget.class, WidgetGroupEnum.TEXT, R.string.widget_name_zitie_style_3),
    _ZiTieStyle4Widget(com.jalnezo.widget.interesting.ZiTieStyle4Widget.class, WidgetGroupEnum.TEXT, R.string.widget_name_zitie_style_4),
    /**
     * _MuYuWidget goes back to CHAT after the TEXT run.
     */
    _MuYuWidget(com.jalnezo.widget.interesting.MuYuWidget.class, WidgetGroupEnum.CHAT, R.string.widget_name_muyu),
    // interesting: horoscope, salary and work
    _CardConstellationWidget(com.jalnezo.widget.interesting.CardConstellationWidget.class, WidgetGroupEnum.CHAT, R.string.widget_name_card_constellation),
    /**
     * Both constellation constants are in CHAT, after _MuYuWidget.
     */
    _Constellation2x2Widget(com.jalnezo.widget.interesting.Constellation2x2Widget.class, WidgetGroupEnum.CHAT, R.string.widget_name_constellation_2x2),
    _DayMoneyStyle1Widget(com.jalnezo.widget.interesting.DayMoneyStyle1Widget.class, WidgetGroupEnum.WORK, R.string.widget_name_day_money_style_1),
    _WorkCountdownStyle2Widget(com.jalnezo.widget.interesting.WorkCountdownStyle2Widget.class, WidgetGroupEnum.WORK, R.string.widget_name_work_countdown_style_2),
    _WorkCountdownStyle4Widget(com.jalnezo.widget.interesting.WorkCountdownStyle4Widget.class, WidgetGroupEnum.WORK, R.string.widget_name_work_countdown_style_4),
    // counters and desktop texts
    _CardCountToolWidget(com.jalnezo.widget.count.tool.CardCountToolWidget.class, WidgetGroupEnum.TOOL, R.string.widget_name_card_count_tool),
    /**
     * Counter constants use TOOL; _SoundWidget next goes to DECORATE.
     */
    _ChipCountToolWidget(com.jalnezo.widget.count.tool.ChipCountToolWidget.class, WidgetGroupEnum.TOOL, R.string.widget_name_chip_count_tool),
    _BlockCountToolWidget(com.jalnezo.widget.count.tool.BlockCountToolWidget.class, WidgetGroupEnum.TOOL, R.string.widget_name_block_count_tool),
    _SoundWidget(com.jalnezo.widget.interesting.SoundWidget.class, WidgetGroupEnum.DECORATE, R.string.widget_name_sound),
    /**
     * The text constants continue TEXT after the four ZiTie ones.
     */
    _BubbleTextWidget(com.jalnezo.widget.text.BubbleTextWidget.class, WidgetGroupEnum.TEXT, R.string.widget_name_bubble_text),
    _ChipTextWidget(com.jalnezo.widget.text.ChipTextWidget.class, WidgetGroupEnum.TEXT, R.string.widget_name_chip_text),
    _BlockTextWidget(com.jalnezo.widget.text.BlockTextWidget.class, WidgetGroupEnum.TEXT, R.string.widget_name_block_text),
    _CardTextWidget(com.jalnezo.widget.text.CardTextWidget.class, WidgetGroupEnum.TEXT, R.string.widget_name_card_text),
    _CardTextMarqueeWidget(com.jalnezo.widget.text.CardTextMarqueeWidget.class, WidgetGroupEnum.TEXT, R.string.widget_name_card_text_marquee),
    /**
     * _PictureStyle2Widget is in DECORATE and comes before the picture styles 3 to 5 declared
     * further down.
     */
    _PictureStyle2Widget(com.jalnezo.widget.picture.PictureStyle2Widget.class, WidgetGroupEnum.DECORATE, R.string.widget_name_picture_style_2),
    /**
     * Clock constants use CLOCK, except _ChipClockWidget below.
     */
    _Clock1111Widget(com.jalnezo.widget.clock.Clock1111Widget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_clock_1111),
    _Clock2222Widget(com.jalnezo.widget.clock.Clock2222Widget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_clock_2222),
    _AnalogClock73Widget(com.jalnezo.widget.clock.AnalogClock73Widget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_analog_clock_73),
    _Android12Clock1Widget(com.jalnezo.widget.clock.Android12Clock1Widget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_android12_clock_1),
    _Android12Clock2Widget(com.jalnezo.widget.clock.Android12Clock2Widget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_android12_clock_2),
    /**
     * CHIP is used by this constant and by no other in the list.
     */
    _ChipClockWidget(com.jalnezo.widget.clock.ChipClockWidget.class, WidgetGroupEnum.CHIP, R.string.widget_name_chip_clock),
    _CardClockWidget(com.jalnezo.widget.clock.CardClockWidget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_card_clock),
    _PureTimeWidget(com.jalnezo.widget.clock.PureTimeWidget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_pure_time),
    _WeekClockWidget(com.jalnezo.widget.clock.WeekClockWidget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_week_clock),
    _MonthWidthTimeClockWidget(com.jalnezo.widget.clock.MonthWidthTimeClockWidget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_month_width_time_clock),
    _ClockStyle4Widget(com.jalnezo.widget.clock.ClockStyle4Widget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_clock_style_4),
    _ClockStyle5Widget(com.jalnezo.widget.clock.ClockStyle5Widget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_clock_style_5),
    _ClockStyle6Widget(com.jalnezo.widget.clock.ClockStyle6Widget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_clock_style_6),
    _ClockStyle7Widget(com.jalnezo.widget.clock.ClockStyle7Widget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_clock_style_7),
    /**
     * _CreativeWidget102 stays in CLOCK; the number is only part of the class name.
     */
    _CreativeWidget102(com.jalnezo.widget.clock.CreativeWidget102.class, WidgetGroupEnum.CLOCK, R.string.widget_name_creative_widget_102),
    _FlipClockWidget(com.jalnezo.widget.clock.flipclock.FlipClockWidget.class, WidgetGroupEnum.CLOCK, R.string.widget_name_flip_clock),
    /**
     * These three constants use GAME, joined later by the two daily-note constants.
     */
    _StardewvalleyCircleClockWidget(com.jalnezo.widget.stardewvalley.StardewvalleyCircleClockWidget.class, WidgetGroupEnum.GAME, R.string.widget_name_stardewvalley_circle_clock),
    _StardewvalleyGoldClock104Widget(com.jalnezo.widget.stardewvalley.StardewvalleyGoldClock104Widget.class, WidgetGroupEnum.GAME, R.string.widget_name_stardewvalley_gold_clock_104),
    _StardewvalleyLetterWidget(com.jalnezo.widget.stardewvalley.StardewvalleyLetterWidget.class, WidgetGroupEnum.GAME, R.string.widget_name_stardewvalley_letter),
    // game notes
    _GenshinDailyNote4x2Widget(com.jalnezo.widget.mihoyo.GenshinDailyNote4x2Widget.class, WidgetGroupEnum.GAME, R.string.widget_name_genshin_daily_note_4x2),
    _RpgDailyNote4x2Widget(com.jalnezo.widget.mihoyo.RpgDailyNote4x2Widget.class, WidgetGroupEnum.GAME, R.string.widget_name_rpg_daily_note_4x2),
    // end of game notes
    // weather
    _BubbleWeatherWidget(com.jalnezo.widget.weather.BubbleWeatherWidget.class, WidgetGroupEnum.WEATHER, R.string.widget_name_weather_bubble),
    /**
     * Weather constants use WEATHER; the clock-weather constants and styles 2 and 4 are declared
     * after the quick-start run, so they come later in allByGroup(WEATHER).
     */
    _ChipWeatherWidget(com.jalnezo.widget.weather.ChipWeatherWidget.class, WidgetGroupEnum.WEATHER, R.string.widget_name_weather_chip),
    _BlockWeatherWidget(com.jalnezo.widget.weather.BlockWeatherWidget.class, WidgetGroupEnum.WEATHER, R.string.widget_name_weather_block),
    _CardWeatherWidget(com.jalnezo.widget.weather.CardWeatherWidget.class, WidgetGroupEnum.WEATHER, R.string.widget_name_weather_card),
    _WeatherStyle1Widget(com.jalnezo.widget.weather.WeatherStyle1Widget.class, WidgetGroupEnum.WEATHER, R.string.widget_name_weather_style1),
    /**
     * The 60s and world cup cards use NEW_INFO, between the history constant at the top and the
     * RSS, hot list and movie constants at the end.
     */
    _CardNew60sWidget(com.jalnezo.widget.news.CardNew60sWidget.class, WidgetGroupEnum.NEW_INFO, R.string.widget_name_card_new60s),
    _CardWorldCupWidget(com.jalnezo.widget.news.CardWorldCupWidget.class, WidgetGroupEnum.NEW_INFO, R.string.widget_name_card_world_cup),
    // pictures, GIF, music, web view and the small cards
    _PictureStyle3Widget(com.jalnezo.widget.picture.PictureStyle3Widget.class, WidgetGroupEnum.DECORATE, R.string.widget_name_picture_style_3),
    /**
     * Picture styles 3 to 5 stay in DECORATE with the other decoration constants.
     */
    _PictureStyle4Widget(com.jalnezo.widget.picture.PictureStyle4Widget.class, WidgetGroupEnum.DECORATE, R.string.widget_name_picture_style_4),
    _PictureStyle5Widget(com.jalnezo.widget.picture.PictureStyle5Widget.class, WidgetGroupEnum.DECORATE, R.string.widget_name_picture_style_5),
    _DoraemonWidget(com.jalnezo.widget.doraemon.DoraemonWidget.class, WidgetGroupEnum.DECORATE, R.string.widget_name_doraemon),
    _PrSiteLogoWidget(com.jalnezo.widget.pr.site.logo.PrSiteLogoWidget.class, WidgetGroupEnum.DECORATE, R.string.widget_name_pr_site_logo),
    // music, GIF, web view and express
    _MusicWidget(com.jalnezo.widget.music.MusicWidget.class, WidgetGroupEnum.MUSIC, R.string.widget_name_music),
    /**
     * Every music constant uses MUSIC, in the order written, with _MusicWidget first.
     */
    _CardMusicWidget(com.jalnezo.widget.music.CardMusicWidget.class, WidgetGroupEnum.MUSIC, R.string.widget_name_card_music),
    _StandardMusicWidget(com.jalnezo.widget.music.StandardMusicWidget.class, WidgetGroupEnum.MUSIC, R.string.widget_name_standard_music),
    _SquareMusicWidget(com.jalnezo.widget.music.SquareMusicWidget.class, WidgetGroupEnum.MUSIC, R.string.widget_name_square_music),
    _MusicStyle5Widget(com.jalnezo.widget.music.MusicStyle5Widget.class, WidgetGroupEnum.MUSIC, R.string.widget_name_music_style_5),
    /**
     * The 2x1 music constant is also in MUSIC; the size in its name plays no part in its spans.
     */
    _XiaomiMusic2x1Widget(com.jalnezo.widget.music.XiaomiMusic2x1Widget.class, WidgetGroupEnum.MUSIC, R.string.widget_name_xiaomi_music_2x1),
    /**
     * GIF goes to DECORATE, the web view to TOOL and express to EXPRESS, which no other constant
     * uses.
     */
    _GifWidget(com.jalnezo.widget.gif.GifWidget.class, WidgetGroupEnum.DECORATE, R.string.widget_name_gif),
    _WebViewWidget(com.jalnezo.widget.webview.WebViewWidget.class, WidgetGroupEnum.TOOL, R.string.widget_name_webview),
    _ChipExpressWidget(com.jalnezo.widget.express.ChipExpressWidget.class, WidgetGroupEnum.EXPRESS, R.string.widget_name_chip_express),
    // end of music, GIF, web view and express
    // desktop pictures, the MIUI pictures and Bing's daily wallpaper
    _PictureWidget(com.jalnezo.widget.picture.PictureWidget.class, WidgetGroupEnum.DECORATE, R.string.widget_name_picture),
    /**
     * Both plain picture constants use DECORATE.
     */
    _SinglePictureWidget(com.jalnezo.widget.picture.SinglePictureWidget.class, WidgetGroupEnum.DECORATE, R.string.widget_name_single_picture),
    /**
     * These three picture constants share one group with the 2x2 chronometer above, not DECORATE.
     */
    _MiuiPicture2x2Widget(com.jalnezo.widget.picture.miui.MiuiPicture2x2Widget.class, WidgetGroupEnum.MIUI, R.string.widget_name_miui_picture_2x2),
    _MiuiPicture4x2Widget(com.jalnezo.widget.picture.miui.MiuiPicture4x2Widget.class, WidgetGroupEnum.MIUI, R.string.widget_name_miui_picture_4x2),
    _MiuiPicture4x4Widget(com.jalnezo.widget.picture.miui.MiuiPicture4x4Widget.class, WidgetGroupEnum.MIUI, R.string.widget_name_miui_picture_4x4),
    /**
     * This wallpaper constant goes back to DECORATE.
     */
    _BingWPWidget(com.jalnezo.widget.picture.BingWPWidget.class, WidgetGroupEnum.DECORATE, R.string.widget_name_bing_wp),
    // quick launch, app boxes, system panels, usage stats, notifications, clipboard
    _WechatQuickStart2x1Widget(com.jalnezo.widget.quick.start.WechatQuickStart2x1Widget.class, WidgetGroupEnum.PAY, R.string.widget_name_wechat_quick_start_2x1),
    /**
     * The six 2x1 and 2x2 quick-start constants in this run use PAY, and no other constant does.
     */
    _WechatQuickStart2x2Widget(com.jalnezo.widget.quick.start.WechatQuickStart2x2Widget.class, WidgetGroupEnum.PAY, R.string.widget_name_wechat_quick_start_2x2),
    _AlipayQuickStart2x1Widget(com.jalnezo.widget.quick.start.AlipayQuickStart2x1Widget.class, WidgetGroupEnum.PAY, R.string.widget_name_alipay_quick_start_2x1),
    _AlipayQuickStart2x2Widget(com.jalnezo.widget.quick.start.AlipayQuickStart2x2Widget.class, WidgetGroupEnum.PAY, R.string.widget_name_alipay_quick_start_2x2),
    _UpWalletQuickStart2x1Widget(com.jalnezo.widget.quick.start.UpWalletQuickStart2x1Widget.class, WidgetGroupEnum.PAY, R.string.widget_name_upwallet_quick_start_2x1),
    _UpWalletQuickStart2x2Widget(com.jalnezo.widget.quick.start.UpWalletQuickStart2x2Widget.class, WidgetGroupEnum.PAY, R.string.widget_name_upwallet_quick_start_2x2),
    // quick-start grid and list, multifunction panel, quick app and app boxes
    _GridQuickStartWidget(com.jalnezo.widget.quick.start.GridQuickStartWidget.class, WidgetGroupEnum.TOOL, R.string.widget_name_grid_quick_start),
    /**
     * Grid and list quick start join TOOL; _MultifunctionWidget is in SYSTEM even though its class
     * sits in the quick.start package.
     */
    _ListQuickStartWidget(com.jalnezo.widget.quick.start.ListQuickStartWidget.class, WidgetGroupEnum.TOOL, R.string.widget_name_list_quick_start),
    _MultifunctionWidget(com.jalnezo.widget.quick.start.MultifunctionWidget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_multifunction),
    /**
     * The app box and quick app constants use TOOL.
     */
    _AppBoxWidget(com.jalnezo.widget.app.box.AppBoxWidget.class, WidgetGroupEnum.TOOL, R.string.widget_name_app_box),
    _GridAppBoxWidget(com.jalnezo.widget.app.box.GridAppBoxWidget.class, WidgetGroupEnum.TOOL, R.string.widget_name_grid_app_box),
    _QuickAppWidget(com.jalnezo.widget.quick.start.QuickAppWidget.class, WidgetGroupEnum.TOOL, R.string.widget_name_quick_app),
    // end of quick-start and app boxes
    // usage stats #5
    _UsageStats109Widget(com.jalnezo.widget.usage.stats.UsageStats109Widget.class, WidgetGroupEnum.SYSTEM, R.string.widget_name_usage_stats_109),
    // RSS, the rest of the weather styles, hot lists and movies
    _RssWidget(com.jalnezo.widget.news.RssWidget.class, WidgetGroupEnum.NEW_INFO, R.string.widget_type_rsswidget),
    /**
     * Both clock-weather constants use WEATHER, not CLOCK.
     */
    _ClockWeatherWidget1(com.jalnezo.widget.weather.ClockWeatherWidget1.class, WidgetGroupEnum.WEATHER, R.string.widget_name_clock_weather1),
    _ClockWeatherWidget2(com.jalnezo.widget.weather.ClockWeatherWidget2.class, WidgetGroupEnum.WEATHER, R.string.widget_name_clock_weather2),
    // weather styles 2 and 4, hot lists and movies
    _WeatherStyle2Widget(com.jalnezo.widget.weather.WeatherStyle2Widget.class, WidgetGroupEnum.WEATHER, R.string.widget_name_weather_style2),
    /**
     * Weather styles 2 and 4 end the WEATHER group.
     */
    _WeatherStyle4Widget(com.jalnezo.widget.weather.WeatherStyle4Widget.class, WidgetGroupEnum.WEATHER, R.string.widget_name_weather_style4),
    /**
     * The hot list and movie constants close NEW_INFO, so allByGroup(NEW_INFO) returns them last.
     */
    _CardAllInOneHotWidget(com.jalnezo.widget.news.CardAllInOneHotWidget.class, WidgetGroupEnum.NEW_INFO, R.string.widget_name_card_all_in_one_hot),
    _CardBaiduHotWidget(com.jalnezo.widget.news.CardBaiduHotWidget.class, WidgetGroupEnum.NEW_INFO, R.string.widget_name_card_baidu_hot),
    _DoubanMovWidget(com.jalnezo.widget.news.DoubanMovWidget.class, WidgetGroupEnum.NEW_INFO, R.string.widget_name_douban_mov),
    /**
     * A constant added after this one goes before the lone semicolon on the next line, which ends
     * the constant list.
     */
    _DoubanMov4x2Widget(com.jalnezo.widget.news.DoubanMov4x2Widget.class, WidgetGroupEnum.NEW_INFO, R.string.widget_name_douban_mov_4x2),
    ;

    /**
     * Built once from values(), a new array each time, and wrapped unmodifiable, so every caller
     * shares one list whose add or remove throw UnsupportedOperationException.
     */
    public static final List<WidgetTypeEnumPlus> all = Collections.unmodifiableList(Arrays.asList(values()));

    public final Class<? extends SDKWidget> clazz;
    /**
     * String resource id for the display name; some constants pass widget_type_ ids and others
     * widget_name_ ids.
     */
    public final int widgetNameId;
    /**
     * Compared with == in allByGroup, which for enum constants is identity.
     */
    public final WidgetGroupEnum group;
    /**
     * Rows of the discover card, from previewHeight.
     */
    public final int spanHeight;
    /**
     * Columns of the discover card, from previewWidth.
     */
    public final int discoverSpanSize;

    /**
     * A widget in no group yet: it is registered and found by search, but the discover tab leaves
     * it out.
     */
    WidgetTypeEnumPlus(Class<? extends SDKWidget> clazz, int widgetNameId) {
        // Delegates with WidgetGroupEnum.NULL, so allByGroup(WidgetGroupEnum.NULL) is what returns
        // such constants.
        this(clazz, WidgetGroupEnum.NULL, widgetNameId);
    }

    WidgetTypeEnumPlus(Class<? extends SDKWidget> clazz, WidgetGroupEnum group, int widgetNameId) {
        this.clazz = clazz;
        this.widgetNameId = widgetNameId;
        this.group = group;
        // Runs once per constant during enum initialisation; getAnnotation gives null when the
        // class has no WidgetInfo3 or the annotation isn't kept at runtime, and both spans then
        // fall back to 2.
        WidgetInfo3 info = clazz.getAnnotation(WidgetInfo3.class);
        // For example previewWidth 4 and previewHeight 2 give discoverSpanSize 4 and spanHeight 2.
        this.discoverSpanSize = info == null ? 2 : info.previewWidth();
        this.spanHeight = info == null ? 2 : info.previewHeight();
    }

    @Override
    public Class<? extends SDKWidget> getWidgetClass() {
        return clazz;
    }

    @Override
    public int getDiscoverSpanSize() {
        // Only the width comes through the interface; code that needs the height reads spanHeight.
        return discoverSpanSize;
    }

    public static List<WidgetTypeEnumPlus> getAll() {
        // The shared unmodifiable list itself, not a copy.
        return all;
    }

    /** The widgets of one group, in declaration order. */
    public static List<WidgetTypeEnumPlus> allByGroup(WidgetGroupEnum group) {
        // A new mutable list on each call; a group no constant uses gives an empty list, and a
        // null group matches nothing, since every constant is given a non-null group.
        List<WidgetTypeEnumPlus> list = new ArrayList<>();
        for (WidgetTypeEnumPlus value : all) {
            if (value.group == group) {
                list.add(value);
            }
        }
        return list;
    }
}
