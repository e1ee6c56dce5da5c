package com.brabebex.androidapp2.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Whether a screen's part can still be shown to: a fragment still on its activity, a view on screen. */
public class CountryUtils {

    /** Whether the fragment is still added to a live activity, so that an answer that arrives late may touch it. */
    public static boolean isFragmentActive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isRemoving() && fragment.getActivity() != null
                && !fragment.getActivity().isFinishing();
    }

    /** Whether part of the view shows within the scroll view's visible area. */
    public static boolean isViewVisible(View scrollView, View view) {
        if (scrollView == null || view == null || !view.isShown()) {
            return false;
        }
        Rect visible = new Rect();
        scrollView.getHitRect(visible);
        return view.getLocalVisibleRect(visible);
    }
}
