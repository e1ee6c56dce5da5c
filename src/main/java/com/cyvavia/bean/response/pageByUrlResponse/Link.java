package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A link of the content: its title and path.
 */
public class Link implements Serializable {

    @SerializedName("title")
    private String title;
    @SerializedName("href")
    private String href;

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }
}
