package app.shell.browser.view.ui.controls.downloads;

import android.view.View;

/**
 * Runs the stored fragment's navigateToRecipientEdit on every click, as the fragment's own
 * edit-recipient listener does.
 */
public final class DownloadOpenClickListener implements View.OnClickListener {
	public final ModifyOrderScreenFragment downloads;

	public DownloadOpenClickListener (ModifyOrderScreenFragment downloads) {
		this.downloads = downloads;
	}

	@Override
	public final void onClick (View view) {
		downloads.navigateToRecipientEdit ();
	}
}
