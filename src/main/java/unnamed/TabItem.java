/*
 * Declares what a vertical tab supplies: an icon, a title, a badge and two counts.
 */
package unnamed;

public interface TabItem {
    q.rorbin.verticaltablayout.widget.u371 getIcon();
    q.rorbin.verticaltablayout.widget.u372 getTitle();
    q.rorbin.verticaltablayout.widget.u370 getBadge();

    int getBadgeCount();

    int getCount();
}
