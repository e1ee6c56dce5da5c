/*
 * Top-level object that Gson parses a response into. Its only field holds the JSON "data" object
 * and stays null when that key is absent.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDetailedOrder;

import com.google.gson.annotations.SerializedName;

public class SubscriptionDetailedOrder {

    @SerializedName("data")
    private Data mData;

    public Data getData() {
        return mData;
    }

    public void setData(Data data) {
        mData = data;
    }

}
