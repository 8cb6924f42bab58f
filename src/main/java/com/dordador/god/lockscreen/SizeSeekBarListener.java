package com.dordador.god.lockscreen;

import android.widget.SeekBar;

/**
 * Bar listener of the unlock size dialog; the progress is taken as the size unchanged.
 */
class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final UnlockSizeClickListener parent;
    SizeSeekBarListener(UnlockSizeClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar,
                                  int progress, boolean fromUser) {
        // Writes every change straight into options.unlockSize, so cancelling the dialog does not
        // undo a moved value.
        parent.options.unlockSize = progress;
    }

    /**
     * Only the progress matters, so touch start and stop do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
