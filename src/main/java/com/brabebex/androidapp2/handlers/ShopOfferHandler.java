package com.brabebex.androidapp2.handlers;

import android.app.Activity;
import android.content.Intent;

import com.brabebex.androidapp2.utils.AppConstants;

/**
 * The gift finder's radio and TV offers: opens the offers screen (RadioTvActivity, named by its class name), which
 * shows the gift finder's header when the gift finder is its source screen; released with the gift finder.
 */
public class ShopOfferHandler {

    private Activity activity;

    public ShopOfferHandler(Activity activity) {
        this.activity = activity;
    }

    public void showOffers() {
        if (activity == null) {
            return;
        }
        Intent offers = new Intent().setClassName(activity, "com.brabebex.androidapp2.activity.RadioTvActivity");
        offers.putExtra(AppConstants.EXTRA_SOURCE_SCREEN, "GiftFinderActivity");
        offers.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(offers);
    }

    public void release() {
        activity = null;
    }
}
