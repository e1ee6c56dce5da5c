/*
 * Gson maps the object under "content" into the nested Content, whose "entries" array becomes a
 * List of Entry. Either level is null when its key is missing.
 */
package com.cyvavia.bean.deliverydesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The delivery design's content answer: its entries under "content".
 */
public class FindContent {

    @SerializedName("content")
    @Expose
    private Content content;

    public Content getContent() {
        return content;
    }

    /**
     * Being static, it needs no enclosing FindContent instance to be created.
     */
    public static class Content {

        @SerializedName("entries")
        @Expose
        private List<Entry> entries;

        public List<Entry> getEntries() {
            return entries;
        }
    }
}
