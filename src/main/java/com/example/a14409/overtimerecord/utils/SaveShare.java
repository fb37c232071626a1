/*
 * Stores and reads single string values in the app's default SharedPreferences.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SaveShare {
    public static void saveValue(Context context, String key, String value) {
        try {
            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            // commit writes synchronously; any exception is swallowed, so a failed save is silent.
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static String getValue(Context context, String key) {
        String value = "";
        try {
            // A missing key and a failure both yield an empty string.
            value = PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");

        } catch (Exception e) {

        }
        return value;
    }
}
