package unnamed;

import com.nlf.calendar.Solar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The calendar month that holds a date: its number (1 to 12) and its days from the first to the
 * last.
 */
public final class MonthRange {

    public final int year;
    public final int month;

    public MonthRange(Date date) {
        Solar solar = Solar.fromDate(date);
        year = solar.getYear();
        month = solar.getMonth();
    }

    public int getMonth() {
        return month;
    }

    /**
     * Starts at day 1 and steps one day until the month changes, so the list holds 28 to 31 days;
     * February 2024 gives 29.
     */
    public List<Solar> getDays() {
        List<Solar> days = new ArrayList<>();
        Solar day = Solar.fromYmd(year, month, 1);
        while (day.getMonth() == month) {
            days.add(day);
            day = day.next(1);
        }
        return days;
    }
}
