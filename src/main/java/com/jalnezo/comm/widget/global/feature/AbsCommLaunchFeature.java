/*
 * Lets the user pick a launch action for a widget, stores it as a command string under the
 * subclass's style key, and renders a preview row for whatever command is stored. A chooser
 * dialog, launched activities whose results come back through callbacks, and small input dialogs
 * all end in notifyStyle. That call writes the command, and for named actions a display name under
 * the same key plus "_ext". onStyleChange then reads these values back and picks an icon and label
 * by the command's prefix. The picker side and the preview side share nothing but those two style
 * entries.
 */
package com.jalnezo.comm.widget.global.feature;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.AppListActivity;
import com.jalnezo.comm.widget.global.activity.PickShortcutActivity;
import com.jalnezo.comm.widget.global.activity.miniapp.MiniAppActivity;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommDialogViewLaunchTypeBinding;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLaunchBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.receiver.DeviceReceiver;
import com.jalnezo.comm.widget.global.utils.LaunchUtils;
import com.jalnezo.comm.widget.global.utils.ShortcutParser;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.ArrayUtils;
import unnamed.VipUtils;
import unnamed.GlideUrlModel;
import unnamed.Logger;
import unnamed.QuickItem;
import unnamed.WidgetStyle;

/**
 * Subclasses only supply the style key, so one class can serve several launch slots on a widget,
 * each stored under its own key.
 */
public abstract class AbsCommLaunchFeature extends AbsVBFeature<CommViewFeatureLaunchBinding> {
    /**
     * Optional heading. It is applied once in onInit, and only when non-empty, so setting it after
     * onInit has no effect.
     */
    public String title;

    /**
     * Key of the stored command string. The companion key is this value with "_ext" appended, and
     * every write to it here is derived from this method.
     */
    public abstract String getStyleKey();

    /**
     * Reads the current command from the given style. The result may be null or empty when no
     * action has been chosen.
     */
    private String getCmdString(WidgetStyle style) {
        return style.get(null, String.class, getStyleKey());
    }

