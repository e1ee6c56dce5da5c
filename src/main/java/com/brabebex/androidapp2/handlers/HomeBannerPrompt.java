package com.brabebex.androidapp2.handlers;

import com.cyvavia.session.AppPreferences;

/**
 * The deal banner of the first launch (AppContainer's Braze prompt): once started it shows the signed-in
 * customer's banner or the guest's, and is marked shown.
 */
public class HomeBannerPrompt {

    private AddOnsEventHandler.BannerListener listener;

    public void setListener(AddOnsEventHandler.BannerListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener == null) {
            return;
        }
        if (AppPreferences.getInstance().isLoggedIn()) {
            listener.showLoggedInBanner();
        } else {
            listener.showGuestBanner();
        }
        AppPreferences.getInstance().setPromptShown(true);
    }
}
