package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Point
import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import com.jalnezo.comm.widget.sdk.WidgetInfo
import com.jalnezo.comm.widget.sdk.WidgetRenderType
import java.io.File

/**
 * Everything one render of a widget reads: where it is drawn, its style and store, its size in
 * pixels, day or night, and the default colours that follow from that.
 */
class WidgetResources @JvmOverloads constructor(
    isDesign: WidgetRenderType,
    @JvmField val context: Context,
    info: WidgetInfo?,
    @JvmField val serialId: String?,
    @JvmField val systemWidgetId: Int,
    @JvmField val style: WidgetStyle,
    @JvmField val storeMap: MutableMap<*, *>? = null,
) {
    @JvmField
    val renderType: WidgetRenderType = isDesign

    @JvmField
    val widgetInfo: WidgetInfo? = info

    /**
     * Read once, at construction; a later switch of the system theme shows up only through a new
     * instance or a set of night.
     */
    @JvmField
    var isNight: Boolean = BackgroundDefaults.isDarkMode()

    // the size in pixels that the host gives the widget
    @JvmField
    var size: Point = defaultSize()

    var night: Boolean
        get() = isNight
        set(value) {
            // Writes the same field as isNight, so fontColor and bgColor follow at once.
            isNight = value
        }

    val isPreview: Boolean
        get() = renderType != WidgetRenderType.DESKTOP

    // the same flag and the preview's colours, under the names the clock widgets read
    val preview: Boolean
        get() = isPreview

    // the default font colour, under the name the 60s news card reads
    val fontAlpha: Int
        get() = fontColor

    // the same flag, under the name the weather card reads
    val isUseCustomStyle: Boolean
        get() = isPreview

    val previewColor: Int
        get() = fontColor

    val previewBgColor: Int
        get() = bgColor

    // the system widget id, under the name the widgets use
    val widgetId: Int
        get() = systemWidgetId

    val widgetSerialId: String?
        get() = serialId

    val widgetSizePx: Point
        get() = size

    /**
     * Day is opaque black; night takes BackgroundDefaults' colour.
     */
    val fontColor: Int
        get() = if (isNight) BackgroundDefaults.nightFontColor else DAY_FONT_COLOR

    val textColor: Int
        get() = fontColor

    // the icon tint, in the font colour (the picture widget's chooser icon)
    val tintColor: Int
        get() = fontColor

    val bgColor: Int
        get() = if (isNight) BackgroundDefaults.nightBgColor else DAY_BG_COLOR

    // the default background colour, under the name the clock weather card reads
    val colorValue: Int
        get() = bgColor

    // the default background colour, with its alpha
    val color: Int
        get() = bgColor

    val themeColor: Int
        get() = THEME_COLOR

    val accentColor: Int
        get() = THEME_COLOR

    // the default colours and the night flag, under the names the calendar and list widgets read
    val defaultColor: Int
        get() = fontColor

    val defaultBgColor: Int
        get() = bgColor

    val isNightMode: Boolean
        get() = isNight

    val nightMode: Boolean
        get() = isNight

    /** The font colour of night mode. */
    val nightColor: Int
        get() = BackgroundDefaults.nightFontColor

    val darkMode: Boolean
        get() = isNight

    val isDarkMode: Boolean
        get() = isNight

    // whether the widget is wider than it is tall (a 4x2 slot rather than a 2x2 one)
    val isWide: Boolean
        get() = defaultSize().let { it.x > it.y }

    val appWidgetId: Int
        get() = systemWidgetId

    // whether the style holds a background colour of the user's own (the calendar previews read it)
    val hasCustomBg: Boolean
        get() = style.get("", String::class.java, "bg").startsWith("color://")

    // set for a render that puts the style's colours back to their defaults
    var resetColor: Boolean = false

    // the same reset, under the names the clock widgets read for their style flags
    val resetBoolean0: Boolean
        get() = resetColor

    val resetAnalogStyle: Boolean
        get() = resetColor

    // the widget's own files: pictures chosen on the design screen live here
    val widgetFilesDir: File
        get() {
            // The external files dir when there is one, otherwise internal storage. A null
            // serialId puts the files straight in the base folder.
            val base = context.getExternalFilesDir(null) ?: context.filesDir
            // Design renders get their own folder, so files written on the design screen stay
            // apart from a placed widget's.
            val dir = if (renderType == WidgetRenderType.DESIGN) ".widget_design" else ".widget"
            return File(File(base, dir), serialId ?: "")
        }

    val store: WidgetStore
        get() = AppWidgetCenter.get().dataStore.getWidgetStore(serialId!!)

    fun getSize(): Point = size

    fun getStyle(): WidgetStyle = style

    fun getCacheDir(): File = widgetFilesDir

    private fun defaultSize(): Point {
        val metrics = context.resources.displayMetrics
        // -1 stands for a render with no placed widget, as in DEFAULT.
        if (systemWidgetId != -1) {
            val options = AppWidgetManager.getInstance(context).getAppWidgetOptions(systemWidgetId)
            val w = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            // Width is the host's minimum and height its maximum, both in dp: 180 × 110 dp at
            // density 2.75 gives 495 × 302 px.
            val h = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            // Missing options read as 0, and then the cell estimate below is used.
            if (w > 0 && h > 0) {
                return Point((w * metrics.density).toInt(), (h * metrics.density).toInt())
            }
        }
        // 80 dp a cell, from the widget's own size in cells
        val cellW = widgetInfo?.previewWidth?.takeIf { it > 0 } ?: 2
        val cellH = widgetInfo?.previewHeight?.takeIf { it > 0 } ?: 2
        // At density 3 a 4×2 widget gets 240 px a cell, so 960 × 480. A preview size of 0 or less
        // counts as 2.
        val cell = (80 * metrics.density).toInt()
        return Point(cell * cellW, cell * cellH)
    }

    companion object {
        /**
         * 0xFF in the top byte makes these opaque; toInt keeps the bit pattern as a negative Int.
         */
        private const val DAY_FONT_COLOR = 0xFF000000.toInt()
        private const val DAY_BG_COLOR = 0xFFFFFFFF.toInt()
        private const val THEME_COLOR = 0xFF1E88E5.toInt()

        // the resources of a list before its widget is known
        @JvmField
        val DEFAULT = WidgetResources(WidgetRenderType.DESKTOP, AppContextHolder.get(), null, null, -1, WidgetStyle())

        // a bitmap the size of the screen, in bytes; set once by the first widget that needs it
        @JvmField
        var screenBitmapBytes: Long? = null
    }
}

/** The chip font colour of this render, for Kotlin callers that read it as an extension. */
fun WidgetResources.getChipFontColor(): Int = WidgetHelper.getChipFontColor(this)
