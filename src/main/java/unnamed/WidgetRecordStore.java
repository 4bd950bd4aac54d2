/*
 * Declares record persistence keyed by a store id and a key, for subclasses to implement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class WidgetRecordStore {
    public abstract void saveValue(String id, String value);
    public abstract void saveRecord(WidgetValueBean record);
    public abstract WidgetValueBean getRecord(String id, String key);
    public abstract ArrayList listRecords(String id);
    public abstract void remove(String id);
    public abstract void clearAll();

    /**
     * The records of one store id.
     */
    @SuppressWarnings("unchecked")
    public final List<WidgetValueBean> queryStore(String id) {
        // Returns the ArrayList from listRecords itself under a typed List, with no check of its
        // elements.
        return listRecords(id);
    }
}
