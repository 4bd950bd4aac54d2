/*
 * Rx consumer that receives the full widget list and passes only the inclusive slice from
 * startIndex to endIndex to the fragment's adapter.
 */
package com.jalnezo.widget.interesting.fragment

import io.reactivex.rxjava3.functions.Consumer
import unnamed.WidgetInfo

internal class HotWordManageFragmentRefreshVisibleItemsClosure(
    private val startIndex: Int,
    private val endIndex: Int,
    private val fragment: HotWordManageFragment
) : Consumer<List<WidgetInfo>> {
    override fun accept(list: List<WidgetInfo>) {
        // Out-of-range or reversed bounds are ignored. On a 5-item list, start 2 and end 4 pass,
        // but end 5 is skipped.
        if (startIndex >= 0 && endIndex < list.size) {
            if (startIndex <= endIndex) {
                // subList's end is exclusive, hence the +1.
                val visibleItems: List<WidgetInfo> = list.subList(startIndex, endIndex + 1)
                fragment.adapter.updateVisibleItems(startIndex, visibleItems)
            }
        }
    }

}
