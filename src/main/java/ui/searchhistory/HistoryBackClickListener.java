package ui.searchhistory;

import android.view.View;

/**
 * Sends every click, with its view, to ClearHistoryAdapter.onClearClick for the stored adapter.
 */
public final class HistoryBackClickListener implements View.OnClickListener {
	public final ClearHistoryAdapter historyView;

	public HistoryBackClickListener (ClearHistoryAdapter historyView) {
		this.historyView = historyView;
	}

	@Override
	public final void onClick (View view) {
		ClearHistoryAdapter.onClearClick (historyView, view);
	}
}
