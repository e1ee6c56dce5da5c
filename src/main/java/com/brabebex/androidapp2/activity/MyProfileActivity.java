/*
 * Lets the signed-in user edit first name, last name and phone number, and sends those edits to
 * their Auth0 account. The form is prefilled from AppPreferences. A tap on the save layout
 * validates the input and checks the session, then submitProfileUpdate looks up the profile.
 * ProfileSaveCallback and PhoneUpdateCallback then chain a metadata update, and onProfileSaved
 * writes the results back to preferences. Every failure path ends in showSaveButton, and the
 * shared saving flag blocks a second save while one is running.
 */
package com.brabebex.androidapp2.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.callbacks.CallbackUtils;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.AppConfig;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class MyProfileActivity extends BaseActivity {

    /**
     * Final step of a successful save, called from PhoneUpdateCallback. The names come from the
     * values validateInputs captured, not from the server reply. The display name joins them with
     * a space, so "Ana" and "Ruiz" give "Ana Ruiz". Besides the whole UserDetails, each value is
     * also stored under its own key, which bindViews reads to prefill the form next time.
     */
    final void onProfileSaved(UserDetails details) {
        details.setDisplayName(firstName + " " + lastName);
        details.setNameGivenNameOne(firstName);
        details.setNameLastName(lastName);

        AppPreferences.getInstance().saveUserDetails(details);

        AppPreferences.getInstance().putString("key_user_display_name", details.getDisplayName());
        AppPreferences.getInstance().putString("key_user_first_name", details.getNameGivenNameOne());
        AppPreferences.getInstance().putString("key_user_last_name", details.getNameLastName());
        AppPreferences.getInstance().putString("key_user_phone", details.getPhoneNumber());

        setAppboyUser(details);
        showSaveButton();
        ToastUtils.showToast(hostActivity, hostActivity.getString(R.string.msg_profile_updated));
    }

    /**
     * Ends a save attempt, whether it succeeded or failed: it clears saving so taps work again and
     * swaps the spinner back for the label.
     */
    final void showSaveButton() {
        saving = false;
        progressBar.setVisibility(View.GONE);
        saveText.setVisibility(View.VISIBLE);
    }

    // Formats the typed digits as "(XXX) XXX-XXXX" while keeping the cursor position
    private TextWatcher createPhoneFormatter(final EditText field) {
        // All three callbacks are overridden without calling super, so only the formatting below
        // is applied.
        return new PhoneNumberFormattingTextWatcher() {
            // True when the last edit removed more characters than it added. Deletions are never
            // reformatted, so backspacing over a parenthesis or dash isn't undone by putting it
            // straight back.
            private boolean deleting = false;
            // Distance of the cursor from the end of the text before the edit. It is reapplied
            // after reformatting so the cursor keeps its place relative to the end; with the
            // cursor at the end this is 0.
            private int cursorOffset;
            // Set just before setText, because setText fires this watcher again. The flag makes
            // that nested pass only reset itself instead of reformatting forever.
            private boolean formatting = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cursorOffset = s.length() - field.getSelectionStart();
                deleting = count > after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Works from the digits alone, so any earlier punctuation is dropped and rebuilt
                // on each pass.
                String digits = s.toString().replaceAll("[^\\d]", "");

                if (!formatting) {
                    // Ten digits "5551234567" become "(555) 123-4567", which is 14 characters, the
                    // length validateInputs requires. Seven digits give "(555) 123-4".
                    if (digits.length() >= 6 && !deleting) {
                        formatting = true;
                        String formatted = "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
                        field.setText(formatted);
                        field.setSelection(field.getText().length() - cursorOffset);
                    } else if (digits.length() >= 3 && !deleting) {
                        formatting = true;
                        String formatted = "(" + digits.substring(0, 3) + ") " + digits.substring(3);
                        field.setText(formatted);
                        field.setSelection(field.getText().length() - cursorOffset);
                    }
                } else {
                    formatting = false;
                }
            }
        };
    }

    // Views
    private TextView toolbarTitle, toolbarActionOne, toolbarActionTwo, toolbarActionThree, feedbackCharCount,birthdayText,
            saveText;
    private RelativeLayout backButton;
    private EditText firstNameField, lastNameField, emailField;
    private EditText phoneField;
    private ProgressBar progressBar;
    private  ConstraintLayout saveLayout;

    // Input values
    private String firstName, lastName;
    private String phoneNumber = "";
    /**
     * Set when a save starts; cleared by showSaveButton or by a session error.
     */
    private boolean saving = false;

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        saveText.setVisibility(View.GONE);
    }

    /**
     * Finds every view the other lifecycle methods use, so it must run before bindViews and
     * refreshContent touch them.
     */
    @Override
    protected void setupContent() {
        setupHeaderViews();
        setupToolbar();
        toolbarTitle = getBackTextView();
        backButton = getBackLayout();
        toolbarActionOne = getRightLeftTextView();
        toolbarActionTwo = getRightMiddleTextView();
        toolbarActionThree = getRightMostTextView();

        setTitle2(getResources().getString(R.string.my_profile));
        toolbarActionOne.setVisibility(View.GONE);
        toolbarActionTwo.setVisibility(View.GONE);
        toolbarActionThree.setVisibility(View.GONE);

        hideSearchIcon();
        Drawable toolBarDrawable = hostActivity.getResources().getDrawable(R.drawable.ic_back_black);
        setBackBackground(toolBarDrawable);

        // Find views
        firstNameField = findViewById(R.id.myProfile_edtFirstName);
        lastNameField = findViewById(R.id.myProfile_edtLastName);
        emailField = findViewById(R.id.myProfile_edtEmailAddress);
        birthdayText = findViewById(R.id.myProfile_TxtBirthday);
        phoneField = findViewById(R.id.profile_edtnumber);
        progressBar=findViewById(R.id.progress_save_profile);
        feedbackCharCount = findViewById(R.id.appFeedback_txtCharLength);
        saveText = findViewById(R.id.txt_profile_save);
        saveLayout = findViewById(R.id.constraint_save_profile_layout);


        // Set input types
        firstNameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        lastNameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        lockDrawer();
        AccessibilityUtils.setRoleDescription(saveLayout, "Button");


    }

    @Override
    protected void refreshContent() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyProfileActivity.this.finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void bindViews() {
        // Prefill user data
        AppPreferences.getInstance().getString("key_user_display_name");
        String email = AppPreferences.getInstance().getString("key_user_email");

        firstNameField.setText(AppPreferences.getInstance().getString("key_user_first_name"));
        lastNameField.setText(AppPreferences.getInstance().getString("key_user_last_name"));
        emailField.setText(email);

        // The formatter is attached only after this, so the stored phone appears exactly as saved
        // without passing through it.
        phoneField.setText(AppPreferences.getInstance().getString("key_user_phone"));

        // Save button click
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(hostActivity);
                if (saving) return;
                // validateInputs also captures the trimmed values that submitProfileUpdate and
                // onProfileSaved later use.
                if (!validateInputs() || !ensureOnline()) return;
                // Set before the asynchronous session check, so any taps made while it runs are
                // ignored.
                saving = true;

                checkSession(true, "account", new AccountCallback() {
                    @Override
                    public void onSuccess() {
                        UserDetails details = AppPreferences.getInstance().getUserDetails();
                        submitProfileUpdate(details);
                    }

                    @Override
                    public void onError(Exception e) {
                        // The spinner isn't shown yet at this point, so only the flag needs
                        // resetting.
                        saving = false;
                        CallbackUtils.handleError(this, e);
                    }
                });
            }
        });

        // Phone formatting
        phoneField.addTextChangedListener(createPhoneFormatter(phoneField));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myprofile);
    }


    /**
     * Relies on validateInputs having run, because the map is built from the values it captured.
     * The stored access token authorizes both calls. userInfo returns the profile whose id
     * ProfileSaveCallback needs for the metadata update.
     */
    public void submitProfileUpdate(UserDetails details) {
        showProgress();

        Map<String, Object> updatedFields = new HashMap<>();
        updatedFields.put("given_name", firstName);
        updatedFields.put("family_name", lastName);
        // This is the field text as typed, formatting included, and it may be empty.
        updatedFields.put("phone_number",phoneNumber);

        com.auth0.android.Auth0 auth0 = new com.auth0.android.Auth0(AppConfig.AUTH0_CLIENT_ID, AppConfig.AUTH0_DOMAIN);
        String accessToken = AppPreferences.getInstance().getString("key_auth0_access_token_account");
        com.auth0.android.management.UsersAPIClient client = new com.auth0.android.management.UsersAPIClient(auth0, accessToken);

        new com.auth0.android.authentication.AuthenticationAPIClient(auth0).userInfo(accessToken)
                .start(new ProfileSaveCallback(this, client, updatedFields, details));
    }


    /**
     * Checks the fields in screen order and stops at the first failure, focusing that field and
     * showing the error on it.
     */
    protected boolean validateInputs() {

        firstName = firstNameField.getText().toString().trim();
        lastName = lastNameField.getText().toString().trim();
        phoneNumber = phoneField.getText().toString().trim();

        if (firstName.length() == 0) {
            firstNameField.requestFocus();
            firstNameField.setError(getResources().getString(R.string.alert_register_first_name));
            return false;
        }



        if (lastName.length() == 0) {
            lastNameField.requestFocus();
            lastNameField.setError(getResources().getString(R.string.alert_register_last_name));
            return false;
        }

        // Phone is optional. If present, it must be exactly 14 characters, the length of a fully
        // formatted ten-digit number such as "(555) 123-4567", before isValidPhone checks its
        // content.
        if (phoneField.getText().length() != 0 && phoneField.getText().length() != 14) {
            phoneField.requestFocus();
            phoneField.setError(getResources().getString(R.string.alert_valid_phone));
            return false;
        }

        if (phoneField.getText().length() != 0) {
            if (!StringUtils2.isValidPhone(phoneField.getText().toString())) {
                phoneField.requestFocus();
                phoneField.setError(getResources().getString(R.string.alert_valid_phone));
                return false;
            }
        }

        return true;
    }


}
