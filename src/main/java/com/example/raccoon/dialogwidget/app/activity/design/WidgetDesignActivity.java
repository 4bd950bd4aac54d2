/*
 * Design screen for one widget, with its data held in an application-scoped CommDesignViewModel.
 * onCreate must store the intent and the view model before loadWidget, which prepares the design
 * from a serial id or a widget id, and setObservers, which binds the views in vb to the model's
 * data, style and the account state. onNewIntent and onConfigurationChanged call loadVB, refresh
 * the menu and call setObservers again so that listeners attach to the current views. onNewIntent
 * also clears the widget creation cache and reloads from the new intent.
 */
package com.example.raccoon.dialogwidget.app.activity.design;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignBinding;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignPopupMenuBinding;
import com.example.raccoon.dialogwidget.databinding.ActivityDesignPreviewLowApiBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.proto.PbData;

import java.util.Locale;

import unnamed.ActionClickListener;
import unnamed.ActivityEdgeHelper;
import unnamed.AccountViewModel;
import unnamed.AlphaUpdateListener;
import unnamed.AppContextHolder;
import unnamed.AppPreferences2;
import unnamed.BackgroundDefaults;
import unnamed.ByteFormatter;
import unnamed.ContextIntentFactory;
import unnamed.DesignFragment;
import unnamed.Logger;
import unnamed.MenuDismissListener;
import unnamed.NavClickListener;
import unnamed.OptionClickListener;
import unnamed.PreviewRunnable;
import unnamed.RomName;
import unnamed.StateObserver;
import unnamed.SwitchClickListener;
import unnamed.ToggleClickListener;
import unnamed.ValueObserver;
import unnamed.WidgetActionClickListener;
import unnamed.WidgetUtils;
import unnamed.DismissListener;
import unnamed.SwitchClickListener2;

/**
 * 设计页面，背景和设置由 CommDesignViewModel 提供
 */
public class WidgetDesignActivity extends BaseAppActivity<ActivityDesignBinding> {
    /**
     * Used when the user closes the first-purchase tip, to report that result.
     */
    public final ReportTool reportTool = new ReportTool();

    /**
     * Filled by the visible "design" fragment in onConfigurationChanged; the same Bundle instance
     * is reused for every change.
     */
    public final Bundle savedState = new Bundle();
    /**
     * loadWidget reads extras from this field, not getIntent(), so that onNewIntent can swap in
     * the newer intent.
     */
    public Intent intent;

    // 微件SystemId
    public int systemWidgetId;

    /**
     * Stays null until onCreate; loadWidget and setObservers dereference it, so they must run
     * after the assignment.
     */
    public CommDesignViewModel designViewModel = null;

    public WidgetDesignActivity() {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    }

