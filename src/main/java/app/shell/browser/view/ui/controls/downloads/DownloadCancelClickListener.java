package app.shell.browser.view.ui.controls.downloads;

import android.view.View;

/**
 * Sends every click, with its view, to ModifyOrderScreenFragment.onEditDeliveryDateClick for the
 * stored fragment.
 */
public final class DownloadCancelClickListener implements View.OnClickListener {
	public final ModifyOrderScreenFragment downloads;

	public DownloadCancelClickListener (ModifyOrderScreenFragment downloads) {
		this.downloads = downloads;
	}

	@Override
	public final void onClick (View view) {
		ModifyOrderScreenFragment.onEditDeliveryDateClick (downloads, view);
	}
}
