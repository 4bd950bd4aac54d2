package unnamed;

import com.jalnezo.widget.check.in.data.db.entities.CheckInItem;

/**
 * 打卡列表的一行：打卡项、今天是否已打卡、总打卡次数
 */
public final class CheckInListItem {
    public CheckInItem checkInItem;
    public boolean checked;
    public long totalCount;

    // the same item and count, under the names the manager screen uses
    public CheckInItem getItem() {
        return checkInItem;
    }

    public long getCheckInCount() {
        return totalCount;
    }

    public void setCheckInCount(long count) {
        totalCount = count;
    }

    /**
     * Reads the same total as getCheckInCount; setCheckInCount changes both.
     */
    public long getDayCount() {
        return totalCount;
    }
}
