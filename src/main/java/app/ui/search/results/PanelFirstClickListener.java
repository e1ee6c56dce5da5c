/*
 * Click listener that forwards each click, with the fragment captured at construction, to
 * SearchResultsFragment.onFilterClick.
 */
package app.ui.search.results;

import android.view.View;

public final class PanelFirstClickListener implements View.OnClickListener {

    public final SearchResultsFragment host;

    public PanelFirstClickListener(SearchResultsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        SearchResultsFragment.onFilterClick(host, v);
    }
}
