/*
 * Gson fills title and url from the JSON keys of the same names, and a missing key leaves its
 * getter returning null.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A banner's image for phones.
 */
public class MobileImage implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
