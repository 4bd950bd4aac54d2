/*
 * Holds one remote-view wrapper per view of the weather layout, each created once in the
 * constructor from the shared context and a fixed resource id. The constructor only pairs each
 * wrapper with its id and sets no content.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The views of weather style 2 (appwidget_weather_style_2): the time area on the left, the weather
 * in the middle, the details (UV, wind, humidity, air) on the right and the temperature points
 * below.
 */
public final class WeatherStyle2Views {
    /**
     * Holds the context passed in; every wrapper below was built from this same context.
     */
    public final RemoteContext remoteViews;
    public final RVRelativeLayout root;
    public final RVLinearLayout llBg;
    public final RVLinearLayout llLeft;
    public final RVLinearLayout llMiddle;
    public final RVLinearLayout llRight;
    public final RVLinearLayout llPoints;
    public final RVTextView tvTemp;
    public final RVTextView tvDate;
    public final RVTextView tvLunar;
    public final RVTextView tvCity;
    public final RVImageView ivWeatherIcon;
    public final RVTextView tvUpdate;
    public final RVTextView tvLow;
    public final RVTextView tvHigh;
    public final RVImageView ivUv;
    public final RVTextView tvUv;
    public final RVImageView ivWind;
    public final RVTextView tvWind;
    public final RVImageView ivHumidity;
    public final RVTextView tvHumidity;
    public final RVImageView ivAir;
    public final RVTextView tvAir;

    /**
     * Builds all 22 view wrappers at once from the one context.
     */
    public WeatherStyle2Views(RemoteContext context) {
        remoteViews = context;
        // The root and five containers (bg, time area, weather area, per area and point layouts),
        // addressed by these ids.
        root = new RVRelativeLayout(context, R.id.parent_layout);
        llBg = new RVLinearLayout(context, R.id.bg_layout);
        llLeft = new RVLinearLayout(context, R.id.time_area_layout);
        llMiddle = new RVLinearLayout(context, R.id.weather_area_layout);
        llRight = new RVLinearLayout(context, R.id.per_area_layout);
        llPoints = new RVLinearLayout(context, R.id.point_layout);
        // Field names do not always follow the ids: tvTemp addresses cur_time_tv, tvLunar
        // cur_year_tv and tvCity cur_wea_tv, so match fields to the layout by id.
        tvTemp = new RVTextView(context, R.id.cur_time_tv);
        tvDate = new RVTextView(context, R.id.cur_date_tv);
        tvLunar = new RVTextView(context, R.id.cur_year_tv);
        tvCity = new RVTextView(context, R.id.cur_wea_tv);
        ivWeatherIcon = new RVImageView(context, R.id.weather_icon_img);
        tvUpdate = new RVTextView(context, R.id.update_time_tv);
        tvLow = new RVTextView(context, R.id.low_tem_tv);
        tvHigh = new RVTextView(context, R.id.high_tem_tv);
        // The four details come in image and text pairs, a bg image with a flag text each: uv,
        // wind, hum and air.
        ivUv = new RVImageView(context, R.id.uv_bg_img);
        tvUv = new RVTextView(context, R.id.uv_flag_tv);
        ivWind = new RVImageView(context, R.id.wind_bg_img);
        tvWind = new RVTextView(context, R.id.wind_flag_tv);
        ivHumidity = new RVImageView(context, R.id.hum_bg_img);
        tvHumidity = new RVTextView(context, R.id.hum_flag_tv);
        ivAir = new RVImageView(context, R.id.air_bg_img);
        tvAir = new RVTextView(context, R.id.air_flag_tv);
    }
}
