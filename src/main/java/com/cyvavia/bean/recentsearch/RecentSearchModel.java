package com.cyvavia.bean.recentsearch;

/**
 * A search the customer made, with the time it was made.
 */
public class RecentSearchModel {

    private String keyword;
    private long timeStamp;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getKeyword() {
        return keyword;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
