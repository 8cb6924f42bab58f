/*
 * Stand-in for the letter name under which the app uses the support library's page-change
 * listener: a thin subclass of the real r7 ViewPager.SimpleOnPageChangeListener that hands
 * onPageSelected to a(int).
 */
package android.support.v4.view;

public abstract class bi extends ViewPager.SimpleOnPageChangeListener {

	/** Called when the page at pageNumber becomes the selected one. */
	public abstract void a(int pageNumber);

	@Override
	public void onPageSelected(int position) {
		a(position);
	}
}
