package unnamed;

import java.util.List;

/**
 * Data access for the idiom words of how_idiom_word, each row held in a WidgetInfo: title is the
 * word; link, pubDate, description, imageUrl, category, source and author hold the pinyin,
 * explanation, derivation, example, word sense, similar and opposite words; widthCells is the
 * show count, heightCells the hidden flag (0 shown, 1 hidden) and extra the type.
 */
public abstract class IdiomWordDao {

    /** A random shown word, or null when none is shown. */
    public abstract WidgetInfo findRandom();

    /**
     * The row of that word, or null when there is none.
     */
    public abstract WidgetInfo findByWord(String word);

    /** Inserts the word, or replaces the row of the same word. */
    public abstract void saveWord(WidgetInfo word);

    public abstract void insertAll(List<WidgetInfo> words);

    /**
     * The rows whose hidden flag is 0.
     */
    public abstract List<WidgetInfo> findAllVisible();

    public abstract List<WidgetInfo> findAll();

    /** The words whose word matches a LIKE pattern: shown ones, hidden ones, or all. */
    public abstract List<WidgetInfo> searchVisible(String pattern);

    public abstract List<WidgetInfo> searchHide(String pattern);

    public abstract List<WidgetInfo> search(String pattern);

    public abstract int countAll();

    public abstract int countVisible();

    /**
     * isShow is stored as the hidden flag: 0 shows the word, 1 hides it.
     */
    public abstract void updateShowStatus(int isShow, String word);

    public abstract void updateAllShowStatus(int isShow);

    /**
     * Adds one to the show count; a missing word changes no row.
     */
    public abstract void incrementShowCount(String word);

    public abstract void deleteByWord(String word);
}
