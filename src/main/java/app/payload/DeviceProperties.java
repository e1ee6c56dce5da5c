package app.payload;

import java.util.Map;

/**
 * Provides information about the device.
 */
public interface DeviceProperties {
    /**
     * Returns a property by key.
     */
    Object getProperty(String key);

    /**
     * Returns a map of all the device's properties
     */
    Map<String, Object> getAllProperties();

    /**
     * Returns true iff the device has a property key
     */
    boolean hasProperty(String key);

    /**
     * Returns true iff the device property exists and is true-y
     */
    boolean isEnabled(String key);
}
