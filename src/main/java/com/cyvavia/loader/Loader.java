package com.cyvavia.loader;

import android.content.Context;

import com.brabebex.androidapp2.R;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.network.HomePageService;
import com.cyvavia.network.ServiceClient;
import com.cyvavia.network.responses.passport.PassportResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * The splash screen's loader: {@link Config#init} hands the network layer the application's context (its
 * base-URL settings), before the first service call; then it fetches the home page and the Passport products.
 */
public final class Loader {

    public static final Config instance = new Config();

    private static final String PASSPORT_QUERY = "query FindPassportProducts { findContent(contentType: \"passport\") "
            + "{ content } }";

    private Loader() {
    }

    public static final class Config {

        private Config() {
        }

        public void init(Context context) {
            ServiceClient.init(context);
        }

        /** Hands on the home page ({@code FindHomePage}). */
        public Call<JsonObject> fetchHomePage(ResponseCallback callback) {
            return HomePageService.fetchHomePage(callback);
        }

        /** Hands on the Passport products of the content service ({@link PassportResponse}). */
        public Call<JsonObject> fetchPassportProducts(ResponseCallback callback) {
            return ServiceClient.graphQl(R.string.base_url_content, "FindPassportProducts", PASSPORT_QUERY, null,
                    body -> ServiceClient.gson().fromJson(body, PassportResponse.class), callback);
        }
    }
}
