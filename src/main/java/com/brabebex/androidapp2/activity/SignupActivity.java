/*
 * Collects email, password and first and last name, creates a database account through the Auth0
 * authentication client, then logs into it and stores the session. The sign-in button runs
 * validateFields and showTermsDialog; accepting calls createAccount, whose success calls
 * loginAfterSignup, whose success calls storeAuthSession. finishAfterLogin then asks ZipCodeLookup
 * for account details with this activity as the AuthCallback, ending in onSuccess, which returns
 * RESULT_OK, or onFailure, which keeps the form open. The Facebook and Google buttons skip all of
 * this and return at once.
 */
package com.brabebex.androidapp2.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.auth0.android.jwt.JWT;
import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.callbacks.AuthCallback;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.AppConfig;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import d.f.a.a.e_2;

import java.util.HashMap;

public class SignupActivity extends BaseActivity implements AuthCallback {

    @BindView(R.id.edtPassword)
    EditText mEdtPassword;
    @BindView(R.id.imgPasswordToggle)
    CheckBox mImgPasswordToggle;
    @BindView(R.id.edtEmail)
    EditText mEdtEmail;
    @BindView(R.id.txtSignup)
    TextView mTxtSignup;
    @BindView(R.id.signInProgress)
    ProgressBar mSignInProgress;
    @BindView(R.id.lnrBtnSignIn)
    LinearLayout mLnrBtnSignIn;
    @BindView(R.id.btnFb)
    Button mBtnFb;
    @BindView(R.id.com_auth0_lock_content)
    ScrollView mComAuth0LockContent;
    @BindView(R.id.com_auth0_lock_container)
    RelativeLayout mComAuth0LockContainer;
    @BindView(R.id.edtFirstName)
    EditText mEdtFirstName;
    @BindView(R.id.edtLastName)
    EditText mEdtLastName;
    @BindView(R.id.btnGoogle)
    Button mBtnGoogle;
    @BindView(R.id.txt_condition)
    TextView mTxtCondition;

    private boolean isSignupPending = false;
    private boolean isLoginPending = false;
    private boolean isPasswordVisible = false;
    /**
     * Auth0 credentials manager built in bindViews; storeAuthSession saves each new set of
     * credentials through it as well as into AppPreferences.
     */
    private SecureCredentialsManager lockPresenter;
    private AuthenticationAPIClient authApiClient;
    /**
     * Database connection name passed to both createUser and login, so the account that is created
     * is the same one logged into afterwards.
     */
    private final String auth0Connection = "T0-Direct-MDM-DB";
    /**
     * Refers to the activity itself, used as the Context inside anonymous callbacks, where this
     * would be the inner object.
     */
    private Activity hostActivity2 = this;
    /**
     * Recomputed by the email TextWatcher on every edit; validateFields reads this cached flag
     * instead of running the pattern again.
     */
    private boolean isEmailValid;
    /**
     * Built in bindViews from the client id and domain in AppConfig; createAccount builds
     * authApiClient from it, so bindViews must have run first.
     */
    private com.auth0.android.Auth0 authOptions;

    /**
     * Returns the form from its loading state; runOnUiThread lets the Auth0 callbacks and
     * storeAuthSession call it without already being on the UI thread.
     */
    private void showSignupForm() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSignInProgress.setVisibility(View.GONE);
                mTxtSignup.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Null or empty input fails before matching; otherwise the whole string must be 1 to 64
     * allowed characters, one @, then 1 to 255 letters, digits, hyphens or dots, so "a@b" passes
     * and "a@b@c" fails because @ is not allowed after the first one.
     */
    private boolean isValidEmail(String target) {
        if (target == null || target.isEmpty()) {
            return false;
        } else {
            return target.matches("[a-zA-Z0-9-.!#$%&'*+\u00e2\u0080\u0093/=?^_`{|}~]{1,64}@[a-zA-Z0-9-.]{1,255}");
        }
    }

