package com.dordador.god.lockscreen;

import android.view.View;

/**
 * Handles the passcode delete key: it removes the last digit typed, and with none typed it
 * closes the screen.
 */
class PasscodeBackspaceClickListener implements View.OnClickListener {

    final PasscodeActivity activity;

    PasscodeBackspaceClickListener(PasscodeActivity activity) {
        this.activity = activity;
    }

    /**
     * The length check means deleteDigit is never called with zero; an empty entry finishes the
     * activity instead.
     */
    @Override
    public void onClick(View arg0) {
        // deleteDigit takes the current length and keeps one digit fewer.
        if (activity.passcode.length() > 0)
            activity.deleteDigit(activity.passcode.length());
        else
            activity.finish();
    }

}
