/*
 * Holds the privacy section of the remote configuration: profiles, several string allow and deny
 * lists, a switch for the event-name allow list and a nested GDPR consent object. fromJson builds
 * each field from its own key, turning profile dictionaries into Profile objects and string arrays
 * through ValueConverter. toJson walks the same fields back into a fresh Dictionary. All fields
 * are final and set once, and the list getters hand out new ArrayList copies, so callers can
 * change what they receive without touching the stored arrays.
 */
package app.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.json.CounterBag;
import app.json.Dictionary;
import app.json.JsonArrayFactory;
import app.json.JsonDictionary;
import app.strings.StringLookup;

import app.util2.ValueConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import profile.Profile;
import profile.ProfileFactory;

public final class PrivacyConfig implements PrivacyConfigSource {
    /**
     * The constructor stores the arrays it is given by reference.
     */
    public final Profile[] profiles;
    public final String[] allowCustomIds;
    public final String[] denyDatapoints;
    public final String[] denyEventNames;
    public final String[] allowEventNames;
    public final boolean allowEventNamesEnabled;
    public final String[] denyIdentityLinks;
    /**
     * Nested consent flags, serialized under the intelligent_consent key.
     */
    public final GdprConfig intelligentConsent;

    @AnyThread
    @NonNull
    public static CounterBag profilesToJson(@NonNull final Profile[] profiles) {
        final CounterBag array = JsonArrayFactory.empty();
        // Null entries are skipped, so the JSON array can be shorter than the input; for three
        // profiles with the middle one null, two dictionaries are added.
        for (final Profile profile : profiles) {
            if (profile != null) {
                array.add(profile.toJson(), true);
            }
        }

        return array;
    }

    @AnyThread
    @NonNull
    public static Profile[] profilesFromJson(@NonNull final CounterBag array) {
        // This is a raw list filled with whatever ProfileFactory returns, and toArray turns it
        // into a Profile array whose length is the count of non-null dictionaries found.
        final List list = new ArrayList();

        for (int i = 0; i < array.length(); ++i) {
            final Dictionary object = array.getDictionary(i, false);
            // A slot for which getDictionary returns null is dropped rather than turned into a
            // null profile.
            if (object != null) {
                list.add(ProfileFactory.fromJson(object));
            }
        }

        return (Profile[]) list.toArray(new Profile[0]);
    }

    @NonNull
    public static PrivacyConfigSource createDefault() {
        return new PrivacyConfig();
    }

    @AnyThread
    @NonNull
    public static PrivacyConfigSource fromJson(@NonNull final Dictionary object) {
        final Profile[] profiles = profilesFromJson(object.getArray("profiles", true));
        final String[] allowCustomIds = ValueConverter.toStringArray(object.getArray("allow_custom_ids", true));
        final String[] denyDatapoints = ValueConverter.toStringArray(object.getArray("deny_datapoints", true));
        final String[] denyEventNames = ValueConverter.toStringArray(object.getArray("deny_event_names", true));
        // This key comes from StringLookup, while toJson writes allow_event_names as a literal
        // key.
        final String[] allowEventNames = ValueConverter.toStringArray(object.getArray(StringLookup.lookupStringFlagged("3777"), true));
        // Boolean.FALSE is the fallback, which is the same value the default constructor uses.
        final boolean allowEventNamesEnabled = object.getBoolean("allow_event_names_enabled", Boolean.FALSE);
        final String[] denyIdentityLinks = ValueConverter.toStringArray(object.getArray("deny_identity_links", true));
        // The nested dictionary is parsed by GdprSettings.fromJson, whose flags also fall back to
        // false.
        final GdprConfig intelligentConsent = GdprSettings.fromJson(object.getDictionary("intelligent_consent", true));
        return new PrivacyConfig(profiles, allowCustomIds, denyDatapoints, denyEventNames, allowEventNames, allowEventNamesEnabled, denyIdentityLinks, intelligentConsent);
    }

