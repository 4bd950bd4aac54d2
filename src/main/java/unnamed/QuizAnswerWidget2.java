/*
 * Builds sixteen view wrappers for one widget layout from a shared RemoteContext and exposes them
 * as public final fields. Only parent_layout is constructed directly. Each of the other fifteen
 * comes from a ViewMapper call that is passed the wrapper and id produced on the line before it,
 * so the constructor forms one unbroken chain from parent_layout to wgt_top_layout. Moving or
 * removing a line therefore means rewiring the previous id and wrapper of the call after it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class QuizAnswerWidget2 implements ContextHolder {

    /**
     * Passed to every wrapper built below and returned by getContext for callers that know only
     * the ContextHolder type.
     */
    public final RemoteContext context;
    @Override
    public RemoteContext getContext() { return context; }

    public final RVRelativeLayout parentLayout; // parent_layout
    public final RVRelativeLayout wgtViewLayout; // wgt_view_layout
    public final RVImageView square; // square
    public final RVFrameLayout bgLayout; // bg_layout
    public final RVRelativeLayout titleLayout; // title_layout
    public final RVImageView titleFlagImg; // title_flag_img
    public final RVTextView titleTv; // title_tv
    public final RVTextView leftNumTv; // left_num_tv
    public final RVTextView leftDenTv; // left_den_tv
    public final RVTextView answerTv; // answer_tv
    public final RVTextView answerCoverTv; // answer_cover_tv
    public final RVTextView rightNumTv; // right_num_tv
    public final RVTextView rightDenTv; // right_den_tv
    public final RVImageView nextBgImg; // next_bg_img
    public final RVTextView nextTv; // next_tv
    public final RVFrameLayout wgtTopLayout; // wgt_top_layout

    public QuizAnswerWidget2(RemoteContext context) {
        // No field keeps this map; the ViewMapper calls receive it, and the constructor puts the
        // last wrapper into it.
        HashMap parsed = new HashMap<>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(parsed, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = ViewMapper.registerImageView(parsed, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(parsed, R.id.square, square, context, R.id.bg_layout);
        // Here an RVFrameLayout precedes an RVRelativeLayout, and putRelativeLayoutByFrame is the
        // helper used for that pair of types.
        titleLayout = ViewMapper.putRelativeLayoutByFrame(parsed, R.id.bg_layout, bgLayout, context, R.id.title_layout);
        titleFlagImg = ViewMapper.registerImageView(parsed, R.id.title_layout, titleLayout, context, R.id.title_flag_img);
        titleTv = ViewMapper.putAndCreateTextView(parsed, R.id.title_flag_img, titleFlagImg, context, R.id.title_tv);
        leftNumTv = ViewMapper.putTextViewByView(parsed, R.id.title_tv, titleTv, context, R.id.left_num_tv);
        leftDenTv = ViewMapper.putTextViewByView(parsed, R.id.left_num_tv, leftNumTv, context, R.id.left_den_tv);
        answerTv = ViewMapper.putTextViewByView(parsed, R.id.left_den_tv, leftDenTv, context, R.id.answer_tv);
        answerCoverTv = ViewMapper.putTextViewByView(parsed, R.id.answer_tv, answerTv, context, R.id.answer_cover_tv);
        rightNumTv = ViewMapper.putTextViewByView(parsed, R.id.answer_cover_tv, answerCoverTv, context, R.id.right_num_tv);
        rightDenTv = ViewMapper.putTextViewByView(parsed, R.id.right_num_tv, rightNumTv, context, R.id.right_den_tv);
        // The chain switches from text views to an image view here, so putAndCreateImageViewByKey
        // replaces putTextViewByView; next_tv is then built from that image.
        nextBgImg = ViewMapper.putAndCreateImageViewByKey(parsed, R.id.right_den_tv, rightDenTv, context, R.id.next_bg_img);
        nextTv = ViewMapper.putAndCreateTextView(parsed, R.id.next_bg_img, nextBgImg, context, R.id.next_tv);
        wgtTopLayout = ViewMapper.putAndCreateFrameLayout(parsed, R.id.next_tv, nextTv, context, R.id.wgt_top_layout);
        // wgt_top_layout is the last link and no call receives it afterwards, so it is put into
        // the map here under its own id.
        parsed.put(R.id.wgt_top_layout, wgtTopLayout);

    }
}
