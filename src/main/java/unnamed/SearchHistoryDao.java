/*
 * Abstract data-access contract for SearchHistoryEntity rows: update, remove, lookup by content or
 * type, full listing, counting and clearing; subclasses supply the storage.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SearchHistoryDao {

    public abstract void update(SearchHistoryEntity store);

    public abstract void remove(SearchHistoryEntity entity);


    public abstract ArrayList<SearchHistoryEntity> findAllByType(int type);


    public abstract SearchHistoryEntity findByName(String content);

    public abstract ArrayList<SearchHistoryEntity> getAll();

    public abstract int count2();

    public abstract void clear();

}
