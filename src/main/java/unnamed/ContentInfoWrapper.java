/*
 * Wraps an InputContentInfo in a nested holder that is marked as needing API 25; the outer class
 * stores only that holder and carries no such requirement.
 */
package unnamed;

import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.RequiresApi;

public final class ContentInfoWrapper {
    public final Api25Info compat;
    public ContentInfoWrapper(Api25Info compat) {
        this.compat = compat;
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    public static
    final class Api25Info {
        public final InputContentInfo inputInfo;
        public Api25Info(InputContentInfo inputInfo) {
            this.inputInfo = inputInfo;
        }
    }
}
