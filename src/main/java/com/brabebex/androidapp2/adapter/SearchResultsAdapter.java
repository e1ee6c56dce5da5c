package com.brabebex.androidapp2.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brabebex.androidapp2.RootBaseActivity;
import com.brabebex.androidapp2.model.SearchModel;

import java.util.List;

/**
 * A search screen's suggestions, one row each (android:id/text1 of the given layout): the customer's recent searches
 * and the trending terms. A tapped recent search is searched again; a tapped trending term opens its collection.
 */
public class SearchResultsAdapter extends ArrayAdapter<SearchModel> {

    public SearchResultsAdapter(Context context, int layoutId, List<SearchModel> suggestions) {
        super(context, layoutId, android.R.id.text1, suggestions);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        final SearchModel suggestion = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(suggestion.getSearched_term());
        row.setOnClickListener(v -> open(suggestion));
        return row;
    }

    private void open(SearchModel suggestion) {
        if ("trending".equalsIgnoreCase(suggestion.getFrom())) {
            HomePageAdapter.openCollection(getContext(), suggestion.getSearched_term(), suggestion.getSearched_term_id(), "");
        } else if (getContext() instanceof RootBaseActivity) {
            ((RootBaseActivity) getContext()).searchProducts(suggestion.getSearched_term(), 1);
        }
    }
}
