/*
 * Click listener that forwards each click, with the fragment captured at construction, to
 * SearchResultsFragment.onResetClick.
 */
package app.ui.search.results;

import android.view.View;

public final class PanelSecondClickListener implements View.OnClickListener {

    public final SearchResultsFragment host;

    public PanelSecondClickListener(SearchResultsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        SearchResultsFragment.onResetClick(host, v);
    }
}
