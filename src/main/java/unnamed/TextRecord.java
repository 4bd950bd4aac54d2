/*
 * Mutable holder for one text entry: a timestamp plus four strings.
 */
package unnamed;

public final class TextRecord {
    public long timestamp;
    public String content;
    public String title;
    public String subtitle;
    public String source;
}
