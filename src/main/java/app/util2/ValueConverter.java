package app.util2;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.json.CounterBag;
import app.json.Dictionary;
import app.json.JsonArrayFactory;
import app.json.JsonDictionary;
import app.json.JsonValue;

/**
 * Value wrapping/unwrapping and safe type conversion helpers.
 */
public final class ValueConverter {

    /**
     * Unwraps the inner Object regardless if it was a native type or a {@link Dictionary}/{@link CounterBag} wrapper
     *
     * @param obj the object to unwrap
     * @return the unwrapped object
     */
    @Nullable
    public static Object unwrapValue(@Nullable Object obj) {
        // Any other value, including null, is returned unchanged.
        if (obj instanceof Dictionary) {
            return ((Dictionary) obj).getJsonObject();
        } else if (obj instanceof CounterBag) {
            return ((CounterBag) obj).getJsonArray();
        }
        return obj;
    }

    /**
     * Wraps a native {@link JSONObject} or {@link JSONArray}; other values are returned unchanged
     *
     * @param obj JsonObject or JsonArray
     * @return {@link JsonDictionary#wrap} or {@link JsonArrayFactory#wrap}
     */
    @Nullable
    public static Object unwrapJsonValue(@Nullable Object obj) {
        // This is the reverse of unwrapValue: raw JSON types are wrapped and all other values are
        // left as they are.
        if (obj instanceof JSONObject) {
            return JsonDictionary.wrap((JSONObject) obj);
        } else if (obj instanceof JSONArray) {
            return JsonArrayFactory.wrap((JSONArray) obj);
        }
        return obj;
    }

    /**
     * Parse/convert a {@link Bundle} to a Map of String to Object
     *
     * @return the converted Map
     */
    @NonNull
    public static Map<String, Object> bundleToMap(@NonNull final Bundle bundle) {
        final Map<String, Object> value = new HashMap<>();
        for (String key : bundle.keySet()) {
            final Object v = bundle.get(key);
            // Nested bundles are converted recursively. Arrays, lists and other values are stored
            // as the same objects.
            if (v instanceof Bundle) {
                final Map<String, Object> resolvedChild = bundleToMap((Bundle) v);
                value.put(key, resolvedChild);
            } else {
                value.put(key, v);
            }
        }
        return value;
    }

    /** Converts a list of boxed {@link Double} into an array of primitive double. */
    @NonNull
    public static double[] toDoubleArray(@NonNull List<Double> list) {
        final double[] out = new double[list.size()];
        for (int i = 0; i < out.length; i++) {
            final Double v = list.get(i);
            // Null elements become 0.0, so [1.5, null] gives {1.5, 0.0}.
            out[i] = v != null ? v : 0.0;
        }
        return out;
    }

    /** @return the first object that is not null */
    @Nullable
    public static String firstNonNull(@Nullable String option1,
                                      @Nullable String option2,
                                      @Nullable String... additionalOptions) {
        if (option1 != null) {
            return option1;
        }
        if (option2 != null) {
            return option2;
        }
        // A null varargs array is accepted, and the result is null when all options are null.
        if (additionalOptions != null) {
            for (final String option : additionalOptions) {
                if (option != null) {
                    return option;
                }
            }
        }
        return null;
    }

    /**
    * @return true if the given objects are of the same type and the same value
    */
    public static boolean isEqualValue(@Nullable final Object v1, @Nullable final Object v2) {
        // Two nulls are never equal.
        if (v1 != null && v1 == v2) {
            return true;
        } else if (v1 instanceof String && v2 instanceof String) {
            return v1.equals(v2);
        } else if (v1 instanceof Boolean && v2 instanceof Boolean) {
            return v1.equals(v2);
        } else if (v1 instanceof Integer && v2 instanceof Integer) {
            return v1.equals(v2);
        } else if (v1 instanceof Long && v2 instanceof Long) {
            return v1.equals(v2);
        } else if (v1 instanceof Float && v2 instanceof Float) {
            final float f1 = ((Float) v1).floatValue();
            final float f2 = ((Float) v2).floatValue();
            // Floats count as equal when within 0.0001, so 1.00001f and 1.00002f match. A NaN on
            // either side never matches.
            final double delta = Math.abs(f1 - f2);
            return delta < 0.0001d;
        } else if (v1 instanceof Double && v2 instanceof Double) {
            final double d1 = ((Double) v1).doubleValue();
            final double d2 = ((Double) v2).doubleValue();
            final double delta = Math.abs(d1 - d2);
            return delta < 0.000001d;
        } else if (v1 instanceof Dictionary && v2 instanceof Dictionary) {
            return v1.equals(v2);
        } else if (v1 instanceof CounterBag && v2 instanceof CounterBag) {
            return v1.equals(v2);
        } else if (v1 instanceof JsonValue && v2 instanceof JsonValue) {
            return v1.equals(v2);
        } else if (v1 instanceof Number && v2 instanceof Number) {
            final double d1 = ((Number) v1).doubleValue();
            final double d2 = ((Number) v2).doubleValue();
            final double delta = Math.abs(d1 - d2);
            return delta < 0.0001d;
        }
        return false;
    }

