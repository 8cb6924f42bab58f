/*
 * Copies each seek bar progress change into options.flakesSpeed, the working value the save button
 * stores. Touch start and stop are ignored.
 */
package com.dordador.god.lockscreen;

import android.widget.SeekBar;

class FlakesSpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final FlakesSpeedDialogClickListener parent;

    FlakesSpeedSeekBarListener(FlakesSpeedDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic changes are copied too.
        this.parent.options.flakesSpeed = progress;
    }
}
