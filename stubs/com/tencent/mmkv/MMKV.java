// Stand-in for MMKV (com.tencent:mmkv), whose own native library does not load on the JVM.
// Each MMKV id is kept in a SharedPreferences file of the same name; like MMKV, every put is
// written at once, and apply()/commit() have nothing left to do. Only the members the app calls.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Every read and write goes through prefs(), which opens the preferences file on demand, so no
 * MMKV.initialize call is needed before mmkvWithID here, whereas MMKV's mmkvWithID throws until
 * initialize has been called; the store is also its own editor.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private final String mmapID;
    private SharedPreferences prefs;
    private Context opener;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    // opened on first use: stores are created in static initialisers, before any Context exists;
    // opened again when another application runs in this JVM (each test starts one)
    private synchronized SharedPreferences prefs() {
        Context app = ActivityThread.currentApplication();
        if (prefs == null || (app != null && app != opener)) {
            opener = app;
            prefs = app.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private MMKV write(SharedPreferences.Editor editor) {
        editor.apply();
        return this;
    }

    /**
     * encode always reports true here, whereas MMKV returns whether its native write succeeded.
     */
    public boolean encode(String key, String value) {
        write(prefs().edit().putString(key, value));
        return true;
    }

    public boolean encode(String key, long value) {
        write(prefs().edit().putLong(key, value));
        return true;
    }

    public String decodeString(String key) {
        return prefs().getString(key, null);
    }

    public String[] allKeys() {
        return prefs().getAll().keySet().toArray(new String[0]);
    }

    /** Copies every entry of the given preferences into this store; returns how many. */
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else if (value instanceof Long) editor.putLong(key, (Long) value);
            else if (value instanceof Float) editor.putFloat(key, (Float) value);
            else if (value instanceof String) editor.putString(key, (String) value);
            else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
        }
        write(editor);
        return all.size();
    }

    // SharedPreferences

    @Override public Map<String, ?> getAll() { return prefs().getAll(); }
    @Override public String getString(String key, String defValue) { return prefs().getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs().getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs().getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs().getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs().getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs().getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs().contains(key); }
    @Override public SharedPreferences.Editor edit() { return this; }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Listeners are handed on to the preferences file here, whereas MMKV throws
        // UnsupportedOperationException both when one is registered and when one is unregistered.
        prefs().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs().unregisterOnSharedPreferenceChangeListener(listener);
    }

    // SharedPreferences.Editor

    @Override public SharedPreferences.Editor putString(String key, String value) { return write(prefs().edit().putString(key, value)); }
    @Override public SharedPreferences.Editor putStringSet(String key, Set<String> values) { return write(prefs().edit().putStringSet(key, values)); }
    @Override public SharedPreferences.Editor putInt(String key, int value) { return write(prefs().edit().putInt(key, value)); }
    @Override public SharedPreferences.Editor putLong(String key, long value) { return write(prefs().edit().putLong(key, value)); }
    @Override public SharedPreferences.Editor putFloat(String key, float value) { return write(prefs().edit().putFloat(key, value)); }
    @Override public SharedPreferences.Editor putBoolean(String key, boolean value) { return write(prefs().edit().putBoolean(key, value)); }
    @Override public SharedPreferences.Editor remove(String key) { return write(prefs().edit().remove(key)); }
    @Override public SharedPreferences.Editor clear() { return write(prefs().edit().clear()); }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
