package com.brabebex.androidapp2.fragments;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.CollectionResponseListener;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;

/**
 * Receives one carousel's response and hands it to the UI thread. The Collection*Update run there
 * writes the fragment's lists and views.
 */
class FeatureCollectionCallback implements CollectionResponseListener {

    /**
     * Reference to the fragment {@link FeatureCollectionCallback} is associated with.
     */
    final FeatureFragment fragment;

    /**
     * The carousel slot constant.
     */
    final int slot;

    /**
     * First collection code.
     */
    final String firstCode;

    /**
     * Second collection code.
     */
    final String secondCode;

    /**
     * @param fragment   current client {@code FeatureFragment} instance.
     * @param slot       the slot constant
     * @param firstCode  first collection code
     * @param secondCode second collection code
     */
    FeatureCollectionCallback(FeatureFragment fragment, int slot, String firstCode, String secondCode) {
        this.fragment = fragment;
        this.slot = slot;
        this.firstCode = firstCode;
        this.secondCode = secondCode;
    }

    @Override
    public void onResponse(ProductByCategoryGuidedNavResponse response) {

        try {
            // Slots 133 to 136 select carousels one to four. Any other value drops the response
            // silently.
            switch (slot) {
                case 133:
                    fragment.homeActivity.runOnUiThread(new Collection1Update(this, response));
                    break;

                case 134:
                    fragment.homeActivity.runOnUiThread(new Collection2Update(this, response));
                    break;

                case 135:
                    fragment.homeActivity.runOnUiThread(new Collection3Update(this, response));
                    break;

                case 136:
                    fragment.homeActivity.runOnUiThread(new Collection4Update(this, response));
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            // A Runnable that runOnUiThread runs at once (already on the UI thread) is covered
            // here. One posted for later runs outside this try.
            Logger.logException(e);
        }

    }

    @Override
    public void onError(ServiceError error, Object data) {
        try {
            // For code 401 the message is replaced with the app's generic processing error before
            // the error is handled.
            if (error.getErrorCode() == 401) {
                error.setErrorMessage(fragment.homeActivity.getResources().getString(R.string.alert_error_processing));
            }
            // The offline notice is shown only when the device has no connected network, in
            // addition to handleError.
            if (!NetworkUtils.isConnected(fragment.homeActivity)) {
                ServiceError offlineError = new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date.");
                fragment.homeActivity.showErrorDialog(offlineError, fragment.homeActivity.getResources().getString(R.string.app_name));
            }
            fragment.homeActivity.handleError(error, fragment.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
