/*
 * Runnable that calls SearchResultsFragment.onRetryButtonClick for the captured fragment, passing
 * no view because run takes none.
 */
package app.ui.search.results;

public final class PanelThirdRunnable implements Runnable {

    public final SearchResultsFragment host;

    public PanelThirdRunnable(SearchResultsFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        SearchResultsFragment.onRetryButtonClick(host);
    }
}
