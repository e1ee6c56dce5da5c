/*
 * Hosts a web card shop in an AdvancedWebView and returns the card the page reports as this
 * activity's result. onCreate loads either a personalize page for the sku passed in the intent or
 * a fixed selection page, keeps navigation to the card site's https hosts inside the view and
 * hands other links to external apps. The page reports back through a JavaScript bridge exposed as
 * Android: a card result is put on the launching intent and returned with RESULT_OK, while close
 * finishes without setting a result.
 */
package com.brabebex.androidapp2.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.CardJsBridge;
import com.brabebex.androidapp2.callbacks.CardResultCallback;
import com.cyvavia.bean.CardIOData;
import com.cyvavia.util.StringUtils2;

import im.delight.android.webview.AdvancedWebView;

import java.util.Locale;

/**
 * Shows the CardIsle card page in a WebView and returns the chosen {@link CardIOData} as the activity result.
 */
public class CardIOActivity extends AppCompatActivity implements AdvancedWebView.Listener {

  /**
   * Extra key for the returned {@link CardIOData}.
   */
  public static String CARD_DATA_KEY;
  /**
   * Extra key for the card sku.
   */
  public static String SKU_EXTRA_KEY;
  /**
   * WebView showing the card page.
   */
  private AdvancedWebView webView;
  /**
   * Card sku if personalize.
   */
  private String sku = "";

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    webView.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // The default back handling runs only when the WebView's onBackPressed returns true; a false
    // return leaves the activity open.
    if (!webView.onBackPressed())
      return;
    super.onBackPressed();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_card_io);
    sku = getIntent().getStringExtra(SKU_EXTRA_KEY);
    webView = findViewById(R.id.card_isle_webview);
    webView.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Card-site URLs load in this view; anything else is offered to another app, and if none
        // can open it the link is dropped. Returning true in both cases keeps the WebView from
        // loading the URL by itself.
        if (isCardPage(url)) {
          view.loadUrl(url);
        } else {
          try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
          } catch (ActivityNotFoundException e) {
            // no application can open this link
          }
        }
        return true;
      }
    });
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webView.setListener(this, this);
    // Mixed content is blocked, so an https card page cannot load http resources.
    webView.setMixedContentAllowed(false);
    CardJsBridge bridge = new CardJsBridge(this, webView, new CardResultCallback() {
      @Override public void onCardResult(CardIOData data) {
        Intent intent = getIntent();
        intent.putExtra(CARD_DATA_KEY, data);
        setResult(RESULT_OK, intent);
        finish();
      }

      // Finishing without setResult returns RESULT_CANCELED to the caller.
      @Override public void close() {
        finish();
      }
    });
    webView.addJavascriptInterface(bridge, "Android");
    // Back key-down events are consumed here: the view steps back through its history until none
    // is left, then hides itself and finishes the activity. Key-up events and other keys return
    // false and pass on.
    webView.setOnKeyListener((v, keyCode, event) -> {
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          if (webView.canGoBack()) {
            webView.goBack();
          } else {
            webView.setVisibility(View.GONE);
            finish();
          }
          return true;
        }
      }
      return false;
    });
    // A null or empty sku selects the fixed selection page; otherwise the sku is appended to the
    // personalize URL as its query value.
    if (!StringUtils2.isNullOrEmpty(sku)) {
      webView.loadUrl("https://www.cardisle.com/shop/#/personalize?sku=" + sku);
    } else {
      webView.loadUrl("https://urldefense.com/v3/__https://www.cardisle.com/shop/*/selection__;Iw!!HPR1fWVfVgYu-HbDXw!J8UDg0giEO8YaRlON53MB_MW6aao8NuDxw1wR2Kukto5uUMl7oLC5_lxvqecXzFfIgZHlmD4$");
    }
  }

  /**
   * Whether the url belongs to the CardIsle card pages shown in this WebView.
   */
  private boolean isCardPage(String url) {
    if (url == null) {
      return false;
    }
    Uri uri = Uri.parse(url);
    String host = uri.getHost();
    if (host == null || !"https".equalsIgnoreCase(uri.getScheme())) {
      return false;
    }
    host = host.toLowerCase(Locale.ROOT);
    return host.equals("cardisle.com") || host.endsWith(".cardisle.com");
  }

  @Override public void onPageFinished(String url) {

  }

  @Override public void onExternalPageRequest(String url) {

  }

  @Override
  public void onPageStarted(String url, Bitmap favicon) {

  }

  @Override
  public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

  }

  @Override
  public void onPageError(int errorCode, String description, String failingUrl) {

  }
}
