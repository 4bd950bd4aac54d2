package unnamed;

import com.nlf.calendar.Solar;

import java.util.Collections;
import java.util.List;

/**
 * One cell of the traffic heat map: its place in the month grid, its day (null outside the month),
 * the bytes of that day, and the heat-map colour it is painted with.
 */
public final class CalendarDay {
    public final int index;
    public final Solar solar;
    public final long bytes;
    public int colorIndex;

    public CalendarDay(int index, Solar solar, long bytes) {
        this.index = index;
        this.solar = solar;
        this.bytes = bytes;
    }

    /**
     * Puts the cells in grid order and gives each its colour: 0 for a day with no traffic, else 1
     * to 5 by its share of the month's busiest day.
     */
    public static void initCells(List<CalendarDay> days) {
        Collections.sort(days, (a, b) -> Integer.compare(a.index, b.index));
        long max = 0;
        for (CalendarDay day : days) {
            max = Math.max(max, day.bytes);
        }
        for (CalendarDay day : days) {
            day.colorIndex = day.bytes <= 0 ? 0 : 1 + (int) (4 * day.bytes / max);
        }
    }
}
