package com.dordador.god.lockscreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Runs while the lock is enabled: it opens the lock screen whenever the screen turns off, and
 * follows the call state through CallStateListener.
 */
public class WinterService extends Service {

	int callState;
	boolean enabled;
	private BroadcastReceiver screenOffReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		// Started, never bound: null refuses any bind.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Read before the call listener is registered, as it may report the idle state at once.
		enabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("lock_enable", false);

		screenOffReceiver = new ScreenOffReceiver(this);
		// Screen-off is delivered only to receivers registered at run time, not to ones in the
		// manifest.
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

		// The call listener stays registered after the service stops during a call, so that the
		// idle state can start it again.
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(new CallStateListener(this), PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY lets the system recreate the service after killing it, and onCreate then
		// registers the screen-off receiver again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register in onCreate; without it the receiver would outlive the service.
		unregisterReceiver(screenOffReceiver);
	}
}
