/*
 * Persists the size chosen in the dialog: on click it closes the dialog and stores
 * options.messageSize under the Message_Size key in the StartActivity.PREFS_NAME preferences.
 */
package com.dordador.god.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class CommentSizeSaveClickListener implements View.OnClickListener {

    private final Dialog dialog;
    final CommentSizeClickListener parent;
    CommentSizeSaveClickListener(CommentSizeClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.cancel();

        SharedPreferences settings = parent.options.getSharedPreferences(
                StartActivity.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Saves the value last stored by the seek listener; the bar itself is not read here.
        editor.putInt("Message_Size", parent.options.messageSize);
        editor.commit();

    }
}
