/*
 * Top-level shape of the radio offer response: the data object and an errors list, which stays
 * null when the JSON carries no errors key.
 */
package com.cyvavia.bean.radio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RadioOfferModel {

    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("errors")
    private List<Error> errors = null;

    public Data getData() {
        return data;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }
}
