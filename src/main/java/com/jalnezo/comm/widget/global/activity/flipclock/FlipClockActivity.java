/*
 * Shows a full-screen flip clock that stays on. The clock layout is chosen by a saved show-seconds
 * setting, and the hour digit follows a saved 24-hour setting; both settings live in the shared
 * MMKV store. onCreate inflates the matching clock layout into flipClockWrap. It then points the
 * hour FlipClockView at the stored hour format and connects the touch and checkbox listeners, each
 * of which receives this activity. A short tap on the clock opens the settings drawer, and the
 * 24-hour choice is saved only when RaccoonComm.validVip returns true.
 */
package com.jalnezo.comm.widget.global.activity.flipclock;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.AppwidgetClockActivityFlipClockBinding;
import com.jalnezo.comm.widget.global.databinding.AppwidgetClockActivityViewMinuteBinding;
import com.jalnezo.comm.widget.global.databinding.AppwidgetClockActivityViewSecondBinding;
import com.jalnezo.jni.RaccoonComm;
import com.tencent.mmkv.MMKV;

import unnamed.AppPreferences2;
import unnamed.Strings;
import unnamed.FlipTouchListener;
import unnamed.HourModeListener;
import unnamed.KeyboardUtils;
import unnamed.SettingsCallbackRouter;
import unnamed.ShowSecondListener;

public class FlipClockActivity extends BaseAppActivity<AppwidgetClockActivityFlipClockBinding> {

    /**
     * Immersive-sticky full screen: content is laid out under both bars, both bars are hidden, and
     * a swipe only shows them for a moment.
     */
    private static final int DEFAULT_FLAG = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Makes the window full screen with translucent bars and applies DEFAULT_FLAG to the decor
     * view; it runs from onCreate and again each time focus returns.
     */
    public final void hideNavigationBar() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION); // 透明导航栏
        View decorView = getWindow().getDecorView();
        // 设置沉浸式样式
        decorView.setSystemUiVisibility(
                DEFAULT_FLAG
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 保持屏幕常亮
        hideNavigationBar();
        super.onCreate(savedInstanceState);
        // One PointF serves every event of this listener: handleTouchTap stores the down position
        // in it and reads it back on the up event.
        final PointF touchPoint = new PointF();
        vb.flipClockWrap.setOnTouchListener(new FlipTouchListener(this, touchPoint));

        MMKV mmkv = AppPreferences2.mmkv;
        // The default is true, so with nothing saved the seconds layout is shown.
        setShowSecond(mmkv.getBoolean("flip_clock_show_second", true));
        // The saved value is applied before the listener is attached, so this setChecked call does
        // not reach ShowSecondListener.
        vb.setting.cbShowSecond.setChecked(mmkv.getBoolean("flip_clock_show_second", true));
        vb.setting.cbShowSecond.setOnCheckedChangeListener(new ShowSecondListener(this));

        // Must run after setShowSecond, because it looks up flipClockHour inside the layout that
        // was just inflated.
        updateHourDataType();
        // Same ordering as the seconds box. The default false means 12-hour mode.
        vb.setting.cbHour24.setChecked(mmkv.getBoolean("flip_clock_hour24", false));
        vb.setting.cbHour24.setOnCheckedChangeListener(new HourModeListener(0, this));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are applied again each time the window regains focus, so they hold
        // after a dialog or another window has had focus.
        if (hasFocus) {
            hideNavigationBar();
        }
    }

    /**
     * Inflates a new seconds or minutes layout on every call and swaps it in. Removing the old
     * layout detaches its FlipClockViews, and their onDetachedFromWindow cancels their tickers.
     */
    public final void setShowSecond(boolean showSecond) {
        RelativeLayout clockView;
        if (showSecond) {
            clockView = AppwidgetClockActivityViewSecondBinding.inflate(getLayoutInflater()).getRoot();
        } else {
            clockView = AppwidgetClockActivityViewMinuteBinding.inflate(getLayoutInflater()).getRoot();
        }
        vb.flipClockWrap.removeAllViews();
        vb.flipClockWrap.addView(clockView);
    }

    /**
     * 24小时制切换
     */
    public static void setHour24Format(FlipClockActivity activity, boolean isChecked) {
        Activity context = activity.getContext();
        // When validVip returns false, the checkbox goes back to the stored value and nothing is
        // saved.
        if (!RaccoonComm.validVip(new SettingsCallbackRouter(13, context))) {
            // 非会员时恢复为已保存的设置
            activity.vb.setting.cbHour24.setChecked(AppPreferences2.mmkv.getBoolean("flip_clock_hour24", false));
            return;
        }
        // The value is stored first because updateHourDataType reads the preference, not
        // isChecked.
        AppPreferences2.mmkv.putBoolean("flip_clock_hour24", isChecked);
        activity.updateHourDataType();
    }

    public final void updateHourDataType() {
        // The hour view is looked up in whichever layout setShowSecond last inserted.
        FlipClockView flipClockHour = vb.flipClockWrap.findViewById(R.id.flipClockHour);
        boolean hour24 = AppPreferences2.mmkv.getBoolean("flip_clock_hour24", false);
        int dataType = hour24 ? FlipClockView.DATA_TYPE_H24 : FlipClockView.DATA_TYPE_HOUR;
        flipClockHour.setDataType(dataType);
    }

    public static void handleTouchTap(final FlipClockActivity activity, PointF touchPoint, MotionEvent event) {
        // Only DOWN and UP are handled; all other actions leave touchPoint as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint.x = event.getX();
            touchPoint.y = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            double dpPerMM = Math.abs(touchPoint.x - event.getX());
            double dpPerDip = Math.abs(touchPoint.y - event.getY());
            // Straight-line distance in pixels between the down and up points; for example, down
            // at (100,100) and up at (101,101) gives about 1.41.
            double touchMove = Math.sqrt((dpPerDip * dpPerDip) + (dpPerMM * dpPerMM));
            // A move shorter than the pixel value of 2 dp counts as a tap, so drags do not open
            // the drawer.
            if (touchMove < KeyboardUtils.dpToPx(activity.getContext(), 2.0F)) {
                DrawerLayout drawerLayout = activity.vb.drawerLayout;
                View drawerView = activity.vb.setting.getRoot();
                if (drawerView == null) throw new IllegalArgumentException(Strings.concat("No drawer view found with gravity ", "LEFT"));
                // Opens the settings drawer, then reports a click on the wrapper.
                drawerLayout.openDrawer(drawerView);
                activity.vb.flipClockWrap.performClick();
            }
        }
    }


}
