/*
 * Reads int values from the app's private PREFS_NAME file. The three methods differ only in what
 * they return for a missing key: -1, a value supplied by the caller, or 4.
 */
package com.dordador.god.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    public static int getIntPref(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, -1);
    }

    public static int getIntPrefOr(Context context, String key, int defaultIn) {
        SharedPreferences sp = context.getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, defaultIn);
    }

    /**
     * The flake-speed dialog reads through this, so a speed that was never saved shows as 4.
     */
    public static int getIntPrefDefault4(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, 4);
    }
}
