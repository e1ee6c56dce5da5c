package com.brabebex.androidapp2.callbacks;

import com.cyvavia.bean.response.productbycategory.ProductByCategoryGuidedNavResponse;
import com.cyvavia.callback.ServiceError;

/** The answer of a collection's products request: the collection, or the error. */
public interface CollectionResponseListener {

    void onResponse(ProductByCategoryGuidedNavResponse response);

    void onError(ServiceError error, Object data);
}
