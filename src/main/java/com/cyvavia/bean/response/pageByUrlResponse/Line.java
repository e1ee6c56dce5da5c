package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A line of a personalization: its number and how many characters it takes.
 */
public class Line implements Serializable {

    @SerializedName("lineNumber")
    private int lineNumber;
    @SerializedName("maxChars")
    private int maxChars;

    public int getLineNumber() {
        return lineNumber;
    }

    public int getMaxChars() {
        return maxChars;
    }
}
