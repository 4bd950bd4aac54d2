/*
 * Builds the remote-view wrappers for a quiz widget layout using the same id chain as
 * QuizWidgetLayout, running from a square image and background frame through the title, question,
 * answer and answer-cover texts to a next image and text. Each ViewMapper call takes the id and
 * view made just before it plus a local map, so the fields must be assigned in this order.
 * getContext returns the stored context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class QuizWidgetVariantLayout implements ContextHolder {

    public final RemoteContext    context;

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView      squareLayout;
    public final RVFrameLayout    bgLayout;
    public final RVRelativeLayout titleLayout;
    public final RVImageView      titleFlagImg;
    public final RVTextView       titleTv;
    public final RVTextView       questionTv;
    public final RVTextView       answerTv;
    public final RVTextView       answerCoverTv;
    public final RVImageView      nextBgImg;
    public final RVTextView       nextTv;
    public final RVFrameLayout    wgtTopLayout;

    public QuizWidgetVariantLayout(RemoteContext context) {
        // Used only inside this constructor. wgtTopLayout is the one view added by an explicit
        // put, because each earlier view is passed to a following ViewMapper call.
        final HashMap map = new HashMap<>();

        this.context = context;
        // Made with new because it heads the chain and there is no earlier view to pass.
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        squareLayout = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, squareLayout, context, R.id.bg_layout);
        titleLayout = ViewMapper.putRelativeLayoutByFrame(map, R.id.bg_layout, bgLayout, context, R.id.title_layout);
        titleFlagImg = ViewMapper.registerImageView(map, R.id.title_layout, this.titleLayout, context, R.id.title_flag_img);
        // The title text is created from the flag image, and the question, answer and answer-cover
        // texts then follow it one by one.
        titleTv = ViewMapper.putAndCreateTextView(map, R.id.title_flag_img, titleFlagImg, context, R.id.title_tv);
        questionTv = ViewMapper.putTextViewByView(map, R.id.title_tv, titleTv, context, R.id.question_tv);
        answerTv = ViewMapper.putTextViewByView(map, R.id.question_tv, questionTv, context, R.id.answer_tv);
        answerCoverTv = ViewMapper.putTextViewByView(map, R.id.answer_tv, answerTv, context, R.id.answer_cover_tv);
        nextBgImg = ViewMapper.putImageViewByView(map, R.id.answer_cover_tv, answerCoverTv, context, R.id.next_bg_img);
        nextTv = ViewMapper.putAndCreateTextView(map, R.id.next_bg_img, nextBgImg, context, R.id.next_tv);
        wgtTopLayout = ViewMapper.putAndCreateFrameLayout(map, R.id.next_tv, nextTv, context, R.id.wgt_top_layout);
        // The final view has no successor to receive it, hence the manual put.
        map.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
