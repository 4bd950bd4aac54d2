/*
 * Wraps the views of one of two layouts, chosen by the type argument, into a shared set of
 * generically typed fields. Type 1 gives a notification entry with a post time, an icon and title
 * and content texts. Any other value gives a date widget with a text-clock day of month plus month
 * and week texts. Each branch builds its views in a ViewMapper chain, passing each call the view
 * just built and its id. The same field holds a different view depending on type, so callers must
 * check type before casting.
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

public final class NotificationOrDateView implements ContextHolder {
    public final int type;
    public final RemoteContext context;
    /**
     * rootLayout holds an RVLinearLayout when type is 1 and an RVRelativeLayout otherwise.
     */
    public RVView rootLayout;
    public final RVView contentLayout;
    public final RVImageView imageView;
    public final RVFrameLayout frameLayout;
    public final RVView imageLayout;
    public final RVTextView titleText;
    public final RVTextView timeText;
    public final RVTextView infoText;
    public final RVView iconLayout;

    /**
     * @param type    1 => notification style, otherwise date style
     */
    public NotificationOrDateView(RemoteContext context, int type) {
        this.type = type;
        // Each branch must assign every final field. The default case makes the switch cover all
        // inputs, which lets the compiler accept the final fields, so any new case must assign all
        // of them too.
        switch (type) {
            case 1: {
                HashMap viewMap = new HashMap<>();
                this.context = context;
                rootLayout = new RVLinearLayout(context, R.id.parent_layout);
                // notification_post_time_tv
                RVTextView notificationPostTimeTv = ViewMapper.putTextView(viewMap, R.id.parent_layout, (RVLinearLayout) this.rootLayout, context, R.id.notification_post_time_tv);
                // With type 1 the field names do not match the views they hold. timeText is the
                // post time, frameLayout the icon frame, imageView the line image, contentLayout
                // the round image, imageLayout the icon image, iconLayout the content layout,
                // infoText the title and titleText the content.
                this.timeText = notificationPostTimeTv;
                // notification_icon_layout
                RVFrameLayout notificationIconLayout = ViewMapper.putFrameLayoutByTextView(viewMap, R.id.notification_post_time_tv, notificationPostTimeTv, context, R.id.notification_icon_layout);
                this.frameLayout = notificationIconLayout;
                // line_img
                RVImageView lineImg = ViewMapper.putAndCreateImageView(viewMap, R.id.notification_icon_layout, notificationIconLayout, context, R.id.line_img);
                this.imageView = lineImg;
                // round_img
                RVImageView roundImg = ViewMapper.putImageViewByView(viewMap, R.id.line_img, lineImg, context, R.id.round_img);
                this.contentLayout = roundImg;
                // notification_icon_img
                RVImageView notificationIconImg = ViewMapper.putImageViewByView(viewMap, R.id.round_img, (RVImageView) contentLayout, context, R.id.notification_icon_img);
                this.imageLayout = notificationIconImg;
                // notification_content_layout
                RVLinearLayout notificationContentLayout = ViewMapper.registerImageLinearLayout(viewMap, R.id.notification_icon_img, (RVImageView) imageLayout, context, R.id.notification_content_layout);
                this.iconLayout = notificationContentLayout;
                // notification_title
                RVTextView notificationTitle = ViewMapper.putTextView(viewMap, R.id.notification_content_layout, (RVLinearLayout) iconLayout, context, R.id.notification_title);
                this.infoText = notificationTitle;
                // notification_content
                RVTextView notificationContent = ViewMapper.putTextViewByView(viewMap, R.id.notification_title, notificationTitle, context, R.id.notification_content);
                this.titleText = notificationContent;
                // The content text ends this chain, so it is put into the map directly.
                viewMap.put(R.id.notification_content, titleText);
                break;
            }
            default: {
                HashMap viewMap = new HashMap<>();
                this.context = context;
                rootLayout = new RVRelativeLayout(context, R.id.parent_layout);
                RVRelativeLayout wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(viewMap, R.id.parent_layout, (RVRelativeLayout) this.rootLayout, context, R.id.wgt_view_layout);
                // For any type other than 1, contentLayout is the widget layout, imageView the
                // square, frameLayout the background, imageLayout the date layout, titleText the
                // day-of-month RVTextClock, timeText the month, infoText the week and iconLayout
                // the top layer.
                this.contentLayout = wgtViewLayout;
                RVImageView square = ViewMapper.registerImageView(viewMap, R.id.wgt_view_layout, (RVRelativeLayout) wgtViewLayout, context, R.id.square);
                this.imageView = square;
                RVFrameLayout bgLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.square, square, context, R.id.bg_layout);
                this.frameLayout = bgLayout;
                RVRelativeLayout actionLayout = ViewMapper.putRelativeLayoutByFrame(viewMap, R.id.bg_layout, bgLayout, context, R.id.date_layout);
                this.imageLayout = actionLayout;
                // The date layout is put by hand because the day-of-month clock and the month text
                // after it are created with new, and the chain restarts at the month text.
                viewMap.put(R.id.date_layout, actionLayout);
                RVTextClock todayText = new RVTextClock(context, R.id.day_of_month);
                this.titleText = todayText;
                viewMap.put(R.id.day_of_month, todayText);
                RVTextView monthText = new RVTextView(context, R.id.month);
                this.timeText = monthText;
                RVTextView weekText = ViewMapper.putTextViewByView(viewMap, R.id.month, monthText, context, R.id.week);
                this.infoText = weekText;
                RVFrameLayout wgtTopLayout = ViewMapper.putFrameLayoutByTextView(viewMap, R.id.week, weekText, context, R.id.wgt_top_layout);
                this.iconLayout = wgtTopLayout;
                viewMap.put(R.id.wgt_top_layout, wgtTopLayout);
                break;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        switch (type) {
            case 1: {
                return context;
            }
            default: {
                return context;
            }
        }
    }
}
