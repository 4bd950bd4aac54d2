package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * The work behind a picture pick: the first picked (and cropped) picture is scaled to fit the
 * result's maxSize on its longer side and written to its outputFile as PNG, which becomes the
 * media's compressed path. Emits the picked list once, then completes.
 */
public final class TrialWidgetClickEvent implements ObservableOnSubscribe<ArrayList<LocalMedia>> {
    public final PictureSelectorResult result;
    public final ArrayList<LocalMedia> media;

    public TrialWidgetClickEvent(PictureSelectorResult result, ArrayList<LocalMedia> media) {
        this.result = result;
        this.media = media;
    }

    @Override
    public void subscribe(ObservableEmitter<ArrayList<LocalMedia>> emitter) throws IOException {
        // With an empty list nothing is written, but the list is still emitted.
        if (!media.isEmpty()) {
            LocalMedia picked = media.get(0);
            // A cropped picture is read from its crop path, and an uncropped one from its real
            // path.
            Bitmap bitmap = BitmapFactory.decodeFile(picked.isCut() ? picked.getCutPath() : picked.getRealPath());
            if (bitmap == null) {
                // An IOException thrown from subscribe reaches the observer as onError.
                throw new IOException("cannot read " + picked.getAvailablePath());
            }
            // The scale never enlarges. For example, a maxSize of 1080 and a 4000×3000 picture
            // give 0.27, which is 1080×810. Math.max(1, …) keeps each side at least 1 pixel.
            float scale = Math.min(1f, (float) result.maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            result.outputFile.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(result.outputFile)) {
                // PNG is lossless, and Android ignores the quality value for it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The compressed path is set only after the file has been fully written.
            picked.setCompressPath(result.outputFile.getPath());
            picked.setCompressed(true);
        }
        emitter.onNext(media);
        emitter.onComplete();
    }
}
