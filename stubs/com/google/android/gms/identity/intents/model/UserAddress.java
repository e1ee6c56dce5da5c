package com.google.android.gms.identity.intents.model;

import android.content.Intent;

/**
 * Stand-in for Google Play services' picked address (com.google.android.gms:play-services-identity). Only the
 * picker, which this device lacks, puts one into a result intent, so none is found.
 */
public final class UserAddress {
    private UserAddress() {
    }

    public static UserAddress fromIntent(Intent data) {
        return null;
    }
}
