package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Equality and hashing use year and month only, while ordering uses the calendar's instant.
 */
public final class CalendarMonth implements Comparable<CalendarMonth>, Parcelable {

    /** The first day of this month. */
    public final Calendar calendar;

    public final long timeInMillis;

    public final int month;

    public final int year;

    /** How many days are in this month? */
    public final int daysInMonth;

    /** The maximum number of days in a week. */
    public final int daysInWeek;

    /** Creates a CalendarMonth for the given year and month. */
    public static CalendarMonth ofYearMonth(int year, int month) {
        // No field is read before the constructor sets day 1, so a current day of 31 does not roll
        // a shorter month forward.
        Calendar curMonth = CalendarUtils.getUtcCalendarOf(null);
        curMonth.set(Calendar.YEAR, year);
        // MONTH is 0-based, as in Calendar.
        curMonth.set(Calendar.MONTH, month);
        return new CalendarMonth(curMonth);
    }

    /** Creates a MonthCalendar instance for the month and year of the given timeInMillis. */
    public static CalendarMonth ofMillis(long timeInMillis) {
        Calendar curMonth = CalendarUtils.getUtcCalendarOf(null);
        curMonth.setTimeInMillis(timeInMillis);
        return new CalendarMonth(curMonth);
    }

    public CalendarMonth(Calendar calendar) {
        // Changes the caller's calendar to day 1, so every field below describes the first of the
        // month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar = CalendarUtils.getDayCopy(calendar);
        this.month = this.calendar.get(Calendar.MONTH);
        this.year = this.calendar.get(Calendar.YEAR);
        // Maximum DAY_OF_WEEK, which is 7 for a Gregorian calendar.
        this.daysInWeek = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
        this.daysInMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        this.timeInMillis = this.calendar.getTimeInMillis();
    }

    /**
     * Returns how many days need to be displayed before the first day of the month, in order to
     * align this month on the proper position on the grid.
     */
    public int getLeadingBlankDays() {
        // Compute how much space to insert before first day of the month.
        final int firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK)
                - calendar.getFirstDayOfWeek();
        // Wrap a negative offset into the week.
        return firstDayOffset < 0 ? daysInWeek + firstDayOffset : firstDayOffset;
    }

    public String label;

    /**
     * Creates and returns a title string representing the month and year of the current instance.
     * @param context A Context object to retrieve properties related to the rendering of the new
     * title String.
     * @return The title String.
     */
    public String getFormattedTitle(Context context) {
        // Computed once and cached in label, so later calls ignore the context passed.
        if (label == null) {
            // Format using UTC
            long calendarMillis = calendar.getTimeInMillis();
            // Subtracts the default zone offset so local formatting shows the UTC month.
            long utcTimeInMillis = calendarMillis
                    - TimeZone.getDefault().getOffset(calendarMillis);
            label = DateUtils.formatDateTime(context, utcTimeInMillis,
                    (DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR));
        }
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarMonth)) return false;
        CalendarMonth that = (CalendarMonth) o;
        return month == that.month && year == that.year;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{ month, year });
    }

    /** Returns the number of months between this calendar month and the specified one. */
    public int monthsUntil(CalendarMonth endMonth) {
        // For example, month 10 of year Y to month 1 of year Y+1 gives 12 + (1 - 10) = 3. The
        // result is negative when endMonth is earlier.
        if (!(calendar instanceof GregorianCalendar)) {
            throw new IllegalArgumentException("Only Gregorian calendars are supported.");
        }
        return (endMonth.year - year) * 12 + (endMonth.month - month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only year and month are written, so the creator rebuilds from them and no other calendar
        // state survives.
        dest.writeInt(year);
        dest.writeInt(month);
    }

    /** Parcelable.Creator instance, for de-serializing a Parcel into a CalendarMonth. */
    public static final Parcelable.Creator<CalendarMonth> CREATOR =
            new Parcelable.Creator<CalendarMonth>() {

        public CalendarMonth createFromParcel(Parcel source) {
            // Arguments are evaluated left to right, so year is read before month, matching
            // writeToParcel.
            return ofYearMonth(source.readInt(), source.readInt());
        }

        public CalendarMonth[] newArray(int size) {
            return new CalendarMonth[size];
        }
    };

    @Override
    public int compareTo(CalendarMonth another) {
        // Orders by the calendars' instants rather than by the year and month fields.
        return calendar.compareTo(another.calendar);
    }
}
