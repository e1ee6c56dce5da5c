/*
 * Keeps an ordered JSON array behind the CounterBag interface, built only through empty or wrap.
 * Reads go through getRaw, then ValueConverter turns the element into a Dictionary, string or
 * double with a fallback. Writes reduce wrappers to raw JSON first, and equality compares elements
 * one by one by value.
 */
package app.json;

import org.json.JSONArray;

import app.util2.ValueConverter;

/**
 * CounterBag backed by a JSONArray. Like {@link JsonDictionary}, every public method locks on this
 * instance.
 */
public final class JsonArrayFactory implements CounterBag {

    private final JSONArray json;

    private JsonArrayFactory(final JSONArray json) {
        this.json = json;
    }

    public static CounterBag empty() {
        return new JsonArrayFactory(new JSONArray());
    }

    /**
     * The given array is stored as is, so later changes through this object show in the caller's
     * JSONArray and the other way round.
     */
    public static CounterBag wrap(final JSONArray json) {
        return new JsonArrayFactory(json);
    }

    @Override
    public boolean add(final Object value, final boolean allowDuplicate) {
        synchronized (this) {
            // With allowDuplicate false, the new value is compared with each stored element
            // through ValueConverter.isEqualValue in a linear scan. A match leaves the list
            // unchanged and returns false.
            if (!allowDuplicate) {
                for (int i = 0; i < this.json.length(); i++) {
                    if (ValueConverter.isEqualValue(value, this.getRaw(i))) {
                        return false;
                    }
                }
            }
            // A JsonValue is first reduced to its raw value; unwrapValue then handles any other
            // wrapper before the value is stored.
            this.json.put(ValueConverter.unwrapValue(value instanceof JsonValue ? ((JsonValue) value).getRawValue() : value));
            return true;
        }
    }

    @Override
    public Dictionary getDictionary(final int index, final boolean returnEmptyOnError) {
        synchronized (this) {
            return ValueConverter.toJsonObjectOrEmpty(this.getRaw(index), returnEmptyOnError);
        }
    }

    @Override
    public String optString(final int index, final String defaultValue) {
        synchronized (this) {
            return ValueConverter.toStringOrDefault(this.getRaw(index), defaultValue);
        }
    }

    @Override
    public Double getDouble(final int index, final Double defaultValue) {
        synchronized (this) {
            return ValueConverter.toDoubleOrDefault(this.getRaw(index), defaultValue);
        }
    }

    @Override
    public int length() {
        synchronized (this) {
            return this.json.length();
        }
    }

    @Override
    public String toPrettyString() {
        synchronized (this) {
            try {
                // Indents by two spaces and turns the escaped slash back into a plain slash. If
                // serialization throws, the empty array text is returned instead.
                return this.json.toString(2).replace("\\/", "/");
            } catch (final Exception ignored) {
            }
            return "[]";
        }
    }

    @Override
    public String toString() {
        synchronized (this) {
            return this.json.toString();
        }
    }

    @Override
    public boolean equals(final Object rhs) {
        if (this == rhs) return true;
        if (!(rhs instanceof JsonArrayFactory)) return false;
        final JsonArrayFactory that = (JsonArrayFactory) rhs;
        // The other array's elements are copied under its own lock and then compared under this
        // lock, so the two locks are never held at once.
        final Object[] other;
        synchronized (that) {
            other = new Object[that.json.length()];
            for (int i = 0; i < other.length; i++) {
                other[i] = that.getRaw(i);
            }
        }
        synchronized (this) {
            if (this.json.length() != other.length) return false;
            for (int i = 0; i < other.length; i++) {
                if (!ValueConverter.isEqualValue(this.getRaw(i), other[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        synchronized (this) {
            // The hash comes from the compact JSON text.
            return toString().hashCode();
        }
    }

    @Override
    public JSONArray getJsonArray() {
        synchronized (this) {
            // Returns the backing array itself, so changes made to it bypass the locks here.
            return this.json;
        }
    }

    private Object getRaw(final int index) {
        // opt gives null rather than throwing for an index outside the array.
        return ValueConverter.unwrapJsonValue(this.json.opt(index));
    }
}
