package unnamed;

/**
 * One slot of the card calendar's month grid: the day, its lunar text, the day's start time, how
 * many to-dos it holds, and whether it belongs to the shown month.
 */
public class CalendarCell {
    public final String dayText;
    public final String lunar;
    public final long time;
    public final int todoCount;
    public final boolean inMonth;

    public CalendarCell(String dayText, String lunar, long time, int todoCount, boolean inMonth) {
        this.dayText = dayText;
        this.lunar = lunar;
        this.time = time;
        this.todoCount = todoCount;
        this.inMonth = inMonth;
    }
}
