/*
 * Handles drag and tap on a TouchImageView. Each event first goes to the view's scale detector. A
 * finger down records the start and last points and sets mode 1, and moves in mode 1 pan the
 * matrix. Lifting a finger clears the mode to 0. After every event the matrix is applied and the
 * view redrawn.
 */
package com.dordador.god.lockscreen;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchImageTouchListener implements View.OnTouchListener {

    final TouchImageView view;

    TouchImageTouchListener(TouchImageView view) {
        this.view = view;
    }

    public boolean onTouch(View v, MotionEvent event) {
        view.scaleDetector.onTouchEvent(event);

        PointF curr = new PointF(event.getX(), event.getY());

        switch(event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                view.last.set(curr);
                view.start.set(view.last);
                view.mode = 1;
                break;

            case MotionEvent.ACTION_MOVE:

                // The scale listener sets mode 2 during a pinch, so moves made then do not pan.
                if (view.mode == 1) {
                    // The delta is measured from the previous move, not from the start, so each
                    // event pans only by its own step.
                    float deltaX = curr.x - view.last.x;
                    float deltaY = curr.y - view.last.y;
                    float fixTransX = view.getFixDragTrans(deltaX, view.viewWidth, view.origWidth * view.saveScale);
                    float fixTransY = view.getFixDragTrans(deltaY, view.viewHeight, view.origHeight * view.saveScale);
                    view.matrix.postTranslate(fixTransX, fixTransY);
                    view.fixTrans();

                    view.last.set(curr.x, curr.y);
                }
                break;

            case MotionEvent.ACTION_UP:
                view.mode = 0;
                int xDiff = (int) Math.abs(curr.x - view.start.x);
                int yDiff = (int) Math.abs(curr.y - view.start.y);
                // A release within 3 pixels of the down point on both axes counts as a tap. Moving
                // 2px right and 1px down gives diffs of 2 and 1 and clicks. A movement of 3px on
                // either axis does not.
                if (xDiff < 3 && yDiff < 3) {
                    view.performClick();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                view.mode = 0;
                break;
        }

        view.setImageMatrix(view.matrix);
        view.invalidate();
        // Consuming the event keeps the later MOVE and UP events coming to this listener.
        return true;
    }
}
