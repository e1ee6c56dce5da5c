/*
 * Lets the user edit an existing order's card message, recipient, address, location and delivery
 * date, then hands the edited model to a review screen. setupContent reads the order number and
 * order data from the intent, loads holidays, binds views and starts fetching the order's checkout
 * details; that fetch fills the form, requests location types and loads the first batch of
 * delivery dates. Delivery dates flow through buildCalendars into createCalendarGrids, which
 * builds one or two month grids whose cell taps set deliveryDate. The zip lookup callbacks set
 * isZipValid, which validateForm and the city and state taps read. Paging to the next month keeps
 * state in startDate, the cached date lists and the static nextMonth and nextYear.
 */
package com.brabebex.androidapp2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.adapter.DeliveryDayGridAdapter;
import com.brabebex.androidapp2.adapter.MonthGridAdapter;
import com.brabebex.androidapp2.adapter.PlaceSuggestionAdapter;
import com.brabebex.androidapp2.adapter.LocationSpinnerAdapter;
import com.brabebex.androidapp2.handlers.AddressAutoCompleteHelper;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.utils.BrandCodeResolver;
import com.brabebex.androidapp2.callbacks.DataCallback;
import com.brabebex.androidapp2.widget.GooglePlaceLinearLayout;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.cms.othersetting.OtherSettingsModel;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.locationbyproduct.LocationTypeByProductDetail;
import com.cyvavia.network.CheckoutService;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.callback.order.OrderData;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.Logger;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements two callback interfaces: handleOnSuccess and handleOnFailure receive the
 * location-type request started in loadBrandInfo, while onSuccess(JSONObject, JSONArray) and
 * onFailure handle the zip lookup started by the zip field watcher.
 */
