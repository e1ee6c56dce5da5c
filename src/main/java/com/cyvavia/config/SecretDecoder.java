package com.cyvavia.config;

/**
 * Reads the order-change service's client id and secret from AppConfig (MMOReviewActivity's headers). Here they
 * are plain settings for this machine, so they are read as they stand.
 */
public class SecretDecoder {

    public static String decode(String value) {
        return value;
    }
}
