/*
 * Turns an encoded string into a BitmapDrawable: ByteCodec turns the string into bytes,
 * BitmapFactory reads them through an in-memory stream, and the bitmap is wrapped with the
 * context's resources.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayInputStream;

public final class DrawableDecoder {
    // Decodes the encoded image and scales it from 480 dpi to the device density; returns null on failure.
    public static BitmapDrawable decodeDrawable(Context context, String str) {
        ByteArrayInputStream byteArrayInputStream = null;
        BitmapDrawable bitmapDrawable;
        try {
            byteArrayInputStream = new ByteArrayInputStream(ByteCodec.decode(str));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inDensity 480 and a 240 dpi device, BitmapFactory scales by 240/480, so a
            // 96-pixel-wide image comes out 48 pixels wide.
            options.inDensity = 480;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap decodeStream = BitmapFactory.decodeStream(byteArrayInputStream, null, options);
            bitmapDrawable = new BitmapDrawable(context.getResources(), decodeStream);
        } catch (Throwable th) {
            // Any Throwable from decoding or building the drawable ends here; the stream is closed
            // only if it was created.
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (Throwable unused) {
                }
            }
            return null;
        }
        // On this path the stream is non-null, and close failures are ignored.
        try {
            byteArrayInputStream.close();
        } catch (Throwable unused) {
        }
        return bitmapDrawable;
    }
}
