/*
 * Static helpers for rendering widgets. They round dp values to pixels and pick a white bubble
 * background drawable by corner radius from two 33-entry tables indexed by dp. They pack the
 * style's font colour and font alpha into one ARGB int, inflate a chip preview and choose a widget
 * outline by cell size. Smaller utilities count '1' characters, zero-pad numbers, read a system
 * property and parse JSON with Gson, and none of the methods keeps state between calls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.databinding.CommRemoteviewsChipLeftPreviewBinding;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 小组件通用工具：尺寸换算、圆角背景、系统属性
 */
public final class WidgetHelper {
    /**
     * 各圆角（0-32dp）的白色气泡背景，按 dp 取用
     */
    private static final int[] BUBBLE_BACKGROUNDS = {
            R.drawable.drawable_bubble_bg_radius_00dp_white,
            R.drawable.drawable_bubble_bg_radius_01dp_white,
            R.drawable.drawable_bubble_bg_radius_02dp_white,
            R.drawable.drawable_bubble_bg_radius_03dp_white,
            R.drawable.drawable_bubble_bg_radius_04dp_white,
            R.drawable.drawable_bubble_bg_radius_05dp_white,
            R.drawable.drawable_bubble_bg_radius_06dp_white,
            R.drawable.drawable_bubble_bg_radius_07dp_white,
            R.drawable.drawable_bubble_bg_radius_08dp_white,
            R.drawable.drawable_bubble_bg_radius_09dp_white,
            R.drawable.drawable_bubble_bg_radius_10dp_white,
            R.drawable.drawable_bubble_bg_radius_11dp_white,
            R.drawable.drawable_bubble_bg_radius_12dp_white,
            R.drawable.drawable_bubble_bg_radius_13dp_white,
            R.drawable.drawable_bubble_bg_radius_14dp_white,
            R.drawable.drawable_bubble_bg_radius_15dp_white,
            R.drawable.drawable_bubble_bg_radius_16dp_white,
            R.drawable.drawable_bubble_bg_radius_17dp_white,
            R.drawable.drawable_bubble_bg_radius_18dp_white,
            R.drawable.drawable_bubble_bg_radius_19dp_white,
            R.drawable.drawable_bubble_bg_radius_20dp_white,
            R.drawable.drawable_bubble_bg_radius_21dp_white,
            R.drawable.drawable_bubble_bg_radius_22dp_white,
            R.drawable.drawable_bubble_bg_radius_23dp_white,
            R.drawable.drawable_bubble_bg_radius_24dp_white,
            R.drawable.drawable_bubble_bg_radius_25dp_white,
            R.drawable.drawable_bubble_bg_radius_26dp_white,
            R.drawable.drawable_bubble_bg_radius_27dp_white,
            R.drawable.drawable_bubble_bg_radius_28dp_white,
            R.drawable.drawable_bubble_bg_radius_29dp_white,
            R.drawable.drawable_bubble_bg_radius_30dp_white,
            R.drawable.drawable_bubble_bg_radius_31dp_white,
            R.drawable.drawable_bubble_bg_radius_32dp_white
    };

