/*
 * Static holder for a SharedPreferences instance; the field stays null until it is assigned.
 */
package app.prefs;

import android.content.SharedPreferences;

/**
 * Holds the "config" preferences, opened on first use by ApiClient.
 */
public class PrefsMgr {
    public static SharedPreferences sharedPreferences;
}
