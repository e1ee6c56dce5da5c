/*
 * Shows a contact screen with two tabs: one dials customer-service numbers and the other sends a
 * customer-service form. setupContent looks up the views and picks the starting tab from the
 * "from" intent extra. refreshContent and loadData attach the click listeners, and loadData also
 * seeds today's date and the saved e-mail. On submit, the inputs are copied into String fields and
 * checked by validateForm, and the sender and recipient names are split into first and last parts.
 * submitCustomerServiceForm then sends a request whose callback reads the JSON reply. The date
 * listener fills both the shown order date and formattedDate, and formattedDate is the value
 * actually sent.
 */
package com.brabebex.androidapp2.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.h.j.CustomerServiceFormRequest;
import com.cyvavia.network.CartService2;
import com.cyvavia.util.ToastUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.Logger;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contact us screen with call and e-mail options for customer service.
 */
public class ContactusActivity extends BaseActivity {


	private TextView enquiryView;

	private EditText emailField;

	private EditText orderConfirmationField;

	private EditText phoneField;

	private EditText commentsField;

	private EditText recipientNameField;

	private EditText nameField;

	private TextView orderDateView;

	private LinearLayout callUsLayout;
	private LinearLayout emailUsLayout;
	private RelativeLayout placeOrderLayout;
	private RelativeLayout customerServiceLayout;

	private RelativeLayout backLayout;
	private Button callUsButton;
	private Button emailUsButton;
	private Button submitButton;

	/**
	 * Holds the trimmed-or-not text of the name input as copied on the latest submit; the split
	 * into first and last name works from this copy.
	 */
	private String name;

	/**
	 * These copies are refreshed from the views on every submit, before validateForm reads them,
	 * so they never hold stale input during validation.
	 */
	private String email;
	private String phone;
	private String orderConfirmation;
	private String orderDate;
	private String recipientName;
	private String comments;


	private TextView titleView;
	private TextView searchButton;
	private TextView cartButton;
	private TextView supportIcon;


	/**
	 * Last validation message, reset to an empty string at the start of every validateForm call.
	 */
	private String errorMessage;
	/**
	 * Date in day-Mon-yy form that is sent with the form; stays null until a date is picked in the
	 * dialog.
	 */
	private String formattedDate;




	/**
	 * Captured once in loadData and used as the date the picker opens on.
	 */
	private Calendar calendar;
	private int dayOfMonth;
	private int month;
	private int year;

	/**
	 * Passed to setTabState: the call button passes true and the email button passes false, so
	 * true selects the call tab and false the email tab.
	 */
	private final boolean enabledFlag = true;

	private final boolean disabledFlag = false;

	/**
	 * The chosen entry becomes both subject and the enquiry text that is submitted.
	 */
	final CharSequence[] categories = {"Tried Calling But Unable to Get Through", "Change/modify my order", "Cancel my order (future delivery only)",
			"Check the status of my order", "Question feedback on an order already placed", "Billing question/request a " +
			"receipt",
			"Question on Celebrations Rewards" , "Website question", "Question about airline miles", "Question not listed here (other)"};

	/**
	 * Date dialog id.
	 */
	private final int dateDialogId = 435;


	/**
	 * Starts empty so validateForm rejects the form until a category has been chosen from the
	 * dialog.
	 */
	private String subject ="";


