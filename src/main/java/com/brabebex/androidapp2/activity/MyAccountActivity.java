/*
 * Runs the signed-in account screen: it binds the menu rows and header, loads the rewards balance
 * and passport membership state from the network, and sends each row tap to the matching screen.
 * Passport status is fetched once in onCreate. Its outcome is kept in passportApiFailed, which
 * survives recreation through the saved instance state and decides whether "show more" can open
 * signup directly or must fetch again. Password change runs from a bottom-sheet dialog through
 * local validation, a session check and the account service, and ends with sign-out and a fresh
 * login screen. Rate-app and thank-you visibility are driven by AppPreferences keys that onResume
 * re-reads against the current version name.
 */
package com.brabebex.androidapp2.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.FlowersApp;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.RootBaseActivity;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.callbacks.CallbackUtils;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.response.CustomerDetailResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.tasks.CustomerDetailTask;
import com.cyvavia.network.AccountService;
import com.cyvavia.network.CartManager;
import com.cyvavia.network.CartService2;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

import retrofit2.Call;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, AddOnsEventHandler.PassportListener {
    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etConfirmPassword;

    /**
     * Snapshot of the three dialog fields, taken on each send tap; validatePasswordForm and the
     * later updatePassword call read these fields, not the EditTexts.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    private TextView headerLeftText;

    private TextView cartCountText3;

    private TextView tvAppLike;

    private TextView tvAppDisLike;

    /**
     * Rebuilt on every showChangePasswordDialog call; updatePassword's success path and onDestroy
     * dismiss whichever instance is current.
     */
    private Dialog changePasswordDialog;

    private TextView leftmenu_NewsFeed;

    private TextView myAccount_txtMyOrders;

    private TextView myAccount_txtMyShippingAddress;

    private TextView myAccount_txtManageSubscriptions;

    private TextView myAccount_txtMyProfile;

    private TextView myAccount_txtPaymentMethods;

    private RelativeLayout passport_middle;

    private TextView myAccount_txtGiftReminders;

    private TextView myAccount_txtFreshRewards;

    private TextView myAccount_txtPassportMembership;

    private TextView myAccount_txtResetPassword;

    private TextView myAccount_txtLogout;

    private TextView name_greet_txt;

    private TextView expires_txt;

    private TextView free_ship_txt;

    private TextView show_more;

    private Button leftmenu_btnMyOffers;

    private Button leftmenu_btnMyRewards;

    private Button leftmenu_btnTodayDeals;

    private TextView subheader_txtrewardspoints;

    private TextView subheader_txtpassportdate;

    private TextView subheader_txtname;

    private TextView myAccount_txthelp;

    private TextView myAccount_singOut;

    private LinearLayout rateAppLayout;

    private RatingBar ratingbaar;

    /**
     * True only when the intent carried "Account" without "fromNewsFeed"; onBackPressed then opens
     * home once and clears it.
     */
    private boolean openedFromAccount;

    private SwipeRefreshLayout swipeRefreshLayout;

    private TextView tv_thankyou;

    /**
     * Starts true so that, before any passport response, a "show more" tap fetches status instead
     * of trusting stale preferences; restored from "is_passport_api_fail" in onCreate.
     */
    private boolean passportApiFailed = true;

    private TextView searchTxtv;

    private TextView cartTxtv;

    private TextView myCall;

    private RelativeLayout titlebarBackLayout;

    private ScrollView scrollBar;
    /**
     * Shows a LoadingDialog, starts the change-password request, and wires cancelling that dialog
     * to cancel the returned Call, so backing out of the loader aborts the request.
     */
    private void updatePassword(String oldPassword, String newPassword) {
        progressDialog = new LoadingDialog(hostActivity);
        progressDialog.show();
        Call passwordCancel = AccountService.INSTANCE.changePassword(oldPassword, newPassword, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object data) {
                progressDialog.dismiss();
                // Error code 10002 is dropped silently: the loader closes but no error handling or
                // dialog runs; every other code goes to handleError and then an error dialog
                // titled with the app name.
                long errorCode = serviceError.getErrorCode();
                String message = hostActivity.getResources().getString(R.string.app_name);
                if (errorCode != 10002L) {
                    MyAccountActivity.this.handleError(serviceError, MyAccountActivity.this);
                    showErrorDialog(serviceError, message);
                }
            }

            @Override
            public void handleOnSuccess(Object successData) {
                // Success ends the session: the sheet closes, a toast confirms, signOut(true)
                // runs, LoginActivity starts tagged with this class's simple name in "isFrom", and
                // finishAffinity removes this task's activities below it. Any exception on the way
                // is only logged.
                try {
                    hideBottomBar();
                    progressDialog.dismiss();
                    changePasswordDialog.dismiss();
                    ToastUtils.showToast(hostActivity, getResources().getString(R.string.password_updated_successfully));
                    MyAccountActivity.this.signOut(true);
                    Intent intent = new Intent(MyAccountActivity.this, LoginActivity.class);
                    intent.putExtra("isFrom", MyAccountActivity.class.getSimpleName());
                    MyAccountActivity.this.startActivity(intent);
                    MyAccountActivity.this.finishAffinity();
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
        // Registered after the request has started; the lambda captures passwordCancel, which is
        // why the Call is kept in a local.
        progressDialog.setOnCancelListener(dialog -> {
            passwordCancel.cancel();
        });
    }

    /**
     * Fetches passport status when online; showLoader is true only for a user tap, and then the
     * loader is dismissed and signup opens on either outcome. From onCreate it runs with false, so
     * it only refreshes the views and the flag. The callbacks touch views bound in setupContent,
     * so those must exist before a response arrives.
     */
    private void loadPassportStatus(boolean showLoader) {
        if (NetworkUtils.isConnected(this)) {
            if (showLoader) {
                showProgressSafely();
            }
            CartManager.INSTANCE.fetchPassportStatus(getFlowerCategoryId(), new ResponseCallback() {
                @Override
                public void handleOnFailure(ServiceError serviceError, Object data) {
                    // Failure and success both call updatePassportViews, which re-reads membership
                    // from AppPreferences; only the flag differs.
                    passportApiFailed = true;
                    updatePassportViews();
                    if (showLoader) {
                        dismissProgressDialog();
                        openPassportSignup();
                    }
                }
                @Override
                public void handleOnSuccess(Object successData) {
                    passportApiFailed = false;
                    updatePassportViews();
                    if (showLoader) {
                        dismissProgressDialog();
                        openPassportSignup();
                    }
                }
            });
        } else {
            // Offline: the flag is marked failed and no request is made, but a tapped "show more"
            // still opens signup using whatever membership is already stored.
            passportApiFailed = true;
            if (showLoader) {
                openPassportSignup();
            }
        }
    }

    /**
     * Loads the rewards balance for the stored user email. showLoader true uses the full progress
     * bar. False is the pull-to-refresh path: the two subheader texts read "Loading..." until the
     * reply, and the swipe spinner is stopped at the end.
     */
    private void loadCustomerDetails(boolean showLoader) {
        if (showLoader) {
            showProgressBar();
        } else {
            subheader_txtrewardspoints.setText("Loading...");
            subheader_txtpassportdate.setText("Loading...");
        }
        new CustomerDetailTask(AppPreferences.getInstance().getString("key_user_email"), new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError serviceError, Object data) {
                // On failure the points text reads "Please check later", the greeting and expiry
                // still refresh from preferences, and "key_is_customer_detail_found" is still set
                // to "key_yes", the same as on success.
                AppPreferences.getInstance().setCustomerDetailLoaded(false);
                name_greet_txt.setText("Hello, " + AppPreferences.getInstance().getString("key_user_first_name"));
                if (showLoader) {
                    MyAccountActivity.this.hideProgressBar();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
                subheader_txtrewardspoints.setText("Please check later");
                updatePassportExpiry();
                MyAccountActivity.this.handleError(serviceError, MyAccountActivity.this);
                AppPreferences.getInstance().putString("key_is_customer_detail_found", "key_yes");
            }

            @Override
            public void handleOnSuccess(Object successData) {
                CustomerDetailResponse customerDetails = (CustomerDetailResponse)successData;
                String customerPoints = "Please check later";
                // customerPoints is assigned before parsing, so a balance of "120" shows "120
                // Points" and records 120. A non-numeric balance such as "n/a" throws in parseInt
                // after the text is set: "n/a Points" still shows and only the int attribute is
                // skipped.
                try {
                    if (customerDetails.getData() != null) {
                        customerPoints = customerDetails.getData().getBalance() + " Points";
                        int points = Integer.parseInt(customerDetails.getData().getBalance());
                        addAppboyIntAttribute("Account_Freshrewards_Points", points);
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }

                subheader_txtrewardspoints.setText(customerPoints);
                MyAccountActivity.this.updatePassportExpiry();
                name_greet_txt.setText("Hello, " + AppPreferences.getInstance().getString("key_user_first_name"));
                AppPreferences.getInstance().putString("key_is_customer_detail_found", "key_yes");
                if (showLoader) {
                    MyAccountActivity.this.hideProgressBar();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        }).execute();
    }

    /**
     * Re-bound on every onResume; the lambda routes to onShowMoreClick.
     */
    private void bindShowMoreClick() {
        show_more.setOnClickListener(view -> MyAccountActivity.this.onShowMoreClick(view));
    }

    /**
     * A non-member who already has passport in the cart goes straight to secure checkout. Members
     * and non-members without it in the cart both open PassportSignupActivity with "isFromEnroll"
     * set.
     */
    private void openPassportSignup() {
        if (!AppPreferences.getInstance().isPassportMember() && AppPreferences.getInstance().isPassportInCart()) {
            startActivityOf(NewSecureCheckoutActivity.class);
        } else {
            Intent intent = new Intent(this, PassportSignupActivity.class);
            intent.putExtra("isFromEnroll", true);
            startActivity(intent);
        }
    }
    /**
     * Uses the last fetch result: after a success it navigates at once; otherwise it refetches
     * with the loader, and that fetch opens signup when it completes.
     */
    private void onShowMoreClick(View v) {
        if (!passportApiFailed) {
            openPassportSignup();
        } else {
            loadPassportStatus(true);
        }
    }

    private void onInfoClick(View v) {
        showThreeDotsMenu(myCall, null);
    }

    private void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Members see passport_middle and lose show_more and free_ship_txt; non-members see the
     * reverse. The expiry text is only rewritten when the stored value is not "Enroll Now"
     * (case-insensitive), so a stored value X gives "Expires X" and "Enroll Now" leaves the old
     * text in place.
     */
    private void updatePassportViews() {
        passport_middle.setVisibility(AppPreferences.getInstance().isPassportMember() ? View.VISIBLE : View.GONE);
        show_more.setVisibility(AppPreferences.getInstance().isPassportMember() ? View.GONE : View.VISIBLE);
        free_ship_txt.setVisibility(!AppPreferences.getInstance().isPassportMember() ? View.VISIBLE : View.GONE);
        if (!AppPreferences.getInstance().getPassportExpiry().equalsIgnoreCase("Enroll Now")) {
            expires_txt.setText("Expires " + AppPreferences.getInstance().getPassportExpiry());
        }
        // Underlines the whole label, from 0 to its length, so the link text is restyled on each
        // call.
        SpannableString content = new SpannableString("Yes, Show Me More!");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        show_more.setText(content);
    }
    /**
     * Builds a fresh bottom-sheet dialog each time, rebinds the three EditTexts to its views, and
     * shows it before wiring the buttons.
     */
    private void showChangePasswordDialog() {
        changePasswordDialog = new Dialog(MyAccountActivity.this, R.style.BottomSheetDialog);
        changePasswordDialog.setContentView(R.layout.dialog_change_password);
        changePasswordDialog.setTitle(hostActivity.getString(R.string.lbl_empty_space));
        // Full width, height wrapping the content.
        changePasswordDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard closed until a field is tapped.
        changePasswordDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Layout is applied a second time after the soft-input mode, with the same full-width,
        // wrap-height values.
        changePasswordDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Gravity.BOTTOM places the dialog as a bottom sheet.
        changePasswordDialog.getWindow().setGravity(Gravity.BOTTOM);
        etOldPassword = changePasswordDialog.findViewById(R.id.et_old_password);
        etNewPassword = changePasswordDialog.findViewById(R.id.et_new_password);
        etConfirmPassword = changePasswordDialog.findViewById(R.id.et_confirm_password);
        LinearLayout btnSend = changePasswordDialog.findViewById(R.id.lnrBtnSend);
        ImageView imgCross = changePasswordDialog.findViewById(R.id.iv_cross);
        changePasswordDialog.show();
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads all three fields before validating, so the validator and the later
                // updatePassword see the same snapshot.
                oldPassword = etOldPassword.getText().toString();
                newPassword = etNewPassword.getText().toString();
                confirmPassword = etConfirmPassword.getText().toString();
                // && short-circuits, so the connectivity check only runs once the form passes. The
                // session check must succeed before the request is sent.
                if (validatePasswordForm() && ensureOnline()) {
                    checkSession(true, "account", new AccountCallback() {
                        @Override
                        public void onSuccess() {
                            // confirmPassword is passed as the new password; validation has
                            // already required it to equal newPassword.
                            MyAccountActivity.this.updatePassword(oldPassword, confirmPassword);
                        }

                        @Override
                        public void onError(Exception exception) {
                            // this here is the anonymous AccountCallback, not the activity.
                            CallbackUtils.handleError(this, exception);
                        }
                    });
                }

            }
        });
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePasswordDialog.dismiss();
            }
        });
        imgCross.setContentDescription(hostActivity.getString(R.string.close));
        setAccessibilityRole(imgCross, "Button");
        setAccessibilityRole(btnSend, "Button");
    }

    /**
     * Thin wrapper so every accessibility role goes through AccessibilityUtils with a plain role
     * word such as "Button" or "Link".
     */
    private void setAccessibilityRole(View view, String title) {
        AccessibilityUtils.setRoleDescription(view, title);
    }

    private void setAccessibilityLabels() {
        // Joins the passport strings with the current expires_txt text. The spoken label is fixed
        // when this runs, at the end of setupContent, and later expiry updates do not refresh it.
        passport_middle.setContentDescription(getString(R.string.you_re_a) + getString(R.string.passport) + getString(R.string.member) + getString(R.string.symbol_comma) + expires_txt.getText().toString());
        setAccessibilityRole(show_more, "Link");
        setAccessibilityRole(myAccount_txtMyOrders, "Button");
        setAccessibilityRole(myAccount_txtMyShippingAddress, "Button");
        setAccessibilityRole(myAccount_txtManageSubscriptions, "Button");
        setAccessibilityRole(myAccount_txtMyProfile, "Button");
        setAccessibilityRole(myAccount_txtPaymentMethods, "Button");
        setAccessibilityRole(myAccount_txtGiftReminders, "Button");
        setAccessibilityRole(myAccount_txtFreshRewards, "Button");
        setAccessibilityRole(myAccount_txtPassportMembership, "Button");
        setAccessibilityRole(myAccount_txtResetPassword, "Button");
        setAccessibilityRole(myAccount_txthelp, "Button");
        setAccessibilityRole(myAccount_singOut, "Button");
        setAccessibilityRole(myAccount_txtLogout, "Button");
    }

    /**
     * Shows "Not a member" when the stored expiry is "enroll now" in any case; otherwise it shows
     * the stored value as it is.
     */
    private void updatePassportExpiry() {
        String passportDate = AppPreferences.getInstance().getPassportExpiry();
        if (passportDate.equalsIgnoreCase("enroll now")) {
            subheader_txtpassportdate.setText("Not a member");
        } else {
            subheader_txtpassportdate.setText(passportDate);
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, focusing that field and
     * setting its error. The order is: empty old, blank new, blank confirm, new fails
     * StringUtils2.isValidPassword, new differs from confirm, old equals new. The old password is
     * tested on raw length while new and confirm are trimmed, so "  " counts as an entered old
     * password but not as a new one.
     */
    private boolean validatePasswordForm() {
        if (oldPassword.length() == 0) {
            etOldPassword.requestFocus();
            etOldPassword.setError(getResources().getString(R.string.alert_enter_current_password));
        } else {
            if (newPassword.trim().length() == 0) {
                etNewPassword.requestFocus();
                etNewPassword.setError(getResources().getString(R.string.alert_enter_new_password));
                return false;
            }

            if (confirmPassword.trim().length() == 0) {
                etConfirmPassword.requestFocus();
                etConfirmPassword.setError(getResources().getString(R.string.alert_enter_confirm_new_password));
                return false;
            }

            if (!StringUtils2.isValidPassword(newPassword)) {
                etNewPassword.requestFocus();
                etNewPassword.setError(getResources().getString(R.string.alert_invalid_password));
                return false;
            }

            // Compared untrimmed, so "abc " and "abc" do not match even though both passed the
            // trimmed blank checks.
            if (!newPassword.equals(confirmPassword)) {
                etConfirmPassword.requestFocus();
                etConfirmPassword.setError(getResources().getString(R.string.alert_password_confirm_not_matched));
                return false;
            }

            if (oldPassword.equals(newPassword)) {
                etOldPassword.requestFocus();
                etOldPassword.setError(getResources().getString(R.string.old_pass_new_pass_error));
                return false;
            }

            return true;
        }

        // Reached only when the old password is empty; the error has already been set in the first
        // branch.
        return false;
    }

    @Override
    protected void setupContent() {
        // Configures the header: the title is centred and the search, cart, call and back views
        // are hidden. The drawer is disabled and the navigation icon removed, so this screen has
        // no back arrow.
        setupHeaderViews();
        hideSearchIcon();
        headerLeftText = getBackTextView();
        titlebarBackLayout = getBackLayout();
        searchTxtv = getRightLeftTextView();
        cartTxtv = getRightMiddleTextView();
        myCall = getRightMostTextView();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the header title.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.header_horizontalScrollViewTitle).setLayoutParams(lp);
        setTitle2(getResources().getString(R.string.my_account));
        searchTxtv.setVisibility(View.GONE);
        cartTxtv.setVisibility(View.GONE);
        myCall.setVisibility(View.GONE);
        headerLeftText.setVisibility(View.GONE);
        hideSearchIcon();
        titlebarBackLayout.setVisibility(View.GONE);
        disableDrawer();
        getToolbar().setNavigationIcon(null);
        name_greet_txt = findViewById(R.id.name_greet_txt);
        free_ship_txt = findViewById(R.id.free_ship_txt);
        show_more = findViewById(R.id.show_more);
        expires_txt = findViewById(R.id.expires_txt);
        leftmenu_NewsFeed = findViewById(R.id.leftmenu_NewsFeed);
        myAccount_txtMyOrders = findViewById(R.id.myAccount_txtMyOrders);
        myAccount_txtMyShippingAddress = findViewById(R.id.myAccount_txtMyShippingAddress);
        myAccount_txtManageSubscriptions = findViewById(R.id.myAccount_txtManageSubscriptions);
        myAccount_txtMyProfile = findViewById(R.id.myAccount_txtMyProfile);
        myAccount_txtPaymentMethods = findViewById(R.id.myAccount_txtPaymentMethods);
        passport_middle = findViewById(R.id.passport_middle);
        myAccount_txtGiftReminders = findViewById(R.id.myAccount_txtGiftReminders);
        myAccount_txtFreshRewards = findViewById(R.id.myAccount_txtFreshRewards);
        myAccount_txtPassportMembership = findViewById(R.id.myAccount_txtPassportMembership);
        myAccount_txtResetPassword = findViewById(R.id.myAccount_txtResetPassword);
        myAccount_txtLogout = findViewById(R.id.myAccount_txtLogout);
        leftmenu_btnMyOffers = findViewById(R.id.leftmenu_btnMyOffers);
        leftmenu_btnMyRewards = findViewById(R.id.leftmenu_btnMyRewards);
        leftmenu_btnTodayDeals = findViewById(R.id.leftmenu_btnTodayDeals);
        subheader_txtrewardspoints = findViewById(R.id.subheader_txtrewardspoints);
        subheader_txtpassportdate = findViewById(R.id.subheader_txtpassportdate);
        subheader_txtname = findViewById(R.id.subheader_txtname);
        myAccount_txthelp = findViewById(R.id.myAccount_txthelp);
        myAccount_singOut = findViewById(R.id.myAccount_singOut);
        ImageView imgFaq = findViewById(R.id.img_faq);
        ImageView imgCall = findViewById(R.id.img_call);
        // Exactly one of the two sign-out rows is shown: singOut when the app's badge count equals
        // 2, txtLogout otherwise. Each opens the same confirm dialog in onClick.
        if (((FlowersApp)this.getApplication()).getBadgeCount() == 2) {
            myAccount_singOut.setVisibility(View.VISIBLE);
            myAccount_txtLogout.setVisibility(View.GONE);
        } else {
            myAccount_txtLogout.setVisibility(View.VISIBLE);
            myAccount_singOut.setVisibility(View.GONE);
        }

        // Hides the reset-password row for social logins; it is never hidden here for other
        // accounts.
        if (AppPreferences.getInstance().isSocialLogin()) {
            myAccount_txtResetPassword.setVisibility(View.GONE);
        }

        cartCountText3 = findViewById(R.id.tv_Count);
        ratingbaar = findViewById(R.id.ratingbaar_app);
        tvAppLike = findViewById(R.id.appLike);
        tvAppDisLike = findViewById(R.id.appDislike);
        rateAppLayout = findViewById(R.id.ll_rateapp);
        tv_thankyou = findViewById(R.id.tv_thankyou);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        scrollBar = findViewById(R.id.scrollBar);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.green), getResources().getColor(R.color.red), getResources().getColor(R.color.blue));
        // A stored rate-app status of "yes" hides the rating prompt at once. hideRateApp and
        // onResume apply the same rule later.
        if (AppPreferences.getInstance().getRateAppStatus().equalsIgnoreCase("yes")) {
            rateAppLayout.setVisibility(View.GONE);
        }

        // In feature mode 1 this activity registers as the PassportListener before asking the
        // handler for profile and rate-app status. Those requests call back into hideProfileText,
        // showProfileText, hideRateApp and clearThankYouState. In other modes the profile row is
        // forced visible and the stored rate-app and thank-you state is cleared.
        if (AppPreferences.getInstance().getAccountFeatureMode() == 1) {
            AppContainer.getInstance(getApplicationContext()).getAddOnsEventHandler().setPassportListener(this);
            AppContainer.getInstance(getApplicationContext()).getAddOnsEventHandler().fetchProfileStatus();
            AppContainer.getInstance(getApplicationContext()).getAddOnsEventHandler().fetchRateAppStatus();
        } else {
            myAccount_txtMyProfile.setVisibility(View.VISIBLE);
            AppPreferences.getInstance().setRateAppStatus("");
            AppPreferences.getInstance().putString("onetime_thankyou", "");
        }

        setupCommonViews();
        // Runs before setAccessibilityLabels so the passport label reads the expiry text this call
        // sets.
        updatePassportViews();
        swipeRefreshLayout.setOnRefreshListener(this);
        myCall.setOnClickListener(view -> MyAccountActivity.this.onInfoClick(view));
        hostActivity.setNavListeners(imgFaq, imgCall);
        setAccessibilityLabels();
    }

    /**
     * PassportListener callback; showProfileText reverses it.
     */
    @Override
    public void hideProfileText() {
        myAccount_txtMyProfile.setVisibility(View.GONE);
    }

    @Override
    protected void refreshContent() {
        // Click handlers for the header views. Those views are hidden in setupContent, so these
        // handlers only act if something makes the views visible again.
        titlebarBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackNavigationClick();
            }
        });
        searchTxtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent searchIntent = new Intent(hostActivity, SearchActivity.class);
                startActivity(searchIntent);
            }
        });
        cartTxtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty cart opens MyCartActivity. An empty one first finishes the activity
                // ActivityTracker reports as current, when CartActivity is declared, and then
                // starts a new CartActivity.
                if (CartService2.Companion.getItemCount() > 0) {
                    Intent intent = new Intent(hostActivity, MyCartActivity.class);
                    startActivity(intent);
                } else {
                    if (MyAccountActivity.this.isActivityDeclared(CartActivity.class.getName())) {
                        ActivityTracker.getInstance().getCurrentActivity().finish();
                    }

                    Intent intent = new Intent(hostActivity, CartActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Sets the "opened from account" flag, routes every menu row through onClick, starts the
     * rewards load, and wires the two rate-app answers.
     */
    @Override
    protected void bindViews() {
        if (getIntent().hasExtra("Account") && !getIntent().hasExtra("fromNewsFeed")) {
            openedFromAccount = true;
        }

        myAccount_txtMyOrders.setOnClickListener(this);
        myAccount_txtMyShippingAddress.setOnClickListener(this);
        myAccount_txtManageSubscriptions.setOnClickListener(this);
        myAccount_txtMyProfile.setOnClickListener(this);
        myAccount_txtPaymentMethods.setOnClickListener(this);
        myAccount_txtGiftReminders.setOnClickListener(this);
        myAccount_txtFreshRewards.setOnClickListener(this);
        myAccount_txtPassportMembership.setOnClickListener(this);
        myAccount_txtResetPassword.setOnClickListener(this);
        myAccount_txtLogout.setOnClickListener(this);
        leftmenu_btnMyOffers.setOnClickListener(this);
        leftmenu_btnTodayDeals.setOnClickListener(this);
        myAccount_txthelp.setOnClickListener(this);
        myAccount_singOut.setOnClickListener(this);
        leftmenu_btnMyRewards.setOnClickListener(this);
        subheader_txtpassportdate.setOnClickListener(this);

        // Load customer details
        if (NetworkUtils.isConnected(hostActivity) && AppPreferences.getInstance().isRewardsEnabled()) {
            loadCustomerDetails(true);
        } else {
            subheader_txtname.setText("Hi " + AppPreferences.getInstance().getString("key_user_display_name"));
            updatePassportExpiry();
        }

        tvAppLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A positive answer records "yes" and the thank-you marker "4", plus the current
                // version name. onResume compares that version name to reset the prompt after an
                // update. It then opens the store listing through an ACTION_VIEW intent.
                Uri uri = Uri.parse("market://details?id=com.example.storeapp");
                MyAccountActivity.this.logMessage("Rate_app_Yes");
                AppPreferences.getInstance().setRateAppStatus("yes");
                AppPreferences.getInstance().putString("onetime_thankyou", "4");
                AppPreferences.getInstance().putString("last_version_name", MyAccountActivity.this.getVersionName());
                MyAccountActivity.this.addAppboyStringAttribute("Feedback_Rate_App", "Yes");
                Intent goToPlayStore = new Intent("android.intent.action.VIEW", uri);
                startActivity(goToPlayStore);
            }
        });
        tvAppDisLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative answer only logs and records "No" before opening the in-app feedback
                // screen; no rate-app preference is written, so the prompt stays.
                MyAccountActivity.this.logMessage("Rate_app_No");
                MyAccountActivity.this.addAppboyStringAttribute("Feedback_Rate_App", "No");
                Intent intent = new Intent(MyAccountActivity.this, AppFeedbackActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Mirrors the stored "count" into the badge: 0 hides it, and any other value such as 3 shows
     * "3". The null checks cover a layout without tv_Count.
     */
    public void updateCartCount() {
        int items = AppPreferences.getInstance().getInt("count");
        if (items == 0) {
            if (cartCountText3 != null) {
                cartCountText3.setVisibility(View.GONE);
            }
        } else {
            if (cartCountText3 != null) {
                cartCountText3.setText("" + items);
                cartCountText3.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showProfileText() {
        myAccount_txtMyProfile.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the prompt; it never shows it again when the status is not "yes".
     */
    @Override
    public void hideRateApp() {
        if (AppPreferences.getInstance().getRateAppStatus().equalsIgnoreCase("yes")) {
            rateAppLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so this screen is already finishing when home opens. The flag is
        // cleared so a second back press does not open home again.
        super.onBackPressed();
        if (openedFromAccount) {
            openedFromAccount = false;
            openHomeActivity();
        }
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id for the listeners set in bindViews. Rows that open
        // screens "without history" go through startActivityWithoutHistory, while shipping and
        // payment pass KEY_FROM "Account" so those screens know their origin.
        switch (v.getId()) {
            case R.id.myAccount_txtMyProfile:
                this.startActivityWithoutHistory(MyProfileActivity.class);
                break;
            case R.id.myAccount_txtMyShippingAddress:
                Intent shipping = new Intent(this.hostActivity, ShippingAddressActvity.class);
                shipping.putExtra(AppConstants.KEY_FROM, "Account");
                this.startActivity(shipping);
                break;
            case R.id.myAccount_txtManageSubscriptions:
                Intent manage = new Intent(this.hostActivity, ManageSubscriptionActivity.class);
                this.startActivity(manage);
                break;
            case R.id.myAccount_txtMyOrders:
                this.startActivityWithoutHistory(MyOrdersActvity.class);
                break;
            case R.id.myAccount_txthelp:
                Intent intent = new Intent(this.hostActivity, HelpActivity.class);
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing HelpActivity forward instead of
                // stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                this.startActivity(intent);
                break;
            case R.id.myAccount_txtResetPassword:
                showChangePasswordDialog();
                break;
            case R.id.myAccount_singOut:
                createConfirmDialog(this.hostActivity, this.getResources().getString(R.string.sign_out), this.getResources().getString(R.string.sign_out_msg), new BaseActivity.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Compares the host activity's simple name: signOut(true) when the host is
                        // this screen, signOut(false) for any other host. The txtLogout row below
                        // always uses true.
                        if (hostActivity.getClass().getSimpleName().equals("MyAccountActivity")) {
                            MyAccountActivity.this.signOut(true);
                        } else {
                            MyAccountActivity.this.signOut(false);
                        }

                    }
                }).show();
                break;
            case R.id.myAccount_txtLogout:
                createConfirmDialog(this.hostActivity, this.getResources().getString(R.string.sign_out), this.getResources().getString(R.string.sign_out_msg), new BaseActivity.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MyAccountActivity.this.signOut(true);
                    }
                }).show();
                break;
            case R.id.myAccount_txtPaymentMethods:
                Intent payment = new Intent(this.hostActivity, PaymentMethodsListActivity.class);
                payment.putExtra(AppConstants.KEY_FROM, "Account");
                this.startActivity(payment);
                break;
            case R.id.leftmenu_btnTodayDeals:
                this.startActivityWithoutHistory(NewsfeedActivity.class);
                AppContainer.getInstance(hostActivity).getDealsTracker().trackTodayDeals();
                break;
            case R.id.leftmenu_btnMyRewards:
                this.startActivityWithoutHistory(MyRewardsActvity.class);
                break;
            case R.id.leftmenu_btnMyOffers:
                this.startActivityWithoutHistory(MyOffersActvity.class);
                break;
            case R.id.leftmenu_NewsFeed:
                this.startActivityWithoutHistory(NewsfeedActivity.class);
                break;
            case R.id.subheader_txtpassportdate:
                // Forwards the subheader's current text, which may be "Not a member", "Loading..."
                // or an expiry, to the navigator's enroll flow. The host must be a
                // RootBaseActivity, because of the cast.
                String expiresTxt = this.subheader_txtpassportdate.getText().toString();
                AppContainer.getInstance(hostActivity).getNavigator().openEnroll(expiresTxt, true, (RootBaseActivity)this.hostActivity);
                break;
            // Last case, so the missing break has no effect.
            case R.id.myAccount_txtGiftReminders:
                startActivityWithoutHistory(SmileReminderListActivity.class);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before loadPassportStatus, whose callbacks update views. The saved
        // flag defaults to true, so a restore without the key still refetches on "show more".
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        if (savedInstanceState != null) {
            passportApiFailed = savedInstanceState.getBoolean("is_passport_api_fail", true);
        }
        reportToCrittercism("account screen");
        loadPassportStatus(false);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a showing password sheet before super.onDestroy, so its window is not left
        // attached to a destroyed activity, and drops the reference.
        if (changePasswordDialog != null && changePasswordDialog.isShowing()) {
            changePasswordDialog.dismiss();
            changePasswordDialog = null;
        }

        super.onDestroy();
    }

    /**
     * Nothing is loaded here; network loads start in onCreate, bindViews and onRefresh.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void onRefresh() {
        // With rewards enabled the pull reloads the balance, and that load stops the spinner.
        // Otherwise there is nothing to reload, so the spinner is stopped after 3000 ms on the
        // main thread's Handler.
        if (AppPreferences.getInstance().isRewardsEnabled()) {
            loadCustomerDetails(false);
        } else {
            Handler handler = new Handler();
            handler.postDelayed(() -> MyAccountActivity.this.stopRefreshing(), 3000L);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCartCount();
        // Closes the screen unless "key_is_login" is "1" or the session is valid. finish() only
        // schedules the close, so the rest of onResume still runs.
        if (!(AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") || AppPreferences.getInstance().isSessionValid())) {
            finish();
        }

        name_greet_txt.setText("Hello, " + AppPreferences.getInstance().getString("key_user_first_name"));
        // A changed version name clears the rate-app status and thank-you marker and hides the
        // thank-you text, so the prompt can return after an update. Same version and status "yes":
        // the prompt stays hidden. A marker of "4", written by the like tap, keeps the thank-you
        // visible this once and is then cleared, so the next resume hides it.
        if (!AppPreferences.getInstance().getString("last_version_name").equalsIgnoreCase(getVersionName())) {
            AppPreferences.getInstance().setRateAppStatus("");
            AppPreferences.getInstance().putString("onetime_thankyou", "");
            tv_thankyou.setVisibility(View.GONE);
        } else if (AppPreferences.getInstance().getRateAppStatus().equalsIgnoreCase("yes")) {
            rateAppLayout.setVisibility(View.GONE);
            if (AppPreferences.getInstance().getString("onetime_thankyou").equalsIgnoreCase("4")) {
                AppPreferences.getInstance().putString("onetime_thankyou", "");
            } else {
                tv_thankyou.setVisibility(View.GONE);
            }
        } else {
            tv_thankyou.setVisibility(View.GONE);
        }

        // Passport views and the "show more" handler are refreshed on every resume, so returning
        // from signup or checkout picks up new membership from preferences.
        updatePassportViews();
        bindShowMoreClick();
    }
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved so a recreated activity keeps the last passport fetch result instead of resetting
        // to the true default.
        outState.putBoolean("is_passport_api_fail", passportApiFailed);
        super.onSaveInstanceState(outState);
    }
    /**
     * PassportListener callback that clears the same two keys a version change clears, without
     * touching any views.
     */
    @Override
    public void clearThankYouState() {
        AppPreferences.getInstance().setRateAppStatus("");
        AppPreferences.getInstance().putString("onetime_thankyou", "");
    }
}
