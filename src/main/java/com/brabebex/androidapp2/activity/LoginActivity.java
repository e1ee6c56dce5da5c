/*
 * Runs the app's sign-in screen: an email and password form, a browser sign-in prompt, Facebook
 * and Google sign-in through Auth0's WebAuthProvider, and bottom-sheet dialogs for creating an
 * account and resetting a password. Each of the four sign-in requests passes its credentials to
 * storeCredentials on success. That method saves tokens and profile claims to AppPreferences and
 * starts a chain of asynchronous requests: user info, ProfileFetchCallback, PhoneSyncCallback,
 * fetchContactAndLogin, an optional cart sync, then onLoginComplete and finishLoginFlow, which
 * picks the next screen from the intent extras. One emailValid flag is shared by the text watchers
 * of all three email fields and by every validator. Spinners replace their labels while requests
 * run, and failure callbacks along the chain put the labels back.
 */
package com.brabebex.androidapp2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.auth0.android.provider.WebAuthProvider;
import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.handlers.NewGiftFinderHandler;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.brabebex.androidapp2.utils.LoginKeys;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.brabebex.androidapp2.FlowersApp;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.ToastUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.network.CartService2;
import com.cyvavia.api.user.UserApi;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.AppConfig;
import com.cyvavia.util.StringUtils2;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.callback.BaseCallback;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.layout_facebook)
    RelativeLayout mFacebookRL;
    @BindView(R.id.layout_google)
    RelativeLayout mGoogleRL;
    @BindView(R.id.layour_divider)
    LinearLayout mLineDivider;
    @BindView(R.id.edtEmailLogin)
    EditText mEdtEmail;
    @BindView(R.id.edtPassword)
    EditText mEdtPassword;
    /**
     * Sent with every Auth0 login call in this class; offline_access is the OAuth scope that asks
     * for a refresh token, which storeCredentials saves along with the access and ID tokens.
     */
    private String scope = "offline_access openid profile email read:current_user update:current_user_metadata";
    @BindView(R.id.lnrBtnSignIn)
    LinearLayout mLnrBtnSave;
    @BindView(R.id.txtCreateAccount)
    TextView mTxtCreateAccount;
    @BindView(R.id.signInProgressBAr)
    ProgressBar mSignInProgress;
    /**
     * Holds the isValidEmail result for whichever email field was edited or prefilled last.
     * validateLoginFields, validateEmailField and validateSignUpFields read this flag instead of
     * checking the text again, so a field's own watcher must update it before that field's
     * validation means anything.
     */
    private boolean emailValid;
    /**
     * A new dialog is built on each showForgotPasswordSheet call; onForgotPasswordAction and
     * sendPasswordReset always dismiss the current one.
     */
    private Dialog forgotPasswordDialog;
    private ProgressBar forgotProgress;
    @BindView(R.id.fb_progressBar)
    ProgressBar fbProgress;
    @BindView(R.id.btn_fb)
    Button mBtnFb;
    @BindView(R.id.btn_google)
    Button mBtnGoogle;
    @BindView(R.id.google_progressBar)
    ProgressBar googleProgress;
    /**
     * The activity itself, used as the Context for dialogs, intents and AppContainer lookups made
     * inside anonymous callbacks.
     */
    private Activity activityRef = this;
    private Auth0 auth0Account;
    /**
     * Auth0 API client created in bindViews. It handles password login, user info, account
     * creation and password reset, so it must exist before any of those actions is clicked.
     */
    private com.auth0.android.authentication.AuthenticationAPIClient authClient;
    /**
     * Assigned in onCreate before updateSocialButtons reads the login feature switches through it;
     * finishLoginFlow also reads the user session through it.
     */
    private AppContainer remoteConfig;

    private void setToggleLabels(CheckBox mCheckBox, String hidePassword, String showPassword, String button) {
        AccessibilityUtils.setCheckBoxAccessibility(mCheckBox, hidePassword, showPassword, button);
    }

    private void setEditTextLabel(EditText editText, String strEdit) {
        AccessibilityUtils.setEditTextAccessibility(editText, strEdit);
    }

    /**
     * Replaces the Facebook button with its spinner. It changes the views directly, so it must be
     * called on the UI thread, unlike the two-argument overload below.
     */
    private void showProgress() {
        fbProgress.setVisibility(View.VISIBLE);
        mBtnFb.setVisibility(View.GONE);

    }

    private void showProgressGoogle() {
        googleProgress.setVisibility(View.VISIBLE);
        mBtnGoogle.setVisibility(View.GONE);
    }

    /**
     * Posts the swap through runOnUiThread so it can be called from any thread; hideProgress
     * undoes it.
     */
    private void showProgress(ProgressBar mProgress, TextView textView) {
        runOnUiThread(() -> {
            mProgress.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        });
    }

    /**
     * Set from the isFromEnroll and fromGift extras in onCreate; fromEnroll chooses the checkout
     * route in finishLoginFlow.
     */
    private boolean fromEnroll = false;
    private boolean fromGift = false;
    private boolean fromCheckout = false;


    /**
     * Auth0's secure credential store; storeCredentials saves each new set of credentials here as
     * well as into AppPreferences.
     */
    private SecureCredentialsManager sessionManager2;
    /**
     * Used by both the Facebook and the Google web login. On failure it hides both spinners,
     * because the callback cannot tell which button started the login, and it shows no message
     * when the user cancelled the browser flow.
     */
    private BaseCallback<com.auth0.android.result.Credentials, com.auth0.android.authentication.AuthenticationException> callback = new BaseCallback<com.auth0.android.result.Credentials, com.auth0.android.authentication.AuthenticationException>() {
        @Override
        public void onFailure(@NonNull com.auth0.android.authentication.AuthenticationException error) {
            if (!error.isCanceled()) {
                showSnackbar(mEdtEmail,error.getMessage());
                error.printStackTrace();
            }
            hideFacebookProgress();
            hideGoogleProgress();
        }

        @Override
        public void onSuccess(@NonNull com.auth0.android.result.Credentials credentials) {
            storeCredentials(credentials);
        }
    };
    /**
     * Base text size computed in setupContent. Every text view here and in both sheets is sized as
     * this value plus a fixed offset from 1 to 4.
     */
    private float textScale;
    private int screenWidth, screenHeight;
    private String pendingEmail = "";
    /**
     * True when universal login is switched on in remote config; the sign-in button then opens the
     * browser prompt instead of validating the form.
     */
    private boolean passwordlessLogin = false;
    private boolean signUpSucceeded = false;

    @Override
    protected void setupContent() {
        setupHeaderViews();
        lockDrawer();
        getToolbar().setVisibility(View.GONE);
        // Binding must happen before the underline flags and text sizes below use the @BindView
        // fields.
        ButterKnife.bind(this);
        mTxtCreateAccount.setPaintFlags(mTxtCreateAccount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mTxtForgotPassword.setPaintFlags(mTxtForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The bottom bar is shown only when the curActivity extra matches HomeActivity, ignoring
        // case. Otherwise hiding is posted 100 ms later. onResume applies the same rule again.
        if (getIntent().hasExtra("curActivity") && getIntent().getStringExtra("curActivity").equalsIgnoreCase(HomeActivity.class.getSimpleName())) {
            showBottomBar();
        } else {
            new Handler().postDelayed(this::hideBottomBar, 100);
        }
        // A valid prefilled email sets emailValid directly, so validateLoginFields accepts it
        // without the user editing the field.
        if (getIntent().hasExtra(AppConstants.CONST_USER_EMAIL) &&
                isValidEmail(getIntent().getStringExtra(AppConstants.CONST_USER_EMAIL).trim())) {
            emailValid = true;
            mEdtEmail.setText(getIntent().getStringExtra(AppConstants.CONST_USER_EMAIL));
        }
        // calculate device display size
        if (Build.VERSION.SDK_INT >= 13) {
            // Both branches store the window size in pixels for the text-scale calculation below.
            Point point = new Point();
            getWindowManager().getDefaultDisplay().getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }
        // set text size in device resolutions
        textScale = StringUtils2.calculateTextSize(getResources().getString(R.string.signin_facebook), (int) (screenWidth * 0.1), (int) (screenHeight * 0.15));
        // Example: on a 1080 x 1920 screen the box passed above is 108 x 288 pixels. Whatever size
        // comes back, the links get +1, the email and password fields +3, and the sign-in, Google
        // and Facebook labels +4.
        mTxtForgotPassword.setTextSize(textScale + 1);
        mTxtCreateAccount.setTextSize(textScale + 1);
        mEdtEmail.setTextSize(textScale + 3);
        mEdtPassword.setTextSize(textScale + 3);
        mTxtSignIn.setTextSize(textScale + 4);
        mBtnGoogle.setTextSize(textScale + 4);
        mBtnFb.setTextSize(textScale + 4);

    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.btn_fb, R.id.btn_google, R.id.lnrBtnSignIn, R.id.txtForgotPassword, R.id.txtCreateAccount})
    public void onViewClicked(View view) {
        // Each network action first checks ensureOnline; the forgot-password and create-account
        // links open their sheets without that check.
        switch (view.getId()) {
            case R.id.btn_fb:
                if (ensureOnline()) {
                    loginWithFacebook();
                }
                break;
            case R.id.btn_google:
                if (ensureOnline()) {
                    loginWithGoogle();
                }
                break;
            case R.id.lnrBtnSignIn:
                if (ensureOnline()) {
                    // When passwordless login is on, the email and password fields are hidden. The
                    // form is therefore not validated, and the browser prompt collects the
                    // credentials.
                    if (!passwordlessLogin) {
                        if (validateLoginFields()) {
                            signInWithPassword(mEdtEmail.getText().toString().trim(), mEdtPassword.getText().toString().trim());
                        }
                    } else {
                        signInWithPrompt();
                    }
                }
                break;
            case R.id.txtForgotPassword:
                showForgotPasswordSheet();
                break;
            case R.id.txtCreateAccount:
                // The link is disabled for one second and then re-enabled through
                // enableCreateAccount, so a double tap cannot build two sign-up sheets.
                mTxtCreateAccount.setEnabled(false);
                mTxtCreateAccount.postDelayed(this::enableCreateAccount, 1000);
                showSignUpSheet();
                break;
        }
    }

    /**
     * Shows the terms message, built from a string resource with the two page addresses inserted
     * and rendered as HTML. Without a listener it only informs and has one OK button. With a
     * listener it gets Cancel and Accept, cannot be cancelled, and Accept runs the listener.
     */
    @SuppressLint("StringFormatInvalid")
    private void showTermsDialog(@Nullable DialogInterface.OnClickListener positiveButtonListener) {
        String termsUrlString = "https://www.shop.example/About-Us-Terms-of-Use";
        String privacyUrlString = "https://pwa.www.shop.example/privacy-notice";
        String message = getResources().getString(R.string.com_auth0_lock_sign_up_terms_dialog_message, termsUrlString, privacyUrlString);

        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef)
                .setTitle(getResources().getString(R.string.com_auth0_lock_sign_up_terms_dialog_title))
                .setPositiveButton(R.string.com_auth0_lock_action_ok, null)
                .setMessage(Html.fromHtml(message));

        //If we have a positive button listener it means we're in sign up
        if (positiveButtonListener != null) {
            builder.setNegativeButton(R.string.com_auth0_lock_action_cancel, null)
                    .setPositiveButton(R.string.com_auth0_lock_action_accept, positiveButtonListener)
                    .setCancelable(false);
        }

        // The message TextView exists only after the dialog is shown, so the lookup comes after
        // show(). LinkMovementMethod makes the HTML links in it respond to taps.
        final AlertDialog dialog = builder.show();
        TextView textView = dialog.findViewById(android.R.id.message);
        if (null != textView) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setViewLabel(View view, String button) {
        AccessibilityUtils.setViewAccessibility(view, button);
    }

    /**
     * Checks in order and flags only the first problem: empty email, then emailValid false, then
     * empty password.
     */
    private boolean validateLoginFields() {
        if (mEdtEmail.getText().toString().isEmpty()) {
            mEdtEmail.setError(getResources().getString(R.string.email_blank_error));
            return false;
        } else if (!emailValid) {
            mEdtEmail.setError(getResources().getString(R.string.email_validate_error));
            return false;
        } else if (mEdtPassword.getText().toString().isEmpty()) {
            mEdtPassword.setError(getResources().getString(R.string.password_blank_error));
            return false;
        }
        return true;
    }

    /**
     * Same email checks as validateLoginFields, applied to the forgot-password field.
     */
    private boolean validateEmailField(EditText edtEmail) {
        if (edtEmail.getText().toString().isEmpty()) {
            edtEmail.setError(getResources().getString(R.string.email_blank_error));
            return false;
        } else if (!emailValid) {
            edtEmail.setError(getResources().getString(R.string.email_validate_error));
            return false;
        }
        return true;
    }

    /**
     * Stops at the first failing check and puts the error on that field. The order is: email empty
     * after trim, emailValid false, password shorter than 6 characters after trim, blank first
     * name, blank last name, then the optional phone.
     */
    private boolean validateSignUpFields(EditText edtEmail, EditText edtPassword, EditText edtFirstName, EditText edtLastName, EditText edtPhone) {
        if (edtEmail.getText().toString().trim().isEmpty()) {
            edtEmail.setError(getResources().getString(R.string.email_blank_error));
            return false;
        } else if (!emailValid) {
            edtEmail.setError(getResources().getString(R.string.email_validate_error));
            return false;
        } else if (edtPassword.getText().toString().trim().length() < 6) {
            edtPassword.setError(getResources().getString(R.string.password_length_error));
            return false;
        } else if (edtFirstName.getText().toString().trim().isEmpty()) {
            edtFirstName.setError(getResources().getString(R.string.first_name_blank_error));
            return false;
        } else if (edtLastName.getText().toString().trim().isEmpty()) {
            edtLastName.setError(getResources().getString(R.string.last_name_blank_error));
            return false;
        } else if (edtPhone.getText().length() != 0 && edtPhone.getText().length() != 14) {
            edtPhone.requestFocus();
            edtPhone.setError(getResources().getString(R.string.alert_valid_phone));
            return false;
        } else if (edtPhone.getText().length() != 0 && !StringUtils2.isValidPhone(edtPhone.getText().toString())) {
            edtPhone.requestFocus();
            edtPhone.setError(getResources().getString(R.string.alert_valid_phone));
            return false;
        }
        return true;
    }

    /**
     * If the activity is already finishing, the login is abandoned with RESULT_CANCELED.
     * key_contact_id is written by the user-info callback started in storeCredentials, which then
     * starts the chain that leads here. Once the activity is gone, the results of the details
     * request are ignored.
     */
    final void fetchContactAndLogin(String newAccessToken) {
        if (isFinishing()) {
            dismissProgressDialog();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The social spinners are restored here, and the non-cancelable dialog below covers the
        // details request and the cart sync until dismissProgressDialog runs in syncAndFinishLogin
        // or onLoginFailure.
        hideFacebookProgress();
        hideGoogleProgress();
        progressDialog = new LoadingDialog(activityRef);
        progressDialog.setCancelable(false);
        progressDialog.show();
        String contactID = AppPreferences.getInstance().getString("key_contact_id");
        UserApi.getUserDetails(contactID, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError exception, Object model) {
                if (!isActivityAlive())
                    return;
                onLoginFailure(exception, model);
            }

            @Override
            public void handleOnSuccess(Object object) {
                if (!isActivityAlive())
                    return;

                // The details response object is passed on unchanged; onLoginComplete casts it to
                // UserDetails.
                syncAndFinishLogin(newAccessToken, object);
            }
        });
    }

    /**
     * Syncs the cart only when it holds items. Both sync callbacks ignore the result, so a failed
     * sync still completes the login with the user details already fetched.
     */
    private void syncAndFinishLogin(String newAccessToken, Object object) {
        if (CartService2.Companion.getItemCount() > 0) {
            CartService2.Companion.syncCart(newAccessToken, new ResponseCallback() {
                @Override
                public void handleOnSuccess(Object response) {
                    dismissProgressDialog();
                    onLoginComplete(object);
                }

                @Override
                public void handleOnFailure(ServiceError exception, Object model) {
                    dismissProgressDialog();
                    onLoginComplete(object);
                }
            });
        } else {
            dismissProgressDialog();
            onLoginComplete(object);
        }
    }

    // region Social Login

    private void updateSocialButtons() {
        // Remote config switches: with social login off, both social rows and the divider are
        // hidden. With it on, each row follows its own switch and the divider keeps its state.
        if (remoteConfig.getRemoteConfig().isSocialLoginEnabled()) {
            mGoogleRL.setVisibility(remoteConfig.getRemoteConfig().isGoogleLoginEnabled() ? View.VISIBLE : View.GONE);
            mFacebookRL.setVisibility(remoteConfig.getRemoteConfig().isFacebookLoginEnabled() ? View.VISIBLE : View.GONE);
        } else {
            mGoogleRL.setVisibility(View.GONE);
            mFacebookRL.setVisibility(View.GONE);
            mLineDivider.setVisibility(View.GONE);
        }


        // Universal login hides the email field with INVISIBLE, which keeps its space in the
        // layout. It removes the password row and the sign-up/forgot row with GONE.
        passwordlessLogin = remoteConfig.getRemoteConfig().isUniversalLoginEnabled();
        if (passwordlessLogin) {
            mEdtEmail.setVisibility(View.INVISIBLE);
            mLinearLayoutPassword.setVisibility(View.GONE);
            mLinearLayoutSignUpForgot.setVisibility(View.GONE);
        } else {
            mEdtEmail.setVisibility(View.VISIBLE);
            mLinearLayoutPassword.setVisibility(View.VISIBLE);
            mLinearLayoutSignUpForgot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the Auth0 hosted page on the facebook connection. The redirect comes back through
     * onNewIntent's resume call and reaches the shared callback field. The scheme is the
     * application_id string.
     */
    private void loginWithFacebook() {
        showProgress();
        WebAuthProvider.login(auth0Account)
                .withAudience(AppConfig.AUTH0_AUDIENCE)
                .withConnection("facebook")
                .withScheme(getResources().getString(R.string.application_id))
                .withScope(scope)
                .start(this, callback);
    }

    /**
     * Builds a management UsersAPIClient authorized by the new access token, then requests user
     * info again. ProfileFetchCallback uses the returned user id to fetch the full profile with
     * that client and carries newAccessToken on to PhoneSyncCallback and fetchContactAndLogin.
     */
    private void fetchUserProfile(com.auth0.android.result.Credentials credentials, final String newAccessToken) {
        final com.auth0.android.management.UsersAPIClient profileRequest = new com.auth0.android.management.UsersAPIClient(auth0Account, credentials.getAccessToken());
        authClient.userInfo(credentials.getAccessToken()).start(new ProfileFetchCallback(LoginActivity.this, profileRequest, newAccessToken));
    }

    /**
     * Maps the first character of the stored user id to the provider name that logLoginEvent
     * records: f gives facebook, g gives google, and anything else, such as a, gives regular.
     */
    private String getLoginProvider(String loginType) {
        switch (loginType) {
            case "f":
                return "facebook";

            case "g":
                return "google";

        }

        return "regular";
    }

    /**
     * Same web flow as loginWithFacebook, but on the google-oauth2 connection and with extra
     * authorize parameters added.
     */
    private void loginWithGoogle() {
        showProgressGoogle();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("device", "Android SDK buillt for x86");
        parameters.put("scope", "openid");
        WebAuthProvider.login(auth0Account)
                .withAudience(AppConfig.AUTH0_AUDIENCE)
                .withConnection("google-oauth2")
                .withParameters(parameters)
                .withScheme(getResources().getString(R.string.application_id))
                .withScope(scope)
                .start(this, callback);
    }

    /**
     * Restores the Facebook button. The shared social callback and fetchContactAndLogin call this
     * and hideGoogleProgress together, whichever provider was used.
     */
    private void hideFacebookProgress() {
        fbProgress.setVisibility(View.GONE);
        mBtnFb.setVisibility(View.VISIBLE);
    }

    private void hideGoogleProgress() {
        googleProgress.setVisibility(View.GONE);
        mBtnGoogle.setVisibility(View.VISIBLE);
    }

    /**
     * Package-visible so that ProfileFetchCallback and PhoneSyncCallback can restore the sign-in
     * label on failure; it posts to the UI thread like showProgress.
     */
    final void hideProgress(ProgressBar mProgress, TextView textView) {
        runOnUiThread(() -> {
            mProgress.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        });
    }

    // endregion

    // region Email/Password login

    @BindView(R.id.layoutPassword)
    LinearLayout mLinearLayoutPassword;
    @BindView(R.id.layout_signup_forgot)
    LinearLayout mLinearLayoutSignUpForgot;
    @BindView(R.id.loginScrollView)
    ScrollView mLoginScrollView;
    @BindView(R.id.txtForgotPassword)
    TextView mTxtForgotPassword;
    @BindView(R.id.img_password_toggle)
    CheckBox mImgPasswordToggle;
    @BindView(R.id.txtSignIn)
    TextView mTxtSignIn;
    /**
     * Taken from the current sign-up sheet's layout each time showSignUpSheet runs; signUp's
     * callbacks hide this spinner and dismiss signUpDialog.
     */
    private ProgressBar signUpProgress;
    private TextView signUpSendText;
    private Dialog signUpDialog;

    /**
     * matches requires the whole string to fit: 1 to 64 characters from the allowed local-part
     * set, one @, then 1 to 255 domain characters. A string with a space or with two @ signs
     * fails, and null or empty returns false before the pattern runs.
     */
    private boolean isValidEmail(String email) {
        return email != null && !email.isEmpty() &&
                email.matches("[a-zA-Z0-9-.!#$%&'*+\u00e2\u0080\u0093/=?^_`{|}~]{1,64}@[a-zA-Z0-9-.]{1,255}");
    }

    private void enableCreateAccount() {
        mTxtCreateAccount.setEnabled(true);
    }

    /**
     * Delayed check for the forgot-password field: shows the format error while emailValid is
     * false and clears it once the flag is true.
     */
    private void checkEmailValidity(EditText edtEmail) {
        if (!emailValid) {
            edtEmail.setError(getResources().getString(R.string.email_validate_error));
        } else {
            edtEmail.setError(null);
        }
    }

    /**
     * Click handler for the forgot-password sheet. The send button requests a reset only when the
     * device is online and the email validates; the close icon dismisses the sheet.
     */
    private void onForgotPasswordAction(EditText edtemail, View v) {
        switch (v.getId()) {
            case R.id.lnrBtnSend:
                if (ensureOnline() && validateEmailField(edtemail)) {
                    sendPasswordReset(edtemail.getText().toString().trim(), edtemail);

                }

                break;
            case R.id.iv_cross:
                forgotPasswordDialog.dismiss();

                break;
        }
    }

    /**
     * Unlike checkEmailValidity, this only sets the error and never clears it.
     */
    private void showEmailValidationError(EditText edtEmail) {
        if (!emailValid) {
            edtEmail.setError(getResources().getString(R.string.email_validate_error));
        }
    }

    /**
     * Runs when Accept is pressed in the terms dialog. It replaces the sign-up label with its
     * spinner and creates the account from the trimmed fields; the phone keeps its formatting and
     * is not trimmed.
     */
    private void onSignUpConfirmed(EditText edtEmail, EditText edtPassword, EditText edtFirstName, EditText edtLastName, EditText edtPhone, DialogInterface dialogInterface, int i) {
        showProgress(signUpProgress, signUpSendText);
        signUp(
                edtEmail.getText().toString().trim(),
                edtPassword.getText().toString().trim(),
                edtFirstName.getText().toString().trim(),
                edtLastName.getText().toString().trim(),
                edtPhone.getText().toString()
        );
    }

    /**
     * The sign-up button validates the fields and then asks the user to accept the terms. Account
     * creation starts only from the Accept button. The close icon dismisses the sheet.
     */
    private void onSignUpAction(EditText edtEmail, EditText edtPassword, EditText edtFirstName, EditText edtLastName, EditText edtPhone, View v) {
        switch (v.getId()) {
            case R.id.lnrBtnSignUp:
                if (ensureOnline() && validateSignUpFields(edtEmail, edtPassword, edtFirstName, edtLastName, edtPhone)) {
                    showTermsDialog((dialogInterface, i) -> onSignUpConfirmed(edtEmail, edtPassword, edtFirstName, edtLastName, edtPhone, dialogInterface, i));
                }
                break;
            case R.id.iv_cross:
                signUpDialog.dismiss();

                break;
        }
    }

    /**
     * Delayed check for the main email field; it only sets the error.
     */
    private void validateMainEmail() {
        if (!emailValid) {
            mEdtEmail.setError(getResources().getString(R.string.email_validate_error));
        }
    }

    /**
     * Switches the main password field between visible and masked text.
     */
    private void togglePasswordVisibility(CompoundButton buttonView, boolean isChecked) {
        buttonView.setButtonDrawable(isChecked ? R.drawable.ic_password_visible : R.drawable.ic_password_hidden);
        String strPass = mEdtPassword.getText().toString();
        if (isChecked) {
            mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            mEdtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Clearing the field and appending the saved text after the input type change leaves the
        // cursor at the end of the password.
        mEdtPassword.setText("");

        if (strPass != null) {
            mEdtPassword.append(strPass);
        }

        // Setting the default typeface keeps both states in the same font after the input type
        // changes.
        mEdtPassword.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Logs in on the database connection with the given email and password. On failure it shows a
     * generic login error, not the server's message; on success it continues in storeCredentials.
     * signUp also calls it with the new account's details.
     */
    private void signInWithPassword(String username, String password) {
        showProgress(mSignInProgress, mTxtSignIn);
        authClient.login(username, password)
                .setConnection(AppConfig.AUTH0_CONNECTION)
                .setAudience(AppConfig.AUTH0_AUDIENCE)
                .setScope(scope)
                .start(new com.auth0.android.callback.AuthenticationCallback<com.auth0.android.result.Credentials>() {
                    @Override
                    public void onFailure(com.auth0.android.authentication.AuthenticationException error) {
                        showSnackbar(mEdtEmail, getResources().getString(R.string.login_error));
                        error.printStackTrace();
                        hideProgress(mSignInProgress, mTxtSignIn);
                    }

                    @Override
                    public void onSuccess(com.auth0.android.result.Credentials credentials) {
                        storeCredentials(credentials);
                    }
                });
    }

    private void signInWithPrompt() {
        Map<String, Object> extraParameter = new HashMap<>();
        // prompt=login is the OpenID Connect parameter that makes the hosted page ask for
        // credentials even when a browser session exists; the extra key and value come from
        // AppConfig.
        extraParameter.put("prompt", "login");
        extraParameter.put(AppConfig.LOGIN_PARAM_KEY, AppConfig.LOGIN_PARAM_VALUE);

        showProgress(mSignInProgress, mTxtSignIn);
        // Unlike the social flows, this callback restores the sign-in label and reports failures
        // against the sign-in button, and it stays silent when the user cancelled.
        WebAuthProvider.login(auth0Account)
                .withConnection(AppConfig.AUTH0_CONNECTION)
                .withParameters(extraParameter)
                .withScope(scope)
                .withAudience(AppConfig.AUTH0_AUDIENCE)
                .start(this, new BaseCallback<com.auth0.android.result.Credentials, com.auth0.android.authentication.AuthenticationException>() {
                    @Override
                    public void onFailure(@NonNull com.auth0.android.authentication.AuthenticationException error) {
                        hideProgress(mSignInProgress, mTxtSignIn);
                        if (!error.isCanceled()) {
                            showSnackbar(mLnrBtnSave, getResources().getString(R.string.login_error));
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull com.auth0.android.result.Credentials credentials) {
                        storeCredentials(credentials);
                    }
                });
    }

    /**
     * The previous access token is read into newAccessToken before being overwritten below, so the
     * cart sync receives the token stored before this login. The user-info request runs
     * asynchronously, and the tokens are persisted without waiting for it; the profile chain
     * starts from its answer.
     */
    private void storeCredentials(com.auth0.android.result.Credentials credentials) {
        sessionManager2.saveCredentials(credentials);
        String newAccessToken = AppPreferences.getInstance().getString("key_auth0_access_token_account");
        authClient.userInfo(credentials.getAccessToken())
                .start(new BaseCallback<com.auth0.android.result.UserProfile, com.auth0.android.authentication.AuthenticationException>() {
                    @Override
                    public void onFailure(@NonNull com.auth0.android.authentication.AuthenticationException error) {
                        error.printStackTrace();
                        hideProgress(mSignInProgress, mTxtSignIn);
                    }

                    @Override
                    public void onSuccess(com.auth0.android.result.UserProfile userInfo) {
                        // The chain's answers come on this thread after this callback has stored
                        // the contact id that fetchContactAndLogin reads.
                        fetchUserProfile(credentials, newAccessToken);
                        if (userInfo != null) {
                            // The claims are copied into preferences. The first character of the
                            // URL-encoded sub claim decides both the social-login flag and the
                            // provider that gets logged.
                            AppPreferences.getInstance().putString("key_user_email", userInfo.getEmail());
                            if (userInfo.getExtraInfo() != null) {
                                // The | in sub is encoded as %7C, the URL form of that character,
                                // so an id like x|123 is stored as x%7C123; its first character, x
                                // here, is what gets classified.
                                String strAccountId = userInfo.getExtraInfo().get("sub").toString().replace("|", "%7C");
                                String strAccStatus = strAccountId.substring(0, 1);
                                // Social login is set to false only when that first character is
                                // a.
                                AppPreferences.getInstance().setSocialLogin(!strAccStatus.equals("a"));
                                AppPreferences.getInstance().putString("key_user_id", strAccountId);
                                AppPreferences.getInstance().putString("key_system_id", userInfo.getExtraInfo().get("https://1800flowers.com/systemID").toString());
                                AppPreferences.getInstance().putString("key_contact_id", userInfo.getExtraInfo().get("https://1800flowers.com/contactId").toString());
                                AppPreferences.getInstance().putString("key_user_first_name", !StringUtils2.isNullOrEmpty(userInfo.getGivenName()) ? userInfo.getGivenName() : userInfo.getExtraInfo().get("https://1800flowers.com/firstName").toString());
                                AppPreferences.getInstance().putString("key_user_last_name", !StringUtils2.isNullOrEmpty(userInfo.getFamilyName()) ? userInfo.getFamilyName() : userInfo.getExtraInfo().get("https://1800flowers.com/lastName").toString());
                                // The display name is the first and last name joined by a space.
                                // Each is taken from the standard claim when that is non-empty,
                                // otherwise from the namespaced claim, so Ann and Lee give Ann
                                // Lee.
                                AppPreferences.getInstance().putString("key_user_display_name", AppPreferences.getInstance().getString("key_user_first_name") + " " + AppPreferences.getInstance().getString("key_user_last_name"));
                                logLoginEvent(strAccStatus);

                                // The three attributes are saved only when the XAtt3 claim is
                                // present.
                                if (userInfo.getExtraInfo().containsKey("https://1800flowers.com/XAtt3")) {
                                    AppContainer.getInstance(activityRef).getAttributeStore()
                                            .saveAttributes(
                                                    userInfo.getExtraInfo().get("https://1800flowers.com/XAtt3").toString(),
                                                    userInfo.getExtraInfo().get("https://1800flowers.com/XAtt4").toString(),
                                                    userInfo.getExtraInfo().get("https://1800flowers.com/XAtt5").toString()
                                            );
                                }
                            }
                        }
                    }
                });
        // These token writes run right after the user-info request is started, before its answer
        // arrives; persist is called once, after all five writes.
        AppPreferences.getInstance().putString("key_auth0_access_token_account", credentials.getAccessToken());
        AppPreferences.getInstance().putString("key_auth0_id_token_account", credentials.getIdToken());
        AppPreferences.getInstance().putString("key_auth0_refresh_token", credentials.getRefreshToken());
        // Both timestamps are milliseconds since the epoch, stored as decimal strings: the token's
        // expiry from Credentials, and the local time of saving.
        AppPreferences.getInstance().saveTimestamp("key_auth0_access_token_expire_time_account", "" + credentials.getExpiresAt().getTime());
        AppPreferences.getInstance().saveTimestamp("key_auth0_access_token_time_stamp_account", "" + System.currentTimeMillis());

        AppPreferences.getInstance().persist();
    }

    /**
     * Does nothing while the sign-up sheet is open, so only one bottom sheet shows at a time;
     * showSignUpSheet makes the reverse check.
     */
    private void showForgotPasswordSheet() {
        if (signUpDialog != null && signUpDialog.isShowing()) return;
        forgotPasswordDialog = new Dialog(activityRef, R.style.FPBottomSheetDialog);
        forgotPasswordDialog.setTitle(getString(R.string.lbl_empty_space));

        View view = activityRef.getLayoutInflater().inflate(R.layout.layout_bottomsheet_forgotpassword, null);
        forgotPasswordDialog.setContentView(view);

        EditText edtEmail = view.findViewById(R.id.edtEmailForgotPass);
        LinearLayout lnrBtnSend = view.findViewById(R.id.lnrBtnSend);
        txtSendEmail = view.findViewById(R.id.txt_sendemail);
        forgotProgress = view.findViewById(R.id.forgotPass_InProgress);
        TextView txtCondition = view.findViewById(R.id.txt_condition);
        ImageView ivCross = view.findViewById(R.id.iv_cross);
        edtEmail.setTextSize(textScale + 2);
        txtCondition.setTextSize(textScale + 2);
        txtSendEmail.setTextSize(textScale + 4);
        // The error display is delayed. Each change updates emailValid at once, but the error
        // check waits 500 ms and every further keystroke schedules it again.
        Runnable checkEmailRunnable = () -> checkEmailValidity(edtEmail);
        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                emailValid = isValidEmail(s.toString().trim());
                Handler handler = edtEmail.getHandler();
                handler.removeCallbacks(checkEmailRunnable);
                handler.postDelayed(checkEmailRunnable, 500);
            }
        });

        // One listener serves both the send button and the close icon; onForgotPasswordAction
        // tells them apart by view id.
        View.OnClickListener onClickListener = v -> onForgotPasswordAction(edtEmail, v);
        lnrBtnSend.setOnClickListener(onClickListener);
        ivCross.setOnClickListener(onClickListener);

        // The window is stretched to full width and pinned to the bottom so the dialog acts as a
        // bottom sheet, and the keyboard stays hidden when it opens.
        forgotPasswordDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        forgotPasswordDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        forgotPasswordDialog.getWindow().setGravity(Gravity.BOTTOM);
        forgotPasswordDialog.show();
        setViewLabel(lnrBtnSend, "Button");
    }

    private void showSignUpSheet() {
        if (forgotPasswordDialog != null && forgotPasswordDialog.isShowing()) return;
        // A new dialog, and new signUpProgress and signUpSendText fields, are created each time
        // the sheet opens, so callbacks from a request always act on the current sheet.
        signUpDialog = new Dialog(activityRef, R.style.BottomSheetDialog);
        signUpDialog.setTitle(getString(R.string.lbl_empty_space));

        View view = activityRef.getLayoutInflater().inflate(R.layout.layout_bottomsheet_sign_up, null);
        signUpDialog.setContentView(view);

        ImageView imgCancel = view.findViewById(R.id.iv_cross);
        EditText edtEmail = view.findViewById(R.id.edtEmail);
        ImageView imgClose = view.findViewById(R.id.img_close);
        EditText edtPassword = view.findViewById(R.id.edtPassword);
        CheckBox imgPasswordToggle = view.findViewById(R.id.imgPasswordToggle);
        EditText edtFirstName = view.findViewById(R.id.edtFirstName);
        EditText edtLastName = view.findViewById(R.id.edtLastName);
        EditText edtPhone = view.findViewById(R.id.edtPhoneNumber);
        TextView txtCondition = view.findViewById(R.id.txt_condition);
        LinearLayout lnrBtnSignUp = view.findViewById(R.id.lnrBtnSignUp);
        signUpSendText = view.findViewById(R.id.txtSignup);
        signUpProgress = view.findViewById(R.id.signInProgress);
        edtEmail.setTextSize(textScale + 2);
        edtPassword.setTextSize(textScale + 2);
        edtPhone.setTextSize(textScale + 2);
        edtFirstName.setTextSize(textScale + 2);
        edtLastName.setTextSize(textScale + 2);
        txtCondition.setTextSize(textScale + 2);
        signUpSendText.setTextSize(textScale + 4);
        // Prefills the sheet with a valid email from the intent and sets emailValid the same way
        // setupContent does.
        if (getIntent().hasExtra(AppConstants.CONST_USER_EMAIL) &&
                isValidEmail(getIntent().getStringExtra(AppConstants.CONST_USER_EMAIL).trim())) {
            emailValid = true;
            edtEmail.setText(getIntent().getStringExtra(AppConstants.CONST_USER_EMAIL));
        }
        // Agreement text with two tappable spans: LegalLinkSpan(1) on the terms label opens the
        // terms page, and LegalLinkSpan(2) on the privacy label opens the privacy page.
        // LinkMovementMethod routes taps to them, and the ViewCompat call exposes them to
        // accessibility services.
        SpannableStringBuilder termsAndCondtions = new SpannableStringBuilder();
        termsAndCondtions.append(new SpannableString(getString(R.string.lbl_by_creating_you_are_agree)));
        SpannableString spanTermsConditions = new SpannableString(getString(R.string.lbl_terms_of_service));
        spanTermsConditions.setSpan(new LegalLinkSpan(1), 0, spanTermsConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsAndCondtions.append(spanTermsConditions);
        termsAndCondtions.append(new SpannableString(getString(R.string.lbl_and_with_empty_space)));
        SpannableString spanPrivacypolicyr = new SpannableString(getString(R.string.lbl_privacy_policy));
        spanPrivacypolicyr.setSpan(new LegalLinkSpan(2), 0, spanPrivacypolicyr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsAndCondtions.append(spanPrivacypolicyr);
        txtCondition.setText(termsAndCondtions, TextView.BufferType.SPANNABLE);
        txtCondition.setMovementMethod(LinkMovementMethod.getInstance());
        ViewCompat.enableAccessibleClickableSpanSupport(txtCondition);
        // Formats the phone number while typing
        edtPhone.addTextChangedListener(createPhoneFormatter(edtPhone));

        Runnable checkEmailRunnable = () -> showEmailValidationError(edtEmail);
        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Handler handler = edtEmail.getHandler();
                handler.removeCallbacks(checkEmailRunnable);
                emailValid = isValidEmail(s.toString().trim());
                // The clear icon shows only while the field has text, and only then is the delayed
                // error check scheduled; emptying the field cancels any pending check.
                if (edtEmail.getText().length() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                    handler.postDelayed(checkEmailRunnable, 500);
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });

        // Clearing the field also removes its error, so the empty field is not left flagged.
        imgClose.setOnClickListener(view1 -> {
            edtEmail.requestFocus();
            edtEmail.setText("");
            edtEmail.setError(null);
        });

        // Same visibility toggle as togglePasswordVisibility, applied to the sheet's password
        // field.
        imgPasswordToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            buttonView.setButtonDrawable(isChecked ? R.drawable.ic_password_visible : R.drawable.ic_password_hidden);
            String strPass = edtPassword.getText().toString();
            if (isChecked) {
                edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            edtPassword.setText("");
            if (strPass != null) {
                edtPassword.append(strPass);
            }
            edtPassword.setTypeface(Typeface.DEFAULT);
        });
        // One listener serves both the sign-up button and the close icon; onSignUpAction tells
        // them apart by view id.
        View.OnClickListener onClickListener = v -> onSignUpAction(edtEmail, edtPassword, edtFirstName, edtLastName, edtPhone, v);
        lnrBtnSignUp.setOnClickListener(onClickListener);
        imgCancel.setOnClickListener(onClickListener);

        signUpDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        signUpDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        signUpDialog.getWindow().setGravity(Gravity.BOTTOM);
        signUpDialog.show();
        setViewLabel(edtFirstName, "Editbox required");
        setViewLabel(edtLastName, "Editbox required");
        setViewLabel(edtEmail, "Editbox required");
        setViewLabel(imgCancel, "Button");
        setEditTextLabel(edtPassword, "Editbox required");
        setViewLabel(lnrBtnSignUp, "Button");
        setToggleLabels(imgPasswordToggle, getString(R.string.action_hide_password), getString(R.string.action_show_password), "Button");
    }

    /**
     * Creates the database user, sending name and phone as extra request parameters. On success it
     * sets signUpSucceeded and passes the same email and password to signInWithPassword, so a new
     * account goes through the normal login chain and onLoginComplete closes the sheet. On failure
     * the sheet closes and the server's description is shown.
     */
    private void signUp(String username, String password, String firstName, String lastName, String phone) {
        Map<String, String> userMetadata = new HashMap<>();
        userMetadata.put("given_name", firstName);
        userMetadata.put("family_name", lastName);
        userMetadata.put("phone_number", phone);
        KeyboardUtils.hideKeyboard(activityRef);
        authClient.createUser(username, password, AppConfig.AUTH0_CONNECTION)
                .addParameters(userMetadata)
                .start(new com.auth0.android.callback.AuthenticationCallback<com.auth0.android.result.DatabaseUser>() {
                    @Override
                    public void onFailure(com.auth0.android.authentication.AuthenticationException error) {
                        error.printStackTrace();
                        hideProgress(signUpProgress, signUpSendText);
                        signUpDialog.dismiss();
                        showSnackbar(mEdtEmail,error.getDescription());
                    }

                    @Override
                    public void onSuccess(com.auth0.android.result.DatabaseUser credentials) {
                        signUpSucceeded = true;
                        signInWithPassword(username, password);
                        pendingEmail = phone;
                    }
                });
    }

    private void sendPasswordReset(String username, EditText edtEmail) {
        showProgress(forgotProgress, txtSendEmail);
        // Asks Auth0 to send a reset email for the address, on the connection named by the
        // auth_db_connection resource.
        authClient.resetPassword(username, getResources().getString(R.string.auth_db_connection))
                .start(new com.auth0.android.callback.AuthenticationCallback<Void>() {
                    @Override
                    public void onFailure(com.auth0.android.authentication.AuthenticationException error) {
                        showSnackbar(edtEmail,error.getDescription());
                        hideProgress(forgotProgress, txtSendEmail);
                        error.printStackTrace();
                    }

                    @Override
                    public void onSuccess(Void payload) {
                        hideProgress(forgotProgress, txtSendEmail);
                        // After success, the toast and the dismissal run 500 ms later on the main
                        // looper.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> {
                            ToastUtils.showMessage(hostActivity, getResources().getString(R.string.reset_email_sent_msg));
                            forgotPasswordDialog.dismiss();
                        }, 500);
                    }
                });
    }

    /**
     * Formats the digits as (XXX) XXX-XXXX while the user types. Example: 5551234 becomes (555)
     * 123-4, and 555 becomes "(555) " with a trailing space. Deletions are left as typed, so
     * backspacing over a bracket or dash is not undone.
     */
    private TextWatcher createPhoneFormatter(EditText editTxtPhoneNumber) {
        return new PhoneNumberFormattingTextWatcher() {
            // Number of characters between the cursor and the end before the change; after
            // reformatting, the cursor is put back the same distance from the end.
            private int cursorComplement;
            private boolean backspaceflag = false;
            // Set just before setText, so the watcher's own nested afterTextChanged call only
            // resets the flag and does not format again.
            private boolean editflag = false;

            @Override
            public void afterTextChanged(Editable s) {
                // Formatting works on digits only, so any brackets, spaces and dashes already
                // there are stripped and rebuilt each time.
                String phone = s.toString().replaceAll("[^\\d]", "");
                if (!editflag) {
                    if (phone.length() >= 6 && !backspaceflag) {
                        editflag = true;
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) +
                                "-" + phone.substring(6);
                        editTxtPhoneNumber.setText(ans);
                        editTxtPhoneNumber.setSelection(editTxtPhoneNumber.getText().length() - cursorComplement);
                    } else if (phone.length() >= 3 && !backspaceflag) {
                        editflag = true;
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3);
                        editTxtPhoneNumber.setText(ans);
                        editTxtPhoneNumber.setSelection(editTxtPhoneNumber.getText().length() - cursorComplement);
                    }
                } else {
                    editflag = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cursorComplement = s.length() - editTxtPhoneNumber.getSelectionStart();
                // A change that removes more characters than it adds counts as a deletion and
                // turns off reformatting for that edit.
                if (count > after) {
                    backspaceflag = true;
                } else {
                    backspaceflag = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
    }

    /**
     * Tap target for the legal links: 1 opens the terms page and any other value opens the privacy
     * page, each through BrandUtils' web page intent.
     */
    private class LegalLinkSpan extends ClickableSpan {
        int linkType = 0;

        LegalLinkSpan(int linkType) {
            this.linkType = linkType;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (linkType == 1) {
                startActivity(BrandUtils.getWebPageIntent(activityRef, "https://www.shop.example/About-Us-Terms-of-Use"));
            } else {
                startActivity(BrandUtils.getWebPageIntent(activityRef, "https://www.shop.example/About-Us-Privacy-Policy"));
            }
        }
    }

    /**
     * Logs the login analytics event with the provider from getLoginProvider and tells remote
     * config that a user has logged in.
     */
    private void logLoginEvent(String strAccStatus) {
        Bundle bundle = new Bundle();
        bundle.putString(LoginKeys.PROVIDER_KEY,getLoginProvider(strAccStatus));
        AppContainer.getInstance(hostActivity).getAnalytics().logEvent(
                bundle,
                "login");
        AppContainer.getInstance(hostActivity).getRemoteConfig().onUserLoggedIn();
    }

    @Override
    protected void bindViews() {
        // The Auth0 account, API client and secure credential store created here are used by every
        // login path, so this must run before any login action.
        auth0Account = new Auth0(AppConfig.AUTH0_CLIENT_ID, AppConfig.AUTH0_DOMAIN);
        authClient = new com.auth0.android.authentication.AuthenticationAPIClient(auth0Account);
        sessionManager2 = new SecureCredentialsManager(this, authClient, new SharedPreferencesStorage(this));
        sessionManager2.hasValidCredentials();
        Runnable emailValidationRunnable = () -> validateMainEmail();
        mEdtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // emailValid is updated on every change. The visible error waits for 500 ms
                // without typing, and the null check skips scheduling when the field has no
                // handler.
                emailValid = isValidEmail(s.toString().trim());
                Handler handler = mEdtEmail.getHandler();
                if (handler != null && emailValidationRunnable != null) {
                    handler.removeCallbacks(emailValidationRunnable);
                    handler.postDelayed(emailValidationRunnable, 500);
                }
            }
        });

        mImgPasswordToggle.setOnCheckedChangeListener((buttonView, isChecked) -> togglePasswordVisibility(buttonView, isChecked));
    }

    /**
     * Routes after a finished login, checking in this order: enrollment with a pending checkout,
     * the curActivity extra, the isFrom extra, the userEmail extra, then a plain finish. The first
     * match wins, and key_is_login is set to 1 in every case.
     */
    protected void finishLoginFlow() {
        AppPreferences.getInstance().putString("key_is_login", "1");
        if (fromEnroll && remoteConfig.getUserSession().isCheckoutPending()) {
            startActivity(new Intent(LoginActivity.this, NewSecureCheckoutActivity.class));
            finish();
        } else if (getIntent().hasExtra("curActivity")) {
            if (getIntent().getStringExtra("curActivity").equals("HomeActivity")) {
                startActivity(new Intent(LoginActivity.this, MyAccountActivity.class));
                finish();
            } else {
                finish();
            }
        } else if (getIntent().hasExtra("isFrom")) {
            // AddOnsNewActivity is checked twice. With a passport in the cart and no membership it
            // returns RESULT_OK; otherwise it reaches the later branch, which only finishes. An
            // isFrom value that matches none of the branches leaves the screen open.
            if (getIntent().getStringExtra("isFrom").equalsIgnoreCase(AddOnsNewActivity.class.getSimpleName()) &&
                    AppPreferences.getInstance().isPassportInCart() &&
                    !AppPreferences.getInstance().isPassportMember()) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (getIntent().getStringExtra("isFrom").equalsIgnoreCase(MyCartActivity.class.getSimpleName())) {
                startActivity(new Intent(LoginActivity.this, NewSecureCheckoutActivity.class));
                finish();
            } else if (getIntent().getStringExtra("isFrom").equalsIgnoreCase(NewGiftFinderHandler.class.getSimpleName())) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (getIntent().getStringExtra("isFrom").equalsIgnoreCase(EventListActivity.class.getSimpleName())) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (getIntent().getStringExtra("isFrom").equalsIgnoreCase(DeliveryCalendarNewActivity.class.getSimpleName())) {
                setResult(Activity.RESULT_OK);
                finish();
            } else if (getIntent().getStringExtra("isFrom").equalsIgnoreCase(AddOnsNewActivity.class.getSimpleName()) ||
                    getIntent().getStringExtra("isFrom").equalsIgnoreCase(NewSecureCheckoutActivity.class.getSimpleName())) {
                finish();
            } else if (getIntent().getStringExtra("isFrom").equalsIgnoreCase(MyAccountActivity.class.getSimpleName())) {
                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                finish();
            }
        } else if (getIntent().hasExtra("userEmail")) {
            // Opens the home screen; the fromActivity extra is added unless fromCheckout is set.
            Intent intent = createHomeIntent();
            if (!fromCheckout) {
                intent.putExtra("fromActivity", "confirmOrderActivity");
            }
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }


    // endregion

    public void onLoginComplete(Object object) {
        // Final step of the login chain, reached from syncAndFinishLogin. It stores the user
        // details, marks the session as logged in, ends the Login transaction, updates user
        // attributes for segmentation, closes any open sign-up sheet and then routes through
        // finishLoginFlow.
        hideProgress(mSignInProgress, mTxtSignIn);
        // object must be a UserDetails; any other type throws ClassCastException here.
        UserDetails mUser = (UserDetails) object;
        AppPreferences.getInstance().saveUserDetails(mUser);
        ((FlowersApp) getApplication()).setSessionToken("");
        AppPreferences.getInstance().putString("key_is_login", "1");
        d.f.a.a.e_2.h().v(StringUtils2.normalizeEmail(AppPreferences.getInstance().getString("key_user_email")));
        AppContainer.getInstance(hostActivity).getLoginState().setLoggedIn(true);

        Crittercism.endTransaction("Login");

        changeAppboyUser(AppPreferences.getInstance().getString("key_user_email"));

        //  Custom Attributes for User Segmentation
        setAppboyBooleanFlag("Account_Freshrewards_User", true);
        addAppboyBooleanAttribute("Account_Passport_User", AppPreferences.getInstance().isPassportMember());
        String formattedDate = DateUtils.formatDate(AppPreferences.getInstance().getPassportExpireDate());
        // The expiry attribute is set only when DateUtils returns a formatted date.
        if (formattedDate != null) {
            addAppboyStringAttribute("Account_Passport_Expire_Date", formattedDate);
        }
        AddGiftMessageActivity.refreshRequired = true;
        AppPreferences.getInstance().setSelectedOption("");

        if (signUpDialog != null && signUpDialog.isShowing()) {
            signUpDialog.dismiss();
        }
        // RESULT_OK is set before routing, so a caller waiting for a result sees success even on
        // the branches that only finish.
        setResult(RESULT_OK);
        finishLoginFlow();
    }

    /**
     * Shows the service's error message and removes both the blocking dialog and the inline
     * spinner, so the form can be used for another attempt.
     */
    public void onLoginFailure(ServiceError exception, Object model) {
        showSnackbar(mEdtEmail, exception.getErrorMessage());
        dismissProgressDialog();
        hideProgress(mSignInProgress, mTxtSignIn);
    }

    /**
     * Acts only on RESULT_OK for request code 7441. A non-null result intent shows a blocking
     * dialog and hides the form. If its isFrom extra is facebook, ignoring case, the Facebook
     * login restarts; any other isFrom value starts the Google login; with no isFrom the login
     * flow finishes directly.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 7441) {
                if (intent != null) {
                    progressDialog = new LoadingDialog(activityRef);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    mLoginScrollView.setVisibility(View.GONE);
                }
                if (intent != null && intent.hasExtra("isFrom")) {
                    if (intent.getStringExtra("isFrom").equalsIgnoreCase("facebook")) {
                        loginWithFacebook();
                    } else {
                        loginWithGoogle();
                    }
                } else {
                    finishLoginFlow();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must be assigned before updateSocialButtons, which reads the login switches through it.
        remoteConfig = AppContainer.getInstance(this);
        if (getIntent().hasExtra("isFromEnroll")) {
            fromEnroll = getIntent().getExtras().getBoolean("isFromEnroll");
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("fromGift")) {
            fromGift = getIntent().getExtras().getBoolean("fromGift");
        }
        mainHandler = new Handler(getMainLooper());


        updateSocialButtons();
        setViewLabel(mTxtForgotPassword, "Button");
        setViewLabel(mTxtCreateAccount, "Button");
        setViewLabel(mLnrBtnSave, "Button");
        setViewLabel(mEdtEmail, "Editbox required");
        setEditTextLabel(mEdtPassword, "Editbox required");
        setToggleLabels(mImgPasswordToggle, getString(R.string.action_hide_password), getString(R.string.action_show_password), "Button");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // WebAuthProvider.resume returns true when the intent is the redirect of a pending web
        // login; the result then goes to the callback passed when that login started.
        if (WebAuthProvider.resume(intent)) {
            // Already handled by the login provider, no further action is needed
            return;
        }

        // The login flow was not handled by this activity, proceed as normal
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the bottom-bar rule from setupContent again each time the screen comes back to
        // the foreground.
        if (getIntent().hasExtra("curActivity") && getIntent().getStringExtra("curActivity").equalsIgnoreCase(HomeActivity.class.getSimpleName()))
            showBottomBar();
        else
            new Handler().postDelayed(this::hideBottomBar, 100);
    }

    private TextView txtSendEmail;
    private Handler mainHandler;
}
