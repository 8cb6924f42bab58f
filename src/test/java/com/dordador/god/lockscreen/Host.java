package com.dordador.god.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the tests do as a user would: open screens, click rows and buttons, read preferences. */
final class Host {

	static WinterLock openLock() {
		// The snow and the unlock text redraw on every frame: frames come only as the clock moves.
		ShadowChoreographer.setPaused(true);
		// The host plays the slide sound only when it knows the media.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.dordador.god.lockscreen/" + R.raw.slidesound),
				new ShadowMediaPlayer.MediaInfo(500, 0));
		// setup runs create, start, resume and visible, so the lock screen is laid out before a
		// test reads it.
		WinterLock lock = Robolectric.buildActivity(WinterLock.class).setup().get();
		idle();
		return lock;
	}

	static Options openSettings() {
		Options options = Robolectric.buildActivity(Options.class).setup().get();
		idle();
		return options;
	}

	/** Clicks the settings row with the given key. */
	static void click(Options options, String key) {
		ListView list = options.getListView();
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			// Compares identity: the row item must be the very preference object found under that
			// key.
			if (rows.getItem(i) == options.findPreference(key)) {
				// Clicks through the list as a tap would, so the preference's own click handling
				// runs.
				list.performItemClick(rows.getView(i, null, list), i, rows.getItemId(i));
				idle();
				return;
			}
		}
		// A key with no row in the list fails the test.
		throw new AssertionError("no row " + key);
	}

	/** Clicks the views with these ids in turn. */
	static void tap(View screen, int... ids) {
		for (int id : ids) {
			screen.findViewById(id).performClick();
			idle();
		}
	}

	/** Runs what is due on the main thread, and the next frame. */
	static void idle() {
		// 20 ms of looper time per call, far short of LoadingDialogHolder's 1000 ms dismiss.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	static SharedPreferences appPrefs() {
		// The file StartActivity names, holding the sizes, colours, "PinValue" and "AnimValue".
		return RuntimeEnvironment.getApplication().getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE);
	}

	static SharedPreferences prefs() {
		// The default file, which holds bgimage, prefUsername and lock_enable.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** The drawable resource a view's background was made from. */
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
