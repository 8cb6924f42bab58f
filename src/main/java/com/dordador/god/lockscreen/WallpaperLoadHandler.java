/*
 * Runs on the thread whose looper was current when it was created. It shows the loaded wallpaper
 * bitmap, or the drawable a when loading left the bitmap null.
 */
package com.dordador.god.lockscreen;

import android.os.Handler;
import android.os.Message;

class WallpaperLoadHandler extends Handler {

	final WinterLock lock;
	
	WallpaperLoadHandler(WinterLock lock) {
		super();
		this.lock = lock;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (lock.backgroundBitmap != null)
			lock.backgroundImage.setImageBitmap(lock.backgroundBitmap);
		else
			lock.backgroundImage.setBackgroundResource(R.drawable.a);
	}
}
