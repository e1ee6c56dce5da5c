package app.json;

import org.json.JSONArray;

/**
 * An ordered list of JSON values, the array counterpart of {@link Dictionary}. Getters take an index
 * and a fallback or an empty-on-error flag.
 */
public interface CounterBag {

    /**
     * Appends the value, unwrapping a Dictionary, CounterBag or JsonValue to its raw form. When
     * allowDuplicate is false an equal value already in the list is not added again.
     *
     * @return true if the value was added
     */
    boolean add(final Object value, final boolean allowDuplicate);

    Dictionary getDictionary(final int index, final boolean returnEmptyOnError);

    String optString(final int index, final String defaultValue);

    Double getDouble(final int index, final Double defaultValue);

    int length();

    String toPrettyString();

    @Override
    String toString();

    JSONArray getJsonArray();
}
