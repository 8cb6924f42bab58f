/*
 * Preference click handler that builds a dialog with a seek bar set to options.unlockSize. It
 * wires the bar, the save button and the cancel button to helper listeners. The bar's listener
 * gets this handler, and the two button listeners get this handler together with the dialog.
 */
package com.dordador.god.lockscreen;

import android.app.Dialog;
import android.preference.Preference;
import android.widget.Button;
import android.widget.SeekBar;

class UnlockSizeClickListener implements
		Preference.OnPreferenceClickListener {
	final Options options;
	UnlockSizeClickListener(Options options) {
		this.options = options;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		final Dialog dialog = new Dialog(options);
		dialog.setTitle("");
		dialog.setContentView(R.layout.unlock_size);
		SeekBar volumeSeekBar = (SeekBar)dialog.findViewById(R.id.volume_bar);
		Button saveDialogButton = (Button)dialog.findViewById(R.id.btnDialogSave);
		Button cancelDialogButton = (Button)dialog.findViewById(R.id.btnDialogCancel);
		// The bar starts at the currently stored size, so opening and saving without moving it
		// keeps that value.
		volumeSeekBar.setProgress(options.unlockSize);
		volumeSeekBar.setOnSeekBarChangeListener(new SizeSeekBarListener(this));
		saveDialogButton.setOnClickListener(new SaveSizeClickListener(this,dialog));
		cancelDialogButton.setOnClickListener(new CancelDialogClickListener(this,dialog));
		dialog.show();
		// Returning false reports the click as not handled by this listener.
		return false;
	}
}
