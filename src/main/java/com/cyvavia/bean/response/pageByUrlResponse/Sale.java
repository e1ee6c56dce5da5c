/*
 * Carries one sale price, read by Gson from the JSON key value.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A sale price.
 */
public class Sale implements Serializable {

    @SerializedName("value")
    private double value;

    public double getValue() {
        // 0.0 when the key is absent.
        return value;
    }
}
