/*
 * Sends the request that deletes one cart item from the checkout screen. It holds the list,
 * position, model and view needed to remove the row once RemoveCartItemCallback reports back.
 */
package com.brabebex.androidapp2.activity;

import android.view.View;

import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.network.requests.DeleteCartItemRequest;
import com.cyvavia.network.CartService2;

import java.util.ArrayList;

class RemoveCartItemConfirm implements MyCartActivity.Callback {
    final NewSecureCheckoutActivity activity;
    final ArrayList items;
    final int position;
    final ProductCheckoutModel model;
    final View view;

    RemoveCartItemConfirm(NewSecureCheckoutActivity newSecureCheckoutActivity, ArrayList arrayList, int i, ProductCheckoutModel productCheckoutModel, View view) {
        this.activity = newSecureCheckoutActivity;
        this.items = arrayList;
        this.position = i;
        this.model = productCheckoutModel;
        this.view = view;
    }

    @Override // com.brabebex.androidapp2.activity.MyCartActivity.Callback
    public void perform() {
        // When ensureOnline returns false, no progress dialog is shown and no request is sent.
        if (this.activity.ensureOnline()) {
            this.activity.showProgressSafely();
            // The position must index an AddOnsModel in items, or the get or the cast throws
            // before any request is made; the cart id itself comes from the model.
            DeleteCartItemRequest deleteCartItemRequest = new DeleteCartItemRequest(Boolean.FALSE, ((AddOnsModel) this.items.get(this.position)).getCartItemId());
            CartService2.Companion.deleteCartItem(this.model.getCartId(), deleteCartItemRequest, new RemoveCartItemCallback(this));
        }
    }
}
