/*
 * Mutable holder of public text fields, such as link, title and description, plus two int cell
 * sizes; it has no methods.
 */
package unnamed;

public final class WidgetInfo {

    public String link;
    public String imageUrl;
    public String author;
    public String category;
    public String pubDate;
    public String source;
    public String extra;
    public String title;

    public int widthCells;
    public int heightCells;

    public String description;

}