    /** @return true if the given Uri is neither null nor {@link Uri#EMPTY} */
    public static boolean isValidUri(@Nullable Uri uri) {
        return uri != null && !Uri.EMPTY.equals(uri);
    }

    @NonNull
    public static String[] toStringArray(@NonNull CounterBag json) {
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // Entries for which optString yields null are dropped, so the array can be shorter
            // than json.length().
            final String value = json.optString(i, null);
            if (value != null) {
                list.add(value);
            }
        }
        return list.toArray(new String[0]);
    }

    @NonNull
    public static Uri[] toUriArray(@NonNull CounterBag json) {
        final List<Uri> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            final Uri value = toUri(json.optString(i, null));
            if (value != null) {
                list.add(value);
            }
        }
        return list.toArray(new Uri[0]);
    }

    @Nullable
    public static Boolean toBoolean(@Nullable Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            final String trueStringValue =  Boolean.toString(true);
            final String stringValue = (String) value;
            // Matching ignores case, so "TRUE" and "1" give true and "False" and "0" give false.
            // Any other string gives null.
            if (trueStringValue.equalsIgnoreCase(stringValue) ||
                    Integer.toString(1).equalsIgnoreCase(stringValue)) {
                return true;
            }
            final String falseStringValue =  Boolean.toString(false);
            if (falseStringValue.equalsIgnoreCase(stringValue) ||
                    Integer.toString(0).equalsIgnoreCase(stringValue)) {
                return false;
            }
        }
        if (value instanceof Number) {
            final Number number = (Number) value;
            // intValue truncates, so 1.9 gives true, 0.5 gives false and 2 gives null.
            if (1 == number.intValue()) {
                return true;
            } else if (number.intValue() == 0) {
                return false;
            }
        }
        return null;
    }

    /** @return a {@link Boolean} primary, or the default fallback if not a {@link Boolean} */
    public static Boolean toBooleanOrDefault(@Nullable Object value, final Boolean defaultValue) {
        final Boolean result = toBoolean(value);
        if (result != null) {
            return result;
        }
        return defaultValue;
    }

    /** @return the value as a {@link Double}, or null if it cannot be converted */
    public static Double toDouble(@Nullable Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            // Any Number widens to double, and a Long above 2^53 can lose precision.
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // parseDouble ignores leading and trailing whitespace and accepts "NaN" and
                // "Infinity".
                return Double.parseDouble((String) value);
            } catch (Throwable e) {}
        }
        return null;
    }

    /** @return a {@link Double} primary, or the default fallback if not a {@link Double} */
    public static Double toDoubleOrDefault(@Nullable Object value, final Double defaultValue) {
        final Double result = toDouble(value);
        if (result != null) {
            return result;
        }
        return defaultValue;
    }

    /** @return the value as an {@link Integer}, or null if it cannot be converted */
    public static Integer toInteger(@Nullable Object value) {
        if (value instanceof Number) {
            // Fractions truncate and wide values wrap, so 3.9 gives 3. The string "3.9" fails to
            // parse and gives null.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // parseInt does not trim, so " 42" gives null.
                return Integer.parseInt((String) value);
            } catch (Throwable e) {}
        }
        return null;
    }

    /** @return an {@link Integer} primary, or the default fallback if not a {@link Integer} */
    public static Integer toIntegerOrDefault(@Nullable Object value, final Integer defaultValue) {
        final Integer result = toInteger(value);
        if (result != null) {
            return result;
        }
        return defaultValue;
    }

    /** @return the value as a {@link CounterBag}, or null if it cannot be converted */
    @Nullable
    public static CounterBag toJsonArray(@Nullable Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof CounterBag) {
            return (CounterBag) value;
        }
        if (value instanceof JSONArray) {
            return JsonArrayFactory.wrap((JSONArray) value);
        }
        try {
            if (value instanceof Collection) {
                // A Collection, a JSON string and any array, primitive arrays included, can all be
                // converted. A parse failure, a Map or any other type gives null.
                final JSONArray json = new JSONArray((Collection) value);
                return JsonArrayFactory.wrap(json);
            }
            if (value instanceof String) {
                final JSONArray json = new JSONArray((String) value);
                return JsonArrayFactory.wrap(json);
            }
            if (value.getClass().isArray()) {
                final JSONArray json = new JSONArray();
                final int size = Array.getLength(value);
                for (int i = 0; i < size; i++) {
                    final Object item = Array.get(value, i);
                    json.put(item);
                }
                return JsonArrayFactory.wrap(json);
            }
        } catch (Throwable e) {}
        return null;
    }

    /**
     * @return a {@link CounterBag} primary, empty result of {@link JsonArrayFactory#empty()}, or
     * null fallback if the value is not a {@link CounterBag} and `emptyIfNull` is false.
     */
    public static CounterBag toJsonArrayOrEmpty(@Nullable Object value, final boolean emptyIfNull) {
        final CounterBag result = toJsonArray(value);
        // A non-null result is returned even when emptyIfNull is true, so an empty result only
        // replaces a failed conversion.
        if (result == null && emptyIfNull) {
            return JsonArrayFactory.empty();
        }
        return result;
    }

    /** @return the value as a {@link Dictionary}, or null if it cannot be converted */
    @Nullable
    public static Dictionary toJsonObject(@Nullable Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Dictionary) {
            return (Dictionary) value;
        }
        if (value instanceof JSONObject) {
            return JsonDictionary.wrap((JSONObject) value);
        }
        try {
            if (value instanceof String) {
                final JSONObject json = new JSONObject((String) value);
                return JsonDictionary.wrap(json);
            }
            if (value instanceof Map) {
                final JSONObject json = new JSONObject((Map) value);
                return JsonDictionary.wrap(json);
            }
            // A Bundle is first flattened into nested Maps so that its child bundles become JSON
            // objects.
            if (value instanceof Bundle) {
                final Map<String, Object> bundleAsMap = bundleToMap((Bundle) value);
                final JSONObject json = new JSONObject(bundleAsMap);
                return JsonDictionary.wrap(json);
            }
        } catch (Throwable e) {}
        return null;
    }

    /**
     * @return a {@link Dictionary} primary, empty result of {@link JsonDictionary#empty()}, or
     * null fallback if the value is not a {@link Dictionary} and `emptyIfNull` is false.
     */
    public static Dictionary toJsonObjectOrEmpty(@Nullable Object value, final boolean emptyIfNull) {
        final Dictionary result = toJsonObject(value);
        if (result == null && emptyIfNull) {
            return JsonDictionary.empty();
        }
        return result;
    }

    /** @return the value as a {@link Long}, or null if it cannot be converted */
    public static Long toLong(@Nullable Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // parseLong rejects decimals and surrounding whitespace, returning null here.
                return Long.parseLong((String) value);
            } catch (Throwable e) {}
        }
        return null;
    }

    /** @return a {@link Long} primary, or the default fallback if not a {@link Long} */
    public static Long toLongOrDefault(@Nullable Object value, final Long defaultValue) {
        final Long result = toLong(value);
        if (result != null) {
            return result;
        }
        return defaultValue;
    }

    /**
     * @return the {@link String}, the string form of a {@link Dictionary} or {@link CounterBag},
     * or null for any other value
     */
    @Nullable
    public static String toStringOrNull(@Nullable Object value) {
        if (value instanceof String) {
            return (String) value;
        }
        // Numbers and Booleans give null rather than their text form.
        if (value instanceof Dictionary || value instanceof CounterBag) {
            return value.toString();
        }
        return null;
    }

    /** @return a {@link String} primary, or the default fallback if not a {@link String} */
    @Nullable
    public static String toStringOrDefault(@Nullable Object value, @Nullable String defaultValue) {
        final String result = toStringOrNull(value);
        if (result != null) {
            return result;
        }
        return defaultValue;
    }

    /** @return the parsed {@link Uri} of a String value, or null otherwise */
    @Nullable
    public static Uri toUri(@Nullable Object value) {
        if (value instanceof String) {
            try {
                // Uri.parse does not validate its input, so almost any string returns a non-null
                // Uri.
                return Uri.parse((String) value);
            } catch (Exception e) {}
        }
        return null;
    }

    /** @return a {@link Uri} primary, or the default fallback if not a {@link Uri} */
    @Nullable
    public static Uri toUriOrDefault(@Nullable Object value, @Nullable Uri defaultValue) {
        final Uri result = toUri(value);
        if (result != null) {
            return result;
        }
        return defaultValue;
    }

    @NonNull
    public static CounterBag toJsonArrayFromStrings(@NonNull String[] values) {
        final CounterBag json = JsonArrayFactory.empty();
        for (String value : values) {
            if (value != null) {
                json.add(value, true);
            }
        }
        return json;
    }

    /** Return a new copy of origList. */
    @NonNull
    public static <T> List<T> copyList(@NonNull List<T> origList) {
        // The copy runs while holding the list's own monitor, which matches how
        // Collections.synchronizedList expects iteration to be guarded.
        synchronized (origList) {
            return new ArrayList<>(origList);
        }
    }

    /** @return the given string if not blank, else the default value */
    @NonNull
    public static String stringOrDefault(@Nullable String value, @NonNull String defaultValue) {
        // A whitespace-only value counts as blank and is replaced.
        if (StringUtils.isBlank(value)) {
            return defaultValue;
        }
        return value;
    }

}
