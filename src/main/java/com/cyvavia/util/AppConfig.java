package com.cyvavia.util;

/**
 * The older program's settings for outside services. Sign-in (Auth0), reviews (Yotpo), Klarna, the address
 * look-up and the order-change service can't be had here: the values name this machine's local services or no
 * server at all, as the main app's settings do, so that signing in fails as when offline.
 */
public class AppConfig {

    public static final String AUTH0_CLIENT_ID = "local-auth0-client";
    public static final String AUTH0_DOMAIN = "login.invalid";
    public static final String AUTH0_AUDIENCE = "local-shop-api";
    public static final String AUTH0_CONNECTION = "Username-Password-Authentication";
    /** The extra parameter that the web sign-in sends with the prompt. */
    public static final String LOGIN_PARAM_KEY = "ui_locales";
    public static final String LOGIN_PARAM_VALUE = "en";

    public static final String YOTPO_APP_KEY = "local-yotpo-app";
    public static final String KLARNA_CLIENT_ID = "local-klarna-client";

    /** The address look-up's key, in the four parts that AddressVarificationActivity joins. */
    public static final String placesKeyPart1 = "local";
    public static final String placesKeyPart2 = "-places";
    public static final String placesKeyPart3 = "-key";
    public static final String placesKeyPart4 = "";

    /** The order-change service's client id and secret (MMOReviewActivity's request headers). */
    public static final String CLIENT_ID = "local-client-id";
    public static final String CLIENT_SECRET = "local-client-secret";
}
