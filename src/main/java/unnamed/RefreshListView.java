package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageButton;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * Binds a list widget with header icon, title, refresh and add buttons, a dividing line, the list
 * and the top layout.
 */
public final class RefreshListView implements ContextHolder {
    public final RemoteContext context;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView square;
    public final RVFrameLayout bgLayout;
    public final RVRelativeLayout actionLayout;
    public final RVImageView iconImg;
    public final RVTextView titleText;
    public final RVImageButton refreshBtn;
    public final RVImageButton addBtn;
    public final RVFrameLayout dividingLine;
    public final RVListView list;
    public final RVFrameLayout wgtTopLayout;

    public RefreshListView(RemoteContext context) {
        HashMap viewMap = new HashMap<>();
        this.context = context;
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = ViewMapper.registerImageView(viewMap, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.square, square, context, R.id.bg_layout);
        actionLayout = ViewMapper.putRelativeLayoutByFrame(viewMap, R.id.bg_layout, bgLayout, context, R.id.action_layout);
        iconImg = ViewMapper.registerImageView(viewMap, R.id.action_layout, actionLayout, context, R.id.icon);
        // 标题
        titleText = ViewMapper.putAndCreateTextView(viewMap, R.id.icon, iconImg, context, R.id.title);
        // The chain ends at titleText; the views after it are built standalone, so each one is put
        // into the map explicitly.
        viewMap.put(R.id.title, titleText);
        // 刷新
        refreshBtn = new RVImageButton(context, R.id.refresh_btn);
        viewMap.put(R.id.refresh_btn, refreshBtn);
        // 添加
        addBtn = new RVImageButton(context, R.id.add_btn);
        viewMap.put(R.id.add_btn, addBtn);
        // 分隔线
        dividingLine = new RVFrameLayout(context, R.id.dividing_line);
        viewMap.put(R.id.dividing_line, dividingLine);
        // 列表
        list = new RVListView(context, R.id.list);
        viewMap.put(R.id.list, list);
        wgtTopLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
        viewMap.put(R.id.wgt_top_layout, wgtTopLayout);

    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
