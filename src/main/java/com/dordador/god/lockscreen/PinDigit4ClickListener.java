/*
 * Passes the digit 4 to the lock's appendPinDigit each time the view it is attached to is clicked.
 */
package com.dordador.god.lockscreen;

import android.view.View;

class PinDigit4ClickListener implements View.OnClickListener {

    final WinterLock lock;

    PinDigit4ClickListener(WinterLock lock) {
        this.lock = lock;
    }

    @Override
    public void onClick(View arg0) {
        lock.appendPinDigit(4);
    }

}
