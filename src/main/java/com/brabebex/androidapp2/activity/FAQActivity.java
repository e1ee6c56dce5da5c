/*
 * Shows the FAQ page in a WebView under the shared BaseActivity toolbar. setupContent sets up the
 * header: it sets the title and back icon and hides the three right-hand text views. It then opens
 * a cancellable loading dialog and starts loading AppConstants.FAQ_URL. The WebViewClient closes
 * that dialog when the page finishes and sends every tapped link out of the app. refreshContent
 * wires the back button, so it relies on setupContent having assigned backButton first.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.util.Logger;

public class FAQActivity extends BaseActivity {
    private WebView webView;
    private LoadingDialog loadingDialog;
    private TextView backButton, titleTextView;
    private TextView hiddenTextView1;
    private TextView hiddenTextView2;
    private TextView hiddenTextView3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

    }

    @Override
    protected void refreshContent() {

        // Back only finishes this activity and returns nothing to the caller.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setupContent() {

        setupHeaderViews();
        setupToolbar();

        backButton = getBackTextView();
        hiddenTextView1 = getRightLeftTextView();
        hiddenTextView2 = getRightMiddleTextView();
        hiddenTextView3 = getRightMostTextView();


        titleTextView = getTitleTextView();

        titleTextView.setText(getResources().getString(R.string.faqs));
        setBackBackground(ContextCompat.getDrawable(this, R.drawable.ic_back_black));
        hiddenTextView1.setVisibility(View.GONE);
        hiddenTextView2.setVisibility(View.GONE);
        hiddenTextView3.setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.webView);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);

        // The dialog is shown before loadWebPage so it covers the whole load. onPageFinished is
        // the only place that dismisses it, and because it is cancellable the user can close it if
        // the page never finishes.
        loadingDialog.show();

        loadWebPage(AppConstants.FAQ_URL);

        lockDrawer();
        hideSearchIcon();
    }


    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData() {

    }

    private void loadWebPage(String url) {

        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                try {
                    // An exception thrown while dismissing is logged instead of escaping the
                    // WebView callback.
                    loadingDialog.dismiss();

                } catch (Exception ex) {
                    Logger.logException(ex);
                }

            }

            // Links open in Chrome when it is installed, otherwise in the default handler
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String nfUrl = "googlechrome://navigate?url=" + url;

                Uri myUri = Uri.parse(nfUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
                if (intent.resolveActivity(getPackageManager()) == null) {
                    intent.setData(Uri.parse(url));
                }

                // This is checked again after the fallback. If neither the Chrome form nor the
                // plain URL has a handler, the tap does nothing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                // Returning true for every URL means the WebView itself never navigates away from
                // the FAQ page.
                return true;
            }
        });

        // Both settings are applied before loadUrl, so they already hold for the first page load.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);
    }
}
