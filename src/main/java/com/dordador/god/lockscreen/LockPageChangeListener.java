/*
 * Reacts to the lock pager settling on a page. On page 0 the lock unlocks and finishes, playing
 * the slide sound if sound is on and silent mode is off. The exception is when pin_enable is on
 * and a four-character PinValue is stored: then pageOneLayout is shown instead. Page 1 does
 * nothing.
 */
package com.dordador.god.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;

class LockPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	
	final WinterLock lock;
	
	LockPageChangeListener(WinterLock lock) {
		super();
		this.lock = lock;
	}
	
	@Override
	public void onPageSelected(int pageNumber) {
		switch (pageNumber) {
		case 0:
			// pin_enable is read from lock.preferences, while PinValue comes from the separate
			// PREFS_NAME file.
			boolean isPinOn = lock.preferences.getBoolean("pin_enable", false);
			
			SharedPreferences sp = lock.getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE);
		    String pinSaved = sp.getString("PinValue", "");
			if (!isPinOn) {
		   
				if (lock.soundEnabled && !lock.silentMode) {
					// The old player is released and a new one created for each play, so the sound
					// always starts from the beginning.
					lock.slideSound.release();
					lock.slideSound = MediaPlayer.create(lock, R.raw.slidesound);
					lock.slideSound.start();
				}
				lock.pageOneLayout.setVisibility(View.GONE);
				lock.lockController.unlock();
				lock.finish();
			} else {
				
				// When the PIN is enabled but the stored value is not exactly four characters,
				// including when it is empty, the code takes the same unlock path as having no
				// PIN.
				if (pinSaved.length() == 4) {
					lock.pageOneLayout.setVisibility(View.VISIBLE);
				} else {
					if (lock.soundEnabled && !lock.silentMode) {
						lock.slideSound.release();
						lock.slideSound = MediaPlayer.create(lock, R.raw.slidesound);
						lock.slideSound.start();
					}
					lock.pageOneLayout.setVisibility(View.GONE);
					lock.lockController.unlock();
					lock.finish();
				}
			}
			break;
		case 1:
			break;
		}
	}
}
