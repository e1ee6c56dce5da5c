/*
 * Handles the result of a cart-item delete request for a RemoveCartItemConfirm. Both outcomes
 * first dismiss the progress dialog. Success, or a "not found" error for the item or cart, removes
 * the row through the activity; other errors show an error dialog.
 */
package com.brabebex.androidapp2.activity;

import com.brabebex.androidapp2.R;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;

class RemoveCartItemCallback implements ResponseCallback {
    final RemoveCartItemConfirm confirm;

    RemoveCartItemCallback(RemoveCartItemConfirm confirm) {
        this.confirm = confirm;
    }

    @Override // com.cyvavia.callback.ResponseCallback
    public void handleOnFailure(ServiceError serviceError, Object response) {
        this.confirm.activity.dismissProgressDialog();
        // An item or cart that the server reports as missing is already gone, so it is handled
        // like a success, with the same row removed.
        if (serviceError != null && serviceError.getErrorResponse() != null && ("ERROR_CARTITEM_NOT_FOUND".equalsIgnoreCase(serviceError.getErrorResponse().getErrorKey()) || "ERROR_CART_NOT_FOUND".equalsIgnoreCase(serviceError.getErrorResponse().getErrorKey()))) {
            RemoveCartItemConfirm removeConfirm = this.confirm;
            removeConfirm.activity.onCartItemRemoved(removeConfirm.view, removeConfirm.model, removeConfirm.position);
            return;
        }
        // A null error, or one without an error response, also ends here, shown with the app-name
        // string.
        this.confirm.activity.showErrorDialog(serviceError, this.confirm.activity.getResources().getString(R.string.app_name));
    }

    @Override // com.cyvavia.callback.ResponseCallback
    public void handleOnSuccess(Object response) {
        this.confirm.activity.dismissProgressDialog();
        RemoveCartItemConfirm removeConfirm = this.confirm;
        removeConfirm.activity.onCartItemRemoved(removeConfirm.view, removeConfirm.model, removeConfirm.position);
    }
}
