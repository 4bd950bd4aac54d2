package com.jalnezo.widget.check.`in`.activity

import com.jalnezo.widget.check.`in`.data.db.entities.CheckInItem

/**
 * The manager's order: by each item's sort position, as the sort screen stores it.
 */
class CheckInManagerActivityLoadLocalDataInlinedSortByClosure : Comparator<CheckInItem> {
    /**
     * Ascending by sort; compareTo avoids the overflow that subtracting two ints could hit.
     */
    override fun compare(a: CheckInItem, b: CheckInItem): Int = a.sort.compareTo(b.sort)
}
