package unnamed;

import com.nlf.calendar.Holiday;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The legal holidays of lunar-java's table (HolidayUtil) that are still to come this year.
 */
public final class HolidayUtils {

    private HolidayUtils() {
    }

    /**
     * This year's holidays whose first day off is today or later, in date order, each with the days
     * until that day. Empty when none is left this year.
     */
    public static List<HolidayItem> getHolidayCountDown() {
        Solar today = Solar.fromDate(new java.util.Date());
        String todayYmd = today.toYmd();
        List<HolidayItem> items = new ArrayList<>();
        // The days off of one holiday must follow each other in the table for this single value to
        // skip the repeats.
        String lastTarget = null;
        for (Holiday day : HolidayUtil.getHolidays(today.getYear())) {
            // a holiday's days off share its target; the first one of each counts
            if (day.isWork() || day.getTarget().equals(lastTarget)) {
                continue;
            }
            // Set even when the first day is past, so a holiday already under way is left out
            // entirely.
            lastTarget = day.getTarget();
            // yyyy-MM-dd strings compare in date order: "2024-05-01" is after "2024-04-30".
            if (day.getDay().compareTo(todayYmd) >= 0) {
                // Split by position: characters 0-3 are the year, 5-6 the month, 8-9 the day.
                Solar first = Solar.fromYmd(Integer.parseInt(day.getDay().substring(0, 4)),
                        Integer.parseInt(day.getDay().substring(5, 7)), Integer.parseInt(day.getDay().substring(8, 10)));
                // For example 2024-05-01 minus 2024-04-28 gives 3.
                int days = first.subtract(today);
                items.add(new HolidayItem(new HolidayItem.Holiday(day.getName(), day.getDay()), days));
            }
        }
        return items;
    }
}
