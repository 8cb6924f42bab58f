package com.dordador.god.lockscreen;

import android.view.View;

/**
 * Saves what the photo frame shows as the lock screen's own image, then closes the screen.
 */
class SavePhotoClickListener implements View.OnClickListener {

	final OwnPhotoActivity activity;

	SavePhotoClickListener(OwnPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Captures the layout before finish, while its views are still drawn; the saved image is
		// what the frame shows.
		activity.saveBitmap(activity.captureView(activity.clayout));
		activity.finish();
	}
}
