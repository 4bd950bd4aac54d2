/*
 * Hosts two fragment pages in a ViewPager and keeps them in step with a two-button toggle group.
 * onCreate builds the pager from a fixed list, with page 0 for ConfirmDelegate and page 1 for
 * AlipayFragment. Swiping checks the matching button, and selectTabById turns a checked button id
 * back into a page index. Both directions hard-code btn_wechat_miniapp as 0 and btn_alipay_miniapp
 * as 1, so reordering the fragment list means changing both mappings too.
 */
package com.jalnezo.comm.widget.global.activity.miniapp;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.button.MaterialButton;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartBinding;
import com.dalsatec.core.activity.BaseVBActivity;

import java.util.ArrayList;

import unnamed.ActivityEdgeHelper;
import unnamed.AlipayFragment;
import unnamed.ConfirmDelegate;
import unnamed.ToggleCheckListener;
import unnamed.SwitchClickListener2;

/**
 * 跳转微信小程序api
 */
public class MiniAppActivity extends BaseVBActivity<ActivityQuickStartBinding> {

    public static final int DEFAULT_TAB = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEdgeHelper.Holder.INSTANCE.enable(this, true);

        setSupportActionBar(vb.toolbar);
        Drawable drawable = getDrawable(R.drawable.ic_arrow_back_grey600_24dp);
        drawable.setTint(Color.BLACK);
        vb.toolbar.setNavigationIcon(drawable);
        vb.toolbar.setNavigationOnClickListener(new SwitchClickListener2(14, this));

        // List order fixes the page indices: positions 0 and 1 here must match the button ids used
        // in onPageSelected and selectTabById.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ConfirmDelegate());
        fragments.add(new AlipayFragment());

        MiniAppPagerAdapter pagerAdapter = new MiniAppPagerAdapter(getSupportFragmentManager(), fragments);
        vb.viewPager.setAdapter(pagerAdapter);

        vb.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pushes a swipe back into the toggle group. The id comparison skips a button that
                // is already checked, and the null check covers a layout without that id.
                // Positions above 1 have no button and change nothing.
                if (position == 0) {
                    if (R.id.btn_wechat_miniapp != vb.toggleButtonGroup.getCheckedButtonId()) {
                        MaterialButton button = vb.toggleButtonGroup.findViewById(R.id.btn_wechat_miniapp);
                        if (button != null) {
                            button.setChecked(true);
                        }
                    }
                } else if (position == 1) {
                    if (R.id.btn_alipay_miniapp != vb.toggleButtonGroup.getCheckedButtonId()) {
                        MaterialButton button = vb.toggleButtonGroup.findViewById(R.id.btn_alipay_miniapp);
                        if (button != null) {
                            button.setChecked(true);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        vb.toggleButtonGroup.addOnButtonCheckedListener(new ToggleCheckListener(this));
    }

    /**
     * Maps a checked button to a page. Calls with isChecked false are ignored, so an uncheck event
     * for the previous button does not move the pager. Unknown ids are ignored as well.
     */
    public static void selectTabById(MiniAppActivity activity, int checkId, boolean isChecked) {
        if (isChecked) {
            if (checkId == R.id.btn_wechat_miniapp) {
                activity.vb.viewPager.setCurrentItem(0);
            } else if (checkId == R.id.btn_alipay_miniapp) {
                activity.vb.viewPager.setCurrentItem(1);
            }
        }
    }


    /**
     * Serves pages straight from the list it was given. The list is stored, not copied, so its
     * size at each getCount call is the page count.
     */
    public static final class MiniAppPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList fragments;

        public MiniAppPagerAdapter(FragmentManager fm, ArrayList fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
