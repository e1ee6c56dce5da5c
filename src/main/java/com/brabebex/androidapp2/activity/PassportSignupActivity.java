/*
 * Shows the passport membership plans kept in local storage as a list whose footer holds the
 * benefits line, a terms WebView and the next button. onCreate sizes the window, loads the plans,
 * builds the footer and reads the intent extras, and fromEnroll decides which click handler the
 * button gets. In the enroll flow, onSignupClick adds the first plan to the cart through the API,
 * then sends the user to login, the cart or checkout. In the other flow, onClick records the
 * choice in AppPreferences and AddGiftMessageActivity.passportHandled and hands the service items
 * back to the caller. Both paths read the selected plan name, plan id and login flag from
 * AppPreferences.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.adapter.PassportPlanAdapter;
import com.brabebex.androidapp2.dialog.TermsDialog;
import com.brabebex.androidapp2.utils.ResultRequestHelper;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.cms.passport.PassportProductModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.session.store.AddOnsPreferences;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.service.ApiClient;
import com.cyvavia.network.CartService2;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.network.requests.PassportRequest;
import com.cyvavia.network.responses.cart.CartResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class PassportSignupActivity extends AppCompatActivity implements View.OnClickListener {
    private ProductCheckoutModel selectedProduct;
    private WebView termsWebView;
    private ListView planList;
    /**
     * Cart requests and saved passport details always use the first entry, not selectedIndex.
     */
    List<PassportProductModel> plans;
    private TextView benefitsView;
    private Button signupButton;
    /**
     * The sup and small tags render the SM mark as a small superscript once Html.fromHtml parses
     * the benefits line.
     */
    private String benefitsHtml = "passport<sup><small>SM</small></sup>";
    public LoadingDialog progressDialog;
    private AddOnsPreferences planRepository;
    private ViewGroup footerView;
    private boolean planValid = false;
    /**
     * -1 means no plan chosen. Only setSelectedIndex changes it, and validatePlan and
     * trackPurchase read it.
     */
    private int selectedIndex = -1;
    private ResultRequestHelper navigator;
    private String errorMessage;
    private String passportSourceValue = "", categoryNameValue = "";
    /**
     * Set in onCreate before the footer is built, because setupTermsClick reads it to pick the
     * button handler.
     */
    private boolean fromEnroll = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug(">>>>>>>>>>>>>>>>>", requestCode + " fff" + resultCode);
    }

    private void bindSignupClick() {
        signupButton.setOnClickListener(view -> onSignupClick(view));
    }

    /**
     * Stores the cart id, then records the item id of the first cart line whose product code
     * equals the first plan's SKU. If no line matches, the stored item id is left as it was. A
     * null item list throws NullPointerException.
     */
    private void saveCart(CartResponse cartResponse) {
        AppPreferences.getInstance().setCartId(cartResponse.getCartId());
        for (CartResponse.CartItem cartItem : Objects.requireNonNull(cartResponse.getCartItems())) {
            if (plans.get(0).getProductSKU().equals(cartItem.getProductCode())) {
                AppPreferences.getInstance().setPassportCartItemId(cartItem.getCartItemId());
                break;
            }
        }
    }

    /**
     * Missing extras throw inside the try, so the fields keep their defaults. The category name
     * stays empty when there is no product or its name is empty.
     */
    private void readIntentExtras() {
        try {
            selectedProduct = getIntent().getExtras().getParcelable(AppConstants.PRODUCT_CHECKOUT_MODEL);
            passportSourceValue = getIntent().getExtras().getString(AppConstants.PASSPORT_SOURCE);
            if (selectedProduct != null && !StringUtils2.isEmpty(selectedProduct.getCatagoryName())) {
                categoryNameValue = selectedProduct.getCatagoryName();
            } else {
                categoryNameValue = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissDialog() {
        // Does nothing when no dialog was created or it is already hidden, so every callback path
        // can call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    private void initViews() {
        // footerView must already be inflated by loadPlans, which is why onCreate calls loadPlans
        // first.
        benefitsView = footerView.findViewById(R.id.membershipBenefits);
        signupButton = footerView.findViewById(R.id.btnNext);
        termsWebView = footerView.findViewById(R.id.membershipTerms);
        WebSettings webSettings = termsWebView.getSettings();
        webSettings.setDefaultFontSize(12);
        webSettings.setJavaScriptEnabled(true);
        termsWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void performClick() throws Exception {
            }
        }, "BtnLogin");
        termsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            // Returning true keeps the WebView on the terms text. Any link tapped inside it opens
            // a TermsDialog instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                TermsDialog dialog = new TermsDialog(PassportSignupActivity.this, "Terms and Conditions");
                dialog.show();
                return true;
            }
        });
        loadTerms();
    }

    /**
     * Enroll-flow handler. A plan name containing "no thanks" just closes the screen. Otherwise,
     * while online, it adds the first plan to the cart with a loading dialog shown. The offer id
     * depends only on whether the session has a user id.
     */
    private void onSignupClick(View view) {
        AppPreferences preferences = AppPreferences.getInstance();
        if (!preferences.getSelectedPlanName().toLowerCase().trim().contains("no thanks")) {
            if (isOnline()) {
                progressDialog = new LoadingDialog(this);
                progressDialog.show();
                PassportRequest request = new PassportRequest(plans.get(0).getProductSKU(), preferences.getPassportRequestFlag() ? "true" : "false", CheckoutConstant.primaryBrand);
                String offerId = !StringUtils2.isEmpty(AppContainer.getInstance(this).getUserSession().getUserId(this)) ? "396" : "387";
                ApiClient.INSTANCE.addPassportToCart(request, offerId, new ResponseCallback() {
                    @Override
                    public void handleOnFailure(ServiceError error, Object data) {
                        dismissDialog();
                        // A 401 error gets a generic processing message in place of the service
                        // text before the toast.
                        if (error.getErrorCode() == 401) {
                            error.setErrorMessage(getBaseContext().getString(R.string.alert_error_processing));
                        }
                        ToastUtils.showMessage(PassportSignupActivity.this, error.getErrorMessage());

                    }

                    @Override
                    public void handleOnSuccess(Object data) {
                        saveCart((CartResponse) data);
                        savePassportSelection();
                        // Users who are not logged in go to login with the passport marked
                        // present. Logged-in users get a cart refresh first.
                        if (!AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                            dismissDialog();
                            goToLogin(false, true);
                            finish();
                        } else {
                            CartService2.Companion.fetchCart(new ResponseCallback() {
                                @Override
                                public void handleOnFailure(ServiceError error, Object data) {
                                    // A failed cart refresh only removes the dialog and the screen
                                    // stays open.
                                    dismissDialog();
                                }

                                @Override
                                public void handleOnSuccess(Object data) {
                                    dismissDialog();
                                    int cartItemsCount = CartService2.Companion.getItemCount();
                                    // With more than one cart line the user reviews the cart; with
                                    // one line, the passport alone, checkout opens on the payment
                                    // tab.
                                    if (cartItemsCount > 1) {
                                        Intent intent = new Intent(PassportSignupActivity.this, MyCartActivity.class);
                                        intent.putExtra("reDirectScreenName", "PassportSignupActivity");
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(PassportSignupActivity.this, NewSecureCheckoutActivity.class);
                                        intent.putExtra("is_redirect_to_payment_tab", true);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            });

                        }
                    }
                });
            }
        } else {
            finish();
        }
    }

    /**
     * Records the error text for the caller to show when no plan index has been set.
     */
    private boolean validatePlan() {
        if (getSelectedIndex() == -1) {
            errorMessage = getString(R.string.passportErrMsg);
            planValid = false;
        } else {
            planValid = true;
        }
        return planValid;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the shared result helper after the normal back handling closes the screen.
        navigator.reset();
    }

    /**
     * Logs the chosen plan, then starts getNextClass with the product under "Model", the passport
     * source and the flow flags. NO_THANKS is only added when it is true.
     */
    private void goToLogin(boolean isFromNoThanks, boolean isPassportPresent) {
        trackPurchase();
        Intent intent = new Intent(this, getNextClass());
        Bundle extras = new Bundle();
        extras.putParcelable("Model", selectedProduct);
        extras.putString(AppConstants.PASSPORT_SOURCE, passportSourceValue);
        if (isFromNoThanks) {
            intent.putExtra(AppConstants.NO_THANKS, true);
        }
        intent.putExtra("isFromEnroll", fromEnroll);
        intent.putExtra("from", "passport");
        intent.putExtra("isPassportPresent", isPassportPresent);
        intent.putExtras(extras);
        startActivity(intent);
    }

    private void trackPurchase() {
        try {
            // With selectedIndex still -1, get throws and the catch skips tracking. For price
            // "19.99" and description "Annual" the label is "$19.99 - Annual".
            String categoryName = planRepository.getPassportProducts().get(selectedIndex).getProductDescription();
            AppContainer.getInstance(this).getAnalytics()
                    .trackPassportPlan("$" + planRepository.getPassportProducts().get(selectedIndex).getProductPrice() + " - " + categoryName);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Passes the caller's SERVICE_ITEMS list back unchanged with RESULT_OK, and optionally closes.
     */
    private void returnResult(boolean finishActivity) {
        ArrayList serviceItems = getIntent().getParcelableArrayListExtra(AppConstants.SERVICE_ITEMS);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(AppConstants.SERVICE_ITEMS, serviceItems);
        setResult(RESULT_OK, returnIntent);
        if (finishActivity)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passport);
        setDialogWidth();
        this.navigator = AppContainer.getInstance(this).getResultRequestHelper();
        planList = findViewById(R.id.passportPlanList);
        // fromEnroll becomes true when isFromEnroll is true, or whenever a Passport or
        // fromNewsFeed extra exists, whatever its value.
        if (getIntent().hasExtra("isFromEnroll")) {
            fromEnroll = getIntent().getExtras().getBoolean("isFromEnroll");
        }
        if (getIntent().hasExtra("Passport")) {
            fromEnroll = true;
        }
        if (getIntent().hasExtra("fromNewsFeed")) {
            fromEnroll = true;
        }
        // The order matters: loadPlans inflates the footer that initViews uses, and initViews
        // reaches loadTerms and setupTermsClick.
        loadPlans();
        initViews();
        readIntentExtras();
    }

    private void setDialogWidth() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The window takes 95% of the screen width at full height; on a 1080-pixel-wide screen the
        // cast truncates 1026.0 to 1026.
        int dialogWindowWidth = (int) (displayMetrics.widthPixels * 0.95);
        getWindow().setLayout(dialogWindowWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Copies the first plan into preferences. The numeric price copy uses parseFloat, which throws
     * on a price that isn't a number.
     */
    private void savePassportSelection() {
        AppPreferences.getInstance().setPassportSelected(true);
        AppPreferences.getInstance().setPassportPrice(plans.get(0).getProductPrice());
        AppPreferences.getInstance().setPassportSku( plans.get(0).getProductSKU());
        AppPreferences.getInstance().setPassportDescription( plans.get(0).getProductDescription());
        AppPreferences.getInstance().setPassportPriceValue(Float.parseFloat(plans.get(0).getProductPrice()));
        AppPreferences.getInstance().setPassportDuration( plans.get(0).getDuration());

    }

    private void loadPlans() {
        planRepository = new AddOnsPreferences(DatabaseProvider.getDatabase());
        plans = planRepository.getPassportProducts();
        // The adapter gets its own getPassportProducts call rather than the plans field.
        PassportPlanAdapter adapter = new PassportPlanAdapter(this, planRepository.getPassportProducts());
        footerView = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_passport_footer, planList, false);
        // The footer is added before setAdapter and marked not selectable, so tapping it does not
        // count as picking a plan.
        planList.addFooterView(footerView, null, false);
        planList.setAdapter(adapter);

    }

    private void setupTermsClick() {
        if (fromEnroll) {
            bindSignupClick();
        } else {
            signupButton.setOnClickListener(this);
        }
    }

    private void loadTerms() {
        String formatString = getString(R.string.passport_terms_condition);
        // An empty plan list leaves the price blank in the terms text instead of failing on
        // get(0).
        String price = (plans.size() > 0) ? plans.get(0).getProductPrice() : "";
        String termsText = String.format(Locale.ENGLISH, formatString, price);
        String fullText = String.format("%s %s: %s", getString(R.string.celebrations), benefitsHtml, getString(R.string.membershipbenefits));

        SpannableString spannableString = new SpannableString(Html.fromHtml(fullText));
        // The colour span covers characters 12 up to 23 of the parsed text. setSpan throws if that
        // text is shorter than 23 characters.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#02C9CB")), 12, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        benefitsView.setText(spannableString);
        String mime = "text/html";
        String encoding = "utf-8";
        // The terms are rendered from the formatted string as UTF-8 HTML with an empty base URL.
        termsWebView.loadDataWithBaseURL("", termsText, mime, encoding, "");
        setupTermsClick();
    }

    /**
     * Shows the offline toast itself, so callers only need the boolean. Any exception from the
     * check counts as offline.
     */
    public boolean isOnline() {
        try {
            if (NetworkUtils.isNetworkAvailable(this)) {
                return true;
            }
            ToastUtils.showMessage(this, "You are currently offline. Some content may be unavailable or out of date.");
            return false;
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }

    /**
     * Handler for the non-enroll flow. An empty plan id asks the user to pick a plan. A plan that
     * isn't "no thanks" is marked selected and either sent through login or validated against
     * selectedIndex, then returns the service items and closes.
     */
    @Override
    public void onClick(View view) {
        AppPreferences preferences = AppPreferences.getInstance();
        if (preferences.getSelectedPlanId().trim().length() == 0) {
            ToastUtils.showMessage(this, getString(R.string.Please_select_a_Passport_Membership_Plan));
        } else {
            if (!preferences.getSelectedPlanName().toLowerCase().trim().contains("no thanks")) {
                if (!preferences.getString("key_is_login").equalsIgnoreCase("1")) {
                    preferences.setPassportSelected(true);
                    goToLogin(false, true);
                   returnResult(true);
                } else {
                    if (!validatePlan() || getSelectedIndex() == -1) {
                        ToastUtils.showMessage(this, errorMessage);
                    } else {
                        preferences.setPassportSelected(true);
                        AddGiftMessageActivity.passportHandled = true;
                       returnResult(true);
                    }
                }
            } else {

                // "No thanks" path: logged-out users go to login flagged as declining, and
                // logged-in users are marked handled at once.
                navigator.reset();
                if (!preferences.getString("key_is_login").equalsIgnoreCase("1")) {
                    goToLogin(true, false);
                } else {
                    AddGiftMessageActivity.passportHandled = true;
                }
                // After 3000 ms the timer returns the service items if the shared flag has become
                // true by then. The check right after it covers a flag that is already set;
                // otherwise only RESULT_OK is set before closing.
                Timer timer = new Timer();
                TimerTask tast = new TimerTask() {
                    @Override
                    public void run() {
                        if (AddGiftMessageActivity.passportHandled)
                            returnResult(false);
                    }
                };
                timer.schedule(tast, 3000);
                if (AddGiftMessageActivity.passportHandled)
                    returnResult(false);
                else
                    setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * goToLogin starts whatever class this returns.
     */
    public Class getNextClass() {
        return LoginActivity.class;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

}
