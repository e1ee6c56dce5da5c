/*
 * Click listener that forwards each click, with the adapter captured at construction, to
 * SearchResultsAdapter.onShopClick.
 */
package app.ui.search.results;

import android.view.View;

public final class ButtonActionClickListener implements View.OnClickListener {

    public final SearchResultsAdapter host;

    public ButtonActionClickListener(SearchResultsAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        SearchResultsAdapter.onShopClick(host, v);
    }
}
