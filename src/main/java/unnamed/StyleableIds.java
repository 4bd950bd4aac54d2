/*
 * Holds twelve fixed int values in one public static array; readers depend on their order.
 */
package unnamed;

public final class StyleableIds {
    public static final int[] ids = {
            16842948, 16842987, 16842993, 0x7F0401B6, 0x7F0401B7, 0x7F0401B8, 0x7F0401B9,
            0x7F0401BA, 0x7F040281, 0x7F0403CB, 0x7F040415, 0x7F040421
    };
}
