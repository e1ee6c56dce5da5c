package app.shell.browser.view.ui.controls.downloads;

import android.view.View;

/**
 * Sends every click, with its view, to ModifyOrderScreenFragment.onRecipientClick for the stored
 * fragment.
 */
public final class DownloadOpenClickListener implements View.OnClickListener {
	public final ModifyOrderScreenFragment downloads;

	public DownloadOpenClickListener (ModifyOrderScreenFragment downloads) {
		this.downloads = downloads;
	}

	@Override
	public final void onClick (View view) {
		ModifyOrderScreenFragment.onRecipientClick (downloads, view);
	}
}
