package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The sort orders (or review kinds) of a product list's spinner, one text row each in the given layout (android:id/text1). */
public class SortSpinnerAdapter extends ArrayAdapter<String> {

    public SortSpinnerAdapter(Context context, int layoutId, List<String> sortNames) {
        super(context, layoutId, android.R.id.text1, sortNames);
    }
}
