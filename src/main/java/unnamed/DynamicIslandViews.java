/*
 * Wraps each view of the panel layout in a typed RV wrapper, so widget code works through fields
 * instead of raw ids. Every wrapper is constructed with the one RemoteContext passed in, so build
 * one instance per RemoteContext.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The views of the dynamic island panel (appwidget_system_panel_dynamic_island): the clock cell,
 * the free-storage cell (its text is timeText), the head picture with the marquee greeting, the
 * week cell, and the battery ring that the emoji rides on.
 */
public final class DynamicIslandViews {
    /**
     * The context every wrapper below was built with.
     */
    public final RemoteContext remoteViews;
    public final RVRelativeLayout timeLayout;
    /**
     * Wraps time_tv, the clock text; timeText below wraps storage_tv instead.
     */
    public final RVTextView clockView;
    /**
     * Despite its name, this wraps storage_layout, the free-storage cell.
     */
    public final RVLinearLayout dateLayout;
    public final RVTextView timeText;
    public final RVImageView headView;
    /**
     * Wraps marquee_layout, the frame of the scrolling greeting.
     */
    public final RVFrameLayout contentLayout;
    public final RVLinearLayout weekLayout;
    public final RVTextView weekTitle;
    public final RVTextView weekText;
    public final RVTextView weekCountText;
    /**
     * Wraps battery_layout, the cell of the battery ring and its emoji.
     */
    public final RVRelativeLayout emojiLayout;
    public final RVImageView batteryImage;
    public final RVTextView batteryPercentText;
    public final RVImageView chargingView;
    public final RVImageView emojiView;

    public DynamicIslandViews(RemoteContext views) {
        remoteViews = views;
        timeLayout = new RVRelativeLayout(views, R.id.time_layout);
        clockView = new RVTextView(views, R.id.time_tv);
        dateLayout = new RVLinearLayout(views, R.id.storage_layout);
        timeText = new RVTextView(views, R.id.storage_tv);
        headView = new RVImageView(views, R.id.head_img);
        contentLayout = new RVFrameLayout(views, R.id.marquee_layout);
        weekLayout = new RVLinearLayout(views, R.id.week_layout);
        weekTitle = new RVTextView(views, R.id.week_title_tv);
        weekText = new RVTextView(views, R.id.week_tv);
        weekCountText = new RVTextView(views, R.id.week_count_tv);
        emojiLayout = new RVRelativeLayout(views, R.id.battery_layout);
        batteryImage = new RVImageView(views, R.id.battery_img);
        batteryPercentText = new RVTextView(views, R.id.battery_num_tv);
        chargingView = new RVImageView(views, R.id.charge_img);
        emojiView = new RVImageView(views, R.id.emoji_img);
    }
}
