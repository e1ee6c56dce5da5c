package app.payload;

/**
 * Provides a read-only facade to simply read values from a system
 */
public interface PropertyReader {
    /**
     * Returns a property by key
     * @param key
     * @return The value of the property determined by the key
     */
    Object read(String key);
}
