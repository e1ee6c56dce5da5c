/*
 * Collects a new payment card and its billing address, checks both, then either saves them through
 * the payment token handler or returns a masked card to the caller. Text watchers reformat the
 * card number, the MM/YY expiry and the phone number as the user types. The billing block switches
 * between a US/Canada layout, where state and city spinners are filled by a zip lookup, and an
 * international layout with a free-text city, depending on the selected country. Input is copied
 * from the views into shared string fields by readFormFields and readCardFields, and validation
 * and submission read those fields.
 */
package com.brabebex.androidapp2.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.AddressAdapter;
import com.brabebex.androidapp2.adapter.PlaceSuggestionAdapter;
import com.brabebex.androidapp2.adapter.LocationSpinnerAdapter;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.callbacks.AddressConfirmCallback;
import com.brabebex.androidapp2.callbacks.AuthCallback;
import com.brabebex.androidapp2.callbacks.CallbackUtils;
import com.brabebex.androidapp2.callbacks.ResponseCallback;
import com.brabebex.androidapp2.handlers.AddressAutoCompleteHelper;
import com.brabebex.androidapp2.handlers.PaymentTokenHandler;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.utils.CityInputFilters;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.brabebex.androidapp2.widget.GooglePlaceLinearLayout;
import com.brabebex.androidapp2.widget.TextInputLayoutCustom;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.network.CartService;
import com.cyvavia.bean.CreditCard;
import com.cyvavia.bean.UserDetails;
import com.cyvavia.bean.location.CountryModel;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.service.places.PlaceModel;
import com.cyvavia.service.request.PendingRequest;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.locations.CanadaLocations;
import com.cyvavia.session.locations.CountryProvider;
import com.cyvavia.session.locations.UsaLocations;
import com.cyvavia.util.Defaults;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.network.requests.TokenizeCreditCardRequest;
import com.cyvavia.network.responses.checkout.TokenizeCreditCardResponse;

import okhttp3.ResponseBody;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick handles clicks for all registered views by
 * comparing identity. Implements PaymentScreen so the activity can be passed as the screen
 * argument to PaymentTokenHandler calls such as saveCard, saveAccountAddress and submitPayment.
 */
public class AddPaymentMethodActivity extends BaseActivity implements View.OnClickListener, PaymentTokenHandler.PaymentScreen {

    private AddressAutoCompleteHelper addressHelper;
    private EditText fullNameEdit, lastNameEdit, cardNumberEdit, monthEdit, cvvEdit, cardZipEdit;
    private Button saveCardButton, saveBillingButton;
    private TextView savedCardsTitleText, newPaymentTitleText, savedAddressTitleText;
    private TextView useNewMethodText;
    private RelativeLayout headerLayout;
    private TextView scanCardText, addEditBillingAddressText;
    private TextView monthErrorText, cvvErrorText;
    private ImageView scanCardIcon, resetCardIcon;

    /**
     * When true, validateFieldsWithMessages checks the card fields. submitForm sets it to false on
     * the existing-payment path, and its current value is passed on to every handler save and
     * submit call.
     */
    public boolean checkRestFields = true;
    private int requestCodeDefault = 117;
    /**
     * Request code for the contact picker; onActivityResult acts only on a successful result that
     * carries this code.
     */
    private int contactPickRequestCode = 1;

    /**
     * Cardholder names are filled by readCardFields.
     */
    private String firstNameText, lastNameText;
    private String fullDisplayName = "", cardBinPrefix = "", cardLastFour = "";
    /**
     * cardNumber holds digits only and is set by readCardFields. cardExpMonth and cardExpYear are
     * set by the expiry watcher instead, with the year stored in four-digit form, for example
     * typed nn becomes 20nn.
     */
    private String cardNumber = "", cardExpMonth = "", cardExpYear = "";

    private EditText billingFirstNameEdit, billingLastNameEdit, phoneEdit, emailEdit;
    private EditText address2Edit, cityEdit, zipEdit, stateEdit;
    private CustomeSpinner countrySpinner, stateSpinner, citySpinner;
    private RelativeLayout stateLayout, cityLayout;
    private EditText internationalCityEdit;

    /**
     * Billing values are copied from the views by readFormFields, or from the stored profile by
     * prefillFromProfile. Validation and submission mostly read these strings, not the views.
     */
    private String addressLine1 = "", addressLine2 = "", city = "", state = "";
    private String zipCode = "", cardType = "", billingFirstName = "", billingLastName = "";
    /**
     * rawZip is the zip with spaces stripped. It is what gets looked up, and it is used to refill
     * the zip field if a lookup leaves it empty.
     */
    private String countryName = "", rawZip = "";
    private String permissionDeniedMessage;
    private String phoneNumber = "";
    private String pendingContactId = "";

    /**
     * Country code of the current spinner selection, handed to the place suggestion adapter for US
     * addresses.
     */
    public String countryCode = "";

    private ImageView countryDropIcon;
    /**
     * Hint texts of empty or invalid fields, gathered by collectMissingFields and
     * markInvalidFields; each list is cleared at the start of its pass.
     */
    private List<String> missingFieldHints = new ArrayList<>();
    private List<String> invalidFieldHints = new ArrayList<>();

    private ArrayList<CountryModel> countryList = new ArrayList<>();
    /**
     * isMonthValid and isYearValid are recomputed by the expiry watcher and checked by
     * validateFieldsWithMessages. isCountryInitialized marks that the first country spinner
     * callback has already run.
     */
    private boolean isYearValid, isMonthValid, isCountryInitialized;
    /**
     * isZipLookupRunning is true from the start of lookupZip until its callback ends, and blocks
     * both country changes and the prefill lookup meanwhile. hasAddressBookId chooses
     * saveAccountAddress over saveGuestAddress on submit. isCardReset makes the next touch on the
     * card field clear it.
     */
    private boolean isZipLookupRunning, hasAddressBookId, isCardReset;

    private AddressAdapter countryAdapter;
    /**
     * States and cities from the latest zip lookup. They back the state and city spinners, which
     * open when the matching text field is clicked.
     */
    private ArrayList<String> stateList = new ArrayList<>();
    private ArrayList<String> cityList = new ArrayList<>();
    private TextView tapToChangeText;
    private TextView importContactText;
    private ArrayList<PlaceModel> placeList = new ArrayList<>();
    private ScrollView mainScrollView, locationScrollView;

    private LoadingDialog loadingDialog;
    private ProgressBar progressBar;
    public ImageView poweredByGoogleImage;

    public static int requestCodeBilling = 118;
    public RecyclerView locationRecycler;
    /**
     * The zip lookup currently in flight; the zip watcher cancels it whenever the zip text is
     * about to change.
     */
    private Call<ResponseBody> pendingSuggestionRequest;

    public static boolean isPaymentFlowActive;

    /**
     * Read once in setupContent and used by scrollToTop to compute a pixel offset.
     */
    private double screenDensity;
    private CreditCard creditCardBean;
    private LinearLayout billingLayout, billingDetailLayout;
    private TextInputLayoutCustom monthInputLayout, cvvInputLayout;
    /**
     * Set from the hasAPayment extra. Together with a logged-in user it makes submitForm skip the
     * card checks and call submitPayment with checkRestFields false.
     */
    boolean hasExistingPayment = false;

    /**
     * Inflates the layout and starts the account fetch. View lookup and listener wiring are in the
     * setupContent and bindViews overrides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment_method);
        reportToCrittercism("payment/billing screen");
        initAccountDetails();
    }

    /**
     * Fetches the account for the stored contact id behind a cancelable loading dialog. On success
     * the returned UserDetails replace the stored copy that prefillFromProfile and submitForm
     * later read. A failure only closes the dialog.
     */
    private void initAccountDetails() {
        final LoadingDialog loadingDialog = new LoadingDialog(hostActivity);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        String contactId = AppPreferences.getInstance().getString("key_contact_id");
        PendingRequest accountRequest = new ZipCodeLookup().fetchAccountDetails(contactId, new AuthCallback() {
            @Override
            public void onSuccess(Object item) {
                loadingDialog.dismiss();
                UserDetails details = (UserDetails) item;
                AppPreferences.getInstance().saveUserDetails(details);
            }

            @Override
            public void onFailure(final ServiceError error, Object response) {
                loadingDialog.dismiss();
            }
        });
        // The cancel listener is added after the call because it needs the PendingRequest handle;
        // dismissing the dialog by back press cancels the fetch.
        loadingDialog.setOnCancelListener(dialog -> accountRequest.cancel());
    }

