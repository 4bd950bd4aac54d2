/*
 * Pairs a target with the progress summed from its log records.
 */
package unnamed;

import com.jalnezo.widget.target.db.TargetWidgetDatabase;
import com.jalnezo.widget.target.db.entities.TargetItem;

/**
 * 目标列表的一行：目标和由它的进度记录算出的当前进度
 */
public final class TargetListItem {
    public TargetItem target;
    /**
     * 所有记录增加数量之和
     */
    public long currentProgress;
    /**
     * 完成百分比，0 到 100
     */
    public int progress;

    public void computeProgress() {
        // An empty target id skips the database sum and counts as zero. Otherwise the query runs
        // on the calling thread.
        currentProgress = target.id.isEmpty() ? 0 : TargetWidgetDatabase.getInstance().logDao().sumAddNum(target.id);
        // Floored and capped: 7 done of 3 gives 700 / 3 = 233, cut to 100. A target of 0 or less
        // gives 0 instead of dividing by zero.
        progress = target.targetNum <= 0 ? 0 : (int) Math.min(100, currentProgress * 100 / target.targetNum);
    }
}
