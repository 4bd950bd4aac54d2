/*
 * Wrapper that calls Theme.rebase(), which needs API level 29 as annotated.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.RequiresApi;

@RequiresApi(29)
public final class ThemeRebaser {

  public static void rebaseTheme(Resources.Theme theme) {
    theme.rebase();
  }
}
