/*
 * Customer-service screen that combines a web page with a form whose answers are sent as an email
 * through an app chooser. setupContent binds the views first: bindViews3 assigns every field and
 * fills the fixed option lists. It then sets up the header, the three spinners, the submit button,
 * and the web view's settings and clients; installing the web view client also starts the first
 * page load, which happens only when online. The issue spinner's position, kept in
 * selectedIssueIndex, decides which follow-up fields are visible, which list the response spinner
 * shows, and which lines the email body gets. Page progress shows and dismisses a progress dialog,
 * and load, HTTP and certificate errors become dialogs whose confirm button sends the user back.
 */
package com.brabebex.androidapp2.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.LocationSpinnerAdapter;
import com.brabebex.androidapp2.callbacks.AddressConfirmCallback;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class IssueWithMyOrder extends BaseActivity {

    private WebView webView;
    private LoadingDialog loadingDialog;

    private TextInputEditText nameInput, emailInput, orderInput, recipientInput,
            issueInput, responseInput, redeliveryInput;

    /**
     * Stays -1 until the issue spinner reports a selection. Values 0 to 3 match the four issue
     * options in the order bindViews3 adds them.
     */
    private int selectedIssueIndex = -1;

    private Spinner issueSpinner, redeliverySpinner, responseSpinner;

    private ArrayList<String> issueOptions = new ArrayList<>();
    private ArrayList<String> responseOptionsForWhere = new ArrayList<>();
    private ArrayList<String> issueReasonOptions = new ArrayList<>();
    private ArrayList<String> redeliveryOptions = new ArrayList<>();
    /**
     * Refers to one of the two response lists, not a copy. The response spinner's listener indexes
     * into it, so it has to be the same list that was handed to that spinner's adapter.
     */
    private ArrayList<String> currentResponseOptions = new ArrayList<>();

    /**
     * These wrap the response and redelivery text fields; updateResponseOptions shows or hides
     * them depending on the chosen issue.
     */
    private TextInputLayout redeliveryLayout, responseLayout;

    private Button submitButton;

    private TextInputEditText commentsInput;

    @Override
    protected void setupContent() {
        // Must run before everything below, because the spinner, button and web view setup all use
        // the fields it assigns.
        bindViews3();
        setupHeaderViews();
        hideCartHeader();
        initToolbar();

        // Redirect to previous screen on back
        getBackLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        TextView searchIcon = getRightLeftTextView();
        TextView cartIcon = getRightMiddleTextView();
        TextView actionView = getRightMostTextView();

        setTitle2(getResources().getString(R.string.cusotmer_service));
        setBackBackground(ContextCompat.getDrawable(hostActivity, R.drawable.ic_back_black));

        searchIcon.setVisibility(View.GONE);
        cartIcon.setVisibility(View.GONE);
        actionView.setVisibility(View.GONE);

        hideSearchIcon();

        // With IME next, the keyboard action moves focus through the four required text fields in
        // turn.
        nameInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        emailInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        orderInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        recipientInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        setupSpinners();

        submitButton.setOnClickListener(this::onSubmitClicked);

        // Settings are applied before setupWebViewClient, because that method ends by loading the
        // page and the cache mode and JavaScript need to be in place for that first load.
        configureWebSettings();
        setupWebViewClient();
        setupChromeClient();
    }

    /**
     * Maps a WebViewClient error code to a title and message string resource. Any code not listed
     * gets the generic alert title, with the description as the message or, when the description
     * is null, a fallback text.
     */
    public void showWebError(int errorCode, String description) {
        String title;
        String message;

        switch (errorCode) {
            case WebViewClient.ERROR_AUTHENTICATION: // -4
                title = getString(R.string.auth_error);
                message = getString(R.string.authentication_failed_on_server);
                break;
            case WebViewClient.ERROR_BAD_URL: // -12
                title = getString(R.string.malformed_url);
                message = getString(R.string.check_entered_url);
                break;
            case WebViewClient.ERROR_CONNECT: // -6
                title = getString(R.string.connection);
                message = getString(R.string.failed_to_connect_to_server);
                break;
            case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE: // -11
                title = getString(R.string.ssl_handshake_failed);
                message = getString(R.string.failed_to_perform_ssl_handshake);
                break;
            case WebViewClient.ERROR_PROXY_AUTHENTICATION: // -5
                title = getString(R.string.proxy_auth_error);
                message = getString(R.string.user_authentication_failed_on_proxy);
                break;
            case WebViewClient.ERROR_TIMEOUT: // -8
                title = getString(R.string.connection_timeout);
                message = getString(R.string.server_taking_too_much_time_to_communicate);
                break;
            case WebViewClient.ERROR_TOO_MANY_REQUESTS: // -15
                title = getString(R.string.too_many_requests);
                message = getString(R.string.too_many_requests_during_load);
                break;
            case WebViewClient.ERROR_UNKNOWN: // -1
                title = getString(R.string.unknown_error);
                message = getString(R.string.generic_error);
                break;
            case WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME: // -3
                title = getString(R.string.auth_scheme_error);
                message = getString(R.string.unsupported_authentication_scheme);
                break;
            case WebViewClient.ERROR_UNSUPPORTED_SCHEME: // -10
                title = getString(R.string.url_scheme_error);
                message = getString(R.string.unsupported_scheme);
                break;
            case WebViewClient.ERROR_FILE_NOT_FOUND: // -14
                title = getString(R.string.file);
                message = getString(R.string.file_not_found);
                break;
            case WebViewClient.ERROR_FILE: // -13
                title = getString(R.string.file);
                message = getString(R.string.generic_file_error);
                break;
            case WebViewClient.ERROR_IO: // -7
                title = getString(R.string.io_error);
                message = getString(R.string.server_failed_to_communicate);
                break;
            case WebViewClient.ERROR_HOST_LOOKUP: // -2
                title = getString(R.string.host_lookup_error);
                message = getString(R.string.server_or_proxy_hostname_lookup_failed);
                break;
            case WebViewClient.ERROR_REDIRECT_LOOP: // -9
                title = getString(R.string.redirect_loop_error);
                message = getString(R.string.too_many_redirects);

                break;
            default:
                title = getString(R.string.alert);
                message = description != null ? description : getString(R.string.web_page_load_error);
                break;
        }
        // A dialog appears only when the network is up, a description is present, and it differs
        // (ignoring case) from the disconnect text. Otherwise ensureOnline handles it. For
        // example, ERROR_TIMEOUT while the device is offline shows no timeout dialog.
        if (NetworkUtils.isNetworkAvailable(this) && description != null
                && !description.equalsIgnoreCase(getString(R.string.web_view_internet_disconnect_error))) {
            showErrorDialog(title, message);
        } else {
            ensureOnline();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and leaves the screen only when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_with_my_order);

    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed before the activity is torn down so it is not left
        // showing against a destroyed window.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so this press only moves back in the web
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // Checked on every resume, so a screen launched from a deep link keeps its bottom bar
            // hidden each time it returns to the foreground.
            if (bundle != null && bundle.containsKey("isDeeplink")) {
                hideBottomBar();
            }
        }
    }

    @Override
    protected void refreshContent() {}

    @Override
    protected void loadData() {}

    /**
     * This screen binds its views in bindViews3, called from setupContent, so this hook has
     * nothing to do.
     */
    @Override
    protected void bindViews() {}

    /**
     * The text fields display the chosen value, and tapping one opens the dropdown of its matching
     * spinner.
     */
    private void onIssueFieldClicked(View view) {
        issueSpinner.performClick();
    }

    private void onRedeliveryFieldClicked(View view) {
        redeliverySpinner.performClick();
    }

    private void onResponseFieldClicked(View view) {
        responseSpinner.performClick();
    }

    /**
     * Index 0 shows the response field with the where-is-my-order replies and hides redelivery.
     * Index 1 shows both fields, with the quality reasons in the response list. Index 2 shows only
     * redelivery, and index 3 hides both. For 2 and 3 the response list keeps whatever it held
     * before, while its field is hidden; at -1 nothing changes visibility.
     */
    private void updateResponseOptions() {
        if (selectedIssueIndex == 0) {
            currentResponseOptions = responseOptionsForWhere;
            responseLayout.setVisibility(View.VISIBLE);
            responseLayout.setHint(getString(R.string.please_choose_response));
            redeliveryLayout.setVisibility(View.GONE);
        } else if (selectedIssueIndex == 1) {
            currentResponseOptions = issueReasonOptions;
            responseLayout.setVisibility(View.VISIBLE);
            responseLayout.setHint(getString(R.string.please_select_one));
            redeliveryLayout.setVisibility(View.VISIBLE);
        } else if (selectedIssueIndex == 2){
            responseLayout.setVisibility(View.GONE);
            redeliveryLayout.setVisibility(View.VISIBLE);
        } else if (selectedIssueIndex == 3) {
            responseLayout.setVisibility(View.GONE);
            redeliveryLayout.setVisibility(View.GONE);
        }

        // A fresh adapter is built every time, so the response spinner always shows whichever list
        // currentResponseOptions now refers to.
        responseSpinner.setAdapter(new LocationSpinnerAdapter(
                hostActivity, R.layout.adapter_home_location_spinner_item, currentResponseOptions));

        // Always update redelivery
        redeliverySpinner.setAdapter(new LocationSpinnerAdapter(
                hostActivity, R.layout.adapter_home_location_spinner_item, redeliveryOptions));
    }

    private void setupIssueSpinner() {
        issueInput.setOnClickListener(this::onIssueFieldClicked);
        issueSpinner.setAdapter(new LocationSpinnerAdapter(
                hostActivity, R.layout.adapter_home_location_spinner_item, issueOptions));

        issueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The index is stored before updateResponseOptions runs, because that method
                // branches on it.
                selectedIssueIndex = position;
                // issueOptions backs this spinner's adapter, so position indexes the same text
                // that the dropdown showed.
                issueInput.setText(issueOptions.get(position));
                updateResponseOptions();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupResponseSpinner() {
        responseInput.setOnClickListener(this::onResponseFieldClicked);
        responseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Valid because currentResponseOptions is the list that was passed to this
                // spinner's current adapter.
                responseInput.setText(currentResponseOptions.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupRedeliverySpinner() {
        redeliveryInput.setOnClickListener(this::onRedeliveryFieldClicked);
        redeliverySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                redeliveryInput.setText(redeliveryOptions.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void setupSpinners() {
        setupIssueSpinner();
        setupResponseSpinner();
        setupRedeliverySpinner();
    }

    /**
     * LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even if it is stale, and
     * goes to the network only otherwise. JavaScript is enabled for the loaded page.
     */
    private void configureWebSettings() {
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFontSize(12);
        webSettings.setJavaScriptEnabled(true);
    }

    private void setupChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    // Since && binds tighter than ||, this reads as progressDialog == null ||
                    // (loadingDialog != null && !loadingDialog.isShowing()), and in either case a
                    // progress dialog is shown while loading is below 100.
                    if (progressDialog == null || loadingDialog != null && !loadingDialog.isShowing())
                        showProgressSafely();
                }

                // At 100 the dialog is dismissed only when loadingDialog exists and is showing;
                // onPageFinished dismisses it as well.
                if (newProgress == 100 && loadingDialog != null && loadingDialog.isShowing()) {
                    dismissProgressDialog();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    private void setupWebViewClient() {

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgressDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadUrlIfConnected(view, url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                loadUrlIfConnected(view, request.getUrl().toString());
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The dialog is shown and progress cleared before the default handling, which
                // cancels the load on a certificate error.
                showSslError(error);
                dismissProgressDialog();
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showWebError(errorCode, description);
                dismissProgressDialog();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Called for HTTP error responses on any resource, not only the main page. Only
                // the main page is handled, and a dialog appears only when a reason phrase is present.
                if (request.isForMainFrame()) {
                    if (!StringUtils2.isNullOrEmpty(errorResponse.getReasonPhrase())) {
                        showErrorDialog(getString(R.string.error), errorResponse.getReasonPhrase());
                    }
                    dismissProgressDialog();
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures reach the dialog. Failures of sub-resources such as
                // images go to the default handling without any message.
                if (request.isForMainFrame()) {
                    onReceivedError(view,
                            error.getErrorCode(),
                            error.getDescription().toString(),
                            request.getUrl().toString());
                    dismissProgressDialog();
                } else {
                    super.onReceivedError(view, request, error);
                }
            }
        });

        // Loaded after the client is installed so that the first page load already runs through
        // the callbacks above.
        loadUrlIfConnected(webView, "https://www.shop.example/customer-service");
    }


    private void loadUrlIfConnected(WebView webView, String url) {
        // The URL is loaded only when ensureOnline returns true; when offline nothing is loaded
        // here.
        if (ensureOnline()) {
            webView.loadUrl(url);
        }
    }

    private void onSubmitClicked(View view) {
        // The email is built and sent only when every required field passes validation.
        if (validateForm()) {
            sendEmail();
        }
    }

    private void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL takes an array of addresses. The message/rfc822 type limits the chooser to
        // apps that handle email-style messages.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"orderissue@shop.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Customer Service Issue");
        intent.putExtra(Intent.EXTRA_TEXT, buildEmailBody());
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, "Choose Mail App"));
    }

    /**
     * The fixed lines come first, then follow-up lines depending on selectedIssueIndex. Index 0
     * adds the response line, 1 adds response and redelivery, 2 adds only redelivery, and 3 or -1
     * adds neither. The comments line is added only when comments are non-empty.
     */
    private String buildEmailBody() {
        StringBuilder msg = new StringBuilder();
        msg.append("Name: ").append(nameInput.getText().toString());
        msg.append("\nEmail Id: ").append(emailInput.getText().toString());
        msg.append("\nOrder Number: ").append(orderInput.getText().toString());
        msg.append("\nRecipientName: ").append(recipientInput.getText().toString());
        msg.append("\nWhat is the issue? : ").append(issueInput.getText().toString());

        if (selectedIssueIndex == 0) {
            msg.append("\nPlease Choose a response: ").append(responseInput.getText().toString());
        } else if (selectedIssueIndex == 1) {
            msg.append("\nPlease select one: ").append(responseInput.getText().toString());
            msg.append("\nWould you like a redelivery? : ").append(redeliveryInput.getText().toString());
        } else if (selectedIssueIndex == 2) {
            msg.append("\nWould you like a redelivery? : ").append(redeliveryInput.getText().toString());
        }

        if (!commentsInput.getText().toString().isEmpty()) {
            msg.append("\nComments: ").append(commentsInput.getText().toString());
        }

        return msg.toString();
    }

    private void showSslError(SslError error) {
        String message = getString(R.string.ssl_certificate_error);

        // Only four primary error codes get a specific message; any other code keeps the general
        // certificate message. The dialog title is the same in every case.
        switch (error.getPrimaryError()) {
            case SslError.SSL_EXPIRED:
                message = getString(R.string.certificate_expired);
                break;
            case SslError.SSL_IDMISMATCH:
                message = getString(R.string.certificate_hostname_mismatch);
                break;
            case SslError.SSL_NOTYETVALID:
                message = getString(R.string.certificate_not_valid);
                break;
            case SslError.SSL_UNTRUSTED:
                message = getString(R.string.certificate_authority_not_trusted);
                break;
        }

        showErrorDialog(getString(R.string.ssl_certificate_error), message);
    }

    private void showErrorDialog(String title, String message) {
        // Confirming sets RESULT_CANCELED and then goes back through onBackPressed, which steps
        // back in the web history first if it can. Cancelling only closes the dialog.
        showAlertWithCallback(title, message, new AddressConfirmCallback() {
            @Override
            public void onConfirm() {
                setResult(Activity.RESULT_CANCELED);
                onBackPressed();
            }

            @Override
            public void onCancel() {}
        });
    }

    /**
     * Checks run in order and stop at the first failure, so only one field shows an error at a
     * time. For example, an empty name alongside a malformed email flags only the name. The issue,
     * response, redelivery and comments fields are not checked.
     */
    private boolean validateForm() {
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError(getString(R.string.alert_first_last_name));
            return false;
        }

        if (emailInput.getText().toString().isEmpty()) {
            emailInput.setError(getString(R.string.alert_register_email));
            return false;
        }

        if (!StringUtils2.isValidEmail(emailInput.getText().toString())) {
            emailInput.setError(getString(R.string.alert_invalid_email));
            return false;
        }

        if (orderInput.getText().toString().isEmpty()) {
            orderInput.setError(getString(R.string.alert_enter_order_number));
            return false;
        }

        if (recipientInput.getText().toString().isEmpty()) {
            recipientInput.setError(getString(R.string.alert_recip_name));
            return false;
        }

        return true;
    }

    /**
     * Each call appends to the option lists, so the lists would grow with duplicates if this ran
     * more than once.
     */
    private void bindViews3() {
        webView = findViewById(R.id.wv_customer_service);

        nameInput = findViewById(R.id.tet_name);
        emailInput = findViewById(R.id.tet_email);
        orderInput = findViewById(R.id.tet_order);
        recipientInput = findViewById(R.id.tet_recip_name);
        issueInput = findViewById(R.id.tet_what_issue);
        responseInput = findViewById(R.id.tet_choose_response);
        redeliveryInput = findViewById(R.id.tet_redelivery);

        commentsInput = findViewById(R.id.comments_et);

        issueSpinner = findViewById(R.id.what_issue_spinner);
        redeliverySpinner = findViewById(R.id.redelivery_spinner);
        responseSpinner = findViewById(R.id.choose_response_spinner);

        redeliveryLayout = findViewById(R.id.tip_redelivery);
        responseLayout = findViewById(R.id.tip_choose_response);

        submitButton = findViewById(R.id.submit_btn);

        // This order fixes the meaning of selectedIssueIndex: 0 to 3 here must match the branches
        // in updateResponseOptions and buildEmailBody.
        issueOptions.add("Where is my order?");
        issueOptions.add("Quality issue with my order?");
        issueOptions.add("Item different than what I ordered");
        issueOptions.add("Other");

        responseOptionsForWhere.add("What time will my order be delivered?");
        responseOptionsForWhere.add("My order was not delivered");

        issueReasonOptions.add("Flowers died or wilted");
        issueReasonOptions.add("Wrong item delivered");
        issueReasonOptions.add("Spoiled food item");
        issueReasonOptions.add("Not as pictured");
        issueReasonOptions.add("Other");

        redeliveryOptions.add("Yes");
        redeliveryOptions.add("No");
    }

}
