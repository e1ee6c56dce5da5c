/*
 * Lists FindAGiftModel occasions in a spinner and writes each occasion's name into text1 of both
 * the closed view and the dropdown rows. Without this, the base ArrayAdapter would show each
 * item's toString() there.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvavia.bean.cms.findagift.FindAGiftModel;

import java.util.List;

/** The occasions of the home page's find-a-gift spinner: each row shows the occasion's name (android:id/text1). */
public class FindAGiftSpinnerAdapter extends ArrayAdapter<FindAGiftModel> {

    public FindAGiftSpinnerAdapter(Context context, int layoutId, List<FindAGiftModel> occasions) {
        super(context, layoutId, android.R.id.text1, occasions);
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
     * Used by both views. A null item at the position gets an empty label instead of a
     * NullPointerException.
     */
    private View named(View row, int position) {
        FindAGiftModel occasion = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(occasion == null ? "" : occasion.getOccassion_name());
        return row;
    }
}
