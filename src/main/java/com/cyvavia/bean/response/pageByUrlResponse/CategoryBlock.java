/*
 * Groups up to four optional content blocks of a category: imoc, disclaimer, banner and side rail
 * banner, each left null when its JSON key is absent. Only imoc and sideRailBanner have setters;
 * the other two can only be filled by deserialization.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryBlock implements Serializable {

    @SerializedName("imoc")
    @Expose
    private Imoc imoc;
    @SerializedName("disclaimer")
    @Expose
    private Disclaimer disclaimer;
    @SerializedName("banner")
    @Expose
    private Banner banner;
    /**
     * Maps the snake_case key side_rail_banner onto this camelCase field.
     */
    @SerializedName("side_rail_banner")
    @Expose
    private SideRailBanner sideRailBanner;

    public Banner getBanner()
    {
        return banner;
    }

    public Disclaimer getDisclaimer()
    {
        return disclaimer;
    }

    public Imoc getImoc()
    {
        return imoc;
    }

    public SideRailBanner getSideRailBanner()
    {
        return sideRailBanner;
    }

    public void setImoc(Imoc imoc)
    {
        this.imoc = imoc;
    }

    public void setSideRailBanner(SideRailBanner sideRailBanner)
    {
        this.sideRailBanner = sideRailBanner;
    }

    /**
     * Non-static inner class, so each Disclaimer keeps a reference to its enclosing CategoryBlock,
     * which Java serialization also writes out.
     */
    public class Disclaimer implements Serializable {

        @SerializedName("copy")
        @Expose
        private String copy;

        public String getCopy()
        {
            return copy;
        }
    }
}
