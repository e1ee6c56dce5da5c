package com.brabebex.androidapp2.adapter;

import android.content.Context;

import java.util.List;

/** The product's subscription intervals of its spinner: a {@link LocationSpinnerAdapter} under another name. */
public class OptionListAdapter extends LocationSpinnerAdapter {

    public OptionListAdapter(Context context, int layoutId, List<String> options) {
        super(context, layoutId, options);
    }
}
