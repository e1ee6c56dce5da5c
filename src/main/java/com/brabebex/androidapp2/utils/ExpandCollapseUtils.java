package com.brabebex.androidapp2.utils;

import android.view.View;

/** Opens (grows) or closes (shrinks) a panel, as {@link LayoutAnimator} does. */
public class ExpandCollapseUtils {

    public static void setExpanded(View view, Boolean expanded) {
        if (Boolean.TRUE.equals(expanded)) {
            LayoutAnimator.expandView(view, Boolean.TRUE);
        } else {
            LayoutAnimator.collapseView(view, Boolean.TRUE);
        }
    }
}
