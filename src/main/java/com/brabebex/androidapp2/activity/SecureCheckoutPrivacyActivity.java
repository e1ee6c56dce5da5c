/*
 * Shows a web page from the Intent's Url extra inside a WebView, with a title bar and a close
 * button. onCreate reads Url, Title and From, shows a non-cancelable loading dialog, then calls
 * loadWebPage. Its WebViewClient dismisses the dialog when a page finishes, strips the page's
 * header, a modal heading and the footer with injected JavaScript, and hides the keyboard. It also
 * closes the screen when certain resource URLs load, using From to single out the forgot-password
 * flow.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.Logger;

public class SecureCheckoutPrivacyActivity extends Activity {
	private WebView webView;
	private String url;
	private String title;
	private String from;
	private LoadingDialog loadingDialog;
	private TextView titleText;
	private ImageView closeImage;
	private RelativeLayout closeLayout;
	private boolean wasLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_layout);
		titleText = (TextView) findViewById(R.id.webViewText);
		closeImage = (ImageView) findViewById(R.id.closeWebview);
		closeLayout = (RelativeLayout) findViewById(R.id.closeWebviewLayout);
		webView = (WebView) findViewById(R.id.webView);
		loadingDialog = new LoadingDialog(SecureCheckoutPrivacyActivity.this);
		loadingDialog.setCancelable(false);
		// The dialog is shown before loading and cannot be dismissed by the user. Only
		// onPageFinished or a matching resource in onLoadResource dismisses it.
		loadingDialog.show();
		closeImage.setColorFilter(Color.argb(255, 255, 255, 255));
		// Extras are copied only when Url or Title is non-empty. Otherwise url, title and from
		// stay null.
		if (!getIntent().getStringExtra("Url").isEmpty() || !getIntent()
				.getStringExtra("Title").isEmpty()) {
			url = getIntent().getStringExtra("Url");
			title = getIntent().getStringExtra("Title");
			from = getIntent().getStringExtra("From");
		}
		titleText.setText(title);
		closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		loadWebPage(url);
	}

	/**
	 * Loads webpage.
	 * 
	 * @param url
	 *            the url
	 */
	private void loadWebPage(String url) {
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onLoadResource(WebView view, String url) {
				// onLoadResource runs for every subresource, not only page navigations, so these
				// checks compare against each loaded URL.
				if (url.equalsIgnoreCase("https://pwa.shop.example/webapp/wcs/stores/servlet/ResetPassword")) {
					KeyboardUtils.hideKeyboard(SecureCheckoutPrivacyActivity.this);
				}
				// Because && binds tighter than ||, the first URL finishes the screen whatever
				// From holds. The second does so only when From equals the forgot-password string.
				if (url.equalsIgnoreCase("https://pwa.shop.example/")
						|| url.equalsIgnoreCase("https://m.shop.example/") && from.equalsIgnoreCase(getResources().getString(R.string.forgot_password))) {
					loadingDialog.dismiss();
					finish();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Runs for every finished page, including pages reached through
				// shouldOverrideUrlLoading.
				loadingDialog.dismiss();
				try {
					// Each script removes or hides the first matching element. A page lacking it
					// fails inside the page's JavaScript, not in Java, so the catch covers only
					// Java-side errors.
					view.loadUrl("javascript:(function() { var head = document.getElementsByTagName('header')[0];head.parentNode.removeChild(head);})()");
					view.loadUrl("javascript:(function() { document.getElementsByClassName('ModalContentHeading')[0].style.display='none'; })()");
					view.loadUrl("javascript:(function() { var footer = document.getElementsByTagName('footer')[0];footer.parentNode.removeChild(footer);})()");
					KeyboardUtils.hideKeyboard(SecureCheckoutPrivacyActivity.this);
				} catch (Exception e) {
					Logger.log(e);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loads every navigated link in this same WebView and returns true, so no other
				// app is asked to handle it.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				KeyboardUtils.hideKeyboard(SecureCheckoutPrivacyActivity.this);
			}
		});
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl(url);
		// Lowers text zoom by 10 percentage points from the current value, for example from 100 to
		// 90.
		webView.getSettings().setTextZoom(
				webView.getSettings().getTextZoom() - 10);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
