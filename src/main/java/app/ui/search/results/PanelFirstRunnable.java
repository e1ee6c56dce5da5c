/*
 * Runnable that calls SearchResultsFragment.onPopToShopClick for the captured fragment, passing no
 * view because run takes none.
 */
package app.ui.search.results;

public final class PanelFirstRunnable implements Runnable {

    public final SearchResultsFragment host;

    public PanelFirstRunnable(SearchResultsFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        SearchResultsFragment.onPopToShopClick(host);
    }
}
