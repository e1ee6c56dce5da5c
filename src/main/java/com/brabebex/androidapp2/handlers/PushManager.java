package com.brabebex.androidapp2.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The screens that a push message or a link names (AppContainer's push manager and push handler): a shop link that
 * ends in a product's number opens that product, any other link its page.
 */
public class PushManager {

    private final AnalyticsTracker tracker;

    public PushManager(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /** Counts the push message opened, under its campaign id ("cid"). */
    public void handlePush(Bundle push) {
        Bundle params = new Bundle();
        params.putString("cid", push.getString("cid"));
        tracker.logEvent(params, "push_opened");
    }

    /** Opens the screen that the link names, closing the wait dialog that the caller shows. */
    public void register(Activity activity, Dialog progress, String link) {
        String last = Uri.parse(link).getLastPathSegment();
        Intent intent;
        if (last != null && last.matches("\\d+")) {
            intent = new Intent().setClassName(activity, activity.getPackageName() + ".ProductDetailActivity");
            intent.putExtra("productBase", last);
        } else {
            intent = new Intent().setClassName(activity, activity.getPackageName() + ".utils.WebUtil");
            intent.putExtra("title", "");
            intent.putExtra("link", link);
        }
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        activity.startActivity(intent);
    }
}
