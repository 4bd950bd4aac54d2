/*
 * Declares the sentence store contract that concrete subclasses implement. Rows are inserted
 * singly or in lists, updated and deleted in lists or by category, and read back whole, by
 * category, by id, at random, or as counts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract data access for sentences; list queries return ArrayLists of Sentence.
 */
public abstract class SentenceDao {

    public abstract void insertAll(List<Sentence> sentences);

    public abstract ArrayList<Sentence> getAllByCategory(String category);

    public abstract ArrayList<Sentence> getAll();

    public abstract Sentence getRandom();

    public abstract int countAll();

    public abstract void deleteByCategory(String category);

    public abstract void clearCategory(String category);

    public abstract int getUncategorizedCount();

    public abstract ArrayList<Sentence> getAllUncategorized();

    /**
     * Updates the given rows, matched by id.
     */
    public abstract void updateAll(List<Sentence> sentences);

    public abstract Sentence getById(String id);

    public abstract Sentence getRandomByCategory(String category);

    /**
     * Single-row counterpart of insertAll.
     */
    public abstract void insert(Sentence sentence);

    public abstract void delete(List<Sentence> sentences);
}
