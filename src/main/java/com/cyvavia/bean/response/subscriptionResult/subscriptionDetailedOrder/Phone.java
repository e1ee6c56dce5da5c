/*
 * Holds a phone entry read from JSON by Gson: number, extension and type, all as strings keyed by
 * @SerializedName. A missing key leaves its field null.
 */
package com.cyvavia.bean.response.subscriptionResult.subscriptionDetailedOrder;

import com.google.gson.annotations.SerializedName;

public class Phone {

    @SerializedName("extension")
    private String mExtension;
    /**
     * The number is kept as text, so leading zeros and formatting are preserved.
     */
    @SerializedName("number")
    private String mNumber;
    @SerializedName("type")
    private String mType;

    public String getExtension() {
        return mExtension;
    }

    public String getNumber() {
        return mNumber;
    }

    public String getType() {
        return mType;
    }

    public void setExtension(String extension) {
        mExtension = extension;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public void setType(String type) {
        mType = type;
    }

}
