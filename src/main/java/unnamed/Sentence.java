/*
 * Plain mutable data holder with public fields and no methods, so callers read and write each
 * field directly.
 */
package unnamed;

public final class Sentence {
    // One row of the sentence table.
    public String id;
    public long createTime;
    public long updateTime;
    public String content;
    public String author;
    public String categoryId;
    public int listSort;
    public int check;

    /**
     * Second group of fields apart from the sentence row above; every field stays null or zero
     * until a caller sets it.
     */
    public String name;
    public String value;
    public String key;
    public String code;
    public long start;
    public long end;
    public int index;
    public int count;

}