	/**
	 * The date selection listener.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog
			.OnDateSetListener() {


		@Override
		public void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {





			// Only reacts when the picker is on screen, so a callback from a dialog that is not
			// showing leaves the date untouched.
			if (datePicker.isShown()) {

				// Indexed by the picker's zero-based month, so month 2 gives "Mar".
				String months2[] = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
						"Aug", "Sep", "Oct", "Nov", "Dec"};

				orderDateView.setText(months2[month] + " " + StringUtils2.formatDayOfMonth(day) + ", " + year);

				// Builds day, month abbreviation and characters 2 to 3 of the year; for a
				// four-digit year that is its last two digits, so the 5th of month 2 becomes
				// day-"Mar"-yy.
				formattedDate =  StringUtils2.formatDayOfMonth(day) + "-"  + months2[month]+		           "-" +
				(year + "").substring(2, 4);
			}
		}
	};

	@Override protected void bindViews() {

	}

	/**
	 * Refreshed from the cart service on each cart tap, not kept in sync otherwise.
	 */
	private int cartItemCount = 0;
	@Override
	protected void setupContent() {


			setupHeaderViews();
			initHeaderBar();
			callUsButton = (Button)findViewById(R.id.Contact_btnCallUs);
			emailUsButton = (Button)findViewById(R.id.Contact_btnEmailUs);
			callUsLayout = (LinearLayout) findViewById(R.id.Contact_layoutCallUs);
			emailUsLayout = (LinearLayout) findViewById(R.id.Contact_layoutEmailUs);
			emailField = (EditText) findViewById(R.id.Contact_edtEmail);
			phoneField = (EditText) findViewById(R.id.Contact_edtPhoneNo);
			orderConfirmationField = (EditText) findViewById(R.id.Contact_edtorderconfirmationno);
			nameField = (EditText) findViewById(R.id.Contact_edtFirstLastName);
			recipientNameField = (EditText) findViewById(R.id.Contact_edtRcptFirstLastName);
			commentsField = (EditText) findViewById(R.id.Contact_edtAdditionalcomments);
			enquiryView = (TextView) findViewById(R.id.Contact_Txtselectenquiry);
			orderDateView = (TextView) findViewById(R.id.Contact_Txtorder_date);

			submitButton = (Button) findViewById(R.id.Contact_BtnEmail);
			placeOrderLayout = (RelativeLayout) findViewById(R.id.place_order_relative_layout);
			customerServiceLayout = (RelativeLayout) findViewById(R.id.customer_service_relative_layout);
			titleView = getBackTextView();
			backLayout = getBackLayout();
			searchButton = getRightLeftTextView();
			cartButton = getRightMiddleTextView();
			supportIcon = getRightMostTextView();
			
	        setBackBackground(hostActivity.getResources().getDrawable(R.drawable.ic_back_black));
	        setTitle2(getResources().getString(R.string.contact_us));
	        cartButton.setVisibility(View.VISIBLE);
	        supportIcon.setVisibility(View.VISIBLE);
			// A "from" extra equal to "email", ignoring case, opens the email tab; any other value
			// opens the call tab.
			if (getIntent().getStringExtra("from").equalsIgnoreCase("email")) {
				setTabState(disabledFlag, callUsLayout, emailUsLayout, callUsButton, emailUsButton);

			}
			else {
				setTabState(enabledFlag, callUsLayout, emailUsLayout, callUsButton, emailUsButton);
			}
			// The drawer is locked so this screen is reached and left only through the header back
			// control.
			lockDrawer();
	        supportIcon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showThreeDotsMenu(supportIcon, null);

				}
			});

			hideSearchIcon();





	}


	@Override
	protected void refreshContent() {

		// Back simply finishes this activity; nothing typed in the form is kept.
		backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});

		cartButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				// A non-empty cart opens MyCartActivity; an empty one falls through to
				// CartActivity.
				cartItemCount = CartService2.Companion.getItemCount();
				if (cartItemCount > 0 ) {

					Intent intent = new Intent(hostActivity, MyCartActivity.class);

					startActivity(intent);

				} else {



					// If CartActivity is already declared, the activity on top of the tracker is
					// finished first, so that the new CartActivity replaces it instead of stacking
					// on top.
					if (isActivityDeclared(CartActivity.class.getName())) {

						ActivityTracker.getInstance().getTopActivity().finish();
				}
					Intent i = new Intent(hostActivity, CartActivity.class);
					startActivity(i);
		}


			}
		});
	}


	@Override
	protected void loadData() {


		// These three values seed the date picker, so loadData must run before the order-date
		// dialog is first created.
		calendar = Calendar.getInstance();
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		month = calendar.get(Calendar.MONTH);
		year = calendar.get(Calendar.YEAR);

		// Prefills the stored user e-mail; this relies on setupContent having already looked up
		// emailField.
		email = AppPreferences.getInstance().getString("key_user_email");
		emailField.setText(email);








		enquiryView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears any earlier error on the enquiry view before offering the category list
				// again.
				enquiryView.setError(null);

				final AlertDialog.Builder builder = new AlertDialog.Builder(ContactusActivity.this);

				builder.setTitle("Select A Category");

				builder.setItems(categories,  	 new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int item) {

						// Choosing an item sets both subject, which validation checks, and the
						// visible text, which is what gets submitted.
						subject = (String) categories[item];
						enquiryView.setText(categories[item]);
					}
				});

				final AlertDialog alert = builder.create();

				alert.show();
			}
		});

		searchButton.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

				Intent intent = new Intent(hostActivity, SearchActivity.class);

				startActivity(intent);

			}
		});

		callUsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setTabState(enabledFlag, callUsLayout, emailUsLayout, callUsButton, emailUsButton);

			}
		});


		emailUsButton.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {

				logMessage("Email_Us_Click");

				logAppboyEvent("Contacted_Email_Support");

				// Switches to the email tab and logs the tap as an e-mail support contact.
				setTabState(disabledFlag,callUsLayout, emailUsLayout, callUsButton, emailUsButton);

			}

		});

		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				// Offline taps skip validation entirely and only show the offline error.
				if(isNetworkConnected()){

					String tempFirstName ="";

					String tempLastName = "";

					String tempRcpFirstName = "";

					String tempRcpLastName = "";





					// The order date is read from the label text for validation, but formattedDate
					// is what is sent.
					email = emailField.getText().toString();
					phone = phoneField.getText().toString();
					orderConfirmation = orderConfirmationField.getText().toString();
					orderDate = orderDateView.getText().toString();
					name = nameField.getText().toString();
					recipientName = recipientNameField.getText().toString();
					comments = commentsField.getText().toString();
					if(validateForm())
					{

						// Last word is the last name, the rest is the first name.
						String[] parts = name.split("\\s+");

						try {
							// For "alpha beta gamma" the last name is "gamma" and the first name
							// is the trimmed rest, "alpha beta"; removing the last word's length
							// from the trimmed input keeps the middle words.
							if (parts.length > 1) {
								tempLastName = parts[parts.length - 1];
								tempFirstName = name.trim().substring(0, (name.trim().length()
										- tempLastName.length())).trim();
							} else {
								// A single word, or empty input, becomes the whole first name as
								// typed, with an empty last name.
								tempFirstName = name;

								tempLastName = "";

							}
						} catch (Exception e) {
							tempFirstName = name;

							tempLastName = "";

						}
						// Same split for the recipient; an empty recipient yields an empty first
						// name, and the last name keeps its empty initial value.
						String[] rcpParts = recipientName.split("\\s+");
						try {
							if (rcpParts.length > 1) {
								tempRcpLastName = rcpParts[rcpParts.length - 1];
								tempRcpFirstName = recipientName.trim().substring(0,
										(recipientName.trim().length() - tempRcpLastName
												.length())).trim();
							} else {
								tempRcpFirstName = recipientName;

							}
						} catch (Exception e) {
							tempRcpFirstName = recipientName;
						}
						
						

						// The argument order follows the method's parameter list positionally:
						// phone goes into the sixth slot, the recipient names into the seventh and
						// eighth, and the enquiry text and comments last.
						submitCustomerServiceForm(email, orderConfirmation, formattedDate, tempFirstName,
								tempLastName, phone, tempRcpFirstName, tempRcpLastName, enquiryView.getText().toString(),
								comments);
					}

				}

				else{

					// The title shown with the offline error is the app name.
					showServiceError(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date.")	,

							getResources().getString(R.string.app_name));
				}

			}
		});


		orderDateView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				// The id is ignored by onCreateDialog; a managed dialog is created once and
				// reused, so later openings keep the last picked date instead of today's.
				showDialog(435);
			}
		});

		placeOrderLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Dialling is only offered when the SIM reports ready; otherwise a short toast
				// explains that no SIM is available.
				if (isPhoneAvailable()) {
					final Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "5555550100"));

					startActivity(intent1);

					logMessage("Call_Us_Order");

					logAppboyEvent("Contacted_Phone_Support");


				} else {

					Toast.makeText(hostActivity,
							hostActivity.getResources().getString(R.string.alert_no_sim),
							Toast.LENGTH_SHORT).show();
				}

			}
		});


		customerServiceLayout.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {



				// Same SIM check as the order line, but the number is dialled only after the tap
				// has been logged.
				if (isPhoneAvailable()) {
					logMessage("Call_Us_Support");
					logAppboyEvent("Contacted_Phone_Support");

					final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1-555-555-0199"));

					startActivity(intent);

				} else {
					Toast.makeText(hostActivity, getResources().getString(R.string.alert_no_sim), Toast.LENGTH_SHORT).show();
				}


			}
		});
	}

	/**
	 * Returns true only for SIM_STATE_READY; an absent, locked or unknown SIM gives false.
	 */
	public boolean isPhoneAvailable() {
		boolean isPhoneSim = false;
		TelephonyManager telManager = (TelephonyManager)  getSystemService(TELEPHONY_SERVICE);
		if (telManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
			isPhoneSim = true;
		}
		return isPhoneSim;
	}


	/**
	 * Validates the contact form fields and returns whether they are valid.
	 */
	private boolean validateForm() {

		// Checks run in a fixed order: e-mail empty, e-mail format, phone empty, phone format,
		// category, then order date. The first failure stops validation and returns false.
		errorMessage = "";

		if (email.length() == 0) {
			errorMessage = getResources().getString(R.string.alert_register_email);
			// Field errors move focus to the field and show the message on it, while the category
			// and date errors use toasts because those are plain text views.
			emailField.requestFocus();
			emailField.setError(errorMessage);
			return false;
		}

		if (!StringUtils2.isValidEmail(email)) {
			errorMessage = getResources().getString(R.string.alert_register_email_verification);
			emailField.requestFocus();
			emailField.setError(errorMessage);
			return false;
		}


		if (phone.length() == 0) {
			errorMessage = getResources().getString(R.string.alert_register_phone);
			phoneField.requestFocus();
			phoneField.setError(errorMessage);
			return false;
		}

		if (!StringUtils2.isValidPhone(phone)) {
			errorMessage = getResources().getString(R.string.alert_valid_phone);
			phoneField.requestFocus();
			phoneField.setError(errorMessage);
			return false;
		}


		if (subject.length() == 0) {
			ToastUtils.show(hostActivity, getResources().getString(R.string.alert_enter_subject));
			return false;
		}

		// An empty label means no date has been picked yet.
		if (orderDate.length() == 0) {
			ToastUtils.show(hostActivity, getResources().getString(R.string.alert_select_order_date));

			return false;
		}


		return true;
	}


	/**
	 * Sends the customer service form to the service and shows the result.
	 */
	public void submitCustomerServiceForm(String email, String orderconfirmationno,
										  String orderdate, String firstname, String lastname, String orderline1,
										  String productcode, String orderLine2, String enquiryCategory,
										  String emailRequestType ) {

		// The loading dialog stays up while the request runs; the success and failure callbacks
		// both dismiss it.
		progressDialog = new LoadingDialog(hostActivity);
		progressDialog.show();


		final CustomerServiceFormRequest cAct = new CustomerServiceFormRequest(email, orderconfirmationno,
				orderdate, firstname, lastname, orderline1,productcode,orderLine2,
				enquiryCategory, emailRequestType,
				"20054",
				new ResponseCallback() {

					@Override
					public void handleOnSuccess(final Object data) {

						progressDialog.dismiss();
						try {
							// The reply is expected as nested objects; a missing key at any level
							// throws a JSONException, which is handled below.
							JSONObject responseObj = new JSONObject(data.toString())
									.getJSONObject("esbSaltaServiceResponse")
									.getJSONObject("putCustomerServiceFormResponse");
							// The status is compared as a string, so only the text "200" counts as
							// success, and success closes the screen after a toast.
							if (responseObj.getString("responseStatus")
									.equalsIgnoreCase("200")) {

								logMessage("Email_Us_Submit");
								logAppboyEvent("Contacted_Email_Support");

								ToastUtils.show(hostActivity,getResources().getString(R.string.query_submited));

								finish();

							} else {

								// Any other status shows the server's error message taken from the
								// nested error object.
								final JSONObject errorObj = responseObj
										.getJSONObject(
												"putCustomerServiceFormResult")
										.getJSONObject(
												"flwsErrors")
										.getJSONObject(
												"flwsError");

								String displayErrorMessage = errorObj.getString("errorMessage");

								ToastUtils.show(hostActivity, displayErrorMessage);
							}
						} catch (JSONException exception) {
							// A malformed reply is logged and a generic error toast is shown, and
							// the screen stays open.
							Logger.logException(exception);
							ToastUtils.show(hostActivity,getResources().getString(R.string.alert_error));
						}





					}

					@Override
					public void handleOnFailure(final ServiceError error,
												final Object data) {

						progressDialog.dismiss();

						// The failure path shows a message for the error and then passes it to the
						// shared error handler.
						showErrorMessage(error, "You are currently offline. Some content may be unavailable or out of date.",
								getResources().getString(R.string.app_name));

						handleError(error,ContactusActivity.this);





					}
				});

		cAct.execute();
		// The cancel listener is attached right after execute; cancelling the loading dialog
		// cancels the request.
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(final DialogInterface dialog) {



				cAct.cancel();
			}
		});
	}



	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_us);



	}


	@Override
	protected Dialog onCreateDialog(final int id) {


		// Uses the date stored by loadData; before loadData runs these ints are still zero.
		DatePickerDialog datepickerDialog = new DatePickerDialog(this, dateSetListener, year,
				month, dayOfMonth);

		// Caps the picker at the current moment, so future order dates cannot be chosen.
		datepickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

		return datepickerDialog;
	}


	@Override
	protected void onResume() {
		super.onResume();

	}

}
