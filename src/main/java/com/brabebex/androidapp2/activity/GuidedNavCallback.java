/*
 * Receives the product response for one featured-collection request and hands it to the UI thread.
 * The request code chosen in ImageShareActivity.loadCollectionProducts picks the task: 133 to 136
 * run LoadCollection1Task to LoadCollection4Task, which refill that slot's product list and row,
 * and any other code drops the response. collectionId and brandId travel with the callback so the
 * task builds the row with the ids that were actually fetched. Errors go through the activity's
 * offline dialog and handleError.
 */
package com.brabebex.androidapp2.activity;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.CollectionResponseListener;
import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;

class GuidedNavCallback implements CollectionResponseListener {

    final ImageShareActivity activity;

    final int requestCode;

    final String collectionId;

    final String brandId;

    GuidedNavCallback(ImageShareActivity imgShareActivity, int requestCode, String collectionId, String brandId) {
        this.activity = imgShareActivity;
        this.requestCode = requestCode;
        this.collectionId = collectionId;
        this.brandId = brandId;
    }

    @Override
    public void onResponse(ProductByCategoryGuidedNavResponse productByCategoryGuidedNavResponse) {
        try {
            switch (requestCode) {
                case 133:
                    activity.runOnUiThread(new LoadCollection1Task(this, productByCategoryGuidedNavResponse));
                    break;
                case 134:
                    activity.runOnUiThread(new LoadCollection2Task(this, productByCategoryGuidedNavResponse));
                    break;
                case 135:
                    activity.runOnUiThread(new LoadCollection3Task(this, productByCategoryGuidedNavResponse));
                    break;
                case 136:
                    activity.runOnUiThread(new LoadCollection4Task(this, productByCategoryGuidedNavResponse));
                    break;
            }
        } catch(Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onError(ServiceError error, Object data) {
        try {
            // A 401 error code gets its message replaced with the alert_error_processing string
            // before handleError sees it.
            if(error.getErrorCode() == 401L){
                error.setErrorMessage(activity.getResources().getString(R.string.alert_error_processing));
            }
            // The offline dialog is shown only when the device has no connection, and
            // handleError then runs with the possibly rewritten error.
            if (!NetworkUtils.isConnected(activity)) {
                activity.showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), activity.getResources().getString(R.string.app_name));
            }
            activity.handleError(error, activity);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
