/*
 * Builds remote view wrappers for a quiz question screen with title and question text and a next
 * image and text, each kept in a public final field. The constructor runs a chain of ViewMapper
 * calls. Each call gets the shared map, the id and instance of the view before it, the context and
 * the next id, and returns the view for the next step. The calls therefore have to stay in order.
 * getContext returns the stored context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class QuizQuestionWidget
        implements ContextHolder {

    public final RemoteContext context;

    public final RVRelativeLayout wgtViewLayout;

    public final RVImageView square;

    public final RVFrameLayout bgLayout;

    public final RVRelativeLayout titleLayout;

    public final RVImageView titleFlagImg;

    public final RVTextView titleTv;

    public final RVTextView questionTv;

    public final RVImageView nextBgImg;

    public final RVTextView nextTv;

    public final RVFrameLayout wgtTopLayout;

    @Override
    public final RemoteContext getContext() {
        return context;
    }

    public final RVRelativeLayout parentLayout;

    /**
     * Apart from parent_layout, built with its own constructor, every view is produced from the
     * link before it.
     */
    public QuizQuestionWidget(RemoteContext context) {
        final HashMap clipMap = new HashMap<>();
        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(clipMap, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
        this.square = ViewMapper.registerImageView(clipMap, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
        this.bgLayout = ViewMapper.putFrameLayoutByView(clipMap, R.id.square, this.square, context, R.id.bg_layout);
        this.titleLayout = ViewMapper.putRelativeLayoutByFrame(clipMap, R.id.bg_layout, this.bgLayout, context, R.id.title_layout);
        this.titleFlagImg = ViewMapper.registerImageView(clipMap, R.id.title_layout, this.titleLayout, context, R.id.title_flag_img);
        this.titleTv = ViewMapper.putAndCreateTextView(clipMap, R.id.title_flag_img, this.titleFlagImg, context, R.id.title_tv);
        this.questionTv = ViewMapper.putTextViewByView(clipMap, R.id.title_tv, this.titleTv, context, R.id.question_tv);
        // With no answer views here, next_bg_img is chained straight from questionTv.
        this.nextBgImg = ViewMapper.putAndCreateImageViewByKey(clipMap, R.id.question_tv, this.questionTv, context, R.id.next_bg_img);
        this.nextTv = ViewMapper.putAndCreateTextView(clipMap, R.id.next_bg_img, this.nextBgImg, context, R.id.next_tv);
        this.wgtTopLayout = ViewMapper.putAndCreateFrameLayout(clipMap, R.id.next_tv, this.nextTv, context, R.id.wgt_top_layout);
        // The last view is put into the map by hand, as no later helper call receives it as the
        // previous view.
        clipMap.put(R.id.wgt_top_layout, this.wgtTopLayout);
    }
}
