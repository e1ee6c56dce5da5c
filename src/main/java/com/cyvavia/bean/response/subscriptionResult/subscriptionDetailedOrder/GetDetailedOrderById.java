/*
 * Holds the result of a detailed-order lookup, namely an order id, its list of OrderInfoList
 * entries, a token and an error value, all filled by Gson. The error is typed Object, so its
 * runtime type follows the JSON and callers must check it before casting.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDetailedOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDetailedOrderById {

    @SerializedName("error")
    private Object mError;
    @SerializedName("orderId")
    private String mOrderId;
    /**
     * Stays null, not empty, when the key is missing, so iterating it needs a null check.
     */
    @SerializedName("orderInfoList")
    private List<OrderInfoList> mOrderInfoList;
    @SerializedName("token")
    private String mToken;

    public Object getError() {
        return mError;
    }

    public void setError(Object error) {
        this.mError = error;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public List<OrderInfoList> getOrderInfoList() {
        return mOrderInfoList;
    }

    public void setOrderInfoList(List<OrderInfoList> orderInfoList) {
        this.mOrderInfoList = orderInfoList;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

}
