package com.google.android.gms.identity.intents;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.ServiceMissingClient;

/**
 * Stand-in for Google Play services' address picker (com.google.android.gms:play-services-identity), which no
 * registry here serves. The picker is part of Play services, which this device lacks: its client never connects
 * (ServiceMissingClient).
 */
public final class Address {
    public static final Api<AddressOptions> API = ServiceMissingClient.api("Address.API");

    private Address() {
    }

    /** The picker is started through a connected client; this one never connects, so nothing starts. */
    public static void requestUserAddress(GoogleApiClient client, UserAddressRequest request, int requestCode) {
    }

    public static final class AddressOptions implements Api.ApiOptions.HasOptions {
        public final int theme;

        public AddressOptions(int theme) {
            this.theme = theme;
        }
    }
}
