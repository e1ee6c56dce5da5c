package com.cyvavia.bean.response.subscriptionResult;

import com.cyvavia.bean.interfaces.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One of the customer's subscriptions: its rule, product, price, interval and duration, dates, status and orders. */
public class MySubscriptionResult implements Serializable, BaseModel {

    @SerializedName("ruleId")
    private String mRuleId;
    @SerializedName("productId")
    private String mProductId;
    @SerializedName("productName")
    private String mProductName;
    @SerializedName("price")
    private String mPrice;
    @SerializedName("productImageThumbnail")
    private String mProductImageThumbnail;
    @SerializedName("interval")
    private String mInterval;
    @SerializedName("duration")
    private String mDuration;
    @SerializedName("orderDate")
    private String mOrderDate;
    @SerializedName("nextOrderDate")
    private String mNextOrderDate;
    @SerializedName("endDate")
    private String mEndDate;
    @SerializedName("subscriptionStatus")
    private String mSubscriptionStatus;
    @SerializedName("orderHistoryResult")
    private ArrayList<SubscriptionOrderHistoryResult> mOrderHistoryResult;

    public String getRuleId() {
        return mRuleId;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getProductImageThumbnail() {
        return mProductImageThumbnail;
    }

    public String getInterval() {
        return mInterval;
    }

    public String getDuration() {
        return mDuration;
    }

    public String getOrderDate() {
        return mOrderDate;
    }

    public String getNextOrderDate() {
        return mNextOrderDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getSubscriptionStatus() {
        return mSubscriptionStatus;
    }

    public ArrayList<SubscriptionOrderHistoryResult> getOrderHistoryResult() {
        return mOrderHistoryResult;
    }

    /** A subscription row of the subscriptions list (its loading row is 2). */
    @Override
    public int getViewType() {
        return 1;
    }
}
