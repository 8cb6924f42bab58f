package com.dordador.god.lockscreen;

import android.view.View;

/**
 * Handles the PIN delete key. It refreshes the entry state for lengths 1 to 3; lengths above 3 do
 * nothing.
 */
class PinDeleteClickListener implements View.OnClickListener {

    final WinterLock lock;

    PinDeleteClickListener(WinterLock lock) {
        this.lock = lock;
    }

    @Override
    public void onClick(View arg0) {
        // Update the PIN state for the current input length; with no input, show page 1.
        if (lock.pinInput.length() == 3)
            lock.setPinState(lock.pinInput.length());
        else if (lock.pinInput.length() == 2)
            lock.setPinState(lock.pinInput.length());
        else if (lock.pinInput.length() == 1)
            lock.setPinState(lock.pinInput.length());
        else if (lock.pinInput.length() == 0)
            lock.viewPager.setCurrentItem(1);
    }

}
