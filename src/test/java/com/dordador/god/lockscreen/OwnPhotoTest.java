/*
 * Tests the screen that takes or picks a photo, lets the user zoom it with a pinch and saves it as
 * the lock screen background. Before each test, MediaStoreProvider is registered under the media
 * store authority so that gallery lookups get an answer. takePhoto acts as the camera: it writes a
 * two-colour PNG to the URI the capture intent names and then sends back the result. Native
 * graphics mode makes the bitmaps real, so sizes and pixel colours can be checked through decode,
 * zoom, save and the lock screen's later load.
 */
package com.dordador.god.lockscreen;

import static com.dordador.god.lockscreen.Host.prefs;
import static com.dordador.god.lockscreen.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnPhotoTest {

	/** The host's media store: it answers an image's file path, and scans a file to its own URI. */
	public static class MediaStoreProvider extends ContentProvider {
		/**
		 * The file path that every query answers with. A test sets it before a gallery pick; it is
		 * static because Robolectric builds the provider instance itself.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// Whatever the method, the answer holds a file URI for the path given as arg, in the
			// EXTRA_STREAM slot.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Every query gets exactly one row whose DATA column holds path, whatever the URI,
			// projection or selection; with path unset, the cell is null.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A photo made for the try: red at the left, blue at the right. */
	static void writePhoto(File file) throws Exception {
		// The photo is 400 by 300: x 0 to 199 is red and x 200 to 399 is blue. Any crop centred on
		// the photo therefore keeps red at its left edge and blue at its right.
		Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		for (int x = 200; x < 400; x++) for (int y = 0; y < 300; y++) photo.setPixel(x, y, Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the exact colours read back after decoding.
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static MotionEvent touch(int action, float... xy) {
		// xy holds x,y pairs, one per pointer. For example, touch(action, 1, 2, 3, 4) makes
		// pointer 0 at (1,2) and pointer 1 at (3,4); an odd last value is ignored.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		// Down and event times are 0, meta and button state 0, x and y precision 1, and device id,
		// edge flags, source and flags 0.
		return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Before
	public void mediaStore() {
		// Content queries made by the activity under test for the media store authority reach
		// MediaStoreProvider.
		Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
	}

	static OwnPhotoActivity open() {
		return Robolectric.buildActivity(OwnPhotoActivity.class).setup().get();
	}

	/** Chooses the camera in the chooser; the camera writes the photo and answers. */
	static OwnPhotoActivity takePhoto() throws Exception {
		OwnPhotoActivity activity = open();
		Dialog chooser = ShadowDialog.getLatestDialog();
		// Tapping the camera entry must close the chooser and start an image capture with request
		// code 1.
		tap(chooser.getWindow().getDecorView(), R.id.camera_id);
		assertFalse(chooser.isShowing());
		ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		assertEquals(1, capture.requestCode);
		Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// The capture intent's EXTRA_OUTPUT URI is read as a file path, and the photo is written
		// there before the result arrives.
		writePhoto(new File(output.getPath()));
		// The result is RESULT_OK with null data, so the activity has to read the photo from the
		// output URI it chose itself.
		shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
		return activity;
	}

	static File ownPng() {
		// The file that the save button is expected to write and that background "3" reads from.
		return new File(Environment.getExternalStorageDirectory(), "WinterLock/own.png");
	}

	@Test
	public void aCameraPhotoZoomedAndSavedIsTheLockScreenBackground() throws Exception {
		OwnPhotoActivity activity = takePhoto();
		TouchImageView image = (TouchImageView) activity.findViewById(R.id.imageView);
		Host.idle();
		// The bitmap keeps its full 400 pixel width, and the fitted width origWidth must match the
		// view's width to within one pixel.
		assertEquals(400, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		assertEquals(image.viewWidth, image.origWidth, 1);

		// The pinch is centred on the view. The fingers start 20 apart and each step moves each
		// one 30 further out, so after ten moves they are 620 apart, a 31-fold spread; the zoom is
		// expected to stop at maxScale.
		float cx = image.viewWidth / 2f, cy = image.viewHeight / 2f;
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx - 10, cy));
		// ACTION_POINTER_DOWN with index 1 shifted into the action's index bits reports a second
		// finger going down while the first is held.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 10, cy, cx + 10, cy));
		for (int step = 1; step <= 10; step++) {
			image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, cx - 10 - 30 * step, cy, cx + 10 + 30 * step, cy));
		}
		assertEquals(image.maxScale, image.saveScale, 0.001f);

		tap(activity.getWindow().getDecorView(), R.id.save_btn);
		assertTrue(activity.isFinishing());
		Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(ownPng()));
		// The saved width equals the layout's width, so the file holds the visible frame rather
		// than the source bitmap.
		assertEquals(activity.clayout.getWidth(), saved.getWidth());
		// Zoomed on the centre, the left of the frame is red and the right is blue.
		assertEquals(Color.RED, saved.getPixel(5, saved.getHeight() / 2));
		assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() - 5, saved.getHeight() / 2));

		// Background "3" selects the own photo on the lock screen.
		prefs().edit().putString("bgimage", "3").commit();
		WinterLock lock = Host.openLock();
		// The drawable can appear after the screen opens, so the loop polls up to 50 times at 100
		// ms each, about five seconds, idling between polls.
		for (int i = 0; i < 50 && lock.backgroundImage.getDrawable() == null; i++) {
			Thread.sleep(100);
			Host.idle();
		}
		Bitmap shown = ((BitmapDrawable) lock.backgroundImage.getDrawable()).getBitmap();
		// This compares aspect ratios without dividing: the width and height cross-products must
		// match, for example 480x800 saved and 240x400 shown gives 192000 on both sides. A
		// tolerance of the saved width allows one pixel of rounding in the shown height.
		assertEquals(saved.getWidth() * shown.getHeight(), saved.getHeight() * shown.getWidth(), saved.getWidth());
		assertEquals(Color.RED, shown.getPixel(2, shown.getHeight() / 2));
	}

	@Test
	public void aGalleryPickShowsThePhotoTheMediaStoreNames() throws Exception {
		File photo = new File(Environment.getExternalStorageDirectory(), "picked.png");
		writePhoto(photo);
		// The path is set before the pick, so the provider's query returns this file for the
		// picked URI.
		MediaStoreProvider.path = photo.getPath();

		OwnPhotoActivity activity = open();
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.gallery_id);
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(2, pick.requestCode);
		// The picked URI is media item 1; the provider answers the same path for any item.
		Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		TouchImageView image = (TouchImageView) activity.findViewById(R.id.imageView);
		assertEquals(300, ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
		assertEquals(4f, image.maxScale, 0);
	}

	@Test
	public void cancelClosesWithoutSaving() throws Exception {
		OwnPhotoActivity activity = takePhoto();
		tap(activity.getWindow().getDecorView(), R.id.cancel_btn);
		assertTrue(activity.isFinishing());
		// This check relies on own.png not existing before the test starts.
		assertFalse(ownPng().exists());
	}
}
