/*
 * Captures a user's device properties, user and custom attributes, named filters, settings and a
 * metadata sequence number as one value for an AudienceFilter to check. The three maps are copied
 * into unmodifiable maps on construction. The with... methods return new snapshots instead of
 * changing this one. evaluate hands a definition and this snapshot to the held filter, so the
 * filter alone decides the match.
 */
package app.payload;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Represents a snapshot in time of what the user's data are. Used by AudienceFilter to
 * evaluate against.
 * This must be immutable.
 */
public class UserSnapshot {
    private final DeviceProperties deviceProperties;
    private final Map<String, Object> userAttributes;
    private final Map<String, Object> customAttributes;
    private final Map<String, Set<String>> namedFilters;
    private final Settings settings;
    private final int metadataSequenceNumber;

    /**
     * Read by evaluate, and compared by its definition, not by identity, in equals.
     */
    private final AudienceFilter filter;

    public DeviceProperties getDeviceProperties() {
        return deviceProperties;
    }

    public UserSnapshot(DeviceProperties deviceProperties,
                        Map<String, Object> userAttributes,
                        Map<String, Object> customAttributes,
                        AudienceFilter filter,
                        Map<String, Set<String>> namedFilters,
                        Settings settings,
                        final int metadataSequenceNumber) {
        this.deviceProperties = deviceProperties;
        // Copying before wrapping keeps later changes to the caller's map from showing through; a
        // null map makes the HashMap copy constructor throw NullPointerException.
        this.userAttributes = Collections.unmodifiableMap(new HashMap<>(userAttributes));
        this.customAttributes = Collections.unmodifiableMap(new HashMap<>(customAttributes));
        this.namedFilters = Collections.unmodifiableMap(new HashMap<>(namedFilters));
        this.settings = settings;
        this.metadataSequenceNumber = metadataSequenceNumber;
        this.filter = filter;
    }

    public Map<String, Object> getUserAttributes() {
        return userAttributes;
    }

    public Map<String, Object> getCustomAttributes() {
        return customAttributes;
    }

    public Map<String, Set<String>> getNamedFilters() {
        return namedFilters;
    }

    public Settings getSettings() {
        return settings;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UserSnapshot)) return false;
        final UserSnapshot userSnapshot = (UserSnapshot) other;

        // namedFilters is not compared, so snapshots that differ only there are equal; a null
        // device properties, filter or settings on this side throws NullPointerException.
        return deviceProperties.equals(userSnapshot.getDeviceProperties()) &&
                MapUtils.areEqual(userAttributes, userSnapshot.getUserAttributes()) &&
                MapUtils.areEqual(customAttributes, userSnapshot.getCustomAttributes()) &&
                filter.getDefinition().equals(userSnapshot.filter.getDefinition()) &&
                settings.equals(userSnapshot.getSettings()) &&
                metadataSequenceNumber == userSnapshot.getMetadataSequenceNumber();
    }

    /**
     * Returns new UserSnapshot object with a new filter set
     */
    public UserSnapshot withFilter(final AudienceFilter filter) {
        // The other fields pass through unchanged, and the constructor copies the maps again into
        // fresh unmodifiable maps.
        return new UserSnapshot(deviceProperties, userAttributes, customAttributes, filter,
                namedFilters, settings, metadataSequenceNumber);
    }

    /**
     * Returns a new UserSnapshot object with newly calculated named filter info
     */
    public UserSnapshot withNamedFilters(final Map<String, Set<String>> namedFilters) {
        return new UserSnapshot(deviceProperties, userAttributes, customAttributes, filter,
                namedFilters, settings, metadataSequenceNumber);
    }

    /**
     * Returns new UserSnapshot object with new sequence number
     */
    public UserSnapshot withSequenceNumber(final int sequenceNumber) {
        return new UserSnapshot(deviceProperties, userAttributes, customAttributes, filter,
                namedFilters, settings, sequenceNumber);
    }

    /**
     * Evaluates this snapshot and returns whether or not it matches
     */
    public Boolean evaluate(String definition) {
        // The filter receives this snapshot, so it can read any getter while matching; the boxed
        // result is whatever the filter returns.
        return filter.matches(definition, this);
    }

    public int getMetadataSequenceNumber() {
        return metadataSequenceNumber;
    }

    @Override
    public String toString() {
        // The namedFilters slot prints the filter's definition, not the named filters map, and
        // settings is left out.
        return String.format("<%s: deviceProperties:%s, userAttributes:%s, customAttributes:%s, namedFilters:%s, metadataSequenceNumber:%d",
                super.toString(), deviceProperties, userAttributes, customAttributes, filter.getDefinition(), metadataSequenceNumber);
    }
}
