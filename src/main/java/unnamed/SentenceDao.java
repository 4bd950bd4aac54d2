package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract data access for sentences; list queries return raw ArrayLists of Sentence.
 */
public abstract class SentenceDao {

    public abstract void insertAll(List<Sentence> sentences);

    public abstract ArrayList findByCategory(String category);

    public abstract ArrayList getAll();

    public abstract Sentence getRandom();

    public abstract int getCount();

    public abstract void deleteByCategory(String category);

    public abstract void deleteById(String id);

    public abstract int getVersion();

    public abstract ArrayList getFavorites();

    /**
     * Replaces the stored set with the given list.
     */
    public abstract void replaceAll(ArrayList sentences);

    public abstract Sentence findById(String id);

    public abstract Sentence findByTitle(String title);

    public abstract void update(Sentence sentence);
}
