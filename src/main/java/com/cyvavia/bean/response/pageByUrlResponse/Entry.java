package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A category page's content: its blocks (offers, banners, disclaimer) and whether it shows its filters.
 */
public class Entry implements Serializable {

    @SerializedName("category_blocks")
    private List<CategoryBlock> categoryBlocks;
    @SerializedName("guided_nav")
    private GuidedNav guidedNav;

    public List<CategoryBlock> getCategoryBlocks() {
        return categoryBlocks;
    }

    public GuidedNav getGuidedNav() {
        return guidedNav;
    }
}
