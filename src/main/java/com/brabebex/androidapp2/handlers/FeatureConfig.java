package com.brabebex.androidapp2.handlers;

import android.content.Context;

import com.brabebex.androidapp2.callbacks.AddOnsUiCallback;

import java.util.Locale;

/**
 * The older program's feature settings (AppContainer hands them out as its config, feature flags, app settings,
 * config handler, remote config, settings, payment settings, add-ons config and wrap-up manager). Each is set to
 * what this machine serves: the features that the local server answers are on (reviews, questions, passport,
 * subscriptions, add-ons and gift wraps, same-day delivery, Klarna's stand-in), those of services that can't be
 * had are off (social and universal sign-in, SmartGift, the 3D viewer, flexible dates, international delivery).
 * The settings are in the program, so "fetching" them answers at once.
 */
public class FeatureConfig {

    /** Products shown in a row of related or trending products. */
    private static final int PRODUCTS_TO_SHOW = 8;

    private AddOnsUiCallback addOnsCallback;
    private AddOnsUiCallback wrapUpCallback;
    private AddOnsEventHandler.AddOnsActionListener configListener;

    public boolean isReviewsEnabled() {
        return true;
    }

    public boolean isQuestionsEnabled() {
        return true;
    }

    public boolean isAskQuestionEnabled() {
        return isQuestionsEnabled();
    }

    public boolean isPassportEnabled() {
        return true;
    }

    public boolean isSubscriptionEnabled() {
        return true;
    }

    public boolean isAddOnsEnabled() {
        return true;
    }

    public boolean isStandardWrapUpsEnabled() {
        return true;
    }

    public boolean isExclusiveWrapUpsEnabled() {
        return true;
    }

    /** Whether add-ons stay offered beside the gift wraps. */
    public boolean keepAddOnsWithWrapUps() {
        return true;
    }

    public boolean isSameDayDeliveryEnabled() {
        return true;
    }

    public boolean isKlarnaEnabled() {
        return true;
    }

    /** Products of the custom and partner types go to the cart and checkout as the others do. */
    public boolean isCustomTypeCartEnabled() {
        return true;
    }

    public boolean isPartnerTypeCartEnabled() {
        return true;
    }

    public boolean isPartnerTypeCheckoutEnabled() {
        return true;
    }

    public boolean isPersonalizedAddOnsEnabled() {
        return false;
    }

    public boolean isUpsellEnabled() {
        return false;
    }

    public boolean isCrossSellEnabled() {
        return false;
    }

    public boolean isFlexOptionEnabled() {
        return false;
    }

    public boolean isInternationalDeliveryEnabled() {
        return false;
    }

    public boolean isSmartGiftEnabled() {
        return false;
    }

    public boolean isAxisEnabled() {
        return false;
    }

    public boolean isSocialLoginEnabled() {
        return false;
    }

    public boolean isGoogleLoginEnabled() {
        return false;
    }

    public boolean isFacebookLoginEnabled() {
        return false;
    }

    public boolean isUniversalLoginEnabled() {
        return false;
    }

    public boolean isOfferHidden() {
        return false;
    }

    /** Whether payment is limited to the saved cards (no PayPal, no new card from the list). */
    public boolean isRestricted() {
        return false;
    }

    public int getNumberOfProductsToShow() {
        return PRODUCTS_TO_SHOW;
    }

    /** The country of the device's language settings, as a three-letter code ("USA"). */
    public String getCountry(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getISO3Country().toUpperCase(Locale.US);
    }

    /** Settings read after a sign-in: these are the program's own, so nothing changes. */
    public void onUserLoggedIn() {
    }

    public void setAddOnsCallback(AddOnsUiCallback callback) {
        addOnsCallback = callback;
    }

    /** The add-ons settings are at hand: the screen's add-ons are ready. */
    public void fetchAddOnsConfig() {
        if (addOnsCallback != null) {
            addOnsCallback.markAddOnsReady();
        }
    }

    public void setCallback(AddOnsUiCallback callback) {
        wrapUpCallback = callback;
    }

    /** Gift wraps are offered when either kind is on. */
    public void fetchWrapUpStatus() {
        if (wrapUpCallback == null) {
            return;
        }
        if (isStandardWrapUpsEnabled() || isExclusiveWrapUpsEnabled()) {
            wrapUpCallback.markAddOnsReady();
        } else {
            wrapUpCallback.markAddOnsNotReady();
        }
    }

    public void setListener(AddOnsEventHandler.AddOnsActionListener listener) {
        configListener = listener;
    }

    /** A load of the settings: it starts and, the settings being at hand, ends. */
    public void fetchConfig() {
        if (configListener != null) {
            configListener.onSwipeRefreshStart();
            configListener.onSwipeRefreshEnd();
        }
    }
}
