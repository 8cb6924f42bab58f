/*
 * Passes the digit 2 to the lock's appendPinDigit each time the view it is attached to is clicked.
 */
package com.dordador.god.lockscreen;

import android.view.View;

class PinDigit2ClickListener implements View.OnClickListener {

    final WinterLock lock;

    PinDigit2ClickListener(WinterLock lock) {
        this.lock = lock;
    }

    @Override
    public void onClick(View arg0) {
        lock.appendPinDigit(2);
    }

}
