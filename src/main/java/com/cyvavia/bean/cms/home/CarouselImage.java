package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The image of a carousel item.
 */
public class CarouselImage implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
