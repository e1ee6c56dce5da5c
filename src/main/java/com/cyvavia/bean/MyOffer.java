package com.cyvavia.bean;

import com.google.gson.annotations.SerializedName;

/** An offer open to the customer: its name and what it gives. */
public class MyOffer {

    @SerializedName(value = "title", alternate = {"name"})
    private String title;
    @SerializedName(value = "description", alternate = {"message"})
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
