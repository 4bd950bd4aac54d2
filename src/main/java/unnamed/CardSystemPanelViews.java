package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVProgressBar;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

/**
 * The views of the first system panel (appwidget_system_panel_card): battery, storage, device,
 * brand, marquee text, time and date, and the row of switches that open system settings.
 */
public final class CardSystemPanelViews {
    public final RemoteContext remoteViews;
    public final RVRelativeLayout root;
    public final RVFrameLayout container;
    public final RVLinearLayout batteryLayout;
    public final RVImageView batteryBg;
    public final RVImageView batteryImage;
    public final RVTextView batteryPercent;
    public final RVTextView percentSymbol;
    public final RVImageView chargeIcon;
    public final RVLinearLayout storageLayout;
    public final RVImageView storageIcon;
    public final RVTextView storageText;
    public final RVTextView storageUnit;
    public final RVProgressBar storageProgress;
    public final RVImageView deviceIcon;
    public final RVTextView deviceName;
    public final RVRelativeLayout brandBackground;
    public final RVImageView brandIcon;
    public final RVTextView brandText;
    public final RVTextView osVersion;
    public final RVFrameLayout marqueeContainer;
    public final RVImageView timeIcon;
    public final RVTextView timeText;
    public final RVImageView dateIcon;
    public final RVTextView dateText;
    public final RVLinearLayout settingLayout;
    public final RVImageView settingIcon;
    public final RVLinearLayout networkLayout;
    public final RVImageView mobileIcon;
    public final RVLinearLayout wifiLayout;
    public final RVImageView wifiIcon;
    public final RVLinearLayout bluetoothLayout;
    public final RVImageView bluetoothIcon;
    public final RVLinearLayout gpsLayout;
    public final RVImageView gpsIcon;
    public final RVLinearLayout flyLayout;
    public final RVImageView airplaneIcon;
    public final RVImageView flyIcon;

    public CardSystemPanelViews(RemoteContext views) {
        remoteViews = views;
        root = new RVRelativeLayout(views, R.id.parent_layout);
        container = new RVFrameLayout(views, R.id.bg_layout);
        batteryLayout = new RVLinearLayout(views, R.id.battery_layout);
        batteryBg = new RVImageView(views, R.id.battery_bg_img);
        batteryImage = new RVImageView(views, R.id.battery_img);
        batteryPercent = new RVTextView(views, R.id.battery_num_tv);
        percentSymbol = new RVTextView(views, R.id.battery_tail_tv);
        chargeIcon = new RVImageView(views, R.id.charge_img);
        storageLayout = new RVLinearLayout(views, R.id.storage_layout);
        storageIcon = new RVImageView(views, R.id.storage_bg_img);
        storageText = new RVTextView(views, R.id.storage_tv);
        storageUnit = new RVTextView(views, R.id.storage_tail_tv);
        storageProgress = new RVProgressBar(views, R.id.storage_progress);
        deviceIcon = new RVImageView(views, R.id.device_bg_img);
        deviceName = new RVTextView(views, R.id.device_tv);
        brandBackground = new RVRelativeLayout(views, R.id.brand_layout);
        brandIcon = new RVImageView(views, R.id.brand_img);
        brandText = new RVTextView(views, R.id.brand_tv);
        osVersion = new RVTextView(views, R.id.android_version_tv);
        marqueeContainer = new RVFrameLayout(views, R.id.marquee_layout);
        timeIcon = new RVImageView(views, R.id.time_bg_img);
        timeText = new RVTextView(views, R.id.time_tv);
        dateIcon = new RVImageView(views, R.id.date_bg_img);
        dateText = new RVTextView(views, R.id.date_tv);
        settingLayout = new RVLinearLayout(views, R.id.setting_layout);
        settingIcon = new RVImageView(views, R.id.setting_img);
        networkLayout = new RVLinearLayout(views, R.id.network_layout);
        mobileIcon = new RVImageView(views, R.id.network_img);
        wifiLayout = new RVLinearLayout(views, R.id.wifi_layout);
        wifiIcon = new RVImageView(views, R.id.wifi_img);
        bluetoothLayout = new RVLinearLayout(views, R.id.bluetooth_layout);
        bluetoothIcon = new RVImageView(views, R.id.bluetooth_img);
        gpsLayout = new RVLinearLayout(views, R.id.gps_layout);
        gpsIcon = new RVImageView(views, R.id.gps_img);
        flyLayout = new RVLinearLayout(views, R.id.fly_layout);
        airplaneIcon = new RVImageView(views, R.id.fly_img);
        flyIcon = new RVImageView(views, R.id.fly_bg_img);
    }
}
