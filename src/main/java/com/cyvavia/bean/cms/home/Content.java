package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * The entries of a content answer (the home page's).
 */
public class Content implements Serializable {

    @SerializedName("entries")
    private List<Entry> entries;

    public List<Entry> getEntries() {
        return entries;
    }
}
