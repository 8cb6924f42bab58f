/*
 * Applies pinch-zoom steps to a TouchImageView. Starting a scale sets the view's mode to 2. Each
 * step multiplies saveScale, clamps it between minScale and maxScale, and posts the matching scale
 * to the view's matrix before calling fixTrans.
 */
package com.dordador.god.lockscreen;

import android.view.ScaleGestureDetector;

class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final TouchImageView view;

    ImageScaleListener(TouchImageView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.mode = 2;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        float origScale = view.saveScale;
        // saveScale is the total zoom; scaleFactor is only this step's change.
        view.saveScale *= scaleFactor;

        if (view.saveScale > view.maxScale) {
            view.saveScale = view.maxScale;
            // A clamped step is recomputed so the matrix lands exactly on the limit. With maxScale
            // 3, origScale 2.5 and a 1.4 step, saveScale becomes 3 and the step becomes 3/2.5 =
            // 1.2.
            scaleFactor = view.maxScale / origScale;
        } else if (view.saveScale < view.minScale) {
            view.saveScale = view.minScale;
            scaleFactor = view.minScale / origScale;
        }

        // While the scaled image fits the view in either dimension, it zooms about the view
        // centre. Once it overflows both, it zooms about the gesture's focus point.
        if (view.origWidth * view.saveScale <= view.viewWidth || view.origHeight * view.saveScale <= view.viewHeight)
            view.matrix.postScale(scaleFactor, scaleFactor, view.viewWidth / 2, view.viewHeight / 2);
        else
            view.matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(),
                    detector.getFocusY());

        view.fixTrans();
        return true;
    }
}
