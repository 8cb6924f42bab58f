/*
 * Shows a dialog with a seek bar for the message size when the preference is clicked. The seek bar
 * writes into options.messageSize as it moves, and the save button later persists that shared
 * field.
 */
package com.dordador.god.lockscreen;

import android.app.Dialog;
import android.preference.Preference;
import android.widget.Button;
import android.widget.SeekBar;

class CommentSizeClickListener implements Preference.OnPreferenceClickListener {
    final Options options;
    CommentSizeClickListener(Options options) {
        this.options = options;
    }
    @Override
    public boolean onPreferenceClick(Preference preference) {
        final Dialog dialog = new Dialog(options);

        dialog.setTitle("");
        dialog.setContentView(R.layout.comment_size);

        final SeekBar seekBar = (SeekBar) dialog
                .findViewById(R.id.volume_bar);
        final Button saveButton = (Button) dialog
                .findViewById(R.id.btnDialogSave);
        final Button cancelButton = (Button) dialog
                .findViewById(R.id.btnDialogCancel);

        // Starts the bar at the current in-memory size, so saving without moving it writes the
        // same value back.
        seekBar.setProgress(options.messageSize);

        // Each move overwrites options.messageSize at once, before save is pressed.
        seekBar.setOnSeekBarChangeListener(new CommentSizeSeekListener(this));

        /****
         *저장 버튼을 클릭 하였을 때
         */
        saveButton.setOnClickListener(new CommentSizeSaveClickListener(this,dialog));

        /*****  취소버튼 버튼을 클릭 하였을 때  ********/
        cancelButton.setOnClickListener(new DialogCancelClickListener(this,dialog));

        dialog.show();

        // Returning false reports the click as not handled by this listener.
        return false;
    }




}
