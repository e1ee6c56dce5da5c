package com.cyvavia.bean.location;

import java.io.Serializable;

/**
 * A country that addresses can be in: its name, and its two- and three-letter codes.
 */
public class CountryModel implements Serializable {

    private String country_name;
    private String country_code;
    private String country_code_3digit;

    public String getCountry_name() {
        return country_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_code_3digit() {
        return country_code_3digit;
    }
}
