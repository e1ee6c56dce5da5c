/*
 * Runnable that calls SearchResultsFragment.onRetryClick for the captured fragment, passing no
 * view because run takes none.
 */
package app.ui.search.results;

public final class PanelSecondRunnable implements Runnable {

    public final SearchResultsFragment host;

    public PanelSecondRunnable(SearchResultsFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        SearchResultsFragment.onRetryClick(host);
    }
}
