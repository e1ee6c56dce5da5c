/*
 * Holds the service endpoint URIs and a per-event-name settings dictionary, all immutable and
 * marked non-null. A default instance sets every URI to Uri.EMPTY. fromSettings instead parses
 * each string from a Dictionary into a Uri through ValueConverter.toUriOrDefault, passing
 * Uri.EMPTY as the fallback. The getters return the stored values as they are, except the session
 * start and end getters, which fall back to the shared session URI when the specific one fails
 * ValueConverter.isValidUri. toSettings writes each URI back in string form, so a config can be
 * rebuilt from its own output.
 */
package app.config;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.json.Dictionary;
import app.json.JsonDictionary;
import app.strings.StringLookup;
import app.util2.ValueConverter;

public final class EndpointConfig implements EndpointConfigSource {
    @NonNull public final Uri initUrl;
    @NonNull public final Uri installUrl;
    @NonNull public final Uri attributionUrl;
    @NonNull public final Uri updateUrl;
    @NonNull public final Uri identityLinkUrl;
    @NonNull public final Uri smartlinkUrl;
    @NonNull public final Uri pushTokenAddUrl;
    @NonNull public final Uri pushTokenRemoveUrl;
    @NonNull public final Uri sessionUrl;
    @NonNull public final Uri sessionBeginUrl;
    @NonNull public final Uri sessionEndUrl;
    @NonNull public final Uri eventUrl;
    /**
     * Per-event-name settings kept as a raw Dictionary; this class only stores, returns and
     * serializes it and never reads its contents.
     */
    @NonNull public final Dictionary eventByNameSettings;

    public EndpointConfig() {
        this.initUrl = Uri.EMPTY;
        this.installUrl = Uri.EMPTY;
        this.attributionUrl = Uri.EMPTY;
        this.updateUrl = Uri.EMPTY;
        this.identityLinkUrl = Uri.EMPTY;
        this.smartlinkUrl = Uri.EMPTY;
        this.pushTokenAddUrl = Uri.EMPTY;
        this.pushTokenRemoveUrl = Uri.EMPTY;
        this.sessionUrl = Uri.EMPTY;
        this.sessionBeginUrl = Uri.EMPTY;
        this.sessionEndUrl = Uri.EMPTY;
        this.eventUrl = Uri.EMPTY;
        this.eventByNameSettings = JsonDictionary.empty();
    }

    public EndpointConfig(
            @NonNull Uri initUrl,
            @NonNull Uri installUrl,
            @NonNull Uri attributionUrl,
            @NonNull Uri updateUrl,
            @NonNull Uri identityLinkUrl,
            @NonNull Uri smartlinkUrl,
            @NonNull Uri pushTokenAddUrl,
            @NonNull Uri pushTokenRemoveUrl,
            @NonNull Uri sessionUrl,
            @NonNull Uri sessionBeginUrl,
            @NonNull Uri sessionEndUrl,
            @NonNull Uri eventUrl,
            @NonNull Dictionary eventByNameSettings) {
        this.initUrl = initUrl;
        this.installUrl = installUrl;
        this.attributionUrl = attributionUrl;
        this.updateUrl = updateUrl;
        this.identityLinkUrl = identityLinkUrl;
        this.smartlinkUrl = smartlinkUrl;
        this.pushTokenAddUrl = pushTokenAddUrl;
        this.pushTokenRemoveUrl = pushTokenRemoveUrl;
        this.sessionUrl = sessionUrl;
        this.sessionBeginUrl = sessionBeginUrl;
        this.sessionEndUrl = sessionEndUrl;
        this.eventUrl = eventUrl;
        this.eventByNameSettings = eventByNameSettings;
    }

    /**
     * Uri.EMPTY turns into an empty string here, so a default instance serializes as twelve empty
     * strings plus an empty event_by_name dictionary.
     */
    @NonNull
    @Override
    public Dictionary toSettings() {
        Dictionary settings = JsonDictionary.empty();
        settings.putString("init", initUrl.toString());
        settings.putString("install", installUrl.toString());
        settings.putString("get_attribution", attributionUrl.toString());
        // The update and session keys are resolved through StringLookup at call time rather than
        // written as literals like the others.
        settings.putString(StringLookup.lookupStringFlagged("4061"), updateUrl.toString());
        settings.putString("identityLink", identityLinkUrl.toString());
        settings.putString("smartlink", smartlinkUrl.toString());
        settings.putString("push_token_add", pushTokenAddUrl.toString());
        settings.putString("push_token_remove", pushTokenRemoveUrl.toString());
        settings.putString(StringLookup.lookupStringFlagged("4062"), sessionUrl.toString());
        settings.putString("session_begin", sessionBeginUrl.toString());
        settings.putString("session_end", sessionEndUrl.toString());
        settings.putString("event", eventUrl.toString());
        settings.putDictionary("event_by_name", eventByNameSettings);
        return settings;
    }

