/*
 * Animates a view's height open or closed. expandView measures the content's height, sets the
 * height to zero, shows the view and grows it. collapseView shrinks it from its current height to
 * zero and then hides it. Both run through animateHeight, which writes each frame's value into the
 * layout params and requests a layout. When the animation ends, the height the params held before
 * is put back. Without animation, or with no layout params, only the visibility changes.
 */
package com.brabebex.androidapp2.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens and closes a panel: it grows from nothing to the height of its content, or shrinks to nothing and is
 * gone; without animation it is shown or gone at once. Either way it ends at its own (wrapped) height.
 */
public class LayoutAnimator {

    private static final long DURATION_MS = 250;

    public static void expandView(final View view, Boolean animate) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final int restoreHeight = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
        if (!Boolean.TRUE.equals(animate) || params == null) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        // Measures at the parent's exact width so wrapped content gets its real height; with no
        // laid-out parent (width 0) the width is left unspecified.
        view.measure(parentWidth > 0 ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Zero is set before the view turns visible, so it does not show at full height before the
        // first frame.
        params.height = 0;
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 0, view.getMeasuredHeight(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                params.height = restoreHeight;
                view.requestLayout();
            }
        });
    }

    public static void collapseView(final View view, Boolean animate) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that is not visible has no height to shrink from, so it is only hidden.
        if (!Boolean.TRUE.equals(animate) || params == null || view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.GONE);
            return;
        }
        // Saved now because animateHeight overwrites params.height on every frame.
        final int restoreHeight = params.height;
        animateHeight(view, view.getHeight(), 0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden before the height is restored, so the full height is never drawn.
                view.setVisibility(View.GONE);
                params.height = restoreHeight;
                view.requestLayout();
            }
        });
    }

    private static void animateHeight(final View view, int from, int to, AnimatorListenerAdapter end) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            view.getLayoutParams().height = (Integer) a.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(end);
        animator.start();
    }
}
