// Stand-in for BannerViewPager (com.zhpan, not served): the app calls none of its members, so it is
// a plain layout.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BannerViewPager<T> extends RelativeLayout {

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
