/*
 * Collects a reminder (recipient first and last name, an occasion and a date) and sends it to a
 * remote service through AddReminderRequest. Occasions are fetched with GenericListRequest, sorted
 * by name and shown in a spinner that opens when its surrounding layout is tapped. The chosen
 * occasion code and the date parts live in fields that submitReminder reads when Save is tapped.
 * The signed-in user's split display name and email from AppPreferences go along as the requesting
 * person. On success the activity sets a flag on SmileReminderListActivity and closes.
 */
package com.brabebex.androidapp2.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.OccasionSpinnerAdapter;
import com.brabebex.androidapp2.fragments.DatePickerDialogTheme;
import com.brabebex.androidapp2.widget.CustomeSpinner;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.callback.genericlist.GenericListItem;
import com.cyvavia.callback.genericlist.GenericListRequest;
import com.cyvavia.callback.reminder.AddReminderRequest;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.ToastUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.Logger;
import com.cyvavia.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddSmileReminderActivity extends BaseActivity {

    private EditText firstNameField, lastNameField, dateField;
    private Button saveButton, retryButton;
    private TextView toolbarTitle, leftLabel, centerLabel, rightLabel;
    /**
     * Filled by loadOccasions in sorted order; spinner positions index straight into this list.
     */
    private ArrayList<GenericListItem> occasions = new ArrayList<GenericListItem>();
    private CustomeSpinner occasionSpinner;
    /**
     * initial* hold January 1 of the current year as picker seeds; selected* stay 0 until a date
     * is set, with selectedMonth 1-based.
     */
    private int initialDay, initialMonth, initialYear, selectedDay, selectedMonth, selectedYear;
    /**
     * occasionCode stays empty until an occasion is picked, which lets the location click handler
     * apply the spinner's current item.
     */
    private String occasionCode = "", recipientLastName = "", recipientFirstName = "", userEmail = "", enteredFirstName = "", enteredLastName = "";
    private TextView occasionHintView, occasionNameView;
    private RelativeLayout locationLayout;
    private Calendar calendar;
    private RelativeLayout backButtonLayout;
    private final int requestCode = 435;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_reminders);

        // Keeps the current year but moves to January 1, so a run in any month seeds the picker
        // with initialDay 1, initialMonth 0 (Calendar.JANUARY) and this year.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        initialDay = calendar.get(Calendar.DAY_OF_MONTH);
        initialMonth = calendar.get(Calendar.MONTH);
        initialYear = calendar.get(Calendar.YEAR);
    }

    @Override
    protected void setupContent() {
        setupHeaderViews();
        setupActionBar();
        toolbarTitle = getBackTextView();
        backButtonLayout = getBackLayout();
        leftLabel = getRightLeftTextView();
        centerLabel = getRightMiddleTextView();
        rightLabel = getRightMostTextView();

        setTitle2(getResources().getString(R.string.gift_reminders));
        leftLabel.setVisibility(View.GONE);
        centerLabel.setVisibility(View.GONE);
        rightLabel.setVisibility(View.GONE);

        setBackBackground(hostActivity.getResources().getDrawable(R.drawable.ic_back_black));

        // These lookups must run before bindViews, whose listeners use these views.
        retryButton = findViewById(R.id.retryButton);
        firstNameField = findViewById(R.id.giftreminder_edtfirstname);
        lastNameField = findViewById(R.id.giftreminder_edtlastname);
        dateField = findViewById(R.id.giftreminder_txtDate);
        occasionSpinner = findViewById(R.id.gift_SpinnerList);
        saveButton = findViewById(R.id.giftreminder_btnSave);
        locationLayout = findViewById(R.id.home_RelativeLocation);
        occasionHintView = findViewById(R.id.selectoccasion);
        occasionNameView = findViewById(R.id.occasionname);
        lockDrawer();
    }

    @Override
    protected void refreshContent() {


        backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void bindViews() {
        // Splits on runs of whitespace and treats the last word as the last name. For "Ana Maria
        // Lopez" the last name is "Lopez" and the first name is the first 10 characters "Ana Maria
        // " trimmed to "Ana Maria". A one-word name leaves both empty.
        String fullName = AppPreferences.getInstance().getString("key_user_display_name");
        String[] names = fullName.split("\\s+");
        try {
            if (names.length > 1) {
                recipientLastName = names[names.length - 1];
                recipientFirstName = fullName.substring(0, fullName.length() - recipientLastName.length()).trim();

            } else {
                recipientLastName = "";
                recipientFirstName = "";
            }
        } catch (Exception e) {
            recipientLastName = "";
            recipientFirstName = "";
        }
        userEmail = AppPreferences.getInstance().getString("key_user_email");


        // Each tap opens the spinner and installs a fresh selection listener. The listener copies
        // the item's code, shows its name in black and clears the hint.
        locationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                occasionSpinner.performClick();
                occasionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        occasionCode = occasions.get(position).getCode();
                        occasionNameView.setText(occasions.get(position).getName());
                        occasionHintView.setHint("");
                        occasionNameView.setTextColor(Color.BLACK);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // The item the spinner already holds gives no callback when picked again, so it is
                // applied here while no occasion code is stored yet.
                int position = occasionSpinner.getSelectedItemPosition();
                if (occasionCode.length() == 0 && position != AdapterView.INVALID_POSITION) {
                    occasionSpinner.getOnItemSelectedListener().onItemSelected(occasionSpinner, occasionSpinner.getSelectedView(), position, occasionSpinner.getSelectedItemId());
                }

            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed values are stored in fields because submitReminder and the success
                // callback read them later.
                enteredFirstName = firstNameField.getText().toString().trim();
                enteredLastName = lastNameField.getText().toString().trim();
                KeyboardUtils.hideKeyboard(hostActivity);
                // The request is sent only when validation passes and ensureOnline returns true.
                if (validateInput()) {
                    if (ensureOnline()) {
                        submitReminder();
                    }
                }
            }
        });
        dateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the seed month and day plus the date field it may fill.
                DatePickerDialogTheme dialog = new DatePickerDialogTheme(AddSmileReminderActivity.this, "Reminder", initialMonth, initialDay, dateField);
                dialog.show(getFragmentManager(), "Theme");
            }

        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ensureOnline()) {
                    loadOccasions();
                }
            }
        });


        // Occasions load once at bind time when online; otherwise the retry screen shows, and its
        // button calls loadOccasions again.
        if (ensureOnline()) {
            loadOccasions();
        } else {
            showRetryScreen();
        }
    }

    @Override
    protected void loadData() {
    }

    /**
     * Shows the content area and a progress bar, then runs the OCCASION list request. Both
     * callbacks hide the progress bar first.
     */
    private void loadOccasions() {
        showContent();
        showProgressBar();

        new GenericListRequest("OCCASION", new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object object) {
                hideProgressBar();
                JSONObject jsonObj;
                try {
                    jsonObj = new JSONObject(object.toString());
                    // The list sits five objects deep in the response. A missing level or a
                    // missing code, name or description key throws JSONException, which skips the
                    // sort and adapter steps and is only logged.
                    JSONArray itemArray = jsonObj.getJSONObject("esbSaltaServiceResponse")
                            .getJSONObject("getGenericListResponse")
                            .getJSONObject("getGenericListResult")
                            .getJSONObject("list")
                            .getJSONArray("item");

                    for (int i = 0; i < itemArray.length(); i++) {
                        GenericListItem _occasionDataParcere = new GenericListItem(
                                itemArray.getJSONObject(i).getString("code"),
                                itemArray.getJSONObject(i).getString("name"),
                                itemArray.getJSONObject(i).getString("description"));
                        occasions.add(_occasionDataParcere);
                    }

                    // Ordering ignores case, so "birthday" sorts before "Christmas".
                    Collections.sort(occasions, new NameComparator());

                    // With no items the spinner keeps whatever adapter it had.
                    if (occasions.size() > 0) {
                        OccasionSpinnerAdapter occasionSpinneradapter = new OccasionSpinnerAdapter(hostActivity, R.layout.adapter_home_location_spinner_item, occasions);
                        occasionSpinner.setAdapter(occasionSpinneradapter);
                    }

                } catch (JSONException e) {
                    Logger.logException(e);
                }
            }

            @Override
            public void handleOnFailure(ServiceError error, Object object) {
                hideProgressBar();
                handleError(error, AddSmileReminderActivity.this);
            }
        }).execute();
    }

    /**
     * Orders occasions by name with String.compareToIgnoreCase. It returns a negative, zero or
     * positive result as Comparator requires.
     */
    public class NameComparator implements Comparator<GenericListItem> {

        @Override
        public int compare(GenericListItem occasionData, GenericListItem t1) {
            return occasionData.getName().compareToIgnoreCase(t1.getName());
        }

    }

    /**
     * Takes a 0-based month and stores it 1-based. For month 2 the string "03" parses to 3. The
     * date text field is not touched here.
     */
    public void setSelectedDate(int year, int month, int dayOfMonth) {
        selectedDay = dayOfMonth;

        if (month + 1 < 10) {
            selectedMonth = Integer.parseInt("0" + (month + 1));
        } else {
            selectedMonth = month + 1;
        }
        selectedYear = year;
    }
    /**
     * Fills the date fields and also writes a readable label. For month 2, day 5 the label starts
     * "Mar " and then adds StringUtils2.formatDay(5), a comma and the year. The dateMonth index
     * relies on month being 0-based, from 0 to 11.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            selectedDay = day;
            if (month + 1 < 10) {
                selectedMonth = Integer.parseInt("0" + (month + 1));
            } else {
                selectedMonth = month + 1;
            }
            selectedYear = year;
            final String[] dateMonth = new String[]{
                    "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
            };

            dateField.setText(dateMonth[month] + " " + StringUtils2.formatDay(day) + ", " + year);
        }
    };

    @Override
    protected Dialog onCreateDialog(int id) {

        DatePickerDialog pickerDialog = new DatePickerDialog(this, dateSetListener, initialYear, initialMonth, initialDay);
        DatePicker datePicker = pickerDialog.getDatePicker();
        long today = System.currentTimeMillis();
        // about one year (365.25 days) ahead
        long nextYear = today + 31557600000L;
        // Subtracting 1000 ms puts the minimum one second before the current time rather than
        // exactly at it.
        datePicker.setMinDate(today - 1000L);
        datePicker.setMaxDate(nextYear);

        return pickerDialog;
    }

    /**
     * Checks run in order and only the first failure is reported: the first name, then the
     * occasion, then the date. The last name is not checked.
     */
    private boolean validateInput() {

        if (enteredFirstName.trim().length() == 0) {
            firstNameField.requestFocus();
            firstNameField.setError(getResources().getString(R.string.alert_register_first_name));
            return false;
        }

        // The occasion counts as unchosen while its label still reads "Occasion".
        if (occasionNameView.getText().equals("Occasion")) {
            ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_select_occasion));
            return false;
        }

        // A date counts as chosen once the date field holds any text.
        if (dateField.getText().toString().length() == 0) {
            ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_select_date));
            return false;
        }

        return true;
    }

    private void submitReminder() {

        // Stored in the inherited progressDialog field so both callbacks can dismiss it.
        progressDialog = new LoadingDialog(hostActivity);
        progressDialog.show();
        // Day, month and year go as plain decimal strings, so March 5 sends "3" and "5" with no
        // leading zero. The entered names belong to the recipient, and the names split from the
        // display name go with the user's email.
        new AddReminderRequest("YOUR_SERVICE_USER", "YOUR_SERVICE_PASSWORD", occasionCode, selectedMonth + "", selectedYear + "", selectedDay + "", enteredLastName,
                enteredFirstName, recipientLastName, recipientFirstName, userEmail,
                new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object object) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showMessage(hostActivity, getResources().getString(R.string.alert_reminder_added));
                        // For March 5 the date attribute reads year-3-5. The recipient attribute
                        // joins the entered names with one space.
                        addAppboyStringAttribute("Account_Reminders_Date", selectedYear + "-" + selectedMonth + "-" + selectedDay);
                        addAppboyStringAttribute("Account_Reminders_Recipient", enteredFirstName + " " + enteredLastName);
                        addAppboyStringAttribute("Account_Reminders_Occasion", occasionNameView.getText().toString());
                        // Set before finish so SmileReminderListActivity can see that a reminder
                        // was added.
                        SmileReminderListActivity.isFirstLoad = true;
                        finish();
                    }

                    @Override
                    public void handleOnFailure(ServiceError error, Object object) {
                        // The error is reported only while the loading dialog is still showing.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            handleError(error, AddSmileReminderActivity.this);
                        }
                    }
                }).execute();
    }

}
