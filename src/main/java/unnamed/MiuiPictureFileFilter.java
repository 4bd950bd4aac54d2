/*
 * File filter whose accept result is exactly MiuiPicture2x2Widget.isImageFile, so listFiles keeps
 * only files that check accepts.
 */
package unnamed;

import com.jalnezo.widget.picture.miui.MiuiPicture2x2Widget;

import java.io.File;
import java.io.FileFilter;

public final class MiuiPictureFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return MiuiPicture2x2Widget.isImageFile(file);
    }
}
