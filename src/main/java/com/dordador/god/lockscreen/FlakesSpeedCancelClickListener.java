/*
 * Cancel button of the flake-speed dialog. It closes the dialog without saving, so any seek bar
 * movement remains only in options.flakesSpeed.
 */
package com.dordador.god.lockscreen;

import android.app.Dialog;
import android.view.View;

class FlakesSpeedCancelClickListener implements View.OnClickListener {

    final FlakesSpeedDialogClickListener parent;
    private final Dialog dialog;

    FlakesSpeedCancelClickListener(FlakesSpeedDialogClickListener parent, Dialog d) {
        this.parent = parent;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }

}
