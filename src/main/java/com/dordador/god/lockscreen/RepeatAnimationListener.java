/*
 * Chains animations on the lock's background image. When the watched animation ends, the stored
 * one starts on backgroundImage, so attaching the listener to the very animation it stores repeats
 * it.
 */
package com.dordador.god.lockscreen;

import android.view.animation.Animation;

class RepeatAnimationListener implements Animation.AnimationListener {
	
	final WinterLock lock;
	private final Animation animation;
	
	RepeatAnimationListener(WinterLock lock, Animation anim) {
		this.lock = lock;
		this.animation = anim;
	}
	
	@Override
	public void onAnimationEnd(Animation arg0) {
		// start the stored animation once this one ends
		lock.backgroundImage.startAnimation(animation);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) { }
	
	@Override
	public void onAnimationStart(Animation arg0) { }
}