    // Init
    @NonNull
    @Override
    public Uri getInitUrl() {
        return initUrl;
    }

    @NonNull
    @Override
    public Uri getInstallUrl() {
        return installUrl;
    }

    /**
     * Prefers the dedicated begin URI; when ValueConverter.isValidUri rejects it, the general
     * sessionUrl is returned instead, and that URI is not checked and may itself be empty.
     */
    @NonNull
    @Override
    public Uri getSessionStartUrl() {
        if (ValueConverter.isValidUri(sessionBeginUrl)) {
            return sessionBeginUrl;
        }
        return sessionUrl;
    }

    /**
     * Same fallback rule as the start URL: a rejected sessionEndUrl gives way to the unchecked
     * sessionUrl.
     */
    @NonNull
    @Override
    public Uri getSessionEndUrl() {
        if (ValueConverter.isValidUri(sessionEndUrl)) {
            return sessionEndUrl;
        }
        return sessionUrl;
    }

    @NonNull
    @Override
    public Uri getEventUrl() {
        return eventUrl;
    }

    @NonNull
    @Override
    public Dictionary getEventByNameSettings() {
        return eventByNameSettings;
    }

    @NonNull
    @Override
    public Uri getAttributionUrl() {
        return attributionUrl;
    }

    @NonNull
    @Override
    public Uri getIdentityLinkUrl() {
        return identityLinkUrl;
    }

    @NonNull
    @Override
    public Uri getSmartlinkUrl() {
        return smartlinkUrl;
    }

    @NonNull
    @Override
    public Uri getPushTokenAddUrl() {
        return pushTokenAddUrl;
    }

    @NonNull
    @Override
    public Uri getPushTokenRemoveUrl() {
        return pushTokenRemoveUrl;
    }

    @NonNull
    @Override
    public Uri getUpdateUrl() {
        return updateUrl;
    }

    public static EndpointConfigSource createDefault() {
        return new EndpointConfig();
    }

    /**
     * Each URI entry is read as a string with an empty-string default, so a missing key hands the
     * converter an empty string with Uri.EMPTY as its fallback.
     */
    public static EndpointConfigSource fromSettings(Dictionary settings) {
        // Shared fallback values reused by all twelve URI reads below.
        final Uri EmptyUri = Uri.EMPTY;
        final String Empty = "";
        // The arguments must follow the constructor's parameter order exactly: all twelve URIs
        // share the type Uri, so a swap would still compile and silently route one endpoint to
        // another. Several keys are resolved through StringLookup, and event_by_name is read as a
        // nested dictionary.
        return new EndpointConfig(
                ValueConverter.toUriOrDefault(settings.getString("init", Empty), EmptyUri),
                ValueConverter.toUriOrDefault(settings.getString(StringLookup.lookupStringFlagged("4058"), Empty), EmptyUri),
                ValueConverter.toUriOrDefault(settings.getString("get_attribution", Empty), EmptyUri),
                ValueConverter.toUriOrDefault(settings.getString("update", Empty), EmptyUri),
                ValueConverter.toUriOrDefault(settings.getString("identityLink", Empty), EmptyUri),
                ValueConverter.toUriOrDefault(settings.getString("smartlink", Empty), EmptyUri),
                ValueConverter.toUriOrDefault(settings.getString(StringLookup.lookupStringFlagged("4059"), Empty), EmptyUri),
                ValueConverter.toUriOrDefault(settings.getString("push_token_remove", Empty), EmptyUri),
                ValueConverter.toUriOrDefault(settings.getString("session", Empty), EmptyUri),
                ValueConverter.toUriOrDefault(settings.getString("session_begin", Empty), EmptyUri),
                ValueConverter.toUriOrDefault(settings.getString("session_end", Empty), EmptyUri),
                ValueConverter.toUriOrDefault(settings.getString(StringLookup.lookupStringFlagged("4060"), Empty), EmptyUri),
                settings.getDictionary("event_by_name", true));
    }
}
