/*
 * Shows a two-button message: Rate now dismisses the dialog and opens the app's store listing, and
 * Rate later only dismisses it.
 */
package com.brabebex.androidapp2.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.widget.MessageDialog;

/** Asks the customer to rate the app; Rate now opens its page in the app store (or on the web without one). */
public class RateAppDialog extends MessageDialog {

    public RateAppDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.dialog_rate_title));
        setMessage(context.getString(R.string.dialog_rate_message));
        findButton(R.string.dialog_rate_now).setOnClickListener(view -> {
            // Dismisses the dialog before leaving for the store, so it is already gone when the
            // customer comes back.
            dismiss();
            openStorePage(context);
        });
        findSecondaryButton(R.string.dialog_rate_later).setOnClickListener(view -> dismiss());
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, the
     * ActivityNotFoundException falls back to the same listing on the Play Store website, keyed by
     * the package name.
     */
    private static void openStorePage(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException noStore) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
