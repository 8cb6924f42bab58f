/*
 * Builds the settings screen from the settings XML, attaches a click listener to each preference,
 * and loads one banner and two interstitial ads. startLockService starts WinterService whenever
 * the "lock_enable" box is checked. It runs on create, pause and destroy, so leaving the screen
 * applies the box's current state. The passcode screen's enabled state follows "pin_enable" as
 * read at creation.
 */
package com.dordador.god.lockscreen;

import android.content.Intent;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Options extends PreferenceActivity {

	public static Integer zeroValue = Integer.valueOf(0);

	public static int counter = 0;
	AdView adView;
	int flakesSpeed;

	PreferenceScreen passcodeScreen;
	private PreferenceScreen imageUriScreen;
	InterstitialAd interstitialAdOne, interstitialAdTwo;
	protected boolean allowBack = true;
	int flag = 0;
	int messageSize = 50, unlockSize = 50;

	/**
	 * Both interstitials share one request. Call this only after both are constructed in onCreate;
	 * until then the fields are null.
	 */
	final void loadAds() {
		final AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdOne.loadAd(adRequest);
		interstitialAdTwo.loadAd(adRequest);
	}

	/**
	 * Only starts the service; an unchecked box leaves a running service alone. Calling it again
	 * while the box is checked delivers another start intent to the running service.
	 */
	public void startLockService() {
		final CheckBoxPreference preference = (CheckBoxPreference) findPreference("lock_enable");
		if (preference.isChecked()) startService(new Intent(this, WinterService.class));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		// The preference lookups below need this step first; findPreference returns null for keys
		// not yet added.
		addPreferencesFromResource(R.xml.settings);

		flakesSpeed = Prefs.getIntPrefDefault4(this, "Snow_Flakes_speed");

		final CheckBoxPreference lockEnable = (CheckBoxPreference) findPreference("lock_enable");
		// Runs before the listeners are attached, so a box already checked from an earlier session
		// starts the service as soon as the screen opens.
		startLockService();
		lockEnable.setOnPreferenceClickListener(new FlakesToggleClickListener(this));

		// The banner sits in the options layout, so setContentView must run first or findViewById
		// returns null.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		interstitialAdOne = new InterstitialAd(this);
		interstitialAdOne.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAdTwo = new InterstitialAd(this);
		interstitialAdTwo.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		loadAds();
		// Each interstitial gets its own listener class built with this activity; both were
		// already loaded by loadAds above.
		interstitialAdOne.setAdListener(new AdClosedOpenPhotoListener(this));
		interstitialAdTwo.setAdListener(new AdClosedOpenWinterListener(this));

		findPreference("pview").setOnPreferenceClickListener(new WinterPreferenceClickListener(this));
		imageUriScreen = (PreferenceScreen) findPreference("imageuri");
		passcodeScreen = (PreferenceScreen) findPreference("passcode");
		final CheckBoxPreference preference = (CheckBoxPreference) findPreference("pin_enable");
		preference.setOnPreferenceClickListener(new PinPreferenceClickListener(this));

		final CheckBoxPreference animPreference = (CheckBoxPreference) findPreference("anim_enable");
		animPreference.setOnPreferenceClickListener(new AnimPreferenceClickListener(this));
		// This sets the passcode screen's state only at creation; this method does not react to
		// later taps on "pin_enable".
		if (preference.isChecked()) {
			passcodeScreen.setEnabled(true);
		} else {
			passcodeScreen.setEnabled(false);
		}

		passcodeScreen.setOnPreferenceClickListener(new PasscodePreferenceClickListener(this));
		findPreference("sysscrnlock").setOnPreferenceClickListener(new SetPasswordPreferenceClickListener(this));
		findPreference("imageuri").setOnPreferenceClickListener(new OwnPhotoPreferenceClickListener(this));

		// Every colour, size and speed preference below opens through its own listener, each given
		// this activity.
		findPreference("ncolor").setOnPreferenceClickListener(new NcolorPickClickListener(this));
		findPreference("tcolor").setOnPreferenceClickListener(new TcolorPickClickListener(this));
		findPreference("dcolor").setOnPreferenceClickListener(new DcolorPickClickListener(this));
		findPreference("flakescolor").setOnPreferenceClickListener(new FlakesColorPickClickListener(this));
		findPreference("color").setOnPreferenceClickListener(new TextColorPickClickListener(this));
		findPreference("scolor").setOnPreferenceClickListener(new ScolorPickClickListener(this));

		findPreference("flakesspeed").setOnPreferenceClickListener(new FlakesSpeedDialogClickListener(this));
		findPreference("messsize").setOnPreferenceClickListener(new CommentSizeClickListener(this));
		findPreference("unlocksize").setOnPreferenceClickListener(new UnlockSizeClickListener(this));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The banner is released before the service check, because the activity is ending.
		adView.destroy();
		startLockService();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pausing covers the user leaving without the activity being destroyed; the lock service
		// still gets started if the box is checked.
		adView.pause();
		startLockService();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes the banner that onPause paused.
		adView.resume();
	}

}
