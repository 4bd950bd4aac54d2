/*
 * Percent-encodes a query value as UTF-8 in form style, so spaces become +; null gives an empty
 * string.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * URL 查询参数编码（UTF-8），空值编码为空串
 */
public final class QueryEncoder {
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a required charset on the platform, so this branch is not reached.
            throw new IllegalStateException(e);
        }
    }

    public static String urlEncoder(String text) {
        return encode(text);
    }
}