public class MMOActivity extends BaseActivity implements ResponseCallback, com.brabebex.androidapp2.callbacks.ResponseCallback {
    /**
     * Calendar month (zero-based) and year of the first day of the month after the last loaded
     * delivery date, written by computeNextMonthDate; -1 until paging happens. Being static, they
     * belong to the class rather than to one screen instance.
     */
    public static int nextMonth = -1;
    public static int nextYear = -1;
    private RelativeLayout headerMsgLayout;
    private RelativeLayout addressHeader;
    private RelativeLayout dateHeader;
    private RelativeLayout msgExpand;
    private RelativeLayout addressExpand;
    private RelativeLayout dateExpand;
    private ImageView msgExpandIcon;
    private ImageView addressExpandIcon;
    private ImageView dateExpandIcon;
    private ProgressBar progressBar;
    private Button continueButton;
    private Button cancelButton;
    private TextInputEditText firstNameInput, lastNameInput, phoneInput, locationInput,addressTwoInput,cityInput,stateInput;
    private AutoCompleteTextView addressOneInput;
    private TextInputEditText zipCodeInput;
    private TextView selectedDateText;
    private TextView maxCharText;
    private Spinner locationSpinner;
    private Spinner citySpinner, stateSpinner;
    private EditText cardMessageInput;
    private RelativeLayout prevMonthLayout, nextMonthLayout;
    private LinearLayout bottomLayout;
    private LinearLayout calendarContainer, calendarContainerTwo;
    /**
     * Both calendars are recreated in every createCalendarGrids call; startCalendar drives the
     * first grid and its title, endCalendar the second.
     */
    public Calendar startCalendar, endCalendar;
    /**
     * Both arrays have two slots, so createCalendarGrids can fill at most indexes 0 and 1.
     */
    private GridView[] calendarGrids;
    private TextView[] monthTitles;
    public ImageView poweredByImage;
    private RecyclerView locationRecycler;
    private ScrollView headerScroll, searchScroll;
    private AddressAutoCompleteHelper addressHelper;
    /**
     * deliveryDate starts as the part of the model's delivery date before the first space and is
     * replaced by a calendar tap with a year-month-day string; locationId and locationName are set
     * by the location spinner.
     */
    private String orderNumber, deliveryDate, locationId, locationName;
    private OrderData orderData;
    private ProductCheckoutModel checkoutModel;
    private LinearLayout.LayoutParams gridLayoutParams;
    public MonthGridAdapter monthGridAdapter;
    public DeliveryDayGridAdapter dayGridAdapter;
    /**
     * currentDates is the list the calendar adapters and the next-month button work on;
     * thisMonthDates and nextDeliveryDates cache the first and the paged batch so the previous and
     * next buttons can switch without a new request.
     */
    private ArrayList<DeliveryCalendarModel> currentDates, thisMonthDates, nextDeliveryDates;
    /**
     * Holiday dates converted to the dd-MMM-yy form; stays null when no holidays are stored, and
     * is passed to the grid adapters either way.
     */
    private String[] holidayList;
    /**
     * Empty on the first load; set by the next-month button to the first day of the following
     * month, which also switches buildCalendars and createCalendarGrids to their paging branches.
     */
    String startDate = "";
    /**
     * Index 0 is a placeholder so that January maps to 1 and December to 12 in monthIndexOf.
     */
    private String[] monthNames = {"--", "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    /**
     * Starts true so a pre-filled zip passes validation until the field is edited.
     */
    private boolean isZipValid = true;
    /**
     * Created in createCalendarGrids before any grid is built; setMonthTitle posts to it, so it
     * must exist before that call.
     */
    Handler handler;
    /**
     * Created right after the first post of refreshDaysTask; the posted task runs only after the
     * current call finishes on the handler's thread, by which time this list exists.
     */
    public ArrayList<String> dayList;

    // Rebuilds the day list shared by both calendar adapters and refreshes them
    public Runnable refreshDaysTask = new Runnable() {
        // Reads dayList and both adapter fields, so it must run after createCalendarGrids has
        // assigned them; it acts on the adapters from the last loop pass.
        public void run() {
            dayList.clear();
            for (int i = 0; i < 31; i++) {
                // nextInt(10) returns 0 to 9, so each index 0 to 30 is kept when it returns 7, 8
                // or 9, about three in ten; the list is rebuilt on every run.
                if (new Random().nextInt(10) > 6) {
                    dayList.add(Integer.toString(i));
                }
            }
            // Both adapters receive the same list instance, so a later clear in another run also
            // empties the list the adapters hold.
            monthGridAdapter.setDays(dayList);
            monthGridAdapter.notifyDataSetChanged();

            dayGridAdapter.setDays(dayList);
            dayGridAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the layout is inflated here; view lookup and data loading happen in setupContent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_order);
    }

    /**
     * Number of week rows the start month spans with Sunday as first day; height choices compare
     * it against 5 and treat every other count like six weeks. Valid only after
     * createCalendarGrids has set startCalendar.
     */
    private int getStartWeekCount() {
        return startCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

    /**
     * Same count for endCalendar, used for the height of the second grid.
     */
    private int getEndWeekCount() {
        return endCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

    /**
     * Requests delivery dates starting at startDate (empty for the first load) for this order.
     * isNextMonth tells the callbacks whether this is the paged request started by the next
     * button, which shows progressDialog first.
     */
    private void loadDeliveryDates(boolean isNextMonth) {
        new ZipCodeLookup().fetchDeliveryDates(startDate, orderNumber, orderData, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    currentDates=new ArrayList<>();
                    currentDates = (ArrayList<DeliveryCalendarModel>) data;
                    // The paged result swaps the navigation buttons and is cached in
                    // nextDeliveryDates, so a later next tap reuses it without a request; the
                    // first result is kept in thisMonthDates for the previous button.
                    if(isNextMonth) {
                        progressDialog.dismiss();
                        nextMonthLayout.setVisibility(View.GONE);
                        prevMonthLayout.setVisibility(View.VISIBLE);
                        nextDeliveryDates = (ArrayList<DeliveryCalendarModel>) data;
                    }else {
                        nextMonthLayout.setVisibility(View.VISIBLE);
                        prevMonthLayout.setVisibility(View.GONE);
                        thisMonthDates = (ArrayList<DeliveryCalendarModel>) data;
                    }
                    headerScroll.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    hideProgressBar();
                    // Building the grids last means the containers and buttons are already visible
                    // when the grids are added.
                    buildCalendars(currentDates, isNextMonth);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ServiceError error, Object data) {
                // A failed first load closes the screen since no calendar can be shown; a failed
                // paged load keeps the current month and only reports that no further dates exist.
                if (!isNextMonth) {
                    hideProgressBar();
                    finish();
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(hostActivity, "Sorry, no future dates are available", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called from populateForm after the zip field has been filled, so the pre-filled zip does not
     * start a lookup.
     */
    private void addZipCodeWatcher() {
        zipCodeInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change while the text has five or more characters sends a new lookup and
                // clears city and state. isZipValid keeps its previous value until onSuccess or
                // onFailure sets it. Shorter text marks the zip invalid at once.
                if (s.toString().length() >= 5) {
                    progressBar.setVisibility(View.VISIBLE);
                    ZipCodeLookup zipCodeLookup = new ZipCodeLookup();
                    // Results come back to this activity's onSuccess(JSONObject, JSONArray) or
                    // onFailure, which hide progressBar and set isZipValid.
                    zipCodeLookup.lookup(MMOActivity.this, s.toString(), MMOActivity.this);
                    cityInput.setText("");
                    stateInput.setText("");
                } else {
                    isZipValid = false;
                    cityInput.setText("");
                    stateInput.setText("");
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }

        });
    }

    /**
     * Decides how many grids to draw and which months they show from the month tokens of the first
     * and last delivery dates. The chosen row count (1 or 2), skip index and shift flag go to
     * createCalendarGrids.
     */
    private void buildCalendars(ArrayList<DeliveryCalendarModel> currentDates, boolean isNextMonth) {
        try {
            // Dates are in dd-MMM-yy form, so the second dash-separated token is the month
            // abbreviation, for example "12-Mar-xx" gives "Mar".
            String[] currentDateArray = currentDates.get(0).getDeliveryDate().split("-");
            String firstMonth = currentDateArray[1];
            String lastMonth = currentDates.get(currentDates.size() - 1).getDeliveryDate().split("-")[1];
            int rows = 1;
            boolean isCurrentMonth = false;
            boolean isLastMonth = false;

            // Today's month abbreviation in the default locale and time zone, compared
            // case-insensitively with the date tokens.
            String currentMonth = new SimpleDateFormat("MMM").format(new Date());
            // Paging branch: dates inside one month give one grid, dates spanning months give two
            // grids with no shift.
            if (!StringUtils2.isEmpty(startDate)) {
                if (firstMonth.equalsIgnoreCase(lastMonth)) {
                    isLastMonth = false;
                    isCurrentMonth = false;
                } else {
                    if (firstMonth.equalsIgnoreCase(lastMonth)) {

                        isLastMonth = false;
                        isCurrentMonth = true;
                        rows = 2;
                    } else {
                        isLastMonth = false;
                        isCurrentMonth = false;
                        rows = 2;
                    }
                }
            } else {
                // First-load branch: dates wholly inside the current month give one grid showing
                // the current month.
                if (currentMonth.equalsIgnoreCase(firstMonth) &&
                        firstMonth.equalsIgnoreCase(lastMonth)) {
                    isLastMonth = false;
                    isCurrentMonth = false;
                } else {
                    // All dates inside one month that is not the current one: one grid, with
                    // isLastMonth moving the calendars forward one month.
                    if (!currentMonth.equalsIgnoreCase(firstMonth) &&
                            firstMonth.equalsIgnoreCase(lastMonth)) {
                        isLastMonth = true;
                        isCurrentMonth = false;
                    } else {
                        // Dates starting in the current month and running into another give two
                        // grids, current month first.
                        if (currentMonth.equalsIgnoreCase(firstMonth) &&
                                !firstMonth.equalsIgnoreCase(lastMonth)) {
                            rows = 2;
                            isCurrentMonth = false;
                            isLastMonth = false;
                        } else {
                            // Dates starting outside the current month and spanning months give
                            // two grids shifted forward one month.
                            if (!firstMonth.equalsIgnoreCase(lastMonth)) {
                                rows = 2;
                                isLastMonth = true;
                                isCurrentMonth = false;
                            } else {
                                // Remaining case: two grids with skip set to 1, so only the second
                                // grid is built.
                                rows = 2;
                                isCurrentMonth = true;
                                isLastMonth = false;
                            }
                        }
                    }
                }
            }


            // isCurrentMonth becomes the skip index (1 drops grid 0), and isLastMonth is passed as
            // the third argument, which createCalendarGrids uses to shift both calendars forward.
            createCalendarGrids(rows, isCurrentMonth ? 1 : 0, isLastMonth, isNextMonth);
        } catch (Exception e) {
            // Any exception, such as get(0) on an empty list or a date without dashes, falls back
            // to two grids with no shift.
            createCalendarGrids(2, 0, false, isNextMonth);
        }
    }

    /**
     * Loads the pipe-separated holiday string from the first stored settings row and converts each
     * entry from dd-MMM-yyyy to dd-MMM-yy to match the delivery date format. Needs at least one
     * settings row, since get(0) throws on an empty list.
     */
    private void loadHolidays() {
        List<OtherSettingsModel> list = new OtherSettingsDao(DatabaseProvider.getDatabase()).getAll();
        String holidays = list.get(0).getHoliday_date_list().trim();
        // An empty string returns before holidayList is assigned, so it keeps its previous value,
        // null on first use.
        if (StringUtils2.isEmpty(holidays)) {
            return;
        }
        holidayList = holidays.split("\\|");
        for (int i = 0; i < holidayList.length; i++) {
            holidayList[i] = DateUtils.convertDateFormat(holidayList[i], "dd-MMM-yyyy", "dd-MMM-yy");
        }
    }

    /**
     * Copies the fetched checkout model into the form, wires the card message counter and the zip
     * watcher, and sets the initial deliveryDate. Requires checkoutModel to be non-null and its
     * delivery date to be non-null.
     */
    private void populateForm() {
        if(checkoutModel.getCardMessage()!=null){
            cardMessageInput.setText(checkoutModel.getCardMessage());
            // The counter shows 200 minus the message length, for example 35 characters gives
            // "Maximum Characters: 165".
            maxCharText.setText("Maximum Characters: "+String.valueOf(200-checkoutModel.getCardMessage().length()));
        }
        cardMessageInput.addTextChangedListener(new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows the full 200; longer messages can make the number negative
                // since nothing here limits the length.
                if(s.toString().length()>0) {
                    maxCharText.setText("Maximum Characters: " + String.valueOf(200 - s.toString().length()));
                }else{
                    maxCharText.setText("Maximum Characters: " + 200);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        firstNameInput.setText(checkoutModel.getFirstName());
        lastNameInput.setText(checkoutModel.getLastName());
        phoneInput.setText(checkoutModel.getPhoneNumber());
        addressOneInput.setText(checkoutModel.getAddressOne());
        addressTwoInput.setText(checkoutModel.getAddressTwo());
        cityInput.setText(checkoutModel.getCity());
        stateInput.setText(checkoutModel.getState());
        // The zip is set before addZipCodeWatcher attaches the watcher, so filling the form does
        // not start a lookup or clear city and state.
        zipCodeInput.setText(checkoutModel.getDeliverZipCode());
        addZipCodeWatcher();
        // Keeps only the part before the first space, e.g. a date followed by a time yields just
        // the date.
        deliveryDate=checkoutModel.getDeliveryDate().split(" ")[0];
        selectedDateText.setText("Select Date\n\n"+checkoutModel.getDeliveryDate().split(" ")[0]);
    }

    /**
     * Fills the location spinner from two parallel lists, where index i of the ids matches index i
     * of the names, and preselects the entry whose id matches the order's location id.
     */
    private void setupLocationSpinner(List<String> locationIds, List<String> locationNames) {
        LocationSpinnerAdapter ada = new LocationSpinnerAdapter(this, R.layout.adapter_home_location_spinner_item, new ArrayList<>(locationNames));
        locationSpinner.setAdapter(ada);
        // Any selection, by the user or by setSelection below, copies the name into the location
        // field and updates locationId and locationName.
        locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                locationInput.setText(locationNames.get(position));
                locationId = locationIds.get(position);
                locationName = locationNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Matching is case-insensitive; if several ids match, the last match is the one left
        // selected.
        for(int i=0;i<locationIds.size();i++) {
            if (locationIds.get(i).equalsIgnoreCase(checkoutModel.getLocationId())) {
                locationInput.setText(locationNames.get(i));
                locationId = locationIds.get(i);
                locationName = locationNames.get(i);
                locationSpinner.setSelection(i);
            }
        }
    }

    /**
     * Fills the hidden city and state spinners from a zip lookup and makes taps on the city and
     * state fields open them. The first list feeds the city spinner and field, the second the
     * state spinner and field.
     */
    private void setupStateSpinners(ArrayList<String> cities, ArrayList<String> states) {
        LocationSpinnerAdapter adaCity = new LocationSpinnerAdapter(hostActivity, R.layout.adapter_home_location_spinner_item, cities);
        LocationSpinnerAdapter adaState = new LocationSpinnerAdapter(hostActivity, R.layout.adapter_home_location_spinner_item, states);
        citySpinner.setAdapter(adaCity);
        stateSpinner.setAdapter(adaState);
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cityInput.setText(cities.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                stateInput.setText(states.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cityInput.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While the last lookup marked the zip invalid, the tap shows an error on
                        // the zip field instead of opening the picker.
                        if(isZipValid) {
                            citySpinner.performClick();
                        }else {
                            zipCodeInput.setError(getString(R.string.alert_enter_valid_zipcode));
                        }
                    }
                }
        );

        stateInput.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isZipValid) {
                            stateSpinner.performClick();
                        }else {
                            zipCodeInput.setError(getString(R.string.alert_enter_valid_zipcode));
                        }
                    }
                }
        );
    }

    /**
     * Attaches the place suggestion helper to the first address field and sets up the recycler
     * that shows suggestions, restricted by the "US" argument to the adapter.
     */
    private void setupAddressHelper() {
        addressHelper = new AddressAutoCompleteHelper(this);
        addressHelper.attach((AutoCompleteTextView) findViewById(R.id.tet_address_one));
        addressHelper.getAddressInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key filters suggestions for the typed text and hides the suggestion
                // views, returning true so the key is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    addressHelper.getSuggestionAdapter().getFilter().filter(addressHelper.getAddressInput().getText().toString());
                    if (addressHelper.getSuggestionAdapter() != null) {
                        addressHelper.getSuggestionAdapter().getItem(0);
                        setSuggestionsVisibility(View.GONE);
                    }
                    return true;
                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    setSuggestionsVisibility(View.GONE);
                }

                return false;
            }

        });

        locationRecycler = (RecyclerView) findViewById(R.id.recycler_view_search_loactions);
        searchScroll=(ScrollView) findViewById(R.id.scrollView2);

        new LinearLayoutManager(this);

        // GooglePlaceLinearLayout is used as the vertical layout manager for the suggestion list.
        locationRecycler.setLayoutManager(new GooglePlaceLinearLayout(this, LinearLayoutManager.VERTICAL, false));
        poweredByImage = (ImageView) findViewById(R.id.img_powered_by_google);
        PlaceSuggestionAdapter adapter = new PlaceSuggestionAdapter(this, locationRecycler, R.layout.list_item_loc, "US");
        addressHelper.setSuggestionAdapter(adapter);
        addressHelper.setResultsView(locationRecycler);
    }

    /**
     * Sets the first grid's height from rows, the week of the month on which display starts. For
     * rows 1 to 5 the height is 46dp times the weeks left from that row to month end: a five-week
     * month with rows 3 gives 3 × 46 = 138dp, a six-week month with rows 1 gives 276dp. Other row
     * values leave the old layout params in place.
     */
    private void setCalendarHeight(int rows, int index) {
        if (rows == 1) {
            if (getStartWeekCount() == 5) {
                gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 230));
            } else {
                gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 276));
            }
            calendarGrids[index].setLayoutParams(gridLayoutParams);
        } else if (rows == 2) {
            if (getStartWeekCount() == 5) {
                gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 184));
            } else {
                gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 230));
            }
            calendarGrids[index].setLayoutParams(gridLayoutParams);
        } else if (rows == 3) {
            if (getStartWeekCount() == 5) {
                gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 138));
            } else {
                gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 184));
            }

            calendarGrids[index].setLayoutParams(gridLayoutParams);
        } else if (rows == 4) {
            if (getStartWeekCount() == 5) {
                gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 92));
            } else {
                gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 138));
            }
            calendarGrids[index].setLayoutParams(gridLayoutParams);
        } else if (rows == 5) {
            if (getStartWeekCount() == 5) {
                gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 46));
            } else {
                gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 92));
            }
            calendarGrids[index].setLayoutParams(gridLayoutParams);
        } else if (rows == 6) {
            // A start in the sixth week gets 92dp regardless of the month's week count.
            gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 92));
            calendarGrids[index].setLayoutParams(gridLayoutParams);
        }
        // Returning true for ACTION_MOVE consumes drag events before the GridView handles them, so
        // the grid does not scroll internally; taps still reach the item click listener.
        calendarGrids[index].setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
    }

    /**
     * Builds the calendar grids for the current date list. skip is the first grid index to build,
     * rows the end index (at most 2, the array size), the third flag moves both months forward by
     * one, and isNextMonth picks which container receives the grids.
     */
    private void createCalendarGrids(int rows, int skip, boolean isCurrentMonth, boolean isNextMonth) {
        calendarGrids = new GridView[2];
        monthTitles = new TextView[2];
        // Both calendars start from the current time in the US/Eastern zone with Sunday as the
        // first weekday, which the week counts depend on.
        startCalendar = Calendar.getInstance(TimeZone.getTimeZone("US/Eastern"), Locale.US);
        endCalendar = Calendar.getInstance(TimeZone.getTimeZone("US/Eastern"), Locale.US);
        startCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        endCalendar.setFirstDayOfWeek(Calendar.SUNDAY);

        if (isCurrentMonth) {
            // Calendar is lenient by default, so setting month + 1 in December rolls to January of
            // the next year.
            startCalendar.set(Calendar.MONTH, endCalendar.get(Calendar.MONTH) + 1);
            startCalendar.set(Calendar.DAY_OF_MONTH, 1);
            endCalendar.set(Calendar.MONTH, endCalendar.get(Calendar.MONTH) + 2);
            endCalendar.set(Calendar.DAY_OF_MONTH, 1);
        }

        int startRows;

        // Paging path: the first grid starts at row 1, and both calendars move to day 1 of the
        // month stored by computeNextMonthDate.
        if (!StringUtils2.isEmpty(startDate)) {
            startRows = 1;
            if (nextMonth != -1) {

                endCalendar.set(Calendar.DAY_OF_MONTH, 1);
                startCalendar.set(Calendar.DAY_OF_MONTH, 1);
                endCalendar.set(Calendar.MONTH, nextMonth);
                startCalendar.set(Calendar.MONTH, nextMonth);

                // nextMonth is only a month index, so when the calendar's year differs from
                // nextYear one year is added, which covers the December-to-January step.
                if(startCalendar.get(Calendar.YEAR)!=nextYear){
                    startCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR)+1);
                    endCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR)+1);
                }
            }
        }else{
            // First load: the first grid starts at the week containing today, so setCalendarHeight
            // sizes it for the remaining weeks; with the shift flag the first grid starts at row
            // 1.
            int startMonth = startCalendar.get(Calendar.WEEK_OF_MONTH);
            startRows = startMonth;
            if(isCurrentMonth){
                startRows=1;
            }
        }
        // Without the shift, endCalendar becomes day 1 of the month after startCalendar's month;
        // day is set first so a 31st cannot overflow into a later month.
        if(!isCurrentMonth) {
            endCalendar.set(Calendar.DAY_OF_MONTH, 1);
            endCalendar.set(Calendar.MONTH, endCalendar.get(Calendar.MONTH) + 1);
        }
        // A new Handler binds to the calling thread's looper; the posted refresh runs after this
        // method returns on that thread.
        handler = new Handler();
        handler.post(refreshDaysTask);
        dayList = new ArrayList<String>();

        // The first batch goes into calendarContainer and the paged batch into
        // calendarContainerTwo; the previous and next buttons later just toggle which is visible.
        if(isNextMonth){
            calendarContainer.setVisibility(View.GONE);
            calendarContainerTwo.setVisibility(View.VISIBLE);
        }else{
            calendarContainer.setVisibility(View.VISIBLE);
            calendarContainerTwo.setVisibility(View.GONE);
        }
        for (int g = skip; g < rows; g++) {
            // Inflating with calendarContainer as parent but without attaching supplies layout
            // params; the view is then added to whichever container was chosen.
            View view = getLayoutInflater().inflate(R.layout.inflate_gridview_calendar, calendarContainer, false);
            if(isNextMonth){
                calendarContainerTwo.addView(view);
            }else {
                calendarContainer.addView(view);
            }


            calendarGrids[g] = (GridView) view.findViewById(R.id.deliverdate_gridviewCalendar);
            calendarGrids[g].setTag("Testing" + g);
            monthTitles[g] = (TextView) view.findViewById(R.id.deliverdate_txtTitle);
            // The first grid uses the row-based height; the second uses 230dp for a five-week end
            // month and 290dp otherwise.
            if (g == 0) {
                setCalendarHeight(startRows, g);
            } else {
                if (getEndWeekCount() == 5) {
                    gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 230));
                } else {
                    gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 290));
                }
                calendarGrids[g].setLayoutParams(gridLayoutParams);
            }
            boolean showDays = false;
            if (g == 1) {
                showDays = true;
            }
            // Grid 1 gets the day adapter on endCalendar; grid 0 gets the day adapter on
            // startCalendar when the shift flag is set, otherwise the month adapter on
            // startCalendar. The fields are overwritten on each pass, so later code sees the last
            // pass's adapters.
            dayGridAdapter = new DeliveryDayGridAdapter(this, endCalendar, currentDates, holidayList);
            if (!showDays && isCurrentMonth) {
                dayGridAdapter = new DeliveryDayGridAdapter(this, startCalendar, currentDates, holidayList);
            }

            monthGridAdapter = new MonthGridAdapter(this, startCalendar, currentDates, true, holidayList);
            if (showDays || isCurrentMonth) {
                calendarGrids[g].setAdapter(dayGridAdapter);
            } else {
                calendarGrids[g].setAdapter(monthGridAdapter);
            }

            final TextView titleView = monthTitles[g];
            // Must come after both adapter fields are assigned, since setMonthTitle clears their
            // selections, and after handler is created, since it posts the refresh.
            setMonthTitle(monthTitles[g], g == 0 ? startCalendar : endCalendar);
            calendarGrids[g].setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps on blank cells are ignored; the cell TextView is looked up inside the
                    // tapped item view.
                    TextView item = (TextView) view.findViewById(R.id.adapterdeliver_txtDay);
                    LinearLayout ll_greyborder = (LinearLayout) view.findViewById(R.id.ll_greyborder);
                    if (!(item instanceof TextView) || item.getText().equals("")) {
                        return;
                    }
                    try {
                        // A cell whose tag is "no" cannot be chosen; any other tag allows
                        // selection.
                        if (!item.getTag().toString().equalsIgnoreCase("no")) {
                            String tempDay = item.getText().toString();
                            if (tempDay.length() == 1) {
                                tempDay = "0" + tempDay;
                            }
                            // The title has the "MMMM yyyy" form set by setMonthTitle; its first
                            // word goes through monthIndexOf, so "March" gives 3, padded to "03",
                            // and a day "7" is padded to "07".
                            String tempMonth = String.valueOf(titleView.getText().toString());
                            tempMonth = String.valueOf(tempMonth.split(" ")[0]);
                            tempMonth = String.valueOf(monthIndexOf(tempMonth));
                            if (tempMonth.length() == 1) {
                                tempMonth = "0" + tempMonth;
                            }
                            // deliveryDate takes the form year-month-day built from the title's
                            // year and the padded month and day; an unknown month name gives -1,
                            // which is two characters and not padded.
                            deliveryDate=titleView.getText().toString().split(" ")[1]+"-"+tempMonth+"-"+tempDay;
                            selectedDateText.setText("Select Date\n\n"+titleView.getText().toString().split(" ")[1]+"-"+tempMonth+"-"+tempDay);
                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }

            });
        }
    }

    /**
     * Checks the required fields in a fixed order and stops at the first failure, so only one
     * error shows at a time. The second address line, location and card message are not checked.
     */
    private boolean validateForm(){

        String fName = firstNameInput.getText() != null ? firstNameInput.getText().toString() : "";
        String lName = lastNameInput.getText() != null ? lastNameInput.getText().toString() : "";
        String phoneNumber = phoneInput.getText() != null ? phoneInput.getText().toString() : "";
        String address = addressOneInput.getText() != null ? addressOneInput.getText().toString() : "";
        String city = cityInput.getText() != null ? cityInput.getText().toString() : "";
        String state = stateInput.getText() != null ? stateInput.getText().toString() : "";
        String zipcode = zipCodeInput.getText() != null ? zipCodeInput.getText().toString() : "";

        if (fName.isEmpty()) {
            firstNameInput.setError("Enter First Name");
            return false;
        } else if (lName.isEmpty()) {
            lastNameInput.setError("Enter Last Name");
            return false;
        }else if (phoneNumber.isEmpty()) {
            phoneInput.setError("Enter Phone Number");
            return false;
        } else if (phoneNumber.length() < 10) {
            phoneInput.setError("Enter Valid Phone Number");
            return false;
        }
        else if (address.isEmpty()) {
            addressOneInput.setError(getString(R.string.enter_shipping_address));
            return false;
        }
        else if (city.isEmpty()) {
            cityInput.setError(getString(R.string.alert_enter_city));
            return false;
        } else if (state.isEmpty()) {
            stateInput.setError(getString(R.string.alert_select_state));
            return false;
        } else if (zipcode.isEmpty()) {
            zipCodeInput.setError(getString(R.string.alert_enter_zipcode));
            return false;
        }else if (zipcode.length() < 5 || !isZipValid) {
            zipCodeInput.setError(getString(R.string.alert_enter_valid_zipcode));
            return false;
        }
        else{
            return true;
        }
    }

    /**
     * Binds all views and wires the accordion headers, the continue, cancel, month navigation and
     * location taps. selected comes from the intent: 0, 1 or 2 opens the message, address or date
     * section; any other value, including the default -1, leaves all closed.
     */
    private void initViews(int selected) {
        progressDialog = new LoadingDialog(this);
        headerMsgLayout = (RelativeLayout) findViewById(R.id.header_modify_msg);
        addressHeader = (RelativeLayout) findViewById(R.id.header_modify_address);
        dateHeader = (RelativeLayout) findViewById(R.id.header_modify_date);
        msgExpand = (RelativeLayout) findViewById(R.id.modify_msg_expand);
        addressExpand = (RelativeLayout) findViewById(R.id.modify_address_expand);
        dateExpand = (RelativeLayout) findViewById(R.id.modify_date_expand);
        msgExpandIcon = (ImageView) findViewById(R.id.msg_exp_img);
        addressExpandIcon = (ImageView) findViewById(R.id.address_exp_img);
        dateExpandIcon = (ImageView) findViewById(R.id.del_exp_img);
        headerScroll = (ScrollView) findViewById(R.id.header_scroll);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_ll);
        continueButton = (Button) findViewById(R.id.continue_btn);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        prevMonthLayout = (RelativeLayout) findViewById(R.id.deliverdate_relativePrevious);
        nextMonthLayout = (RelativeLayout) findViewById(R.id.deliverdate_relativeNext);
        calendarContainer = (LinearLayout) findViewById(R.id.parent_layout);
        calendarContainerTwo = (LinearLayout) findViewById(R.id.parent_layout_two);
        selectedDateText = (TextView) findViewById(R.id.selected_date);
        cardMessageInput = (EditText) findViewById(R.id.msg_et);
        maxCharText = (TextView) findViewById(R.id.max_char);
        firstNameInput = (TextInputEditText) findViewById(R.id.tet_fname);
        lastNameInput = (TextInputEditText) findViewById(R.id.tet_lname);
        phoneInput = (TextInputEditText) findViewById(R.id.tet_phone);
        locationInput = (TextInputEditText) findViewById(R.id.tet_location);
        addressOneInput = (AutoCompleteTextView) findViewById(R.id.tet_address_one);
        addressTwoInput = (TextInputEditText) findViewById(R.id.tet_address_two);
        cityInput = (TextInputEditText) findViewById(R.id.tet_city);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        stateInput = (TextInputEditText) findViewById(R.id.tet_state);
        zipCodeInput = (TextInputEditText) findViewById(R.id.zipcode_et);
        locationSpinner = (Spinner) findViewById(R.id.what_location);
        citySpinner = (Spinner) findViewById(R.id.city_spinner);
        stateSpinner = (Spinner) findViewById(R.id.state_spinner);

        if (selected == 0) {
            msgExpand.setVisibility(View.VISIBLE);
            msgExpandIcon.setImageResource(R.drawable.pdp_minus);
        } else if (selected == 1) {
            addressExpand.setVisibility(View.VISIBLE);
            addressExpandIcon.setImageResource(R.drawable.pdp_minus);
        } else if (selected == 2) {
            dateExpand.setVisibility(View.VISIBLE);
            dateExpandIcon.setImageResource(R.drawable.pdp_minus);
        }

        // Accordion: opening one section closes the other two, and tapping an open section's
        // header closes it.
        headerMsgLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (msgExpand.getVisibility() == View.VISIBLE) {
                            msgExpand.setVisibility(View.GONE);
                            msgExpandIcon.setImageResource(R.drawable.addons_add);
                        } else {
                            msgExpand.setVisibility(View.VISIBLE);
                            msgExpandIcon.setImageResource(R.drawable.pdp_minus);
                            addressExpand.setVisibility(View.GONE);
                            addressExpandIcon.setImageResource(R.drawable.addons_add);
                            dateExpand.setVisibility(View.GONE);
                            dateExpandIcon.setImageResource(R.drawable.addons_add);
                        }
                    }
                }
        );

        addressHeader.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addressExpand.getVisibility() == View.VISIBLE) {
                            addressExpand.setVisibility(View.GONE);
                            addressExpandIcon.setImageResource(R.drawable.addons_add);
                        } else {
                            addressExpand.setVisibility(View.VISIBLE);
                            addressExpandIcon.setImageResource(R.drawable.pdp_minus);
                            msgExpand.setVisibility(View.GONE);
                            msgExpandIcon.setImageResource(R.drawable.addons_add);
                            dateExpand.setVisibility(View.GONE);
                            dateExpandIcon.setImageResource(R.drawable.addons_add);
                        }
                    }
                }
        );

        dateHeader.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dateExpand.getVisibility() == View.VISIBLE) {
                            dateExpand.setVisibility(View.GONE);
                            dateExpandIcon.setImageResource(R.drawable.addons_add);
                        } else {
                            dateExpand.setVisibility(View.VISIBLE);
                            dateExpandIcon.setImageResource(R.drawable.pdp_minus);
                            msgExpand.setVisibility(View.GONE);
                            msgExpandIcon.setImageResource(R.drawable.addons_add);
                            addressExpand.setVisibility(View.GONE);
                            addressExpandIcon.setImageResource(R.drawable.addons_add);
                        }
                    }
                }
        );

        continueButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The form is copied into checkoutModel only after validation passes, so a
                        // failed check leaves the model unchanged.
                        if(validateForm()){
                            // The card message is stored through setMessageName.
                            checkoutModel.setMessageName(cardMessageInput.getText().toString());
                            checkoutModel.setFirstName(firstNameInput.getText().toString());
                            checkoutModel.setLastName(lastNameInput.getText().toString());
                            checkoutModel.setPhoneNumber(phoneInput.getText().toString());
                            checkoutModel.setLocationId(locationId);
                            checkoutModel.setAddressOne(addressOneInput.getText().toString());
                            checkoutModel.setAddressTwo(addressTwoInput.getText().toString());
                            checkoutModel.setCity(cityInput.getText().toString());
                            checkoutModel.setState(stateInput.getText().toString());
                            checkoutModel.setDeliverZipCode(zipCodeInput.getText().toString());
                            checkoutModel.setDeliveryDate(deliveryDate);
                            Intent intent = new Intent(MMOActivity.this, MMOReviewActivity.class);
                            intent.putExtra("location", locationName);
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("orderDataForAPI", orderData);
                            intent.putExtra("orderData", checkoutModel);
                            // Request code 2407 is matched in onActivityResult to pass the review
                            // result back.
                            startActivityForResult(intent,2407);
                        }
                    }
                }
        );

        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );

        // Starting with empty lists makes the first next tap fetch dates, since the cached branch
        // needs a non-empty list.
        thisMonthDates = new ArrayList<DeliveryCalendarModel>();
        nextDeliveryDates = new ArrayList<DeliveryCalendarModel>();

        nextMonthLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-empty cache just switches containers and buttons without a new
                        // request.
                        if(nextDeliveryDates!=null && nextDeliveryDates.size()>0){
                            currentDates=nextDeliveryDates;
                            nextMonthLayout.setVisibility(View.GONE);
                            prevMonthLayout.setVisibility(View.VISIBLE);
                            calendarContainerTwo.setVisibility(View.VISIBLE);
                            calendarContainer.setVisibility(View.GONE);
                        }else {
                            progressDialog.show();
                            try {
                                // The next month is derived from the last date of the current
                                // list; a ParseException leaves startDate unchanged and the
                                // request still goes out.
                                startDate = computeNextMonthDate(currentDates.get(currentDates.size() - 1).getDeliveryDate());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            loadDeliveryDates(true);
                        }
                    }
                }
        );

        prevMonthLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restores the first batch and its container; no request is made.
                        currentDates = thisMonthDates;
                        nextMonthLayout.setVisibility(View.VISIBLE);
                        prevMonthLayout.setVisibility(View.GONE);
                        calendarContainerTwo.setVisibility(View.GONE);
                        calendarContainer.setVisibility(View.VISIBLE);
                    }
                }
        );

        // The location field acts as a trigger for the spinner's picker.
        locationInput.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        locationSpinner.performClick();
                    }
                }
        );

    }

    /**
     * Requests the location types for the order's brand when online; the result arrives in
     * handleOnSuccess, which fills the location spinner. Exceptions are logged and not rethrown.
     */
    private void loadBrandInfo() {
        try {
            if (!ensureOnline()) {
                return;
            }
			String brandCodeFromIntent = null;
			if (checkoutModel != null) {
				brandCodeFromIntent = checkoutModel.getBrandCode();
			}
            BrandCodeResolver brandResolver = AppContainer.getInstance(getApplicationContext()).getBrandCodeResolver();
            // The brand code from the checkout model, or null when there is no model, is passed to
            // the app-wide resolver to get the code actually used.
            String brandCode = brandResolver.resolveBrandCode(brandCodeFromIntent);
            CheckoutService.getInstance().getLocationTypesByProduct(brandCode, null, this);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Case-insensitive lookup in monthNames, so "march" gives 3; returns -1 for names not in the
     * list, including abbreviations.
     */
    private int monthIndexOf(String monthName) {
        for (int i = 0; i < monthNames.length; i++) {
            if (monthName.equalsIgnoreCase(monthNames[i])) {
                return i;
            }

        }
        return -1;
    }

    /**
     * Parses a dd-MMM-yy date, moves to the first day of the following month and returns it in the
     * same format. Also stores that month (zero-based) and year in the static fields that
     * createCalendarGrids reads when paging.
     */
    private String computeNextMonthDate(String str) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("dd-MMM-yy").parse(str));
        // Adding a month before setting the day keeps a 31st from skipping a short month; the day
        // is then reset to 1 anyway.
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date nxtMnthDate = c.getTime();
        nextMonth = c.get(Calendar.MONTH);
        nextYear = c.get(Calendar.YEAR);
        return new SimpleDateFormat("dd-MMM-yy").format(nxtMnthDate);
    }

    /**
     * Fetches the order's checkout details; success drives populateForm, loadBrandInfo and the
     * first delivery-date load in that order, failure closes the screen.
     */
    private void loadProductDetails() {
        showProgressBar();
        new ZipCodeLookup().fetchOrderDetails(orderNumber, orderData, new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                checkoutModel = new ProductCheckoutModel();
                checkoutModel = (ProductCheckoutModel) data;
                // populateForm must run first because loadBrandInfo and the location spinner read
                // checkoutModel.
                populateForm();
                loadBrandInfo();
                loadDeliveryDates(false);

            }

            @Override
            public void onFailure(ServiceError error, Object data) {
                hideProgressBar();
                finish();
            }
        });

    }

    /**
     * Clears any selected day in both adapters, queues a refresh of their day lists and writes the
     * month title. The title's "MMMM yyyy" form is what the grid click handler parses back into a
     * date.
     */
    public void setMonthTitle(TextView title, Calendar calendar) {
        monthGridAdapter.clearSelection();
        monthGridAdapter.notifyDataSetChanged();
        dayGridAdapter.clearSelection();
        dayGridAdapter.notifyDataSetChanged();
        handler.post(refreshDaysTask);
        title.setText(DateFormat.format(
                "MMMM yyyy", calendar).toString());
    }

    /**
     * Fills the address and zip fields from a chosen suggestion, hides the keyboard and
     * suggestions. A null address or zip leaves that field as it was.
     */
    public void onAddressSelected(String addressOne, String zipCode, String city) {
        if (addressOne != null) {
            addressOneInput.setText("");
            addressHelper.getAddressInput().setText("");
            addressTwoInput.setText("");
            // Text over 30 characters is split at 29: a 31-character address puts 29 characters in
            // the first line and the remaining 2 in the second; 30 or fewer stay in the first
            // line.
            if (addressOne.length() > 30) {
                addressHelper.getAddressInput().setText(addressOne.substring(0, 29));
                addressTwoInput.setText(addressOne.substring(29, addressOne.length()));
            } else {
                addressHelper.getAddressInput().setText(addressOne);
            }
        }
        if (zipCode != null) {
            // Setting the zip fires the watcher from addZipCodeWatcher, which clears city and
            // state and starts a new lookup when the zip has five or more characters.
            zipCodeInput.setText(zipCode);
        }
		KeyboardUtils.hideKeyboard(hostActivity);
        setSuggestionsVisibility(View.GONE);
    }

    /**
     * Sets the toolbar, then reads the order number, order data and initially open section from
     * the intent extras.
     */
    @Override
    protected void setupContent() {
        setupHeaderViews();
        setupToolbar();
        TextView leftTv = getRightLeftTextView();
        TextView middleTv = getRightMiddleTextView();
        TextView rightTv = getRightMostTextView();
        leftTv.setVisibility(View.GONE);
        middleTv.setVisibility(View.GONE);
        rightTv.setVisibility(View.GONE);
        setBackBackground(getResources().getDrawable(R.drawable.ic_back_black));
        setTitle2(getString(R.string.modify_my_order));
        int selected = -1;

        if (getIntent() != null && getIntent().getExtras() != null) {
            orderNumber = getIntent().getExtras().getString("orderNumber");
            orderData = (OrderData) getIntent().getExtras().getSerializable("orderData");
            selected = getIntent().getExtras().getInt("selected");
        }

        // Holidays load before the grids are built, since the adapters receive holidayList; views
        // and the address helper must exist before loadProductDetails fills them.
        loadHolidays();
        initViews(selected);
        setupAddressHelper();
        loadProductDetails();
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshContent() {

    }

    /**
     * Shows or hides both the suggestion list and its scroll container together.
     */
    public void setSuggestionsVisibility(int visibility) {
        locationRecycler.setVisibility(visibility);
        searchScroll.setVisibility(visibility);
    }

    /**
     * Ignores failures once the activity is no longer running; otherwise reports the error through
     * the base class and shows an error dialog.
     */
    @Override
    public void handleOnFailure(ServiceError error, Object data) {
        if (!isActivityRunning()) {
            return;
        }
        handleServiceError(error, this);
        showErrorDialog(error, getResources().getString(R.string.app_name));
    }

    @Override
    public void handleOnSuccess(Object result) {
        // The result is cast to the location-type detail, whose id and name lists must be parallel
        // for setupLocationSpinner.
        LocationTypeByProductDetail loc = (LocationTypeByProductDetail) result;
        setupLocationSpinner(loc.getLocationIdList(), loc.getLocationNameList());
    }

    /**
     * Handles a zip lookup result: a non-empty array marks the zip valid and fills the pickers, an
     * empty array marks it invalid. The keyboard is hidden only on the non-empty path.
     */
    @Override
    public void onSuccess(JSONObject responseObj, JSONArray responseArray) {
        ArrayList<String> city = new ArrayList<String>();
        ArrayList<String> states = new ArrayList<String>();
        try {
            if (responseArray.length() > 0) {
                progressBar.setVisibility(View.GONE);
                zipCodeInput.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(zipCodeInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The single value taken from the response object's "state" key becomes the only
                // entry of the list passed as the second argument.
                city.add(responseObj.getString("state"));
                // Duplicates are dropped while keeping first-seen order, so ["A", "B", "A"]
                // becomes ["A", "B"].
                for (int i = 0; i < responseArray.length(); i++) {
                    if (states.size() == 0) {
                        states.add(responseArray.getString(i));
                    } else {
                        if (!states.contains(responseArray.getString(i))) {
                            states.add(responseArray.getString(i));
                        }
                    }
                }
                zipCodeInput.setError(null);
                isZipValid = true;
                // The deduplicated array entries fill the city picker and the single object value
                // fills the state picker, following setupStateSpinners' parameter order.
                setupStateSpinners(states, city);
            } else {
                progressBar.setVisibility(View.GONE);
                zipCodeInput.setError(getString(R.string.alert_enter_valid_zipcode));
                isZipValid = false;
            }
        } catch (JSONException e) {
            // A missing "state" key or bad array entry marks the zip invalid without showing an
            // error on the field.
            progressBar.setVisibility(View.GONE);
            isZipValid = false;
            Logger.logError(e);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the review screen succeeds, its result data is passed to this screen's caller and
        // this screen closes; other results keep the form open.
        if (requestCode == 2407 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }

    }

    /**
     * Any failed zip lookup hides the progress bar and marks the zip invalid, which blocks the
     * city and state pickers and validation.
     */
    @Override
    public void onFailure(ServiceError error, Object result) {
        progressBar.setVisibility(View.GONE);
        isZipValid = false;
    }

}
