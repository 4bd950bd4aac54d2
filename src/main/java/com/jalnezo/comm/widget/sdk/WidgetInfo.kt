package com.jalnezo.comm.widget.sdk

/**
 * What a widget class declares in its annotations, read once by AppWidgetCenter.newWidgetInfo.
 */
class WidgetInfo {
    /**
     * Until this is set, toString and clazz throw UninitializedPropertyAccessException.
     */
    lateinit var widgetClass: Class<out SDKWidget>
    var designValue: Class<*>? = null
    var enable = true
    var widgetName = ""
    var widgetDescription = ""
    var widgetId = 0
    var searchId = 0
    var tags: Array<String> = emptyArray()
    var previewWidth = 0
    var previewHeight = 0
    var needWidth = 0
    var needHeight = 0
    var canVerResize = true
    var canHorResize = true
    var needVip = false
    var previewViewApi = 0
    var miniSdkSupportApi = 0

    /** Shown with the "new" tag on the discover tab; no widget declares it. */
    var isNew = false

    // The names the app's lists and search read.
    val name: String get() = widgetName
    /**
     * These only forward to the fields above and hold nothing of their own. Changing widgetName,
     * needWidth, needVip and the rest changes every alias with it.
     */
    val title: String get() = widgetName
    val minSdk: Int get() = miniSdkSupportApi
    val scan: Boolean get() = enable
    val enabled: Boolean get() = enable
    val isEnabled: Boolean get() = enable
    val number: Int get() = searchId
    val keywords: Array<String> get() = tags
    val columns: Int get() = needWidth
    val rows: Int get() = needHeight
    val widthCells: Int get() = needWidth
    val heightCells: Int get() = needHeight
    val styleId: Int get() = widgetId
    val vip: Boolean get() = needVip
    val clazz: Class<out SDKWidget> get() = widgetClass
    /**
     * trialable is always equal to needVip.
     */
    val trialable: Boolean get() = needVip

    override fun toString(): String =
        "WidgetInfo(widgetId=$widgetId, searchId=$searchId, name=$widgetName, class=${widgetClass.name})"
}
