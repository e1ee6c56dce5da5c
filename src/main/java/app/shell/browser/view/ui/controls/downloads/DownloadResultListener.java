package app.shell.browser.view.ui.controls.downloads;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Passes every fragment result's bundle to the stored fragment's updateGiftMessage, as the
 * fragment's own gift message listener does; the key is not checked here.
 */
public final class DownloadResultListener implements FragmentResultListener {
    public final ModifyOrderScreenFragment downloads;

	public DownloadResultListener (ModifyOrderScreenFragment downloads) {
		this.downloads = downloads;
	}

    @Override
	public final void onFragmentResult (String requestKey, Bundle bundle) {
		downloads.updateGiftMessage (bundle);
	}
}
