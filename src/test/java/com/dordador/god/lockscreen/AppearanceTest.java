/*
 * Robolectric tests that act as a user on the settings screen: they pick colours, move size and
 * speed bars, and choose a background. They then check what lands in the app's preference file or
 * the default preferences, and whether WinterLock shows it. Host supplies the clicks, the waits
 * and the preference lookups.
 */
package com.dordador.god.lockscreen;

import static com.dordador.god.lockscreen.Host.appPrefs;
import static com.dordador.god.lockscreen.Host.click;
import static com.dordador.god.lockscreen.Host.openLock;
import static com.dordador.god.lockscreen.Host.openSettings;
import static com.dordador.god.lockscreen.Host.prefs;
import static com.dordador.god.lockscreen.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The runner provides the Android framework inside the JVM, with new preferences for each test,
 * which the check for an absent Unlock_Size relies on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppearanceTest {

	/** Opens the colour row, touches full saturation and brightness and the hue, and presses the given button. */
	static void pickColour(Options options, String row, int hue, int button) {
		click(options, row);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		touch(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri), 1, 0);
		// Hue is touched at 1 - hue/360 of the bar's height, so hue 90 is touched at 0.75 of the
		// way down.
		touch(picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue), 0, 1 - hue / 360f);
		picker.getButton(button).performClick();
		// Runs the click's pending work so that callers can read the stored colour at once.
		Host.idle();
	}

	/** Touches the view at these fractions of its width and height. */
	static void touch(View view, float x, float y) {
		// Only a down event is sent, and it is scaled by the view's size, so 1, 0 touches the top
		// right corner.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * view.getWidth(), y * view.getHeight(), 0));
	}

	/** Opens a size or speed row, moves its bar and presses Save or Cancel. */
	static void setSize(Options options, String row, int value, int button) {
		click(options, row);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.volume_bar)).setProgress(value);
		// Clicks Save or Cancel by id inside the dialog's window.
		tap(dialog.getWindow().getDecorView(), button);
		// Either button must close the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void eachColourRowStoresThePickedColourAndTheLockScreenShowsIt() {
		Options options = openSettings();
		String[] rowKey = { "ncolor", "ncolor_Text", "tcolor", "tcolor_Text", "dcolor", "dcolor_Text",
				"flakescolor", "flakes_color", "color", "color_Text", "scolor", "scolor_Text" };
		// rowKey pairs each row with the key it writes, so the loop steps by two and gives hues 0,
		// 60, up to 300.
		for (int i = 0; i < rowKey.length; i += 2) {
			int hue = 30 * i;
			pickColour(options, rowKey[i], hue, DialogInterface.BUTTON_POSITIVE);
			// HSVToColor returns full alpha, so it never equals the default 0 and an unwritten key
			// fails.
			assertEquals(rowKey[i], Color.HSVToColor(new float[] { hue, 1, 1 }), appPrefs().getInt(rowKey[i + 1], 0));
		}
		WinterLock lock = openLock();
		assertEquals(appPrefs().getInt("ncolor_Text", 0), ((TextView) lock.findViewById(R.id.txtname)).getCurrentTextColor());
		assertEquals(appPrefs().getInt("tcolor_Text", 0), ((TextView) lock.findViewById(R.id.timeDisplay)).getCurrentTextColor());
		assertEquals(appPrefs().getInt("dcolor_Text", 0), ((TextView) lock.findViewById(R.id.date)).getCurrentTextColor());
	}

	@Test
	public void cancellingThePickerKeepsTheStoredColour() {
		// A preset colour lets the test see that cancelling does not overwrite it.
		appPrefs().edit().putInt("tcolor_Text", Color.RED).commit();
		pickColour(openSettings(), "tcolor", 200, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Color.RED, appPrefs().getInt("tcolor_Text", 0));
	}

	@Test
	public void unlockSizeIsStoredOnSaveAndNotOnCancel() {
		Options options = openSettings();
		// A cancel at 70 must leave the key absent, not merely unchanged.
		setSize(options, "unlocksize", 70, R.id.btnDialogCancel);
		assertFalse(appPrefs().contains("Unlock_Size"));
		setSize(options, "unlocksize", 80, R.id.btnDialogSave);
		assertEquals(80, appPrefs().getInt("Unlock_Size", 0));
	}

	@Test
	public void theSavedMessageSizeIsTheNameSizeOnTheLockScreen() {
		setSize(openSettings(), "messsize", 30, R.id.btnDialogSave);
		prefs().edit().putString("prefUsername", "Anna").commit();
		TextView name = (TextView) openLock().findViewById(R.id.txtname);
		assertEquals("Anna", name.getText().toString());
		// The size is in sp, so applyDimension turns 30 into pixels for this display, and 0.01
		// absorbs float rounding.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, name.getResources().getDisplayMetrics()),
				name.getTextSize(), 0.01f);
	}

	@Test
	public void theSavedFlakeSpeedIsWhatTheSpeedDialogOpensWith() {
		Options options = openSettings();
		setSize(options, "flakesspeed", 9, R.id.btnDialogSave);
		click(options, "flakesspeed");
		// The speed dialog must open at the saved 9, not at a default.
		assertEquals(9, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.volume_bar)).getProgress());
	}

	@Test
	public void theBackgroundListShowsEachChoiceWithItsImageAndTheChosenOneShows() {
		// bgimage stores the list index as a string; 2 is the third image, drawable b.
		prefs().edit().putString("bgimage", "2").commit();
		click(openSettings(), "bgimage");
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		ListAdapter rows = list.getAdapter();
		int[] images = { R.drawable.a, R.drawable.aa, R.drawable.b, R.drawable.own };
		assertEquals(images.length, rows.getCount());
		for (int i = 0; i < images.length; i++) {
			ViewGroup row = (ViewGroup) rows.getView(i, null, list);
			assertEquals(images[i], shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
			// Only the preset row, index 2, may be checked.
			assertEquals(i == 2, ((CheckedTextView) row.findViewById(R.id.check)).isChecked());
		}
		// Choosing row 0 must store "0" and give the lock screen drawable a as its background.
		list.performItemClick(rows.getView(0, null, list), 0, 0);
		Host.idle();
		assertEquals("0", prefs().getString("bgimage", ""));
		assertEquals(R.drawable.a, Host.background(openLock().backgroundImage));
	}
}
