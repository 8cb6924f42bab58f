package com.dordador.god.lockscreen;

import android.content.Context;
import android.os.Handler;

/**
 * Holds the loading dialog shown while the lock screen comes up; it closes the dialog by itself
 * shortly after, so the dialog never stands in front of the pager or the PIN pad.
 */
class LoadingDialogHolder implements Runnable {

	/**
	 * One second after show, run dismisses the dialog.
	 */
	private static final long SHOW_MILLIS = 1000;

	private LoadingDialog dialog;
	private final Handler handler = new Handler();

	void show(Context context) {
		dialog = LoadingDialog.create(context, "", "");
		dialog.show();
		handler.postDelayed(this, SHOW_MILLIS);
	}

	void dismiss() {
		// Removing the pending run first leaves no later dismiss queued after an early one.
		handler.removeCallbacks(this);
		// Does nothing before show or once the dialog has already closed.
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
	}

	/** The lock ends: the dialog goes with it. */
	void unlock() {
		dismiss();
	}

	@Override
	public void run() {
		dismiss();
	}
}
