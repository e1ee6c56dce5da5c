/*
 * Holds the zone 10 banner of the home feed: a desktop image kept as a generic Object, a link of
 * the shared Link response type, and a MobileImage. Each is mapped from its JSON key and has plain
 * accessors.
 */
package com.cyvavia.bean.cms.home;

import com.cyvavia.bean.response.pageByUrlResponse.Link;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Zone10Banner implements Serializable {

    /**
     * A fixed id keeps Java-serialized banners readable after compatible changes to the class. It
     * should change only when old serialized data must be rejected.
     */
    private final static long serialVersionUID = 8676262592380021704L;
    @SerializedName("desktop_image")
    @Expose
    private Object desktopImage;
    @SerializedName("link")
    @Expose
    private Link link;
    @SerializedName("mobile_image")
    @Expose
    private MobileImage mobileImage;

    public Object getDesktopImage() {
        return desktopImage;
    }

    public Link getLink() {
        return link;
    }

    public MobileImage getMobileImage() {
        return mobileImage;
    }

    public void setDesktopImage(Object desktopImage) {
        this.desktopImage = desktopImage;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public void setMobileImage(MobileImage mobileImage) {
        this.mobileImage = mobileImage;
    }

}
