/*
 * Wraps one check-in entry's title row as remote-view objects on one RemoteContext: a linear
 * layout containing a title, a detail text and a status icon. The constructor chains them through
 * ViewMapper, with each call receiving the view just built and its id. The last view, the icon, is
 * put into the map directly.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CheckInTitleView implements ContextHolder {
    public final RemoteContext context;
    public final RVLinearLayout titleLayout;
    public final RVTextView titleText;
    public final RVTextView detailText;
    public final RVImageView statusIcon;

    public CheckInTitleView(RemoteContext context) {
        HashMap viewMap = new HashMap<>();
        this.context = context;
        titleLayout = new RVLinearLayout(context, R.id.check_in_title_layout);
        // 标题
        titleText = ViewMapper.putTextView(viewMap, R.id.check_in_title_layout, titleLayout, context, R.id.check_in_title_tv);
        detailText = ViewMapper.putTextViewByView(viewMap, R.id.check_in_title_tv, titleText, context, R.id.check_in_detail_tv);
        // 图标
        statusIcon = ViewMapper.putAndCreateImageViewByKey(viewMap, R.id.check_in_detail_tv, detailText, context, R.id.check_in_status_icon);
        viewMap.put(R.id.check_in_status_icon, statusIcon);

    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
