/*
 * Creates the view handles for a layout whose ids name an air conditioner: a square image, a
 * background, six screen images, temperature and status images, two wind images, and a top frame.
 * Each handle is bound to the given RemoteContext and a resource id, and is exposed as a public
 * final field. The constructor walks one chain of views in a fixed order. Each helper call gets
 * the preceding view with its id plus the next id, and returns the next view. A local map gathers
 * id-to-view entries during construction, and getContext returns the stored context.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;

import java.util.HashMap;

public final class AirConditionLayout implements ContextHolder {

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView squareImage;

    /**
     * The RemoteContext that every view below is built with; getContext hands back this same
     * instance.
     */
    public final RemoteContext context;
    public final RVRelativeLayout bgLayout;
    public final RVImageView airConditionImg;
    public final RVImageView airConditionScreen1;
    public final RVImageView airConditionScreen2;
    public final RVImageView airConditionScreen3;
    public final RVImageView airConditionScreen4;
    public final RVImageView airConditionScreen5;
    public final RVImageView airConditionScreen6;
    public final RVLinearLayout tempLayout;
    public final RVImageView tempHeadImg;
    public final RVImageView tempTailImg;
    public final RVImageView statusImg;
    public final RVImageView airConditionWind1;
    public final RVImageView airConditionWindImg;
    public final RVFrameLayout wgtTopLayout;

    public AirConditionLayout(RemoteContext remoteContext) {
        this.context = remoteContext;

        // Local id-to-view map used only while the constructor runs; the helper calls receive it,
        // and the lines that call put on it add entries directly.
        HashMap map = new HashMap<>();
        // The head of the chain is created directly, then passed with its own id to the first
        // helper rather than put into the map by hand.
        parentLayout = new RVRelativeLayout(remoteContext, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, remoteContext, R.id.wgt_view_layout);
        squareImage = DialogClickRouter.registerImageView(map, R.id.wgt_view_layout, wgtViewLayout, remoteContext, R.id.square);
        // squareImage is put by hand because the next view, bgView, is made with new rather than
        // by a helper that would receive squareImage.
        map.put(R.id.square, squareImage);
        // bgView starts a fresh link that does not come from squareImage; it is handed to the next
        // helper instead of being put by hand.
        RVRelativeLayout bgView = new RVRelativeLayout(remoteContext, R.id.bg_layout);
        bgLayout = bgView;
        RVImageView airConditionView = DialogClickRouter.registerImageView(map, R.id.bg_layout, bgView, remoteContext, R.id.air_condition_img);
        airConditionImg = airConditionView;
        // The six screen images chain in strict order, each call taking the previous screen and
        // its id; swapping lines would pair an id with the wrong view.
        RVImageView screen1 = ViewMapper.putImageViewByView(map, R.id.air_condition_img, airConditionView, remoteContext, R.id.air_condition_screen_1);
        airConditionScreen1 = screen1;
        RVImageView screen2 = ViewMapper.putImageViewByView(map, R.id.air_condition_screen_1, screen1, remoteContext, R.id.air_condition_screen_2);
        airConditionScreen2 = screen2;
        RVImageView screen3 = ViewMapper.putImageViewByView(map, R.id.air_condition_screen_2, screen2, remoteContext, R.id.air_condition_screen_3);
        airConditionScreen3 = screen3;
        RVImageView screen4 = ViewMapper.putImageViewByView(map, R.id.air_condition_screen_3, screen3, remoteContext, R.id.air_condition_screen_4);
        airConditionScreen4 = screen4;
        RVImageView screen5 = ViewMapper.putImageViewByView(map, R.id.air_condition_screen_4, screen4, remoteContext, R.id.air_condition_screen_5);
        airConditionScreen5 = screen5;
        RVImageView screen6 = ViewMapper.putImageViewByView(map, R.id.air_condition_screen_5, screen5, remoteContext, R.id.air_condition_screen_6);
        airConditionScreen6 = screen6;
        RVLinearLayout tempView = DialogClickRouter.registerImageLinearLayout(map, R.id.air_condition_screen_6, screen6, remoteContext, R.id.temp_layout);
        tempLayout = tempView;
        // The preceding view here is the linear layout tempView, so the image helper that takes a
        // layout is used instead of the one that takes a view.
        RVImageView tempHead = ViewMapper.putImageViewByLayout(map, R.id.temp_layout, tempView, remoteContext, R.id.temp_head_img);
        tempHeadImg = tempHead;
        RVImageView tempTail = ViewMapper.putImageViewByView(map, R.id.temp_head_img, tempHead, remoteContext, R.id.temp_tail_img);
        tempTailImg = tempTail;
        RVImageView statusView = ViewMapper.putImageViewByView(map, R.id.temp_tail_img, tempTail, remoteContext, R.id.status_img);
        statusImg = statusView;
        RVImageView wind1 = ViewMapper.putImageViewByView(map, R.id.status_img, statusView, remoteContext, R.id.air_condition_wind_1);
        airConditionWind1 = wind1;
        RVImageView windImage = ViewMapper.putImageViewByView(map, R.id.air_condition_wind_1, wind1, remoteContext, R.id.air_condition_wind_img);
        airConditionWindImg = windImage;
        // The wind image is the last view passed to a helper; the frame it returns is put by hand
        // on the next line because no further call receives it.
        RVFrameLayout topLayout = ViewMapper.putFrameLayoutByView(map, R.id.air_condition_wind_img, windImage, remoteContext, R.id.wgt_top_layout);
        wgtTopLayout = topLayout;
        map.put(R.id.wgt_top_layout, topLayout);
    }

    @Override
    public final RemoteContext getContext() {
        return this.context;
    }
}
