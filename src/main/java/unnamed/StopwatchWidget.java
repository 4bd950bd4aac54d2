/*
 * Builds one of four clock or timer widget layouts as RV view objects bound to R.id values and to
 * a shared RemoteContext. The int argument selects the layout. Kind 1 holds a chronometer and two
 * image views, handle_btn and reset_btn. Kind 2 is a chain of text and background image views,
 * kind 3 holds four text clocks, and any other value gives a lunar description text with three
 * text clocks. Because the layouts differ, several fields are typed broadly and hold different
 * view classes per kind, with casts restoring concrete types where they are passed on; getContext
 * returns the same context for every kind.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVChronometer;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class StopwatchWidget implements ContextHolder {
    public final RemoteContext context;
    public final RVRelativeLayout rootLayout;
    public final RVRelativeLayout viewLayout;
    public final RVImageView squareView;
    public final RVFrameLayout bgLayout;
    /**
     * textView, chronometerView, handleButton, resetButton and topLayout hold different views per
     * kind, so their names describe kind 1 only; check the branch before relying on what one
     * holds.
     */
    public final RVTextView textView;
    public final RVTextView chronometerView;
    public final RVView handleButton;
    public final RVView resetButton;
    public final RVView topLayout;
    /**
     * Selects the branch: 1, 2 and 3 each have their own case, and any other value, for example 0
     * or 7, runs the default case.
     */
    public final int kind;

    /**
     * Every field except kind is final, so each of the four branches must assign all ten before
     * returning.
     */
    public StopwatchWidget(RemoteContext context, int i) {
        this.kind = i;
        switch (i) {
            case 1: {
                HashMap map = new HashMap<>();
                this.context = context;
                this.rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.viewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, this.rootLayout, context, R.id.wgt_view_layout);
                this.squareView = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.viewLayout, context, R.id.square);
                this.bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, this.squareView, context, R.id.bg_layout);
                map.put(R.id.bg_layout, this.bgLayout);
                this.chronometerView = new RVChronometer(context, R.id.chronometer);
                // chronometerView is typed RVTextView, so an RVChronometer can be stored there
                // only because it is a subtype of RVTextView.
                map.put(R.id.chronometer, (RVChronometer) this.chronometerView);
                this.textView = new RVTextView(context, R.id.tv);
                // handleButton, resetButton and topLayout are typed RVView, so they are cast back
                // to RVImageView before being passed to the next helper; if a helper's result were
                // not an RVImageView these casts would throw ClassCastException.
                this.handleButton = ViewMapper.putAndCreateImageViewByKey(map, R.id.tv, this.textView, context, R.id.handle_btn);
                this.resetButton = ViewMapper.putImageViewByView(map, R.id.handle_btn, (RVImageView) this.handleButton, context, R.id.reset_btn);
                this.topLayout = ViewMapper.putFrameLayoutByView(map, R.id.reset_btn, (RVImageView) this.resetButton, context, R.id.wgt_top_layout);
                map.put(R.id.wgt_top_layout, (RVFrameLayout) this.topLayout);
                return;
            }
            case 2: {
                HashMap map = new HashMap<>();
                this.context = context;
                this.rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.viewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, this.rootLayout, context, R.id.wgt_view_layout);
                // In this layout squareView holds the top_bg_img view rather than square, and the
                // chain continues through txt_tv, bottom_bg_img, left_tv, small_txt_tv and
                // right_tv to wgt_top_layout.
                this.squareView = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.viewLayout, context, R.id.top_bg_img);
                this.textView = ViewMapper.putAndCreateTextView(map, R.id.top_bg_img, this.squareView, context, R.id.txt_tv);
                // topLayout holds the bottom_bg_img image here, while bgLayout below holds the
                // wgt_top_layout frame, the reverse of how the other cases fill these two fields.
                this.topLayout = ViewMapper.putAndCreateImageViewByKey(map, R.id.txt_tv, this.textView, context, R.id.bottom_bg_img);
                this.chronometerView = ViewMapper.putAndCreateTextView(map, R.id.bottom_bg_img, (RVImageView) this.topLayout, context, R.id.left_tv);
                // handleButton and resetButton hold the small_txt_tv and right_tv text views in
                // this case, hence the casts back to RVTextView.
                this.handleButton = ViewMapper.putTextViewByView(map, R.id.left_tv, this.chronometerView, context, R.id.small_txt_tv);
                this.resetButton = ViewMapper.putTextViewByView(map, R.id.small_txt_tv, (RVTextView) this.handleButton, context, R.id.right_tv);
                this.bgLayout = ViewMapper.putAndCreateFrameLayout(map, R.id.right_tv, (RVTextView) this.resetButton, context, R.id.wgt_top_layout);
                map.put(R.id.wgt_top_layout, this.bgLayout);
                return;
            }
            case 3: {
                HashMap map = new HashMap<>();
                this.context = context;
                this.rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.viewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, this.rootLayout, context, R.id.wgt_view_layout);
                this.squareView = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.viewLayout, context, R.id.square);
                this.bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, this.squareView, context, R.id.bg_layout);
                map.put(R.id.bg_layout, this.bgLayout);
                // No chronometer or buttons in this layout: chronometerView, handleButton,
                // resetButton and textView all hold text clocks (hour_tc, fen_tc, week_tc,
                // date_tc).
                this.chronometerView = new RVTextClock(context, R.id.hour_tc);
                map.put(R.id.hour_tc, (RVTextClock) this.chronometerView);
                this.handleButton = new RVTextClock(context, R.id.fen_tc);
                map.put(R.id.fen_tc, (RVTextClock) this.handleButton);
                this.resetButton = new RVTextClock(context, R.id.week_tc);
                map.put(R.id.week_tc, (RVTextClock) this.resetButton);
                this.textView = new RVTextClock(context, R.id.date_tc);
                map.put(R.id.date_tc, (RVTextClock) this.textView);
                this.topLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
                map.put(R.id.wgt_top_layout, (RVFrameLayout) this.topLayout);
                return;
            }
            default: {
                HashMap map = new HashMap<>();
                this.context = context;
                this.rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
                this.viewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, this.rootLayout, context, R.id.wgt_view_layout);
                this.squareView = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.viewLayout, context, R.id.square);
                this.bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, this.squareView, context, R.id.bg_layout);
                // The lunar description text is chained after bg_layout and ends that chain, so it
                // is put into the map directly.
                this.textView = ViewMapper.putFrameAndCreateTextView(map, R.id.bg_layout, this.bgLayout, context, R.id.lunar_describe_tv);
                map.put(R.id.lunar_describe_tv, this.textView);
                // The three clocks are created standalone, each put into the map right after
                // construction.
                this.chronometerView = new RVTextClock(context, R.id.week_tc);
                map.put(R.id.week_tc, (RVTextClock) this.chronometerView);
                this.handleButton = new RVTextClock(context, R.id.day_tc);
                map.put(R.id.day_tc, (RVTextClock) this.handleButton);
                this.resetButton = new RVTextClock(context, R.id.year_month_tc);
                map.put(R.id.year_month_tc, (RVTextClock) this.resetButton);
                this.topLayout = new RVFrameLayout(context, R.id.wgt_top_layout);
                map.put(R.id.wgt_top_layout, (RVFrameLayout) this.topLayout);
                return;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        // Every case returns the same context, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                return this.context;
            case 1:
                return this.context;
            case 2:
                return this.context;
            default:
                return this.context;
        }
    }
}
