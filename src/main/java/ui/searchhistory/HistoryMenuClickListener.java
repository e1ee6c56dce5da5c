/*
 * On each click, passes the stored SearchHistoryViewHolder and the clicked view to the static
 * SearchHistoryViewHolder.onRemoveClick.
 */
package ui.searchhistory;

import android.view.View;

public final class HistoryMenuClickListener implements View.OnClickListener {
	public final SearchHistoryViewHolder historyView;

	public HistoryMenuClickListener (SearchHistoryViewHolder historyView) {
	    this.historyView = historyView;
	}

	@Override
	public final void onClick (View view) {
		SearchHistoryViewHolder.onRemoveClick (historyView, view);
	}
}
