package com.brabebex.androidapp2.callbacks;

import com.cyvavia.callback.ServiceError;

/** The answer of a cart item's delivery options request: the options, or the error. */
public interface DeliveryOptionsCallback {

    void onSuccess(Object response);

    void onFailure(ServiceError error, Object response);
}
