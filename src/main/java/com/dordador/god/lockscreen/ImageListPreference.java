/*
 * A list preference whose dialog rows pair each entry with an image through ColorRowAdapter, with
 * the stored value's row passed as the current position. The image ids are resolved once in the
 * constructor from a string array referenced in the view's attributes.
 */
package com.dordador.god.lockscreen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class ImageListPreference extends ListPreference {

	private int[] imageResIds = null;

	public ImageListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		 TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageListPreference);

		  // Reads the resource id at attribute index getIndexCount() - 1, with -1 when absent, and
		  // loads that string array.
		  String[] tempStr = context.getResources().getStringArray(typedArray.getResourceId(typedArray.getIndexCount() - 1, -1));

		  imageResIds = new int[tempStr.length];

		  for (int i = 0; i < tempStr.length; i++) {

			  // Each entry is cut between its first '/' and last '.', so "res/drawable/pic.png"
			  // becomes "drawable/pic". getIdentifier resolves that type/name form, and gives 0
			  // when no such resource exists.
			  String newStr = tempStr[i].substring(tempStr[i].indexOf('/') + 1, tempStr[i].lastIndexOf('.'));

			  imageResIds[i] = context.getResources().getIdentifier(newStr, null, context.getPackageName());
		  }

		  typedArray.recycle();
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {

		// "1" is the fallback when the key is unset; findIndexOfValue returns -1 when the value
		// matches no entry.
		String value = getSharedPreferences().getString(getKey(), "1");

		int position = findIndexOfValue(value);

		builder.setAdapter(new ColorRowAdapter(getContext(), R.layout.row_item, getEntries(), imageResIds, position), this);

		super.onPrepareDialogBuilder(builder);
	}
}
