/*
 * Builds handles for a widget layout with a shaped background, an analog clock inside a relative
 * layout, a junimo image and three chained frame layouts ending in the top frame. Views made with
 * new are put into a local id map by hand. Views passed as the previous argument to a ViewMapper
 * helper are recorded by that helper. getContext returns the context given to the constructor.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class AnalogClockJunimoWidget implements ContextHolder {
    public final RemoteContext context;

    public AnalogClockJunimoWidget(RemoteContext context) {
        // Each helper registers the previous view under its id and creates the next one.
        final HashMap views = new HashMap<>();
        this.context = context;
        this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        this.wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(views, R.id.parent_layout, this.parentLayout, context, R.id.wgt_view_layout);
        this.shapeImg = ViewMapper.registerImageView(views, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.shape);
        // Put explicitly since the clock layout after it is created directly, not by a helper that
        // takes the shape image.
        views.put(R.id.shape, this.shapeImg);
        this.analogClockLayout = new RVRelativeLayout(context, R.id.analog_clock_layout);
        // Neither the clock layout nor the clock is handed to a helper, so both are put by hand.
        views.put(R.id.analog_clock_layout, this.analogClockLayout);
        this.analogClock = new RVAnalogClock(context, R.id.analog_clock);
        views.put(R.id.analog_clock, this.analogClock);
        // Created directly; the next call records it under R.id.junimo while making the top frame.
        this.junimoImg = new RVImageView(context, R.id.junimo);
        this.topLayout = ViewMapper.putFrameLayoutByView(views, R.id.junimo, this.junimoImg, context, R.id.top_layout);
        // Each frame layout is passed to the following call, so top, bottom and wgt top layouts
        // are chained in that order.
        this.bottomLayout = ViewMapper.putFrameLayoutByView(views, R.id.top_layout, this.topLayout, context, R.id.bottom_layout);
        this.wgtTopLayout = ViewMapper.putFrameLayoutByView(views, R.id.bottom_layout, this.bottomLayout, context, R.id.wgt_top_layout);
        views.put(R.id.wgt_top_layout, this.wgtTopLayout);
    }

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView shapeImg;
    public final RVRelativeLayout analogClockLayout;
    public final RVAnalogClock analogClock;
    public final RVImageView junimoImg;
    public final RVFrameLayout topLayout;
    public final RVFrameLayout bottomLayout;
    public final RVFrameLayout wgtTopLayout;

    @Override
    public final RemoteContext getContext() {
        return this.context;
    }
}
