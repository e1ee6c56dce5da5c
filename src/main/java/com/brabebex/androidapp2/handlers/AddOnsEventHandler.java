package com.brabebex.androidapp2.handlers;

import com.cyvavia.bean.product.AddOnsModel;
import com.cyvavia.session.AppPreferences;

/**
 * The older program's hub of screen events (AppContainer's event handler): a screen registers as the listener of
 * the home page's state, the list layout, the session or the account, and the hub answers it from the stored
 * settings. The other listeners are what the product, add-ons and banner screens implement.
 */
public class AddOnsEventHandler {

    /** An add-on picked, or the add-ons' panel shown or refreshed. */
    public interface AddOnsActionListener {
        default void onAddOnSelected(AddOnsModel addOn, int position) {
        }

        default void onAddOnsShown() {
        }

        default void onAddOnsHidden() {
        }

        default void onSwipeRefreshStart() {
        }

        default void onSwipeRefreshEnd() {
        }
    }

    public interface AddOnsLoadListener {
    }

    public interface AddOnsResultListener {
    }

    /** The home screen's deal banner for a signed-in customer or a guest. */
    public interface BannerListener {
        void showLoggedInBanner();

        void showGuestBanner();
    }

    /** The home page's state changed (a new zip) or was reset. */
    public interface HomeStateListener {
        void onHomeStateChanged();

        void onHomeStateReset();
    }

    /** Which layout the product lists use. */
    public interface LayoutListener {
        void onNewLayoutSelected();

        void onLegacyLayoutSelected();
    }

    public interface Listener {
    }

    /** The account screen's profile row and rate-the-app prompt. */
    public interface PassportListener {
        void showProfileText();

        void hideProfileText();

        void hideRateApp();

        void clearThankYouState();
    }

    /** The product page's checkout and payment events. */
    public interface ProductActionListener {
        default void onLoginStateCleared() {
        }

        default void onWebViewReady() {
        }

        default void onPaymentCanceled() {
        }

        default void resetTabIndex() {
        }
    }

    /** Whether a customer is signed in. */
    public interface SessionListener {
        void onLoginStateChanged();

        void onLogout();
    }

    private HomeStateListener homeStateListener;
    private LayoutListener layoutListener;
    private SessionListener sessionListener;
    private PassportListener passportListener;

    public void setHomeStateListener(HomeStateListener listener) {
        homeStateListener = listener;
    }

    /** Tells the home page that its state changed. */
    public void notifyHomeState() {
        if (homeStateListener != null) {
            homeStateListener.onHomeStateChanged();
        }
    }

    public void setLayoutListener(LayoutListener listener) {
        layoutListener = listener;
    }

    /** Answers with the list layout that the settings keep (1 is the new one). */
    public void requestLayoutType() {
        if (layoutListener == null) {
            return;
        }
        if (AppPreferences.getInstance().getLayoutType() == 1) {
            layoutListener.onNewLayoutSelected();
        } else {
            layoutListener.onLegacyLayoutSelected();
        }
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    /** Answers whether a customer is signed in. */
    public void checkSession() {
        if (sessionListener == null) {
            return;
        }
        if (AppPreferences.getInstance().isLoggedIn()) {
            sessionListener.onLoginStateChanged();
        } else {
            sessionListener.onLogout();
        }
    }

    public void setPassportListener(PassportListener listener) {
        passportListener = listener;
    }

    /** The profile row is for a signed-in customer. */
    public void fetchProfileStatus() {
        if (passportListener == null) {
            return;
        }
        if (AppPreferences.getInstance().isLoggedIn()) {
            passportListener.showProfileText();
        } else {
            passportListener.hideProfileText();
        }
    }

    /** A customer who rated the app no longer sees the prompt; for the others its state starts again. */
    public void fetchRateAppStatus() {
        if (passportListener == null) {
            return;
        }
        if ("yes".equalsIgnoreCase(AppPreferences.getInstance().getRateAppStatus())) {
            passportListener.hideRateApp();
        } else {
            passportListener.clearThankYouState();
        }
    }
}
