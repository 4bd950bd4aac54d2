package com.example.raccoon.dialogwidget.app.config;

/**
 * A card's size in the discover grid, named by the remote config's "sizeEnumName": w is the spans
 * it takes of the six in a row, h its height in the same cells.
 */
public enum SpanSize {
    /**
     * Renaming a constant changes the sizeEnumName the remote config must send for it.
     */
    _2x1(2, 1),
    _2x2(2, 2),
    _4x1(4, 1),
    _4x2(4, 2),
    _4x4(4, 4),
    ;

    public final int w;
    public final int h;

    SpanSize(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
