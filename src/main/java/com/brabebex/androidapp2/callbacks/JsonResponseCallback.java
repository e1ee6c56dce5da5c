package com.brabebex.androidapp2.callbacks;

import com.cyvavia.callback.ServiceError;

import org.json.JSONArray;
import org.json.JSONObject;

/** The answer of a request whose result is JSON: the object and its list, or the error. */
public interface JsonResponseCallback {

    void onResponse(JSONObject response, JSONArray data);

    void onFailure(ServiceError error, Object response);
}