    /**
     * Looks up every view and builds the country adapter from the local database. It also hides
     * the unused toolbar texts and installs the expiry and CVV watchers.
     */
    @Override
    protected void setupContent() {
        permissionDeniedMessage = getString(R.string.permission_denied_message);

        setupHeaderViews();
        setBackIcon();
        addressHelper = new AddressAutoCompleteHelper(this);
        fullNameEdit = (EditText) findViewById(R.id.AddPayment_edtfullName);
        lastNameEdit = (EditText) findViewById(R.id.AddPayment_edtLastName);
        cvvEdit = (EditText) findViewById(R.id.AddPayment_txtCvv);
        cardZipEdit = (EditText) findViewById(R.id.AddPayment_edtZipCode);
        saveCardButton = (Button) findViewById(R.id.AddPayment_btnSave);
        scanCardText = (TextView) findViewById(R.id.AddPayment_TxtScanCard);
        addEditBillingAddressText = (TextView) findViewById(R.id.addEditBillingAddress);
        cardNumberEdit = (EditText) findViewById(R.id.AddPayment_txtCardNo);
        scanCardIcon = (ImageView) findViewById(R.id.scanCardRequest);
        monthErrorText = (TextView) findViewById(R.id.card_month_error);
        cvvErrorText = (TextView) findViewById(R.id.card_cvv_error);
        mainScrollView = (ScrollView) findViewById(R.id.scrollView1);
        monthEdit = (EditText) findViewById(R.id.edit_card_month);
        importContactText = (TextView) findViewById(R.id.txtImportFromContact);
        billingFirstNameEdit = (EditText) findViewById(R.id.addBillingAddress_edtFName);
        billingLastNameEdit = (EditText) findViewById(R.id.addBillingAddress_edtLName);
        phoneEdit = (EditText) findViewById(R.id.addBillingAddress_edtPhoneno);
        // The phone watcher is attached as soon as the field is found, so text set later by the
        // profile prefill or the contact import also gets formatted.
        phoneEdit.addTextChangedListener(createPhoneWatcher());
        emailEdit = (EditText) findViewById(R.id.addBillingAddress_edtEmail);
        address2Edit = (EditText) findViewById(R.id.addBillingAddress_edtAddress2);
        cityEdit = (EditText) findViewById(R.id.addBillingAddress_edtCity);
        zipEdit = (EditText) findViewById(R.id.addBillingAddress_edtZipCode);
        saveBillingButton = (Button) findViewById(R.id.addBillingAddress_btnSave);
        stateEdit = (EditText) findViewById(R.id.addBillingAddress_TxtState);
        countrySpinner = (CustomeSpinner) findViewById(R.id.addBillingAddress_TxtCountry);
        stateSpinner = (CustomeSpinner) findViewById(R.id.billingAddress_SpinnerState);
        citySpinner = (CustomeSpinner) findViewById(R.id.billingAddress_SpinnerCity);
        stateLayout = (RelativeLayout) findViewById(R.id.stateLayout);
        cityLayout = (RelativeLayout) findViewById(R.id.cityLayout);
        internationalCityEdit = (EditText) findViewById(R.id.addShippingAddress_cityForInternational);
        tapToChangeText = (TextView) findViewById(R.id.tv_taptochange);
        countryDropIcon = (ImageView) findViewById(R.id.img3);
        monthInputLayout = (TextInputLayoutCustom) findViewById(R.id.input_layout_month);
        cvvInputLayout = (TextInputLayoutCustom) findViewById(R.id.input_layout_cvv);
        screenDensity = KeyboardUtils.getScreenDensity(this);
        poweredByGoogleImage = (ImageView) findViewById(R.id.img_powered_by_google);
        headerLayout = getBackLayout();
        newPaymentTitleText = getRightLeftTextView();
        savedCardsTitleText = getRightMiddleTextView();
        savedAddressTitleText = getRightMostTextView();
        useNewMethodText = getTitleTextView();
        hideSearchIcon();

        useNewMethodText.setText(getResources().getString(R.string.use_new_payment_method));
        newPaymentTitleText.setVisibility(View.GONE);
        savedCardsTitleText.setVisibility(View.GONE);
        savedAddressTitleText.setVisibility(View.GONE);

        resetCardIcon = (ImageView) findViewById(R.id.reset_cardno);

        CountryProvider countryProvider = new CountryProvider(DatabaseProvider.getInstance());
        // countryList is the spinner's data, so a spinner position is an index into this list;
        // readFormFields and both selection handlers rely on this.
        countryList.addAll(countryProvider.getCountries());

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        countryAdapter = new AddressAdapter(hostActivity, R.layout.adapter_location_spinner_item, countryList, this);
        countrySpinner.setAdapter(countryAdapter);

        countryDropIcon.setOnClickListener(this);

        // The default zip input accepts letters and forces capitals, as Canadian postal codes
        // need. onCountrySelected switches it to numeric for the US.
        zipEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        saveBillingButton.setVisibility(View.GONE);
        billingLayout = (LinearLayout) findViewById(R.id.billing_layout);
        billingDetailLayout = findViewById(R.id.ll_billing_address_detail);

        lockDrawer();

        // The hasAPayment extra hides the whole billing address block and sets hasExistingPayment.
        // Without the extra the flag stays false.
        if (getIntent().hasExtra("hasAPayment")) {
            hasExistingPayment = getIntent().getBooleanExtra("hasAPayment", false);
            findViewById(R.id.billingAddressLayout).setVisibility(View.GONE);
        }

        addressHelper.attachAddressInput(findViewById(R.id.addBillingAddress_edtAddress1));

        // Search on the keyboard filters the suggestion adapter with the typed address and hides
        // the list, consuming the action. Next only hides the list and returns false, so focus
        // still moves to the next field.
        addressHelper.getAddressInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (addressHelper.getAdapter() != null) {
                        addressHelper.getAdapter().getFilter().filter(addressHelper.getAddressInput().getText().toString());
                        addressHelper.getAdapter().getItem(0);
                        setSuggestionsVisibility(View.GONE);
                    }
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    setSuggestionsVisibility(View.GONE);
                    return false;
                } else {
                    return false;
                }
            }
        });

        locationRecycler = (RecyclerView) findViewById(R.id.recycler_view_search_loactions);
        locationScrollView = (ScrollView) findViewById(R.id.scrollView2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        locationRecycler.setLayoutManager(new GooglePlaceLinearLayout(this, LinearLayoutManager.VERTICAL, false));

        // One-element arrays give the anonymous watcher mutable state captured from this method.
        // hasFormattedValue records that the slash was inserted once and is never reset, so if the
        // text is edited back to two digits the slash is not added again.
        final int[] valueCursorPosition = {0};
        final boolean[] hasFormattedValue = {false};
        cardExpMonth = "";
        // Keeps the expiry field in MM/YY form. At exactly two characters the month is checked
        // against monthOptions. Past two characters, a third character that is not a slash is
        // turned into one, and two year digits after the slash are checked against yearOptions.
        monthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            final public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            final public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();

                if (text.length() > 0) {
                    if (text.length() >= 2) {
                        if (text.length() == 2) {
                            // isMonthValid is recomputed only when the text is exactly two
                            // characters. For example "13" fails, shows Invalid Month and returns
                            // before any slash is added.
                            isMonthValid = Arrays.asList(monthOptions).contains(text);

                            if (!isMonthValid) {
                                monthEdit.setTextColor(getResources().getColor(R.color.red));
                                monthErrorText.setVisibility(View.VISIBLE);
                                cvvErrorText.setVisibility(View.GONE);
                                monthErrorText.setText("Invalid Month");
                                monthEdit.setBackground(getResources().getDrawable(R.drawable.edt_selector));
                                return;
                            } else if (!hasFormattedValue[0]) {
                                cardExpMonth = "";
                                // The flag is set before setText, which re-enters this watcher
                                // with "MM/". That nested call finds the slash at index 2 and an
                                // empty year, so it only moves the cursor.
                                hasFormattedValue[0] = true;
                                cardExpMonth = s.toString();
                                monthEdit.setText(s.toString() + "/");
                                valueCursorPosition[0] = monthEdit.getText().toString().length();
                                monthEdit.setTextColor(getResources().getColor(R.color.black));
                                monthErrorText.setVisibility(View.GONE);
                            } else {
                                cardExpMonth = text;
                                valueCursorPosition[0] = monthEdit.getText().toString().length();
                                monthEdit.setTextColor(getResources().getColor(R.color.black));
                                monthErrorText.setVisibility(View.GONE);
                            }
                        } else if (text.length() > 2) {
                            String value = String.valueOf(monthEdit.getText().toString().charAt(2));
                            // A third character typed in place of the slash is moved after one,
                            // e.g. "012" becomes "01/2". That setText re-enters the watcher, which
                            // then sees a proper slash.
                            if (text.length() == 3 && !value.equals("/")) {
                                String initialValue2 = monthEdit.getText().toString().substring(0, 2);
                                Logger.debug("initialValue == " + initialValue2);
                                monthEdit.setText(initialValue2 + "/" + value);
                            }

                            // Everything from index 3 on is the year. For example "07/3" yields
                            // "3", which is shorter than two characters, so no error shows yet.
                            String monthNumberString = text.substring(3, text.length());
                            isYearValid = Arrays.asList(yearOptions).contains(monthNumberString);

                            if (monthNumberString.length() >= 2) {
                                if (!isYearValid) {
                                    monthEdit.setTextColor(getResources().getColor(R.color.red));
                                    monthErrorText.setVisibility(View.VISIBLE);
                                    cvvErrorText.setVisibility(View.GONE);
                                    monthErrorText.setText("Invalid Year");
                                    monthEdit.setBackground(getResources().getDrawable(R.drawable.edt_selector));
                                } else if (!isMonthValid) {
                                    monthEdit.setTextColor(getResources().getColor(R.color.red));
                                    monthErrorText.setVisibility(View.VISIBLE);
                                    cvvErrorText.setVisibility(View.GONE);
                                    monthErrorText.setText("Invalid Month");
                                    monthEdit.setBackground(getResources().getDrawable(R.drawable.edt_selector));
                                } else {
                                    cardExpYear = "";
                                    // The stored year gets a "20" prefix, e.g. typed nn becomes
                                    // 20nn. isExpiryValid compares this four-digit form, and
                                    // saveCardWithType cuts it back to two digits.
                                    cardExpYear = "20" + monthNumberString;
                                    monthEdit.setTextColor(getResources().getColor(R.color.black));
                                    // A complete, valid expiry moves focus straight to the CVV
                                    // field.
                                    cvvEdit.requestFocus();
                                    monthErrorText.setVisibility(View.GONE);
                                }
                            }
                            // The cursor is moved to the end after every change past two
                            // characters, because the setText calls above would otherwise leave it
                            // elsewhere.
                            monthEdit.setSelection(monthEdit.getText().toString().length());
                        }
                    }
                }
            }

            @Override
            final public void afterTextChanged(Editable s) {
            }
        });

        // Typing any CVV character hides both the month and the CVV error rows, which share one
        // line.
        cvvEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    monthErrorText.setVisibility(View.GONE);
                    cvvErrorText.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void bindViews() {
        // Takes the last two digits of the current four-digit year. yearOptions[0] stays the "YY"
        // placeholder, and entries 1 to 21 hold that year and the next twenty, so a start value of
        // n gives n through n+20.
        int startYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(Calendar.getInstance().getTime()).substring(2));
        yearOptions[0] = "YY";
        for (int i = 1; i < yearOptions.length; i++) {
            yearOptions[i] = String.valueOf(startYear);
            startYear = startYear + 1;
        }

        isPhoneFieldsReady();
        setupFieldClickListeners(fullNameEdit);
        setupFieldClickListeners(cvvEdit);
        setupFieldClickListeners(cardNumberEdit);
        setupFieldClickListeners(billingFirstNameEdit);
        setupFieldClickListeners(billingLastNameEdit);
        setupFieldClickListeners(phoneEdit);
        setupAutofillField(monthEdit);
        setupAutofillField(address2Edit);
        setupAutofillField(cityEdit);
        setupAutofillField(stateEdit);
        setupAutofillField(zipEdit);

        // setAutofillHints exists only from API 26, hence the guard. The hints let the autofill
        // service offer saved card, phone, email and postal data.
        if (Build.VERSION.SDK_INT >= 26) {
            cardNumberEdit.setAutofillHints("creditCardNumber");
            cvvEdit.setAutofillHints("creditCardSecurityCode");
            phoneEdit.setAutofillHints("phone");
            emailEdit.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS);
            addressHelper.getAddressInput().setAutofillHints("postalAddress");
        }

        scanCardText.setOnClickListener(this);
        saveCardButton.setOnClickListener(this);

        attachCardNumberWatcher();

        scanCardIcon.setOnClickListener(this);
        resetCardIcon.setOnClickListener(this);

        addEditBillingAddressText.setOnClickListener(this);

        setupListeners();

        // International city input is restricted by the filter from CityInputFilters.
        internationalCityEdit.setFilters(new InputFilter[]{CityInputFilters.create()});

        // After a reset, the first touch clears the number and restores the four-digit CVV limit.
        // Like every touch handler below, it returns false so the touch still focuses the field
        // and places the cursor, and it hides the address suggestions.
        cardNumberEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isCardReset) {
                    cardNumberEdit.setText("");
                    cvvEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    isCardReset = false;
                }
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });

        // Each of the remaining fields only closes the suggestion list when touched, so the list
        // goes away as soon as the user works on another field.
        monthEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });

        fullNameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });
        lastNameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });

        cvvEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });

        billingFirstNameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });
        billingLastNameEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });
        phoneEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });

        address2Edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });
        zipEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });

        // The listener sits on the city container; the city text field itself has a click handler
        // that opens the city spinner.
        cityLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });

        internationalCityEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setSuggestionsVisibility(View.GONE);
                return false;
            }
        });

    }

    /**
     * The toolbar navigation icon and the header back layout both lead to handleBackOrExit, the
     * same path as the hardware back key.
     */
    @Override
    protected void refreshContent() {
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleBackOrExit();
                }
            });
        }
        headerLayout.setOnClickListener(this);
    }

    /**
     * visibility applies to the US/Canada state, city and zip widgets and not_visible to the
     * international city field, so callers pass VISIBLE/GONE or GONE/VISIBLE. For US the place
     * list comes from the given object and for Canada from a new CanadaLocations. For anything
     * else, including null, the cached city is shown in both city fields.
     */
    private void setAddressVisibility(Object object, int visibility, int not_visible) {
        stateLayout.setVisibility(visibility);
        cityLayout.setVisibility(visibility);
        zipEdit.setVisibility(visibility);
        internationalCityEdit.setVisibility(not_visible);

        if (object instanceof UsaLocations) {
            placeList = (ArrayList<PlaceModel>) ((UsaLocations) object).getPlaces();
        } else if (object instanceof CanadaLocations) {
            placeList = (ArrayList<PlaceModel>) new CanadaLocations(DatabaseProvider.getInstance()).getPlaces();
        } else {
            cityEdit.setText(StringUtils2.formatName(city, true));
            internationalCityEdit.setText(StringUtils2.formatName(city, true));
        }
    }

    private void setupListeners() {
        // The first callback only records the selected country and prepares suggestions, without
        // the field reset done by onCountrySelected. Later callbacks go through onCountrySelected,
        // unless a zip lookup is running; then the user sees a wait message and the selection is
        // not processed.
        countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (!isCountryInitialized) {
                    isCountryInitialized = true;
                    countryName = countryList.get(countrySpinner.getSelectedItemPosition()).getCountry_name();
                    countryCode = countryList.get(countrySpinner.getSelectedItemPosition()).getCountry_code();
                    loadAddressSuggestions(countryName, countryCode);
                } else {
                    if (!isZipLookupRunning) {
                        AddPaymentMethodActivity.this.onCountrySelected(i);
                    } else {
                        ToastUtils.showMessage(AddPaymentMethodActivity.this, "Please Wait...");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        stateEdit.setOnClickListener(this);
        cityEdit.setOnClickListener(this);

        // Drives the zip lookup. beforeTextChanged cancels any lookup in flight. From five
        // characters, US zips are capped at five and looked up, while Canadian codes are capped at
        // seven and looked up once the stripped value reaches six characters, or seven if it still
        // has a space. Below five characters the state, the city and both lists are cleared.
        zipEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (pendingSuggestionRequest != null) {
                    pendingSuggestionRequest.cancel();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() >= 5) {
                    rawZip = StringUtils2.stripSpaces(zipEdit.getText().toString());
                    // No lookup is made for countries outside the US and Canada; their zip is not
                    // used.
                    if (CheckoutConstant.checkWhetherCountryIsUSAOrCanada(countryName)) {
                        if (isCanada(countryName)) {
                            if (rawZip.trim().contains(" ")) {
                                trimZipToLength(7);
                            } else {
                                trimZipToLength(6);
                            }
                            setZipLengthFilter(7);
                        } else {
                            if (rawZip.trim().length() >= 5) {
                                setZipLengthFilter(5);
                                lookupZip(rawZip);
                            }
                        }
                    }
                } else {
                    stateEdit.setText("");
                    cityEdit.setText("");
                    stateList.clear();
                    cityList.clear();
                    tapToChangeText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        saveBillingButton.setOnClickListener(this);
        importContactText.setOnClickListener(this);
        prefillFromProfile();
    }

    /**
     * Fills the billing form from the stored UserDetails, but only when the profile has a first
     * address line; otherwise the form stays empty. The country is chosen before the layout switch
     * so the visible widgets and place list match it before fillBillingFields writes the views.
     */
    private void prefillFromProfile() {
        UserDetails details = AppPreferences.getInstance().getUserDetails();
        String address = details.getAddressMainLineOne();
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // An address book entry id makes a later submit update the account address rather than
        // save a guest address.
        if (!StringUtils2.isNullOrEmpty(details.getAddressBookEntryId())) {
            hasAddressBookId = true;
        }
        fullDisplayName = details.getDisplayName();
        billingFirstName = details.getNameGivenNameOne();
        billingLastName = details.getNameLastName();
        addressLine1 = address;
        addressLine2 = details.getAddressMainLinetwo();
        city = details.getAddressMainCity();
        zipCode = details.getAddressMainZipCode();
        selectCountryByCode(details.getAddressMainCountryCode());
        if (isUsa(countryName)) {
            setAddressVisibility(new UsaLocations(DatabaseProvider.getInstance()), View.VISIBLE, View.GONE);
        } else if (isCanada(countryName)) {
            setAddressVisibility(new CanadaLocations(DatabaseProvider.getInstance()), View.VISIBLE, View.GONE);
        } else {
            setAddressVisibility(null, View.GONE, View.VISIBLE);
        }
        state = details.getAddressMainState();
        String phoneRaw = details.getContactMethodMainReferenceNumber();
        phoneNumber = phoneRaw;
        fillBillingFields();
    }

    /**
     * Writes the cached strings into the views. A non-empty zip other than the "00000" placeholder
     * then triggers a lookup to fill state and city. Setting zipEdit already runs the zip watcher,
     * which may start its own lookup; the isZipLookupRunning check then prevents a second one.
     */
    private void fillBillingFields() {
        billingFirstNameEdit.setText(billingFirstName);
        billingLastNameEdit.setText(billingLastName);
        phoneEdit.setText(phoneNumber);
        addressHelper.getAddressInput().setText(addressLine1);
        address2Edit.setText(addressLine2);
        zipEdit.setText(StringUtils2.stripSpaces(zipCode));
        rawZip = zipCode;
        if (!TextUtils.isEmpty(rawZip)) {
            if (!rawZip.equals("00000")) {
                if (!isZipLookupRunning) {
                    lookupZip(rawZip);
                }
            }
        }
    }

    /**
     * Adds a name only when it is absent, so repeated cities in a lookup appear once; e.g. [A, B,
     * A] gives [A, B].
     */
    public void addCity(String name) {
        if (cityList.size() == 0) {
            cityList.add(name);
        } else {
            if (!cityList.contains(name)) {
                cityList.add(name);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Handles only a successful contact pick. It reads the contact id, the first phone number and
     * the first postal city, country, zip and street, then fills the form. An exception from the
     * queries inside the try is logged and shown as a contact-info-unavailable toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == contactPickRequestCode) {
                Uri uri = data.getData();
                ContentResolver cr = getContentResolver();
                Cursor pCur = cr.query(uri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
                String id = null;
                if (pCur.moveToFirst()) {
                    id = pCur.getString(pCur.getColumnIndex(ContactsContract.Contacts._ID));
                }
                try {
                    pCur.close();
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "= ? ", new String[]{id}, null);
                    String contactPhoneNumber = "";
                    if (phones.moveToFirst()) {
                        contactPhoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Keeps digits only and then the last ten of them. For example "+1 (555)
                        // 123-4567" becomes "15551234567" and then "5551234567"; setting it on
                        // phoneEdit later runs it through the phone watcher.
                        contactPhoneNumber = contactPhoneNumber.replaceAll("\\s+", "").replaceAll("\\-", "").replaceAll("[()]", "").replaceAll("[\\D]", "");
                        if (contactPhoneNumber != null && contactPhoneNumber.length() > 10) {
                            contactPhoneNumber = contactPhoneNumber.substring(contactPhoneNumber.length() - 10).trim();
                        }
                    }
                    phones.close();

                    String city = getContactPostalField(id, ContactsContract.CommonDataKinds.StructuredPostal.CITY);
                    String country = getContactPostalField(id, ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY);
                    String zip = getContactPostalField(id, ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE);
                    String street = getContactPostalField(id, ContactsContract.CommonDataKinds.StructuredPostal.STREET);

                    selectCountryByName(country);

                    addressHelper.getAddressInput().setText(StringUtils2.formatName(street, true));
                    zipEdit.setText(StringUtils2.stripSpaces(StringUtils2.formatName(zip, true)));
                    cityEdit.setText(StringUtils2.formatName(city, true));
                    fillNameFromContact(uri);
                    phoneEdit.setText(contactPhoneNumber.replace(" ", ""));
                } catch (Exception ex) {
                    Logger.exception(ex);
                    ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_contact_info_not_available));
                }
            }
        }
    }

    /**
     * Case-insensitive match on the country name. The first match is selected and any exception
     * from setSelection is ignored. No match leaves the spinner unchanged.
     */
    public void selectCountryByName(String countryName) {
        for (int i = 0; i < countryList.size(); i++) {
            if (countryList.get(i).getCountry_name().equalsIgnoreCase(countryName)) {
                try {
                    countrySpinner.setSelection(i);
                } catch (Exception e) {
                }

                break;
            }
        }
    }

    /**
     * Returns DISPLAY_NAME from the first row for the picked contact URI, or an empty string when
     * the cursor has no rows.
     */
    public String getContactName(final Uri uri) {
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        String name = "";
        if (cursor.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
        cursor.close();
        return name;
    }

    public void fillAddress(String address, String zip, String city) {
        if (address != null) {
            zipEdit.setText("");
            addressHelper.getAddressInput().setText("");
            address2Edit.setText("");
            if (address.length() > 30) {
                addressLine1 = address.substring(0, 29);
                addressLine2 = address.substring(29);
                addressHelper.getAddressInput().setText(addressLine1);
                address2Edit.setText(addressLine2);
                if (internationalCityEdit.getVisibility() == View.VISIBLE) {
                    internationalCityEdit.setText(StringUtils2.formatName(city, true));
                }
            } else {
                addressLine1 = address;
                addressHelper.getAddressInput().setText(addressLine1);
            }
        }

        if (zip != null) {
            this.city = city != null ? city.toUpperCase(Locale.ENGLISH) : null;
            cityEdit.setText("");
            zipEdit.setText(zip);
        } else {
            state = null;
            stateEdit.setText("");
            cityEdit.setText("");
        }

        KeyboardUtils.hideKeyboard(hostActivity);
        setSuggestionsVisibility(View.GONE);
    }

    /**
     * Prepares the form for the US or Canada. It clears city, zip and both lists, shows the state,
     * city and zip widgets and hides the international city field. Focus goes to the zip because
     * state and city come from its lookup. The place list is replaced only for a UsaLocations or
     * CanadaLocations argument.
     */
    public void setupForCountry(Object object) {
        cityEdit.setText("");
        zipEdit.setText("");
        stateList.clear();
        cityList.clear();
        stateLayout.setVisibility(View.VISIBLE);
        cityLayout.setVisibility(View.VISIBLE);
        zipEdit.setVisibility(View.VISIBLE);
        internationalCityEdit.setVisibility(View.GONE);
        if (object instanceof UsaLocations) {
            placeList = (ArrayList<PlaceModel>) ((UsaLocations) object).getPlaces();
        } else if (object instanceof CanadaLocations) {
            placeList = (ArrayList<PlaceModel>) ((CanadaLocations) object).getPlaces();
        }
        cityEdit.setFocusableInTouchMode(false);
        zipEdit.requestFocus();
    }

    /**
     * Queries one StructuredPostal column for the contact and returns the first row's value, or an
     * empty string when the contact has no postal address.
     */
    public String getContactPostalField(String contactId, String postalField) {
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, new String[]{postalField}, ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + "= ? ", new String[]{contactId}, null);
        String postalValue = "";
        if (cursor.moveToFirst()) {
            postalValue = cursor.getString(cursor.getColumnIndex(postalField));
        }
        cursor.close();
        return postalValue;
    }

    /**
     * Formats US numbers as (AAA) BBB-CCCC while typing. The three overridden callbacks never call
     * super, so the platform watcher's own formatting does not run. beforeTextChanged records the
     * cursor's distance from the end and whether the edit removes characters; deletions are never
     * reformatted, so the user can erase through the punctuation.
     */
    private TextWatcher createPhoneWatcher() {
        return new PhoneNumberFormattingTextWatcher() {
            private boolean hasDeleteAction = false;
            int cursorComplement;
            private boolean hasChanges = false;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cursorComplement = s.length() - phoneEdit.getSelectionStart();
                if (count > after) {
                    hasDeleteAction = true;
                } else {
                    hasDeleteAction = false;
                }
            }

            public void afterTextChanged(Editable s) {
                String phone = s.toString().replaceAll("[^\\d]", "");
                if (!hasChanges) {
                    // From six digits, e.g. "5551234" becomes "(555) 123-4". Ten digits give the
                    // 14-character "(555) 123-4567" that validateForm requires. With three to five
                    // digits only the area code is wrapped, e.g. "5551" becomes "(555) 1".
                    if (phone.length() >= 6 && !hasDeleteAction) {
                        // The flag is set before setText because setText re-enters
                        // afterTextChanged. That nested call sees the flag, clears it and skips
                        // formatting.
                        hasChanges = true;
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) + "-" + phone.substring(6);
                        phoneEdit.setText(ans);
                        // Placing the cursor by its distance from the end keeps it after the same
                        // digit, even though punctuation was inserted before it.
                        phoneEdit.setSelection(phoneEdit.getText().length() - cursorComplement);
                    } else if (phone.length() >= 3 && !hasDeleteAction) {
                        hasChanges = true;
                        String ans = "(" + phone.substring(0, 3) + ") " + phone.substring(3);
                        phoneEdit.setText(ans);
                        phoneEdit.setSelection(phoneEdit.getText().length() - cursorComplement);
                    }
                } else {
                    hasChanges = false;
                }
            }
        };
    }

    /**
     * The result comes back through onActivityResult with contactPickRequestCode.
     */
    private void pickContact() {
        Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(pickContact, contactPickRequestCode);
    }

    /**
     * Splits the display name on single spaces and uses the first token as first name and the last
     * token as last name. So "A B C" gives A and C, and a one-word name fills both fields with the
     * same word.
     */
    private void fillNameFromContact(Uri uri) {
        String name = getContactName(uri);
        String[] parts = name.split(" ");
        String first = parts[0];
        String last = parts[parts.length - 1];
        billingFirstNameEdit.setText(StringUtils2.formatName(first, false));
        billingLastNameEdit.setText(StringUtils2.formatName(last, false));
    }

    private void attachCardNumberWatcher() {
        cardNumberEdit.addTextChangedListener(cardNumberWatcher);
    }

    /**
     * A single watcher instance held in a field. All work happens in afterTextChanged, where the
     * Editable can be changed in place.
     */
    private final TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            formatCardNumber(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int st, int c, int a) {
        }

        @Override
        public void onTextChanged(CharSequence s, int st, int b, int c) {
        }
    };

    /**
     * Runs after every card-number edit, including its own. Each deleted or inserted space
     * re-enters this watcher, which then finds the text already grouped and changes nothing. From
     * four characters the card type is detected and its icon shown. At 19 characters, which is 16
     * digits in four groups, a known type sets the CVV length filter and moves focus to the
     * expiry, while an unknown type shows an error and shakes the field.
     */
    private void formatCardNumber(Editable s) {
        cardNumberEdit.setTextColor(getResources().getColor(R.color.black));
        resetCardIcon.setVisibility(View.VISIBLE);

        if (s.length() > 3) {
            cardType = StringUtils2.detectCardType(String.valueOf(s));
            Logger.info("========= CARD TYPE : " + StringUtils2.detectCardType(String.valueOf(s)));
            final PaymentTokenHandler paymentTokenHandler = AppContainer.getInstance(hostActivity).getPaymentTokenHandler();
            int icon = paymentTokenHandler.getCardIcon(cardType);

            if (icon != 0) {
                cardNumberEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
                if (s.length() == 19) {
                    cvvEdit.setFilters(paymentTokenHandler.getCardFilters(cardType));
                    monthEdit.requestFocus();
                }
            } else {
                if (s.length() >= 19) {
                    cardNumberEdit.requestFocus();
                    cardNumberEdit.setError(getResources().getString(R.string.alert_payment_method_valid_card_number));
                    shakeField(cardNumberEdit);
                } else {
                    cardNumberEdit.setTextColor(getResources().getColor(R.color.black));
                    cardNumberEdit.setError(null);
                }
            }

            // Remove every space that is not a group separator after each block of four digits
            int index = 0;
            while (index < s.length()) {
                if (' ' == s.charAt(index)) {
                    // Separator slots are indexes 4, 9, 14 and 19, where index + 1 is a multiple
                    // of 5; a trailing space is removed as well, so "4111 " becomes "4111".
                    // continue skips the increment because the next character has moved into this
                    // index.
                    if ((index + 1) % 5 != 0 || (index + 1) == s.length()) {
                        s.delete(index, index + 1);
                        continue;
                    }
                }
                index++;
            }

            // A space is then inserted before any digit at index 4, 9 or 14, e.g. "41111" becomes
            // "4111 1". Stepping by five accounts for the space just inserted.
            int i = 4;
            char c = ' ';
            while (i < s.length()) {
                if ("0123456789".indexOf(s.charAt(i)) >= 0) {
                    s.insert(i, c + "");
                }
                i += 5;
            }
        } else {
            cardNumberEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // An empty field hides the reset icon and restores the default four-digit CVV limit, the
        // same state the reset icon's click leaves.
        if (s.length() == 0) {
            resetCardIcon.setVisibility(View.GONE);
            cvvEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }
    }

    /**
     * Clears the inline errors of the billing fields only; card field errors are left as they are.
     */
    private void clearErrors() {
        billingFirstNameEdit.setError(null);
        billingLastNameEdit.setError(null);
        phoneEdit.setError(null);
        addressHelper.getAddressInput().setError(null);
        address2Edit.setError(null);
        cityEdit.setError(null);
        zipEdit.setError(null);
        stateEdit.setError(null);
    }

    private boolean validateForm() {
        readFormFields();
        countryName = countryName.trim();
        billingFirstName = billingFirstNameEdit.getText().toString().trim();
        billingLastName = billingLastNameEdit.getText().toString().trim();
        clearErrors();

        if (!CheckoutConstant.checkWhetherCountryIsUSAOrCanada(countryName)) {
            if (billingFirstName.length() == 0) {
                billingFirstNameEdit.requestFocus();
                billingFirstNameEdit.setError(getResources().getString(R.string.alert_register_first_name));
                return false;
            } else if (billingLastName.length() == 0) {
                billingLastNameEdit.requestFocus();
                billingLastNameEdit.setError(getResources().getString(R.string.alert_register_last_name));
                return false;
            } else if (addressLine1.trim().length() == 0) {
                addressHelper.getAddressInput().requestFocus();
                addressHelper.getAddressInput().setError(getResources().getString(R.string.alert_addressline1));
                return false;
            } else if (city.trim().length() == 0) {
                internationalCityEdit.requestFocus();
                internationalCityEdit.setError(getResources().getString(R.string.alert_enter_city));
                return false;
            } else if (phoneNumber.length() == 0) {
                phoneEdit.requestFocus();
                phoneEdit.setError(getResources().getString(R.string.alert_billing_phone));
                return false;
            } else if (phoneNumber.length() != 14) {
                phoneEdit.requestFocus();
                phoneEdit.setError(getResources().getString(R.string.alert_valid_phone));
                return false;
            } else if (!StringUtils2.isValidPhone(phoneNumber)) {
                phoneEdit.requestFocus();
                phoneEdit.setError(getResources().getString(R.string.alert_valid_phone));
                return false;
            }
        } else if (CheckoutConstant.checkWhetherCountryIsUSAOrCanada(countryName)) {
            if (billingFirstName.length() == 0) {
                billingFirstNameEdit.requestFocus();
                billingFirstNameEdit.setError(getResources().getString(R.string.alert_register_first_name));
                return false;
            } else if (billingLastName.length() == 0) {
                billingLastNameEdit.requestFocus();
                billingLastNameEdit.setError(getResources().getString(R.string.alert_register_last_name));
                return false;
            } else if (addressLine1.trim().length() == 0) {
                addressHelper.getAddressInput().requestFocus();
                addressHelper.getAddressInput().setError(getResources().getString(R.string.alert_addressline1));
                return false;
            } else if (zipEdit.getText().toString().trim().length() == 0) {
                zipEdit.requestFocus();
                zipEdit.setError(getResources().getString(R.string.alert_enter_zipcode));
                return false;
            } else if (zipCode.trim().length() < 5) {
                zipEdit.setError(getResources().getString(R.string.alert_empty_zipcode));
                return false;
            } else if (isCanada(countryName) && (zipCode.trim().length() < 7 || !zipCode.trim().contains(" "))) {
                zipEdit.setError(getResources().getString(R.string.alert_empty_zipcode));
                return false;
            } else if (cityEdit.getText().toString().trim().length() == 0) {
                cityEdit.requestFocus();
                cityEdit.setError(getResources().getString(R.string.alert_select_city));
                ToastUtils.showMessageRes(this, R.string.No_City_or_State_found);
                return false;
            } else if (state.trim().length() == 0) {
                stateEdit.requestFocus();
                stateEdit.setError(getResources().getString(R.string.alert_select_state));
                ToastUtils.showMessageRes(this, R.string.No_City_or_State_found);
                return false;
            } else if (city.trim().length() == 0) {
                cityEdit.requestFocus();
                cityEdit.setError(getResources().getString(R.string.alert_enter_city));
                ToastUtils.showMessageRes(this, R.string.No_City_or_State_found);
                return false;
            } else if (phoneNumber.length() == 0) {
                phoneEdit.requestFocus();
                phoneEdit.setError(getResources().getString(R.string.alert_billing_phone));
                return false;
            } else if (phoneNumber.length() != 14) {
                phoneEdit.requestFocus();
                phoneEdit.setError(getResources().getString(R.string.alert_valid_phone));
                return false;
            } else if (!StringUtils2.isValidPhone(phoneNumber)) {
                phoneEdit.requestFocus();
                phoneEdit.setError(getResources().getString(R.string.alert_valid_phone));
                return false;
            }
        } else {
            state = "OS";
            zipCode = "00000";
        }
        return true;
    }

    /**
     * Looks up state and cities for the upper-cased zip. The progress bar is shown and
     * isZipLookupRunning is set until either callback ends. A non-empty city array fills the state
     * list with the one returned state and the city list with deduplicated names, and both
     * spinners get new adapters.
     */
    public void lookupZip(String zip) {
        final ZipCodeLookup zipCodeLookup = new ZipCodeLookup();

        progressBar.setVisibility(View.VISIBLE);
        isZipLookupRunning = true;
        pendingSuggestionRequest = zipCodeLookup.lookup(this, zip.toUpperCase(), new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject item, JSONArray array) {
                try {
                    if (array.length() != 0) {
                        stateList.clear();
                        stateList.add(item.getString("state"));
                        cityList.clear();
                        for (int i = 0; i < array.length(); i++) {
                            addCity(array.getString(i));
                        }

                        // The tap-to-change hint is decided before addDefaultOption appends the
                        // city-not-shown entry. So it shows only when the lookup itself returned
                        // more than one city.
                        if (cityList.size() > 1) {
                            tapToChangeText.setVisibility(View.VISIBLE);
                        } else {
                            tapToChangeText.setVisibility(View.GONE);
                        }

                        selectStateFromJson(item);
                        StringUtils2.addDefaultOption(cityList, getString(R.string.city_not_shown));

                        stateSpinner.setAdapter(new LocationSpinnerAdapter(hostActivity, R.layout.adapter_home_location_spinner_item, stateList));
                        citySpinner.setAdapter(new LocationSpinnerAdapter(hostActivity, R.layout.adapter_home_location_spinner_item, cityList));

                        // A city cached earlier, from the profile or a suggestion, is kept if the
                        // lookup lists it, comparing in upper case. Otherwise the first returned
                        // city is shown and spinner position 0 is selected.
                        String cityName = city != null ? city.toUpperCase(Locale.ENGLISH) : null;

                        if (cityList.contains(cityName)) {
                            cityEdit.setText(StringUtils2.formatName(cityName, true));
                            int i = cityList.indexOf(cityName);
                            if (i != -1) citySpinner.setSelection(i);
                        } else {
                            String lastPosition = array.getString(0);
                            citySpinner.setSelection(0);
                            cityEdit.setText(StringUtils2.formatName(lastPosition.toUpperCase(Locale.ENGLISH), true));
                        }

                        zipEdit.setError(null);
                        cityEdit.setError(null);

                        // The lookup's country is selected last, so the country spinner matches
                        // the zip that was found.
                        selectCountryByCode(item.getString("country"));
                    } else {
                        // An empty result clears state and city and shows a not-found toast. The
                        // state spinner is rebuilt from the state list as it stands.
                        ToastUtils.showMessageRes(AddPaymentMethodActivity.this, R.string.No_City_or_State_found);
                        stateEdit.setText("");
                        cityEdit.setText("");
                        stateSpinner.setAdapter(new LocationSpinnerAdapter(hostActivity, R.layout.adapter_home_location_spinner_item, stateList));
                        progressBar.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    Logger.exception(e);
                }

                // If the zip field was emptied while the lookup ran, the stripped zip that was
                // looked up is written back.
                if (zipEdit.getText().toString().trim().length() == 0) {
                    zipEdit.setText(StringUtils2.stripSpaces(rawZip));
                }
                isZipLookupRunning = false;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(ServiceError error, Object errorResponse) {
                // On failure the running flag is cleared, so country changes and new lookups are
                // allowed again.
                isZipLookupRunning = false;
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                handleError(error, AddPaymentMethodActivity.this);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Formats and looks up the zip only once the stripped value reaches maxLength; a shorter value
     * waits for more typing.
     */
    private void trimZipToLength(int maxLength) {
        if (rawZip.trim().length() >= maxLength) {
            rawZip = StringUtils2.formatZip(rawZip);
            lookupZip(rawZip);
        }
    }

    private void setZipLengthFilter(int length) {
        zipEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * Selects the state entry that, trimmed, equals the response's state, and copies it into
     * state, the state spinner and stateEdit. With no match nothing changes.
     */
    private void selectStateFromJson(JSONObject item) throws JSONException {
        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i).trim().equals(item.getString("state"))) {
                state = stateList.get(i);
                stateSpinner.setSelection(i);
                stateEdit.setText(stateList.get(i));
                break;
            }
        }
    }

    /**
     * Dispatches by comparing the clicked view with each registered view; each branch hides the
     * address suggestions.
     */
    @Override
    public void onClick(View view) {
        if (scanCardText == view) {
            setSuggestionsVisibility(View.GONE);
            openCardScanner();
        } else if (saveCardButton == view) {
            setSuggestionsVisibility(View.GONE);
            if (AppPreferences.getInstance().isLoggedIn()) {
                submitForm();
            } else {
                submitForm();
            }
        } else if (addEditBillingAddressText == view) {
            setSuggestionsVisibility(View.GONE);
        } else if (headerLayout == view) {
            setSuggestionsVisibility(View.GONE);
            handleBackOrExit();
        } else if (resetCardIcon == view) {
            setSuggestionsVisibility(View.GONE);
            cardNumberEdit.setText("");
            cardNumberEdit.requestFocus();
            cardNumberEdit.setHint(R.string.card_no);
            resetCardIcon.setVisibility(View.GONE);
            cvvEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            KeyboardUtils.showKeyboard(hostActivity);
        } else if (view == countryDropIcon) {
            setSuggestionsVisibility(View.GONE);
            countrySpinner.performClick();
        } else if (view == stateEdit) {
            if (TextUtils.isEmpty(zipEdit.getText().toString())) {
                zipEdit.requestFocus();
                zipEdit.setError(getString(R.string.empty_zipcode_error_msg));
                KeyboardUtils.showKeyboard(this);
            }
            setSuggestionsVisibility(View.GONE);
            stateSpinner.performClick();
            stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    stateEdit.setText(stateList.get(i));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else if (view == cityEdit) {
            if (TextUtils.isEmpty(zipEdit.getText().toString())) {
                zipEdit.requestFocus();
                zipEdit.setError(getString(R.string.empty_zipcode_error_msg));
                KeyboardUtils.showKeyboard(this);
            }
            setSuggestionsVisibility(View.GONE);
            citySpinner.performClick();
            citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The index is checked against cityList, which also holds the city-not-shown
                    // entry added after a lookup.
                    if (i < cityList.size()) {
                        cityEdit.setText(StringUtils2.formatName(cityList.get(i), true));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } else if (view == importContactText) {
            setSuggestionsVisibility(View.GONE);
            // Without READ_CONTACTS the permission is requested with code 1, and
            // onRequestPermissionsResult opens the picker once it is granted.
            if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
            } else {
                pickContact();
            }
        }
    }

    /**
     * Scrolls to half the screen density in pixels, truncated; e.g. a density of 3.0 gives 1.5 and
     * so 1 px.
     */
    public void scrollToTop() {
        final int lefts = Double.valueOf(0.5 * screenDensity).intValue();
        mainScrollView.smoothScrollTo(0, lefts);
    }

    /**
     * Valid two-digit months, compared as text by the expiry watcher.
     */
    private String[] monthOptions = new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
    /**
     * 22 slots, filled in bindViews: index 0 is the YY placeholder, followed by 21 consecutive
     * two-digit years.
     */
    private String[] yearOptions = new String[22];

    /**
     * Only request code 1 is handled. A denial the system will no longer explain (no rationale)
     * leads to a settings alert. A grant continues to the contact picker, or for CAMERA to the
     * card scanner.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == 1) {
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);
                    if (!showRationale) {
                        showSettingsAlert(hostActivity, permissionDeniedMessage);
                    }
                } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (permission != null) {
                        if (permission.equalsIgnoreCase(Manifest.permission.READ_CONTACTS)) {
                            pickContact();
                        } else if (permission.equalsIgnoreCase(Manifest.permission.CAMERA)) {
                            openCardScanner();
                        }
                    }
                }
            }
        }
    }

    /**
     * Finishes the local save path. It takes the last four characters of the displayed card
     * number, stores the card with the token as its number, and returns RESULT_OK with the token
     * and a masked form. The masked form is the card type, twelve asterisks and the last four,
     * e.g. type T and digits 1234 give "T************1234". The logged-in flag is cleared before
     * saving.
     */
    public void finishWithCard(CreditCard creditCard, String ccNumber) {
        String value = cardNumberEdit.getText().toString().trim();
        String lastFour = value.substring(value.length() - 4);
        AppPreferences.getInstance().setLoggedInFlag(false);
        creditCard.setCardNumber(ccNumber);
        creditCard.setLastFour(lastFour);
        AppPreferences.getInstance().saveCreditCard(creditCard);
        final String demoCard = cardType + "************" + lastFour;
        Intent data = new Intent();
        data.putExtra("key_card_no", ccNumber);
        data.putExtra("key_card_demo_no", demoCard);
        setResult(RESULT_OK, data);
        finish();
    }

    public void clearStateAndZip() {
        state = "";
        zipCode = "";
    }

    /**
     * Returns RESULT_OK with load_payment_list set to "payment" for the caller to read.
     */
    public void finishWithPaymentList() {
        Intent data = new Intent();
        data.putExtra("load_payment_list", "payment");
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * readFormFields runs first so the cached billing strings match the views. If any field is
     * filled, a save dialog is shown: confirming runs the normal submitForm path and cancelling
     * finishes without saving. If every field is empty the screen simply finishes.
     */
    protected void handleBackOrExit() {
        readFormFields();
        String cardName = fullNameEdit.getText().toString().trim();
        String lastName = lastNameEdit.getText().toString().trim();
        String cardNumber = cardNumberEdit.getText().toString().trim();
        boolean isEmpty = TextUtils.isEmpty(cardName) && TextUtils.isEmpty(lastName) && TextUtils.isEmpty(cardNumber) && TextUtils.isEmpty(billingFirstName)
                && TextUtils.isEmpty(billingLastName) && TextUtils.isEmpty(phoneNumber)
                && TextUtils.isEmpty(addressLine1) && TextUtils.isEmpty(addressLine2) && TextUtils.isEmpty(city)
                && TextUtils.isEmpty(zipCode) && TextUtils.isEmpty(state) && TextUtils.isEmpty(countryName);
        if (!isEmpty) {
            showSaveDataDialog(new AddressConfirmCallback() {
                @Override
                public void onConfirm() {
                    submitForm();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Loads the shake animation onto the field and turns its text red; formatCardNumber sets the
     * text back to black on the next edit.
     */
    public void shakeField(EditText editText) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        editText.setAnimation(shake);
        editText.setTextColor(getResources().getColor(R.color.red_google_plus_bg));
    }

    @Override
    public void onBackPressed() {
        handleBackOrExit();
    }

    /**
     * Checks the session in the payment context and tokenizes the card once it succeeds; errors go
     * to CallbackUtils.
     */
    public void ensureLoginThenSave() {
        checkSession(true, "payment", new AccountCallback() {
            @Override
            public void onSuccess() {
                tokenizeCard();
            }

            @Override
            public void onError(Exception error) {
                CallbackUtils.handleError(this, error);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * Builds a CreditCard from the token and the cached card fields and finishes with it; an empty
     * or "invalid" type only shows a toast. The expiry is MM/YY, cutting the "20" prefix from
     * cardExpYear, so month "07" and year "20nn" give "07/nn".
     */
    protected void saveCardWithType(String token) {
        if (!cardType.isEmpty() && !cardType.equalsIgnoreCase("invalid")) {
            CreditCard creditCard = new CreditCard();
            creditCard.setCardNumber(token);
            creditCard.setCardExpiryDate(cardExpMonth + "/" + cardExpYear.substring(2));
            creditCard.setNameOnCard(firstNameText + " " + lastNameText);
            creditCard.setCardType(cardType);
            creditCard.setCardTypeCode(StringUtils2.getCardTypeCode(cardType));
            finishWithCard(creditCard, token);
        } else {
            ToastUtils.showMessageRes(hostActivity, R.string.alert_cardtype_not_supported);
        }
    }

    /**
     * Sends the digits-only card number with the configured API key to be tokenized. On success
     * with a non-null item, the token goes to submitTokenizedCard. On failure a null error is
     * replaced by a generic one. An error body equal to the data_invalid string is shown on the
     * card field, and any other or missing body opens an error dialog. handleError runs in every
     * failure case.
     */
    protected void tokenizeCard() {
        showProgressSafely();
        TokenizeCreditCardRequest request = new TokenizeCreditCardRequest(cardNumber, Defaults.config.apiKey);
        CartService.Companion.tokenizeCard(request, new com.cyvavia.callback.ResponseCallback() {
            @Override
            public void handleOnSuccess(Object item) {
                if (item != null) {
                    TokenizeCreditCardResponse response = (TokenizeCreditCardResponse) item;
                    submitTokenizedCard(response.getCyptoccNumber());
                }
                dismissProgressDialog();
            }

            @Override
            public void handleOnFailure(ServiceError error, Object errorResponse) {
                dismissProgressDialog();
                if (error == null) {
                    error = new ServiceError(200L, "Invalid response from server. Please try again later.");
                }
                if (errorResponse != null) {
                    if (errorResponse.toString().equals(getString(R.string.data_invalid))) {
                        error.setErrorMessage(getResources().getString(R.string.alert_payment_method_valid_card_number));
                        cardNumberEdit.requestFocus();
                        cardNumberEdit.setError(getResources().getString(R.string.alert_payment_method_valid_card_number));
                        shakeField(cardNumberEdit);
                    } else {
                        error.setErrorMessage(errorResponse.toString());
                        showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                    }
                } else {
                    showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                }
                handleError(error, AddPaymentMethodActivity.this);
            }
        });
    }

    /**
     * When key_is_login is "1", the session is checked and the handler saves the token with the
     * cardholder name, type, expiry, BIN prefix and last four from readCardFields. Otherwise a
     * logged-in user takes the local path through saveCardWithType; if neither condition holds,
     * nothing is saved.
     */
    public void submitTokenizedCard(String token) {
        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
            checkSession(true, "account", new AccountCallback() {
                @Override
                public void onSuccess() {
                    if (!cardType.isEmpty() && !cardType.equalsIgnoreCase("invalid")) {
                        String name = firstNameText + " " + lastNameText;
                        PaymentTokenHandler paymentTokenHandler = AppContainer.getInstance(AddPaymentMethodActivity.this)
                                .getPaymentTokenHandler();
                        paymentTokenHandler.saveCard(AddPaymentMethodActivity.this, token
                                , name, cardType, cardExpYear, cardExpMonth, cardBinPrefix, cardLastFour);
                    } else {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.showMessageRes(hostActivity, R.string.alert_cardtype_not_supported);
                    }
                }

                @Override
                public void onError(Exception error) {
                    CallbackUtils.handleError(this, error);
                }
            });
        } else {
            if (AppPreferences.getInstance().isLoggedIn()) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Logger.info("TOKEN111111 received");
                saveCardWithType(token);
            }
        }
    }

    /**
     * Reads the cardholder names and the card number with all whitespace removed. For numbers over
     * eleven digits the last four and first two digits are cached, e.g. "4111111111111111" gives
     * "1111" and "41". Shorter numbers keep the previous values.
     */
    private void readCardFields() {
        firstNameText = fullNameEdit.getText().toString().trim();
        lastNameText = lastNameEdit.getText().toString().trim();
        cardNumber = cardNumberEdit.getText().toString().trim().replaceAll("\\s", "");
        if (!cardNumber.equalsIgnoreCase("")) {
            if (cardNumber.length() > 11) {
                cardLastFour = cardNumber.substring(cardNumber.length() - 4);
                cardBinPrefix = cardNumber.substring(0, 2);
            }
        }
        Logger.verbose("yoyoyo ---- " + cardBinPrefix + "--" + cardLastFour);
    }

    /**
     * Copies the billing views into the cached strings read by validation and submission. For
     * US/Canada the city comes from the spinner-fed city field, and otherwise from the free-text
     * international field. Canadian zips are normalised with formatZip and written back into the
     * field.
     */
    private void readFormFields() {

        // --- BILLING ADDRESS ---
        billingFirstName = billingFirstNameEdit.getText().toString().trim();
        billingLastName = billingLastNameEdit.getText().toString().trim();
        fullDisplayName = billingFirstName + " " + billingLastName;
        phoneNumber = phoneEdit.getText().toString().trim();
        addressLine1 = addressHelper.getAddressInput().getText().toString();
        addressLine2 = address2Edit.getText().toString();

        countryName = countryList.get(countrySpinner.getSelectedItemPosition()).getCountry_code();

        if (CheckoutConstant.checkWhetherCountryIsUSAOrCanada(countryName)) {
            city = cityEdit.getText().toString();
        } else {
            zipCode = "00000";
            city = internationalCityEdit.getText().toString();
        }
        zipCode = StringUtils2.stripSpaces(zipEdit.getText().toString());

        state = stateEdit.getText().toString();
        if (isCanada(countryName)) {
            zipCode = StringUtils2.formatZip(zipCode);
            zipEdit.setText(zipCode);
        }
    }

    private void openCardScanner() {
        logMessage("scan_Creditcard_used");
        logAppboyEvent("Payment_Used_Credit_Scan");
    }

    /**
     * Shows or hides the suggestion list together with its scroll container, then updates
     * accessibility to match.
     */
    public void setSuggestionsVisibility(int visibility) {
        locationRecycler.setVisibility(visibility);
        locationScrollView.setVisibility(visibility);
        updateAccessibility();
    }

    /**
     * While suggestions are visible, the billing detail layout and its children are hidden from
     * accessibility services, so a screen reader reaches the list instead of the fields behind it.
     */
    private void updateAccessibility() {
        if (locationRecycler.getVisibility() == View.VISIBLE) {
            billingDetailLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else {
            billingDetailLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * For the US, a place suggestion adapter for the country code is bound to the recycler. For
     * the US and Canada the city field cannot take touch focus, because the city is picked from
     * the spinner; other countries allow typing it.
     */
    private void loadAddressSuggestions(String countryName, String countryCode) {
        if (isUsa(countryName)) {
            addressHelper.setPlaceAdapter(new PlaceSuggestionAdapter(this, locationRecycler, R.layout.list_item_loc, countryCode));
            addressHelper.bindRecyclerView(locationRecycler);
            cityEdit.setFocusableInTouchMode(false);
        } else if (isCanada(countryName)) {
            cityEdit.setFocusableInTouchMode(false);
        } else {
            cityEdit.setFocusableInTouchMode(true);
        }
    }

    /**
     * Choosing the country that is already cached only refreshes suggestions. A different country
     * clears the address lines and the place list, and an "OS" placeholder state is cleared along
     * with its zip. Then the US layout (numeric zip, suggestions), the Canada layout (capitalised
     * alphanumeric zip) or the international layout is set up; the international one hides the
     * zip, state and city widgets and empties their lists and spinners.
     */
    private void onCountrySelected(int pos) {
        if (countryList.get(pos).getCountry_name().toString().trim().equalsIgnoreCase(countryName.trim())) {
            countryName = countryList.get(pos).getCountry_name();
            countryCode = countryList.get(pos).getCountry_code();
            loadAddressSuggestions(countryName, countryCode);
        } else {
            final String countryName2 = countryList.get(pos).getCountry_name();
            countryName = countryList.get(pos).getCountry_name();
            String currentState = this.state;
            if (currentState != null && currentState.equalsIgnoreCase("OS")) {
                this.state = "";
                zipCode = "";
            }
            placeList.clear();
            addressHelper.getAddressInput().setText("");
            address2Edit.setText("");

            if (isUsa(countryName2)) {
                addressHelper.setPlaceAdapter(new PlaceSuggestionAdapter(this, locationRecycler, R.layout.list_item_loc, countryName2));
                addressHelper.bindRecyclerView(locationRecycler);
                UsaLocations locations = new UsaLocations(DatabaseProvider.getInstance());
                zipEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                setupForCountry(locations);
            } else if (isCanada(countryName2)) {
                CountryProvider locations = new CountryProvider(DatabaseProvider.getInstance());
                zipEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                setupForCountry(locations);
            } else {
                stateLayout.setVisibility(View.GONE);
                cityLayout.setVisibility(View.GONE);
                zipEdit.setVisibility(View.GONE);
                internationalCityEdit.setVisibility(View.VISIBLE);
                stateEdit.setText("");
                zipEdit.setText("");
                cityEdit.setText("");
                internationalCityEdit.setText("");
                stateList.clear();
                cityList.clear();
                cityEdit.setFocusableInTouchMode(true);
                zipEdit.requestFocus();
                stateSpinner.setAdapter(new LocationSpinnerAdapter(hostActivity, R.layout.adapter_home_location_spinner_item, stateList));
                citySpinner.setAdapter(new LocationSpinnerAdapter(hostActivity, R.layout.adapter_home_location_spinner_item, cityList));
            }
            cityEdit.setError(null);
            isCountryInitialized = true;
        }
    }

    /**
     * Matches either getCountry_code_3digit or getCountry_code, ignoring case, selects that
     * position and caches its country name. No match leaves both unchanged.
     */
    private void selectCountryByCode(String countryCode) {
        for (int i = 0; i < countryList.size(); i++) {
            if (countryList.get(i).getCountry_code_3digit().equalsIgnoreCase(countryCode) || countryList.get(i).getCountry_code().equalsIgnoreCase(countryCode)) {
                countrySpinner.setSelection(i);
                countryName = countryList.get(i).getCountry_name();
                break;
            }
        }
    }

    /**
     * Reloads the card fields and records the hint of each card field that is incomplete: a card
     * number under twelve digits, a month that is empty or still "MM", or a CVV under three
     * characters.
     */
    private void collectMissingFields() {
        missingFieldHints.clear();
        readCardFields();
        if (firstNameText.length() == 0) {
            recordMissingHint(fullNameEdit);
        }
        if (lastNameText.length() == 0) {
            recordMissingHint(lastNameEdit);
        }
        if (StringUtils2.isNullOrEmpty(cardNumber) || cardNumber.length() < 12) {
            recordMissingHint(cardNumberEdit);
        }
        if (StringUtils2.isNullOrEmpty(cardExpMonth) || cardExpMonth.equalsIgnoreCase("MM")) {
            recordMissingHint(monthEdit);
        }
        if (cvvEdit.getText().toString().length() < 3) {
            recordMissingHint(cvvEdit);
        }
    }

    /**
     * Uses the field's hint text as the field's label in the list.
     */
    public void recordMissingHint(EditText editText) {
        missingFieldHints.add(editText.getHint().toString());
    }

    public void recordInvalidHint(EditText editText) {
        invalidFieldHints.add(editText.getHint().toString());
    }

    /**
     * Records hints of billing fields that fail their checks. For US/Canada the zip, city and
     * state are checked as well.
     */
    private void markInvalidFields() {
        invalidFieldHints.clear();
        if (!CheckoutConstant.checkWhetherCountryIsUSAOrCanada(countryName)) {
            if (billingFirstName.length() == 0) {
                recordInvalidHint(billingFirstNameEdit);
            }
            if (billingLastName.length() == 0) {
                recordInvalidHint(billingLastNameEdit);
            }
            if (phoneNumber.length() == 0 || (phoneNumber.length() != 10) || (!StringUtils2.isValidPhone(phoneNumber))) {
                recordInvalidHint(phoneEdit);
            }
            if (addressLine1.trim().length() == 0) {
            }
            if (city.trim().length() == 0) {
                recordInvalidHint(internationalCityEdit);
            }
        } else if (CheckoutConstant.checkWhetherCountryIsUSAOrCanada(countryName)) {
            if (billingFirstName.length() == 0) {
                recordInvalidHint(billingFirstNameEdit);
            }
            if (billingLastName.length() == 0) {
                recordInvalidHint(billingLastNameEdit);
            }
            if (phoneNumber.length() == 0 || (phoneNumber.length() != 10) || !StringUtils2.isValidPhone(phoneNumber)) {
                recordInvalidHint(phoneEdit);
            }
            if (addressLine1.trim().length() == 0) {

            }
            if (zipEdit.getText().toString().trim().length() == 0 || StringUtils2.isNullOrEmpty(zipCode) || zipCode.trim().length() < 5) {
                recordInvalidHint(zipEdit);
            }
            if (cityEdit.getText().toString().trim().length() == 0 || StringUtils2.isNullOrEmpty(city) || city.trim().length() == 0) {
                recordInvalidHint(cityEdit);
            }
            if (state.trim().length() == 0) {
                recordInvalidHint(stateEdit);
            }
        }
    }

    /**
     * Checks the card fields in this order: first name, last name, number, expiry text, month,
     * year, CVV and expiry date. It stops at the first failure with focus and an inline error.
     * With checkRestFields false it returns true without checking anything.
     */
    private boolean validateFieldsWithMessages() {
        readCardFields();
        Logger.debug("checkRestFields == " + checkRestFields);
        if (checkRestFields) {
            if (firstNameText.length() == 0) {
                fullNameEdit.requestFocus();
                fullNameEdit.setError(getResources().getString(R.string.alert_register_first_name));
                return false;
            } else if (lastNameText.trim().length() == 0) {
                lastNameEdit.requestFocus();
                lastNameEdit.setError(getResources().getString(R.string.alert_register_last_name));
                return false;
            } else if (StringUtils2.isNullOrEmpty(cardNumber)) {
                cardNumberEdit.requestFocus();
                cardNumberEdit.setError(getResources().getString(R.string.alert_payment_method_card_number));
                return false;
            } else if (cardNumber.length() < 12) {
                cardNumberEdit.requestFocus();
                cardNumberEdit.setError(getResources().getString(R.string.alert_payment_method_card_number_digit));
                return false;
            } else if (monthEdit.getText().toString().equals("")) {
                monthEdit.requestFocus();
                monthErrorText.setVisibility(View.VISIBLE);
                cvvErrorText.setVisibility(View.GONE);
                monthErrorText.setText("Enter Month");
                monthEdit.setBackground(getResources().getDrawable(R.drawable.edt_selector));
                return false;
            } else if (StringUtils2.isNullOrEmpty(cardExpMonth) || cardExpMonth.equalsIgnoreCase("MM") || !isMonthValid) {
                monthEdit.requestFocus();
                monthEdit.setTextColor(getResources().getColor(R.color.red));
                monthErrorText.setVisibility(View.VISIBLE);
                cvvErrorText.setVisibility(View.GONE);
                monthErrorText.setText("Invalid Month");
                monthEdit.setBackground(getResources().getDrawable(R.drawable.edt_selector));
                return false;
            } else if (StringUtils2.isNullOrEmpty(cardExpYear) || cardExpYear.equalsIgnoreCase("YY") || !isYearValid) {
                monthEdit.requestFocus();
                monthEdit.setTextColor(getResources().getColor(R.color.red));
                monthErrorText.setVisibility(View.VISIBLE);
                cvvErrorText.setVisibility(View.GONE);
                monthErrorText.setText("Invalid Year");
                monthEdit.setBackground(getResources().getDrawable(R.drawable.edt_selector));
                return false;
            } else if (cvvEdit.getText().toString().length() < 3) {
                cvvEdit.requestFocus();
                monthErrorText.setVisibility(View.VISIBLE);
                monthErrorText.setText("");
                cvvErrorText.setVisibility(View.VISIBLE);
                cvvErrorText.setText("Invalid CVV number");
                cvvEdit.setBackground(getResources().getDrawable(R.drawable.edt_selector));
                return false;
            } else if (!isExpiryValid()) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1 before comparing with the typed month. The year
     * compared is the four-digit cardExpYear. If either part is empty, this check passes and
     * validateFieldsWithMessages reports it.
     */
    private boolean isExpiryValid() {
        Calendar calendar = Calendar.getInstance();
        int monthValue = calendar.get(Calendar.MONTH)+1;
        int yearValue = calendar.get(Calendar.YEAR);
        if (!TextUtils.isEmpty(cardExpMonth) && !TextUtils.isEmpty(cardExpYear)) {
            int month = parseIntSafe(cardExpMonth);
            int year = parseIntSafe(cardExpYear);
            if (year <= yearValue && month < monthValue) {
                ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_payment_method_valid_expiry_date_month));
                return false;
            }
        }
        return true;
    }

    /**
     * Billing validation always comes first. With an existing payment and a logged-in user the
     * card checks are skipped, and the final else branch submits the address through submitPayment
     * with checkRestFields false. Otherwise the card is validated and, when online, saved through
     * a session check or through submitPayment.
     */
    protected void submitForm() {
        if (validateForm()) {
            markInvalidFields();
            KeyboardUtils.hideKeyboard(hostActivity);
            boolean allFieldsValid;
            if (hasExistingPayment && AppPreferences.getInstance().isLoggedIn()) {
                readFormFields();
                allFieldsValid = false;
            } else {
                collectMissingFields();
                allFieldsValid = validateFieldsWithMessages();
            }
            // Seven contact-method values from the stored profile. If any one is empty,
            // saveAccountAddress receives true for the flag built from them.
            UserDetails details = AppPreferences.getInstance().getUserDetails();
            final String addressContactPartyMethodNamePartyImpl = details.getContactMethodIDPK();
            final String addressContactPartyMethodNameId = details.getContactMethodLastUpdateDate();
            final String addressNamePartyId = details.getContactMethodPartyID();
            final String partyIdPartyContactMethods = details.getContactMethodContactMethodLastUpdateDate();
            final String partyAddressContactPartyMethodsIdPk = details.getContactMethodMainIDPK();
            final String partyAddressContactMethodsParty = details.getContactMethodMainLastUpdateDate();
            final String partyAddressContactMethodId = details.getxContactMethodMainLastUpdateDate();

            if (allFieldsValid) {
                if (ensureOnline()) {
                    saveSessionFlag();
                    // key_is_login "1" takes the session-checked path: accounts with an address
                    // book entry save through saveAccountAddress, others through saveGuestAddress.
                    // Otherwise only a logged-in user submits directly.
                    if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                        checkSession(true, "account", new AccountCallback() {
                            @Override
                            public void onSuccess() {
                                if (hasAddressBookId) {
                                    AppContainer.getInstance(hostActivity).getPaymentTokenHandler().saveAccountAddress(AddPaymentMethodActivity.this
                                            , AppPreferences.getInstance().getUserDetails()
                                            , billingFirstName, billingLastName
                                            , addressLine1, addressLine2, city, state, zipCode
                                            , countryName, phoneNumber
                                            , "", "", "", "", false, checkRestFields
                                            , StringUtils2.isNullOrEmpty(addressContactPartyMethodNamePartyImpl)
                                            || StringUtils2.isNullOrEmpty(addressContactPartyMethodNameId)
                                            || StringUtils2.isNullOrEmpty(addressNamePartyId)
                                            || StringUtils2.isNullOrEmpty(partyIdPartyContactMethods)
                                            || StringUtils2.isNullOrEmpty(partyAddressContactPartyMethodsIdPk)
                                            || StringUtils2.isNullOrEmpty(partyAddressContactMethodsParty)
                                            || StringUtils2.isNullOrEmpty(partyAddressContactMethodId), creditCardBean);
                                } else {
                                    AppContainer.getInstance(hostActivity).getPaymentTokenHandler()
                                            .saveGuestAddress(AddPaymentMethodActivity.this
                                                    , AppPreferences.getInstance().getUserDetails()
                                                    , billingFirstName, billingLastName
                                                    , addressLine1, addressLine2, city, state, zipCode
                                                    , countryName, phoneNumber, "", ""
                                                    , "", checkRestFields);
                                }
                            }

                            @Override
                            public void onError(Exception error) {
                                CallbackUtils.handleError(this, error);
                            }
                        });
                    } else {
                        if (AppPreferences.getInstance().isLoggedIn()) {
                            AppContainer.getInstance(hostActivity).getPaymentTokenHandler()
                                    .submitPayment(this, billingFirstName, billingLastName
                                            , fullDisplayName, addressLine1, addressLine2
                                            , city, state, zipCode, phoneNumber, countryName
                                            , checkRestFields, creditCardBean, "");
                        }
                    }
                }
            } else {
                if (hasExistingPayment && AppPreferences.getInstance().isLoggedIn()) {
                    if (ensureOnline()) {
                        saveSessionFlag();
                        checkRestFields = false;
                        AppContainer.getInstance(hostActivity).getPaymentTokenHandler().submitPayment(this, billingFirstName, billingLastName,
                                fullDisplayName, addressLine1, addressLine2, city, state, zipCode, phoneNumber, countryName,
                                checkRestFields, creditCardBean, "");
                    }
                }
            }
        }
    }

    /** Whether the billing phone field is bound. */
    private boolean isPhoneFieldsReady() {
        return phoneEdit != null;
    }

    /**
     * Sets the logged-in flag only while the network monitor reports a connection.
     */
    private void saveSessionFlag() {
        if (AppContainer.getInstance(hostActivity).getNetworkMonitor().isConnected()) {
            AppPreferences.getInstance().setLoggedInFlag(true);
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for non-numeric text; isExpiryValid calls it
     * only after checking both values are non-empty.
     */
    private int parseIntSafe(String value) {
        return Integer.parseInt(value);
    }

}
