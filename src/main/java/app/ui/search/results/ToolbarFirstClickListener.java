/*
 * Click listener that forwards each click, with the footer adapter captured at construction, to
 * RetryFooterAdapter.onLoadNextClick.
 */
package app.ui.search.results;

import android.view.View;

public final class ToolbarFirstClickListener implements View.OnClickListener {

    public final RetryFooterAdapter host;

    public ToolbarFirstClickListener(RetryFooterAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        RetryFooterAdapter.onLoadNextClick(host, v);
    }
}
