package com.cyvavia.loader;

import android.content.Context;

import com.cyvavia.network.ServiceClient;

/**
 * The splash screen's loader: {@link Config#init} hands the network layer the application's context (its
 * base-URL settings), before the first service call.
 */
public final class Loader {

    public static final Config instance = new Config();

    private Loader() {
    }

    public static final class Config {

        private Config() {
        }

        public void init(Context context) {
            ServiceClient.init(context);
        }
    }
}
