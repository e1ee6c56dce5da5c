package com.brabebex.androidapp2.callbacks;

import android.view.View;

/** A tap on a row of a list of products. */
public interface ItemClickListener {

    void onItemClick(View view, int position);
}
