/*
 * Builds a request with no settings; unlike the library's builder, this one takes no allowed
 * countries.
 */
package com.google.android.gms.identity.intents;

/** Stand-in for Google Play services' address request (com.google.android.gms:play-services-identity). */
public final class UserAddressRequest {
    private UserAddressRequest() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public UserAddressRequest build() {
            return new UserAddressRequest();
        }
    }
}
