package com.brabebex.androidapp2.handlers;

import android.content.Context;

import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.session.AppPreferences;

/**
 * The signed-in customer as the screens ask after them (AppContainer's auth, login state, session, user session,
 * user state and auth provider): all read and write the preferences' sign-in keys.
 */
public class UserSession {

    public boolean isLoggedIn() {
        return AppPreferences.getInstance().isLoggedIn();
    }

    public void setLoggedIn(boolean loggedIn) {
        AppPreferences.getInstance().setLoggedInFlag(loggedIn);
    }

    /** Whether the signed-in customer's session is active. */
    public boolean isActive() {
        return isLoggedIn() && AppPreferences.getInstance().isSessionValid();
    }

    /** The signed-in customer's id, "" for a guest. */
    public String getUserId(Context context) {
        return AppPreferences.getInstance().getString("key_user_id");
    }

    /** The customer's access token for the services ("" when signed out); the scope asked for is the one it has. */
    public String getToken(String scope) {
        return AppPreferences.getInstance().getAuthToken();
    }

    /** Whether the customer was sent to sign in on the way to checkout. */
    public boolean isCheckoutPending() {
        return AppConstants.isFlowInProgress;
    }

    /** Forgets the customer's session and cart for a fresh start. */
    public void clearSession(Context context) {
        AppPreferences.getInstance().clearSession();
        AppPreferences.getInstance().setCartId("");
    }

    /** The total of the order just placed, for the confirmation. */
    public void setOrderTotal(float total) {
        AppPreferences.getInstance().putString("order_total", String.valueOf(total));
    }
}
