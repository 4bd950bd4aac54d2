/*
 * Abstract storage of RecordEntity values, saved, found and removed by string key.
 */
package unnamed;

public abstract class RecordStore {
    public abstract void save(RecordEntity download);

    public abstract void remove(String key);

    public abstract RecordEntity findByKey(String key);

    public abstract void clear();

}
