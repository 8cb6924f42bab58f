package com.dordador.god.lockscreen;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

/**
 * Camera choice: closes the chooser and asks the camera for a photo written to the photo file.
 */
class PickPhotoClickListener implements View.OnClickListener {

	final OwnPhotoActivity activity;
	private final Dialog dialog;

	PickPhotoClickListener(OwnPhotoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The camera writes its photo to this file; request code 1 keeps it apart from the
		// gallery's 2.
		Uri uri = Uri.fromFile(activity.getPhotoFile(activity));
		activity.startActivityForResult(activity.buildCaptureIntent(uri), 1);
	}
}
