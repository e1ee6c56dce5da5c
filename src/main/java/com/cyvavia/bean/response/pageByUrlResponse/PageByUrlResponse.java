/*
 * Top-level envelope of a page response: a data object plus any errors listed under the "errors"
 * key, each null when its key is absent.
 */
package com.cyvavia.bean.response.pageByUrlResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PageByUrlResponse  implements Serializable {

    /**
     * Data here is this package's class, not the findwrapupsbykey one.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("errors")
    @Expose
    private List<com.cyvavia.bean.response.error.Error> errorList = null;

    public Data getData() {
        return data;
    }

    @SerializedName("errors")
    public List<com.cyvavia.bean.response.error.Error> getErrorList() {
        return errorList;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @SerializedName("errors")
    public void setErrorList(List<com.cyvavia.bean.response.error.Error> errorList) {
        this.errorList = errorList;
    }

}
