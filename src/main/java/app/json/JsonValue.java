package app.json;

/**
 * A single JSON value of any kind, as read from a {@link Dictionary}.
 */
public interface JsonValue {

    JsonType getType();

    /** The value as stored in JSON: a String, Boolean, Number, JSONObject, JSONArray or null. */
    Object getRawValue();
}
