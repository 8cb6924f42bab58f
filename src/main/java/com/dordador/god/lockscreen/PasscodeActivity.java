/*
 * First step of setting a four-digit passcode. Digit buttons append to a string, and four dot
 * images show how many digits have been entered. The Cancel view becomes Delete once a digit
 * exists, and its listener backs out digits. When the fourth digit arrives, the code goes to
 * RePasscodeActivity in the "PinV" extra and this activity finishes. State lives only in the
 * passcode string, the per-position digit fields and the dot backgrounds. Each handler repaints
 * all four dots so they always match the current length.
 */
package com.dordador.god.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class PasscodeActivity extends Activity{

	/**
	 * Holds the digits typed so far as characters, for example "42" after pressing 4 then 2; it
	 * never exceeds four, because the fourth digit ends the activity.
	 */
	String passcode = "";
	private TextView enterPasscodeLabel;
	private TextView cancelView;
	private Button digit0Button, digit1Button, digit2Button, digit3Button, digit4Button, digit5Button, digit6Button, digit7Button, digit8Button, digit9Button;
	private ImageView dotOne, dotTwo, dotThree, dotFour;

	/**
	 * Only digitFour has an explicit initializer, but as int fields all four start at 0.
	 */
	private int digitOne, digitTwo, digitThree, digitFour = 0;
	
	/**
	 * Backspace handler, given the current length: 3 keeps two digits, 2 keeps one, and 1 clears
	 * everything and restores the Cancel label.
	 */
	final void deleteDigit(final int length){

		// The caller supplies length rather than this method reading passcode.length(), so the two
		// must agree. For example, length 3 with "123" leaves "12". Other lengths leave the string
		// unchanged, but the dot refresh below still runs.
		if (length == 3) passcode = passcode.substring(0, 2);
		else if (length == 2) passcode = passcode.substring(0, 1);
		else if (length == 1){
			passcode = "";
			cancelView.setText("" + getString(R.string.txt_Cancel));
			cancelView.invalidate();
			dotOne.setBackgroundResource(R.drawable.psmallcircleoff);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleoff);
			dotThree.setBackgroundResource(R.drawable.psmallcircleoff);
			dotFour.setBackgroundResource(R.drawable.psmallcircleoff);
		}

		// After trimming, the dots match the new length.
		if (passcode.length() == 1){
			digitOne = length;
			dotOne.setBackgroundResource(R.drawable.psmallcircleon);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleoff);
			dotThree.setBackgroundResource(R.drawable.psmallcircleoff);
			dotFour.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if (passcode.length() == 2){
			digitTwo = length;
			dotOne.setBackgroundResource(R.drawable.psmallcircleon);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleon);
			dotThree.setBackgroundResource(R.drawable.psmallcircleoff);
			dotFour.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if (passcode.length() == 3){
			digitThree = length;
			dotOne.setBackgroundResource(R.drawable.psmallcircleon);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleon);
			dotThree.setBackgroundResource(R.drawable.psmallcircleon);
			dotFour.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if (passcode.length() == 4){
			digitFour = length;
			dotOne.setBackgroundResource(R.drawable.psmallcircleon);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleon);
			dotThree.setBackgroundResource(R.drawable.psmallcircleon);
			dotFour.setBackgroundResource(R.drawable.psmallcircleon);
		}
	}

	final void addDigit(final int digit){
		// Each press puts the prompt text back, replacing whatever message the label held.
		enterPasscodeLabel.setText("" + getString(R.string.txt_enter_passcode));

		// The int is appended as its decimal character, so "12" plus 7 gives "127".
		passcode = passcode + digit;

		if (passcode.length() == 1){
			dotOne.setBackgroundResource(R.drawable.psmallcircleon);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleoff);
			dotThree.setBackgroundResource(R.drawable.psmallcircleoff);
			dotFour.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if (passcode.length() == 2){
			dotOne.setBackgroundResource(R.drawable.psmallcircleon);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleon);
			dotThree.setBackgroundResource(R.drawable.psmallcircleoff);
			dotFour.setBackgroundResource(R.drawable.psmallcircleoff);

		}
		else if (passcode.length() == 3){
			dotOne.setBackgroundResource(R.drawable.psmallcircleon);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleon);
			dotThree.setBackgroundResource(R.drawable.psmallcircleon);
			dotFour.setBackgroundResource(R.drawable.psmallcircleoff);
		}

		// This chain stores the digit in the field for its position and repaints the dots. Only at
		// length 4 does it light every dot and hand off the code.
		if (passcode.length() == 1){
			digitOne = digit;
			dotOne.setBackgroundResource(R.drawable.psmallcircleon);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleoff);
			dotThree.setBackgroundResource(R.drawable.psmallcircleoff);
			dotFour.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if (passcode.length() == 2){
			digitTwo = digit;
			dotOne.setBackgroundResource(R.drawable.psmallcircleon);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleon);
			dotThree.setBackgroundResource(R.drawable.psmallcircleoff);
			dotFour.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if (passcode.length() == 3){
			digitThree = digit;
			dotOne.setBackgroundResource(R.drawable.psmallcircleon);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleon);
			dotThree.setBackgroundResource(R.drawable.psmallcircleon);
			dotFour.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if (passcode.length() == 4){
			digitFour = digit;
			dotOne.setBackgroundResource(R.drawable.psmallcircleon);
			dotTwo.setBackgroundResource(R.drawable.psmallcircleon);
			dotThree.setBackgroundResource(R.drawable.psmallcircleon);
			dotFour.setBackgroundResource(R.drawable.psmallcircleon);
			// passcodeEntered starts the next activity and finishes this one; the label update
			// below still runs after it returns.
			passcodeEntered();
		}

		// Any non-empty code turns the Cancel view into Delete. deleteDigit switches it back only
		// when the last remaining digit is removed.
		if (passcode.length() > 0) cancelView.setText("" + getString(R.string.txt_Delete));
	}

	/**
	 * Called with all four digits entered: hands them to RePasscodeActivity for confirmation.
	 */
	void passcodeEntered(){
		Intent intent = new Intent();
		intent.setClass(PasscodeActivity.this, RePasscodeActivity.class);
		// The confirming activity receives the full four-character string, so it can compare a
		// second entry against it.
		intent.putExtra("PinV", passcode);
		startActivity(intent);
		// Finishing removes this screen from the back stack, so backing out of the confirmation
		// does not return to an already completed entry.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpascode);

		digit0Button = (Button) findViewById(R.id.pbtn0);
		digit1Button = (Button) findViewById(R.id.pbtn1);
		digit2Button = (Button) findViewById(R.id.pbtn2);
		digit3Button = (Button) findViewById(R.id.pbtn3);
		digit4Button = (Button) findViewById(R.id.pbtn4);
		digit5Button = (Button) findViewById(R.id.pbtn5);
		digit6Button = (Button) findViewById(R.id.pbtn6);
		digit7Button = (Button) findViewById(R.id.pbtn7);
		digit8Button = (Button) findViewById(R.id.pbtn8);
		digit9Button = (Button) findViewById(R.id.pbtn9);

		dotOne = (ImageView) findViewById(R.id.pspbtn1);
		dotTwo = (ImageView) findViewById(R.id.pspbtn2);
		dotThree = (ImageView) findViewById(R.id.pspbtn3);
		dotFour = (ImageView) findViewById(R.id.pspbtn4);
		
		// Each digit button has its own listener class, given this activity so it can call
		// addDigit.
		digit0Button.setOnClickListener(new PasscodeDigit0ClickListener(this));
		digit1Button.setOnClickListener(new PasscodeDigit1ClickListener(this));
		digit2Button.setOnClickListener(new PasscodeDigit2ClickListener(this));
		digit3Button.setOnClickListener(new PasscodeDigit3ClickListener(this));
		digit4Button.setOnClickListener(new PasscodeDigit4ClickListener(this));
		digit5Button.setOnClickListener(new PasscodeDigit5ClickListener(this));
		digit6Button.setOnClickListener(new PasscodeDigit6ClickListener(this));
		digit7Button.setOnClickListener(new PasscodeDigit7ClickListener(this));
		digit8Button.setOnClickListener(new PasscodeDigit8ClickListener(this));
		digit9Button.setOnClickListener(new PasscodeDigit9ClickListener(this));
		// Both text views are looked up before onCreate returns, so they exist before any click
		// can reach addDigit or deleteDigit.
		cancelView = (TextView) findViewById(R.id.cancel);
		enterPasscodeLabel = (TextView) findViewById(R.id.enter_passcode);
		// The Cancel/Delete view acts as the backspace key.
		cancelView.setOnClickListener(new PasscodeBackspaceClickListener(this));

	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void onPause(){
		super.onPause();
	}

	@Override
	public void onResume(){
		super.onResume();
	}
}
