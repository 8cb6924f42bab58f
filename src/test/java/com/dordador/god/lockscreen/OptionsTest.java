/*
 * Drives the settings screen, Options, and checks what its preference rows do: how many rows there
 * are and their keys, which activity or action a click starts, how the PIN box enables the
 * passcode row, and which stored values the animation box changes. Each test opens a fresh
 * settings screen from the Host helpers. nextActivity reads the shadow's queue of started intents
 * and hands back the oldest intent not yet read.
 */
package com.dordador.god.lockscreen;

import static com.dordador.god.lockscreen.Host.appPrefs;
import static com.dordador.god.lockscreen.Host.click;
import static com.dordador.god.lockscreen.Host.openLock;
import static com.dordador.god.lockscreen.Host.openSettings;
import static com.dordador.god.lockscreen.Host.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	/**
	 * Every key the screen must hold, 22 in all. The array's length is also the expected row
	 * count, so a new preference needs its key added here or settingsOpenWithEveryPreference
	 * fails.
	 */
	static final String[] KEYS = { "lock_enable", "pview", "pin_enable", "passcode", "sysscrnlock", "sound_enable",
			"bgimage", "imageuri", "anim_enable", "flakes_enable", "flakescolor", "flakesspeed", "timeformat", "tcolor",
			"dcolor", "prefUsername", "ncolor", "messsize", "prefunlock", "color", "scolor", "unlocksize" };

	static Intent nextActivity(Options options) {
		return shadowOf(options).getNextStartedActivity();
	}

	@Test
	public void settingsOpenWithEveryPreference() {
		Options options = openSettings();
		// The count must equal KEYS.length exactly, so any extra adapter row also fails the test,
		// such as a category header.
		assertEquals(KEYS.length, options.getListView().getAdapter().getCount());
		for (String key : KEYS) {
			assertNotNull(key, options.findPreference(key));
		}
	}

	@Test
	public void previewOpensTheLockScreenAfterTheAd() {
		Options options = openSettings();
		click(options, "pview");
		assertEquals(WinterLock.class.getName(), nextActivity(options).getComponent().getClassName());
		// The test needs an ad to be loaded once the click is done. InterstitialAd.show leaves
		// nothing loaded and only loadAd sets the flag again, so after any show the screen must
		// request a new ad for this to hold.
		assertTrue(options.interstitialAdTwo.isLoaded());
	}

	@Test
	public void ownPhotoRowOpensThePhotoScreen() {
		Options options = openSettings();
		click(options, "imageuri");
		assertEquals(OwnPhotoActivity.class.getName(), nextActivity(options).getComponent().getClassName());
	}

	@Test
	public void thePinBoxEnablesThePasscodeScreen() {
		Options options = openSettings();
		// The passcode row starts disabled. The extra openSettings after the first click checks
		// that the ticked state carries over to a newly opened screen before the box is unticked
		// on the first one.
		assertFalse(options.passcodeScreen.isEnabled());
		click(options, "pin_enable");
		assertTrue(options.passcodeScreen.isEnabled());
		assertTrue(openSettings().passcodeScreen.isEnabled());
		click(options, "pin_enable");
		assertFalse(options.passcodeScreen.isEnabled());
	}

	@Test
	public void untickingTheAnimationStopsTheFade() {
		assertNotNull(openLock().backgroundImage.getAnimation());
		click(openSettings(), "anim_enable");
		// One click on anim_enable, which defaults to true here, must leave both the settings key
		// and the app's own AnimValue false. A lock screen opened afterwards then has no animation
		// on its background.
		assertFalse(prefs().getBoolean("anim_enable", true));
		assertFalse(appPrefs().getBoolean("AnimValue", true));
		assertNull(openLock().backgroundImage.getAnimation());
	}

	@Test
	public void systemScreenLockOpensTheSystemPasswordScreen() {
		Options options = openSettings();
		click(options, "sysscrnlock");
		assertEquals(DevicePolicyManager.ACTION_SET_NEW_PASSWORD, nextActivity(options).getAction());
	}
}
