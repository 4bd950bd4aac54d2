package unnamed;

/**
 * One row of widget_search_history: a searched word and when it was last searched; id 0 means not
 * yet stored.
 */
public class SearchHistoryEntity {
    public long id;
    public long createTime;
    /**
     * Bound with bindString when saved, so it must not be null.
     */
    public String text;
}
