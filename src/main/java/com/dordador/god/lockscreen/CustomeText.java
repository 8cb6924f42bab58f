/*
 * Draws one line of text, centred across the view at a fixed baseline, filled with a horizontal
 * colour gradient that slides sideways on every frame. The text, font and both gradient colours
 * are read once at construction from preferences and assets. The text size is re-read from
 * preferences on each draw. onDraw ends by requesting another draw, so the view keeps redrawing
 * and the gradient offset keeps growing.
 */
package com.dordador.god.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;

public class CustomeText extends View {
	private Paint paint;
	private float scrollOffset = 0;
	private boolean started = false;
	private boolean limitReached = false;
	private String text = "";
	private int startColor = Color.GREEN;
	private int endColor = Color.BLUE;

	private int textSize = 50;
	Matrix matrix;

	Context context;
	public Typeface typeface;

	public CustomeText(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		matrix = new Matrix(); // Initialize the matrix.
		initPaint();
	}

	private void initPaint() {

		// True only when WinterLock's stored width is greater than its height; a square screen
		// gives false.
		if (WinterLock.screenHeight < WinterLock.screenWidth) {
			limitReached = true;
		} else {
			limitReached = false;
		}

		// The "prefunlock" preference supplies the text, with the text_drawText string resource as
		// the fallback when it is unset.
		text = "" + PreferenceManager.getDefaultSharedPreferences(context).getString("prefunlock", "" + context.getString(R.string.text_drawText));

		typeface = Typeface.createFromAsset(getContext().getAssets(), "font1.ttf");

		startColor = Prefs.getIntPref(context, "color_Text");
		endColor = Prefs.getIntPref(context, "scolor_Text");

		paint = new Paint();
		paint.setColor(Color.GRAY);
		paint.setFakeBoldText(true); // Simulated bold text.
		paint.setAntiAlias(true); // Smooth text.

		// Gradient built from the two text colour preferences.
		int startR = Color.red(startColor);
		int startG = Color.green(startColor);
		int startB = Color.blue(startColor);
		int startA = Color.alpha(startColor);

		int endR = Color.red(endColor);
		int endG = Color.green(endColor);
		int endB = Color.blue(endColor);
		int endA = Color.alpha(endColor);

		// Three of the four stops hold the start colour. With positions 0, 0.3, 0.6 and 1, the
		// first 60% of each 200-pixel span is solid start colour and only the last 40% blends into
		// the end colour.
		final int[] colors = new int[] { Color.argb(startA, startR, startG, startB), Color.argb(startA, startR, startG, startB), Color.argb(startA, startR, startG, startB), Color.argb(endA, endR, endG, endB) };

		// MIRROR tiling reflects each 200-pixel span, so x=250 shows the same colour as x=150 and
		// the band repeats across wide text.
		LinearGradient shader = new LinearGradient(0, 0, 200, 0, colors, new float[] { 0, 0.3f, 0.6f, 1 }, Shader.TileMode.MIRROR);

		paint.setShader(shader);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		// Shift the gradient a little on every frame to animate it.
		scrollOffset = scrollOffset + 5;
		matrix = new Matrix();
		matrix.setTranslate(scrollOffset, 0);
		paint.getShader().setLocalMatrix(matrix);
		// Reading the size here lets a changed "Unlock_Size" take effect on the next frame; 50 is
		// passed as the fallback.
		textSize = Prefs.getIntPrefOr(context, "Unlock_Size", 50);
		paint.setTextSize(textSize);
		paint.setTypeface(typeface);
		paint.setTextAlign(Paint.Align.CENTER);
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		int x = canvas.getWidth() / 2;
		// With centre alignment, x is the middle of the text. 90 is the baseline y, so descenders
		// fall below it.
		canvas.drawText(text, x, 90, paint);
		// Invalidating from inside onDraw schedules the next frame, which is what keeps the
		// gradient moving.
		invalidate();
	}

	public void setStart(boolean start) {
		this.started = start;
		invalidate();
	}
}
