package com.cyvavia.network.service.verification;

import com.brabebex.androidapp2.R;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.network.ServiceClient;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Verifies an address on the address service (base_url_services, r/api/address/verify). */
public final class AddressVerificationService {

    private interface Api {
        @POST("r/api/address/verify")
        Call<JsonObject> verify(@Body JsonObject address);
    }

    private AddressVerificationService() {
    }

    /** Hands on the address's verify level: "Verified" when the service knows the address as given. */
    public static Call<JsonObject> verify(String address, String country, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("address", address);
        body.addProperty("country", country);
        return ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api.class).verify(body),
                response -> response.get("verifyLevel").getAsString(), callback);
    }
}
