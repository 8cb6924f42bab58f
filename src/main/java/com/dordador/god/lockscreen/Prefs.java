package com.dordador.god.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helpers that read int settings from the app's shared preference file StartActivity.PREFS_NAME.
 */
public class Prefs {
    /**
     * Returns -1 when the key is missing.
     */
    public static int getIntPref(Context context, String key) {
        int val = -1;
        SharedPreferences sp;
        sp = context.getSharedPreferences(StartActivity.PREFS_NAME, 0);

        val = sp.getInt(key, -1);

        return val;
    }

    /**
     * Returns defaultIn when the key is missing.
     */
    public static int getIntPrefOr(Context context, String key, int defaultIn) {
        int val = -1;
        SharedPreferences sp;
        sp = context.getSharedPreferences(StartActivity.PREFS_NAME, 0);

        val = sp.getInt(key, defaultIn);

        return val;
    }

    /**
     * Returns 4 when the key is missing; this is the default flake speed read by the speed dialog.
     */
    public static int getIntPrefDefault4(Context context, String key) {
        int val = -1;
        SharedPreferences sp;
        sp = context.getSharedPreferences(StartActivity.PREFS_NAME, 0);

        val = sp.getInt(key, 4);

        return val;
    }
}
