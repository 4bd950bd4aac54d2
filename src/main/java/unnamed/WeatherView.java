/*
 * Wraps the views of one of three small layouts, picked by the type argument, into three shared
 * fields. Type 1 holds a top frame, an image and a bottom frame. Type 2 holds a date text, an
 * image and a temperature text. Any other value holds a clipboard item's status icon, content
 * frame and title. Each branch builds its views in a ViewMapper chain, and createWeatherChild
 * builds the type-2 form on the weather child layout.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WeatherView implements ContextHolder {
    public final int type;
    public final RemoteContext context;
    public final RVImageView imageView;
    /**
     * primaryView and secondaryView are typed RVView because their concrete class depends on type,
     * so callers must cast them according to the constructor's branches.
     */
    public final RVView primaryView;
    public final RVView secondaryView;

    /**
     * @param type    1 => top/bottom layout
     *                2 => weather child item
     *                otherwise => clipboard item
     */
    public WeatherView(RemoteContext context, int type) {
        this.type = type;
        // Each branch must assign context, imageView, primaryView and secondaryView. The default
        // case keeps every input covered, so the final fields are always definitely assigned.
        switch (type) {
            case 1: {
                HashMap viewMap = new HashMap<>();
                this.context = context;
                primaryView = new RVFrameLayout(context, R.id.top_layout);
                imageView = ViewMapper.putAndCreateImageView(viewMap, R.id.top_layout, (RVFrameLayout) this.primaryView, context, R.id.img);
                secondaryView = ViewMapper.putFrameLayoutByView(viewMap, R.id.img, imageView, context, R.id.bottom_layout);
                viewMap.put(R.id.bottom_layout, (RVFrameLayout) secondaryView);
                break;
            }
            case 2: {
                HashMap viewMap = new HashMap<>();
                this.context = context;
                secondaryView = new RVTextView(context, R.id.date);
                imageView = ViewMapper.putAndCreateImageViewByKey(viewMap, R.id.date, (RVTextView) secondaryView, context, R.id.img);
                primaryView = ViewMapper.putAndCreateTextView(viewMap, R.id.img, imageView, context, R.id.tem);
                viewMap.put(R.id.tem, (RVTextView) primaryView);
                break;
            }
            default: {
                HashMap viewMap = new HashMap<>();
                this.context = context;
                imageView = new RVImageView(context, R.id.clipboard_item_status_icon);
                primaryView = ViewMapper.putFrameLayoutByView(viewMap, R.id.clipboard_item_status_icon, imageView, context, R.id.clipboard_content_layout);
                secondaryView = ViewMapper.registerTextView(viewMap, R.id.clipboard_content_layout, (RVFrameLayout) primaryView, context, R.id.clipboard_item_title);
                viewMap.put(R.id.clipboard_item_title, (RVTextView) secondaryView);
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
            case 2: {
                return context;
            }
            default: {
                return context;
            }
        }
    }
    public static WeatherView createWeatherChild(WidgetResources resources) {
        RemoteContext remoteContext = new RemoteContext(resources, R.layout.appwidget_weather_style_3_child);
        // Type 2 makes secondaryView the date text, imageView the image and primaryView the
        // temperature text.
        return new WeatherView(remoteContext, 2);
    }
}