    /**
     * Saves the credentials both in the credentials manager and as AppPreferences keys, with
     * expiry and save time as millisecond strings. It then fills the profile keys from ID-token
     * claims, restores the form and moves on to finishAfterLogin.
     */
    private void storeAuthSession(com.auth0.android.result.Credentials credentials) {
        lockPresenter.saveCredentials(credentials);
        // storing access and id tokens
        AppPreferences.getInstance().saveString("key_auth0_access_token_account", credentials.getAccessToken());
        AppPreferences.getInstance().saveString("key_auth0_id_token_account", credentials.getIdToken());
        AppPreferences.getInstance().saveTimestamp("key_auth0_access_token_expire_time_account", "" + credentials.getExpiresAt().getTime());
        AppPreferences.getInstance().saveTimestamp("key_auth0_access_token_time_stamp_account", "" + System.currentTimeMillis());

        // storing user preferences
        JWT parsedJWT = new JWT(credentials.getIdToken());
        // Runs before any user key below is written, so whatever it clears cannot remove the new
        // user's values.
        AppPreferences.getInstance().resetUserSession();
        // The "|" in the subject claim is percent-encoded, e.g. "auth0|42" becomes "auth0%7C42".
        String userId = parsedJWT.getClaim("sub").asString().replace("|", "%7C");
        String userIdPrefix = userId.substring(0, 1);
        // Only the first character decides the login kind: "auth0%7C42" starts with "a" and counts
        // as a database user, while anything else, e.g. "google-oauth2%7C7", is stored as a social
        // login.
        boolean isAuth0User = userIdPrefix.equals("a");
        AppPreferences.getInstance().setSocialLogin(!isAuth0User);
        Logger.e("hello" + AppPreferences.getInstance().getSessionData().toString() + "-------" + userId + " ---------" +
                parsedJWT.getClaim("https://1800flowers.com/firstName").asString() + " " +
                parsedJWT.getClaim("https://1800flowers.com/lastName").asString());
        AppPreferences.getInstance().saveString("key_user_id", userId);
        AppPreferences.getInstance().saveString("key_user_display_name", parsedJWT.getClaim("https://1800flowers.com/firstName").asString() + " " +
                parsedJWT.getClaim("https://1800flowers.com/lastName").asString());
        AppPreferences.getInstance().saveString("key_user_first_name", parsedJWT.getClaim("https://1800flowers.com/firstName").asString());
        AppPreferences.getInstance().saveString("key_user_last_name", parsedJWT.getClaim("https://1800flowers.com/lastName").asString());
        AppPreferences.getInstance().saveString("key_user_email", parsedJWT.getClaim("email").asString());
        AppPreferences.getInstance().saveString("key_contact_id", parsedJWT.getClaim("https://1800flowers.com/contactId").asString());
        Logger.e("contactid---" + parsedJWT.getClaim("https://1800flowers.com/contactId").asString());
        AppPreferences.getInstance().saveString("key_system_id", parsedJWT.getClaim("https://1800flowers.com/systemID").asString());
        // The three extra-attribute claims go to the app-wide attribute store together in one
        // call.
        AppContainer.getInstance(hostActivity2).getAttributeStore().saveAttributes(parsedJWT.getClaim("https://1800flowers.com/XAtt3").asString(), parsedJWT.getClaim("https://1800flowers.com/XAtt4").asString(), parsedJWT.getClaim("https://1800flowers.com/XAtt5").asString());
        showSignupForm();
        finishAfterLogin();
    }

    /**
     * Logs into the account just created, using the same email, password and connection. The
     * offline_access scope asks for a refresh token alongside the access and ID tokens. Failure
     * shows the Auth0 error text and restores the form; success hands the credentials to
     * storeAuthSession.
     */
    private void loginAfterSignup(String email, String password) {
        authApiClient.login(email, password, auth0Connection).setAudience(AppConfig.AUTH0_AUDIENCE).setScope("offline_access openid profile email read:current_user update:current_user_metadata").start(new com.auth0.android.callback.AuthenticationCallback<com.auth0.android.result.Credentials>() {
            @Override
            public void onFailure(AuthenticationException error) {
                showSnackbar(mEdtEmail, error.getDescription());
                error.printStackTrace();
                showSignupForm();
            }

            @Override
            public void onSuccess(com.auth0.android.result.Credentials result) {
                storeAuthSession(result);
            }
        });
    }

    /**
     * Swaps the sign-up label for the spinner, and showSignupForm reverses it; it touches views
     * directly, so it must be called on the UI thread, as createAccount is from the dialog click.
     */
    private void showProgress() {
        mSignInProgress.setVisibility(View.VISIBLE);
        mTxtSignup.setVisibility(View.GONE);
    }

