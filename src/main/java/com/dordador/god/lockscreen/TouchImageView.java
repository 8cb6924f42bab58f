package com.dordador.god.lockscreen;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that can be zoomed with two fingers (ImageScaleListener) and dragged with one
 * (TouchImageTouchListener); the image is fitted to the view whenever it is measured unzoomed.
 */
public class TouchImageView extends ImageView {

	/**
	 * This is the only transform on the image; it takes effect because the scale type is MATRIX.
	 */
	Matrix matrix = new Matrix();
	/** 0 none, 1 drag, 2 zoom. */
	int mode = 0;
	PointF last = new PointF();
	PointF start = new PointF();
	float minScale = 1f;
	float maxScale = 3f;
	/**
	 * Zoom relative to the fitted size; 1 means unzoomed, which is the only time onMeasure fits
	 * the image again.
	 */
	float saveScale = 1f;
	int viewWidth, viewHeight;
	float origWidth, origHeight;
	ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);
		setOnTouchListener(new TouchImageTouchListener(this));
	}

	/**
	 * Only the limit changes; a current zoom above it is not reduced here.
	 */
	void setMaxZoom(float x) {
		maxScale = x;
	}

	/** Moves the image back so that no edge is pulled further in than the view allows. */
	void fixTrans() {
		float[] m = new float[9];
		matrix.getValues(m);
		// origWidth * saveScale is the width on screen: 500 fitted at zoom 2 gives 1000.
		float fixTransX = getFixTrans(m[Matrix.MTRANS_X], viewWidth, origWidth * saveScale);
		float fixTransY = getFixTrans(m[Matrix.MTRANS_Y], viewHeight, origHeight * saveScale);
		if (fixTransX != 0 || fixTransY != 0) matrix.postTranslate(fixTransX, fixTransY);
	}

	float getFixTrans(float trans, float viewSize, float contentSize) {
		// With a view of 400 and content of 1000, trans must lie in -600..0, and -700 returns 100.
		// Content smaller than the view may sit anywhere in 0..view minus content.
		float minTrans = Math.min(0, viewSize - contentSize);
		float maxTrans = Math.max(0, viewSize - contentSize);
		if (trans < minTrans) return minTrans - trans;
		if (trans > maxTrans) return maxTrans - trans;
		return 0;
	}

	/** Content no larger than the view does not move along that axis. */
	float getFixDragTrans(float delta, float viewSize, float contentSize) {
		return contentSize <= viewSize ? 0 : delta;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		Drawable drawable = getDrawable();
		// Fits only when unzoomed, so measuring again while zoomed keeps the user's zoom and
		// position; no image, or no intrinsic size, leaves the matrix alone.
		if (saveScale != 1 || drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return;

		// Fit and centre the image in the view.
		float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
		origWidth = scale * drawable.getIntrinsicWidth();
		origHeight = scale * drawable.getIntrinsicHeight();
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - origWidth) / 2, (viewHeight - origHeight) / 2);
		setImageMatrix(matrix);
	}
}
