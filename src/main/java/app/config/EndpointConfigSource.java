package app.config;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.json.Dictionary;

/**
 * Read-only view of the endpoint URLs. Every Uri getter returns a non-null value, and an unset
 * endpoint is returned as Uri.EMPTY.
 */
public interface EndpointConfigSource {
    // Install
    @NonNull Uri getInstallUrl();

    // Identity Link
    @NonNull Uri getIdentityLinkUrl();

    // Session
    @NonNull Uri getSessionStartUrl();
    /**
     * May return the generic session URL instead of a dedicated end URL, so it can be equal to
     * getSessionStartUrl.
     */
    @NonNull Uri getSessionEndUrl();

    // Event
    @NonNull Uri getEventUrl();

    // Attribution
    @NonNull Uri getAttributionUrl();

    // Update
    @NonNull Uri getUpdateUrl();

    // Events by name
    @NonNull Dictionary getEventByNameSettings();

    // SmartLink
    @NonNull Uri getSmartlinkUrl();

    // Push Tokens
    @NonNull Uri getPushTokenAddUrl();
    @NonNull Uri getPushTokenRemoveUrl();

    // Serialization
    Dictionary toSettings();

    // Init
    @NonNull Uri getInitUrl();
}
