package com.brabebex.androidapp2.handlers;

import android.content.Intent;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.activity.RadioTvActivity;
import com.brabebex.androidapp2.utils.AppConstants;

/** The gift finder's radio and TV offers button: the offer code screen, as the menu's radio offers open it. */
public class ShopOfferHandler {

    private BaseActivity activity;

    public ShopOfferHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void showOffers() {
        if (activity != null) {
            Intent intent = new Intent(activity, RadioTvActivity.class);
            intent.putExtra(AppConstants.EXTRA_SOURCE_SCREEN, "GiftFinderActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
    }

    public void release() {
        activity = null;
    }
}
