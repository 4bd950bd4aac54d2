/*
 * Chooses one of two construction paths in the constructor and stores the views in shared slot
 * fields, most typed as general RVView. Only layoutType 1 takes the weather path; any other value,
 * for example 0 or 2, takes the music path. Each path runs its own chain: parentLayout is made
 * directly, then ViewMapper calls take the local id-keyed map, the previous view's id and object,
 * the context and the next id, returning the next view. A slot's concrete type depends on
 * layoutType, so code reading a slot has to check it before casting.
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

/**
 * layoutType 为 1 时构建天气时钟布局，其余为音乐布局；槽位字段随布局承载不同视图。
 */
public final class WeatherClockLayout implements ContextHolder {
    /**
     * Kept so the chosen path can be read after construction; the constructor switches on it and
     * so does getContext.
     */
    public final int layoutType;
    public final RemoteContext widgetContext;
    /**
     * parent layout
     */
    public final RVRelativeLayout parentLayout;

    /**
     * wgt_view_layout
     */
    public final RVRelativeLayout wgtViewLayout;

    /**
     * Frame with id bg_layout in both paths; built from wgtViewLayout for type 1 and from the
     * square image otherwise.
     */
    public final RVFrameLayout bgLayout;

    /**
     * 天气：时间；音乐：图标和标题布局
     */
    public final RVView firstSlot;

    /**
     * 天气：天气区域布局；音乐：应用图标
     */
    public final RVView secondSlot;

    /**
     * 天气：天气；音乐：歌名
     */
    public final RVTextView thirdSlot;

    /**
     * 天气：时间区域布局；音乐：按钮布局
     */
    public final RVLinearLayout subLayout;

    /**
     * 天气：湿度；音乐：上一曲
     */
    public final RVView fourthSlot;

    /**
     * 天气：湿度图片；音乐：box
     */
    public final RVImageView midImage;

    /**
     * 天气：uv；音乐：播放按钮
     */
    public final RVView fifthSlot;

    /**
     * 天气：uv图片；音乐：专辑画面
     */
    public final RVImageView upperImage;

    /**
     * 天气：未来天气；音乐：下一曲
     */
    public final RVView sixthSlot;

    /**
     * wgt_top_layout
     */
    public final RVFrameLayout wgtTopLayout;

    public WeatherClockLayout(final RemoteContext context, final int layoutType) {
        this.layoutType = layoutType;
        // Every final field must be assigned exactly once on every path, so both cases set all of
        // them, including widgetContext. The default case is what lets the compiler see that.
        switch (this.layoutType) {
            case 1: {
                HashMap<Integer, Object> container = new HashMap<>();

                widgetContext = context;
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(container, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                bgLayout = ViewMapper.putFrameLayoutFromRelative(container, R.id.wgt_view_layout, wgtViewLayout, context, R.id.bg_layout);
                subLayout = ViewMapper.putLinearLayout(container, R.id.bg_layout, bgLayout, context, R.id.time_area_layout);
                // subLayout is not passed to any later call, so it goes into the map here before
                // the chain restarts at the text clock.
                container.put(R.id.time_area_layout, subLayout);
                firstSlot = new RVTextClock(context, R.id.cur_time_tv);
                // The slot is typed RVView, so it is cast back to the clock type it was just
                // given. It is put by hand because no helper receives it.
                container.put(R.id.cur_time_tv, (RVTextClock) firstSlot);
                // Created directly and passed straight to the next helper, so it gets no explicit
                // put.
                thirdSlot = new RVTextView(context, R.id.cur_wea_tv);
                secondSlot = ViewMapper.registerTextLinearLayout(container, R.id.cur_wea_tv, thirdSlot, context, R.id.weather_area_layout);
                // The casts in this branch match what each slot was assigned a line earlier: a
                // linear layout for secondSlot and sixthSlot, and a text view for fourthSlot and
                // fifthSlot.
                midImage = ViewMapper.putImageViewByLayout(container, R.id.weather_area_layout, (RVLinearLayout) secondSlot, context, R.id.hum_bg_img);
                fourthSlot = ViewMapper.putAndCreateTextView(container, R.id.hum_bg_img, midImage, context, R.id.hum_flag_tv);
                upperImage = ViewMapper.putImageViewByView(container, R.id.hum_flag_tv, (RVTextView) fourthSlot, context, R.id.uv_bg_img);
                fifthSlot = ViewMapper.putAndCreateTextView(container, R.id.uv_bg_img, upperImage, context, R.id.uv_flag_tv);
                sixthSlot = ViewMapper.registerTextLinearLayout(container, R.id.uv_flag_tv, (RVTextView) fifthSlot, context, R.id.future_area_layout);
                wgtTopLayout = ViewMapper.putFrameLayoutFromLinear(container, R.id.future_area_layout, (RVLinearLayout) sixthSlot, context, R.id.wgt_top_layout);
                container.put(R.id.wgt_top_layout, wgtTopLayout);
                break;
            }
            default: {
                HashMap<Integer, Object> container = new HashMap<>();

                widgetContext = context;
                parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(container, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                // In the music path midImage holds the square image and is the first view after
                // wgtViewLayout.
                midImage = ViewMapper.registerImageView(container, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
                bgLayout = ViewMapper.putFrameLayoutByView(container, R.id.square, midImage, context, R.id.bg_layout);
                upperImage = ViewMapper.putAndCreateImageViewByKey(container, R.id.bg_layout, bgLayout, context, R.id.art_img);
                // upperImage feeds no later call, so it is put into the map here before the chain
                // restarts at app_icon_and_title_layout.
                container.put(R.id.art_img, upperImage);
                // Here firstSlot is a relative layout, not the clock used when layoutType is 1, so
                // the cast on the next line differs from the other path.
                firstSlot = new RVRelativeLayout(context, R.id.app_icon_and_title_layout);
                secondSlot = ViewMapper.registerImageView(container, R.id.app_icon_and_title_layout, (RVRelativeLayout) firstSlot, context, R.id.app_icon_img);
                thirdSlot = ViewMapper.putAndCreateTextView(container, R.id.app_icon_img, (RVImageView) secondSlot, context, R.id.music_title_tv);
                subLayout = ViewMapper.registerTextLinearLayout(container, R.id.music_title_tv, thirdSlot, context, R.id.btn_layout);
                fourthSlot = ViewMapper.putImageViewByLayout(container, R.id.btn_layout, subLayout, context, R.id.pre_btn);
                fifthSlot = ViewMapper.putImageViewByView(container, R.id.pre_btn, (RVImageView) fourthSlot, context, R.id.play_btn);
                sixthSlot = ViewMapper.putImageViewByView(container, R.id.play_btn, (RVImageView) fifthSlot, context, R.id.next_btn);
                wgtTopLayout = ViewMapper.putFrameLayoutByView(container, R.id.next_btn, (RVImageView) sixthSlot, context, R.id.wgt_top_layout);
                container.put(R.id.wgt_top_layout, wgtTopLayout);
                break;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        // Both cases return widgetContext, so the result is the same for every layoutType.
        switch (this.layoutType) {
            case 0: {
                return widgetContext;
            }
            default: {
                return widgetContext;
            }
        }
    }

}
