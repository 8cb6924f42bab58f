/*
 * A dialog that shows the custome_dialog layout centred on screen, using the panel theme. Each
 * time its window focus changes, it starts the frame animation on loadingImageView.
 */
package com.dordador.god.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog create(Context context, String title,
			String message) {
		LoadingDialog loadingDialog = null;
		if (title == null || title.length() == 0) {
			loadingDialog = new LoadingDialog(context,
					android.R.style.Theme_Panel);
		} else {
			loadingDialog = new LoadingDialog(context,
					android.R.style.Theme_Panel);
		}

		// The content must be set before onWindowFocusChanged runs, because that method looks up
		// loadingImageView among these views.
		loadingDialog.setContentView(R.layout.custome_dialog);

		loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return loadingDialog;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs on both gaining and losing focus, so the animation is started again each time. The
		// image's background must be an AnimationDrawable, or the cast throws ClassCastException.
		ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getBackground();
		animationDrawable.start();
	}
}
