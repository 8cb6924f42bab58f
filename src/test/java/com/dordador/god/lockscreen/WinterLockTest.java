/*
 * Tests the lock screen activity, WinterLock. It covers the clock and date text, unlocking by
 * sliding the pager to page zero, the PIN pad on page one, the battery and signal icons, the
 * background chosen in settings, and the falling snow. Settings go in through prefs() and app
 * values through appPrefs() before openLock builds the screen, because the checks expect the
 * screen to read them when it opens. slide is also used by PasscodeTest.
 */
package com.dordador.god.lockscreen;

import static com.dordador.god.lockscreen.Host.appPrefs;
import static com.dordador.god.lockscreen.Host.background;
import static com.dordador.god.lockscreen.Host.openLock;
import static com.dordador.god.lockscreen.Host.prefs;
import static com.dordador.god.lockscreen.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class WinterLockTest {

	private static final int[] PIN_1234 = { R.id.pbtn1, R.id.pbtn2, R.id.pbtn3, R.id.pbtn4 };

	static String text(WinterLock lock, int id) {
		return ((TextView) lock.findViewById(id)).getText().toString();
	}

	/** Slides the pager to page 0 with a finger. */
	static void slide(WinterLock lock) {
		// A drag of 80% of the pager's width in the positive direction brings page 0 into view
		// from page 1. Idling afterwards lets the pager settle and report the page change.
		lock.viewPager.beginFakeDrag();
		lock.viewPager.fakeDragBy(lock.viewPager.getWidth() * 0.8f);
		lock.viewPager.endFakeDrag();
		Host.idle();
	}

	static WinterLock openPinPad() {
		// The PIN is switched on and "1234" stored before openLock, so the screen shows the pad
		// after the slide.
		prefs().edit().putBoolean("pin_enable", true).commit();
		appPrefs().edit().putString("PinValue", "1234").commit();
		WinterLock lock = openLock();
		slide(lock);
		return lock;
	}

	@Test
	public void showsTheTimeIn12And24HourForms() {
		WinterLock lock = openLock();
		// The default is 12-hour time: hours 01 to 12 with minutes, and AM or PM in a separate
		// field. The date is formatted with the same pattern, including its trailing space.
		assertTrue(text(lock, R.id.timeDisplay).matches("(0[1-9]|1[0-2]):[0-5]\\d"));
		assertTrue(text(lock, R.id.am_pm).matches("AM|PM"));
		assertEquals(new SimpleDateFormat("EEEE, MMMM dd ").format(new Date()), text(lock, R.id.date));

		// A timeformat of "1" switches to 24-hour "HH:mm" and leaves the AM/PM field empty.
		prefs().edit().putString("timeformat", "1").commit();
		lock = openLock();
		assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), text(lock, R.id.timeDisplay));
		assertEquals("", text(lock, R.id.am_pm));
	}

	@Test
	public void slidingToPageZeroWithPinOffUnlocks() {
		WinterLock lock = openLock();
		// The screen opens on page 1; page 0 is the unlock side.
		assertEquals(1, lock.viewPager.getCurrentItem());
		slide(lock);
		assertTrue(lock.isFinishing());
		assertTrue(lock.slideSound.isPlaying());
	}

	@Test
	public void pinOnWithoutAFourDigitPinUnlocksAtOnce() {
		// The PIN is switched on but no PinValue is stored, so the slide unlocks straight away.
		prefs().edit().putBoolean("pin_enable", true).commit();
		WinterLock lock = openLock();
		slide(lock);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void theRightPinUnlocks() {
		WinterLock lock = openPinPad();
		assertEquals(View.VISIBLE, lock.pageOneLayout.getVisibility());
		assertFalse(lock.isFinishing());
		tap(lock.pageOneLayout, PIN_1234);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void aWrongPinShakesClearsAndStaysOpen() {
		WinterLock lock = openPinPad();
		// After three digits, dot three is on and the button reads "Delete". Pressing 5 makes a
		// wrong 1235, which keeps the screen open, animates pin_step_group, clears the dots and
		// sets the label back to "Cancel".
		tap(lock.pageOneLayout, R.id.pbtn1, R.id.pbtn2, R.id.pbtn3);
		assertEquals(R.drawable.psmallcircleon, background(lock.findViewById(R.id.pspbtn3)));
		assertEquals("Delete", text(lock, R.id.cancel));
		tap(lock.pageOneLayout, R.id.pbtn5);
		assertFalse(lock.isFinishing());
		assertNotNull(lock.findViewById(R.id.pin_step_group).getAnimation());
		assertEquals(R.drawable.psmallcircleoff, background(lock.findViewById(R.id.pspbtn1)));
		assertEquals("Cancel", text(lock, R.id.cancel));
		tap(lock.pageOneLayout, PIN_1234);
		assertTrue(lock.isFinishing());
	}

	@Test
	public void deleteRemovesADigitAndCancelGoesBackToTheSlide() {
		WinterLock lock = openPinPad();
		// 1, 2, 9 and two deletes leave "1": dot one is on and dot two is off. Then 2, 3, 4
		// completes 1234 and unlocks the screen.
		tap(lock.pageOneLayout, R.id.pbtn1, R.id.pbtn2, R.id.pbtn9, R.id.cancel, R.id.cancel);
		assertEquals(R.drawable.psmallcircleon, background(lock.findViewById(R.id.pspbtn1)));
		assertEquals(R.drawable.psmallcircleoff, background(lock.findViewById(R.id.pspbtn2)));
		tap(lock.pageOneLayout, R.id.pbtn2, R.id.pbtn3, R.id.pbtn4);
		assertTrue(lock.isFinishing());

		lock = openPinPad();
		// A digit and a delete leave no digits and the label "Cancel". Pressing it then goes back
		// to page 1 without unlocking.
		tap(lock.pageOneLayout, R.id.pbtn1, R.id.cancel);
		assertEquals("Cancel", text(lock, R.id.cancel));
		tap(lock.pageOneLayout, R.id.cancel);
		assertEquals(1, lock.viewPager.getCurrentItem());
		assertFalse(lock.isFinishing());
	}

	@Test
	public void batteryBroadcastSetsPercentageAndIconByQuarter() {
		WinterLock lock = openLock();
		// Each row is a level, a plugged value and the expected icon, with scale 100. 25 and 26
		// pin one boundary (battery20, battery50), and 75 and 76 pin another (battery75,
		// battery100). When plugged into AC, the charging icon shows even at level 10.
		int[][] levelPluggedIcon = { { 25, 0, R.drawable.battery20 }, { 26, 0, R.drawable.battery50 },
				{ 75, 0, R.drawable.battery75 }, { 76, 0, R.drawable.battery100 },
				{ 10, BatteryManager.BATTERY_PLUGGED_AC, R.drawable.battery_charging } };
		for (int[] c : levelPluggedIcon) {
			lock.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, c[0])
					.putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, c[1]));
			Host.idle();
			assertEquals(c[0] + "%", text(lock, R.id.txtbattery));
			assertEquals(c[2], background(lock.findViewById(R.id.imgbattery)));
		}
	}

	@Test
	public void signalBarsFollowTheLevelAndNoSimWins() {
		WinterLock lock = openLock();
		// Opening the screen must register a listener on the telephony manager.
		assertNotNull(Shadows.shadowOf(lock.telephonyManager).getListener());
		View bars = lock.findViewById(R.id.imgsignalbar);
		// Each pair is a level and its icon: 15 gives 5 bars, 10 to 14 give 4, 7 to 9 give 3, 5
		// and 6 give 2, and 4 gives 1. Only these levels are checked.
		int[][] levelIcon = { { 15, R.drawable.signalbar5 }, { 14, R.drawable.signalbar4 }, { 10, R.drawable.signalbar4 },
				{ 9, R.drawable.signalbar3 }, { 7, R.drawable.signalbar3 }, { 6, R.drawable.signalbar2 },
				{ 5, R.drawable.signalbar2 }, { 4, R.drawable.signalbar1 } };
		for (int[] c : levelIcon) {
			lock.setSignalIcon(bars, c[0]);
			assertEquals(c[1], background(bars));
		}
		// With the SIM absent, the nosim icon wins even at level 20.
		Shadows.shadowOf(lock.telephonyManager).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		lock.setSignalIcon(bars, 20);
		assertEquals(R.drawable.nosim, background(bars));
	}

	@Test
	public void backgroundFollowsTheChosenImage() {
		// bgimage "0", "1" and "2" choose a, aa and b in that order.
		int[] drawables = { R.drawable.a, R.drawable.aa, R.drawable.b };
		for (int i = 0; i < 3; i++) {
			prefs().edit().putString("bgimage", "" + i).commit();
			assertEquals(drawables[i], background(openLock().backgroundImage));
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void ownPhotoBackgroundWithoutAPhotoFallsBackToTheFirst() throws Exception {
		prefs().edit().putString("bgimage", "3").commit();
		WinterLock lock = openLock();
		// The wait lets any image load finish. With no own.png, the background resource stays a
		// and no drawable is set.
		Thread.sleep(200);
		Host.idle();
		assertEquals(R.drawable.a, background(lock.backgroundImage));
		assertEquals(null, lock.backgroundImage.getDrawable());

		// A photo file that is not an image is no photo either.
		File own = OwnPhotoTest.ownPng();
		// A file that exists but cannot be decoded still makes loadOwnImage return null.
		own.getParentFile().mkdirs();
		Files.write(own.toPath(), "not an image".getBytes());
		assertNull(lock.loadOwnImage(WinterLock.screenWidth, WinterLock.screenHeight));
	}

	@Test
	public void snowFallsByTheStoredSpeedAndComesBackAtTheTop() {
		// The stored speed of 7 is read when the screen opens.
		appPrefs().edit().putInt("Snow_Flakes_speed", 7).commit();
		WinterLock lock = openLock();
		ViewGroup root = (ViewGroup) lock.findViewById(R.id.relativeview);
		// The snow view is taken as the last child of the root layout.
		SnowView snow = (SnowView) root.getChildAt(root.getChildCount() - 1);
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		snow.draw(canvas);
		// Between two draws, flake 0 must fall by exactly the speed, 7. Flake 1, placed 100 below
		// the screen height, must be moved above the top, to a negative y.
		float before = snow.flakes.y[0];
		snow.flakes.y[1] = snow.screenHeight + 100;
		snow.draw(canvas);
		assertEquals(before + 7, snow.flakes.y[0], 0.01f);
		assertTrue(snow.flakes.y[1] < 0);
	}
}
