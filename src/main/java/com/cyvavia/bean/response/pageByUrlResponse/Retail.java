/*
 * Carries one retail price, read by Gson from the JSON key value.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A retail price.
 */
public class Retail implements Serializable {

    @SerializedName("value")
    private double value;

    public double getValue() {
        // 0.0 when the key is absent.
        return value;
    }
}
