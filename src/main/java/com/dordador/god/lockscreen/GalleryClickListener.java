package com.dordador.god.lockscreen;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Gallery choice: closes the chooser and asks for an image to pick from the media store.
 */
class GalleryClickListener implements View.OnClickListener {

	final OwnPhotoActivity activity;
	private final Dialog dialog;

	GalleryClickListener(OwnPhotoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismiss, not cancel, so no cancel listener on the chooser runs.
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 2 keeps this result apart from the camera's, which PickPhotoClickListener
		// starts with 1.
		activity.startActivityForResult(intent, 2);
	}
}
