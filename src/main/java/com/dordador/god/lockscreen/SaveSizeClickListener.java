package com.dordador.god.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Save button of the unlock size dialog: the bar has already written each move into
 * options.unlockSize, and this stores it.
 */
class SaveSizeClickListener implements View.OnClickListener {

    private final Dialog dialog;
    final UnlockSizeClickListener parent;
    SaveSizeClickListener(UnlockSizeClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // The dialog is closed first; unlockSize is still read afterwards through parent.options.
        dialog.cancel();

        // Saves under the key "Unlock_Size" in the file named by StartActivity.PREFS_NAME; commit
        // writes synchronously before returning.
        SharedPreferences settings = parent.options.getSharedPreferences(
                StartActivity.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Moving the bar to 80 and saving stores 80; cancelling leaves the key unwritten.
        editor.putInt("Unlock_Size", parent.options.unlockSize);
        editor.commit();

    }
}
