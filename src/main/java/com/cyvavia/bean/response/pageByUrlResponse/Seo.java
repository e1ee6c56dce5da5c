package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A product's search settings: its canonical URL.
 */
public class Seo implements Serializable {

    @SerializedName("canonicalUrl")
    private String canonicalUrl;

    public String getCanonicalUrl() {
        return canonicalUrl;
    }
}
