/*
 * Holds one option read from JSON by Gson, with field names mapped through the @SerializedName
 * annotations, plus a local checked flag; all other values stay as strings.
 */
package com.cyvavia.bean.checkout;

import com.google.gson.annotations.SerializedName;

public class DtwOption {
    /**
     * This field has no annotation, so Gson reads and writes it under the key "ischecked"; it is
     * false when the JSON lacks that key.
     */
    private boolean ischecked;
    @SerializedName("dtwId")
    private String mDtwId;
    @SerializedName("name")
    private String mName;
    @SerializedName("expiration")
    private String mExpiration;
    @SerializedName("startTime")
    private String mStartTime;
    /**
     * The amount is kept as a string exactly as received; no numeric parsing happens in this
     * class.
     */
    @SerializedName("amount")
    private String mAmount;


    public String getDtwId() {
        return mDtwId;
    }

    public void setDtwId(String dtwId) {
        mDtwId = dtwId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getExpiration() {
        return mExpiration;
    }

    public void setExpiration(String expiration) {
        mExpiration = expiration;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }


}
