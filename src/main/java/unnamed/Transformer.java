/*
 * Declares a transform of a Bitmap2 that takes a Context and two int arguments.
 */
package unnamed;

import android.content.Context;

public interface Transformer<T> extends CacheStrategy {
  Bitmap2<T> transform(Context paramContext, Bitmap2<T> paramBitmap2, int paramInt1, int paramInt2);
}
