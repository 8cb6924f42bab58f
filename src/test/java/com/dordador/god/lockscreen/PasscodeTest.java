/*
 * Tests the two steps that set a four-digit PIN and checks that the lock screen honours the stored
 * "PinValue". PasscodeActivity is the first step, and RePasscodeActivity gets the first entry as
 * the "PinV" extra. tap presses buttons by id in the order given. background reads which drawable
 * resource a view's background came from, and the tests use it to check the progress dots. confirm
 * opens the second step directly with a chosen first PIN.
 */
package com.dordador.god.lockscreen;

import static com.dordador.god.lockscreen.Host.appPrefs;
import static com.dordador.god.lockscreen.Host.background;
import static com.dordador.god.lockscreen.Host.click;
import static com.dordador.god.lockscreen.Host.openLock;
import static com.dordador.god.lockscreen.Host.openSettings;
import static com.dordador.god.lockscreen.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

	/**
	 * Tapping these ids in order enters the PIN that the tests compare with "1234".
	 */
	static final int[] PIN_1234 = { R.id.pbtn1, R.id.pbtn2, R.id.pbtn3, R.id.pbtn4 };

	static View screen(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	static RePasscodeActivity confirm(String pin) {
		Intent intent = new Intent().putExtra("PinV", pin);
		return Robolectric.buildActivity(RePasscodeActivity.class, intent).setup().get();
	}

	@Test
	public void aPinSetFromTheSettingsUnlocksTheLockScreen() {
		Options options = openSettings();
		// The PIN box is ticked before the passcode row is clicked. The intent that click starts
		// is then used to build the first step.
		click(options, "pin_enable");
		click(options, "passcode");
		Intent intent = shadowOf(options).getNextStartedActivity();
		PasscodeActivity first = Robolectric.buildActivity(PasscodeActivity.class, intent).setup().get();
		tap(screen(first), PIN_1234);
		// Four digits finish the first step, and it starts the second.
		assertTrue(first.isFinishing());
		intent = shadowOf(first).getNextStartedActivity();
		assertEquals(RePasscodeActivity.class.getName(), intent.getComponent().getClassName());
		RePasscodeActivity second = Robolectric.buildActivity(RePasscodeActivity.class, intent).setup().get();
		tap(screen(second), PIN_1234);
		assertTrue(second.isFinishing());
		// "1234" is stored under PinValue in the app's own preferences only after the second entry
		// matches the first.
		assertEquals("1234", appPrefs().getString("PinValue", ""));

		WinterLock lock = openLock();
		// Sliding the pager brings up page one with the PIN pad; the stored PIN must then unlock
		// it.
		WinterLockTest.slide(lock);
		assertEquals(View.VISIBLE, lock.pageOneLayout.getVisibility());
		tap(lock.pageOneLayout, PIN_1234);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void aDifferentSecondPinSavesNothingAndStartsOver() {
		RePasscodeActivity second = confirm("1234");
		// Entering 4321 against 1234 keeps the second step open, stores nothing, shows the
		// mismatch text and turns the first dot off. A later matching entry on the same screen
		// still saves the PIN.
		tap(screen(second), R.id.pbtn4, R.id.pbtn3, R.id.pbtn2, R.id.pbtn1);
		assertFalse(second.isFinishing());
		assertFalse(appPrefs().contains("PinValue"));
		assertEquals(second.getString(R.string.txt_passcode_mismatch),
				((TextView) second.findViewById(R.id.enter_passcode)).getText().toString());
		assertEquals(R.drawable.psmallcircleoff, background(second.findViewById(R.id.pspbtn1)));
		tap(screen(second), PIN_1234);
		assertEquals("1234", appPrefs().getString("PinValue", ""));
	}

	@Test
	public void backspaceRemovesOneDigitAndWithNoneClosesTheScreen() {
		PasscodeActivity first = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
		// 1, 2, 3 and then cancel removes the 3, so dot two is on and dot three is off. Then 5,
		// cancel, 7, 8 goes 12 to 125 to 12 to 1278; four digits start the second step with PinV
		// "1278".
		tap(screen(first), R.id.pbtn1, R.id.pbtn2, R.id.pbtn3, R.id.cancel);
		assertEquals(R.drawable.psmallcircleon, background(first.findViewById(R.id.pspbtn2)));
		assertEquals(R.drawable.psmallcircleoff, background(first.findViewById(R.id.pspbtn3)));
		tap(screen(first), R.id.pbtn5, R.id.cancel, R.id.pbtn7, R.id.pbtn8);
		assertEquals("1278", shadowOf(first).getNextStartedActivity().getStringExtra("PinV"));

		first = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
		// After one digit and a delete, the button reads "Cancel" again. Pressing it with no
		// digits entered closes the screen.
		tap(screen(first), R.id.pbtn1, R.id.cancel);
		assertEquals("Cancel", ((TextView) first.findViewById(R.id.cancel)).getText().toString());
		assertFalse(first.isFinishing());
		tap(screen(first), R.id.cancel);
		assertTrue(first.isFinishing());
	}
}
