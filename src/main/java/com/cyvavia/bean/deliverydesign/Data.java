/*
 * Root holder for the "findContent" JSON object; Gson fills and reads its single field through the
 * annotations and the plain accessors.
 */
package com.cyvavia.bean.deliverydesign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("findContent")
    @Expose
    private FindContent findContent;

    public FindContent getFindContent() {
        return findContent;
    }

    public void setFindContent(FindContent findContent) {
        this.findContent = findContent;
    }
}