    /**
     * 只有上方两个圆角的白色气泡背景
     */
    private static final int[] TOP_BUBBLE_BACKGROUNDS = {
            R.drawable.drawable_bubble_bg_top_radius_00dp_white,
            R.drawable.drawable_bubble_bg_top_radius_01dp_white,
            R.drawable.drawable_bubble_bg_top_radius_02dp_white,
            R.drawable.drawable_bubble_bg_top_radius_03dp_white,
            R.drawable.drawable_bubble_bg_top_radius_04dp_white,
            R.drawable.drawable_bubble_bg_top_radius_05dp_white,
            R.drawable.drawable_bubble_bg_top_radius_06dp_white,
            R.drawable.drawable_bubble_bg_top_radius_07dp_white,
            R.drawable.drawable_bubble_bg_top_radius_08dp_white,
            R.drawable.drawable_bubble_bg_top_radius_09dp_white,
            R.drawable.drawable_bubble_bg_top_radius_10dp_white,
            R.drawable.drawable_bubble_bg_top_radius_11dp_white,
            R.drawable.drawable_bubble_bg_top_radius_12dp_white,
            R.drawable.drawable_bubble_bg_top_radius_13dp_white,
            R.drawable.drawable_bubble_bg_top_radius_14dp_white,
            R.drawable.drawable_bubble_bg_top_radius_15dp_white,
            R.drawable.drawable_bubble_bg_top_radius_16dp_white,
            R.drawable.drawable_bubble_bg_top_radius_17dp_white,
            R.drawable.drawable_bubble_bg_top_radius_18dp_white,
            R.drawable.drawable_bubble_bg_top_radius_19dp_white,
            R.drawable.drawable_bubble_bg_top_radius_20dp_white,
            R.drawable.drawable_bubble_bg_top_radius_21dp_white,
            R.drawable.drawable_bubble_bg_top_radius_22dp_white,
            R.drawable.drawable_bubble_bg_top_radius_23dp_white,
            R.drawable.drawable_bubble_bg_top_radius_24dp_white,
            R.drawable.drawable_bubble_bg_top_radius_25dp_white,
            R.drawable.drawable_bubble_bg_top_radius_26dp_white,
            R.drawable.drawable_bubble_bg_top_radius_27dp_white,
            R.drawable.drawable_bubble_bg_top_radius_28dp_white,
            R.drawable.drawable_bubble_bg_top_radius_29dp_white,
            R.drawable.drawable_bubble_bg_top_radius_30dp_white,
            R.drawable.drawable_bubble_bg_top_radius_31dp_white,
            R.drawable.drawable_bubble_bg_top_radius_32dp_white
    };

    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to nearest: 10.6 becomes 11
        // and 10.4 becomes 10. A negative result is truncated toward zero instead, so -2.6 becomes
        // -2.
        return (int) (ByteFormatter.dpToPx(context, dpValue) + 0.5f);
    }

    public static int dpToPx(Context context, int dpValue) {
        // Widens to float so that both int overloads share the rounding above.
        return dpToPx(context, (float) dpValue);
    }

    public static int toDp(Context context, float dpValue) {
        // Both toDp overloads return the same pixel value as dpToPx for the same input.
        return dpToPx(context, dpValue);
    }

    public static int toDp(Context context, int dpValue) {
        return dpToPx(context, (float) dpValue);
    }

    /**
     * 圆角超出范围时取最近的一档
     */
    public static int getBubbleBackground(int radius) {
        // Clamps the radius into 0..32 before indexing, so 40 picks the 32 dp drawable and -3
        // picks the 0 dp one, and no radius can index outside the table.
        return BUBBLE_BACKGROUNDS[Math.max(0, Math.min(radius, BUBBLE_BACKGROUNDS.length - 1))];
    }

    public static int getTopBubbleBackground(int radius) {
        // Uses the same clamping against the top-corner table, which also has 33 entries.
        return TOP_BUBBLE_BACKGROUNDS[Math.max(0, Math.min(radius, TOP_BUBBLE_BACKGROUNDS.length - 1))];
    }

    /**
     * 字体颜色：样式中的字体颜色（未设置时随日夜模式），透明度取样式中的字体透明度
     */
    public static int getChipFontColor(WidgetResources res) {
        // Passes the render's day or night default font colour as the fallback for a style without
        // font_color.
        return getChipFontColorWithAlpha(res, res.getFontColor());
    }

    /**
     * 字体颜色：样式中的字体颜色，未设置时用 defColor；透明度取样式中的字体透明度（默认不透明）
     */
    public static int getChipFontColorWithAlpha(WidgetResources res, int defColor) {
        int color = res.style.get(defColor, int.class, "font_color");
        int alpha = res.style.get(255, int.class, "font_alpha");
        // Keeps the low 24 bits of the colour and puts the alpha in the top byte: colour
        // 0xFF112233 with alpha 0x80 gives 0x80112233, and any alpha the colour already had is
        // dropped.
        return (alpha << 24) | (color & 0xFFFFFF);
    }

    /**
     * 胶囊样式的预览：头像、背景与文字取默认颜色，文字由调用方设置
     */
    public static CommRemoteviewsChipLeftPreviewBinding getChipPreview(WidgetResources res) {
        // Inflated with no parent, using a LayoutInflater from the render's context.
        CommRemoteviewsChipLeftPreviewBinding binding = CommRemoteviewsChipLeftPreviewBinding.inflate(LayoutInflater.from(res.context));
        binding.headImg.setImageResource(R.drawable.img_raccoon_circle);
        // The background tint and text colour come from the render's day or night defaults, not
        // from the style.
        binding.chipBgImg.setColorFilter(res.getBgColor());
        binding.contentTv.setTextColor(res.getFontColor());
        return binding;
    }

    /**
     * 宽于 2 格且不是 4x4 的组件用 4x2 外形，其余用 2x2
     */
    public static int getWidgetShape(int w, int h) {
        // Only widths above 2 reach the 4x2 outline, and 4x4 is excluded: 4x2 and 3x3 give 4x2,
        // while 4x4, 2x4 and 1x1 give 2x2.
        if ((w != 4 || h != 4) && w > 2) {
            return R.drawable.drawable_widget_shape_4x2;
        }
        return R.drawable.drawable_widget_shape_2x2;
    }

    /**
     * 打卡记录中 '1' 的个数
     */
    public static int countOnes(String log) {
        int count = 0;
        // A null log counts as zero; every other character is ignored.
        if (log != null) {
            for (int i = 0; i < log.length(); i++) {
                if (log.charAt(i) == '1') {
                    count++;
                }
            }
        }
        return count;
    }

    public static String formatDatePart(int value) {
        // Pads to two ASCII digits whatever the device locale: 7 gives "07", 12 stays "12", and
        // 123 keeps all three digits.
        return String.format(Locale.ROOT, "%02d", value);
    }

    /**
     * 读取系统属性，读取失败返回空串
     */
    public static String getSystemProperty(String key) {
        try {
            // Reached through reflection. Passing "" as the default means an unset key and a
            // failed lookup return the same string.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Throwable e) {
            // Any Throwable, including a missing class or method, is logged through Logger and
            // swallowed.
            Logger.error("getSystemProperty error:" + e.getMessage());
            return "";
        }
    }

    /**
     * 解析失败返回 null
     */
    public static Object fromJson(Class<?> clazz, String json) {
        try {
            // A new Gson is made per call, and a parse error is printed and turned into null, so
            // callers must check for null and cast the result themselves.
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 字体颜色：样式中的字体颜色，未设置时用 defColor；透明度取样式中的字体透明度（默认不透明）
     */
    public static int getFontColorWithAlpha(WidgetStyle style, int defColor) {
        // Uses the same packing as getChipFontColorWithAlpha, but reads the style directly for
        // callers without a WidgetResources.
        int color = style.get(defColor, int.class, "font_color");
        int alpha = style.get(255, int.class, "font_alpha");
        return (alpha << 24) | (color & 0xFFFFFF);
    }
}
