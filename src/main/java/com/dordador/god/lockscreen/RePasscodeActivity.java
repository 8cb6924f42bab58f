package com.dordador.god.lockscreen;

import android.content.SharedPreferences;
import android.widget.TextView;

/**
 * Second step of choosing a PIN: the user types it again. A match saves it as "PinValue" in the
 * app's preference file and closes; a mismatch says so and starts the entry over.
 */
public class RePasscodeActivity extends PasscodeActivity{

	@Override
	void passcodeEntered(){
		// Compares with the first entry, passed as the "PinV" extra; without that extra no entry
		// matches.
		if (passcode.equals(getIntent().getStringExtra("PinV"))){
			SharedPreferences.Editor editor = getSharedPreferences(StartActivity.PREFS_NAME, MODE_PRIVATE).edit();
			editor.putString("PinValue", passcode);
			editor.commit();
			finish();
		}
		else{
			// deleteDigit(1) keeps no digits, so the retry starts from an empty entry.
			deleteDigit(1);
			((TextView) findViewById(R.id.enter_passcode)).setText(R.string.txt_passcode_mismatch);
		}
	}
}
