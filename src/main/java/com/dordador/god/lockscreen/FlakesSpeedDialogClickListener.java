/*
 * Opens the flake-speed dialog when its preference is tapped. The seek bar starts at the stored
 * Snow_Flakes_speed value, which defaults to 4. The bar, the save button and the cancel button
 * share the working value through options.flakesSpeed, and only save writes it back.
 */
package com.dordador.god.lockscreen;

import android.app.Dialog;
import android.preference.Preference;
import android.widget.Button;
import android.widget.SeekBar;

class FlakesSpeedDialogClickListener implements Preference.OnPreferenceClickListener {

    final Options options;

    FlakesSpeedDialogClickListener(Options options) {
        this.options = options;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        final Dialog dialog = new Dialog(this.options);
        dialog.setTitle("");
        dialog.setContentView(R.layout.flakes_speed);
        SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.volume_bar);
        Button btnSave = (Button) dialog.findViewById(R.id.btnDialogSave);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnDialogCancel);

        // This load runs on every opening, so a speed left unsaved by an earlier cancel is
        // replaced by the stored one.
        options.flakesSpeed = Prefs.getIntPrefDefault4(options, "Snow_Flakes_speed");
        seekBar.setProgress(options.flakesSpeed);

        // The listener is attached after setProgress, so the initial value does not pass through
        // it.
        seekBar.setOnSeekBarChangeListener(new FlakesSpeedSeekBarListener(this));

        btnSave.setOnClickListener(new FlakesSpeedSaveClickListener(this, dialog));

        btnCancel.setOnClickListener(new FlakesSpeedCancelClickListener(this, dialog));

        dialog.show();

        return false;
    }
}
