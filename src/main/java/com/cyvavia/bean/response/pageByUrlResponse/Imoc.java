/*
 * Gson fills this one field from the JSON key imoc_group.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The in-page offer blocks of a category.
 */
public class Imoc implements Serializable {

    @SerializedName("imoc_group")
    private List<ImocGroup> imocGroup;

    public List<ImocGroup> getImocGroup() {
        // Null when the JSON has no imoc_group key.
        return imocGroup;
    }
}
