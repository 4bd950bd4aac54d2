/*
 * Wraps a single image view, red_heart_img, created from the given remote context. The view is put
 * into a map local to the constructor and is reached through redHeartImg.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

import java.util.HashMap;

public final class RedHeartWidget implements ContextHolder {
    public final RemoteContext context;

    public final RVImageView redHeartImg;

    public RedHeartWidget(RemoteContext context) {
        HashMap viewMap = new HashMap<>();
        this.context = context;
        redHeartImg = new RVImageView(context, R.id.red_heart_img);
        viewMap.put(R.id.red_heart_img, redHeartImg);
    }

    @Override
    public RemoteContext getContext() {
        return context;
    }
}
