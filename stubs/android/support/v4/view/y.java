/*
 * Stand-in for the letter name under which the app uses the support library's pager adapter:
 * a thin subclass of the real r7 PagerAdapter that hands its calls to a() (page count),
 * a(View, Object) (is the view that object's page) and a(View, int) (instantiate a page).
 */
package android.support.v4.view;

import android.view.View;

public abstract class y extends PagerAdapter {

	public abstract int a();

	public abstract boolean a(View view, Object object);

	public abstract Object a(View container, int position);

	@Override
	public int getCount() {
		return a();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return a(view, object);
	}

	@Override
	public Object instantiateItem(View container, int position) {
		return a(container, position);
	}
}
