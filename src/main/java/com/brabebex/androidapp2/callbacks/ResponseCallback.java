package com.brabebex.androidapp2.callbacks;

import com.cyvavia.callback.ServiceError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer of a city-and-state or zip look-up (ZipCodeLookup): the JSON object and its list, or the error.
 * Not com.cyvavia.callback.ResponseCallback, which the services answer through.
 */
public interface ResponseCallback {

    void onSuccess(JSONObject response, JSONArray data);

    void onFailure(ServiceError error, Object response);
}