    /**
     * A non-empty "_widget_serial_id" takes precedence, and "_widgetId" is then never read. When
     * neither extra is present, the widget id is -1 and nothing is prepared.
     */
    public final void loadWidget() {
        String widgetSerialId = intent.getStringExtra("_widget_serial_id");
        if (!TextUtils.isEmpty(widgetSerialId)) {

            // 根据 serial id 加载
            boolean exists = designViewModel.prepareDesign(widgetSerialId);
            Logger.log(Log.DEBUG, "WidgetDesignActivity", "loadWidget widgetSerialId=" + widgetSerialId + ", exists=" + exists);

            // A missing serial id ends the whole task, and the return skips all further loading.
            if (!exists) {
                toast(R.string.widget_no_exist);
                // 发现数据被删除，弹出通知说微件不存在，并退出
                finishAndRemoveTask();
                return;
            }

        } else {
            int widgetId = intent.getIntExtra("_widgetId", -1);
            // 加载配置
            if (widgetId != -1) {
                boolean exists = designViewModel.prepareDesign(widgetId);
                Logger.log(Log.DEBUG, "WidgetDesignActivity", "loadWidget widgetId=" + widgetId + ", exists=" + exists);

                // Unlike the serial-id path, this branch keeps the activity open and only shows a
                // dialog; its first button just dismisses the dialog.
                if (!exists) {
                    // Android 版本太低，无法显示微件
                    new CommAlertDialog(getActivity(), false)
                            .setMsgText(R.string.version_is_too_low_tip)
                            .setFirstBtnText(R.string.close)
                            .setFirstBtnOnClickEvent((d, v) -> d.dismiss())
                            .setSecondlyBtnText(R.string.check_update)
                            .setOnDismissListener(new DismissListener(2, this))
                            .show();
                }
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public final void setObservers() {
        // Every data change reaches each observer registered below: the preview, title, favorite
        // button and id text.
        designViewModel.data.observe(this, new StateObserver(this));
        designViewModel.data.observe(this, data -> { // 当背景，文字颜色等改变的时候，提供一个函数来修改预览图
            if (data == null) {
                return;
            }
            // Posting to the preview container defers the work until the container's pending
            // layout has run.
            vb.wrapWrapWidgetPreview.post(new PreviewRunnable(1, WidgetDesignActivity.this, data));
        });

        // 点击返回按钮的处理
        vb.backBtn.setOnClickListener(new NavClickListener(this, 1));

        // Recomputed on every setObservers call, so a chip hidden by a tap comes back after a
        // configuration change or a new intent if dark mode is still on.
        vb.darkModeTipChip.setVisibility(BackgroundDefaults.isDarkMode() ? View.VISIBLE : View.GONE);
        vb.darkModeTipChip.setOnClickListener(v -> hideDarkModeTip(this));

        String romName = RomName.name;
        String config = getResources().getConfiguration().toString();
        // 仅在平行视界（hw-magic-windows）下显示全屏按钮
        if (config.contains("hw-magic-windows") && getClass().equals(WidgetDesignActivity.class)) {
            vb.fullscreen.setVisibility(View.VISIBLE);
            int orientation = getResources().getConfiguration().orientation; //获取屏幕旋转方向
            // In landscape the button shows the exit icon. In portrait it requests orientation 0,
            // which is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//检测屏幕的方向：纵向或横向
                vb.fullscreen.setImageResource(R.drawable.ic_fullscreen_exit_white_48dp);
                vb.fullscreen.setOnClickListener(new ToggleClickListener(this, 1)); // 全屏或退出全屏
            } else {
                vb.fullscreen.setImageResource(R.drawable.ic_fullscreen_white_48dp);
                vb.fullscreen.setOnClickListener(v -> setRequestedOrientation(0)); // 设置屏幕朝向
            }
        } else {
            vb.fullscreen.setVisibility(View.GONE);
        }

        AccountViewModel accountViewModel = getApplicationScopeViewModel(AccountViewModel.class);
        // A null accountInfo is treated as "not logged in" by updateLoginTips.
        accountViewModel.accountInfo.observe(this, accountInfo -> updateLoginTips(this, accountInfo));

        vb.menuMoreBtn.setOnClickListener(new SwitchClickListener2(20, this)); // 点击出现弹窗
        designViewModel.style.observe(this, new ValueObserver(this, 0));

        designViewModel.data.observe(this, data -> updateTitle(this, data));
        designViewModel.data.observe(this, data -> updateFavoriteButton(this, data));
        designViewModel.data.observe(this, data -> updateWidgetIdText(this, data));
    }

    /**
     * Shows the login prompt only when a fragment tagged "design" exists, reports needLoginTips,
     * and the account is null. Every other case falls through to showBootPurchaseTips, which may
     * reuse the same layout with purchase content.
     */
    public static void updateLoginTips(WidgetDesignActivity activity, PbData.AccountInfo accountInfo) {
        DesignFragment fragment = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        Logger.log(Log.DEBUG, "WidgetDesignActivity", "tester " + (accountInfo == null) + ", needLoginTips="
                + (fragment != null && fragment.needLoginTips()));
        // 给予登录提示
        DesignFragment designFragment = (DesignFragment) activity.getSupportFragmentManager().findFragmentByTag("design");
        if (designFragment != null && designFragment.needLoginTips()) {
            // With a non-null account this hides the layout first; showBootPurchaseTips may then
            // show it again.
            activity.vb.loginTipsLayout.setVisibility(accountInfo == null ? View.VISIBLE : View.GONE);
            if (accountInfo == null) {
                activity.vb.tipsIconImg.setImageResource(R.drawable.ic_info_accent);
                activity.vb.tipsIconImg.setImageTintList(ColorStateList.valueOf(Color.parseColor("#008577")));
                activity.vb.tipLayoutCloseImg.setVisibility(View.GONE);
                activity.vb.loginGo.setOnClickListener(new ToggleClickListener(activity, 0)); // 登录
            } else {
                // 提示首次购买
                activity.showBootPurchaseTips();
            }
        } else {
            // 提示首次购买
            activity.showBootPurchaseTips();
        }
    }

    // 显示首次购买提示
    public final void showBootPurchaseTips() {
        // Both values are 0 when never stored. "boot_user_purchase_time" is written by
        // onBootPurchaseTipClosed, so closing the tip changes the next decision.
        long allInstallTime = AppPreferences2.editor.getLong("all_install_time", 0);
        long bootPurchaseTime = AppPreferences2.editor.getLong("boot_user_purchase_time", 0);
        AccountViewModel accountViewModel = getApplicationScopeViewModel(AccountViewModel.class);
        long expireTime = accountViewModel.getExpireTime();
        // The show/hide decision depends only on the current time, install time, last close time
        // and the account's expire time.
        if (ContextIntentFactory.shouldShowLoginTips(System.currentTimeMillis(), allInstallTime, bootPurchaseTime, expireTime)) {
            // Reuses the login tip views, replacing the icon, its tint, the title, the button text
            // and the click handler, and showing the close button.
            vb.loginTipsLayout.setVisibility(View.VISIBLE);
            vb.tipsIconImg.setImageResource(R.drawable.ic_forever_vip_insignia);
            vb.tipsIconImg.setImageTintList(null);
            vb.featureTitleTv.setText(R.string.boot_user_purchase_tips_1);
            vb.tipLayoutCloseImg.setVisibility(View.VISIBLE);
            vb.loginGo.setText(R.string.go_to_see_see);
            vb.loginGo.setOnClickListener(new NavClickListener(this, 0));
            vb.tipLayoutCloseImg.setOnClickListener(v -> onBootPurchaseTipClosed(this));
        }
    }

    public static void hideDarkModeTip(WidgetDesignActivity activity) {
        activity.vb.darkModeTipChip.setVisibility(View.GONE);
    }

    // 首次购买提示用户点击关闭
    public static void onBootPurchaseTipClosed(WidgetDesignActivity activity) {
        // Reports a negative result, then stores the close time so later shouldShowLoginTips calls
        // see it.
        activity.reportTool.bootPurchaseResult(false);
        long time = System.currentTimeMillis();
        AppPreferences2.editor.putLong("boot_user_purchase_time", time);
        activity.vb.loginTipsLayout.setVisibility(View.GONE);
    }

    // 弹出更多菜单，同时淡化背景
    public static void showPopupMenu(WidgetDesignActivity activity) {
        // Builds a full-width drop-down menu under menuMoreBtn. At the same time the animator
        // fades the activity from alpha 1.0 to 0.5 over 330 ms, and MenuDismissListener receives
        // that animator for when the menu closes.
        PopupWindow popupWindow = new PopupWindow(activity.getContext());
        ActivityDesignPopupMenuBinding binding = ActivityDesignPopupMenuBinding.inflate(LayoutInflater.from(activity.getActivity()));
        binding.parentLayout.setOnClickListener(new SwitchClickListener(20, popupWindow));
        binding.rest.setOnClickListener(new WidgetActionClickListener(5, activity, popupWindow));
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup; it is
        // transparent so the menu layout shows its own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setAnimationStyle(R.style.ActivityPopupMenuStyle);
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.5f);
        animator.setDuration(330L);
        animator.addUpdateListener(new AlphaUpdateListener(activity));
        animator.start();
        popupWindow.setOnDismissListener(new MenuDismissListener(activity, animator));
        // Offsets the menu 80 px to the right of the anchor, with no vertical offset and gravity
        // 0.
        popupWindow.showAsDropDown(activity.vb.menuMoreBtn, 80, 0, 0);
    }

    public static final int defaultValue = 0;

    /**
     * Builds a multi-line debug string from the configure id, this activity's systemWidgetId, the
     * widget class name, the serial id and the cache directory name. The view then stays hidden.
     */
    public static void updateWidgetIdText(WidgetDesignActivity activity, CommDesignViewModel.Data data) {
        if (data == null) {
            return;
        }
        activity.vb.widgetId.setText(String.format(Locale.getDefault(),
                "id=%s\nsys_wgt_id=%d\nwgtName=%s\nserial_id=%s\ncache_dir=%s",
                data.widget.getConfigure().widgetId(), activity.systemWidgetId,
                data.widgetInfo.widgetClass.getSimpleName(), data.widget.getWidgetSerialId(),
                data.widget.getWidgetCacheDir().getName()));
        activity.vb.widgetId.setVisibility(View.GONE); // 调试时打开
        activity.vb.widgetId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no other long-click handling runs.
                return true;
            }
        });
    }

    // 更新微件预览图片的大小，已经根据当前加载的配置有关，所以只需要设置界面外框的大小即可
    public static void updatePreviewSize(WidgetDesignActivity activity, CommDesignViewModel.Data data) {
        // 获取适配后的大小
        int previewAreaWidth = activity.vb.wrapWrapWidgetPreview.getWidth();
        // previewAreaWidth must be taken after layout; before layout getWidth returns 0.
        Context context = AppContextHolder.get();
        Point point = WidgetUtils.calcWidgetSize(data.widgetInfo, context);
        // On an API below the widget's minimum, the preview box is a fixed 158 dp square instead
        // of the computed widget size.
        if (Build.VERSION.SDK_INT < data.widgetInfo.getMiniSdkSupportApi()) {
            point.x = (int) ByteFormatter.dpToPx(context, 158);
            point.y = (int) ByteFormatter.dpToPx(context, 158);
        }
        // 缩放系数
        if (point.x > previewAreaWidth) {
            float scale = (float) point.x / (float) previewAreaWidth;
            point.x = Math.round((float) point.x / scale);
            point.y = Math.round((float) point.y / scale);
        }

        // The frame size is applied to wrapWidgetPreview, and updateDesignUI then refreshes the
        // design inside it.
        activity.vb.wrapWidgetPreview.setLayoutParams(new LinearLayout.LayoutParams(point.x, point.y));

        activity.designViewModel.updateDesignUI();
    }

    /**
     * Both branches show the VIP mark from the registered widget info of the model's current
     * value, not of the data argument. A favorite gets a "save" action, and a non-favorite gets
     * "add to favorite".
     */
    public static void updateFavoriteButton(WidgetDesignActivity activity, CommDesignViewModel.Data data) {
        if (data == null) {
            return;
        }
        boolean alreadyFavorite = data.isAlreadyFavorite;
        if (alreadyFavorite) {
            CommDesignViewModel.Data value = activity.designViewModel.data.getValue();
            // A null current value means no VIP mark.
            boolean isVipWidget = value == null ? false : AppWidgetCenter.get().getWidgetInfo(value.widgetInfo.widgetClass).getNeedVip();
            activity.vb.vipMark.setVisibility(isVipWidget ? View.VISIBLE : View.GONE);
            activity.vb.menuActionBtn.setText(R.string.save);
            activity.vb.wrapMenuActionBtn.setVisibility(View.VISIBLE);
            activity.vb.wrapMenuActionBtn.setOnClickListener(new ActionClickListener(10, activity, data));
        } else {
            CommDesignViewModel.Data value = activity.designViewModel.data.getValue();
            boolean isVipWidget = value == null ? false : AppWidgetCenter.get().getWidgetInfo(value.widgetInfo.widgetClass).getNeedVip();
            activity.vb.vipMark.setVisibility(isVipWidget ? View.VISIBLE : View.GONE);
            activity.vb.menuActionBtn.setText(R.string.add_to_favorite);
            activity.vb.wrapMenuActionBtn.setVisibility(View.VISIBLE);
            activity.vb.wrapMenuActionBtn.setOnClickListener(new OptionClickListener(9, activity, data));
        }
    }

    // 更新预览内容
    public static void setPreviewView(WidgetDesignActivity activity, View view) {
        // Clearing first keeps exactly one preview child in the container.
        activity.vb.wrapWidgetPreview.removeAllViews();
        activity.vb.wrapWidgetPreview.addView(view);
    }

    // 使用低于该微件最低版本的时候无法创建微件，这个方法用于告知用户原因
    public static void setLowApiPreview(WidgetDesignActivity activity, ActivityDesignPreviewLowApiBinding binding) {
        // Swaps in the explanation view used when the device API is below the widget's minimum.
        activity.vb.wrapWidgetPreview.removeAllViews();
        activity.vb.wrapWidgetPreview.addView(binding.getRoot());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.log(Log.DEBUG, "WidgetDesignActivity", "");
        // Runs only for changes the activity handles itself. The visible design fragment saves its
        // state into savedState before loadVB and setObservers reset the views.
        DesignFragment fragment = (DesignFragment) getSupportFragmentManager().findFragmentByTag("design");
        if (fragment != null && fragment.isVisible()) {
            fragment.onCustomSaveState(savedState);
        }
        loadVB();
        invalidateOptionsMenu(); // 刷新menu
        setObservers();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEdgeHelper.Holder.instance.apply(this, true);
        Logger.log(Log.DEBUG, "WidgetDesignActivity", "widget design activity onCreate");
        intent = getIntent();
        systemWidgetId = getIntent().getIntExtra("_system_widget_id", -1);
        // Application scope means the same model instance, and its loaded widget, outlives this
        // activity instance.
        designViewModel = getApplicationScopeViewModel(CommDesignViewModel.class);
        loadWidget(); // 加载微件
        setObservers(); // 监听微件的各种变化，生成对应的UI变化
    }

    @Override
    public final void onStart() {
        super.onStart();
        Logger.log(Log.DEBUG, "WidgetDesignActivity", "");
    }

    @Override
    public final void onResume() {
        super.onResume();
        Logger.log(Log.DEBUG, "WidgetDesignActivity", "");
    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger.log(Log.DEBUG, "WidgetDesignActivity", "");
    }

    @Override
    public final void onStop() {
        super.onStop();
        Logger.log(Log.DEBUG, "WidgetDesignActivity", "");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The widget creation cache is cleared when the screen is destroyed; onNewIntent clears it
        // too before reloading.
        AppWidgetCenter.get().cleatCreateWidgetCache();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.log(Log.DEBUG, "WidgetDesignActivity", "onNewIntent");
        // getIntent() keeps returning the launching intent here, because setIntent is not called;
        // loadWidget reads this field instead.
        this.intent = intent;
        AppWidgetCenter.get().cleatCreateWidgetCache();
        loadWidget(); // 加载微件
        loadVB();
        invalidateOptionsMenu(); // 刷新menu
        setObservers(); // 监听微件的各种变化，生成对应的UI变化
    }

    public static void updateTitle(WidgetDesignActivity activity, CommDesignViewModel.Data data) {
        if (data == null) {
            // With no data, the title shows "--" instead of a widget name.
            activity.vb.titleTv.setText("--");
        } else {
            activity.vb.titleTv.setText(data.widgetInfo.getWidgetName());
        }
    }
}
