/*
 * Implements Dictionary over one org.json JSONObject held in the public json field, which every
 * read and write reaches. Reads go through getRaw, which unwraps the stored object and hands it to
 * ValueConverter or JsonParser2 for typed conversion. Writes go through putRaw, which unwraps the
 * item before storing it and turns any exception into a false result. getRaw and putRaw take no
 * lock themselves, but the instance methods call them on this object only while holding its
 * monitor.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import app.util2.ValueConverter;

public final class JsonDictionary implements Dictionary {

    public final JSONObject json;

    public JsonDictionary(final JSONObject json) {
        this.json = json;
    }

    public static Dictionary parse(final String input) {
        return parse(input, true);
    }

    /**
     * A malformed input makes the JSONObject constructor throw, and the flag then picks an empty
     * dictionary over null. For example, parse("[1]", false) returns null because the text is not
     * an object.
     */
    public static Dictionary parse(final String input, final boolean returnEmptyOnFailure) {
        try {
            return new JsonDictionary(new JSONObject(input));
        } catch (final Exception ignored) {
            if (returnEmptyOnFailure) {
                return new JsonDictionary(new JSONObject());
            }
        }
        return null;
    }

    public static Dictionary empty() {
        return new JsonDictionary(new JSONObject());
    }

    /**
     * The given JSONObject is shared rather than copied, so later changes made through either
     * reference are seen by both.
     */
    public static Dictionary wrap(final JSONObject json) {
        return new JsonDictionary(json);
    }

    @Override
    public CounterBag getArray(final String name, final boolean returnEmptyOnError) {
        synchronized (this) {
            return ValueConverter.toJsonArrayOrEmpty(this.getRaw(name), returnEmptyOnError);
        }
    }

    @Override
    public JsonValue getValue(final String name, final boolean returnEmptyOnError) {
        synchronized (this) {
            final Object value = this.getRaw(name);
            // getRaw yields null for a missing key. The flag decides whether that null still goes
            // through JsonParser2 conversion or null is returned directly.
            if (value != null || returnEmptyOnError) {
                return JsonParser2.toJsonValue(value);
            }
            return null;
        }
    }

    @Override
    public Dictionary getDictionary(final String name, final boolean returnEmptyOnError) {
        synchronized (this) {
            return ValueConverter.toJsonObjectOrEmpty(this.getRaw(name), returnEmptyOnError);
        }
    }

    @Override
    public Boolean getBoolean(final String name, final Boolean defaultValue) {
        synchronized (this) {
            return ValueConverter.toBooleanOrDefault(this.getRaw(name), defaultValue);
        }
    }

    @Override
    public Integer getInteger(final String name, final Integer defaultValue) {
        synchronized (this) {
            return ValueConverter.toIntegerOrDefault(this.getRaw(name), defaultValue);
        }
    }

    @Override
    public Long getLong(final String name, final Long defaultValue) {
        synchronized (this) {
            return ValueConverter.toLongOrDefault(this.getRaw(name), defaultValue);
        }
    }

    @Override
    public Double getDouble(final String name, final Double defaultValue) {
        synchronized (this) {
            return ValueConverter.toDoubleOrDefault(this.getRaw(name), defaultValue);
        }
    }

    @Override
    public String getString(final String name, final String defaultValue) {
        synchronized (this) {
            return ValueConverter.toStringOrDefault(this.getRaw(name), defaultValue);
        }
    }

    @Override
    public boolean putArray(final String name, final CounterBag items) {
        synchronized (this) {
            return this.putRaw(name, items);
        }
    }

    @Override
    public boolean putDictionary(final String name, final Dictionary dictionary) {
        synchronized (this) {
            return this.putRaw(name, dictionary);
        }
    }

    @Override
    public boolean putValue(final String name, final JsonValue items) {
        synchronized (this) {
            return this.putRaw(name, items.getRawValue());
        }
    }

    @Override
    public boolean putBoolean(final String name, final boolean item) {
        synchronized (this) {
            return this.putRaw(name, item);
        }
    }

    @Override
    public boolean putDouble(final String name, final double item) {
        synchronized (this) {
            return this.putRaw(name, item);
        }
    }

    @Override
    public boolean putInt(final String name, final int item) {
        synchronized (this) {
            return this.putRaw(name, item);
        }
    }

    @Override
    public boolean putLong(final String name, final long item) {
        synchronized (this) {
            return this.putRaw(name, item);
        }
    }

    @Override
    public boolean putString(final String name, final String item) {
        synchronized (this) {
            return this.putRaw(name, item);
        }
    }

    @Override
    public boolean remove(final String name) {
        synchronized (this) {
            // JSONObject.remove returns the previous value, so false means the key was absent.
            return this.json.remove(name) != null;
        }
    }

    @Override
    public boolean has(final String name) {
        synchronized (this) {
            return this.json.has(name);
        }
    }

    @Override
    public List<String> keys() {
        synchronized (this) {
            final List<String> keyList = new ArrayList<>();

            // The keys are copied into a new list, so callers get a snapshot that later puts and
            // removes do not alter.
            for (final Iterator<String> iterator = this.json.keys(); iterator.hasNext(); ) {
                final String key = iterator.next();
                keyList.add(key);
            }

            return keyList;
        }
    }

    @Override
    public int length() {
        synchronized (this) {
            return this.json.length();
        }
    }

    @Override
    public Dictionary copy() {
        synchronized (this) {
            // Makes a deep copy by round-tripping through the compact text. The one-argument parse
            // substitutes an empty dictionary if re-parsing fails, so the result is never null.
            return JsonDictionary.parse(this.json.toString());
        }
    }

    // Returns the entries of the given dictionary whose values differ from the ones stored here.
    @Override
    public Dictionary difference(final Dictionary dictionary) {
        synchronized (this) {
            final JsonDictionary diffs = new JsonDictionary(new JSONObject());
            // Wrapping the argument's JSONObject without copying it gives access to getRaw on any
            // Dictionary implementation. No lock is taken on the argument itself.
            final JsonDictionary copy = new JsonDictionary(dictionary.getJsonObject());
            for (final Iterator<String> iterator = copy.json.keys(); iterator.hasNext(); ) {
                final String key = iterator.next();
                final Object value = copy.getRaw(key);
                // Keys whose unwrapped value is null are skipped, so such entries never appear in
                // the result.
                if (value == null) {
                    continue;
                }

                if (!this.valueEquals(key, value)) {
                    diffs.putRaw(key, value);
                }
            }
            return diffs;
        }
    }

    @Override
    public void putAll(final Dictionary dictionary) {
        synchronized (this) {
            // Keys already present here are overwritten and new keys are added. Nothing is
            // removed, and keys whose unwrapped value is null are left out.
            final JsonDictionary copy = new JsonDictionary(dictionary.getJsonObject());
            for (final Iterator<String> iterator = copy.json.keys(); iterator.hasNext(); ) {
                final String key = iterator.next();
                final Object value = copy.getRaw(key);
                if (value == null) {
                    continue;
                }

                this.putRaw(key, value);
            }
        }
    }

    /**
     * If rhs is a JsonValue, the stored value is first converted with JsonParser2.toJsonValue so
     * that both sides have the same kind. Otherwise the raw stored value is compared as is, with
     * ValueConverter.isEqualValue deciding equality.
     */
    public boolean valueEquals(final String key, final Object rhs) {
        synchronized (this) {
            final Object lhs = this.getRaw(key);
            return ValueConverter.isEqualValue(rhs, rhs instanceof JsonValue ? JsonParser2.toJsonValue(lhs) : lhs);
        }
    }

    @Override
    public boolean equals(final Object rhs) {
        if (this == rhs) return true;
        if (rhs == null || getClass() != rhs.getClass()) return false;
        // The entries of rhs are copied into a local dictionary while only rhs's monitor is held.
        // They are then compared while only this monitor is held, so the two monitors are never
        // held at once.
        final JsonDictionary that = new JsonDictionary(new JSONObject());
        synchronized (rhs) {
            for (final Iterator<String> iterator = ((JsonDictionary) rhs).json.keys(); iterator.hasNext(); ) {
                final String key = iterator.next();
                that.putRaw(key, ((JsonDictionary) rhs).json.opt(key));
            }
        }
        synchronized (this) {
            if (this.length() != that.length()) {
                return false;
            }

            if (this.length() == 0) {
                return true;
            }

            for (final Iterator<String> iterator = this.json.keys(); iterator.hasNext(); ) {
                final String key = iterator.next();
                final Object lhsValue = this.getRaw(key);
                // A stored value that unwraps to null counts as a mismatch. A non-empty dictionary
                // with such an entry is therefore equal only to itself, through the identity
                // check.
                if (lhsValue != null && that.valueEquals(key, lhsValue)) {
                    continue;
                }
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        synchronized (this) {
            // The hash is derived from the compact JSON text produced by toString.
            return toString().hashCode();
        }
    }

    @Override
    public String toPrettyString() {
        synchronized (this) {
            try {
                // Indents by two spaces and replaces the escaped slash sequence that org.json
                // emits with a plain slash. Any exception falls back to the empty-object text.
                return this.json.toString(2).replace("\\/", "/");
            } catch (final Exception ignored) {
            }
            return "{}";
        }
    }

    @Override
    public String toString() {
        synchronized (this) {
            String raw = this.json.toString();
            // This guards against JSONObject.toString producing null, so callers always receive
            // object text.
            if (raw == null) {
                raw = "{}";
            }
            return raw;
        }
    }

    @Override
    public JsonValue asValue() {
        synchronized (this) {
            return JsonParser2.dictionaryToValue(this);
        }
    }

    @Override
    public JSONObject getJsonObject() {
        synchronized (this) {
            // Returns the live JSONObject, not a copy, so changes made through it bypass this
            // instance's monitor.
            return this.json;
        }
    }

    public final boolean putRaw(final String name, final Object item) {
        try {
            // Any exception from unwrapping or from JSONObject.put, for example the null-key
            // exception org.json throws, is swallowed and reported as false.
            this.json.put(name, ValueConverter.unwrapValue(item));
            return true;
        } catch (final Exception ignored) {
        }
        return false;
    }

    public final Object getRaw(final String name) {
        // opt yields null for a missing key, and that null is returned without attempting to
        // unwrap it.
        final Object obj = this.json.opt(name);
        if (obj == null) {
            return null;
        }
        return ValueConverter.unwrapJsonValue(obj);
    }
}
