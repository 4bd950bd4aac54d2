/*
 * Builds, once, a fixed lookup from each of the twelve Chinese constellation names to its drawable
 * resource.
 */
package unnamed

import com.example.raccoon.dialogwidget.R

/**
 * The icon of each constellation, by its name as the horoscope names it.
 */
object ConstellationIcons {

    /**
     * resId returns iconRes, so both expose the same drawable id.
     */
    class Icon(val name: String, val iconRes: Int) {
        val resId: Int get() = iconRes
    }

    @JvmStatic
    val icons: Map<String, Icon> = listOf(
        Icon("白羊座", R.drawable.ic_constellation_aries),
        Icon("金牛座", R.drawable.ic_constellation_taurus),
        Icon("双子座", R.drawable.ic_constellation_gemini),
        Icon("巨蟹座", R.drawable.ic_constellation_cancer),
        Icon("狮子座", R.drawable.ic_constellation_leo),
        Icon("处女座", R.drawable.ic_constellation_virgo),
        Icon("天秤座", R.drawable.ic_constellation_libra),
        Icon("天蝎座", R.drawable.ic_constellation_scorpio),
        Icon("射手座", R.drawable.ic_constellation_sagittarius),
        Icon("摩羯座", R.drawable.ic_constellation_capricorn),
        Icon("水瓶座", R.drawable.ic_constellation_aquarius),
        Icon("双鱼座", R.drawable.ic_constellation_pisces),
    ).associateBy { it.name }
}
