package ui.searchhistory;

import android.view.View;

/**
 * Runs the stored adapter's onClearAll on every click, as the adapter's own clear-history listener
 * does.
 */
public final class HistoryBackClickListener implements View.OnClickListener {
	public final ClearHistoryAdapter historyView;

	public HistoryBackClickListener (ClearHistoryAdapter historyView) {
		this.historyView = historyView;
	}

	@Override
	public final void onClick (View view) {
		historyView.getOnClearAll ().run ();
	}
}
