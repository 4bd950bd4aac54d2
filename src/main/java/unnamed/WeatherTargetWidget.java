/*
 * Binds one of two layouts to a shared set of generic handles. With mode 1 it binds the weather
 * layout (clocks, a break line, a weather icon and texts); otherwise it binds the target-progress
 * layout (a background, five coloured progress bars, an encourage icon and texts). The field
 * comments map each handle to its id in both modes, so callers read the same field names and must
 * know the mode to interpret them. Each branch builds its views in a chain where a ViewMapper call
 * takes the previous handle and its id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * 天气图片、目标进度小组件
 * mode 为 1 时绑定天气布局，其他值绑定目标进度布局
 */
public final class WeatherTargetWidget implements ContextHolder {
    /**
     * Stores the int passed as resId. Every value other than 1, including 0, selects the target
     * branch.
     */
    public final int mode;
    public final RemoteContext root;
    /**
     * 1: bg_layout <br>
     * other: parent_layout
     */
    public final RVFrameLayout mainLayout;
    /**
     * 1: weather_icon_img <br>
     * other: bg_img
     */
    public final RVImageView mainImg;
    /**
     * 1: weather_tv <br>
     * other: target_title_tv
     */
    public final RVTextView titleTv;
    /**
     * 1: marquee_summary_tv <br>
     * other: finish_tv
     */
    public final RVTextView bodyTv;
    /**
     * 1: time_tv <br>
     * other: teal_progress_bar
     */
    public final RVView firstView;
    /**
     * 1: date_tv <br>
     * other: blue_progress_bar
     */
    public final RVView secondView;
    /**
     * 1: break_line <br>
     * other: red_progress_bar
     */
    public final RVView thirdView;
    /**
     * 1: weather_area_layout <br>
     * other: white_progress_bar
     */
    public final RVView fourthView;
    /**
     * 1: wgt_top_layout <br>
     * other: grey_progress_bar
     */
    public final RVView fifthView;
    /**
     * 1: parent_layout <br>
     * other: encourage_icon_img
     */
    public final RVView sixthView;
    /**
     * 1: summary_tv <br>
     * other: encourage_tv
     */
    public final RVTextView footerTv;
    /**
     * 1: wgt_view_layout <br>
     * other: progress_tv
     */
    public final RVView lastView;
    
    /**
     * Each final field must be assigned exactly once on every path. A new field therefore needs an
     * assignment in both the case 1 and the default branch, or the class will not compile.
     */
    public WeatherTargetWidget(RemoteContext root, int resId) {
        this.mode = resId;
        switch (resId) {
            case 1:
                HashMap map1 = new HashMap<>();
                this.root = root;
            sixthView = new RVRelativeLayout(root, R.id.parent_layout);
            // Fields typed RVView are cast back to the concrete type they were just assigned in
            // this branch, so the cast cannot fail. For example, sixthView holds an
            // RVRelativeLayout here, while in the default branch it holds an RVImageView.
            lastView = ViewMapper.putRelativeLayout(map1, R.id.parent_layout, (RVRelativeLayout) sixthView, root, R.id.wgt_view_layout);
            mainLayout = ViewMapper.putFrameLayoutFromRelative(map1, R.id.wgt_view_layout, (RVRelativeLayout) lastView, root, R.id.bg_layout);
                map1.put(R.id.bg_layout, mainLayout);
                // The time and date views are created directly and recorded by id with explicit
                // puts.
                firstView = new RVTextClock(root, R.id.time_tv);
                map1.put(R.id.time_tv, (RVTextClock) firstView);
                secondView = new RVTextClock(root, R.id.date_tv);
                map1.put(R.id.date_tv, (RVTextClock) secondView);
            thirdView = new RVFrameLayout(root, R.id.break_line);
            // The weather area is anchored on the break line. The icon, title, marquee summary and
            // summary text then chain from it in that order, ending at wgt_top_layout.
            fourthView = ViewMapper.putLinearLayout(map1, R.id.break_line, (RVFrameLayout) thirdView, root, R.id.weather_area_layout);
            mainImg = ViewMapper.putImageViewByLayout(map1, R.id.weather_area_layout, (RVLinearLayout) fourthView, root, R.id.weather_icon_img);
            titleTv = ViewMapper.putAndCreateTextView(map1, R.id.weather_icon_img, mainImg, root, R.id.weather_tv);
            bodyTv = ViewMapper.putTextViewByView(map1, R.id.weather_tv, titleTv, root, R.id.marquee_summary_tv);
            footerTv = ViewMapper.putTextViewByView(map1, R.id.marquee_summary_tv, bodyTv, root, R.id.summary_tv);
            fifthView = ViewMapper.putFrameLayoutByText(map1, R.id.summary_tv, footerTv, root, R.id.wgt_top_layout);
                map1.put(R.id.wgt_top_layout, (RVFrameLayout) fifthView);
                break;
            default:
                HashMap map2 = new HashMap<>();
                this.root = root;
            // In the target branch the parent layout is a frame and becomes mainLayout. In mode 1,
            // by contrast, mainLayout is bg_layout and parent_layout lives in sixthView.
            mainLayout = new RVFrameLayout(root, R.id.parent_layout);
            mainImg = ViewMapper.putAndCreateImageView(map2, R.id.parent_layout, mainLayout, root, R.id.bg_img);
            titleTv = ViewMapper.putAndCreateTextView(map2, R.id.bg_img, mainImg, root, R.id.target_title_tv);
            bodyTv = ViewMapper.putTextViewByView(map2, R.id.target_title_tv, titleTv, root, R.id.finish_tv);
            map2.put(R.id.finish_tv, bodyTv);
                // The five progress bars are created directly and stored under their ids; they are
                // not chained to each other.
                firstView = new RVProgressBar(root, R.id.teal_progress_bar);
                map2.put(R.id.teal_progress_bar, (RVProgressBar) firstView);
                secondView = new RVProgressBar(root, R.id.blue_progress_bar);
                map2.put(R.id.blue_progress_bar, (RVProgressBar) secondView);
                thirdView = new RVProgressBar(root, R.id.red_progress_bar);
                map2.put(R.id.red_progress_bar, (RVProgressBar) thirdView);
                fourthView = new RVProgressBar(root, R.id.white_progress_bar);
                map2.put(R.id.white_progress_bar, (RVProgressBar) fourthView);
                fifthView = new RVProgressBar(root, R.id.grey_progress_bar);
                map2.put(R.id.grey_progress_bar, (RVProgressBar) fifthView);
            sixthView = new RVImageView(root, R.id.encourage_icon_img);
            // The encourage icon, built directly, anchors the encourage text, which in turn
            // anchors the progress text held in lastView.
            footerTv = ViewMapper.putAndCreateTextView(map2, R.id.encourage_icon_img, (RVImageView) sixthView, root, R.id.encourage_tv);
            lastView = ViewMapper.putTextViewByView(map2, R.id.encourage_tv, footerTv, root, R.id.progress_tv);
            map2.put(R.id.progress_tv, (RVTextView) lastView);
                break;
        }
    }
    
    /**
     * Both cases return root, so the result is the same object for any mode.
     */
    @Override
    public RemoteContext getContext() {
        switch (mode) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
