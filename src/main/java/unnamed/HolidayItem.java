package unnamed;

/**
 * One coming holiday of the legal holiday table and the days until its first day off, as the
 * holiday calendar lists them.
 */
public final class HolidayItem {

    /** The holiday's name and its first day off (yyyy-MM-dd). */
    public static final class Holiday {
        public final String name;
        public final String date;

        public Holiday(String name, String date) {
            this.name = name;
            this.date = date;
        }
    }

    public final Holiday holiday;
    /**
     * Whole days from today to the holiday's first day off; 0 when that day is today.
     */
    public final int days;

    public HolidayItem(Holiday holiday, int days) {
        this.holiday = holiday;
        this.days = days;
    }
}
