package com.brabebex.androidapp2.callbacks;

import android.view.View;

/** A tap on a row of the gift message occasions' lists. */
public interface OcassionClickListener {

    void onItemClick(View view, int position);
}
