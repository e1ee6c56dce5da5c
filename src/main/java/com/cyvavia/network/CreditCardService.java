package com.cyvavia.network;

import com.brabebex.androidapp2.R;
import com.cyvavia.bean.CreditCard;
import com.cyvavia.callback.ResponseCallback;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The customer's saved cards, from the wallet of the checkout service (base_url_services, r/api/checkout/wallet). */
public final class CreditCardService {

    public static final CreditCardService instance = new CreditCardService();

    private interface Api {
        @GET("r/api/checkout/wallet/{contactId}")
        Call<JsonObject> wallet(@Path("contactId") String contactId);

        @POST("r/api/checkout/wallet/{contactId}")
        Call<JsonObject> add(@Path("contactId") String contactId, @Body JsonObject card);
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

    /** Saves a card (its token as the number, the expiry as MM/YY) to the contact's wallet; hands on its wallet id. */
    public Call<JsonObject> saveCard(String contactId, String cardNumber, String holderName, String cardType, String expiry,
                                     ResponseCallback callback) {
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", cardNumber);
        card.addProperty("cardHolderName", holderName);
        card.addProperty("cardType", cardType);
        card.addProperty("expiry", expiry);
        return ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api.class).add(contactId, card),
                body -> body.get("walletId").getAsString(), callback);
    }
}
