/*
 * Mutable sentence record with public fields: ten Strings and a starred flag, all null or false
 * until assigned.
 */
package unnamed;

public final class SentenceInfo {
    public String text;
    public String author;
    public String source;
    public String category;
    public String tags;
    public String url;
    public String date;
    public String imageUrl;
    public String title;
    public String note;
    public boolean starred;
}
