package com.brabebex.androidapp2.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout of an address field's place suggestions. The suggestions are replaced as each letter is typed, so the
 * list runs no predictive animations, which would lay out rows that the new suggestions no longer hold.
 */
public class GooglePlaceLinearLayout extends LinearLayoutManager {

    public GooglePlaceLinearLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
