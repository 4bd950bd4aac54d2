package unnamed;

/**
 * One row of sentence_category: a user's category of sentences.
 */
public class CategoryEntity {
    public String id;
    public long createTime;
    public long updateTime;
    public String title;
}
