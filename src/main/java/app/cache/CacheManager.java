/*
 * Wraps one private SharedPreferences file as a key-value store. The constructor opens the file
 * and publishes itself as store, the put methods write through an editor that applies
 * asynchronously, and the get methods read the same file. A typed reader must match how the value
 * was written, since SharedPreferences throws ClassCastException when, say, getString meets a key
 * that put saved as an int.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * 本地键值缓存
 *
 * <p>Key-value store with the MMKV-style calls the app makes. It keeps its values in the
 * SharedPreferences file named by the id the app gives ("MMKVDAta"), because MMKV's native library
 * does not load on every host. Strings, booleans and numbers are stored as they are; any other
 * object is stored as its Gson JSON and read back with the type the caller names.
 */
public class CacheManager {

    public static volatile CacheManager instance;
    /** The same store, for the callers that write through it directly. */
    public static CacheManager store;

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public CacheManager(Context context, String id) {
        // Opening the same id again yields the same preferences instance, so two CacheManagers
        // built with one id share their data.
        prefs = context.getSharedPreferences(id, Context.MODE_PRIVATE);
        // Each construction replaces store, so static callers see the most recently built
        // instance.
        store = this;
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String get(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /** Reads a value stored as JSON; null when the key is absent. */
    public <T> T getObject(String key, Type type) {
        String json = prefs.getString(key, null);
        // Gson parses into the caller's type, so a generic List needs a TypeToken type rather than
        // List.class to keep its element type.
        return json == null ? null : gson.fromJson(json, type);
    }

    public <T> T get(String key, Type type) {
        return getObject(key, type);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Stores strings, booleans and numbers as they are, anything else as JSON. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value deletes the key, so a later read returns the reader's default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Double, Short and every other type fall through to JSON: put(k, 1.5) stores the
            // string 1.5, which getString then returns.
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    public void putValue(String key, Object value) {
        put(key, value);
    }

    public void putObject(String key, Object value) {
        // Unlike put, a String is also stored as JSON here: putObject(k, "a") stores the text "a"
        // with its quotes, which getObject with String.class reads back as a.
        putString(key, gson.toJson(value));
    }

    public void saveObject(String key, Object value) {
        putObject(key, value);
    }

    public void putIfAbsent(String key, String value) {
        // An existing key of any type, even a boolean, blocks the write.
        if (!prefs.contains(key)) {
            putString(key, value);
        }
    }
}
