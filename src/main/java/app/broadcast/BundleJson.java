/*
 * Converts between an Android Bundle and a JSON object string in both directions. toJson wraps
 * each Bundle value with JSONObject.wrap, while fromJson reads every value back as a string, so
 * non-string values do not keep their original types after a round trip.
 */
package app.broadcast;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class BundleJson {

    private static final String TAG = BundleJson.class.getSimpleName();

    static String toJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                // JSONObject.wrap returns null for a value it cannot convert, and put with a null
                // value stores nothing, so such entries are left out of the JSON.
                json.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
                // Entries that cannot be stored are skipped
            }
        }

        return json.toString();
    }

    static Bundle fromJson(String json) {
        Bundle bundle = new Bundle();
        if(json != null && !json.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString turns numbers and booleans into text and throws for a missing
                    // value; a nested object or array comes back as its JSON text.
                    String value = jsonObject.getString(key);
                    bundle.putString(key, value);
                }
            } catch (JSONException e) {
                // Invalid JSON: return what was read so far
            }
        }
        return bundle;
    }

}
