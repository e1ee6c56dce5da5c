/*
 * Declares a string-keyed JSON object contract. Typed getters fall back to a caller-supplied
 * default or an empty result, and put methods report success as a boolean. Whole-dictionary
 * operations cover copying, merging, comparing, rendering and conversion to a JsonValue.
 * getJsonObject exposes the underlying org.json JSONObject, so one implementation can read
 * another's raw entries.
 */
package app.json;

import java.util.List;

import org.json.JSONObject;

public interface Dictionary {
    CounterBag getArray(final String name, final boolean returnEmptyOnError);

    JsonValue getValue(final String name, final boolean returnEmptyOnError);

    Dictionary getDictionary(final String name, final boolean returnEmptyOnError);

    /**
     * The numeric and boolean getters use wrapper types so that null can serve as the fallback.
     */
    Boolean getBoolean(final String name, final Boolean defaultValue);

    Integer getInteger(final String name, final Integer defaultValue);

    Long getLong(final String name, final Long defaultValue);

    Double getDouble(final String name, final Double defaultValue);

    String getString(final String name, final String defaultValue);

    boolean putDictionary(final String name, final Dictionary dictionary);

    boolean putArray(final String name, final CounterBag array);

    boolean putValue(final String name, final JsonValue items);

    boolean putBoolean(final String name, final boolean item);

    boolean putInt(final String name, final int item);

    boolean putLong(final String name, final long item);

    boolean putDouble(final String name, final double item);

    boolean putString(final String name, final String item);

    boolean remove(final String name);

    boolean has(final String name);

    List<String> keys();

    int length();

    Dictionary copy();

    /**
     * Merges the argument's entries into this dictionary.
     */
    void putAll(final Dictionary dictionary);

    Dictionary difference(final Dictionary dictionary);

    String toPrettyString();

    @Override
    String toString();

    JsonValue asValue();

    JSONObject getJsonObject();
}
