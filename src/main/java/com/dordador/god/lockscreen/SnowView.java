/*
 * A full-screen view that draws a SnowFlakesView built from 3dp and 6dp sizes converted to pixels.
 * Each frame checks flakes_enable in the default preferences, which counts as on when unset, then
 * resizes and draws the flakes and invalidates itself. onDraw therefore runs again and again.
 */
package com.dordador.god.lockscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class SnowView extends View {

    /**
     * The screen size is taken from the display metrics once, at construction, not from the view's
     * laid-out size.
     */
    int screenWidth;
    int screenHeight;

    SnowFlakesView flakes;

    Context context;

    public SnowView(Context context) {
        super(context);
        this.context = context;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        Resources resources = getResources();
        int w = dpToPx(resources, 3);
        int h = dpToPx(resources, 6);
        flakes = new SnowFlakesView(w, h, context);
    }

    private int dpToPx(Resources resources, int dp) {
        // applyDimension returns a float and the cast truncates it, so 3dp at density 1.5 gives
        // 4.5 and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // flakes_enable is read from the default preferences file, not the PREFS_NAME file used by
        // the other settings.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs.getBoolean("flakes_enable", true)) {
            if (flakes != null) {
                flakes.resize(screenWidth, screenHeight);
            }
            if (flakes != null) {
                flakes.draw(canvas);
            }
        }
        // The unconditional invalidate keeps the redraw loop going even when flakes are disabled.
        invalidate();
    }
}
