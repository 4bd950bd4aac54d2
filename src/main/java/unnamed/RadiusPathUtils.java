package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Rounded-rectangle paths with a radius per corner, for the radius layouts' backgrounds,
 * outlines and borders.
 */
public final class RadiusPathUtils {

    private RadiusPathUtils() {
    }

    /**
     * The outline of a width x height box. With exact false each radius is held to half the
     * shorter side, which always gives a convex path.
     */
    public static Path buildPath(int leftTop, int rightTop, boolean exact, int leftBottom,
            int rightBottom, int width, int height) {
        // Corners in clockwise order from the top left, the order addRoundRect expects; the
        // arguments come in another order, with exact between rightTop and leftBottom.
        float[] radii = {leftTop, rightTop, rightBottom, leftBottom};
        if (!exact) {
            // Example: a 100 x 60 box caps every radius at 30, so a radius of 40 becomes 30 and 10
            // stays 10.
            float max = Math.min(width, height) / 2f;
            for (int i = 0; i < radii.length; i++) {
                radii[i] = Math.min(radii[i], max);
            }
        }
        Path path = new Path();
        // Each corner gets the same x and y radius, so every corner is a circular arc.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{
                radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]
        }, Path.Direction.CW);
        return path;
    }

    public static Path createRoundPath(int leftTop, int rightTop, boolean exact, int leftBottom,
            int rightBottom, int width, int height) {
        return buildPath(leftTop, rightTop, exact, leftBottom, rightBottom, width, height);
    }

    /**
     * The border line: the outline moved half the stroke width inwards, so a stroke of that
     * width stays inside the box.
     */
    public static Path[] buildStrokePaths(int leftTop, int rightTop, int leftBottom,
            int rightBottom, int width, int height, int strokeWidth) {
        // Example: a stroke of 4 gives half = 2; the box is inset by 2 on each side and a radius
        // of 10 becomes 8.
        float half = strokeWidth / 2f;
        float[] corners = {leftTop, rightTop, rightBottom, leftBottom};
        float[] radii = new float[8];
        for (int i = 0; i < corners.length; i++) {
            // A radius smaller than half the stroke becomes 0 rather than negative; radii are not
            // capped to the box size here.
            radii[i * 2] = radii[i * 2 + 1] = Math.max(0, corners[i] - half);
        }
        Path path = new Path();
        path.addRoundRect(new RectF(half, half, width - half, height - half), radii,
                Path.Direction.CW);
        // Always an array of exactly one path.
        return new Path[]{path};
    }

    public static Path[] createBorderPaths(int leftTop, int rightTop, int leftBottom,
            int rightBottom, int width, int height, int strokeWidth) {
        return buildStrokePaths(leftTop, rightTop, leftBottom, rightBottom, width, height, strokeWidth);
    }

    public static Path[] createStrokePaths(int leftTop, int rightTop, int leftBottom,
            int rightBottom, int width, int height, int strokeWidth) {
        return buildStrokePaths(leftTop, rightTop, leftBottom, rightBottom, width, height, strokeWidth);
    }
}