    @SuppressLint("StringFormatInvalid")
    private void showTermsDialog(@Nullable final DialogInterface.OnClickListener listener) {
        // The string resource takes the terms and privacy links as format arguments and is
        // rendered as HTML.
        final String policy = getResources().getString(R.string.com_auth0_lock_sign_up_terms_dialog_message, "https://www.exampleshop.example/About-Us-Terms-of-Use", "https://pwa.www.exampleshop.example/privacy-notice");
        final AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity2)
                .setTitle(getResources().getString(R.string.com_auth0_lock_sign_up_terms_dialog_title))
                .setPositiveButton(R.string.com_auth0_lock_action_ok, null)
                .setMessage(Html.fromHtml(policy));
        if (listener != null) {
            builder
                    .setNegativeButton(R.string.com_auth0_lock_action_cancel, null)
                    .setPositiveButton(R.string.com_auth0_lock_action_accept, listener)
                    .setCancelable(false);
        }

        final AlertDialog dialog = builder.show();
        // The message view exists only after show(), so the lookup follows it; LinkMovementMethod
        // makes the HTML links in the message open on tap.
        final TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Checks the fields top to bottom and stops at the first failure, so only one field shows an
     * error per attempt; e.g. an empty email returns false before the password is examined.
     * Lengths are taken after trim, so "  abc  " counts as 3 and fails the 6-character minimum.
     */
    private boolean validateFields() {
        if (mEdtEmail.getText().toString().trim().isEmpty()) {
            mEdtEmail.setError(getResources().getString(R.string.email_blank_error));
            return false;
        } else if (!isEmailValid) {
            mEdtEmail.setError(getResources().getString(R.string.email_validate_error));
            return false;
        } else if (mEdtPassword.getText().toString().trim().length() < 6) {
            mEdtPassword.setError(getResources().getString(R.string.password_length_error));
            return false;
        } else if (mEdtFirstName.getText().toString().trim().isEmpty()) {
            mEdtFirstName.setError(getResources().getString(R.string.first_name_blank_error));
            return false;
        } else if (mEdtLastName.getText().toString().trim().isEmpty()) {
            mEdtLastName.setError(getResources().getString(R.string.last_name_blank_error));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends first and last name as given_name and family_name parameters with the create request.
     * The Auth0 client is built here from authOptions and reused by loginAfterSignup. On failure
     * the form comes back with the error text.
     */
    private void createAccount(final String email, final String password, String firstName, String lastName) {
        showProgress();
        final HashMap<String, String> userMetaData = new HashMap<>();
        userMetaData.put("given_name", firstName);
        userMetaData.put("family_name", lastName);
        KeyboardUtils.hideKeyboard(hostActivity2);

        authApiClient = new AuthenticationAPIClient(authOptions);

        authApiClient.createUser(email, password, auth0Connection).addParameters(userMetaData).start(new com.auth0.android.callback.AuthenticationCallback<com.auth0.android.result.DatabaseUser>() {
            @Override
            public void onFailure(AuthenticationException error) {
                error.printStackTrace();
                showSignupForm();
                showSnackbar(mEdtEmail, error.getDescription());
            }

            @Override
            public void onSuccess(com.auth0.android.result.DatabaseUser result) {
                loginAfterSignup(email, password);
            }
        });
    }

    /**
     * Shows a blocking loading dialog and fetches account details by the contact id that
     * storeAuthSession saved; if the activity is already finishing, it only returns
     * RESULT_CANCELED.
     */
    private void finishAfterLogin() {
        if (!SignupActivity.this.isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posting through a Handler shows the dialog on a later pass of the UI loop,
                    // not inside the current callback. The dialog is not cancelable and is
                    // dismissed in onFailure.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog = new LoadingDialog(hostActivity2);
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                        }
                    });
                }
            });
            ZipCodeLookup zipCodeLookup = new ZipCodeLookup();
            // This activity is the callback, so the profile result ends in onSuccess or
            // onFailure.
            zipCodeLookup.fetchAccountDetails(AppPreferences.getInstance().getString("key_contact_id"), this);
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Binding right after setContentView sets the @BindView fields as soon as the layout
        // exists.
        ButterKnife.bind(this);
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        // The drawer is locked and the toolbar hidden, so the form gets the screen without
        // navigation.
        lockDrawer();
        getToolbar().setVisibility(View.GONE);

        ButterKnife.bind(this);
    }

    @OnClick({R.id.lnrBtnSignIn, R.id.btnFb, R.id.btnGoogle, R.id.txt_condition})
    public void onViewClicked(View view) {
        Intent returnIntent;
        // txt_condition has no case here; its links are handled by the LinkMovementMethod set in
        // bindViews.
        switch (view.getId()) {
            case R.id.lnrBtnSignIn:
                // Without network nothing happens, and invalid fields already carry their error.
                // Only Accept in the terms dialog starts createAccount, with trimmed values read
                // at the moment of accepting.
                if (isNetworkAvailable())
                    if (validateFields())
                        showTermsDialog(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                createAccount(mEdtEmail.getText().toString().trim(),
                                        mEdtPassword.getText().toString().trim(),
                                        mEdtFirstName.getText().toString().trim(),
                                        mEdtLastName.getText().toString().trim());
                            }
                        });

                break;
            // The social buttons finish with RESULT_OK and an "isFrom" extra of "facebook" or
            // "Google"; the caller must match these exact strings, capital G included.
            case R.id.btnFb:
                returnIntent = new Intent();
                returnIntent.putExtra("isFrom", "facebook");
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                break;
            case R.id.btnGoogle:
                returnIntent = new Intent();
                returnIntent.putExtra("isFrom", "Google");
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // resume returns true when the intent carries a web-auth result and consumes it; only
        // other intents reach the base class.
        if (com.auth0.android.provider.WebAuthProvider.resume(intent)) {
            return;
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void bindViews() {
        // The terms line gets the same two links as the terms dialog; clickable plus
        // LinkMovementMethod let each link be tapped.
        mTxtCondition.setText(Html.fromHtml(getResources().getString(R.string.singup_terms_privacy, "https://www.exampleshop.example/About-Us-Terms-of-Use", "https://pwa.www.exampleshop.example/privacy-notice")));
        mTxtCondition.setClickable(true);
        mTxtCondition.setMovementMethod(LinkMovementMethod.getInstance());

        authOptions = new com.auth0.android.Auth0(AppConfig.AUTH0_CLIENT_ID, AppConfig.AUTH0_DOMAIN);
        lockPresenter = new SecureCredentialsManager(this, authApiClient, new SharedPreferencesStorage(this));
        lockPresenter.hasValidCredentials();

        //Email Format check
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!isEmailValid)
                    mEdtEmail.setError(getResources().getString(R.string.email_validate_error));
            }
        };
        mEdtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                isEmailValid = isValidEmail(s.toString().trim());
                // Each edit updates isEmailValid at once but cancels the pending check and posts a
                // fresh one 500 ms later; typing "a", "ab", "ab@" quickly shows at most one error,
                // half a second after the last key.
                Handler handler = mEdtEmail.getHandler();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 500);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Changing the input type moves the cursor and, for the password variation, switches to a
        // monospace face. The text is saved, cleared and appended back so the cursor ends at the
        // end, and the typeface is reset to the default afterwards.
        mImgPasswordToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setButtonDrawable(isChecked ? R.drawable.ic_password_visible : R.drawable.ic_password_hidden);

                String type = mEdtPassword.getText().toString();

                if (isChecked) {
                    mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                mEdtPassword.setText("");
                if (type != null) {
                    mEdtPassword.append(type);
                }

                mEdtPassword.setTypeface(Typeface.DEFAULT);
            }
        });


    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onSuccess(Object responseData) {
        AnalyticsManager.getInstance().setUserId("");
        AppPreferences.getInstance().saveString("key_is_login", "1");
        e_2.h().v(StringUtils2.hash(AppPreferences.getInstance().getString("key_user_email")));
        AppContainer.getInstance(hostActivity).getLoginState().setLoggedIn(true);
        Crittercism.endTransaction("Login");
        changeAppboyUser(AppPreferences.getInstance().getString("key_user_email"));
        setAppboyBooleanFlag("Account_Freshrewards_User", true);
        addAppboyBooleanAttribute("Account_Passport_User", AppPreferences.getInstance().isPassportUser());
        // The expiry attribute is sent only when formatDate returns a date; a null result skips
        // it.
        String _date = DateUtils.formatDate(AppPreferences.getInstance().getPassportExpireDate());
        if (_date != null) {
            addAppboyStringAttribute("Account_Passport_Expire_Date", _date);
        }
        AddGiftMessageActivity.isFirstLoad = true;
        AppPreferences.getInstance().saveTempValue("");

        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(ServiceError error, Object responseData) {
        // Reached when the account lookup fails: the loading dialog from finishAfterLogin is
        // dismissed and the activity stays open with the error, though the login session has
        // already been stored.
        progressDialog.dismiss();
        error.printStackTrace();
        showSnackbar(mEdtEmail, error.getMessage());
    }
}
