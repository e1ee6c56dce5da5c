package com.cyvavia.bean.cms.trending;

/**
 * A trending search of the page settings: its keyword and the collection it opens.
 */
public class TrendingModel {

    private String keyword;
    private String collection_id;

    public String getKeyword() {
        return keyword;
    }

    public String getCollection_id() {
        return collection_id;
    }
}
