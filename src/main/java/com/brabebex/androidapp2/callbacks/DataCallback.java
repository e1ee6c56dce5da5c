package com.brabebex.androidapp2.callbacks;

import com.cyvavia.callback.ServiceError;

/** The answer of a look-up of ZipCodeLookup (delivery dates, order details, products): its data, or the error. */
public interface DataCallback {

    void onSuccess(Object data);

    void onFailure(ServiceError error, Object data);
}
