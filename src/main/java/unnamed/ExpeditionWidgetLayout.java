/*
 * Builds one of two remote-view sets, chosen by layoutType. A value of 1 gives a linear root with
 * a title, two remaining-time texts and two images. Any other value gives a relative root with a
 * square image and four app icon images. Several fields are typed RVView so that one field can
 * hold a text view in one branch and an image view in the other, and the chained ViewMapper calls
 * cast them back. A local map keyed by resource id collects the views.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class ExpeditionWidgetLayout implements ContextHolder {
    public final int layoutType;

    public final RemoteContext context;

    /**
     * RVLinearLayout when layoutType is 1 and RVRelativeLayout otherwise; any cast has to match
     * the branch taken.
     */
    public final RVView rootLayout;
    public final RVImageView firstIconImage;
    public final RVImageView secondIconImage;
    /**
     * Holds the title text in branch 1 but the image with id app_icon_2_img in the default branch;
     * remainedTime1 and remainedTime2 likewise hold app_icon_3_img and app_icon_4_img there.
     */
    public final RVView titleView;
    public final RVView remainedTime1;
    public final RVView remainedTime2;

    public ExpeditionWidgetLayout(RemoteContext context, int layoutType) {
        this.layoutType = layoutType;

        switch (layoutType) {
            case 1: {
                HashMap<Integer, RVView> viewMap;
                viewMap = new HashMap<>();
                this.context = context;

                this.rootLayout = new RVLinearLayout(context, R.id.parent_layout);
                // These casts succeed because this branch stored a text view in each field just
                // before.
                this.titleView = ViewMapper.putTextView(viewMap, R.id.parent_layout, (RVLinearLayout)this.rootLayout, context, R.id.title);
                this.remainedTime1 = ViewMapper.putTextViewByView(viewMap, R.id.title, (RVTextView)this.titleView, context, R.id.expedition_remained_time_1);
                this.remainedTime2 = ViewMapper.putTextViewByView(viewMap, R.id.expedition_remained_time_1, (RVTextView)this.remainedTime1, context, R.id.expedition_remained_time_2);
                this.firstIconImage = ViewMapper.putAndCreateImageViewByKey(viewMap, R.id.expedition_remained_time_2, (RVTextView)this.remainedTime2, context, R.id.expedition_img_1);
                this.secondIconImage = ViewMapper.putImageViewByView(viewMap, R.id.expedition_img_1, this.firstIconImage, context, R.id.expedition_img_2);
                viewMap.put(R.id.expedition_img_2, this.secondIconImage);
                break;
            }
            default: {
                HashMap<Integer, RVView> viewMap;
                viewMap = new HashMap<>();
                this.context = context;

                this.rootLayout = new RVRelativeLayout(context, R.id.tail_grid_parent_layout);
                // Here firstIconImage gets the square image and secondIconImage the first app
                // icon, so each icon field sits one id behind the image it is chained from.
                this.firstIconImage = ViewMapper.registerImageView(viewMap, R.id.tail_grid_parent_layout, (RVRelativeLayout)this.rootLayout, context, R.id.square);
                this.secondIconImage = ViewMapper.putImageViewByView(viewMap, R.id.square, this.firstIconImage, context, R.id.app_icon_1_img);
                this.titleView = ViewMapper.putImageViewByView(viewMap, R.id.app_icon_1_img, this.secondIconImage, context, R.id.app_icon_2_img);
                this.remainedTime1 = ViewMapper.putImageViewByView(viewMap, R.id.app_icon_2_img, (RVImageView)this.titleView, context, R.id.app_icon_3_img);
                this.remainedTime2 = ViewMapper.putImageViewByView(viewMap, R.id.app_icon_3_img, (RVImageView)this.remainedTime1, context, R.id.app_icon_4_img);
                viewMap.put(R.id.app_icon_4_img, (RVImageView)this.remainedTime2);
                break;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        // Both cases return the same field whatever layoutType is.
        switch (layoutType) {
            case 0: {
                return context;
            }
            default: return context;
        }
    }
}
