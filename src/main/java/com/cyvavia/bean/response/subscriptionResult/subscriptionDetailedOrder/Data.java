/*
 * Wraps the getDetailedOrderById object of the response, so its one accessor is named
 * getGetDetailedOrderById after that key.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDetailedOrder;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("getDetailedOrderById")
    private GetDetailedOrderById mGetDetailedOrderById;

    public GetDetailedOrderById getGetDetailedOrderById() {
        return mGetDetailedOrderById;
    }

    public void setGetDetailedOrderById(GetDetailedOrderById getDetailedOrderById) {
        this.mGetDetailedOrderById = getDetailedOrderById;
    }

}
