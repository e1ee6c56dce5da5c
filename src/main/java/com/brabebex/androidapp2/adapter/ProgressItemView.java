package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;

/**
 * The placeholder of a product list while it loads: a wheel in the middle of the list's place. Its nested kinds
 * name how a product list's tapped product is counted (a related product's tap, or the list's own).
 */
public class ProgressItemView {

    /** Where a tapped product of a list came from. */
    public enum ClickSource {
        DEFAULT, RELATED_PRODUCT_CLICK
    }

    /** A product list's look; there is one. */
    public enum Style {
        DEFAULT
    }

    private final Context context;

    public ProgressItemView(Context context) {
        this.context = context;
    }

    public View createView() {
        return CollectionKind.loadingView(context);
    }
}
