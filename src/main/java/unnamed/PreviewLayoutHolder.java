/*
 * Builds a three-view remote layout whose root and last view depend on layoutType. A value of 1
 * gives a frame root, an image and a bottom frame; any other value gives a linear cell root, an
 * app icon image and an app name text. topLayout and bottomLayout are typed RVView so that either
 * branch can store its own type, and the chained ViewMapper calls cast them back.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class PreviewLayoutHolder implements ContextHolder {
    public final int layoutType;

    public final RemoteContext context;

    /**
     * Frame layout with id top_layout when layoutType is 1, otherwise a linear layout with id
     * cell_parent_layout.
     */
    public final RVView topLayout;
    public final RVImageView previewImage;
    /**
     * A frame layout in branch 1 but the app name text view in the default branch.
     */
    public final RVView bottomLayout;

    public PreviewLayoutHolder(RemoteContext context, int layoutType) {
        this.layoutType = layoutType;

        switch (layoutType) {
            case 1: {
                HashMap<Integer, RVView> viewMap;
                viewMap = new HashMap<>();
                this.context = context;

                this.topLayout = new RVFrameLayout(context, R.id.top_layout);
                this.previewImage = ViewMapper.putAndCreateImageView(viewMap, R.id.top_layout, (RVFrameLayout)this.topLayout, context, R.id.img);
                this.bottomLayout = ViewMapper.putFrameLayoutByView(viewMap, R.id.img, this.previewImage, context, R.id.bottom_layout);
                viewMap.put(R.id.bottom_layout, (RVFrameLayout)this.bottomLayout);
                break;
            }
            default: {
                HashMap<Integer, RVView> viewMap;
                viewMap = new HashMap<>();
                this.context = context;

                this.topLayout = new RVLinearLayout(context, R.id.cell_parent_layout);
                this.previewImage = ViewMapper.putImageViewByLayout(viewMap, R.id.cell_parent_layout, (RVLinearLayout)this.topLayout, context, R.id.app_icon_img);
                this.bottomLayout = ViewMapper.putAndCreateTextView(viewMap, R.id.app_icon_img, this.previewImage, context, R.id.app_name_tv);
                // The cast matches the text view stored by the line above.
                viewMap.put(R.id.app_name_tv, (RVTextView)this.bottomLayout);
                break;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        // Both cases return the same field, so layoutType does not affect the result.
        switch (layoutType) {
            case 0: {
                return context;
            }
            default: return context;
        }
    }
}
