package com.brabebex.androidapp2.handlers;

import android.content.Context;

import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.Logger;

/**
 * Checks the customer's session before a screen uses it (BaseActivity.checkSession): a guest's session is always
 * there; a signed-in customer's lasts until the sign-in's access token expires (its expiry, in milliseconds, is
 * kept under key_auth0_access_token_expire_time_account). The sign-in service can't be had here, so an expired
 * token is not renewed: the check fails.
 */
public class SessionManager {

    static final String EXPIRY_KEY = "key_auth0_access_token_expire_time_account";

    /**
     * @param logout whether a failed check signs the customer out (the caller does it on the error)
     * @param scope  what the session is wanted for ("account", "payment")
     */
    public void checkSession(Context context, boolean logout, String scope, AccountCallback callback) {
        AppPreferences preferences = AppPreferences.getInstance();
        if (!preferences.isLoggedIn()) {
            callback.onSuccess();
            return;
        }
        long expiresAt;
        try {
            expiresAt = Long.parseLong(preferences.getString(EXPIRY_KEY));
        } catch (NumberFormatException e) {
            expiresAt = 0;
        }
        if (System.currentTimeMillis() < expiresAt) {
            callback.onSuccess();
        } else {
            Logger.debug("The " + scope + " session has expired");
            callback.onError(new IllegalStateException("The session has expired"));
        }
    }
}
