/*
 * Wraps a check-in list widget's views as remote-view objects on one RemoteContext. These are
 * nested background layouts, an icon and a title, sync and add image buttons, a dividing line, a
 * list view and a top layer. The first seven views are built in a ViewMapper chain, with each call
 * given the view just built and its id. The remaining views are created directly with new, and
 * each is put into the map right after creation under the id it was constructed with.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CheckInListView implements ContextHolder {
    public final RemoteContext context;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView square;
    public final RVFrameLayout bgLayout;
    public final RVRelativeLayout actionLayout;
    public final RVImageView checkInImg;
    public final RVTextView checkInText;
    public final RVImageButton syncBtn;
    public final RVImageButton addBtn;
    public final RVFrameLayout dividingLine;
    public final RVListView checkInList;
    public final RVFrameLayout wgtTopLayout;

    public CheckInListView(RemoteContext context) {
        HashMap viewMap = new HashMap<>();
        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = ViewMapper.registerImageView(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.square, square, context, R.id.bg_layout);
        actionLayout = ViewMapper.putRelativeLayoutByFrame(viewMap, R.id.bg_layout, bgLayout, context, R.id.action_layout);
        checkInImg = ViewMapper.registerImageView(viewMap, R.id.action_layout, actionLayout, context, R.id.check_in_img);
        checkInText = ViewMapper.putAndCreateTextView(viewMap, R.id.check_in_img, checkInImg, context, R.id.check_in_tv);
        // The title text ends the ViewMapper chain, so it needs an explicit put before the direct
        // constructions begin.
        viewMap.put(R.id.check_in_tv, checkInText);
        // From here on, no view depends on the one before it. These new-and-put pairs can be
        // reordered as long as each put uses the same id as its constructor.
        syncBtn = new RVImageButton(context, R.id.check_in_sync_btn);
        viewMap.put(R.id.check_in_sync_btn, syncBtn);
        addBtn = new RVImageButton(context, R.id.check_in_add_btn);
        viewMap.put(R.id.check_in_add_btn, addBtn);
        // 分隔线
        dividingLine = new RVFrameLayout(context, R.id.dividing_line);
        viewMap.put(R.id.dividing_line, dividingLine);
        checkInList = new RVListView(context, R.id.check_in_list);
        viewMap.put(R.id.check_in_list, checkInList);
        wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
        viewMap.put(R.id.wgt_top_layout, wgtTopLayout);

    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
