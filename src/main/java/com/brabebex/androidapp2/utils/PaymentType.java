package com.brabebex.androidapp2.utils;

/** Payment methods as the saved cards' types name them. */
public enum PaymentType {
    PAYPAL_TYPE("PAYPAL");

    private final String value;

    PaymentType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
