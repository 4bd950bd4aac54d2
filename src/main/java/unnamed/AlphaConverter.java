/*
 * Collects small static helpers used across the widgets: conversion between a 0-100 slider and
 * 0-255 alpha, a readable text colour for a background, clipboard copy, hex and MD5 strings,
 * temperature parsing and a counter. An instance instead builds the slacker-calendar text. Its
 * toString() counts the days from today to the next weekend and to six holidays, then prints the
 * nearest count of them. The alias methods call the two conversions or convert.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 透明度换算（进度条 0-100 与透明度 0-255），以及剪贴板、十六进制、MD5 等小工具
 */
public final class AlphaConverter {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /**
     * 拼音索引：U+4E00 到 U+6957 各字的拼音序号（PinyinHelper.getPinyinIndex 读取）
     */
    public static final byte[] HIGH_BITS = new byte[7000 / 8];
    public static final byte[] LOW_BYTES = NotificationPermissionUtils.pinyinLowBytes(0, HIGH_BITS);

    /**
     * 摸鱼人卡片的标题，每次刷新随机取一个
     */
    public static final String[] NAMES = {"摸鱼办提醒您", "摸鱼人日历", "今天也要好好摸鱼", "带薪摸鱼中",
            "工作再累，一定不要忘记摸鱼哦", "摸鱼才是正经事", "上班是为了下班"};

    /**
     * 摸鱼提醒里的倒数行数
     */
    private final int count;

    /**
     * 按今天的日期生成摸鱼提醒，列出最近的 count 个周末和节假日
     */
    public AlphaConverter(int count) {
        this.count = count;
    }

    /**
     * 今天的日期与星期，以及离最近的 count 个周末和节假日还有几天
     */
    @Override
    public String toString() {
        Solar today = Solar.fromDate(new Date());
        int year = today.getYear();
        List<Object[]> days = new ArrayList<>();
        // getWeek() is 0 on Sunday, so Sunday gives 0 and other days give the days left to
        // Saturday: Monday (1) gives 5 and Saturday (6) gives 0.
        days.add(new Object[]{"周末", today.getWeek() == 0 ? 0 : 6 - today.getWeek()});
        String[] solarNames = {"元旦", "劳动节", "国庆节"};
        int[][] solarDays = {{1, 1}, {5, 1}, {10, 1}};
        String[] lunarNames = {"春节", "端午节", "中秋节"};
        int[][] lunarDays = {{1, 1}, {5, 5}, {8, 15}};
        // For each holiday, the first year whose date is today or later is kept. A holiday falling
        // today counts as 0 days.
        for (int i = 0; i < 3; i++) {
            for (int y = year; y <= year + 1; y++) {
                int solar = Solar.fromYmd(y, solarDays[i][0], solarDays[i][1]).subtract(today);
                if (solar >= 0) {
                    days.add(new Object[]{solarNames[i], solar});
                    break;
                }
            }
            // Each lunar date is turned into its solar day before the difference is taken, trying
            // lunar years from last year through next year.
            for (int y = year - 1; y <= year + 1; y++) {
                int lunar = Lunar.fromYmd(y, lunarDays[i][0], lunarDays[i][1]).getSolar().subtract(today);
                if (lunar >= 0) {
                    days.add(new Object[]{lunarNames[i], lunar});
                    break;
                }
            }
        }
        // Sorted nearest first, so the loop prints the count closest dates. With count 3, only
        // three lines appear, and fewer appear when count exceeds the list size.
        days.sort((a, b) -> Integer.compare((int) a[1], (int) b[1]));
        StringBuilder sb = new StringBuilder("今天是" + today.getMonth() + "月" + today.getDay() + "日，星期" + today.getWeekInChinese());
        for (int i = 0; i < Math.min(count, days.size()); i++) {
            sb.append("\n距离").append(days.get(i)[0]).append("还有").append(days.get(i)[1]).append("天");
        }
        return sb.toString();
    }

    /**
     * 进度（0-100）转为透明度（0-255）
     */
    public static int progressToAlpha(int progress) {
        // The input is clamped to 0-100 first. 50 gives 50 * 255 / 100 = 127.5, rounded to 128,
        // and 150 gives 255.
        return Math.round(Math.max(0, Math.min(progress, 100)) * 255 / 100f);
    }

    /**
     * 透明度（0-255）转为进度（0-100）
     */
    public static int alphaToProgress(int alpha) {
        // The input is clamped to 0-255 first. 128 gives 12800 / 255 = 50.2, rounded to 50, so 50
        // survives a round trip.
        return Math.round(Math.max(0, Math.min(alpha, 255)) * 100 / 255f);
    }

    public static int toAlpha(int progress) {
        return progressToAlpha(progress);
    }

    public static int toStoredAlpha(int progress) {
        return progressToAlpha(progress);
    }

    public static int alpha255To01(int progress) {
        return progressToAlpha(progress);
    }

    public static int toProgress(int alpha) {
        return alphaToProgress(alpha);
    }

    public static int toProgressAlpha(int alpha) {
        return alphaToProgress(alpha);
    }

    public static int alpha01To255(int alpha) {
        return alphaToProgress(alpha);
    }

    /**
     * 以该颜色为底时可读的文字颜色：浅色底用黑色，深色底用白色
     */
    public static int convert(int color) {
        // Alpha is forced to full so only the RGB channels decide. A luminance above 0.5, such as
        // white at 1.0, gets black text, and darker colours such as black at 0.0 get white.
        return androidx.core.graphics.ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5 ? Color.BLACK : Color.WHITE;
    }

    public static int convertAlpha(int color) {
        return convert(color);
    }

    public static int toAlphaColor(int color) {
        return convert(color);
    }

    public static void copyToClipboard(Context context, CharSequence text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void copyText(Context context, CharSequence text) {
        copyToClipboard(context, text);
    }

    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask after the shift keeps the sign extension of negative bytes out, so byte -1
            // becomes "ff". The output is lowercase, two characters per byte.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }

    public static String md5(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            // Rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String encrypt(byte[] bytes) {
        return md5(bytes);
    }

    /**
     * "23℃" 之类的温度文本转为数值，无法解析时为 0
     */
    public static float parseTemp(String text) {
        if (text == null) {
            return 0f;
        }
        try {
            // Everything but digits, dot and minus is removed: "23℃" gives 23 and "-5°C" gives -5,
            // while "" or "12-18" fail to parse and give 0.
            return Float.parseFloat(text.replaceAll("[^0-9.\\-]", ""));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * 进程内递增的序号
     */
    public static int inc() {
        // Returns 1 on the first call, and all threads in the process share the same counter.
        return COUNTER.incrementAndGet();
    }
}
