package app.shell.browser.view.ui.controls.downloads;

import android.view.View;

/**
 * Sends every click, with its view, to ModifyOrderScreenFragment.onGiftMessageViewClick for the
 * stored fragment.
 */
public final class DownloadRetryClickListener implements View.OnClickListener {
	public final ModifyOrderScreenFragment downloads;

	public DownloadRetryClickListener (ModifyOrderScreenFragment downloads) {
		this.downloads = downloads;
	}

	@Override
	public final void onClick (View view) {
		ModifyOrderScreenFragment.onGiftMessageViewClick (downloads, view);
	}
}
