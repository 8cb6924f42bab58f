/*
 * Stand-in for the colour picker library's listener, under the letter name the app uses:
 * a(dialog) when the picker is cancelled, a(dialog, colour) when OK is pressed.
 */
package yuku.ambilwarna;

public interface h {

	void a(a dialog);

	void a(a dialog, int color);
}
