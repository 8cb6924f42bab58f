/*
 * Copies every seek bar progress change into the shared options.messageSize field.
 */
package com.dordador.god.lockscreen;

import android.widget.SeekBar;

class CommentSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CommentSizeClickListener parent;
    CommentSizeSeekListener(CommentSizeClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar,
                                  int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code is stored as well as progress from
        // drags.
        parent.options.messageSize = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