    /**
     * Only wires the title and the two buttons. Rendering the stored command is left to
     * onStyleChange.
     */
    @Override
    public void onInit(final WidgetStyle style) {
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
        }
        vb.clear.setOnClickListener(this::onClearClick);
        vb.selectAction.setOnClickListener(this::onSelectActionClick);
    }

    /**
     * Checks the command's prefix in a fixed order and returns after the first match. Any command
     * matching no known prefix falls to the last branch, which treats it as an installed package's
     * name.
     */
    @Override
    public void onStyleChange(final WidgetStyle style) {
        final String cmdString = getCmdString(style);
        // An empty command, including the "" written by onClearClick, hides the whole preview row.
        if (TextUtils.isEmpty(cmdString)) {
            vb.wrapApk.setVisibility(View.GONE);
            return;
        }
        Logger.log("asd123 cmd:" + cmdString);
        // For these commands the URI authority picks the branch, and the display name comes from
        // the "_ext" entry rather than from the URI.
        if (cmdString.startsWith("cy-wxwgt")) {
            Uri uri = Uri.parse(cmdString);
            if (uri != null) {
                String schemeType = uri.getAuthority();
                // the "_ext" key holds the display name of the action
                if ("alipay-mini-app".equals(schemeType)) {
                    String keyName = getStyleKey();
                    final String miniAppName = style.get(null, String.class, keyName + "_ext");
                    vb.wrapApk.setVisibility(View.VISIBLE);
                    vb.apkIcon.setVisibility(View.VISIBLE);
                    // The icon view is shared by all branches and may still carry a tint from the
                    // custom-scheme, design-view, quick-item or unknown branch. Clearing it keeps
                    // this full-colour icon untinted.
                    vb.apkIcon.clearColorFilter();
                    vb.apkIcon.setImageResource(R.drawable.icon_ali_pay);
                    vb.apkLabel.setText(miniAppName + "（小程序）");
                    return;
                } else if ("wechat-mini-app".equals(schemeType)) {
                    String keyName = getStyleKey();
                    final String miniAppName = style.get(null, String.class, keyName + "_ext");
                    vb.wrapApk.setVisibility(View.VISIBLE);
                    vb.apkIcon.setVisibility(View.VISIBLE);
                    vb.apkIcon.clearColorFilter();
                    vb.apkIcon.setImageResource(R.drawable.icon_wx_pay);
                    vb.apkLabel.setText(miniAppName + "（小程序）");
                    return;
                } else if ("custom-scheme".equals(schemeType)) {
                    String keyName = getStyleKey();
                    final String shcemeName = style.get(null, String.class, keyName + "_ext");
                    vb.wrapApk.setVisibility(View.VISIBLE);
                    vb.apkIcon.setVisibility(View.VISIBLE);
                    vb.apkIcon.setImageResource(R.drawable.twotone_dataset_linked_24);
                    // This sets a color filter on the shared icon view. Branches that later load a
                    // full-color icon into the same view clear it first.
                    vb.apkIcon.setColorFilter(getContext().getColor(R.color.deep_purple_400));
                    vb.apkLabel.setText(shcemeName);
                    return;
                } else if ("design-view".equals(schemeType)) {
                    // Only this URI branch takes no "_ext" name, because the label is a fixed
                    // string resource.
                    vb.wrapApk.setVisibility(View.VISIBLE);
                    vb.apkIcon.setVisibility(View.VISIBLE);
                    vb.apkIcon.setImageResource(R.drawable.twotone_dataset_linked_24);
                    vb.apkIcon.setColorFilter(getContext().getColor(R.color.teal_400));
                    vb.apkLabel.setText(R.string.open_design_view);
                    return;
                }
            }
        } else if (cmdString.startsWith("quickStart://")) {
            try {
                String quickIdStr = cmdString.substring("quickStart://".length());
                int quickId = Integer.parseInt(quickIdStr);
                List<QuickItem> quickItemList = ArrayUtils.toQuickItems(new String[]{"" + quickId});
                QuickItem item = quickItemList.get(0);
                vb.wrapApk.setVisibility(View.VISIBLE);
                vb.apkIcon.setVisibility(View.VISIBLE);
                vb.apkIcon.setImageResource(item.count);
                vb.apkIcon.setColorFilter(getContext().getResources().getColor(R.color.grey_700));
                vb.apkLabel.setText(item.title);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (cmdString.startsWith("appShortcut://")) {
            try {
                String param = cmdString.substring("appShortcut://".length());
                String[] arr = param.split("/");
                String packageName = arr[0];
                String shortcutShortLabel = arr[1];
                ShortcutParser.ShortcutInfo2 shortcutInfo = ShortcutParser.findShortcut(getContext(), packageName, shortcutShortLabel);
                if (shortcutInfo == null) {
                    // When no shortcut matches, only the label changes. The icon keeps whatever it
                    // last showed.
                    vb.apkLabel.setText("(找不到快捷方式)");
                } else {
                    vb.apkLabel.setText(shortcutInfo.shortcutShortLabel);
                    vb.apkIcon.clearColorFilter();
                    // The icon is loaded by package name through GlideUrlModel, not from the
                    // shortcut's own icon.
                    Glide.with(getContext())
                            .load(new GlideUrlModel(shortcutInfo.packageName))
                            .into(vb.apkIcon);
                }
                vb.wrapApk.setVisibility(View.VISIBLE);
                vb.apkIcon.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else if (cmdString.startsWith("alipayMiniApp://")) {
            // These prefix forms show text only. The icon is hidden, so a leftover icon or tint
            // from an earlier command never shows with them.
            String keyName = getStyleKey();
            final String miniAppName = style.get(null, String.class, keyName + "_ext");
            vb.wrapApk.setVisibility(View.VISIBLE);
            vb.apkIcon.setVisibility(View.GONE);
            vb.apkLabel.setText(String.format(Locale.getDefault(), getContext().getString(R.string.alipay_mini_app_show_format), miniAppName));
            return;
        } else if (cmdString.startsWith("startWeb://")) {
            String url = cmdString.substring("startWeb://".length());
            vb.wrapApk.setVisibility(View.VISIBLE);
            vb.apkIcon.setVisibility(View.GONE);
            vb.apkLabel.setText(String.format(Locale.getDefault(), getContext().getString(R.string.start_web_show_format), url));
            return;
        } else if (cmdString.startsWith("customSchema://")) {
            String schema = cmdString.substring("customSchema://".length());
            vb.wrapApk.setVisibility(View.VISIBLE);
            vb.apkIcon.setVisibility(View.GONE);
            vb.apkLabel.setText(String.format(Locale.getDefault(), getContext().getString(R.string.start_custom_schema_format), schema));
            return;
        } else if (cmdString.startsWith("flipClock://")) {
            vb.wrapApk.setVisibility(View.VISIBLE);
            vb.apkIcon.setVisibility(View.GONE);
            vb.apkLabel.setText(R.string.open_flip_clock);
            return;
        } else if (cmdString.startsWith("lockScreen://")) {
            vb.wrapApk.setVisibility(View.VISIBLE);
            vb.apkIcon.setVisibility(View.GONE);
            vb.apkLabel.setText(R.string.quick_lock_screen);
            return;
        } else if (cmdString.startsWith("volume_up://")) {
            vb.wrapApk.setVisibility(View.VISIBLE);
            vb.apkIcon.setVisibility(View.GONE);
            vb.apkLabel.setText(R.string.volume_media_up);
            return;
        } else if (cmdString.startsWith("volume_down://")) {
            vb.wrapApk.setVisibility(View.VISIBLE);
            vb.apkIcon.setVisibility(View.GONE);
            vb.apkLabel.setText(R.string.volume_media_down);
            return;
        } else {
            // anything else is treated as a package name
            try {
                // The current drawable is used as Glide's placeholder, so the old icon stays
                // visible while the new one loads.
                vb.wrapApk.setVisibility(View.VISIBLE);
                vb.apkIcon.clearColorFilter();
                Glide.with(getContext())
                        .load(new GlideUrlModel(cmdString))
                        .placeholder(vb.apkIcon.getDrawable())
                        .into(vb.apkIcon);
                vb.apkIcon.setVisibility(View.VISIBLE);
                PackageManager packageManager = getContext().getPackageManager();
                // Throws when no such package is installed, which sends control to the catch block
                // below and its unknown-action display.
                final PackageInfo info = packageManager.getPackageInfo(cmdString, PackageManager.GET_ACTIVITIES);
                vb.apkLabel.setText(info.applicationInfo.loadLabel(packageManager).toString());
            } catch (Exception e) {
                vb.wrapApk.setVisibility(View.VISIBLE);
                vb.apkIcon.setColorFilter(getContext().getColor(R.color.blue_400));
                vb.apkIcon.setVisibility(View.VISIBLE);
                vb.apkIcon.setImageResource(R.drawable.twotone_device_unknown_24);
                vb.apkLabel.setText("未知的动作");
            }
            return;
        }
    }

    /**
     * Builds the action chooser. Most options dismiss it first, but the gated options return early
     * when isVipValid is false and leave it open.
     */
    public void onSelectActionClick(View v) {
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        // The window background is made transparent, so only the inflated layout's own background
        // is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        CommDialogViewLaunchTypeBinding selectTypeBinding = CommDialogViewLaunchTypeBinding.inflate(LayoutInflater.from(getContext()));
        selectTypeBinding.tipTv.setText(Html.fromHtml(getString(R.string.click_action_tips)));
        // The tip is HTML, and this movement method is what makes its links respond to taps.
        selectTypeBinding.tipTv.setMovementMethod(LinkMovementMethod.getInstance());
        selectTypeBinding.appList.setOnClickListener(v1 -> onAppListClick(dialog, v1));
        selectTypeBinding.miniApp.setOnClickListener(v1 -> onMiniAppClick(dialog, v1));
        selectTypeBinding.appShortcutStart.setOnClickListener(v1 -> {
            dialog.dismiss();
            Intent intent = new Intent(getContext(), PickShortcutActivity.class);
            // The shortcut picker's result goes to the same callback as the app list, so whatever
            // it returns under "pkg" is stored as the command unchanged.
            getSuperFragment().startActivityForResult(intent, this::onAppPickResult);
        });
        selectTypeBinding.startWeb.setOnClickListener(v1 -> onStartWebClick(dialog, v1));
        selectTypeBinding.openDesignUi.setOnClickListener(v1 -> onDesignViewClick(dialog, v1));
        selectTypeBinding.customSchema.setOnClickListener(v1 -> onCustomSchemeClick(dialog, v1));
        selectTypeBinding.flipClock.setOnClickListener(v1 -> onFlipClockClick(dialog, v1));
        selectTypeBinding.lockScreen.setOnClickListener(v1 -> onLockScreenClick(dialog, v1));
        selectTypeBinding.volumeUp.setOnClickListener(v1 -> onVolumeUpClick(dialog, v1));
        selectTypeBinding.volumeDown.setOnClickListener(v1 -> onVolumeDownClick(dialog, v1));
        dialog.setView(selectTypeBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    private void onAppListClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(getContext(), AppListActivity.class);
        // The host fragment routes the activity result to the given callback, so this feature
        // needs no result handling of its own.
        getSuperFragment().startActivityForResult(intent, this::onAppPickResult);
    }

    /**
     * Only a successful result with data is stored, and only the main key is written. The old
     * "_ext" value stays, which is harmless because the package-name and shortcut branches never
     * read it.
     */
    private void onAppPickResult(Integer resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String packageName = data.getStringExtra("pkg");
            notifyStyle(getStyleKey(), packageName);
        }
    }

    private void onMiniAppClick(AlertDialog dialog, View view) {
        if (!VipUtils.isVipValid(getContext())) {
            return;
        }
        dialog.dismiss();
        Intent intent = new Intent(getContext(), MiniAppActivity.class);
        getSuperFragment().startActivityForResult(intent, this::onMiniAppResult);
    }

    /**
     * Both keys go into one map and one notifyStyle call, so the command and its display name are
     * stored together. A "_type" other than the two handled values stores nothing.
     */
    public void onMiniAppResult(Integer resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String miniAppType = data.getStringExtra("_type");
            Logger.log("type=" + miniAppType);
            if ("wechat_mini_app".equals(miniAppType)) {
                String miniAppName = data.getStringExtra("_wechat_mini_app_name");
                String mainUserName = data.getStringExtra("_wechat_mini_user_name");
                String path = data.getStringExtra("_wechat_mini_page");
                Map<String, String> styleModel = new HashMap<>();

                // The URI built here is the command that onStyleChange later parses by authority.
                Uri uri = LaunchUtils.wrapWechatMiniAppScheme(mainUserName, path);
                styleModel.put(getStyleKey(), uri.toString());
                styleModel.put(getStyleKey() + "_ext", miniAppName);
                notifyStyle(styleModel);
            } else if ("alipay_mini_app".equals(miniAppType)) {
                String appId = data.getStringExtra("_alipay_mini_app_id");
                String appPath = data.getStringExtra("_alipay_mini_app_page");
                String appName = data.getStringExtra("_alipay_mini_app_name");

                Map<String, String> styleModel = new HashMap<>();

                Uri uri = LaunchUtils.wrapAlipayMiniAppScheme(appId, appPath);
                styleModel.put(getStyleKey(), uri.toString());
                styleModel.put(getStyleKey() + "_ext", appName);
                notifyStyle(styleModel);
            }
        }
    }

    private void onStartWebClick(AlertDialog dialog, View view) {
        if (!VipUtils.isVipValid(getContext())) {
            return;
        }
        dialog.dismiss();
        showInputUrlDialog();
    }

    /**
     * Needs no extra input, because the command is built from the host fragment's widget serial id
     * and system widget id.
     */
    private void onDesignViewClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        Uri uri = LaunchUtils.designViewScheme(getSuperFragment().widgetSerialId, getSuperFragment().systemWidgetId);
        notifyStyle(getStyleKey(), uri.toString());
    }

    private void onCustomSchemeClick(AlertDialog dialog, View view) {
        if (!VipUtils.isVipValid(getContext())) {
            return;
        }
        dialog.dismiss();
        Intent intent = new Intent(getContext(), CustomSchemeActivity.class);
        getSuperFragment().startActivityForResult(intent, this::onCustomSchemeResult);
    }

    /**
     * "_type" is only logged here. The scheme name stored under "_ext" is what the preview row
     * shows as its label.
     */
    private void onCustomSchemeResult(Integer resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String schemeType = data.getStringExtra("_type");
            Logger.log("type=" + schemeType);
            String shcemeName = data.getStringExtra("_custom_scheme_name");
            String scheme = data.getStringExtra("_custom_scheme");
            Map<String, String> styleModel = new HashMap<>();

            Uri uri = LaunchUtils.wrapCustomScheme(scheme);
            styleModel.put(getStyleKey(), uri.toString());
            styleModel.put(getStyleKey() + "_ext", shcemeName);
            notifyStyle(styleModel);
        }
    }

    public void onFlipClockClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        notifyStyle(getStyleKey(), "flipClock://");
    }

    /**
     * Storing the lock command requires this app's device-admin receiver to be active. Otherwise
     * nothing is stored, and the user is sent to the tips dialog instead.
     */
    public void onLockScreenClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        DevicePolicyManager dpm = (DevicePolicyManager) AppContextHolder.getContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
        boolean admin = dpm.isAdminActive(new ComponentName(AppContextHolder.getContext(), DeviceReceiver.class));
        if (!admin) {
            showActiveDeviceTipsDialog();
        } else {
            notifyStyle(getStyleKey(), "lockScreen://now");
        }
    }

    public void onVolumeUpClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        notifyStyle(getStyleKey(), "volume_up://adjust");
    }

    public void onVolumeDownClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        notifyStyle(getStyleKey(), "volume_down://adjust");
    }

    /**
     * Blanks both keys in one update, and onStyleChange then hides the preview row because the
     * command is empty.
     */
    public void onClearClick(View v) {
        Map<String, String> styleModel = new HashMap<>();
        styleModel.put(getStyleKey(), "");
        styleModel.put(getStyleKey() + "_ext", "");
        notifyStyle(styleModel);
    }

    /**
     * Its secondary button leads to the system's device-admin settings. Dismissing it leaves the
     * stored action unchanged.
     */
    private void showActiveDeviceTipsDialog() {
        CommAlertDialog alertDialog = new CommAlertDialog(getContext(), false);
        alertDialog.setTitle(R.string.tips);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setMessage(R.string.device_manager_detail);
        alertDialog.setSecondlyBtn(R.string.go_activate, this::onOpenDeviceAdminSettingsClick);
        alertDialog.getMsgTextView().setGravity(Gravity.START);
        alertDialog.show();
    }

    private void onOpenDeviceAdminSettingsClick(CommAlertDialog dialog, View view) {
        dialog.dismiss();
        // getContext() must be an Activity here, or this cast throws.
        Activity context = (Activity) getContext();
        // Opens a specific Settings component by name. On a device without that component,
        // startActivity throws.
        ComponentName componetName = new ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings");
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(componetName);
        context.startActivity(intent);
    }

    private void showInputUrlDialog() {
        String cmdString = getCmdString(getStyle());
        String startWebUrl = null;
        if (!TextUtils.isEmpty(cmdString) && cmdString.startsWith("startWeb://")) {
            startWebUrl = cmdString.substring("startWeb://".length());
        }
        final CommAlertDialog inputDialog = new CommAlertDialog(getContext(), false);
        inputDialog.setTitleText("输入网址");
        // Cancelling by back or by an outside touch is disabled, so only the two buttons close
        // this dialog.
        inputDialog.setCancelable(false);
        inputDialog.setCanceledOnTouchOutside(false);
        inputDialog.showEditText(true);
        inputDialog.getEditText().setText(startWebUrl);
        inputDialog.getEditText().setHint("http://www.baidu.com");
        inputDialog.setFirstBtn(R.string.cancel, AbsCommLaunchFeature::onInputUrlCancelClick);
        // The lambda passes inputDialog explicitly, so the confirm handler reads the text field of
        // the dialog created here.
        inputDialog.setSecondlyBtn(R.string.done, (btnDialog, view) -> onInputUrlConfirmClick(inputDialog, btnDialog, view));
        inputDialog.show();
    }

    public static void onInputUrlCancelClick(CommAlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onInputUrlConfirmClick(CommAlertDialog dialog, CommAlertDialog dialog2, View view) {
        Editable e = dialog.getEditText().getText();
        String url = e.toString();
        if (!TextUtils.isEmpty(url)) {
            Map<String, String> styleModel = new HashMap<>();
            styleModel.put(getStyleKey(), "startWeb://" + url);
            styleModel.put(getStyleKey() + "_ext", "打开网页");
            notifyStyle(styleModel);
            dialog.dismiss();
        } else {
            toast(R.string.input_cannot_empty);
        }
    }
}
