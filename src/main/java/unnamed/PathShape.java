package unnamed;

import javax.crypto.Cipher;

/**
 * The pinyin index of the characters from U+84B0 to U+9FA5, and the decoders of text and keys
 * that the code keeps hidden from a reader. The project decodes none of them: those calls throw,
 * and their callers fall back to their own defaults.
 */
public final class PathShape {
    /**
     * One bit for each character past the first 14000, U+84B0 to U+9FA5: (20902 - 14000 + 7) / 8 =
     * 863 bytes.
     */
    public static final byte[] HIGH_BITS = new byte[(('龥' - '一' + 1 - 14000) + 7) / 8];
    /**
     * Static fields are set in text order, so HIGH_BITS already exists when it is passed here.
     */
    public static final byte[] LOW_BYTES = NotificationPermissionUtils.pinyinLowBytes(14000, HIGH_BITS);

    public static byte[] decode(String data) {
        throw new UnsupportedOperationException("hidden data is not decoded");
    }

    public static byte[] buildIv(Cipher cipher, String ivString) {
        throw new UnsupportedOperationException("hidden data is not decoded");
    }
}
