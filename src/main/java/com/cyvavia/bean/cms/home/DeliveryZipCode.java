package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The gift finder's zip code field: its label.
 */
public class DeliveryZipCode implements Serializable {

    @SerializedName("label")
    private String label;

    public String getLabel() {
        return label;
    }
}
