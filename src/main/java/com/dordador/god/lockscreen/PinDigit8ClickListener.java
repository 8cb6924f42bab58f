/*
 * Passes the digit 8 to the lock's appendPinDigit each time the view it is attached to is clicked.
 */
package com.dordador.god.lockscreen;

import android.view.View;

class PinDigit8ClickListener implements View.OnClickListener {

    final WinterLock lock;

    PinDigit8ClickListener(WinterLock lock) {
        this.lock = lock;
    }

    @Override
    public void onClick(View arg0) {
        lock.appendPinDigit(8);
    }

}
