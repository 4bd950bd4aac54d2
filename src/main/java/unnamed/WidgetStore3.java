/*
 * Implements WidgetStore by keeping every value as a string record in WidgetDatabase's record
 * store, casting this.value to String for use as the store id. Typed getters format their default
 * as a string, read through getString and parse the result. Typed putters format the value with
 * String.valueOf and pass it to putString.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

@RequiresApi(18)
public final class WidgetStore3 implements WidgetStore {
    public Object value;

    public WidgetStore3(ViewGroup viewGroup) {
        value = viewGroup.getOverlay();
    }

    public WidgetStore3(String bundle) {
        value = bundle;
    }

    public WidgetStore3() {}

    @Override
    public String getString(String key, String defaultValue) {
        String value = null;
        WidgetValueBean valueBean = WidgetDatabase.INSTANCE.recordStore().getRecord((String) this.value, key);
        if (valueBean != null) value = valueBean.value;
        // A missing record and a record with a null value both give the default.
        if (value == null) return defaultValue;
        return value;
    }

    @Override
    public void putString(String key, String value) {
        WidgetValueBean valueBean = new WidgetValueBean();
        valueBean.storeId = (String) this.value;
        valueBean.key = key;
        valueBean.value = value;
        WidgetDatabase.INSTANCE.recordStore().saveRecord(valueBean);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // A stored "12" parses to 12. With no record and default 5, "5" parses back to 5. A stored
        // non-numeric string throws NumberFormatException.
        return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public void putInt(int value, String key) {
        putString(key, String.valueOf(value));
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Boolean.parseBoolean is true only for "true" in any letter case, so any other stored
        // text reads as false.
        return Boolean.parseBoolean(getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return Long.parseLong(getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public void putLong(long value, String key) {
        putString(key, String.valueOf(value));
    }

}
