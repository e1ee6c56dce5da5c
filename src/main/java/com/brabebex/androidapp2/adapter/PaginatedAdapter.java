package com.brabebex.androidapp2.adapter;

import java.util.List;

/** The product page's reviews a page at a time: a {@link LayoutListAdapter} under another name. */
public class PaginatedAdapter<T> extends LayoutListAdapter<T> {

    public PaginatedAdapter(int layoutId, List<T> items) {
        super(layoutId, items);
    }
}
