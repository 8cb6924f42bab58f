package com.dordador.god.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the lock screen in a new task when the screen turns off.
 */
class ScreenOffReceiver extends BroadcastReceiver {

	final WinterService service;

	ScreenOffReceiver(WinterService service) {
		super();
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The screen state is not checked: WinterService registers this receiver only for
		// ACTION_SCREEN_OFF.
		Intent lock = new Intent(service, WinterLock.class);
		// A service has no task of its own, so starting an activity from it needs this flag.
		lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		service.startActivity(lock);
	}
}
