/*
 * Wraps one raw JSON value as a JsonValue, created from a raw object, a Dictionary or text.
 * getType classifies the stored value by its Java class. Equality compares unwrapped values
 * through ValueConverter, and the hash uses the value's string form.
 */
package app.json;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.util2.ValueConverter;

/**
 * The JsonValue made from a raw value, a Dictionary or a piece of JSON text.
 */
public final class JsonParser2 implements JsonValue {

    private final Object value;

    private JsonParser2(final Object value) {
        this.value = value;
    }

    /** Dictionaries and CounterBags are stored in their raw JSON form. */
    public static JsonValue toJsonValue(final Object value) {
        return new JsonParser2(ValueConverter.unwrapValue(value));
    }

    public static JsonValue dictionaryToValue(final Dictionary dictionary) {
        return new JsonParser2(dictionary.getJsonObject());
    }

    /** Text that is not one whole JSON value becomes a String value. */
    public static JsonValue parse(final String text) {
        // The text counts as JSON only when one value is followed by nothing but whitespace. For
        // "1 2", nextValue reads 1 and nextClean finds 2, so the whole text is kept as a String
        // instead; a parse error gives the same result.
        try {
            final JSONTokener tokener = new JSONTokener(text);
            final Object value = tokener.nextValue();
            if (tokener.nextClean() == 0) {
                return toJsonValue(value);
            }
        } catch (final Exception ignored) {
        }
        return new JsonParser2(text);
    }

    @Override
    public JsonType getType() {
        // Java null and JSONObject.NULL both count as Null. A value of any class outside the six
        // checked here is reported as Invalid.
        if (this.value == null || this.value == JSONObject.NULL) return JsonType.Null;
        if (this.value instanceof String) return JsonType.String;
        if (this.value instanceof Boolean) return JsonType.Boolean;
        if (this.value instanceof Number) return JsonType.Number;
        if (this.value instanceof JSONObject) return JsonType.JsonObject;
        if (this.value instanceof JSONArray) return JsonType.JsonArray;
        return JsonType.Invalid;
    }

    @Override
    public Object getRawValue() {
        return this.value;
    }

    @Override
    public boolean equals(final Object rhs) {
        if (this == rhs) return true;
        if (!(rhs instanceof JsonParser2)) return false;
        return ValueConverter.isEqualValue(ValueConverter.unwrapJsonValue(this.value),
                ValueConverter.unwrapJsonValue(((JsonParser2) rhs).value));
    }

    @Override
    public int hashCode() {
        // The hash is that of String.valueOf of the raw value, so a null value hashes like the
        // text null.
        return String.valueOf(this.value).hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
