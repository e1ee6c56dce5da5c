package app.shell.browser.view.ui.controls.downloads;

import android.view.View;

/**
 * Sends every click, with its view, to ModifyOrderScreenFragment.onSubmitClick for the stored
 * fragment.
 */
public final class DownloadDeleteClickListener implements View.OnClickListener {
	public final ModifyOrderScreenFragment downloads;

	public DownloadDeleteClickListener (ModifyOrderScreenFragment downloads) {
		this.downloads = downloads;
	}

	@Override
	public final void onClick (View view) {
		ModifyOrderScreenFragment.onSubmitClick (downloads, view);
	}
}
