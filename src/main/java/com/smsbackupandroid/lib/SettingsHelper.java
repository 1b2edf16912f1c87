/*
 * Reads and writes string values in the app's default shared preferences, looked up by key.
 */
package com.smsbackupandroid.lib;

import android.content.Context;
import android.preference.PreferenceManager;

public class SettingsHelper {

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // commit() writes synchronously, so a read right after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
    }
}
