/*
 * Shows GenericListItem names in a spinner's selected view and its dropdown. One shared helper
 * replaces the base ArrayAdapter's toString() text in text1 for both.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvavia.callback.genericlist.GenericListItem;

import java.util.List;

/** The occasions of a reminder's spinner: each row shows the occasion's name (android:id/text1). */
public class OccasionSpinnerAdapter extends ArrayAdapter<GenericListItem> {

    public OccasionSpinnerAdapter(Context context, int layoutId, List<GenericListItem> items) {
        super(context, layoutId, android.R.id.text1, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return named(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return named(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * getItem returns null for a null list entry, and such a row gets an empty label instead of
     * failing on getName.
     */
    private View named(View row, int position) {
        GenericListItem item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item == null ? "" : item.getName());
        return row;
    }
}
