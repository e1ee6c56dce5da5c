package app.shell.browser.view.ui.controls.downloads;

import android.view.View;

/**
 * Runs the stored fragment's submitModifyOrder on every click, as the fragment's own submit
 * listener does.
 */
public final class DownloadDeleteClickListener implements View.OnClickListener {
	public final ModifyOrderScreenFragment downloads;

	public DownloadDeleteClickListener (ModifyOrderScreenFragment downloads) {
		this.downloads = downloads;
	}

	@Override
	public final void onClick (View view) {
		downloads.submitModifyOrder ();
	}
}
