package com.dordador.god.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: it names the app's own preference file and opens the settings screen.
 */
public class StartActivity extends Activity {

	/**
	 * Values stored under this name are not found if the name changes.
	 */
	public static final String PREFS_NAME = "WinterLockPrefs";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, Options.class));
		// Finishing keeps this empty screen off the back stack behind Options.
		finish();
	}
}
