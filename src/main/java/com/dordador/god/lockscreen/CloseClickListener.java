/*
 * A click handler that finishes whichever activity it was given, so the screen below comes back.
 */
package com.dordador.god.lockscreen;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen without saving.
 */
class CloseClickListener implements View.OnClickListener {

	final Activity activity;

	CloseClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
