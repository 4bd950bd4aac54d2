/*
 * Provides bit helpers for colours and flags, callable from Java as statics and from Kotlin
 * through an Int extension; applyAlpha and alpha are aliases of withAlpha, and hasBit is an alias
 * of hasFlag.
 */
package unnamed

/**
 * 颜色工具：透明度与标志位
 */
object ColorUtils {

    /**
     * 替换颜色的透明度（0-255）
     */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or ((alpha and 0xFF) shl 24)

    /**
     * withAlpha keeps the RGB bits and puts the low byte of alpha on top: (0xFF112233, 0x80) gives
     * 0x80112233, and an alpha of 300 is masked to 44.
     */
    @JvmStatic
    fun applyAlpha(color: Int, alpha: Int): Int = withAlpha(color, alpha)

    @JvmStatic
    fun alpha(color: Int, alpha: Int): Int = withAlpha(color, alpha)

    /**
     * flags 是否包含 flag 的全部位
     */
    @JvmStatic
    fun hasFlag(flags: Int, flag: Int): Boolean = flags and flag == flag

    /**
     * Every bit of flag must be set, so hasBit(0b0110, 0b0011) is false, and a flag of 0 always
     * matches.
     */
    @JvmStatic
    fun hasBit(flags: Int, bit: Int): Boolean = hasFlag(flags, bit)

    /**
     * True when the system property has a non-empty value.
     */
    @JvmStatic
    fun isMiuiDevice(): Boolean = !WidgetHelper.getSystemProperty("ro.miui.ui.version.name").isNullOrEmpty()
}

fun Int.withAlpha(alpha: Int): Int = ColorUtils.withAlpha(this, alpha)
