package com.brabebex.androidapp2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager of the product page, inside its vertical list: a drag that starts on the pager stays with it, so that the
 * list does not take a swipe from one page to the next.
 */
public class ViewPagerForHorizentalScroll extends ViewPager {

    public ViewPagerForHorizentalScroll(Context context) {
        super(context);
    }

    public ViewPagerForHorizentalScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }
}
