/*
 * Click listener that forwards each click, with the footer adapter captured at construction, to
 * RetryFooterAdapter.onRetryClick.
 */
package app.ui.search.results;

import android.view.View;

public final class ToolbarSecondClickListener implements View.OnClickListener {

    public final RetryFooterAdapter host;

    public ToolbarSecondClickListener(RetryFooterAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        RetryFooterAdapter.onRetryClick(host, v);
    }
}
