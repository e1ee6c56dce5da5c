package com.cyvavia.network;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.CreditCard;
import com.cyvavia.callback.ResponseCallback;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** The customer's saved cards, from the wallet of the checkout service (base_url_services, r/api/checkout/wallet). */
public final class CreditCardService {

    public static final CreditCardService instance = new CreditCardService();

    private interface Api {
        @GET("r/api/checkout/wallet/{contactId}")
        Call<JsonObject> wallet(@Path("contactId") String contactId);
    }

    private CreditCardService() {
    }

    /** Hands on the contact's saved cards (an {@code ArrayList<CreditCard>}, empty when there are none). */
    public Call<JsonObject> fetchCreditCards(String contactId, ResponseCallback callback) {
        return ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api.class).wallet(contactId), body -> {
            ArrayList<CreditCard> cards = ServiceClient.gson().fromJson(body.getAsJsonObject("result").get("wallet"),
                    new TypeToken<ArrayList<CreditCard>>() { }.getType());
            return cards == null ? new ArrayList<CreditCard>() : cards;
        }, callback);
    }
}
