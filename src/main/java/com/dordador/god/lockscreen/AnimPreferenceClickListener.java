/*
 * A click handler for a checkbox row on the Options screen, holding only the Options activity it
 * writes through.
 */
package com.dordador.god.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

/**
 * Stores the animation box as "AnimValue" in the app's preference file, where WinterLock reads it.
 */
class AnimPreferenceClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    AnimPreferenceClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        SharedPreferences settings = options.getSharedPreferences(
                StartActivity.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The cast assumes the clicked row is a CheckBoxPreference; any other kind of row throws
        // ClassCastException.
        editor.putBoolean("AnimValue", ((CheckBoxPreference) preference).isChecked());
        // commit writes before it returns, so a lock screen opened straight after already sees the
        // new value.
        editor.commit();
        return true;
    }
}
