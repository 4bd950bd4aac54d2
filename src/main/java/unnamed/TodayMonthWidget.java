/*
 * Binds a layout showing today's and this month's progress to typed handles. These are containers
 * and a background, an up and a down image-plus-text pair, and, for both today and the current
 * month, a title, a number, a unit text and a linear progress container. Construction runs as one
 * chain where each ViewMapper call gets the previous handle and its id. The exception is
 * bottomLayout, which is created directly and restarts the chain for the month section. Both
 * accessors return the shared root.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * 当前日进度当月进度小组件
 */
public final class TodayMonthWidget implements ContextHolder {
    public final RemoteContext root;
    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView square;
    public final RVFrameLayout bgLayout;
    public final RVImageView upImg;
    public final RVTextView upTv;
    public final RVImageView downImg;
    public final RVTextView downTv;
    public final RVLinearLayout topLayout;
    public final RVTextView todayTitleTv;
    public final RVTextView todayNumTv;
    public final RVTextView todayNumUnitTv;
    public final RVLinearLayout todayProgressLayout;
    public final RVLinearLayout bottomLayout;
    public final RVTextView curMonthTitleTv;
    public final RVTextView curMonthNumTv;
    public final RVTextView curMonthNumUnitTv;
    public final RVLinearLayout curMonthProgressLayout;
    public final RVFrameLayout wgtTopLayout;
    
    public TodayMonthWidget(RemoteContext root) {
        HashMap map = new HashMap<>();
        this.root = root;
        parentLayout = new RVRelativeLayout(root, R.id.parent_layout);
    wgtViewLayout = ViewMapper.putRelativeLayout(map, R.id.parent_layout, parentLayout, root, R.id.wgt_view_layout);
        square = ViewMapper.registerImageView(map, R.id.wgt_view_layout, wgtViewLayout, root, R.id.square);
    bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, square, root, R.id.bg_layout);
    upImg = ViewMapper.putAndCreateImageView(map, R.id.bg_layout, bgLayout, root, R.id.up_img);
        upTv = ViewMapper.putTextViewByView(map, R.id.up_img, upImg, root, R.id.up_tv);
    // The down image is anchored on upTv, so the up pair must be built first.
    downImg = ViewMapper.registerImageView(map, R.id.up_tv, upTv, root, R.id.down_img);
        downTv = ViewMapper.putTextViewByView(map, R.id.down_img, downImg, root, R.id.down_tv);
    topLayout = ViewMapper.putLinearLayout(map, R.id.down_tv, downTv, root, R.id.top_layout);
    todayTitleTv = ViewMapper.putTextViewByView(map, R.id.top_layout, topLayout, root, R.id.today_title_tv);
        todayNumTv = ViewMapper.putTextViewByView(map, R.id.today_title_tv, todayTitleTv, root, R.id.today_num_tv);
        todayNumUnitTv = ViewMapper.putTextViewByView(map, R.id.today_num_tv, todayNumTv, root, R.id.today_num_unit_tv);
    todayProgressLayout = ViewMapper.putLinearLayout(map, R.id.today_num_unit_tv, todayNumUnitTv, root, R.id.today_progress_layout);
        map.put(R.id.today_progress_layout, todayProgressLayout);
        // Created directly and not passed any earlier handle. The month title, number, unit and
        // progress layout then chain from it, separate from the today section.
        bottomLayout = new RVLinearLayout(root, R.id.bottom_layout);
    curMonthTitleTv = ViewMapper.putTextViewByView(map, R.id.bottom_layout, bottomLayout, root, R.id.cur_month_title_tv);
        curMonthNumTv = ViewMapper.putTextViewByView(map, R.id.cur_month_title_tv, curMonthTitleTv, root, R.id.cur_month_num_tv);
        curMonthNumUnitTv = ViewMapper.putTextViewByView(map, R.id.cur_month_num_tv, curMonthNumTv, root, R.id.cur_month_num_unit_tv);
    curMonthProgressLayout = ViewMapper.putLinearLayout(map, R.id.cur_month_num_unit_tv, curMonthNumUnitTv, root, R.id.cur_month_progress_layout);
    // wgtTopLayout is taken from the month progress layout and then stored in the map under its
    // own id.
    wgtTopLayout = ViewMapper.putFrameLayoutByView(map, R.id.cur_month_progress_layout, curMonthProgressLayout, root, R.id.wgt_top_layout);
        map.put(R.id.wgt_top_layout, wgtTopLayout);
    }
    
    /**
     * Both getRoot and getContext return the RemoteContext given to the constructor.
     */
    @Override
    public RemoteContext getRoot() {
    return root;
    }

    @Override
    public RemoteContext getContext() {
        return root;
    }
}
