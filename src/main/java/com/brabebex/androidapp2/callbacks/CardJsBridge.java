package com.brabebex.androidapp2.callbacks;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cyvavia.bean.CardIOData;
import com.cyvavia.util.JsonUtils;
import com.cyvavia.util.Logger;

/**
 * The card page's way back into the app (CardIOActivity adds it to its web view as "Android"): the page hands
 * over the card that the customer made, as JSON, or asks to close; the answer goes to the callback on the main
 * thread.
 */
public class CardJsBridge {

    private final Activity activity;
    private final CardResultCallback callback;

    public CardJsBridge(Activity activity, WebView webView, CardResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @JavascriptInterface
    public void sendCardData(String json) {
        try {
            CardIOData card = JsonUtils.fromJson(json, CardIOData.class);
            activity.runOnUiThread(() -> callback.onCardResult(card));
        } catch (RuntimeException e) {
            Logger.logException(e);
        }
    }

    @JavascriptInterface
    public void close() {
        activity.runOnUiThread(callback::close);
    }
}
