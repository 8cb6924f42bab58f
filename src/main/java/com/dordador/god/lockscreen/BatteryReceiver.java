/*
 * Turns each battery broadcast into the lock screen's battery readout. The level and scale become
 * a whole percentage on the txtbattery label, and the raw level, plug state and scale go with the
 * imgbattery view to setBatteryIcon.
 */
package com.dordador.god.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

class BatteryReceiver extends BroadcastReceiver {
	
	final WinterLock lock;
	
	BatteryReceiver(WinterLock lock) {
		super();
		this.lock = lock;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {

		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);

		// Integer math multiplies before dividing, so level 45 on scale 200 gives 4500/200 = 22.
		lock.batteryPercent = (level * 100/scale);
		lock.batteryLabel = (TextView) lock.findViewById(R.id.txtbattery);
		lock.batteryLabel.setText(lock.batteryPercent+ "%");
		lock.setBatteryIcon(lock.findViewById(R.id.imgbattery),level, plugged, scale);

	}
}
