package unnamed;

import com.jalnezo.comm.widget.sdk.db.WidgetDao;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The widget SDK's saved state, kept in WidgetDatabase: styles and stores by serial id, the
 * favorites with their trial start, and the launcher slot mappings.
 */
public final class WidgetDataStore {

    private static WidgetDao dao() {
        return WidgetDatabase.instance.widgetDao();
    }

    public WidgetStyle getWidgetStyle(String serialId) {
        RecordEntity entity = WidgetDatabase.instance.styleDao().findByKey(serialId);
        // No record, or a record without style text, gives a default style rather than null.
        if (entity == null || entity.key == null) {
            return new WidgetStyle();
        }
        return new WidgetStyle(entity.key);
    }

    public void setStyle(WidgetStyle style, String serialId) {
        saveStyle(serialId, style.toString());
    }

    public void set(WidgetStyle style, String serialId) {
        setStyle(style, serialId);
    }

    private void saveStyle(String serialId, String style) {
        RecordEntity entity = new RecordEntity();
        entity.serialId = serialId;
        entity.key = style;
        WidgetDatabase.instance.styleDao().save(entity);
    }

    public WidgetStore getWidgetStore(String serialId) {
        return new WidgetStore3(serialId);
    }

    public WidgetStore getWidgetData(String serialId) {
        return getWidgetStore(serialId);
    }

    /**
     * Saves the widget as a favorite. A serial id that is saved again keeps its first create
     * time, which is where its trial started.
     */
    public void saveWidget(String serialId, int widgetId, WidgetStyle style) {
        // One timestamp for start and update, so a new favorite has equal times.
        long now = System.currentTimeMillis();
        TrialInfo info = dao().getTrialInfo(serialId);
        // Only a new favorite gets a start time. An existing one keeps its own, so saving again
        // never restarts the trial.
        if (info == null) {
            info = new TrialInfo();
            info.serialId = serialId;
            info.startTime = now;
        }
        // widgetId and updateTime change on every save.
        info.widgetId = widgetId;
        info.updateTime = now;
        dao().saveTrialInfo(info);
        // A null style leaves the stored style untouched.
        if (style != null) {
            setStyle(style, serialId);
        }
    }

    public void saveFavorite(String serialId, int widgetId, WidgetStyle style) {
        saveWidget(serialId, widgetId, style);
    }

    public TrialInfo getTrialInfo(String serialId) {
        return dao().getTrialInfo(serialId);
    }

    public TrialInfo findFavorite(String serialId) {
        return getTrialInfo(serialId);
    }

    public void removeFavorite(String serialId) {
        dao().deleteFavorite(serialId);
    }

    /**
     * Puts the widget on the launcher slot, in place of what the slot showed. A widget on the
     * launcher is a favorite too; a null style keeps the saved one.
     */
    public void saveMapping(int systemWidgetId, int widgetId, String serialId, String style, boolean bindWidget) {
        // One transaction: the favorite, its style and the slot mapping are written together or
        // not at all.
        WidgetDatabase.instance.runInTransaction(() -> {
            // Null here so that no style is written by saveWidget; a given style is saved just
            // below.
            saveWidget(serialId, widgetId, null);
            if (style != null) {
                saveStyle(serialId, style);
            }
            WidgetMappingRecord record = new WidgetMappingRecord();
            record.createTime = System.currentTimeMillis();
            record.updateTime = record.createTime;
            record.systemWidgetId = systemWidgetId;
            record.widgetId = widgetId;
            record.serialId = serialId;
            record.isMiuiWidget = bindWidget;
            // Delete, then insert: a slot holds one mapping, and the old one goes whatever widget
            // it showed.
            dao().deleteMapping(systemWidgetId);
            dao().insertMapping(record);
        });
    }

    /**
     * Shows the saved favorite on the launcher slot; a serial id that is no favorite is ignored.
     */
    public void bindSystemId(int systemWidgetId, String serialId) {
        TrialInfo info = getTrialInfo(serialId);
        if (info != null) {
            // Reuses the favorite's widgetId. No style is passed, so the saved style stays.
            saveMapping(systemWidgetId, info.widgetId, serialId, null, false);
        }
    }

    public WidgetMappingRecord getMappingBySystemId(int systemWidgetId) {
        return dao().getMapping(systemWidgetId);
    }

    public List<WidgetMappingRecord> findMapping(String serialId) {
        return dao().queryMappings(serialId);
    }

    /**
     * Every mapping, grouped by serial id.
     */
    public Map<String, List<WidgetMappingRecord>> getAllMappings() {
        // LinkedHashMap keeps the serial ids in the order queryAll first returns them.
        Map<String, List<WidgetMappingRecord>> result = new LinkedHashMap<>();
        for (WidgetMappingRecord record : dao().queryAll()) {
            List<WidgetMappingRecord> list = result.get(record.serialId);
            if (list == null) {
                list = new ArrayList<>();
                result.put(record.serialId, list);
            }
            list.add(record);
        }
        return result;
    }

    public void updateMapping(WidgetMappingRecord record) {
        // Only the update time is stamped; createTime stays as it was.
        record.updateTime = System.currentTimeMillis();
        dao().updateMapping(record);
    }

    public void removeMapping(int systemWidgetId) {
        dao().deleteMapping(systemWidgetId);
    }

    public void renameMapping(int systemWidgetId, String oldSerialId, String newSerialId) {
        dao().renameSerialId(systemWidgetId, oldSerialId, newSerialId);
    }

    /**
     * Drops what is left of widgets that are neither saved nor on the launcher.
     */
    public void clearAll() {
        dao().deleteUnused();
    }
}
