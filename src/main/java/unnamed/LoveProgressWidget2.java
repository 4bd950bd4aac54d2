/*
 * Holds handles for a two-sided counter layout: two count texts, a progress bar and two head
 * images, each made from the remote context and its R.id. The views are built in pairs. The ta
 * view is made with new, then a helper builds the me view from it, and the me view is put into the
 * map directly.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class LoveProgressWidget2 implements ContextHolder {
    public final RemoteContext context;

    public final RVTextView taCountTv;
    public final RVTextView meCountTv;
    public final RVProgressBar loveProgressBar;
    public final RVImageView taHeadImg;
    public final RVImageView meHeadImg;

    public LoveProgressWidget2(RemoteContext context) {
        HashMap viewMap = new HashMap<>();
        this.context = context;
        taCountTv = new RVTextView(context, R.id.ta_count_tv);
        meCountTv = ViewMapper.putTextViewByView(viewMap, R.id.ta_count_tv, taCountTv, context, R.id.me_count_tv);
        viewMap.put(R.id.me_count_tv, meCountTv);
        // The progress bar stands alone: it is made directly and put into the map without passing
        // through a helper.
        loveProgressBar = new RVProgressBar(context, R.id.love_progress_bar);
        viewMap.put(R.id.love_progress_bar, loveProgressBar);
        taHeadImg = new RVImageView(context, R.id.ta_head_img);
        meHeadImg = ViewMapper.putImageViewByView(viewMap, R.id.ta_head_img, taHeadImg, context, R.id.me_head_img);
        viewMap.put(R.id.me_head_img, meHeadImg);
    }

    @Override
    public RemoteContext getContext() {
        return context;
    }
}
