/*
 * Click-only editor feature; its one override drives the whole flow.
 */
package com.jalnezo.widget.check.`in`.feature

import android.content.Intent

import com.jalnezo.comm.widget.global.feature.CommTemplatePureClickFeature
import com.jalnezo.widget.check.`in`.activity.CheckSortActivity

/**
 * 打卡项排序（VIP）：打开排序页，回来后刷新预览
 */
class CheckInSortFeature : CommTemplatePureClickFeature(true, "打卡项排序") {

    override fun onClick() {
        // Both result arguments are ignored, so the preview is redrawn whatever CheckSortActivity
        // returns.
        superFragment.startForResult(Intent(context, CheckSortActivity::class.java)) { _, _ -> notifyStyle() }
    }
}
