/*
 * Gson fills url from the JSON key "url", and getUrl returns null when that key is missing.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The hero's image.
 */
public class HeroImage implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
