package com.cyvavia.network.request;

import com.brabebex.androidapp2.R;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.network.ServiceClient;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * A radio or TV listener's offer code (base_url_services, r/api/radio/offers/{code}): the service's answer as it
 * gives it (esbSaltaServiceResponse: the offer's category and imoc, or its error), which RadioTvActivity reads.
 */
public class RadioListenerOfferRequest {

    interface Api {
        @GET("r/api/radio/offers/{code}")
        Call<JsonObject> offer(@Path("code") String code);
    }

    private final String code;
    private final ResponseCallback callback;

    public RadioListenerOfferRequest(String code, ResponseCallback callback) {
        this.code = code;
        this.callback = callback;
    }

    public Call<JsonObject> execute() {
        return ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api.class).offer(code.trim()), callback);
    }
}
