package com.dordador.god.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host as the device's launcher would: StartActivity, then the screen it
 * opens, whose preference titles are printed. Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	/**
	 * Opens the app through its launcher entry, so this checks what a user sees first. It prints
	 * the titles and asserts nothing.
	 */
	@Test
	public void launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dordador.god.lockscreen");
		StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		Intent next = shadowOf(start).getNextStartedActivity();
		Options options = Robolectric.buildActivity(Options.class, next).setup().get();
		// Runs the work posted to the main looper, so the preference list is filled before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Opened " + next.getComponent().getShortClassName() + ": " + options.getTitle());
		ListAdapter rows = options.getListView().getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// Assumes every adapter row is a Preference. Any other kind of row would throw
			// ClassCastException here.
			System.out.println("  " + ((Preference) rows.getItem(i)).getTitle());
		}
	}
}
