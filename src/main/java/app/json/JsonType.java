package app.json;

/**
 * The kind of value a {@link JsonValue} holds.
 */
public enum JsonType {
    Invalid,
    Null,
    String,
    Boolean,
    Number,
    JsonObject,
    JsonArray
}
