package com.cyvavia.bean.radio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The radio host's "content" object: its host entries. Null when the key is absent.
 */
public class Content {

    @Expose
    @SerializedName("entries")
    private List<Entry> entries;

    public List<Entry> getEntries() {
        return entries;
    }
}
