package com.cyvavia.loader;

import android.content.Context;

import com.brabebex.androidapp2.R;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.network.HomePageService;
import com.cyvavia.network.ServiceClient;
import com.cyvavia.network.responses.passport.PassportResponse;
import com.cyvavia.session.DatabaseProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The splash screen's loader: {@link Config#init} hands the network layer the application's context (its
 * base-URL settings), before the first service call; then it fetches the home page, the Passport products and the
 * page settings.
 */
public final class Loader {

    public static final Config instance = new Config();

    private static final String PASSPORT_QUERY = "query FindPassportProducts { findContent(contentType: \"passport\") "
            + "{ content } }";

    private Loader() {
    }

    private interface Api {
        @GET("r/api/page-settings")
        Call<JsonObject> pageSettings();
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

        /**
         * Fetches the page settings and keeps each part (a list under its name: other_settings, trending_menu,
         * international_delivery…) in the local database, where the screens' loaders read it.
         */
        public Call<JsonObject> fetchPageSettings(ResponseCallback callback) {
            return ServiceClient.enqueue(ServiceClient.create(R.string.base_url_services, Api.class).pageSettings(), body -> {
                for (Map.Entry<String, JsonElement> part : body.entrySet()) {
                    DatabaseProvider.saveContent(DatabaseProvider.getDatabase(), part.getKey(), part.getValue().getAsJsonArray().asList());
                }
                return body;
            }, callback);
        }
    }
}
