/*
 * Receives the result of one featured-collection fetch started by
 * FeatureFragmentRecycler.loadFeatureCollection. It carries the fragment, the slot code and the
 * requested collection and brand ids. A success hands the response to the matching
 * CollectionOneUpdate to CollectionFourUpdate runnable on the UI thread, which reads these fields
 * back, so the rebuilt row links to the same collection that was fetched.
 */
package com.brabebex.androidapp2.fragments;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.CollectionResponseListener;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;

class CollectionResponseHandler implements CollectionResponseListener {
    final int collectionCode;
    final String collectionId, brandId;
    final FeatureFragmentRecycler fragment;
    CollectionResponseHandler(FeatureFragmentRecycler fragment, int collectionCode, String collectionId, String brandId) {
        this.fragment = fragment;
        this.collectionCode = collectionCode;
        this.collectionId = collectionId;
        this.brandId = brandId;
    }
    @Override public void onResponse(ProductByCategoryGuidedNavResponse responseObject) {
        try {
            // Codes 133 to 136 are the fragment's collectionCode1 to collectionCode4; any other
            // code drops the response without a trace.
            switch (collectionCode) {
                case 133:

                    // runOnUiThread runs the runnable at once when already on the UI thread and
                    // posts it otherwise, so the catch below only sees errors from the update in
                    // the first case.
                    fragment.homeActivity.runOnUiThread(new CollectionOneUpdate(this, responseObject));
                    break;
                case 134:
                    fragment.homeActivity.runOnUiThread(new CollectionTwoUpdate(this, responseObject));
                    break;
                case 135:
                    fragment.homeActivity.runOnUiThread(new CollectionThreeUpdate(this, responseObject));
                    break;
                case 136:
                    fragment.homeActivity.runOnUiThread(new CollectionFourUpdate(this, responseObject));
                    break;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    /**
     * The offline dialog is shown first only when the device has no connection. Every error is
     * then passed to handleError. A 401 has its message replaced first.
     */
    @Override public void onError(ServiceError error, Object cookie) {
        try {
            if (error.getErrorCode() == 401) {
                error.setErrorMessage(fragment.homeActivity.getResources().getString(R.string.alert_error_processing));
            }
            if (!NetworkUtils.isConnected(fragment.homeActivity)) {
                fragment.homeActivity.showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), fragment.homeActivity.getResources().getString(R.string.app_name));
            }
            fragment.homeActivity.handleError(error, fragment.getActivity());
        } catch (Exception e) {
            // Failures here are only printed, not passed to Logger as in onResponse.
            e.printStackTrace();
        }
    }
}
