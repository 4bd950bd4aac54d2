/*
 * Holds one calendar cell's timestamp, day text and a flag, all fixed at construction; getTime and
 * isReplaced return the timestamp and the flag unchanged.
 */
package unnamed;

/**
 * 打卡日历的一格：这天的时间、显示的日期，以及这天是否已打卡（已打卡的不能补卡）
 */
public final class CheckInItemBean {
    public final long timestamp;
    public final String dayText;
    public final boolean highlighted;

    public CheckInItemBean(long timestamp, String dayText, boolean highlighted) {
        this.timestamp = timestamp;
        this.dayText = dayText;
        this.highlighted = highlighted;
    }

    public long getTime() {
        return timestamp;
    }

    public boolean isReplaced() {
        return highlighted;
    }
}
