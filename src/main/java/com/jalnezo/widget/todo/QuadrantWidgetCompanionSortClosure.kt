/*
 * Orders quadrant items by quadrant, then by their order field, then newest first: by createTime
 * in quadrants 0 and 1, and by finishTime in any other quadrant.
 */
package com.jalnezo.widget.todo

import kotlin.jvm.internal.Lambda
import unnamed.QuadrantItem

internal object QuadrantWidgetCompanionSortClosure : Lambda<Int>(2),
    Function2<QuadrantItem, QuadrantItem, Int> {
    override fun invoke(o1: QuadrantItem, o2: QuadrantItem): Int {
        val q1 = o1.quadrant
        val q2 = o2.quadrant
        if (q1 != q2) {
            return if (q1 > q2) 1 else -1
        }
        if (o1.order != o2.order) {
            return o1.order.compareTo(o2.order)
        }
        if (q1 == 0) {
            return o2.createTime.compareTo(o1.createTime)
        }
        // The two quadrants are equal at this point, so testing q2 is the same as testing q1.
        return if (q2 == 1) {
            o2.createTime.compareTo(o1.createTime)
        } else o2.finishTime.compareTo(o1.finishTime)
    }
}
