package com.brabebex.androidapp2.handlers;

/** What the home page's sections tell the screens that show them. */
public class HomeCallbacks {

    /** The search bar and the hero banner come into or leave view. */
    public interface HomeSectionListener {
        void onSearchBarShown();

        void onSearchBarHidden();

        void onHeroBannerShown();

        void onHeroBannerHidden();
    }

    /** The home page's life: a push message's payload arrives for it. */
    public interface HomeLifecycleListener {
        void onPushPayload(String payload);
    }
}
