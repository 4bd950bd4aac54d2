/*
 * Keeps the selected tab in step with the grid while it scrolls. onScrolled and the runnable share
 * lastTime, and the runnable resets it on each run, so a delayed run also starts a new throttle
 * window.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.os.SystemClock
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dalsatec.core.BaseApplication

// 滚动时按首个可见项选中对应分组的标签, 最多每334毫秒执行一次
class DiscoverFragmentScrollListener
    (private val fragment: DiscoverFragment) : RecyclerView.OnScrollListener() {
    private val runnable = Runnable {
        lastTime = SystemClock.elapsedRealtime()
        val layoutManager =
            fragment.vb.recyclerView.layoutManager as GridLayoutManager
        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
        val position =
            fragment.mAdapter.getGroupPositionForPosition(firstItemPosition)
        val tab: TabLayout.Tab? = fragment.vb.tabLayout.getTabAt(position)
        if (tab != null) {
            if (!tab.isSelected) {
                // Listeners are cleared around select() so that this programmatic selection does
                // not reach mOnTabSelectedListener.
                fragment.vb.tabLayout.clearOnTabSelectedListeners()
                tab.select()
                fragment.vb.tabLayout.addOnTabSelectedListener(
                    fragment.mOnTabSelectedListener
                )
            }
        }
    }
    private var lastTime: Long = 0
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val now = SystemClock.elapsedRealtime()
        // Dropping any pending run leaves at most one queued, so a burst of scroll events ends in
        // a single update.
        BaseApplication.removeMainCallbacks(runnable)
        if (now - lastTime >= 334L) {
            lastTime = SystemClock.elapsedRealtime()
            runnable.run()
        } else {
            // E.g. lastTime 1000 and now 1100: only 100 ms have passed, so the update is posted
            // 234 ms later, near 1334.
            BaseApplication.postMainDelayed(
                runnable,
                334L - (now - lastTime)
            )
        }
    }
}
