/*
 * Holds an occasion title and its list of option groups as read from JSON, with plain accessors
 * and no checks.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Occasion implements Serializable {

    /**
     * Null when the key is absent. Otherwise the list keeps the JSON array order, and the getter
     * returns that same list, so changes made to it show through.
     */
    @SerializedName("occasion_option_group")
    @Expose
    private List<OccasionOptionGroup> occasionOptionGroup = null;
    @SerializedName("title")
    @Expose
    private String title;

    public List<OccasionOptionGroup> getOccasionOptionGroup() {
        return occasionOptionGroup;
    }

    public String getTitle() {
        return title;
    }

    public void setOccasionOptionGroup(List<OccasionOptionGroup> occasionOptionGroup) {
        this.occasionOptionGroup = occasionOptionGroup;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
