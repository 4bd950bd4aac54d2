/*
 * Wraps a titled widget frame as remote-view objects on one RemoteContext. These are nested
 * background layouts, a title bar with an icon text, a title and a subtitle, a content frame and a
 * top layer. The constructor runs two ViewMapper chains, each call given the view built just
 * before and its id. The first chain ends at the title layout, which is put by hand, and the
 * second starts from the icon text created with new.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class TitleBarView implements ContextHolder {
    public final RemoteContext context;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView square;
    public final RVFrameLayout bgLayout;
    public final RVRelativeLayout titleLayout;
    public final RVTextView iconText;
    public final RVLinearLayout titleContentLayout;
    public final RVTextView titleText;
    public final RVTextView subTitleText;
    public final RVFrameLayout contentLayout;
    public final RVFrameLayout wgtTopLayout;

    public TitleBarView(RemoteContext context) {
        HashMap viewMap = new HashMap<>();
        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = ViewMapper.registerImageView(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.square, square, context, R.id.bg_layout);
        titleLayout = ViewMapper.putRelativeLayoutByFrame(viewMap, R.id.bg_layout, bgLayout, context, R.id.title_layout);
        viewMap.put(R.id.title_layout, titleLayout);
        iconText = new RVTextView(context, R.id.icon_tv);
        // The icon text is the prior view here, so this helper takes an RVTextView and returns the
        // linear layout that holds the title texts.
        titleContentLayout = ViewMapper.registerTextLinearLayout(viewMap, R.id.icon_tv, iconText, context, R.id.title_content_layout);
        // 标题
        titleText = ViewMapper.putTextView(viewMap, R.id.title_content_layout, titleContentLayout, context, R.id.title_tv);
        subTitleText = ViewMapper.putTextViewByView(viewMap, R.id.title_tv, titleText, context, R.id.sub_title_tv);
        contentLayout = ViewMapper.putFrameLayoutByTextView(viewMap, R.id.sub_title_tv, subTitleText, context, R.id.content_layout);
        wgtTopLayout = ViewMapper.putFrameLayout(viewMap, R.id.content_layout, contentLayout, context, R.id.wgt_top_layout);
        // The top layer is last in the second chain and gets the direct put.
        viewMap.put(R.id.wgt_top_layout, wgtTopLayout);

    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
