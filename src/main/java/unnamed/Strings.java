/*
 * Joins the parts in order: a null part appends "null", and no parts gives "".
 */
package unnamed;

/**
 * 字符串拼接
 */
public final class Strings {

    private Strings() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
