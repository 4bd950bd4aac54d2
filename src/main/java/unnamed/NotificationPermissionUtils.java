package unnamed;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * String checks, and the pinyin data that PinyinHelper.toPinyin reads: the syllable table and the
 * 9-bit syllable index of each character from U+4E00 to U+9FA5, taken once from pinyin4j.
 */
public final class NotificationPermissionUtils {
    /**
     * Bit i of a HIGH_BITS byte is the 9th bit of the index of character 8 * row + i.
     */
    public static final int[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, 128};

    /**
     * Declared before PINYIN_TABLE because buildPinyinTable fills it during class setup. It holds
     * one entry per character from U+4E00 to U+9FA5, 20902 in all.
     */
    private static final short[] PINYIN_INDEX = new short['龥' - '一' + 1];

    /**
     * Upper-case syllables without tone ("ü" as "V"); index 0 stands for no pinyin.
     */
    public static final String[] PINYIN_TABLE = buildPinyinTable();

    /** Whether the user has granted the app notification access (its listener service may bind). */
    public static boolean isNotificationListenerEnabled(android.content.Context context) {
        return PermissionUtils.isGranted(context, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE");
    }

    public static boolean isBlank(String text) {
        // Null, empty and whitespace-only text all count as blank.
        return TextUtils.isEmpty(text) || text.trim().isEmpty();
    }

    private static String[] buildPinyinTable() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        List<String> table = new ArrayList<>();
        // Index 0 is the empty entry, so characters left at 0 in PINYIN_INDEX read as no pinyin.
        table.add("");
        Map<String, Integer> indexOf = new HashMap<>();
        for (int i = 0; i < PINYIN_INDEX.length; i++) {
            String[] readings;
            try {
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray((char) ('一' + i), format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // A bad format combination stops class setup instead of leaving a partial table.
                throw new IllegalStateException(e);
            }
            if (readings == null || readings.length == 0) {
                continue;
            }
            // the first reading is the common one
            Integer index = indexOf.get(readings[0]);
            // A new syllable gets the next index, so equal readings share one entry. The table
            // must stay under 512 entries to fit 9 bits.
            if (index == null) {
                index = table.size();
                indexOf.put(readings[0], index);
                table.add(readings[0]);
            }
            PINYIN_INDEX[i] = index.shortValue();
        }
        return table.toArray(new String[0]);
    }

    /**
     * The indexes of the characters from U+4E00 + offset on, as many as highBits has bits for:
     * sets their 9th bits in highBits and returns their low 8 bits.
     */
    static byte[] pinyinLowBytes(int offset, byte[] highBits) {
        // offset must be from 0 to 20902, or the array size turns negative. Example: 2 bytes of
        // highBits cover 16 characters, fewer at the end.
        int count = Math.min(highBits.length * 8, PINYIN_INDEX.length - offset);
        byte[] lowBytes = new byte[count];
        for (int i = 0; i < count; i++) {
            int index = PINYIN_INDEX[offset + i];
            // Keeps the low 8 bits; index 300 stores 44 and sets its bit in highBits.
            lowBytes[i] = (byte) index;
            if (index > 255) {
                // Bits are only ORed in, so highBits must start cleared.
                highBits[i / 8] |= (byte) BIT_MASKS[i % 8];
            }
        }
        return lowBytes;
    }
}
