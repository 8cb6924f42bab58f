/*
 * Cancels one dialog on a click and writes nothing, so a cancelled size dialog leaves the stored
 * size as it was.
 */
package com.dordador.god.lockscreen;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
	private final Dialog dialog;

	CancelDialogClickListener(UnlockSizeClickListener unlockSizeClickListener,
							  Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
