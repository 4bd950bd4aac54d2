/*
 * Wraps Path.approximate, which returns fraction, x, y triples within acceptableError and needs
 * API 26.
 */
package unnamed;

import android.graphics.Path;

import androidx.annotation.RequiresApi;

@RequiresApi(
    api = 26
)
public final class PathUtils {

  public  static float[] approximate(Path path, float acceptableError) {
    return path.approximate(acceptableError);
  }
}
