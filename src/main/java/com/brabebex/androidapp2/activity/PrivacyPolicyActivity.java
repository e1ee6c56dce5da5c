/*
 * Shows the store's privacy policy page inside a WebView under a header reduced to a back control,
 * with a loading dialog up from the start of the load until the page finishes. The WebViewClient
 * injects JavaScript to strip the site header, modal heading and footer, and keeps every followed
 * link inside the same WebView.
 */
package com.brabebex.androidapp2.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.util.Logger;

public class PrivacyPolicyActivity extends BaseActivity
{
	private TextView closeButton;
	private TextView headerSubtitleView;
	private TextView headerTitleView;
	private TextView headerActionView;
	private WebView webView;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle b)
	{
		super.onCreate(b);
		setContentView(R.layout.activity_faq);
	}

	@Override
	protected void setupContent()
	{
		setupHeaderViews();
		setupLeftMenuAndHeader();

		closeButton = getBackTextView();
		headerTitleView = getRightLeftTextView();
		headerSubtitleView = getRightMiddleTextView();
		headerActionView = getRightMostTextView();

		setTitle2(getResources().getString(R.string.privacy_policy));

		setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));

		headerTitleView.setVisibility(View.GONE);
		headerSubtitleView.setVisibility(View.GONE);
		headerActionView.setVisibility(View.GONE);

		webView = (WebView) findViewById(R.id.webView);
		// Cancelable so the user can close it while the page is slow; onPageFinished dismisses it
		// otherwise.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCancelable(true);
		loadingDialog.show();

		loadPolicyPage("https://www.store.example/About-Us-Privacy-Policy");
		lockDrawer();
	}

	@Override
	protected void refreshContent()
	{
		closeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}

	@Override
	protected void loadData()
	{

	}

	@Override
	protected void bindViews()
	{
	}

	private void loadPolicyPage(String pageUrl)
	{
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onLoadResource(WebView view, String url)
			{
				// Hide the site header and the modal heading inside the app view.
				view.loadUrl("javascript:(function() { " +
						"var head = document.getElementsByTagName('header')[0];" +
						"head.parentNode.removeChild(head);" +
						"})()");
				view.loadUrl("javascript:(function() { " +
						"document.getElementsByClassName('ModalContentHeading')[0].style.display='none'; " +
						"})()");
			}

			@Override
			public void onPageFinished(WebView view, String url)
			{
				try
				{
					// This call inject JavaScript into the page which just finished loading.
					view.loadUrl("javascript:(function() { " +
							"var footer = document.getElementsByTagName('footer')[0];" +
							"footer.parentNode.removeChild(footer);" +
							"})()");

					loadingDialog.dismiss();
				}
				catch (Exception ex)
				{
					Logger.logException(ex);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Each followed link loads in this WebView instead of leaving the app.
				view.loadUrl(url);
				return true; // then it is not handled by default action
			}
		});
		// JavaScript must be enabled for the injected javascript: URLs to run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.loadUrl(pageUrl);
	}
}
