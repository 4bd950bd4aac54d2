/*
 * Builds remote view wrappers for one of two widget layouts, picked by the mode given to the
 * constructor, and exposes them as public final fields. The constructor chains ViewMapper helper
 * calls. Each call gets a shared map, the id and instance of the view made just before it, the
 * context and the next id, and its result becomes the next link, so the steps must run in their
 * written order. getContext hands the stored context to ContextHolder callers. Several fields are
 * typed RVView because the two layouts put different view kinds in them.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class LoveProgressWidget
        implements ContextHolder {

    /**
     * Set once in the constructor, on both branches, and returned by getContext.
     */
    public final RemoteContext context;

    public final RVRelativeLayout wgtViewLayout;

    public final RVImageView square;

    public final RVFrameLayout bgLayout;

    public final RVImageView titleFlagImg;

    public final RVTextView titleTv;

    public final RVTextView questionTv;

    public final RVImageView nextBgImg;

    public final RVFrameLayout wgtTopLayout;

    @Override
    public final RemoteContext getContext() {
        // Both branches return the same field, so the result never depends on mode.
        switch (mode) {
            case 0: {
                return context;
            }
            default: {
                return context;
            }
        }
    }

    public final RVRelativeLayout parentLayout;

    /**
     * Holds an RVRelativeLayout in the quiz layout and an RVProgressBar when mode is 1, so code
     * needing the concrete type has to check mode first, as the constructor's casts do.
     */
    public final RVView titleLayout;

    /**
     * A text view (answer_tv) in the quiz layout, but the image view red_heart_img when mode is 1.
     */
    public final RVView answerTv;

    /**
     * A text view (answer_cover_tv) in the quiz layout, but the frame layout click_layout when
     * mode is 1.
     */
    public final RVView answerCoverTv;

    /**
     * A text view (next_tv) in the quiz layout, but the frame layout with id wgt_top_layout when
     * mode is 1.
     */
    public final RVView nextTv;

    /**
     * Stored before the switch runs; 1 selects the progress layout and any other value, including
     * 0 or negatives, selects the quiz layout.
     */
    public final int mode;

    /**
     * Every final field must be assigned exactly once on each switch branch, so a new field has to
     * be set in both cases or the class will not compile.
     */
    public LoveProgressWidget(RemoteContext context, final int mode) {
        {
            this.mode = mode;
            {
                // mode 1 builds the love progress layout, every other mode the quiz layout;
                // the shared fields hold different views depending on the layout
                switch (mode) {
                    default: {
                        final HashMap clipMap = new HashMap<>();
                        this.context = context;
                        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                        this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(clipMap, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                        this.square = ViewMapper.registerImageView(clipMap, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
                        this.bgLayout = ViewMapper.putFrameLayoutByView(clipMap, R.id.square, this.square, context, R.id.bg_layout);
                        this.titleLayout = ViewMapper.putRelativeLayoutByFrame(clipMap, R.id.bg_layout, this.bgLayout, context, R.id.title_layout);
                        // The cast holds because titleLayout was just set from
                        // putRelativeLayoutByFrame in this branch.
                        this.titleFlagImg = ViewMapper.registerImageView(clipMap, R.id.title_layout, (RVRelativeLayout) this.titleLayout, context, R.id.title_flag_img);
                        this.titleTv = ViewMapper.putAndCreateTextView(clipMap, R.id.title_flag_img, this.titleFlagImg, context, R.id.title_tv);
                        this.questionTv = ViewMapper.putTextViewByView(clipMap, R.id.title_tv, this.titleTv, context, R.id.question_tv);
                        this.answerTv = ViewMapper.putTextViewByView(clipMap, R.id.question_tv, this.questionTv, context, R.id.answer_tv);
                        this.answerCoverTv = ViewMapper.putTextViewByView(clipMap, R.id.answer_tv, (RVTextView) this.answerTv, context, R.id.answer_cover_tv);
                        this.nextBgImg = ViewMapper.putAndCreateImageViewByKey(clipMap, R.id.answer_cover_tv, (RVTextView) this.answerCoverTv, context, R.id.next_bg_img);
                        this.nextTv = ViewMapper.putAndCreateTextView(clipMap, R.id.next_bg_img, this.nextBgImg, context, R.id.next_tv);
                        this.wgtTopLayout = ViewMapper.putAndCreateFrameLayout(clipMap, R.id.next_tv, (RVTextView) this.nextTv, context, R.id.wgt_top_layout);
                        // The last view is added to the map by hand under its own id, since no
                        // further helper call takes it as the previous view.
                        clipMap.put(R.id.wgt_top_layout, this.wgtTopLayout);
                        break;
                    }
                    case 1: {
                        final HashMap clipMap = new HashMap<>();
                        this.context = context;
                        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                        this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(clipMap, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
                        this.square = ViewMapper.registerImageView(clipMap, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
                        this.bgLayout = ViewMapper.putFrameLayoutByView(clipMap, R.id.square, this.square, context, R.id.bg_layout);
                        // In this layout wgtTopLayout holds content_layout; the view with id
                        // wgt_top_layout ends up in nextTv instead.
                        this.wgtTopLayout = ViewMapper.putFrameLayout(clipMap, R.id.bg_layout, this.bgLayout, context, R.id.content_layout);
                        this.titleTv = ViewMapper.registerTextView(clipMap, R.id.content_layout, this.wgtTopLayout, context, R.id.ta_count_tv);
                        this.questionTv = ViewMapper.putTextViewByView(clipMap, R.id.ta_count_tv, this.titleTv, context, R.id.me_count_tv);
                        // The chain breaks after me_count_tv: it is put in the map by hand, and
                        // the next two views are made with their own constructors rather than from
                        // a previous view.
                        clipMap.put(R.id.me_count_tv, this.questionTv);
                        // Stored through the RVView-typed titleLayout field, which is why the map
                        // put below casts it back.
                        this.titleLayout = new RVProgressBar(context, R.id.love_progress_bar);
                        clipMap.put(R.id.love_progress_bar, (RVProgressBar) this.titleLayout);
                        // ta_head_img is constructed directly and then serves as the previous view
                        // that me_head_img is chained from.
                        this.titleFlagImg = new RVImageView(context, R.id.ta_head_img);
                        this.nextBgImg = ViewMapper.putImageViewByView(clipMap, R.id.ta_head_img, this.titleFlagImg, context, R.id.me_head_img);
                        this.answerTv = ViewMapper.putImageViewByView(clipMap, R.id.me_head_img, this.nextBgImg, context, R.id.red_heart_img);
                        // Both casts match the types assigned a line earlier in this branch; a
                        // mismatch would throw ClassCastException at construction.
                        this.answerCoverTv = ViewMapper.putFrameLayoutByView(clipMap, R.id.red_heart_img, (RVImageView) this.answerTv, context, R.id.click_layout);
                        this.nextTv = ViewMapper.putFrameLayout(clipMap, R.id.click_layout, (RVFrameLayout) this.answerCoverTv, context, R.id.wgt_top_layout);
                        clipMap.put(R.id.wgt_top_layout, (RVFrameLayout) this.nextTv);
                        break;
                    }
                }
            }
        }
    }
}
