/*
 * Creates a widget's view handles in one of two arrangements, chosen by the int passed to the
 * constructor. Variant 1 builds a date-and-weather chain: a text clock, a weather icon, and
 * weather and summary texts. Every other value builds an analog-clock chain: a square image, four
 * padding images, an analog clock and a text clock. Both builds fill the same public fields, which
 * are typed broadly enough to hold either set, so what a field holds depends on variant. Helper
 * calls chain each view to the next through a local id-to-view map, and getContext returns the
 * stored context for every variant.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVAnalogClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ClockWeatherLayout2 implements ContextHolder {
    /**
     * Selects the constructor branch: only 1 gives the date-and-weather build, and 0, 2 or any
     * other value gives the analog-clock build.
     */
    public final int variant;

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVFrameLayout bgLayout;
    /**
     * This and the other RVView fields hold different kinds of view per variant; for example,
     * dateAreaLayout is the date_area_layout linear layout when variant is 1 but the img_padding_1
     * image otherwise.
     */
    public final RVView dateAreaLayout;
    public final RVTextClock dateTimeTv;
    public final RVView weatherAreaLayout;
    public final RVImageView iconImage;
    public final RVView weatherTv;
    public final RVView marqueeSummaryTv;
    public final RVView summaryTv;
    public final RVFrameLayout wgtTopLayout;
    public final RemoteContext context;

    public ClockWeatherLayout2(RemoteContext remoteContext, int i) {
        this.variant = i;
        // Example: a variant of 0 matches no case and runs default, so the analog-clock views are
        // built.
        switch (i) {
            case 1: {
                // Date and weather layout
                HashMap map = new HashMap<>();
                // context and every other final field are set inside each branch, because Java
                // requires each final field to be assigned once on every path through the
                // constructor.
                this.context = remoteContext;
                parentLayout = new RVRelativeLayout(remoteContext, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, remoteContext, R.id.wgt_view_layout);
                bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.wgt_view_layout, wgtViewLayout, remoteContext, R.id.bg_layout);
                dateAreaLayout = ViewMapper.putLinearLayout(map, R.id.bg_layout, bgLayout, remoteContext, R.id.date_area_layout);
                // dateAreaLayout is put by hand because the text clock that follows is made with
                // new, not by a helper that receives dateAreaLayout.
                map.put(R.id.date_area_layout, dateAreaLayout);
                RVTextClock textClock = new RVTextClock(remoteContext, R.id.date_time_tv);
                dateTimeTv = textClock;
                map.put(R.id.date_time_tv, textClock);
                // The weather area is made directly, starting a new link after the text clock, and
                // is then handed to the icon helper.
                RVLinearLayout weatherArea = new RVLinearLayout(remoteContext, R.id.weather_area_layout);
                weatherAreaLayout = weatherArea;
                // In this branch iconImage is the weather_icon_img image; in the other branch it
                // holds the square image.
                iconImage = ViewMapper.registerImageView(map, R.id.weather_area_layout, weatherArea, remoteContext, R.id.weather_icon_img);

                RVTextView weatherText = ViewMapper.putTextViewByView(map, R.id.weather_icon_img, iconImage, remoteContext, R.id.weather_tv);
                weatherTv = weatherText;

                RVTextView marqueeSummaryText = ViewMapper.putTextViewByView(map, R.id.weather_tv, weatherText, remoteContext, R.id.marquee_summary_tv);
                marqueeSummaryTv = marqueeSummaryText;

                RVTextView summaryText = ViewMapper.putTextViewByView(map, R.id.marquee_summary_tv, marqueeSummaryText, remoteContext, R.id.summary_tv);
                summaryTv = summaryText;
                RVFrameLayout topLayout = ViewMapper.putFrameLayoutByView(map, R.id.summary_tv, summaryText, remoteContext, R.id.wgt_top_layout);
                wgtTopLayout = topLayout;
                map.put(R.id.wgt_top_layout, topLayout);
                return;
            }
            default: {
                // Analog clock layout
                HashMap map = new HashMap<>();
                this.context = remoteContext;
                parentLayout = new RVRelativeLayout(remoteContext, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, remoteContext, R.id.wgt_view_layout);
                // The square image goes into iconImage here and is passed on, so the bg_layout
                // frame hangs off it.
                RVImageView squareImage = ViewMapper.registerImageView(map, R.id.wgt_view_layout, wgtViewLayout, remoteContext, R.id.square);

                iconImage = squareImage;

                RVFrameLayout bgFrame = ViewMapper.putFrameLayoutByView(map, R.id.square, iconImage, remoteContext, R.id.bg_layout);
                bgLayout = bgFrame;

                // The four padding images chain in order and land in dateAreaLayout,
                // weatherAreaLayout, weatherTv and marqueeSummaryTv, so callers reading those
                // fields in this variant get images, not text or area views.
                RVImageView padding1 = ViewMapper.registerImageView(map, R.id.bg_layout, bgFrame, remoteContext, R.id.img_padding_1);

                dateAreaLayout = padding1;

                RVImageView padding2 = ViewMapper.registerImageView(map, R.id.img_padding_1, padding1, remoteContext, R.id.img_padding_2);

                weatherAreaLayout = padding2;

                RVImageView padding3 = ViewMapper.registerImageView(map, R.id.img_padding_2, padding2, remoteContext, R.id.img_padding_3);

                weatherTv = padding3;

                RVImageView padding4 = ViewMapper.registerImageView(map, R.id.img_padding_3, padding3, remoteContext, R.id.img_padding_4);

                marqueeSummaryTv = padding4;

                // padding4 is put by hand because no helper receives it; the analog clock after it
                // is created with new.
                map.put(R.id.img_padding_4, padding4);

                // summaryTv holds the analog clock, and the hm_tc text clock below goes into
                // dateTimeTv.
                RVAnalogClock analogClock = new RVAnalogClock(remoteContext, R.id.analog_clock);

                summaryTv = analogClock;

                map.put(R.id.analog_clock, analogClock);

                RVTextClock textClock = new RVTextClock(remoteContext, R.id.hm_tc);

                dateTimeTv = textClock;

                map.put(R.id.hm_tc, textClock);

                // wgtTopLayout is created directly here, while branch 1 gets it from a helper
                // chained to the summary text.
                RVFrameLayout topLayout = new RVFrameLayout(remoteContext, R.id.wgt_top_layout);

                wgtTopLayout = topLayout;

                map.put(R.id.wgt_top_layout, topLayout);
                return;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        // Both cases return the same field, so the result never depends on variant.
        switch (variant) {
            case 0:
                return context;
            default:
                return context;
        }
    }
}
