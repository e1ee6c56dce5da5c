/*
 * Declares a sink that takes one header key and value per call.
 */
package app.headers;

public interface HeaderWriter {
    void put(String key, String value);
}
