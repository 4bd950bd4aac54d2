package unnamed;

import com.jalnezo.widget.news.data.RSSItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One fetched RSS or Atom feed: its title, its entries, the entries' preview pictures, and the
 * error that stopped it, if any.
 */
public class ParsedFeed {
    public String feedTitle;
    /**
     * null unless set; the two lists start empty rather than null.
     */
    public String errorMessage;
    public List<RSSItem> rssItemList = new ArrayList<>();
    public List<String> previewImages = new ArrayList<>();
}
