package com.brabebex.androidapp2.callbacks;

import com.cyvavia.callback.ServiceError;

/** The answer of a sign-up or sign-in request: the signed-in customer, or the error. */
public interface AuthCallback {

    void onSuccess(Object item);

    void onFailure(ServiceError error, Object response);
}
