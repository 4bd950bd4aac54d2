package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The top part of the history list layout: the tips panel is the list's empty view (id empty),
 * shown while the list has no data; a tap on it is the manual refresh.
 */
public final class HistoryListHelper {
    public RVLinearLayout emptyLayout;
    public final RVLinearLayout tipsLayout;
    public final RVTextView tipsTitle;
    public final RVTextView tipsContent;
    public final RVImageView tipsIconLeft;
    public final RVImageView tipsIconMiddle;
    public final RVImageView tipsIconRight;

    /**
     * Each field only wraps one view id of the layout; nothing is set on the views here.
     */
    public HistoryListHelper(RemoteContext context) {
        // The tips panel takes the list's empty id, not a tips id, which is what makes it the
        // list's empty view.
        tipsLayout = new RVLinearLayout(context, R.id.empty);
        tipsTitle = new RVTextView(context, R.id.tips_title);
        tipsContent = new RVTextView(context, R.id.tips_content);
        tipsIconLeft = new RVImageView(context, R.id.tips_icon_left);
        tipsIconMiddle = new RVImageView(context, R.id.tips_icon_middle);
        tipsIconRight = new RVImageView(context, R.id.tips_icon_right);
    }
}
