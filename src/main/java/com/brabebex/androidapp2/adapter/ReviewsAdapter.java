package com.brabebex.androidapp2.adapter;

import java.util.List;

/** The product page's reviews: a {@link LayoutListAdapter} under another name. */
public class ReviewsAdapter<T> extends LayoutListAdapter<T> {

    public ReviewsAdapter(int layoutId, List<T> items) {
        super(layoutId, items);
    }
}
