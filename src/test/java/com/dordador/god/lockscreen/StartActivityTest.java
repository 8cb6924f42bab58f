/*
 * Launches the app the way the device launcher does and checks that StartActivity starts the
 * settings screen, Options, and is finishing itself afterwards.
 */
package com.dordador.god.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Test
	public void launcherOpensTheSettingsScreen() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dordador.god.lockscreen");
		StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(Options.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());
	}
}
