package com.dordador.god.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * The set of falling flakes that SnowView draws: each flake falls by the stored speed every frame
 * in the stored flake colour, and comes back at the top once it leaves the bottom.
 */
class SnowFlakesView {

	static final int FLAKE_COUNT = 80;

	final float[] x = new float[FLAKE_COUNT];
	final float[] y = new float[FLAKE_COUNT];
	private final float[] size = new float[FLAKE_COUNT];
	private int width, height;
	private final Random random = new Random();
	private final Paint paint = new Paint();
	private final Context context;

	/** Flakes get a size between minSize and maxSize pixels. */
	SnowFlakesView(int minSize, int maxSize, Context context) {
		this.context = context;
		paint.setAntiAlias(true);
		for (int i = 0; i < FLAKE_COUNT; i++) {
			// Sizes run from minSize to maxSize inclusive: 2 and 6 give 2 to 6. With maxSize below
			// minSize, max(1, …) keeps nextInt legal and every flake gets minSize.
			size[i] = minSize + random.nextInt(Math.max(1, maxSize - minSize + 1));
		}
	}

	/** Spreads the flakes over a screen of the given size; the same size again changes nothing. */
	void resize(int width, int height) {
		// Skipping an unchanged size keeps a repeated layout from scattering the flakes again.
		if (width == this.width && height == this.height) return;
		this.width = width;
		this.height = height;
		for (int i = 0; i < FLAKE_COUNT; i++) {
			// max(1, …) keeps nextInt legal on a zero size; the flakes then all start at 0.
			x[i] = random.nextInt(Math.max(1, width));
			y[i] = random.nextInt(Math.max(1, height));
		}
	}

	void draw(Canvas canvas) {
		// Speed and colour are read on every frame, so a changed setting shows without rebuilding
		// the view.
		int speed = Prefs.getIntPrefDefault4(context, "Snow_Flakes_speed");
		paint.setColor(Prefs.getIntPref(context, "flakes_color"));
		for (int i = 0; i < FLAKE_COUNT; i++) {
			y[i] += speed;
			// The flake restarts only once it is fully below the bottom, and it starts fully above
			// the top, so it slides in.
			if (y[i] - size[i] > height) {
				y[i] = -size[i];
				x[i] = random.nextInt(Math.max(1, width));
			}
			// size is the diameter, so the radius is half of it.
			canvas.drawCircle(x[i], y[i], size[i] / 2, paint);
		}
	}
}
