package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Whether a category page shows its guided navigation (filters).
 */
public class GuidedNav implements Serializable {

    @SerializedName("show_guided_nav")
    private boolean showGuidedNav;

    public boolean isShowGuidedNav() {
        return showGuidedNav;
    }
}
