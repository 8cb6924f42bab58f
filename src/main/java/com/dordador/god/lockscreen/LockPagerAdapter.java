/*
 * Serves the lock pager's two pages from views already in the activity layout, page_one and
 * page_two, instead of inflating them. isViewFromObject can compare by identity because
 * instantiateItem returns the view itself.
 */
package com.dordador.god.lockscreen;

import android.support.v4.view.PagerAdapter;
import android.view.View;

class LockPagerAdapter extends PagerAdapter {

	final WinterLock lock;
	
	LockPagerAdapter(WinterLock lock) {
		super();
		this.lock = lock;
	}
	
	@Override
	public int getCount() {
		return 2;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	@Override
	public Object instantiateItem(View collection, int position) {
		int resId = 0;
		switch(position) {
			case 0:
				resId = R.id.page_one;
				break;
			case 1:
				resId = R.id.page_two;
				break;
		}
		return lock.findViewById(resId);
	}
}
