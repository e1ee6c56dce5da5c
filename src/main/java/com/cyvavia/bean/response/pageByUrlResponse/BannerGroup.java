package com.cyvavia.bean.response.pageByUrlResponse;

import java.io.Serializable;

/**
 * A banner group of a content page (occasions, flower types): its picture, title and the collection it links to.
 */
public class BannerGroup implements Serializable {

    private String title;
    private String image;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
