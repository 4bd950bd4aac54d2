/*
 * Builds the remote-view wrappers for a work-status widget layout. It holds a square image and
 * background frame, a grid with four images, a block of money and status texts, a chronometer, and
 * a before-work block with an emoji text and a time text. The constructor starts at a root
 * relative layout and passes each ViewMapper call the id and view from the step before plus a
 * shared local id map, so the field order follows the call order. getContext returns the
 * constructor's context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVGridLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WorkStatusWidgetLayout implements ContextHolder {

    public final RemoteContext context;

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    /**
     * In this layout squareImg sits between wgtViewLayout and bgLayout in the chain.
     */
    public final RVImageView      squareImg;
    public final RVFrameLayout    bgLayout;
    public final RVGridLayout     cowHorseLayout;
    public final RVImageView      square1Img;
    public final RVImageView      cowImg;
    public final RVImageView      square2Img;
    public final RVImageView      horseImg;
    public final RVLinearLayout   workingLayout;
    public final RVTextView       dayMoneyTitle;
    public final RVTextView       dayMoneyAmount;
    public final RVTextView       workStatus;
    public final RVChronometer    chronometer;
    public final RVTextView       afterWorkTitleTv;
    public final RVLinearLayout   beforeWorkLayout;
    public final RVTextView       computerEmoji;
    public final RVTextView       beforeWorkTimeTv;


    public final RVFrameLayout    wgtTopLayout;

    public WorkStatusWidgetLayout(RemoteContext context) {
        // Local id-to-view map. Explicit puts cover the views that no later ViewMapper call takes
        // as a predecessor: bgLayout, cowHorseLayout, workStatus, chronometer and wgtTopLayout.
        final HashMap map = new HashMap<>();

        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        squareImg = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, squareImg, context, R.id.bg_layout);
        map.put(R.id.bg_layout, bgLayout);
        // The chain restarts here: the grid is made with new and stored by hand, and the four
        // images then follow from square1Img, which has no explicit put.
        cowHorseLayout = new RVGridLayout(context, R.id.cow_horse_layout);
        map.put(R.id.cow_horse_layout, cowHorseLayout);
        square1Img = new RVImageView(context, R.id.square_1_img);
        cowImg = ViewMapper.putImageViewByView(map, R.id.square_1_img, square1Img, context, R.id.cow_img);
        square2Img = ViewMapper.putImageViewByView(map, R.id.cow_img, cowImg, context, R.id.square_2_img);
        horseImg = ViewMapper.putImageViewByView(map, R.id.square_2_img, square2Img, context, R.id.horse_img);
        // workingLayout is derived from horseImg, and the money and status texts are then taken
        // from it in order.
        workingLayout = ViewMapper.registerImageLinearLayout(map, R.id.horse_img, horseImg, context, R.id.working_layout);
        dayMoneyTitle = ViewMapper.putTextView(map, R.id.working_layout, workingLayout, context, R.id.day_money_title);
        dayMoneyAmount = ViewMapper.putTextViewByView(map, R.id.day_money_title, dayMoneyTitle, context, R.id.day_money_amount);
        workStatus = ViewMapper.putTextViewByView(map, R.id.day_money_amount, dayMoneyAmount, context, R.id.work_status);
        map.put(R.id.work_status, workStatus);
        chronometer = new RVChronometer(context, R.id.chronometer);
        map.put(R.id.chronometer, chronometer);
        // afterWorkTitleTv is made with new and used only as the predecessor of beforeWorkLayout.
        afterWorkTitleTv = new RVTextView(context, R.id.after_work_title_tv);
        beforeWorkLayout = ViewMapper.registerTextLinearLayout(map, R.id.after_work_title_tv, afterWorkTitleTv, context, R.id.before_work_layout);
        computerEmoji = ViewMapper.putTextView(map, R.id.before_work_layout, beforeWorkLayout, context, R.id.computer_emoji);
        // beforeWorkTimeTv follows the emoji directly, with no start-work text between them, and
        // is the predecessor of wgtTopLayout.
        beforeWorkTimeTv = ViewMapper.putTextViewByView(map, R.id.computer_emoji, computerEmoji, context, R.id.before_work_time_tv);
        wgtTopLayout = ViewMapper.putAndCreateFrameLayout(map, R.id.before_work_time_tv, beforeWorkTimeTv, context, R.id.wgt_top_layout);
        map.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    /**
     * Returns the context given to the constructor, unchanged.
     */
    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
