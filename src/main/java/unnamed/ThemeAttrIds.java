/*
 * Holds two static attribute id arrays; final fixes only the references, so the elements remain
 * writable.
 */
package unnamed;

/**
 * Attribute resource id arrays.
 */
public final class ThemeAttrIds {

    public static final int[] PRIMARY_ATTRS = {2130969203, 2130969647};

    public static final int[] SECONDARY_ATTRS = {16842931, 2130969218, 2130969219, 2130969220, 2130969269, 2130969279, 2130969280};
}
