/*
 * Forwards each signal strength change to the lock's setSignalIcon together with the imgsignalbar
 * view.
 */
package com.dordador.god.lockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

class SignalStrengthListener extends PhoneStateListener {
	
	final WinterLock lock;
	
	SignalStrengthListener(WinterLock lock) {
		super();
		this.lock = lock;
	}
	
	@Override
	public void onSignalStrengthsChanged(SignalStrength signalStrength) {
		super.onSignalStrengthsChanged(signalStrength);
		
		// Only the GSM reading is passed, which the platform reports as 0 to 31, or 99 when
		// unknown.
		lock.setSignalIcon(lock.findViewById(R.id.imgsignalbar),signalStrength.getGsmSignalStrength());
	}
}
