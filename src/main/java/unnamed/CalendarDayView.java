/*
 * Wraps one calendar day cell as remote-view objects built on the same RemoteContext: a frame
 * layout, a background image, a day-number text and a lunar text. The constructor builds them as a
 * chain, passing each ViewMapper helper the view just built together with its resource id.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class CalendarDayView implements ContextHolder {
    public final RemoteContext context;
    public final RVFrameLayout parentLayout;
    public final RVImageView dayBgImage;
    public final RVTextView dayText;
    public final RVTextView lunarText;

    public CalendarDayView(RemoteContext context) {
        HashMap viewMap = new HashMap<>();
        this.context = context;
        parentLayout = new RVFrameLayout(context, R.id.parent_layout);
        dayBgImage = ViewMapper.putAndCreateImageView(viewMap, R.id.parent_layout, parentLayout, context, R.id.calendar_day_bg_img);
        dayText = ViewMapper.putAndCreateTextView(viewMap, R.id.calendar_day_bg_img, dayBgImage, context, R.id.calendar_day_tv);
        lunarText = ViewMapper.putTextViewByView(viewMap, R.id.calendar_day_tv, dayText, context, R.id.lunar_tv);
        // The lunar text ends the chain, so no later helper receives it, and it is put into the
        // map here instead.
        viewMap.put(R.id.lunar_tv, lunarText);

    }

    @Override
    public final RemoteContext getContext() {
        return context;
    }
}
