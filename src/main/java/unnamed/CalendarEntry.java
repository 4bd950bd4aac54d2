package unnamed;

/**
 * 名称与数值一组的日历条目
 */
public final class CalendarEntry {
    public final String name;
    public final int value;

    public CalendarEntry(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
