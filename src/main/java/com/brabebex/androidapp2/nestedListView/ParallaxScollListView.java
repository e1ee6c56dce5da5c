package com.brabebex.androidapp2.nestedListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * The product page's list, under its picture: pulling the list down past its top stretches the picture, up to the
 * zoom ratio times its height, and letting go gives it its height back.
 */
public class ParallaxScollListView extends ListView {

    private View parallaxView;
    private int originalHeight = -1;
    private double zoomRatio = 1.5;

    public ParallaxScollListView(Context context) {
        super(context);
    }

    public ParallaxScollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The picture that the pull stretches; null stops stretching and gives the last one its height back. */
    public void setParallaxImageView(View view) {
        restoreHeight();
        parallaxView = view;
        originalHeight = -1;
    }

    public void setZoomRatio(double ratio) {
        zoomRatio = ratio;
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
            int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (parallaxView != null && isTouchEvent && deltaY < 0) {
            if (originalHeight < 0) {
                originalHeight = parallaxView.getHeight();
            }
            ViewGroup.LayoutParams params = parallaxView.getLayoutParams();
            int stretched = Math.min((int) (originalHeight * zoomRatio), parallaxView.getHeight() - deltaY / 2);
            if (params != null && stretched > parallaxView.getHeight()) {
                params.height = stretched;
                parallaxView.setLayoutParams(params);
                return true;
            }
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
                maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restoreHeight();
        }
        return super.onTouchEvent(event);
    }

    private void restoreHeight() {
        if (parallaxView != null && originalHeight >= 0 && parallaxView.getLayoutParams() != null) {
            parallaxView.getLayoutParams().height = originalHeight;
            parallaxView.requestLayout();
        }
    }
}
