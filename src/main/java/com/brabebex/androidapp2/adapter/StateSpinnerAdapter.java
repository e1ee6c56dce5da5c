/*
 * Binds StateModel items to a spinner, writing each state's name into text1 of both the closed
 * view and the drop-down rows. Without this, ArrayAdapter would show each item's toString() in
 * both places.
 */
package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvavia.h.p.StateModel;

import java.util.List;

/** The states of the store finder's spinner: each row shows the state's name (android:id/text1). */
public class StateSpinnerAdapter extends ArrayAdapter<StateModel> {

    public StateSpinnerAdapter(Context context, int layoutId, List<StateModel> items) {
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
     * Shared by both views, so the closed spinner and its list always show the same text; a null
     * item gives an empty row instead of an exception.
     */
    private View named(View row, int position) {
        StateModel item = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(item == null ? "" : item.getState_name());
        return row;
    }
}
