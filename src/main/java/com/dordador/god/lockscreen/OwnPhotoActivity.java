/*
 * Lets the user pick a photo from the camera or gallery and shows it in a zoomable TouchImageView.
 * onCreate clears the static imagePath and opens a chooser dialog. Results come back in
 * onActivityResult under request code 1 (camera) or 2 (gallery). Each sets imagePath, then decodes
 * a bitmap downscaled to the screen height and rotated by its EXIF tag, and displays it.
 * captureView and saveBitmap turn a laid-out view into a PNG on external storage.
 */
package com.dordador.god.lockscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class OwnPhotoActivity extends Activity{
	/**
	 * Static, so the last chosen path stays visible to other classes until the next onCreate
	 * clears it.
	 */
	public static String imagePath = "";
	int screenHeight, screenWidth;
	LinearLayout clayout;

	private TouchImageView imageView;
	
	LoadingDialog loadingDialog;

	/**
	 * Converts the EXIF orientations rotated by 90, 180 and 270 to those degrees. Any other value,
	 * or an unreadable file, gives 0.
	 */
	private float getImageRotation(String imagePath){
		int rotation = 0;
		ExifInterface exif;
		try{
			exif = new ExifInterface(imagePath);
			// A missing orientation tag reads as ORIENTATION_NORMAL and so gives 0.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
				rotation = 90;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
				rotation = 180;
			else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
				rotation = 270;

		}
		catch (IOException e){
		}
		return rotation;
	}

	Intent buildCaptureIntent(final Uri uri){
		Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT, the camera app writes the full-size image to uri instead of returning
		// a thumbnail in the result intent.
		captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		captureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		return captureIntent;
	}

	File getPhotoFile(final Context context){
		File d = new File(Environment.getExternalStorageDirectory(), context.getPackageName());
		// The folder is named after the package and the file name is fixed, so each capture
		// overwrites the previous one.
		if (!d.exists()) d.mkdir();
		return new File(d, "raw_photo.jpg");
	}

	final void showChooser(){
		final Dialog dialog = new Dialog(this, R.style.DialogTheme);
		dialog.setContentView(R.layout.dialog_screen);
		dialog.findViewById(R.id.camera_id).setOnClickListener(new PickPhotoClickListener(this, dialog));
		dialog.findViewById(R.id.gallery_id).setOnClickListener(new GalleryClickListener(this, dialog));
		dialog.show();
	}

	private Bitmap decodeScaledBitmap(){
		Bitmap b = null;
		int in = 1;
		int out = screenHeight;
		File file = new File(imagePath);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// First pass: fills only outWidth and outHeight, without allocating pixel memory.
		options.inJustDecodeBounds = true;
		FileInputStream fis = null;
		try{
			fis = new FileInputStream(file);
		}
		catch (FileNotFoundException e1){
			e1.printStackTrace();
		}
		BitmapFactory.decodeStream(fis, null, options);
		try{
			fis.close();
		}
		catch (IOException e1){
			e1.printStackTrace();
		}
		// The sample size is 2^ceil(log0.5(out / longest side)). Example: screen height 1920 and a
		// 4000-pixel side give 0.48, then about 1.06, ceiling 2, so in=4 and the image decodes at
		// 1000 pixels. Images that already fit keep in=1.
		if ((options.outHeight > out) || (options.outWidth > out)) in = (int) Math.pow(2, (int) Math.ceil(Math.log(out / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
		BitmapFactory.Options options2 = new BitmapFactory.Options();
		options2.inSampleSize = in;

		try{
			// A second stream is opened because the first was read and closed by the bounds pass.
			fis = new FileInputStream(file);
		}
		catch (FileNotFoundException e1){
			e1.printStackTrace();
		}
		Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options2);

		try{
			fis.close();
		}
		catch (IOException e){
			e.printStackTrace();
		}

		Matrix matrix = new Matrix();
		// For 90 and 270, createBitmap with this matrix swaps the output width and height. b stays
		// null if createBitmap throws.
		matrix.postRotate(getImageRotation(imagePath));
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		try{
			b = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

		}
		catch (Exception e){
			e.printStackTrace();
		}
		return b;
	}

	private String getPathFromUri(Uri uri){
		final String[] projection = { MediaStore.Images.Media.DATA };
		// Queries the DATA column for the content uri and returns the first row's file path.
		// loadInBackground runs the query on the calling thread here.
		final Cursor cursor = new CursorLoader(getApplicationContext(), uri, projection, null, null, null).loadInBackground();
		final int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	public Bitmap captureView(View view){
		// Sized to the view's current width and height, so the view must already be laid out.
		// createBitmap throws on a zero dimension.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}

	void saveBitmap(Bitmap bitmap){
		String appFolder = Environment.getExternalStorageDirectory().toString();
		String appName = "" + getString(R.string.app_name);
		File dir = new File(appFolder + "/" + appName);
		if (!dir.exists()){
			dir.mkdir();
		}
		// The name is fixed in a folder named after the app_name string, so each save overwrites
		// own.png. PNG is lossless, so the quality value 70 has no effect.
		File file = new File(dir.getAbsolutePath(), "own.png");

		FileOutputStream fos = null;
		try{
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 70, fos);
			fos.flush();
			fos.close();
		}
		catch (FileNotFoundException e){
			e.printStackTrace();
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// A gallery result must carry a data uri. The camera result (code 1) is read from the
		// fixed photo file instead, so its data is not checked.
		if ((requestCode == 2) && (resultCode == Activity.RESULT_OK) && data != null){
			imagePath = getPathFromUri(data.getData());
			imageView.setImageBitmap(decodeScaledBitmap());
			// The zoom limit is set only on the gallery path.
			imageView.setMaxZoom(4f);
		}
		if (requestCode == 1 && resultCode == Activity.RESULT_OK){
			imagePath = Uri.fromFile(getPhotoFile(getApplicationContext())).getPath();
			imageView.setImageBitmap(decodeScaledBitmap());
		}
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custome_image);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;

		imageView = (TouchImageView) findViewById(R.id.imageView);
		clayout = (LinearLayout) findViewById(R.id.clayout);
		// Clears any path left from an earlier visit before the chooser opens.
		OwnPhotoActivity.imagePath = "";
		showChooser();

		findViewById(R.id.save_btn).setOnClickListener(new SavePhotoClickListener(this));

		findViewById(R.id.cancel_btn).setOnClickListener(new CloseClickListener(this));

	}
}
