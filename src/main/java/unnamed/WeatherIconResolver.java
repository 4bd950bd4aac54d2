/*
 * Maps a weather code to a drawable id. For server "dw" it matches fixed words; for any other
 * server it parses a number and tests ranges in ascending order, so the first bound met decides.
 * Unmatched, unparsable or null input gets the 99 icon, and the two wrappers return exactly what
 * resolveIcon does.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

/**
 * The icon of a weather condition. Source "dw" names conditions by word (qing, yun, yu, ...),
 * Seniverse by number (0 to 38); both map onto one set of icons. The icon style ("def" in colour,
 * others tinted by the widget) uses the same shapes.
 */
public final class WeatherIconResolver {

    public static int resolveIcon(String server, String iconStyle, String weaImg) {
        if ("dw".equals(server)) {
            // String.valueOf turns a null weaImg into "null", which falls to default rather than
            // throwing in the switch.
            switch (String.valueOf(weaImg)) {
                case "qing":
                    return R.drawable.appwidget_weather_ic_weather_0_2x;
                case "yun":
                    return R.drawable.appwidget_weather_ic_weather_4_2x;
                case "yin":
                    return R.drawable.appwidget_weather_ic_weather_9_2x;
                case "yu":
                    return R.drawable.appwidget_weather_ic_weather_13_2x;
                case "lei":
                case "bingbao":
                    return R.drawable.appwidget_weather_ic_weather_11_2x;
                case "xue":
                    return R.drawable.appwidget_weather_ic_weather_22_2x;
                case "shachen":
                    return R.drawable.appwidget_weather_ic_weather_26_2x;
                case "wu":
                    return R.drawable.appwidget_weather_ic_weather_30_2x;
                default:
                    return R.drawable.appwidget_weather_ic_weather_99_2x;
            }
        }
        int code;
        try {
            // A null or non-numeric weaImg throws NumberFormatException here and gets the 99 icon.
            code = Integer.parseInt(weaImg);
        } catch (NumberFormatException e) {
            return R.drawable.appwidget_weather_ic_weather_99_2x;
        }
        // Order matters: each test assumes the earlier ones failed. Negative codes also land here,
        // while 5 fails this test and stops at the next, giving icon 4.
        if (code <= 3) return R.drawable.appwidget_weather_ic_weather_0_2x;
        if (code <= 7) return R.drawable.appwidget_weather_ic_weather_4_2x;
        if (code == 8) return R.drawable.appwidget_weather_ic_weather_8_2x;
        if (code == 9) return R.drawable.appwidget_weather_ic_weather_9_2x;
        // 10 matches none of 8, 9, 11 or 12 and falls into the next range, giving icon 13.
        if (code == 11 || code == 12) return R.drawable.appwidget_weather_ic_weather_11_2x;
        if (code <= 19) return R.drawable.appwidget_weather_ic_weather_13_2x;
        if (code <= 25) return R.drawable.appwidget_weather_ic_weather_22_2x;
        if (code <= 29) return R.drawable.appwidget_weather_ic_weather_26_2x;
        if (code <= 31) return R.drawable.appwidget_weather_ic_weather_30_2x;
        // Every code above 31 gets the 99 icon.
        return R.drawable.appwidget_weather_ic_weather_99_2x;
    }

    public static int getWeatherIconRes(String server, String iconStyle, String weaImg) {
        return resolveIcon(server, iconStyle, weaImg);
    }

    public static int iconResId(String server, String iconStyle, String weaImg) {
        return resolveIcon(server, iconStyle, weaImg);
    }
}
