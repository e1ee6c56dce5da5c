package view.listeners;

import android.webkit.WebView;

import inapp.main.ui.webview.controls.WebViewLoader;

/** A {@link Runnable} that hands its {@link WebView} to {@link WebViewLoader}. */
public final class WebViewReloadTask implements Runnable {
    public final WebView webView;

    public WebViewReloadTask(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Each run hands the same web view, fixed at construction, to the loader.
        WebViewLoader.loadWebView(this.webView);
    }
}