    @Override
    @AnyThread
    @NonNull
    public Dictionary toJson() {
        final Dictionary object = JsonDictionary.empty();
        object.putArray("profiles", profilesToJson(this.profiles));
        final CounterBag allowCustomIdsArray = ValueConverter.toJsonArrayFromStrings(this.allowCustomIds);
        // The custom-id list, and the identity-link list below, are stored under keys resolved
        // through StringLookup rather than literal keys.
        object.putArray(StringLookup.lookupStringFlagged("3778"), allowCustomIdsArray);
        object.putArray("deny_datapoints", ValueConverter.toJsonArrayFromStrings(this.denyDatapoints));
        object.putArray("deny_event_names", ValueConverter.toJsonArrayFromStrings(this.denyEventNames));
        object.putArray("allow_event_names", ValueConverter.toJsonArrayFromStrings(this.allowEventNames));
        object.putBoolean("allow_event_names_enabled", this.allowEventNamesEnabled);
        final CounterBag denyIdentityLinksArray = ValueConverter.toJsonArrayFromStrings(this.denyIdentityLinks);
        object.putArray(StringLookup.lookupStringFlagged("3779"), denyIdentityLinksArray);
        // The consent object serializes itself, so its own key choices apply inside this nested
        // dictionary.
        object.putDictionary("intelligent_consent", this.intelligentConsent.toJson());
        return object;
    }

    @Override
    @AnyThread
    @NonNull
    public GdprConfig getIntelligentConsent() {
        return this.intelligentConsent;
    }

    @Override
    @AnyThread
    @NonNull
    public List<String> getDenyIdentityLinks() {
        // Each list getter wraps the array with Arrays.asList and copies it into a new ArrayList.
        // The result is resizable, changes to it never reach the stored array, and an empty array
        // gives an empty list.
        return new ArrayList(Arrays.asList(this.denyIdentityLinks));
    }

    @Override
    @AnyThread
    public boolean isAllowEventNamesEnabled() {
        return this.allowEventNamesEnabled;
    }

    @Override
    @AnyThread
    @NonNull
    public List<String> getAllowEventNames() {
        return new ArrayList(Arrays.asList(this.allowEventNames));
    }

    @Override
    @AnyThread
    @NonNull
    public List<String> getAllowCustomIds() {
        return new ArrayList(Arrays.asList(this.allowCustomIds));
    }

    @Override
    @AnyThread
    @NonNull
    public List<String> getDenyDatapoints() {
        return new ArrayList(Arrays.asList(this.denyDatapoints));
    }

    @Override
    @AnyThread
    @NonNull
    public List<Profile> getProfiles() {
        // Profiles come back in stored order, including any null slots the constructor was given;
        // fromJson itself never produces null slots.
        return new ArrayList(Arrays.asList(this.profiles));
    }

    @Override
    @AnyThread
    @NonNull
    public List<String> getDenyEventNames() {
        return new ArrayList(Arrays.asList(this.denyEventNames));
    }

    /**
     * Stores every argument by reference, with no null checks in this body.
     */
    public PrivacyConfig(@NonNull Profile[] profiles, @NonNull String[] allowCustomIds, @NonNull String[] denyDatapoints, @NonNull String[] denyEventNames, @NonNull String[] allowEventNames, boolean allowEventNamesEnabled, @NonNull String[] denyIdentityLinks, @NonNull GdprConfig intelligentConsent) {
        super();
        this.profiles = profiles;
        this.allowCustomIds = allowCustomIds;
        this.denyDatapoints = denyDatapoints;
        this.denyEventNames = denyEventNames;
        this.allowEventNames = allowEventNames;
        this.allowEventNamesEnabled = allowEventNamesEnabled;
        this.denyIdentityLinks = denyIdentityLinks;
        this.intelligentConsent = intelligentConsent;
    }

    /**
     * Default state: every array empty, the event-name allow switch off and an all-false consent
     * object from GdprSettings.create. createDefault returns this instance.
     */
    public PrivacyConfig() {
        super();
        this.profiles = new Profile[0];
        this.allowCustomIds = new String[0];
        this.denyDatapoints = new String[0];
        this.denyEventNames = new String[0];
        this.allowEventNames = new String[0];
        this.allowEventNamesEnabled = false;
        this.denyIdentityLinks = new String[0];
        this.intelligentConsent = GdprSettings.create();
    }
}
