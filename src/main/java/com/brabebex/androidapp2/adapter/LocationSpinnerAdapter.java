package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The choices of a spinner (location types, states, cities, intervals, an issue's reasons), one text row each in
 * the given layout, which holds android:id/text1. It shows the list that it is given, so a caller that refills
 * that list and notifies sees the new choices.
 */
public class LocationSpinnerAdapter extends ArrayAdapter<String> {

    public LocationSpinnerAdapter(Context context, int layoutId, List<String> names) {
        super(context, layoutId, android.R.id.text1, names);
    }
}
