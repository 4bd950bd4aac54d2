package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.BaseObj;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Applies a RenderScript Gaussian blur to the bitmap in place; the bitmap's pixels are both the
 * source and the destination.
 */
public final class BitmapBlurUtils {

    public static void blurBitmap(Context context, Bitmap bitmap, int radius) throws RSRuntimeException {
        RenderScript rs = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            /**
             * Create the RenderScript context.
             */
            rs = RenderScript.create(context);

            rs.setMessageHandler(new RenderScript.RSMessageHandler());

            /**
             * Load bitmap into an Allocation:
             */
            input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT);

            /**
             * Create an Allocation from the Type to use as the destination of the blur.
             */
            output = Allocation.createTyped(rs, input.getType());

            /**
             * Create a Intrinsic Gaussian blur intrinsic object:
             */
            blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setInput(input);
            // ScriptIntrinsicBlur only accepts radii above 0 and up to 25; any other value makes
            // this call throw.
            blur.setRadius(radius);
            blur.forEach(output);

            /**
             * Copy the Allocation image back into the Bitmap.
             */
            output.copyTo(bitmap);
        } finally {
            /**
             * Clean up the RS implicit objects.
             */
            if (rs != null) {
                // This releases every RenderScript context in the process, not just the one
                // created here, so any other RenderScript user will lose its context too.
                RenderScript.releaseAllContexts();
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }
    }

}
