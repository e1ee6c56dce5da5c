package com.brabebex.androidapp2.utils;

/** The keys of the sign-in event's parameters. */
public class LoginKeys {

    /** How the customer signed in: facebook, google or regular. */
    public static final String PROVIDER_KEY = "method";
}
