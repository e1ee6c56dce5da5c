package com.usebutton.merchant;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Button's merchant library (com.usebutton.merchant:button-merchant), which no registry here serves.
 * It keeps the application id and the attribution token that an incoming link carries (its btn_ref parameter)
 * in memory. The post-install link comes from Button's servers, so the listener is called back without one.
 */
public final class ButtonMerchant {
    private static String applicationId;
    private static String attributionToken;

    private ButtonMerchant() {
    }

    public static synchronized void configure(Context context, String appId) {
        applicationId = appId;
    }

    public static synchronized String getAttributionToken(Context context) {
        return attributionToken;
    }

    public static synchronized void trackIncomingIntent(Context context, Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String token = data == null || data.isOpaque() ? null : data.getQueryParameter("btn_ref");
        if (token != null && !token.isEmpty()) {
            attributionToken = token;
        }
    }

    public static void handlePostInstallIntent(Context context, PostInstallIntentListener listener) {
        listener.onResult(null, null);
    }

    public static synchronized void clearAllData(Context context) {
        attributionToken = null;
    }
}
