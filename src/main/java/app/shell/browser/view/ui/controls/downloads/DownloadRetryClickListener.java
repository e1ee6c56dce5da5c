package app.shell.browser.view.ui.controls.downloads;

import android.view.View;

/**
 * Runs the stored fragment's showGiftMessageDialog on every click, as the fragment's own
 * edit-gift-message listener does.
 */
public final class DownloadRetryClickListener implements View.OnClickListener {
	public final ModifyOrderScreenFragment downloads;

	public DownloadRetryClickListener (ModifyOrderScreenFragment downloads) {
		this.downloads = downloads;
	}

	@Override
	public final void onClick (View view) {
		downloads.showGiftMessageDialog ();
	}
}
