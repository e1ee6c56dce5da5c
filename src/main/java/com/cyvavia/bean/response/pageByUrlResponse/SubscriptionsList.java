/*
 * Holds the subscription options as three lists of durations, intervals and types, which Gson maps
 * from JSON keys. Each list stays null when its key is absent, so callers should check before
 * reading sizes or elements.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionsList implements Serializable {
    @SerializedName("duration")
    private List<Integer> duration = null;
    @SerializedName("interval")
    private List<Integer> interval = null;
    @SerializedName("type")
    private List<String> type = null;

    public List<Integer> getDuration() {
        return duration;
    }

    public List<Integer> getInterval() {
        return interval;
    }

    public List<String> getType() {
        return type;
    }

    public void setDuration(List<Integer> duration) {
        this.duration = duration;
    }

    public void setInterval(List<Integer> interval) {
        this.interval = interval;
    }

    public void setType(List<String> type) {
        this.type = type;
    }
}
