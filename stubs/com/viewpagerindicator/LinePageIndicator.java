/*
 * Splits the width inside the padding evenly among the adapter's pages and draws each as a dash
 * inset by an eighth at both ends. Unlike the library, it reads no style attributes from the
 * layout.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for ViewPagerIndicator's LinePageIndicator (com.viewpagerindicator:library), which the registry serves
 * only as an apklib that this build cannot use. It draws one line a page of its ViewPager, the current one
 * opaque, and follows the pager's page changes.
 */
public class LinePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;

    public LinePageIndicator(Context context) {
        super(context);
    }

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library, this accepts a pager that has no adapter yet, and such a pager draws
     * nothing.
     */
    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float width = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / count;
        float y = getHeight() / 2f;
        paint.setStrokeWidth(Math.max(1f, getHeight() / 4f));
        for (int i = 0; i < count; i++) {
            paint.setAlpha(i == currentPage ? 255 : 80);
            float left = getPaddingLeft() + i * width;
            canvas.drawLine(left + width / 8, y, left + width * 7 / 8, y, paint);
        }
    }
}
