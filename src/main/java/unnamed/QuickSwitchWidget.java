/*
 * Builds the remote-view tree for a four-tile quick-switch panel: wifi, bluetooth, network and
 * brightness. Each tile has a background image, a click layout, an icon and a title. The
 * constructor runs one long ViewMapper chain in which every call receives the view and id made by
 * the call before it. Each tile's title therefore feeds the next tile's background, and the
 * brightness title feeds the top frame. All views share one RemoteContext, returned by getHost and
 * by getContext.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class QuickSwitchWidget implements ContextHolder {
    public final RemoteContext host;
    public final RVRelativeLayout rootLayout;
    public final RVRelativeLayout wgtViewLayout;
    /**
     * Registered from the widget layout and used as the input for creating bgLayout.
     */
    public final RVImageView squareImage;
    /**
     * Parent step for the first tile: the wifi background image is created from this frame.
     */
    public final RVFrameLayout bgLayout;
    public final RVImageView wifiBgImage;
    /**
     * The per-tile click layout comes from that tile's background image, so tapping targets sit
     * inside each tile.
     */
    public final RVLinearLayout wifiClickLayout;
    public final RVImageView wifiIcon;
    public final RVTextView wifiTitle;
    public final RVImageView bluetoothBgImage;
    public final RVLinearLayout bluetoothClickLayout;
    public final RVImageView bluetoothIcon;
    public final RVTextView bluetoothTitle;
    public final RVImageView netBgImage;
    public final RVLinearLayout netClickLayout;
    public final RVImageView netIcon;
    public final RVTextView netTitle;
    public final RVImageView brightnessBgImage;
    public final RVLinearLayout brightnessClickLayout;
    public final RVImageView brightnessIcon;
    public final RVTextView brightnessTitle;
    public final RVFrameLayout topLayout;

    /**
     * The order of the calls below is fixed by the chain. Moving a tile means changing the
     * previous-view and previous-id arguments of the call after it as well.
     */
    public QuickSwitchWidget(RemoteContext host) {
        HashMap children = new HashMap<>();
        this.host = host;
        rootLayout = new RVRelativeLayout(host, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(children, R.id.parent_layout, rootLayout, host, R.id.wgt_view_layout);
        squareImage = ViewMapper.registerImageView(children, R.id.wgt_view_layout, wgtViewLayout, host, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(children, R.id.square, squareImage, host, R.id.bg_layout);
        // The wifi tile starts from the frame layout, while the later tiles start from the
        // preceding tile's title text view. That is why different ViewMapper helpers are used for
        // the first and later background images.
        wifiBgImage = ViewMapper.putAndCreateImageView(children, R.id.bg_layout, bgLayout, host, R.id.wifi_bg_img);
        wifiClickLayout = ViewMapper.registerImageLinearLayout(children, R.id.wifi_bg_img, wifiBgImage, host, R.id.wifi_click_layout);
        wifiIcon = ViewMapper.putImageViewByLayout(children, R.id.wifi_click_layout, wifiClickLayout, host, R.id.wifi_icon_img);
        wifiTitle = ViewMapper.putAndCreateTextView(children, R.id.wifi_icon_img, wifiIcon, host, R.id.wifi_title_tv);
        // Bluetooth follows wifi: the chain passes the wifi title and its id into the bluetooth
        // background image step.
        bluetoothBgImage = ViewMapper.putAndCreateImageViewByKey(children, R.id.wifi_title_tv, wifiTitle, host, R.id.bluetooth_bg_img);
        bluetoothClickLayout = ViewMapper.registerImageLinearLayout(children, R.id.bluetooth_bg_img, bluetoothBgImage, host, R.id.bluetooth_click_layout);
        bluetoothIcon = ViewMapper.putImageViewByLayout(children, R.id.bluetooth_click_layout, bluetoothClickLayout, host, R.id.bluetooth_icon_img);
        bluetoothTitle = ViewMapper.putAndCreateTextView(children, R.id.bluetooth_icon_img, bluetoothIcon, host, R.id.bluetooth_title_tv);
        // The network tile continues from the bluetooth title, keeping the same four-step pattern:
        // background, click layout, icon, title.
        netBgImage = ViewMapper.putAndCreateImageViewByKey(children, R.id.bluetooth_title_tv, bluetoothTitle, host, R.id.net_bg_img);
        netClickLayout = ViewMapper.registerImageLinearLayout(children, R.id.net_bg_img, netBgImage, host, R.id.net_click_layout);
        netIcon = ViewMapper.putImageViewByLayout(children, R.id.net_click_layout, netClickLayout, host, R.id.net_icon_img);
        netTitle = ViewMapper.putAndCreateTextView(children, R.id.net_icon_img, netIcon, host, R.id.net_title_tv);
        // The brightness tile is the last of the four. Its title is the one handed to the
        // top-frame step below.
        brightnessBgImage = ViewMapper.putAndCreateImageViewByKey(children, R.id.net_title_tv, netTitle, host, R.id.brightness_bg_img);
        brightnessClickLayout = ViewMapper.registerImageLinearLayout(children, R.id.brightness_bg_img, brightnessBgImage, host, R.id.brightness_click_layout);
        brightnessIcon = ViewMapper.putImageViewByLayout(children, R.id.brightness_click_layout, brightnessClickLayout, host, R.id.brightness_icon_img);
        brightnessTitle = ViewMapper.putAndCreateTextView(children, R.id.brightness_icon_img, brightnessIcon, host, R.id.brightness_title_tv);
        // The top frame is made from a text view, unlike the image- or layout-fed top frames in
        // the other widgets, because the brightness title is the chain's last view.
        topLayout = ViewMapper.putFrameLayoutByTextView(children, R.id.brightness_title_tv, brightnessTitle, host, R.id.wgt_top_layout);
        // As the end of the chain, topLayout is passed to no further helper, so it is entered in
        // the map by its own id.
        children.put(R.id.wgt_top_layout, topLayout);
    }

    @Override
    public final RemoteContext getHost() {
        return host;
    }

    @Override
    public final RemoteContext getContext() {
        return getHost();
    }
}
