package app.shell.browser.view.ui.controls.downloads;

import android.view.View;

/**
 * Runs the stored fragment's editDeliveryDate on every click, as the fragment's own
 * edit-delivery-date listener does.
 */
public final class DownloadCancelClickListener implements View.OnClickListener {
	public final ModifyOrderScreenFragment downloads;

	public DownloadCancelClickListener (ModifyOrderScreenFragment downloads) {
		this.downloads = downloads;
	}

	@Override
	public final void onClick (View view) {
		downloads.editDeliveryDate ();
	}
}
