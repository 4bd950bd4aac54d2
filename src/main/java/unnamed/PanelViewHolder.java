/*
 * Wraps each view of the panel layout in a remote-view handle bound to one RemoteContext, so
 * widget code sets properties through these fields rather than by view id. Every field is made
 * once in the constructor and never reassigned.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The views of the second system panel (appwidget_system_panel_2): battery, storage and maker
 * cells in a square or filling frame, and the time cell.
 */
public final class PanelViewHolder {
    /**
     * The remote views every handle writes to; the constructor passes this same instance to each
     * wrapper.
     */
    public final RemoteContext remoteViews;
    public final RVRelativeLayout relativeLayout;
    /**
     * rootContainer wraps bg_layout, the frame; the outermost layout is relativeLayout.
     */
    public final RVFrameLayout rootContainer;
    /**
     * gravityView wraps wgt_view_layout.
     */
    public final RVLinearLayout gravityView;
    public final RVImageView squareView;
    public final RVLinearLayout batteryView;
    public final RVProgressBar batteryProgress;
    public final RVImageView batteryImage;
    /**
     * warningView wraps charge_img, the charging image.
     */
    public final RVImageView warningView;
    public final RVTextView percentText;
    /**
     * percentSymbolText wraps battery_tail_tv, the text after the battery number.
     */
    public final RVTextView percentSymbolText;
    public final RVLinearLayout storageView;
    public final RVProgressBar storageProgress;
    public final RVImageView storageImage;
    public final RVTextView storageText;
    /**
     * storageUnitText wraps storage_tail_tv, the text after the storage figure.
     */
    public final RVTextView storageUnitText;
    /**
     * The manufacturer cell, with a background image, a label, the brand icon and the brand text.
     */
    public final RVLinearLayout mfrView;
    public final RVImageView brandImage;
    public final RVTextView brandLabelText;
    public final RVImageView brandIcon;
    public final RVTextView brandText;
    /** The time cell, a relative layout despite its name. */
    public final RVRelativeLayout linearLayout;

    public PanelViewHolder(RemoteContext views) {
        remoteViews = views;
        relativeLayout = new RVRelativeLayout(views, R.id.parent_layout);
        rootContainer = new RVFrameLayout(views, R.id.bg_layout);
        gravityView = new RVLinearLayout(views, R.id.wgt_view_layout);
        squareView = new RVImageView(views, R.id.square);
        batteryView = new RVLinearLayout(views, R.id.battery_layout);
        // Battery and storage each pair a progress bar with an image and texts that are wrapped
        // separately, so the bar level and the numbers are set apart.
        batteryProgress = new RVProgressBar(views, R.id.battery_progress);
        batteryImage = new RVImageView(views, R.id.battery_img);
        warningView = new RVImageView(views, R.id.charge_img);
        percentText = new RVTextView(views, R.id.battery_num_tv);
        percentSymbolText = new RVTextView(views, R.id.battery_tail_tv);
        storageView = new RVLinearLayout(views, R.id.storage_layout);
        storageProgress = new RVProgressBar(views, R.id.storage_progress);
        storageImage = new RVImageView(views, R.id.storage_img);
        storageText = new RVTextView(views, R.id.storage_tv);
        storageUnitText = new RVTextView(views, R.id.storage_tail_tv);
        mfrView = new RVLinearLayout(views, R.id.mfr_layout);
        brandImage = new RVImageView(views, R.id.brand_bg_img);
        brandLabelText = new RVTextView(views, R.id.brand_label_tv);
        brandIcon = new RVImageView(views, R.id.brand_img);
        brandText = new RVTextView(views, R.id.brand_tv);
        linearLayout = new RVRelativeLayout(views, R.id.time_layout);
    }
}
