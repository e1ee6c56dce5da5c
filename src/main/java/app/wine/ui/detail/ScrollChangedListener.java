/*
 * Scroll listener that forwards each scroll change to the fragment's onScrollChanged, and the
 * callback carries no arguments.
 */
package app.wine.ui.detail;

import android.view.ViewTreeObserver;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener
{
    public final WineDetailFragment fragment;

    public ScrollChangedListener(final WineDetailFragment wineDetailFragment) {
        this.fragment = wineDetailFragment;
    }
    
    @Override
    public final void onScrollChanged() {
        // No scroll position is passed from here.
        this.fragment.onScrollChanged();
    }
}
