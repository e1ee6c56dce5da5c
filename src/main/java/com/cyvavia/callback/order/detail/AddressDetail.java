package com.cyvavia.callback.order.detail;

import java.io.Serializable;

/** A postal address of an order (the billing address, or a recipient's). */
public class AddressDetail implements Serializable {

    private String addressLine1;
    private String addressLine2;
    private String addressLine3;
    private String cityName;
    private String state;
    private String zipCode;

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getCityName() {
        return cityName;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }
}
