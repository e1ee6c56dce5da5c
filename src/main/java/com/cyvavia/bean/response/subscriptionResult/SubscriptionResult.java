/*
 * Holds one page of a customer's subscriptions as returned by Gson: the customer id, the list of
 * MySubscriptionResult entries and the paging counters. It uses java.io.Serializable rather than
 * Parcelable, so the whole object serializes only if the list elements are Serializable too.
 */
package com.cyvavia.bean.response.subscriptionResult;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SubscriptionResult implements Serializable {

    @SerializedName("customerId")
    private String mCustomerId;
    @SerializedName("mySubscriptionResult")
    private ArrayList<MySubscriptionResult> mMySubscriptionResult;
    /**
     * These counters are primitives, so a key missing from the JSON reads as 0, the same as an
     * explicit 0.
     */
    @SerializedName("nextPage")
    private long mNextPage;
    @SerializedName("page")
    private long mPage;
    @SerializedName("size")
    private long mSize;

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        this.mCustomerId = customerId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object as
     * well.
     */
    public ArrayList<MySubscriptionResult> getMySubscriptionResult() {
        return mMySubscriptionResult;
    }

    public void setMySubscriptionResult(ArrayList<MySubscriptionResult> mySubscriptionResult) {
        this.mMySubscriptionResult = mySubscriptionResult;
    }

    public long getNextPage() {
        return mNextPage;
    }

    public void setNextPage(long nextPage) {
        this.mNextPage = nextPage;
    }

    public long getPage() {
        return mPage;
    }

    public void setPage(long page) {
        this.mPage = page;
    }

    public long getSize() {
        return mSize;
    }

    public void setSize(long size) {
        this.mSize = size;
    }

}
