/*
 * Builds Android gradient shaders sized to a view. The buildColorArray helpers collect three or
 * five colors into an int array, leaving out any argument equal to 1. createShader picks a linear,
 * radial or sweep gradient by type code, and createLinearGradient turns an orientation code into
 * start and end points within width and height.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.ArrayList;

public final class GradientUtils {
    /**
     * Order is kept: for example (red, 1, blue) gives [red, blue].
     */
    public static int[] buildColorArray3(int startColor, int centerColor, int endColor) {
        ArrayList colors = new ArrayList();
        if (startColor != 1) {
            colors.add(startColor);
        }
        if (centerColor != 1) {
            colors.add(centerColor);
        }
        if (endColor != 1) {
            colors.add(endColor);
        }

        // When every argument is 1 the result is null. Android gradients need at least two colors,
        // so null or a one-element result is rejected by the shader constructors.
        if (colors.size() > 0) {
            int[] colorArray = new int[colors.size()];
            for (int i = 0; i < colors.size(); ++i) {
                colorArray[i] = (Integer) colors.get(i);
            }

            return colorArray;
        }

        return null;
    }

    public static int[] buildColorArray5(int color1, int color2, int color3, int color4, int color5) {
        ArrayList colors = new ArrayList();
        if (color1 != 1) {
            colors.add(color1);
        }
        if (color2 != 1) {
            colors.add(color2);
        }
        if (color3 != 1) {
            colors.add(color3);
        }
        if (color4 != 1) {
            colors.add(color4);
        }
        if (color5 != 1) {
            colors.add(color5);
        }

        if (colors.size() > 0) {
            int[] colorArray = new int[colors.size()];
            for (int i = 0; i < colors.size(); ++i) {
                colorArray[i] = (Integer) colors.get(i);
            }

            return colorArray;
        }

        return null;
    }

    /**
     * Each code pair is a direction and its reverse. For width 200 and height 100, code 110 runs
     * from (100,0) to (100,100), top to bottom, and 111 runs bottom to top.
     */
    public static LinearGradient createLinearGradient(int[] colors, int width, int height, int orientation) {
        int halfWidth = width / 2;
        int halfHeight = height / 2;
        if (orientation == 110) {
            return new LinearGradient((float) halfWidth, 0.0F, (float) halfWidth, (float) height, colors, null, Shader.TileMode.CLAMP);
        }

        if (orientation == 111) {
            return new LinearGradient((float) halfWidth, (float) height, (float) halfWidth, 0.0F, colors, null, Shader.TileMode.CLAMP);
        }

        // Codes 220/221 run left-to-right and right-to-left across the vertical middle. 330/331
        // run along the top-left to bottom-right diagonal, and 440/441 along the top-right to
        // bottom-left diagonal, each pair in both directions.
        if (orientation == 220) {
            return new LinearGradient(0.0F, (float) halfHeight, (float) width, (float) halfHeight, colors, null, Shader.TileMode.CLAMP);
        }

        if (orientation == 221) {
            return new LinearGradient((float) width, (float) halfHeight, 0.0F, (float) halfHeight, colors, null, Shader.TileMode.CLAMP);
        }

        if (orientation == 330) {
            return new LinearGradient(0.0F, 0.0F, (float) width, (float) height, colors, null, Shader.TileMode.CLAMP);
        }

        if (orientation == 331) {
            return new LinearGradient((float) width, (float) height, 0.0F, 0.0F, colors, null, Shader.TileMode.CLAMP);
        }

        if (orientation == 440) {
            return new LinearGradient((float) width, 0.0F, 0.0F, (float) height, colors, null, Shader.TileMode.CLAMP);
        }

        if (orientation == 441) {
            return new LinearGradient(0.0F, (float) height, (float) width, 0.0F, colors, null, Shader.TileMode.CLAMP);
        }

        // Any other code falls back to top to bottom, the same as 110.
        return new LinearGradient((float) halfWidth, 0.0F, (float) halfWidth, (float) height, colors, null, Shader.TileMode.CLAMP);
    }

    /**
     * Type 10 is linear, 11 radial and 12 sweep; any other type falls back to linear with the
     * given orientation.
     */
    public static Shader createShader(int shaderType, int width, int height, int orientation, int[] colors) {
        if (shaderType == 10) {
            return createLinearGradient(colors, width, height, orientation);
        }

        if (shaderType == 11) {
            int centerX = width / 2;
            int centerY = height / 2;
            // The radius is half the shorter side. For example, 200 by 100 gives center (100,50)
            // and radius 50. A side under 2 pixels gives radius 0, which RadialGradient rejects.
            int radius = Math.min(centerX, centerY);
            return new RadialGradient(centerX, centerY, radius, colors, null, Shader.TileMode.CLAMP);
        }

        if (shaderType == 12) {
            int centerX = width / 2;
            int centerY = height / 2;
            return new SweepGradient(centerX, centerY, colors, null);
        }

        return createLinearGradient(colors, width, height, orientation);
    }
}
