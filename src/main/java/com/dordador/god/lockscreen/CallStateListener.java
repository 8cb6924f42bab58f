/*
 * Keeps the service's callState in step with telephony. When the phone goes idle, the service is
 * started again if enabled is set and stopped otherwise. When a call goes off-hook, the service is
 * stopped. Any other state is only recorded.
 */
package com.dordador.god.lockscreen;

import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class CallStateListener extends PhoneStateListener {

	final WinterService service;
	
	CallStateListener(WinterService service) {
		super();
		this.service = service;
	}
	 
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		service.callState = state;
		if (service.callState == TelephonyManager.CALL_STATE_IDLE) {
			Log.d("iLock", "Call State Inactive");
			Log.d("iLock", "Enable: " + String.valueOf(service.enabled));
			if (service.enabled) {
				service.startService(new Intent(service, WinterService.class));
			}
			else
				service.stopSelf();
		}
		if (service.callState == TelephonyManager.CALL_STATE_OFFHOOK) {
			Log.d("iLock", "Call State Active");
			service.stopSelf();
		}
	}
}
