package com.cyvavia.bean;

import com.google.gson.annotations.SerializedName;

/** A reward of the loyalty programme: what the customer does and the points it earns. */
public class MyRewards {

    private String title;
    @SerializedName(value = "description", alternate = {"reward_text"})
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
