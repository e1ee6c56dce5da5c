/*
 * Describes one option inside an occasion as a code, an option name and an option value, each
 * mapped from its JSON key and kept as a plain string.
 */
package com.cyvavia.bean.cms.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OccasionOptionGroup implements Serializable {

    /**
     * No field is required or validated, so any of the three may be null when its key is missing.
     * Nothing here checks that code is unique across groups.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("option_name")
    @Expose
    private String optionName;
    @SerializedName("option_value")
    @Expose
    private String optionValue;

    public String getCode() {
        return code;
    }

    public String getOptionName() {
        return optionName;
    }

    public String getOptionValue() {
        return optionValue;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

}
