/*
 * Holds a category id and a callback until execute, which builds a GET on the services base URL
 * through ServiceClient's shared Retrofit and enqueues it. The callback gets the answer as an
 * unmapped JsonObject, or a ServiceError, on the main thread.
 */
package com.cyvavia.network.request;

import com.brabebex.androidapp2.R;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.network.ServiceClient;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The sub-categories of a category (base_url_services, r/api/radio/categories/{categoryId}), each with its number of
 * products, as the service gives them (esbSaltaServiceResponse.getSubCategoryListResponse).
 */
public class SubCategoryListRequest {

    interface Api {
        @GET("r/api/radio/categories/{categoryId}")
        Call<JsonObject> subCategories(@Path("categoryId") String categoryId);
    }

    private final String categoryId;
    private final ResponseCallback callback;

    public SubCategoryListRequest(String categoryId, ResponseCallback callback) {
        this.categoryId = categoryId;
        this.callback = callback;
    }

    /**
     * Retrofit URL-encodes categoryId into the path, and the returned Call is what the caller
     * cancels.
     */
    public Call<JsonObject> execute() {
        return ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api.class).subCategories(categoryId), callback);
    }
}
