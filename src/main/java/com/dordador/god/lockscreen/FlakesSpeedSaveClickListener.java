/*
 * Save button of the flake-speed dialog. It writes the working value in options.flakesSpeed, kept
 * current by the seek bar listener, to Snow_Flakes_speed in the PREFS_NAME file, then closes the
 * dialog.
 */
package com.dordador.god.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class FlakesSpeedSaveClickListener implements View.OnClickListener {

    final FlakesSpeedDialogClickListener parent;
    private final Dialog dialog;

    FlakesSpeedSaveClickListener(FlakesSpeedDialogClickListener parent, Dialog d) {
        this.parent = parent;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences sp = this.parent.options.getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Snow_Flakes_speed", this.parent.options.flakesSpeed);
        editor.commit();
        // The dialog closes only after commit, so the value is already stored when it goes away.
        dialog.cancel();
    }
}
