package com.brabebex.androidapp2.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A row or column of cards in which the next card peeks in: a screen gives each card its width (checkLayoutParams,
 * as the reviews' 85%), and the manager lays them out one after another.
 */
public class PeekingLinearLayoutManager extends LinearLayoutManager {

    public PeekingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
