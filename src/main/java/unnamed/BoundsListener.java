/*
 * Callback that receives a rectangle's left, top, right and bottom edges as floats.
 */
package unnamed;

public interface BoundsListener {
    void onBounds(float l, float t, float r, float b);
}
