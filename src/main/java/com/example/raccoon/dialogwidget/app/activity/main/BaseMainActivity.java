/*
 * Runs the main screen: three bottom tabs swap fragments, with startup checks in front of them.
 * Until the privacy policy is agreed, a full-screen overlay covers the UI. On launches where it is
 * already agreed, a changelog dialog, a once-a-day update check and a purchase prompt run before
 * the subclass starts its core service. navMenuIds and tabFragments are parallel arrays, and each
 * tab fragment is looked up by its class simple name as tag. currentFragment records the shown
 * tab, so reselecting it calls onBackTop instead of swapping fragments.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;
import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.example.raccoon.dialogwidget.databinding.ActivityMainBinding;
import com.example.raccoon.dialogwidget.databinding.ActivityMainPrivacyPolicyBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.DialogBootUserPurchaseBinding;
import com.jalnezo.comm.widget.global.databinding.DialogVersionUpdatedBinding;
import com.jalnezo.jni.RaccoonComm;
import com.tencent.mmkv.MMKV;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import unnamed.ActivityEdgeHelper;
import unnamed.AppPreferences;
import unnamed.AppPreferences2;
import unnamed.AccountViewModel;
import unnamed.BackgroundDefaults;
import unnamed.ConfirmCloseClickListener;
import unnamed.ConfirmDialog;
import unnamed.ConfirmOkClickListener;
import unnamed.ContextIntentFactory;
import unnamed.DialogActionListener;
import unnamed.Logger;
import unnamed.MultiActionListener2;
import unnamed.NewVersionChecker;
import unnamed.ActionClickListener3;
import unnamed.VersionUpdateClickListener;
import unnamed.VersionUpdateConfirmAction;
import unnamed.VersionUpdateDialog;

public abstract class BaseMainActivity extends BaseAppActivity<ActivityMainBinding> implements NewVersionChecker.VersionCheckListener {
    public static final int DEFAULT_TAB;
    /**
     * Index i here is the nav view for tabFragments[i], so both arrays must keep the same length
     * and order; selectTab loops over one and indexes the other.
     */
    public final int[] navMenuIds = {
            R.id.nav_menu_discover,
            R.id.nav_menu_edit,
            R.id.nav_menu_my
    };
    /**
     * Each class is built by reflection in selectTab, so it needs a public no-argument
     * constructor. Its simple name is the fragment tag, so two classes sharing a simple name would
     * collide.
     */
    public final Class<? extends Fragment>[] tabFragments = new Class[] {
            DiscoverFragment.class,
            MainFavoriteFragment.class,
            MainProfileFragment.class
    };
    public final NewVersionChecker versionChecker = new NewVersionChecker();
    /**
     * Null means no tab is shown yet, which makes selectTab take its full show path.
     */
    public Class<? extends Fragment> currentFragment = null;
    // 当前选中的tab索引
    public int selectedTab = 0; // 默认为第一个tab
    public final ReportTool reportTool = new ReportTool();

    public AppViewModel viewModel;

    static {
        DEFAULT_TAB = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEdgeHelper.Holder.INSTANCE.enableEdgeToEdge(this, true);
        viewModel = getApplicationScopeViewModel(AppViewModel.class);
        // While the policy is not agreed, none of the startup checks nor startCoreService run on
        // this launch, but setupTabs still runs beneath the overlay.
        if (!BackgroundDefaults.isPrivacyAgreed()) {
            vb.fullContainer.setVisibility(View.VISIBLE);
            ActivityMainPrivacyPolicyBinding privacyVb = ActivityMainPrivacyPolicyBinding.inflate(getLayoutInflater());
            privacyVb.msg.setText(getHtmlString(R.string.read_the_terms_txt,
                    getString(R.string.app_name), getString(R.string.privacy_policy_url), getString(R.string.user_agreement_url)
            ));
            privacyVb.msg.setMovementMethod(LinkMovementMethod.getInstance());
            // Agreeing hides the overlay in place without restarting; declining finishes the
            // activity.
            privacyVb.firstBtn.setOnClickListener(v -> onPrivacyAgreed(this));
            privacyVb.secondlyBtn.setOnClickListener(v -> finish());

            vb.fullContainer.removeAllViews();
            vb.fullContainer.addView(privacyVb.getRoot(),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            );
        } else {
            MMKV mmkv = AppPreferences.mmkv;
            boolean isShowVersionTips = false;
            // Stored 0 means no earlier record: the current code is written and no dialog shows. A
            // different non-zero stored code shows the dialog without writing the code here. An
            // equal code does nothing.
            int VERSION_CODE = 333;
            int versionCode = mmkv.getInt("version_code", 0);
            if (VERSION_CODE != versionCode) {
                isShowVersionTips = versionCode != 0;
                if (!isShowVersionTips) {
                    mmkv.putInt("version_code", VERSION_CODE);
                }
            }
            if (isShowVersionTips) {
                String updateInfo = getString(R.string.version_update_info);
                VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(this);
                DialogVersionUpdatedBinding binding = versionUpdateDialog.binding;
                binding.versionTv.setText("V5.5.1_20251204");
                binding.contentTv.setText(updateInfo);
                VersionUpdateConfirmAction confirmAction = new VersionUpdateConfirmAction();
                binding.okBtn.setOnClickListener(new VersionUpdateClickListener(
                        versionUpdateDialog, confirmAction));
                versionUpdateDialog.dialog.show();
            }
            // A missing key gives 0, the epoch, which is never today, so the check runs. Otherwise
            // it runs only when the stored date is not today.
            long dateMillis = mmkv.getLong("SP_KEY_VERSION_CHECK_DATE", 0);
            if (!DateUtils.isToday(dateMillis)) {
                versionChecker.checkVersion(this);
            }
            MMKV mmkv2 = AppPreferences2.mmkv;
            long installTime = mmkv2.getLong("all_install_time", 0);
            long lastPromptTime = mmkv2.getLong("boot_user_purchase_time", 0);
            long purchaseTime = getApplicationScopeViewModel(AccountViewModel.class).getPurchaseTime();

            // 检查是否应该显示引导购买弹窗
            long currentTime = System.currentTimeMillis();
            boolean shouldShowDialog = ContextIntentFactory.shouldShowBootPurchase(
                    currentTime,
                    installTime,
                    lastPromptTime,
                    purchaseTime
            );

            if (shouldShowDialog) {
                // 显示引导新用户购买的弹窗
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                String tipsText = getString(R.string.limited_time_discount_tip);
                DialogBootUserPurchaseBinding binding = confirmDialog.binding;
                binding.tipsTv.setText(tipsText);
                MultiActionListener2 okActionListener = new MultiActionListener2(0, this);
                DialogActionListener closeActionListener = new DialogActionListener(0, this);
                binding.okBtn.setOnClickListener(new ConfirmOkClickListener(confirmDialog, okActionListener));
                binding.closeLayout.setOnClickListener(new ConfirmCloseClickListener(confirmDialog, closeActionListener));
                confirmDialog.dialog.show();
            }
            // Reached only when the policy was already agreed, after any dialogs above are shown.
            startCoreService();
        }
        // 设置tab切换
        setupTabs();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every tab fragment is removed with commitNow, so the removal has finished before the
        // binding is rebuilt and setupTabs adds fresh fragments for the new configuration.
        FragmentTransaction lastTransaction = getSupportFragmentManager().beginTransaction();
        for (Class<? extends Fragment> fClass : tabFragments) {
            Fragment f = getSupportFragmentManager().findFragmentByTag(fClass.getSimpleName());
            if (f != null) {
                lastTransaction.remove(f);
            }
        }
        lastTransaction.commitNow();
        // 重置当前fragment
        currentFragment = null;
        // 重新加载viewbinding
        loadVB();
        // currentFragment was cleared first; otherwise selectTab would see the same tab, take the
        // reselect branch and return without showing anything.
        setupTabs();
    }

    public abstract void startCoreService();

    public abstract void initAnalytics();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> framents = getSupportFragmentManager().getFragments();
        if (!framents.isEmpty()) {
            for (Fragment f : framents) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }

        //加收藏的消息界面
        if (resultCode == Activity.RESULT_OK && data != null){
            // A RESULT_OK with _type "add_to_fav" pulses the edit tab's first child. Both axes
            // scale through 1, 0.7, 1.2 and back to 1, start after 300 ms, last 600 ms, and are
            // eased by an overshoot interpolator of tension 2.5.
            String type = data.getStringExtra("_type");
            if ("add_to_fav".equals(type)){
                // 获取收藏选项卡的图标视图
                View myTabIcon = vb.navMenuEdit.getChildAt(0);

                // 创建缩放动画 (X轴)
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(myTabIcon, View.SCALE_X, 1f, 0.7f, 1.2f, 1f);
                // 创建缩放动画 (Y轴)
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(myTabIcon, View.SCALE_Y, 1f, 0.7f, 1.2f, 1f);

                // 同时执行两个动画
                AnimatorSet scaleDown = new AnimatorSet();
                scaleDown.setStartDelay(300);
                scaleDown.playTogether(scaleX, scaleY);
                scaleDown.setInterpolator(new OvershootInterpolator(2.5f));
                scaleDown.setDuration(600);
                scaleDown.start();
            }
        }
    }

    @Override
    public final void checkNewVersionError(Throwable e) {
    }

    @Override
    public final void checkNewVersionResult(boolean hasNewVersion, Object updateInfo) {
        // Only a newer version opens the update prompt, using the info the checker passed back.
        if (hasNewVersion) {
            versionChecker.showUpdate(this, updateInfo);
        }
    }

    /**
     * Sets a click listener on every nav view on each call, then selects the intent's "tab" extra
     * if present (-1 means absent), else keeps selectedTab. The value must lie in 0 to
     * navMenuIds.length - 1, or the array access in selectTab throws.
     */
    public final void setupTabs() {
        // 设置底部导航点击事件
        for (int i = 0; i < navMenuIds.length; i++) {
            final int index = i;
            findViewById(navMenuIds[i]).setOnClickListener(new ActionClickListener3(index, 0, this));
        }
        int selectTab = getIntent().getIntExtra("tab", -1);
        if (selectTab != -1) {
            selectedTab = selectTab;
        }
        // 选中当前tab
        selectTab(selectedTab);
    }

    /**
     * Checks the icon and title boxes of the chosen nav view, unchecks the others, then shows
     * tabFragments[index]. Each nav view must be a ViewGroup whose first two children are
     * CheckBoxes, or the casts fail.
     */
    public final void selectTab(int index) {
        // 更新UI状态
        for (int i = 0; i < navMenuIds.length; i++) {
            ViewGroup parent = findViewById(navMenuIds[i]);
            CheckBox iconView = (CheckBox) parent.getChildAt(0);
            CheckBox titleView = (CheckBox) parent.getChildAt(1);
            boolean selected = i == index;
            iconView.setChecked(selected);
            titleView.setChecked(selected);
        }
        Class<? extends Fragment> tab = tabFragments[index];
        Fragment find = getSupportFragmentManager().findFragmentByTag(tab.getSimpleName());
        // 显示选中的Fragment
        if (currentFragment != null && currentFragment.equals(tab)) {
            // Reselecting the shown tab only notifies its fragment, if it implements IBackTop, and
            // leaves the fragments as they are.
            if (find instanceof IBackTop) {
                ((IBackTop) find).onBackTop();
            }
            return;
        }
        // The first visit creates the fragment and adds it under its tag. If creation fails, the
        // error is logged and the method returns, so the check boxes move but the shown fragment
        // does not.
        if (find == null) {
            Fragment fragment;
            try {
                fragment = tab.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(e.getMessage());
                return;
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, fragment, tab.getSimpleName())
                    .commit();
        }
        // Each existing tab fragment gets its own transaction: the chosen one is attached and the
        // rest detached. Detached fragments lose their views but stay in the manager with their
        // state.
        for (Class<? extends Fragment> fClass : tabFragments) {
            Fragment f = getSupportFragmentManager().findFragmentByTag(fClass.getSimpleName());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (f != null) {
                if (fClass == tab) {
                    transaction.attach(f);
                } else {
                    transaction.detach(f);
                }
            }
            transaction.commit();
        }
        // Set last, so the early returns above leave the previous value in place.
        currentFragment = tab;
    }

    /**
     * Runs in this order: native init, store the agreement flag, refresh all widgets, start
     * analytics, then remove the overlay so the tabs set up beneath it become usable.
     */
    public static void onPrivacyAgreed(BaseMainActivity activity) {
        RaccoonComm.init(activity.getApplicationContext());
        MMKV mmkv = AppPreferences2.mmkv;
        mmkv.putInt("privacy_policy", 3);
        mmkv.apply();
        AppWidgetConfig.notifyAllWidgets();
        activity.initAnalytics();
        activity.vb.fullContainer.removeAllViews();
        activity.vb.fullContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing the pending check stops its result from being delivered to this destroyed
        // activity.
        Disposable disposable = versionChecker.disposable;
        if (disposable!=null){
            disposable.dispose();
        }
    }
}
