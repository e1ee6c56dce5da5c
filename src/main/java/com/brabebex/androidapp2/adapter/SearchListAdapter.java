package com.brabebex.androidapp2.adapter;

import android.content.Context;

import com.brabebex.androidapp2.model.SearchModel;

import java.util.List;

/** The gift search's suggestions: a {@link SearchResultsAdapter} under another name. */
public class SearchListAdapter extends SearchResultsAdapter {

    public SearchListAdapter(Context context, int layoutId, List<SearchModel> suggestions) {
        super(context, layoutId, suggestions);
    }
}
