/*
 * Holds two reflected fields together as an immutable pair; neither is checked for null.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * 存放成对的变量
 */
public final class FieldPair {

    public final Field first;


    public final Field second;


    public FieldPair(final Field first, final Field second) {
        this.first = first;
        this.second = second;
    }
}
