/*
 * Draws a straight path segment from the vertical axis at distance size times fraction to the
 * horizontal axis at that same distance.
 */
package unnamed;

public final class ArcShape extends PathShape
{
    @Override
    public final void draw(final PathBuilder pathBuilder, float fraction, final float size) {
        pathBuilder.startAt(0.0f, size * fraction, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double scaledSize = size;
        double scale = fraction;
        // sin 90° is 1 and sin 0° is 0, so size 100 and fraction 0.5 draw from (0, 50) to (50, 0).
        pathBuilder.lineTo((float) (sin * scaledSize * scale), (float) (Math.sin(Math.toRadians(0.0f)) * scaledSize * scale));
    }

    public ArcShape(int value) {
        super(value);
    }
}
