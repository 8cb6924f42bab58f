/*
 * Full-screen lock activity that appears over the system keyguard and disables it. It finishes
 * itself when a four-digit entry matches the PIN stored under PinValue. onCreate builds
 * everything: a background chosen from preferences (a bundled drawable, or an image read from
 * external storage on a background thread), a pager, the clock, carrier name, wifi, battery and
 * signal indicators, and the PIN pad. appendPinDigit and setPinState share pinInput, the four dot
 * views and the cancel label. onResume refreshes the clock, carrier and sound settings and
 * disables the keyguard again. onDestroy unregisters the battery receiver and both telephony
 * listeners.
 */
package com.dordador.god.lockscreen;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WinterLock extends FragmentActivity {

    /**
     * These defaults are replaced in onCreate with the real display size. loadScaledBitmap uses
     * screenHeight as its decode target.
     */
    public static int screenHeight = 800;
    public static int screenWidth = 480;

    /**
     * Static, so each new instance and each onResume overwrite the lock obtained earlier.
     */
    protected static KeyguardManager.KeyguardLock keyguardLock;
    protected static KeyguardManager keyguardManager;

    private RelativeLayout rootLayout;
    LinearLayout pageOneLayout;
    ViewPager viewPager;
    Bitmap backgroundBitmap = null;
    private SharedPreferences settings;
    private SharedPreferences.Editor editor;
    LoadingDialogHolder lockController;
    ImageView backgroundImage;
    private TextView carrierText;
    private ImageView wifiIcon;
    private TextView dateText;
    private TextView timeText;
    private TextView nameText;
    private TextView amPmText;
    boolean active = true;
    MediaPlayer slideSound;
    private AudioManager audioManager;
    boolean soundEnabled;
    boolean silentMode;
    SharedPreferences preferences;
    SignalStrengthListener signalListener;
    TelephonyManager telephonyManager;
    private PhoneStateListener phoneListener;
    TextView batteryLabel;

    int batteryPercent = 0;
    /**
     * The digits typed so far, held as text. appendPinDigit checks the entry once it reaches four
     * characters and clears it on a mismatch.
     */
    String pinInput = "";
    /**
     * Created by the field initialisers, so it exists before onCreate can start the wallpaper
     * thread.
     */
    Handler handler = new WallpaperLoadHandler(this);

    private int digit4 = 0;
    private int digit3;
    private int digit1;
    private int digit2;
    private TextView cancelText;
    private ImageView pinDot4;
    private ImageView pinDot3;
    private ImageView pinDot2;
    private ImageView pinDot1;
    private Button pinButton9;
    private Button pinButton8;
    private Button pinButton7;
    private Button pinButton6;
    private Button pinButton5;
    private Button pinButton4;
    private Button pinButton3;
    private Button pinButton2;
    private Button pinButton1;
    private Button pinButton0;

    /**
     * Does not call super, which is what would otherwise finish the activity.
     */
    @Override
    public void onBackPressed() {
        // back pressed disabled
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These two flags let the window show over the system keyguard and dismiss it. onResume
        // sets them again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // The static keyguard fields are replaced here and again in onResume.
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("keyguard");
        keyguardLock.disableKeyguard();

        setContentView(R.layout.winterscreen);

        // create views and add the relevant listeners
        rootLayout = (RelativeLayout) findViewById(R.id.relativeview);
        // Added last to the root layout, so it is drawn above the views inflated from the layout.
        SnowView snowView = new SnowView(this);

        rootLayout.addView(snowView);

        pageOneLayout = (LinearLayout) findViewById(R.id.page_one);
        pageOneLayout.setVisibility(View.GONE);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Stored in the static fields before startImageLoad below, which decodes against
        // screenHeight.
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        // base & loading dialog
        lockController = new LoadingDialogHolder();
        // Shown before the rest of setup. It is dismissed in onDestroy and when a PIN entry
        // matches.
        lockController.show(this);

        // viewpager
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // background
        backgroundImage = (ImageView) findViewById(R.id.surfaceview);

        // check which one is set.
        SharedPreferences myprefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // The preference is stored as a string, so a non-numeric value makes parseInt throw here.
        // Values 0 to 2 pick a bundled drawable and 3 loads an image from storage. Any other
        // number leaves the background as inflated from the layout.
        int valToCheck = Integer.parseInt(myprefs.getString(getResources()
                        .getString(R.string.preferences_bgimage_key),
                getResources().getString(
                        R.string.preferences_bgimage_default)));

        if (valToCheck == 0) {
            backgroundImage.setBackgroundResource(R.drawable.a);
        } else if (valToCheck == 1) {
            backgroundImage.setBackgroundResource(R.drawable.aa);
        } else if (valToCheck == 2) {
            backgroundImage.setBackgroundResource(R.drawable.b);
        } else if (valToCheck == 3) {
            startImageLoad();
        }

        // animation enabling
        SharedPreferences enableValprefs = getSharedPreferences(
                StartActivity.PREFS_NAME, MODE_PRIVATE);
        boolean animationenableVal = enableValprefs.getBoolean("AnimValue",
                true);

        // AnimValue is read from the StartActivity preferences file, not the default one, and is
        // on when missing.
        if (animationenableVal) {
            // animation loading
            Animation fadeAnimation = AnimationUtils.loadAnimation(
                    WinterLock.this.getApplicationContext(), R.anim.fade);
            backgroundImage.startAnimation(fadeAnimation);
            fadeAnimation.setAnimationListener(new RepeatAnimationListener(this, fadeAnimation));
        }

        // adapter
        LockPagerAdapter adapter = new LockPagerAdapter(this);
        viewPager.setAdapter(adapter);

        // show the second page initially
        viewPager.setCurrentItem(1);

        // listener
        viewPager
                .setOnPageChangeListener(new LockPageChangeListener(this));
        settings = getSharedPreferences(StartActivity.PREFS_NAME, MODE_PRIVATE);
        // editor
        editor = settings.edit();
        // Marks the lock screen as running in the StartActivity preferences file; commit writes
        // synchronously. onResume sets the flag again.
        editor.putBoolean("lockscreenisrunning", true);
        editor.commit();
        // winter specific
        carrierText = (TextView) findViewById(R.id.textprovider);
        wifiIcon = (ImageView) findViewById(R.id.imgwifi);

        // set fonts that are used by date and time
        Typeface face1 = Typeface.createFromAsset(this.getAssets(),
                "font1.ttf");

        dateText =
                (TextView) findViewById(R.id.date);
        timeText = (TextView) findViewById(R.id.timeDisplay);
        amPmText =
                (TextView) findViewById(R.id.am_pm);
        nameText =
                (TextView) findViewById(R.id.txtname);

        dateText.setTypeface(face1);
        timeText.setTypeface(face1);
        amPmText.setTypeface(face1);

        // colors
        dateText.setTextColor(settings.getInt("dcolor_Text", Color.WHITE));
        // A missing colour key falls back to opaque white.
        timeText.setTextColor(settings.getInt("tcolor_Text", Color.WHITE));
        // The AM/PM label shares the time colour key, so the two always match.
        amPmText.setTextColor(settings.getInt("tcolor_Text", Color.WHITE));
        nameText.setTextColor(settings.getInt("ncolor_Text", Color.WHITE));

        Typeface face = Typeface.createFromAsset(this.getAssets(), "font.ttf");
        nameText.setTypeface(face);

        // The Message_Size value becomes the name label's text size; 50 is passed as the fallback.
        int size = Prefs.getIntPrefOr(this, "Message_Size", 50);
        nameText.setTextSize(size);

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Falls back to the app's txt_name string when no prefUsername is stored.
        nameText.setText(prefs.getString("prefUsername", "" + getString(R.string.txt_name)));

        CustomeText slideText = (CustomeText) findViewById(R.id.slide);
        slideText.setStart(true);

        // preferences
        preferences = PreferenceManager
                .getDefaultSharedPreferences(this.getBaseContext());

        // Start listening for battery change events
        registerReceiver(batteryReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));

        // registering for signal changes
        signalListener = new SignalStrengthListener(this);
        // Signal strength events go to signalListener, which holds this activity. onDestroy stops
        // it with LISTEN_NONE.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(signalListener,
                PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        // wifi connectivity
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Checked only here. onResume does not recheck, so the icon reflects the wifi state at
        // creation.
        if (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            wifiIcon.setVisibility(View.VISIBLE);
            wifiIcon.setBackgroundResource(R.drawable.wifi);
        } else {
            wifiIcon.setVisibility(View.GONE);
        }

        // Check for date/time updates, show them if necessary
        updateDateTime();
        updateCarrierName();

        // listen for phone stuff
        TelephonyManager phoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // A plain PhoneStateListener with nothing overridden. It is registered here and
        // unregistered in onDestroy.
        phoneListener = new PhoneStateListener();
        phoneManager.listen(phoneListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTH);

        // sound
        slideSound = MediaPlayer.create(this, R.raw.slidesound);
        // Needed by loadSoundSettings, which onResume calls after onCreate has finished.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Starts false; loadSoundSettings sets it again from the ringer mode on each resume.
        silentMode = false;

        // Each digit button gets its own listener class, and each is given this activity. The
        // cancel label is given a delete listener.
        pinButton0 = ((Button) findViewById(R.id.pbtn0));
        pinButton1 = ((Button) findViewById(R.id.pbtn1));
        pinButton2 = ((Button) findViewById(R.id.pbtn2));
        pinButton3 = ((Button) findViewById(R.id.pbtn3));
        pinButton4 = ((Button) findViewById(R.id.pbtn4));
        pinButton5 = ((Button) findViewById(R.id.pbtn5));
        pinButton6 = ((Button) findViewById(R.id.pbtn6));
        pinButton7 = ((Button) findViewById(R.id.pbtn7));
        pinButton8 = ((Button) findViewById(R.id.pbtn8));
        pinButton9 = ((Button) findViewById(R.id.pbtn9));

        pinDot1 = ((ImageView) findViewById(R.id.pspbtn1));
        pinDot2 = ((ImageView) findViewById(R.id.pspbtn2));
        pinDot3 = ((ImageView) findViewById(R.id.pspbtn3));
        pinDot4 = ((ImageView) findViewById(R.id.pspbtn4));

        pinButton0.setOnClickListener(new PinDigit0ClickListener(this));
        pinButton1.setOnClickListener(new PinDigit1ClickListener(this));
        pinButton2.setOnClickListener(new PinDigit2ClickListener(this));
        pinButton3.setOnClickListener(new PinDigit3ClickListener(this));
        pinButton4.setOnClickListener(new PinDigit4ClickListener(this));
        pinButton5.setOnClickListener(new PinDigit5ClickListener(this));
        pinButton6.setOnClickListener(new PinDigit6ClickListener(this));
        pinButton7.setOnClickListener(new PinDigit7ClickListener(this));
        pinButton8.setOnClickListener(new PinDigit8ClickListener(this));
        pinButton9.setOnClickListener(new PinDigit9ClickListener(this));
        cancelText = (TextView) findViewById(R.id.cancel);
        cancelText.setOnClickListener(new PinDeleteClickListener(this));
    }

    /**
     * Removes the last typed digit; length is the current pinInput length. A length of 3 trims the
     * entry to two characters and 2 trims it to one. A length of 1 clears the entry, resets the
     * label to Cancel and turns every dot off. Any other length leaves pinInput unchanged. The
     * dots are then redrawn for the new length: for example, "123" with length 3 becomes "12" and
     * lights dots 1 and 2. After a clear the length is 0, which matches no branch, so the dots
     * stay off.
     */
    void setPinState(int length) {
        if (length == 3) {
            pinInput = pinInput.substring(0, 2);
        } else if (length == 2) {
            pinInput = pinInput.substring(0, 1);
        } else if (length == 1) {
            pinInput = "";
            cancelText.setText(getString(R.string.txt_Cancel) + "");
            cancelText.invalidate();
            pinDot1.setBackgroundResource(R.drawable.psmallcircleoff);
            pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
            pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
            pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);

        }

        if (pinInput.length() == 1) {
            digit1 = length;
            pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
            pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
            pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (pinInput.length() == 2) {
            digit2 = length;
            pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
            pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (pinInput.length() == 3) {
            digit3 = length;
            pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (pinInput.length() == 4) {
            digit4 = length;
            pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot4.setBackgroundResource(R.drawable.psmallcircleon);
        }
    }

    /**
     * Registered in onCreate for ACTION_BATTERY_CHANGED broadcasts and unregistered in onDestroy.
     */
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

    /**
     * When unplugged, picks one of four level icons by quarters of scale; any nonzero pluggedIn
     * value shows the charging icon instead. With scale 100 the bounds are 25, 50 and 75: level 40
     * gives battery50, 75 gives battery75, and 76 gives battery100. Integer division rounds the
     * quarter down, so scale 10 gives bounds 2, 4 and 6.
     */
    final void setBatteryIcon(View batteryView, int batteryLevel, int pluggedIn,
                              int scale) {
        if (pluggedIn == 0) {

            if (batteryLevel <= (scale / 4)) {
                batteryView.setBackgroundResource(R.drawable.battery20);
            } else if (batteryLevel <= ((scale / 4) * 2)
                    && batteryLevel > (scale / 4)) {
                batteryView.setBackgroundResource(R.drawable.battery50);
            } else if (batteryLevel <= ((scale / 4) * 3)
                    && batteryLevel > (scale / 4 * 2)) {
                batteryView.setBackgroundResource(R.drawable.battery75);
            } else {
                batteryView.setBackgroundResource(R.drawable.battery100);
            }

        } else {
            batteryView.setBackgroundResource(R.drawable.battery_charging);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (batteryReceiver != null) {
            // Pairs with registerReceiver in onCreate. Unregistering a receiver that is not
            // registered throws IllegalArgumentException.
            unregisterReceiver(batteryReceiver);
        }
        // LISTEN_NONE stops both telephony listeners, so the service no longer calls into them
        // after destruction.
        telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);

        if (lockController != null) {
            // Dismissed and then cleared, matching the show call in onCreate.
            lockController.dismiss();
            lockController = null;

        }

        // Only a request to the runtime; collection is not guaranteed.
        System.gc();
    }

    /**
     * Maps the file's EXIF orientation tag to an angle in degrees: ROTATE_90, ROTATE_180 and
     * ROTATE_270 give 90, 180 and 270. Any other tag value, a missing tag, or an IOException while
     * reading gives 0, so mirrored orientations also give 0.
     */
    private float getExifRotation(String filepath) {
        float exifAngle = 0;
        final ExifInterface exif;
        try {
            exif = new ExifInterface(filepath);
            int exifRotation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            if (exifRotation == ExifInterface.ORIENTATION_ROTATE_90)
                exifAngle = 90;
            else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_180)
                exifAngle = 180;
            else if (exifRotation == ExifInterface.ORIENTATION_ROTATE_270)
                exifAngle = 270;
        } catch (IOException e1) {
        }

        return exifAngle;

    }

    /**
     * Appends one digit and lights as many dots as pinInput has characters. At four characters it
     * compares the entry with the stored PinValue; an empty stored value never matches. On a match
     * it plays the slide sound if sound is enabled and the ringer is neither silent nor vibrate,
     * then dismisses the loading holder and finishes. On a mismatch it shakes the dot group and
     * clears the entry.
     */
    void appendPinDigit(int digit){
        // The digit is appended as its decimal text, so a value from 0 to 9 adds exactly one
        // character.
        pinInput = pinInput + digit + "";

        if (pinInput.length() == 1) {
            pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
            pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
            pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (pinInput.length() == 2) {
            pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
            pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);

        } else if (pinInput.length() == 3) {
            pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (pinInput.length() == 4) {
            pinDot1.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot2.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot3.setBackgroundResource(R.drawable.psmallcircleon);
            pinDot4.setBackgroundResource(R.drawable.psmallcircleon);
            SharedPreferences myprefs = getSharedPreferences(StartActivity.PREFS_NAME, MODE_PRIVATE);
            String passcode = myprefs.getString("PinValue", "");
            // For strings of digits, equalsIgnoreCase gives the same result as equals.
            if ((passcode.length() > 0) && (pinInput.equalsIgnoreCase(passcode)))
            {

                if (soundEnabled) {
                    if (!silentMode) {
                        // The player is released and recreated before playing, so each unlock
                        // starts a fresh player from the beginning.
                        slideSound.release();
                        slideSound = MediaPlayer.create(this, R.raw.slidesound);
                        slideSound.start();
                    }

                }

                // lockController must still be set here; in the code shown it becomes null only in
                // onDestroy.
                lockController.dismiss();
                finish();
            }
            // set error
            else {
                final Animation animShake = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.errorpasscode);
                View errorLayout = findViewById(R.id.pin_step_group);
                errorLayout.startAnimation(animShake);

                // Clearing the entry here means the length check at the end of this method leaves
                // the label on Cancel.
                pinInput = "";
                pinDot1.setBackgroundResource(R.drawable.psmallcircleoff);
                pinDot2.setBackgroundResource(R.drawable.psmallcircleoff);
                pinDot3.setBackgroundResource(R.drawable.psmallcircleoff);
                pinDot4.setBackgroundResource(R.drawable.psmallcircleoff);
               cancelText.setText(getString(R.string.txt_Cancel)+"");
            }
        }
        // Runs on every call, so after a match the label also switches to Delete while the
        // activity finishes.
        if(pinInput.length() > 0)
        {
            cancelText.setText(getString(R.string.txt_Delete)+"");
        }
    }

    /**
     * Decodes the file in two passes: first only its bounds, to pick a power-of-two sample size
     * against screenHeight, then the pixels at that size. The result is copied through a matrix
     * rotated by the EXIF angle, with filtering on. Returns null when the second decode yields
     * nothing or the rotated copy throws.
     */
    private Bitmap loadScaledBitmap(String filepath) {
        Bitmap img = null;

        // resize here in a quality maintaining way

        int target = screenHeight; // display height
        int width;
        int height;
        int scale = 1;
        File f = new File(filepath);
        BitmapFactory.Options optionsThumb = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. The stream
        // is then closed and a new one opened, because a FileInputStream cannot be rewound.
        optionsThumb.inJustDecodeBounds = true;

        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        BitmapFactory.decodeStream(inputStream, null, optionsThumb);
        height = optionsThumb.outHeight;
        width = optionsThumb.outWidth;
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Scale is the smallest power of two that brings the longer side under target. Example: a
        // target of 800 and a 3000 px side give 800/3000 ≈ 0.27, log ratio ≈ 1.91, ceil 2, scale 4
        // (750 px). A 1600 px side gives scale 2.
        if (height > target || width > target) {

            scale = (int) Math.pow(2,
                    (int) Math.ceil(Math.log(target
                                    / (double) Math.max(height, width))
                            / Math.log(0.5)));

        }

        // A scale of 1, meaning neither side exceeds the target, decodes at full size.
        BitmapFactory.Options optionsactual = new BitmapFactory.Options();
        optionsactual.inSampleSize = scale;

        FileInputStream inputStream_1 = null;
        try {
            inputStream_1 = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        Bitmap b = BitmapFactory.decodeStream(inputStream_1, null,
                optionsactual);

        try {
            inputStream_1.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (b == null) {
            return null;
        }

        Matrix matrix = new Matrix();
        // Rotates about the origin. createBitmap with this matrix returns a new bitmap whose width
        // and height are swapped for 90 and 270.
        matrix.postRotate(getExifRotation(filepath));

        int widths = b.getWidth();
        int heights = b.getHeight();

        try {
            img = Bitmap.createBitmap(b, 0, 0, widths, heights, matrix, true);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return img;
    }

    /**
     * Reloads the sound preference (default on) and sets silentMode when the ringer is in silent
     * or vibrate mode, clearing it otherwise.
     */
    private void loadSoundSettings() {
        // sound_enable comes from the default preferences, unlike PinValue, which is read from the
        // StartActivity file.
        SharedPreferences myprefs = PreferenceManager
                .getDefaultSharedPreferences(WinterLock.this);

        // enable or not
        soundEnabled = myprefs.getBoolean("sound_enable", true);

        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
                || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            silentMode = true;
        } else {
            silentMode = false;
        }
    }

    /**
     * Decoding runs on a new WallpaperLoadThread given this activity; this method returns without
     * waiting for it.
     */
    private void startImageLoad() {
        WallpaperLoadThread thread = new WallpaperLoadThread(this);
        thread.start();
    }

    /**
     * Looks for own.png in a folder named after the app_name string under external storage.
     * Returns the image scaled and rotated by loadScaledBitmap, or null when the file is absent or
     * cannot be decoded.
     */
    public Bitmap loadOwnImage(int resWidth, int resHeight) {

        String app_name_directory = "" + getString(R.string.app_name);
        String path = Environment.getExternalStorageDirectory()
                + "/"
                + app_name_directory + "/own.png";

        File imgFile = new File(path);

        if (imgFile.exists()) {
            Bitmap bitmapToReturn = loadScaledBitmap(path);
            if (bitmapToReturn != null) {
                return bitmapToReturn;
            }

        }

        return null;
    }

    /**
     * An absent SIM shows the no-SIM icon whatever the level. Otherwise thresholds of 15, 10, 7
     * and 5 pick five down to two bars, and anything lower shows one bar. For example, 8 gives
     * signalbar3, and 4 or a negative value gives signalbar1.
     */
    public void setSignalIcon(View sigView, int sigLevel) {
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT)
            sigView.setBackgroundResource(R.drawable.nosim);

        else if (sigLevel >= 15) {
            sigView.setBackgroundResource(R.drawable.signalbar5);
        } else if (sigLevel >= 10 && sigLevel < 15) {
            sigView.setBackgroundResource(R.drawable.signalbar4);

        } else if (sigLevel >= 7 && sigLevel < 10) {
            sigView.setBackgroundResource(R.drawable.signalbar3);

        } else if (sigLevel >= 5 && sigLevel < 7) {
            sigView.setBackgroundResource(R.drawable.signalbar2);

        } else
            sigView.setBackgroundResource(R.drawable.signalbar1);
    }


    /**
     * Reads the time format preference, which is stored as a string and defaults to "0". A value
     * of 0 shows 12-hour hh:mm with the AM/PM marker upper-cased in its own label. Any other
     * number shows 24-hour HH:mm and blanks that label. At 14:05 the first gives 02:05 and PM, the
     * second 14:05. The date label is written in both cases, and a non-numeric stored value makes
     * parseInt throw.
     */
    public void updateDateTime() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this.getBaseContext());

        int timeFormatPref = Integer.parseInt(prefs.getString(
                getString(R.string.preferences_timeformat_key), "0"));

        String amPm = (String) DateFormat.format("aaa",
                Calendar.getInstance().getTime());

        SimpleDateFormat dateformat = new SimpleDateFormat(
                "EEEE, MMMM dd ");
        Date date = new Date();

        dateText.setText(dateformat.format(date));

        if (timeFormatPref == 0) {
            SimpleDateFormat twelveHourFormat = new SimpleDateFormat("hh:mm");
            Calendar today = Calendar.getInstance();
            String twelveHourTime = twelveHourFormat.format(today.getTime());

            timeText.setText(twelveHourTime+"");
            amPmText.setText(amPm.toUpperCase()+"");
        } else {
            SimpleDateFormat twentyFourHourFormat = new SimpleDateFormat("HH:mm");
            Calendar today = Calendar.getInstance();
            String twentyFourHourTime = twentyFourHourFormat.format(today
                    .getTime());

            timeText.setText(twentyFourHourTime+"");
            amPmText.setText("");
        }
    }

    /**
     * Returning true consumes every long key press, so none reaches the default handling.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Each time the activity returns to the front, this repeats the window flags and keyguard
     * disabling from onCreate and re-reads the clock, carrier name and sound settings.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateDateTime();
        updateCarrierName();

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("keyguard");
        keyguardLock.disableKeyguard();

        // editor was created in onCreate from the StartActivity file, so the flag still goes there
        // even though settings is switched to the default preferences just below.
        editor.putBoolean("lockscreenisrunning", true);
        editor.commit();

        // From here on settings points to the default preferences; the colour reads in onCreate
        // used the StartActivity file.
        settings = PreferenceManager
                .getDefaultSharedPreferences(this);

        loadSoundSettings();

        // disable keyguard
        KeyguardManager keyguard = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock lock;
        // A second lock under a different tag, disabled as well. The static keyguardLock above is
        // a separate object.
        lock = keyguard.newKeyguardLock(Context.KEYGUARD_SERVICE);
        lock.disableKeyguard();

    }

    /**
     * Shows the network operator name, or clears the label when the name is empty.
     */
    public void updateCarrierName() {
        TelephonyManager operator = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = operator.getNetworkOperatorName();

        if (carrierName.length() > 0) {
            carrierText.setText(""+carrierName);

        } else
            carrierText.setText("");
    }
}
