package com.dordador.god.lockscreen;

import android.view.View;

/**
 * Adds the digit 6 to the passcode being chosen.
 */
class PasscodeDigit6ClickListener implements View.OnClickListener {

    final PasscodeActivity activity;

    PasscodeDigit6ClickListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // The digit is fixed in this class, not read from the pressed view.
        activity.addDigit(6);
    }

}
