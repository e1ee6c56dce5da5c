/*
 * Read-only view of the privacy settings: the nested consent config, the string allow and deny
 * lists, the profiles and the event-name allow switch, plus conversion back to a Dictionary.
 */
package app.config;

import androidx.annotation.NonNull;

import app.json.Dictionary;

import java.util.List;

import profile.Profile;

public interface PrivacyConfigSource {
    @NonNull
    Dictionary toJson();

    @NonNull
    GdprConfig getIntelligentConsent();

    @NonNull
    List<String> getDenyIdentityLinks();

    boolean isAllowEventNamesEnabled();

    @NonNull
    List<String> getAllowEventNames();

    @NonNull
    List<String> getAllowCustomIds();

    @NonNull
    List<String> getDenyDatapoints();

    @NonNull
    List<Profile> getProfiles();

    @NonNull
    List<String> getDenyEventNames();
}
