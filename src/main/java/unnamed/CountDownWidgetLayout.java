/*
 * Builds the remote-view wrappers for a countdown widget layout: header images, title and subtitle
 * texts, three RVTextClock fields for the ids date_tv, week_tv and time_tv, a progress image and
 * two countdown texts. The constructor starts at a root relative layout. Each ViewMapper call is
 * passed the id and view from the step before plus a shared local id map, so the field order
 * follows the call order. getContext returns the context given to the constructor.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CountDownWidgetLayout implements ContextHolder {

    public final RemoteContext         context;

    public final RVRelativeLayout      parentLayout;
    public final RVRelativeLayout      wgtViewLayout;
    public final RVFrameLayout         bgLayout;
    public final RVImageView           squareLayout;
    public final RVImageView           headImg;
    public final RVTextView            titleTv;
    public final RVTextView            subTitleTv;
    /**
     * The three text clocks are made with new and stored only by explicit puts; none is handed to
     * ViewMapper.
     */
    public final RVTextClock           dateTv;
    public final RVTextClock           weekTv;
    public final RVTextClock           timeTv;
    public final RVFrameLayout         titleAreaLayout;
    public final RVImageView           countDownBgImg;
    public final RVLinearLayout        yearProgressLayout;
    public final RVImageView           countDownProgressImg;
    public final RVTextView            blueCdTv;
    public final RVTextView            redCdTv;
    public final RVFrameLayout         wgtTopLayout;

    public CountDownWidgetLayout(RemoteContext context) {
        // Local id-to-view map. Views that end a chain, such as subTitleTv, the three clocks and
        // wgtTopLayout, are added with an explicit put. Views made with new, such as
        // titleAreaLayout, are only passed on as a predecessor.
        final HashMap map = new HashMap<>();

        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        bgLayout = ViewMapper.putFrameLayoutFromRelative(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.bg_layout);
        // squareLayout is an image view created from bgLayout, and headImg is then made from
        // squareLayout.
        squareLayout = ViewMapper.putAndCreateImageView(map, R.id.bg_layout, bgLayout, context, R.id.square);
        headImg = ViewMapper.putImageViewByView(map, R.id.square, squareLayout, context, R.id.head_img);
        titleTv = ViewMapper.putAndCreateTextView(map, R.id.head_img, headImg, context, R.id.title_tv);
        subTitleTv = ViewMapper.putTextViewByView(map, R.id.title_tv, titleTv, context, R.id.sub_title_tv);
        // subTitleTv ends the first chain; no later call receives it, so it is stored here by
        // hand.
        map.put(R.id.sub_title_tv, subTitleTv);
        dateTv = new RVTextClock(context, R.id.date_tv);
        map.put(R.id.date_tv, dateTv);
        weekTv = new RVTextClock(context, R.id.week_tv);
        map.put(R.id.week_tv, weekTv);
        timeTv = new RVTextClock(context, R.id.time_tv);
        map.put(R.id.time_tv, timeTv);
        // titleAreaLayout starts a second chain; it has no explicit put and is only passed on as
        // the predecessor of countDownBgImg.
        titleAreaLayout = new RVFrameLayout(context, R.id.title_area_layout);
        countDownBgImg = ViewMapper.putAndCreateImageView(map, R.id.title_area_layout, titleAreaLayout, context, R.id.count_down_bg_img);
        yearProgressLayout = ViewMapper.registerImageLinearLayout(map, R.id.count_down_bg_img, countDownBgImg, context, R.id.year_progress_layout);
        countDownProgressImg = ViewMapper.putImageViewByLayout(map, R.id.year_progress_layout, yearProgressLayout, context, R.id.count_down_progress_img);
        blueCdTv = ViewMapper.putAndCreateTextView(map, R.id.count_down_progress_img, countDownProgressImg, context, R.id.blue_cd_tv);
        redCdTv = ViewMapper.putTextViewByView(map, R.id.blue_cd_tv, blueCdTv, context, R.id.red_cd_tv);
        // The last view in the chain, so it gets the explicit put on the next line.
        wgtTopLayout = ViewMapper.putAndCreateFrameLayout(map, R.id.red_cd_tv, redCdTv, context, R.id.wgt_top_layout);
        map.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
