/*
 * Shows one web page in an activity with the page's header, modal heading and footer stripped out.
 * bindViews reads the "title" and "link" intent extras and passes a non-empty link to loadPage.
 * loadPage needs the WebView and loading dialog that setupContent creates, so setupContent must
 * run first. The WebViewClient injects the stripping scripts, dismisses the dialog when a page
 * finishes and keeps followed links in the same view.
 */
package com.brabebex.androidapp2.utils;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.util.Logger;

public class WebUtil extends BaseActivity {
    private WebView webView;
    private LoadingDialog loadingDialog;
    private TextView backButton, titleView, subtitleView, menuView;

    private void loadPage(String url) {
        webView.setWebViewClient(new WebViewClient() {
                                     // Strips the page's header and modal heading so only the content shows
                                     @Override
                                     public void onLoadResource(WebView view, String url) {
                                         // Fires for every resource a page requests, so both
                                         // scripts run again and again; each run removes whichever
                                         // header element is then first.
                                         view.loadUrl("javascript:(function() { var head = document.getElementsByTagName('header')[0];head.parentNode.removeChild(head);})()");
                                         view.loadUrl("javascript:(function() { document.getElementsByClassName('ModalContentHeading')[0].style.display='none'; })()");
                                     }

                                     @Override
                                     public void onPageFinished(WebView view, String url) {
                                         // Footer removal and the dialog close run once per
                                         // finished page; any exception from either call is
                                         // logged, not thrown.
                                         try {
                                             view.loadUrl("javascript:(function() { var footer = document.getElementsByTagName('footer')[0];footer.parentNode.removeChild(footer);})()");
                                             loadingDialog.dismiss();
                                         } catch (Exception e) {
                                             Logger.logException(e);
                                         }
                                     }


                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         // Followed links reload in this same WebView; returning
                                         // true tells the WebView the app has handled the URL.
                                         view.loadUrl(url);
                                         return true;
                                     }
                                 }
        );
        // Needed for the javascript: URLs above to run; both settings are applied before the first
        // load below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        hideSearchIcon();
        configureHeader();
        backButton = getBackTextView();
        titleView = getRightLeftTextView();
        subtitleView = getRightMiddleTextView();
        menuView = getRightMostTextView();
        setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));
        titleView.setVisibility(View.GONE);
        subtitleView.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);
        webView = findViewById(R.id.webView);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(true);
        // If no page ever loads, the dialog stays up until the user cancels it, as
        // setCancelable(true) allows.
        loadingDialog.show();
        lockDrawer();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshContent() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void bindViews() {
        String title = getIntent().getStringExtra("title");
        String pageLink = getIntent().getStringExtra("link");
        setTitle2(title);
        // A null or empty link skips loadPage, leaving the WebView blank.
        if (pageLink != null && pageLink.length() > 0) loadPage(pageLink);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must contain R.id.webView for the lookup in setupContent.
        setContentView(R.layout.activity_faq);
    }

}
