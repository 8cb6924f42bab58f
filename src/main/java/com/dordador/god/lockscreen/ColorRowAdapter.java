/*
 * Builds list rows that pair an icon with a checkable title and marks the row at the constructor's
 * position as checked. icons is read by row position, so it needs at least as many entries as
 * objects.
 */
package com.dordador.god.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

public class ColorRowAdapter extends ArrayAdapter {
    private int selectedPosition = 0;
    private int icons[] = null;


    /**
     * position picks the preselected row, and icons must line up index by index with objects.
     */
    public ColorRowAdapter(Context context, int resource,
                           CharSequence[] objects, int icons[], int position) {
        super(context, resource, objects);
        this.selectedPosition = position;
        this.icons = icons;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context is cast to Activity to reach its inflater, so the adapter has to be built
        // with an Activity.
        LayoutInflater inflater = ((Activity) this.getContext())
                .getLayoutInflater();
        View row = inflater.inflate(R.layout.row_item, parent, false);

        ImageView imgImage = (ImageView) row
                .findViewById(R.id.image);
        imgImage.setImageResource(icons[position]);

        CheckedTextView txtTitle = (CheckedTextView) row
                .findViewById(R.id.check);
        txtTitle.setText((CharSequence) this.getItem(position));


        // A new row is inflated on each call, so rows other than the selected one keep the
        // layout's default check state.
        if (position == selectedPosition) {
            txtTitle.setChecked(true);

        }
        return row;
    }
}
