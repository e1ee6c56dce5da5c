/*
 * Wraps the findRadioHost object found under the data key of RadioOfferModel, mapped by Gson
 * through its @SerializedName.
 */
package com.cyvavia.bean.radio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("findRadioHost")
    private FindRadioHost findRadioHost;

    public FindRadioHost getFindRadioHost() {
        return findRadioHost;
    }

    public void setFindRadioHost(FindRadioHost findRadioHost) {
        this.findRadioHost = findRadioHost;
    }

}
