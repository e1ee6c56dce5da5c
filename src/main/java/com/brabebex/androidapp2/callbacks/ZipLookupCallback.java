package com.brabebex.androidapp2.callbacks;

import com.cyvavia.callback.ServiceError;

import org.json.JSONArray;
import org.json.JSONObject;

/** The answer of a zip code look-up: the location and its cities, or the error. */
public interface ZipLookupCallback {

    void onResult(JSONObject location, JSONArray cities);

    void onError(ServiceError error, Object response);
}
