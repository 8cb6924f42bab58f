/*
 * Loads the wallpaper off the calling thread at the lock's static screen size. It then signals the
 * lock's handler to show the result, even when loading throws an Exception.
 */
package com.dordador.god.lockscreen;

class WallpaperLoadThread extends Thread{

	final WinterLock lock;
	
	WallpaperLoadThread(WinterLock lock) {
		this.lock = lock;
	}
	
	public void run() {
		try {
			lock.backgroundBitmap = lock.loadOwnImage(WinterLock.screenWidth, WinterLock.screenHeight);
		} catch (Exception e) {
			// set default background in handler
		}
		lock.handler.sendEmptyMessage(0);
	}
}
