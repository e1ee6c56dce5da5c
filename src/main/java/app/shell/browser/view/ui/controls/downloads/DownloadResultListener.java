package app.shell.browser.view.ui.controls.downloads;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Passes every fragment result, with its request key and bundle, to
 * ModifyOrderScreenFragment.onGiftMessageResult; the key is not checked here.
 */
public final class DownloadResultListener implements FragmentResultListener {
    public final ModifyOrderScreenFragment downloads;

	public DownloadResultListener (ModifyOrderScreenFragment downloads) {
		this.downloads = downloads;
	}

    @Override
	public final void onFragmentResult (String requestKey, Bundle bundle) {
		ModifyOrderScreenFragment.onGiftMessageResult (downloads, requestKey, bundle);
	}
}
