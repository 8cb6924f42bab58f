/*
 * Stand-in for the colour picker library's dialog, under the letter name the app uses (no
 * registry serves it): bars for hue, saturation and brightness over a swatch of the result,
 * starting from the given colour. c() shows it; OK hands the colour to h.a(dialog, colour),
 * Cancel or back calls h.a(dialog).
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class a implements SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener,
		DialogInterface.OnCancelListener {

	private static final int[] MAX = { 360, 100, 100 };

	private final h listener;
	private final float[] hsv = new float[3];
	private final View swatch;
	private final AlertDialog dialog;

	public a(Context context, int color, h listener) {
		this.listener = listener;
		Color.colorToHSV(color, hsv);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		swatch = new View(context);
		layout.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		for (int i = 0; i < MAX.length; i++) {
			SeekBar bar = new SeekBar(context);
			bar.setMax(MAX[i]);
			bar.setProgress(Math.round(i == 0 ? hsv[0] : hsv[i] * 100));
			bar.setTag(i);
			bar.setOnSeekBarChangeListener(this);
			layout.addView(bar);
		}
		swatch.setBackgroundColor(getColor());
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, this)
				.setOnCancelListener(this).create();
	}

	/** The colour the bars now make. */
	private int getColor() {
		return Color.HSVToColor(hsv);
	}

	/** Shows the picker. */
	public void c() {
		dialog.show();
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		int i = (Integer) bar.getTag();
		hsv[i] = i == 0 ? progress : progress / 100f;
		swatch.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) listener.a(this, getColor());
		else listener.a(this);
	}

	@Override
	public void onCancel(DialogInterface d) {
		listener.a(this);
	}
}
