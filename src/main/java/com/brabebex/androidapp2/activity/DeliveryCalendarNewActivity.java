/*
 * Shows a delivery-date picker of one or two month grids, built from DeliveryCalendarModel entries
 * that come either from the intent or from ZipCodeLookup. Once the list is in hand,
 * loadAltCalendar and then prepareCalendarDates reformat the dates, mark holidays, pick the month
 * range and build the grids. A tapped day goes through selectDay, which writes the date and
 * charges into the ProductCheckoutModel stored in AppPreferences. It then opens the flex details
 * screen or continueWithSelection, which adds to cart, opens add-ons or checkout, or updates an
 * existing cart item. The next button starts another instance of this activity, and static fields
 * carry the target month between instances.
 */
package com.brabebex.androidapp2.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.DeliveryDayGridAdapter;
import com.brabebex.androidapp2.adapter.MonthGridAdapter;
import com.brabebex.androidapp2.callbacks.DataCallback;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.handlers.DeliveryDateHelper;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.ResultRequestHelper;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.bean.cms.othersetting.OtherSettingsModel;
import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.bean.deliverycalendar.FlexDetails;
import com.cyvavia.bean.productdetails.ProductCheckoutModel;
import com.cyvavia.bean.response.pageByUrlResponse.CategoryProductDetail;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.requests.CartDeliveryRequest;
import com.cyvavia.network.responses.FindAltCalendarResponse;
import com.cyvavia.service.AddOnsService;
import com.cyvavia.service.AltCalendarService;
import com.cyvavia.service.ApiClient;
import com.cyvavia.service.CategoryService;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.store.AddOnsPreferences;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import calls.Cancelable;

public class DeliveryCalendarNewActivity extends BaseActivity implements AddOnsEventHandler.AddOnsActionListener {
    private RelativeLayout previousRelativeLayout, nextRelativeLayout;
    private TextView toolbarTitleView;
    private TextView toolbarRightView;
    private TextView titleTextView;
    private TextView subtitleTextView;
    /**
     * productSku's default is replaced in setupContent by the SKU of the stored checkout model;
     * the other strings start empty, so the null-or-empty checks on startDate and categoryId
     * behave predictably before the intent is read.
     */
    private String locationId, productSku = "107334M", productBase = "", categoryId = "", subCategoryId = "", startDate = "";
    /**
     * slashDate is built in selectDay as the padded day, the 1-based month number and the year
     * joined by slashes, and is split back into numbers there.
     */
    private String zipCode, catentryId, prevStartDate, slashDate = "";
    public Calendar firstMonthCalendar;
    public Calendar secondMonthCalendar;
    private GridView[] calendarGrids;
    /**
     * whichCal is "next" only on pages opened by openNextCalendar, read in readIntentDates;
     * prepareCalendarDates uses it to reset altCalendarBlocked, and it is sent with the
     * delivery-date request.
     */
    private String whichCal = "";
    /**
     * Either flag set sends continueWithSelection down the update-existing-cart-item path instead
     * of a fresh add-to-cart.
     */
    boolean modifyDate, fromMyCart;
    private boolean isNext;
    private TextView[] monthTitles;
    public MonthGridAdapter dayAdapter;
    public Handler refreshHandler;
    public DeliveryDayGridAdapter monthAdapter;
    public ArrayList<String> dayStrings;
    /**
     * loadState is 1 while a swipe refresh runs and 0 after it; setupContent also sets 0 when no
     * config fetch is started.
     */
    public int loadState;
    /**
     * sortedDates is filled from the holiday helper's date list and sorted by natural string
     * order, not by calendar order.
     */
    public ArrayList<String> sortedDates;
    /**
     * Index 0 is a placeholder so that a full month name's index equals its 1-based month number;
     * getMonthIndex and refreshCalendarMonth (Calendar.MONTH + 1) both rely on this.
     */
    private String[] monthNames = {"--", "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    private TextView standardServiceChargeTextView;
    private TextView purpleTextView, reddishPurpleTextView, magentaTextView, skyBlueTextView, vermilonTextView, negativeSurchargeTextView;
    private TextView floristTextView, needTomorrowTextView, clickHereTextView;
    private LinearLayout isVDayLayout;
    private LinearLayout mothersDayLayout;
    /**
     * totalCharge and surcharge are recomputed on each day selection from the chosen model and
     * copied into productModel.
     */
    private float totalCharge = 0.00f, surcharge = 0.00f;
    /**
     * Same 1-based layout as monthNames, used to build "d-Mon-yy" lookup keys; selectDay also
     * declares a local upper-case array with this name that hides this field inside that method.
     */
    private String[] shortMonthNames = {"--", "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * cartNavigator supplies the request code and active flag that onActivityResult checks before
     * opening the cart.
     */
    private ResultRequestHelper cartNavigator;
    /**
     * Maps each upper-cased "d-MMM-yy" delivery date to its position in deliveryModels; only
     * non-international products get entries, and openDeliveryDetails reads it to find the model
     * for the flex screen.
     */
    private LinkedHashMap<String, Integer> dateIndexMap = new LinkedHashMap<>();
    /**
     * Posted, not run inline, so it executes on the main looper after setupCalendarGrids has
     * assigned dayStrings and both adapters; it empties dayStrings and hands that empty list to
     * both adapters as their marked days.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            dayStrings.clear();
            dayAdapter.setMarkedDays(dayStrings);
            dayAdapter.notifyDataSetChanged();
            monthAdapter.setMarkedDays(dayStrings);
            monthAdapter.notifyDataSetChanged();
        }
    };
    private LinearLayout standardServiceChargeLayout, standardFlexiLayout, purpleLayout, reddishPurpleLayout, magentaLayout, skyBlueLayout, vermilonLayout, negativeSurchargeLayout, valentineLayout;
    private LinearLayout.LayoutParams gridLayoutParams;
    /**
     * Replaced by the intent extra or the fetched list; prepareCalendarDates rewrites each model's
     * date in place to "d-MMM-yy", and later lookups depend on that form.
     */
    private ArrayList<DeliveryCalendarModel> deliveryModels;
    /**
     * productModel is loaded from AppPreferences in setupContent, changed by selectDay and
     * restoreFlexFromPrefs, and saved back before each navigation so other screens read the same
     * selection.
     */
    private ProductCheckoutModel productModel;
    /**
     * A string-array resource; checkSpecialDates compares productBase against each entry, ignoring
     * case.
     */
    String[] mDayList;
    private AddOnsPreferences cartRequestParams;
    private RelativeLayout needItTomorrowLayout;
    public LinearLayout parentLayout2;
    /**
     * Static, so shared by every instance of this activity: computeNextMonthStart stores the
     * 0-based month of the next page's first month here, readIntentDates resets the index to -1 on
     * a first page, and setupCalendarGrids reads both values.
     */
    public static int prevMonthIndex = -1;
    public static int prevMonthYear = -1;
    /**
     * Guards against double taps: set when a day is accepted and cleared by request callbacks,
     * dialog cancel, the offline branch, or a 4-second timer.
     */
    private boolean clickInProgress = false;
    private AppContainer appState;
    /**
     * Holds the last chosen date as padded day, upper-case month abbreviation and two-digit year,
     * the same string given to productModel.
     */
    private String lastDeliveryDate = "";
    private DeliveryCalendarModel selectedModel;
    private TextView legendTextView;
    private ImageView legendImageView;
    /**
     * Built in selectDay as day, upper-case month abbreviation and four-digit year, and passed as
     * the date to the add-ons lookup.
     */
    private String upperDateKey;
    /**
     * Holiday dates in "dd-MMM-yy" form, set only when loadHolidayLegend finds every settings
     * value; otherwise it stays null and is passed to the adapters and holiday helper as null.
     */
    private String[] holidayDates;
    private String holidayIconUrl;
    private String customerName = "";
    private OtherSettingsDao otherSettingsService;
    private String holidayStartDate;
    /**
     * True once a delivery date falls inside the alt-calendar range or the calendar fetch fails;
     * on "next" pages prepareCalendarDates overwrites it with the negation of isBannerShown.
     */
    private boolean altCalendarBlocked = false;
    private FindAltCalendarResponse.AltCalendar altCalendar;
    /**
     * Set when the alt banner appears and sent to the next page as "isPrevVisible", so a banner
     * shown on the first page can show again there.
     */
    private boolean isBannerShown = false;
    private RelativeLayout previousLayout;

    /**
     * Must run after deliveryModels is set, productModel is loaded and loadHolidayLegend has
     * filled holidayDates, because every step below reads them; it is reached only from
     * loadAltCalendar's callbacks or directly when alt data came in the intent.
     */
    private void prepareCalendarDates() {
        for (int i = 0; i < deliveryModels.size(); i++) {
            String deliverDate = deliveryModels.get(i).getDeliveryDate();
            // A server date like "2024-06-05" becomes "5-Jun-24"; if parsing fails the original
            // string is kept, so models passed in already in "d-MMM-yy" form stay unchanged.
            String inputPattern = "yyyy-MM-dd";
            String outputPattern = "d-MMM-yy";
            SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            Date date = null;
            String str = deliverDate;
            try {
                date = inputFormat.parse(deliverDate);
                str = outputFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            deliveryModels.get(i).setDeliveryDate(str);
            // Only checked until the first date inside the alt range; "dd-MMM-yy" also accepts the
            // single-digit days produced above.
            if (!altCalendarBlocked) {
                if (!StringUtils2.isNullOrEmpty(str)) {
                    Date date1 = DateUtils.parseDate(str, "dd-MMM-yy");
                    altCalendarBlocked = isDateInAltRange(date1);
                }
            }
        }
        // On a "next" page the result of the range scan is discarded: the banner is blocked only
        // if the previous page did not show it.
        if (!StringUtils2.isNullOrEmpty(whichCal)) {
            if (whichCal.equals("next")) {
                altCalendarBlocked = !isBannerShown;
            }
        }
        checkSpecialDates(deliveryModels);
        // Passes the holiday dates, icon URL, start date and the mothersDayLayout view to the
        // shared holiday helper along with the models.
        AppContainer.getInstance(hostActivity).getHolidayHelper().markHolidays(holidayDates, deliveryModels, mothersDayLayout, holidayStartDate, holidayIconUrl);
        sortedDates = new ArrayList<>();
        // The list created on the previous line is replaced here by the helper's result before
        // sorting.
        sortedDates = AppContainer.getInstance(hostActivity).getHolidayHelper().getDeliveryDates(deliveryModels);
        Collections.sort(sortedDates);
        logMessage("Calendar Date Selected");
        // International products get an empty FlexDetails each and no index-map entry; for the
        // rest, any date with flex options reveals the flexi legend.
        for (int i = 0; i < deliveryModels.size(); i++) {
            if (!productModel.isInternational()) {
                if (deliveryModels.get(i).getFlexDetails() != null) {
                    if (ListUtils.isNotEmpty(deliveryModels.get(i).getFlexDetails().getOption())) {
                        standardFlexiLayout.setVisibility(View.VISIBLE);
                    }
                }
                dateIndexMap.put(deliveryModels.get(i).getDeliveryDate().toUpperCase(), i);
            } else {
                FlexDetails flexDetails = new FlexDetails();
                deliveryModels.get(i).setFlexDetails(flexDetails);
            }
        }

        // Builds the grids last, after dates are reformatted and holidays marked, because the
        // adapters read the models as they stand.
        setCalendarMonthRange(deliveryModels);

        showAltCalendarBanner();
        updateNegativeSurchargeVisibility();
    }

    /**
     * isAltCalendarExpired reports true when altCalendar is null, so the banner appears only with
     * alt data that has not blocked or expired; the message and button text come from that data.
     */
    private void showAltCalendarBanner() {
        if (isAltCalendarAvailable()) {
            isBannerShown = true;
            needItTomorrowLayout.setVisibility(View.VISIBLE);
            needTomorrowTextView.setText(altCalendar.getMessage());
            clickHereTextView.setText(altCalendar.getButtonText());
        }
    }

    /**
     * Shows the negative-surcharge legend as soon as any model's total surcharge parses below
     * zero, and hides it only after checking every model.
     */
    private void updateNegativeSurchargeVisibility() {
        for (DeliveryCalendarModel model : deliveryModels) {
            if (KeyboardUtils.parseDouble(model.getTotSurcharge()) < 0) {
                negativeSurchargeLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        negativeSurchargeLayout.setVisibility(View.GONE);
    }

    /**
     * On success it returns the chosen date converted from "dd-MMM-yy" to "MM/dd/yyyy hh:mm:ss"
     * and finishes, so onDestroy closes the dialog; on failure it only closes the dialog and
     * leaves the calendar open.
     */
    private void updateCartDeliveryDate(String cartItemId, CartDeliveryRequest cartDeliveryRequest) {
        progressDialog = new LoadingDialog(this);
        progressDialog.show();

        ApiClient.INSTANCE.updateCartItemDelivery(cartItemId, cartDeliveryRequest, new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object data) {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            @Override
            public void handleOnSuccess(Object data) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(AppConstants.EXTRA_DELIVERY_DATE, DateUtils.convertDateFormat(productModel.getDeliveryDate(), "dd-MMM-yy",
                        "MM/dd/yyyy hh:mm:ss"));
                hostActivity.setResult(RESULT_OK, returnIntent);
                hostActivity.finish();
            }
        });
    }

    /**
     * Builds "day-month-year" with a numeric month, e.g. "07-6-2024", asks DateUtils for the day
     * difference and records a same-day attribute when it is "0"; a non-numeric difference or any
     * other exception is printed and ignored.
     */
    private void logSameDayOrder(String day, int month, String year, String deliveryDateSelected) {
        try {
            String deliveryDateFromFmt = day + "-" + month + "-" + year;
            String date_difference = DateUtils.getDateDifference(deliveryDateFromFmt);
            Logger.debug("Date_defference---", "date_difference--->>" + date_difference);
            if (Integer.parseInt(date_difference) == 0) {
                addAppboyStringAttribute("Order_Selected_Sameday", deliveryDateSelected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the current selection to the cart; on success the model is saved before checkout opens,
     * and on failure an error dialog titled with the app name is shown.
     */
    private void proceedToCheckout() {
        showProgressBar();
        AppContainer.getInstance(DeliveryCalendarNewActivity.this).getCartHandler()
                .addToCart(this, productModel, appState, cartRequestParams, null, new ResponseCallback() {
                    @Override
                    public void handleOnFailure(ServiceError error, Object data) {
                        hideProgressBar();
                        showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                    }

                    @Override
                    public void handleOnSuccess(Object data) {
                        hideProgressBar();
                        AppPreferences.getInstance().saveProductCheckoutModel(productModel);
                        AppContainer.getInstance(DeliveryCalendarNewActivity.this).getCartHandler()
                                .openCheckout(DeliveryCalendarNewActivity.this, productModel, null,
                                        false, null, null, false, customerName);

                    }
                });
    }

    /**
     * Only loadState changes during swipe refresh; refreshContent below does nothing.
     */
    @Override
    public void onSwipeRefreshStart() {
        loadState = 1;
    }

    @Override
    public void onSwipeRefreshEnd() {
        loadState = 0;
    }

    @Override
    protected void refreshContent() {

    }

    /**
     * Free-shipping and free-service members both see the reddish-purple legend instead of the
     * standard service-charge row; everyone else sees the reverse.
     */
    private void updateServiceLayouts() {
        if (AppPreferences.getInstance().isFreeShippingMember()) {
            reddishPurpleLayout.setVisibility(View.VISIBLE);
            standardServiceChargeLayout.setVisibility(View.GONE);
        } else if (AppPreferences.getInstance().isFreeServiceMember()) {
            reddishPurpleLayout.setVisibility(View.VISIBLE);
            standardServiceChargeLayout.setVisibility(View.GONE);
        } else {
            reddishPurpleLayout.setVisibility(View.GONE);
            standardServiceChargeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The current time of day becomes a six-digit integer, e.g. 14:30:05 becomes 143005, so
     * comparing it with 150000 tests for 15:00:00 or earlier.
     */
    private void checkSpecialDates(ArrayList<DeliveryCalendarModel> deliveryModels) {
        Date dt = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String dateString = sdf.format(dt);
        String stringTime = dateString;
        stringTime = stringTime.replace(":", "");
        int checkTimeInt = Integer.parseInt(stringTime);

        boolean specialDatesAvailable = false;
        // The product qualifies only when productBase equals an entry of mDayList, ignoring case;
        // otherwise nothing below runs.
        for (String mDay : mDayList) {
            if (productBase.equalsIgnoreCase(mDay)) {
                specialDatesAvailable = true;
                break;
            }
        }
        ArrayList<String> shipDatesArray = new ArrayList<String>();
        if (specialDatesAvailable) {
            for (int i = 0; i < deliveryModels.size(); i++) {
                shipDatesArray.add(deliveryModels.get(i).getDeliveryDate());
            }
        }
        if (specialDatesAvailable) {
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

            try {
                // The three fixed dates parse to midnight in the default time zone and are
                // compared against the current instant.
                java.util.Date mothersDayDate = formatter.parse("10/05/2019");
                java.util.Date mothersDayDate11 = formatter.parse("11/05/2019");
                java.util.Date mothersDayDate12 = formatter.parse("12/05/2019");
                // If any of the four listed date strings is missing from the delivery dates, the
                // cases below run: before the first fixed date and by 15:00 with none of the three
                // later strings present; before the second fixed date with its own string checks
                // for morning and afternoon; or before the third by 15:00 without the last string.
                // Each matching case asks loadMothersDayAlternates for the fixed collection.
                if (!shipDatesArray.contains("1-JUL-19") ||
                        !shipDatesArray.contains("2-JUL-19") ||
                        !shipDatesArray.contains("3-JUL-19") ||
                        !shipDatesArray.contains("4-JUL-19")) {
                    if (System.currentTimeMillis() <= mothersDayDate.getTime() && checkTimeInt <= 150000) {
                        if (!shipDatesArray.contains("10-MAY-19") && !shipDatesArray.contains("11-MAY-19") && !shipDatesArray.contains("12-MAY-19")) {
                            loadMothersDayAlternates("400211510", locationId, "", "1", zipCode, productModel.getBrandCode());
                        }
                    } else if (System.currentTimeMillis() <= mothersDayDate11.getTime()) {
                        if (checkTimeInt <= 150000) {
                            if (!shipDatesArray.contains("11-MAY-19") && !shipDatesArray.contains("12-MAY-19")) {
                                loadMothersDayAlternates("400211510", locationId, "", "1", zipCode, productModel.getBrandCode());
                            }
                        } else if (!shipDatesArray.contains("12-MAY-19")) {
                            loadMothersDayAlternates("400211510", locationId, "", "1", zipCode, productModel.getBrandCode());
                        }
                    } else if (System.currentTimeMillis() <= mothersDayDate12.getTime() && checkTimeInt <= 150000
                            && !shipDatesArray.contains("12-MAY-19")) {
                        loadMothersDayAlternates("400211510", locationId, "", "1", zipCode, productModel.getBrandCode());
                    }
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }



    private void setCalendarMonthRange(ArrayList<DeliveryCalendarModel> deliveryDatesList) {
//        this function calculates the month range of calendar and initialize the gird views of calendar
    try {
        // The month abbreviation is the second dash-separated part of the first and last dates,
        // e.g. "Jun" from "5-Jun-24", compared with today's abbreviation. Later pages get one grid
        // when both ends share a month and two otherwise. First pages get one unshifted grid when
        // all three match, and one grid shifted forward a month when the list sits in a single
        // month other than today's. When the ends differ and the first month is not today's, they
        // get two shifted grids; when it is today's, two unshifted grids.
        int monthCount = 1;
        int initialField;
        boolean firstMonthNotInRange;
        String firstDeliveryDate = deliveryDatesList.get(0).getDeliveryDate();
        String firstMonth = firstDeliveryDate.split("-")[1];
        String lastDeliveryDate = deliveryDatesList.get(deliveryDatesList.size() - 1).getDeliveryDate();
        String lastMonth = lastDeliveryDate.split("-")[1];
        SimpleDateFormat simpleDate = new SimpleDateFormat("MMM");
        String currentMonth = simpleDate.format(new Date());
        if (!StringUtils2.isNullOrEmpty(startDate)) {
            if (firstMonth.equalsIgnoreCase(lastMonth)) {
                initialField = 0;
                firstMonthNotInRange = false;
            } else if (firstMonth.equalsIgnoreCase(lastMonth)) {
                firstMonthNotInRange = false;
                initialField = 1;
                monthCount = 2;
            } else {
                monthCount = 2;
                initialField = 0;
                firstMonthNotInRange = false;
            }
        } else if (currentMonth.equalsIgnoreCase(firstMonth) && firstMonth.equalsIgnoreCase(lastMonth)) {
            initialField = 0;
            firstMonthNotInRange = false;
        } else if (!currentMonth.equalsIgnoreCase(firstMonth) && firstMonth.equalsIgnoreCase(lastMonth)) {
            initialField = 0;
            firstMonthNotInRange = true;
        } else if (!currentMonth.equalsIgnoreCase(firstMonth) || firstMonth.equalsIgnoreCase(lastMonth)) {
            if (!firstMonth.equalsIgnoreCase(lastMonth)) {
                initialField = 0;
                firstMonthNotInRange = true;
                monthCount = 2;
            } else {
                firstMonthNotInRange = false;
                initialField = 1;
                monthCount = 2;
            }
        } else {
            monthCount = 2;
            initialField = 0;
            firstMonthNotInRange = false;
        }
        setupCalendarGrids(monthCount, initialField, firstMonthNotInRange);
    }catch (Exception e){
        setupCalendarGrids(2,0,false);
    }
    }
    /**
     * Matches full month names case-insensitively and returns the 1-based month, or -1 when
     * nothing matches.
     */
    private int getMonthIndex(String monthName){
        for (int i = 0; i < monthNames.length; i++) {
            if (monthName.equalsIgnoreCase(monthNames[i])) {
               return i;
            }
        }
        return -1;
    }
    /**
     * Parses "dd-MMM-yy", moves to the first day of the following month and records that month
     * (0-based) and year in the static fields. A date in December gives "01-Jan-" with the next
     * two-digit year, prevMonthIndex 0 and prevMonthYear one higher, because Calendar.add rolls
     * the year.
     */
    private String computeNextMonthStart(String startDate) throws ParseException {
        Calendar c = Calendar.getInstance();
        Date date = new SimpleDateFormat("dd-MMM-yy").parse(startDate);
        c.setTime(date);
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DATE, c.getActualMinimum(Calendar.DATE));
        String newDate = new SimpleDateFormat("dd-MMM-yy").format(c.getTime());
        prevMonthIndex = c.get(Calendar.MONTH);
        prevMonthYear = c.get(Calendar.YEAR);
        return newDate;
    }
    /**
     * Three routes: a new purchase of a domestic product goes through the subscription cart or the
     * add-ons check; a new international purchase goes straight to cart and checkout; a date
     * change for an item already in the cart sends an update request. Offline new purchases only
     * release the click guard.
     */
    private void continueWithSelection() {
        if (!modifyDate && !fromMyCart) {
            if (!productModel.isInternational()) {
                if (ensureOnline()) {
                    // For any of the listed category ids, catentryId is replaced by a fixed id
                    // before the add-ons lookup uses it.
                    if (categoryId.equalsIgnoreCase("10373") || categoryId.equalsIgnoreCase("400186003") || categoryId.equalsIgnoreCase("400190987")
                            || categoryId.equalsIgnoreCase("400186000") || categoryId.equalsIgnoreCase("400186004")
                            || categoryId.equalsIgnoreCase("12395") || categoryId.equalsIgnoreCase("400186005")
                            || categoryId.equalsIgnoreCase("400190500") || categoryId.equalsIgnoreCase("400202996")
                            || categoryId.equalsIgnoreCase("400190992") || categoryId.equalsIgnoreCase("400190993")
                            || categoryId.equalsIgnoreCase("14397") || categoryId.equalsIgnoreCase("10871")
                            || categoryId.equalsIgnoreCase("400186002") || categoryId.equalsIgnoreCase("400202995")
                            || categoryId.equalsIgnoreCase("10621") || categoryId.equalsIgnoreCase("12960")
                            || categoryId.equalsIgnoreCase("400186006") || categoryId.equalsIgnoreCase("400187992")) {
                        catentryId = "400211021";
                    }
                    if (productModel != null && productModel.getHasSubscription()) {
                        clickInProgress = false;
                        showProgressBar();
                        AppContainer.getInstance(DeliveryCalendarNewActivity.this)
                                .getCartHandler().addToCart(this, productModel, appState, cartRequestParams, null, new ResponseCallback() {
                            @Override
                            public void handleOnFailure(ServiceError error, Object data) {
                                hideProgressBar();
                                showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                            }

                            @Override
                            public void handleOnSuccess(Object data) {
                                hideProgressBar();
                                AppPreferences.getInstance().saveProductCheckoutModel(productModel);
                                AppContainer.getInstance(DeliveryCalendarNewActivity.this).getCartHandler().openCart(DeliveryCalendarNewActivity.this);
                            }
                        });
                    } else {
                        fetchProductDeliveryCheck(upperDateKey);
                    }
                } else {
                    clickInProgress = false;
                }
            } else {
                clickInProgress = false;
                showProgressBar();
                AppContainer.getInstance(DeliveryCalendarNewActivity.this).getCartHandler().addToCart(this, productModel,
                        appState, cartRequestParams, null, new ResponseCallback() {
                            @Override
                            public void handleOnFailure(ServiceError error, Object data) {
                                hideProgressBar();
                                showErrorDialog(error, hostActivity.getResources().getString(R.string.app_name));
                            }

                            @Override
                            public void handleOnSuccess(Object data) {
                                hideProgressBar();
                                AppPreferences.getInstance().saveProductCheckoutModel(productModel);
                                AppContainer.getInstance(DeliveryCalendarNewActivity.this).getCartHandler()
                                        .openCheckout(DeliveryCalendarNewActivity.this, productModel, null,
                                                false, null, null, false, customerName);
                            }
                        });
            }
        } else if (ensureOnline()) {
            // The cart-item fields come from the checkout model saved just before this call, in
            // selectDay or restoreFlexFromPrefs. The date is converted to "MM/dd/yyyy hh:mm:ss",
            // and calculateCart is "false" when the screen was opened from the cart.
            CartDeliveryRequest cartDeliveryRequest = new CartDeliveryRequest();
            cartDeliveryRequest.setDeliveryDate(DateUtils.convertDateFormat(productModel.getDeliveryDate(), "dd-MMM-yy",
                    "MM/dd/yyyy hh:mm:ss"));
            cartDeliveryRequest.setDeliverySLA(AppPreferences.getInstance().getProductCheckoutModel().getDeliverySLA());
            cartDeliveryRequest.setCartItemId(AppPreferences.getInstance().getProductCheckoutModel().getCartItemId());
            if (fromMyCart) {
                cartDeliveryRequest.setCalculateCart("false");
            } else {
                cartDeliveryRequest.setCalculateCart("true");
            }
            if (!StringUtils2.isNullOrEmpty(productModel.getFlexOptionCode()))
                cartDeliveryRequest.setFlexOptionId(productModel.getFlexOptionCode());
            // Flex key and variant are sent only when the config enables flex options; the flex
            // option id is sent whenever it is non-empty.
            if (appState.getConfigHandler().isFlexOptionEnabled()) {
                cartDeliveryRequest.setFlexOptionKey(productModel.getFlexOptionKey());
                cartDeliveryRequest.setFlexVariantId(productModel.getFlexVariantId());
            }

            updateCartDeliveryDate(AppPreferences.getInstance().getProductCheckoutModel().getCartId(), cartDeliveryRequest);
        }
    }
    /**
     * Both outcomes call prepareCalendarDates, so the calendar is built even when the alt lookup
     * fails; altCalendar is set only when the response has the expected type.
     */
    private void loadAltCalendar() {
        AltCalendarService.Companion.fetchAltCalendar(new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object data) {
                prepareCalendarDates();
            }

            @Override
            public void handleOnSuccess(Object data) {
                if (data instanceof FindAltCalendarResponse.AltCalendar) {
                    altCalendar = (FindAltCalendarResponse.AltCalendar) data;
                }
                prepareCalendarDates();
            }
        });
    }
    /**
     * The flex-option config flag is passed as the secure-mode argument, and the start date is
     * reformatted by DateUtils before the request.
     */
    private void loadDeliveryCalendar(String locationType, String zipCode, String whichCal) {
        showProgressBar();

        boolean isSecureMode = appState.getConfigHandler().isFlexOptionEnabled();
        ZipCodeLookup zipCodeLookup = new ZipCodeLookup();
        zipCodeLookup.fetchDeliveryDates(
                this,
                this,
                isSecureMode,
                productSku,
                zipCode,
                productModel.getBrandCode(),
                locationType,
                productModel.getCountryCode3(),
                categoryId,
                subCategoryId,
                true,
                DateUtils.formatStartDate(startDate),
                whichCal,
                productModel.getSubscriptionType(),
                new DataCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        hideProgressBar();
                        try {
                            deliveryModels = new ArrayList<>();
                            // The response is cast straight to the model list; if this block
                            // throws, the error is logged, the banner is blocked and no grids are
                            // built.
                            deliveryModels = (ArrayList<DeliveryCalendarModel>) response;
                            loadAltCalendar();
                        } catch (Exception e) {
                            Logger.logException(e);
                            altCalendarBlocked = true;
                        }
                    }

                    @Override
                    public void onFailure(ServiceError error, Object data) {
                        // A failed fetch also leaves the screen without grids and blocks the alt
                        // banner.
                        hideProgressBar();
                        altCalendarBlocked = true;
                    }
                }
        );
    }

    /**
     * Only when the product list is non-empty is the alternates row shown and its button wired to
     * open EventListActivity, using the fixed collection, label and title and this activity's zip
     * and brand. Failures are ignored and exceptions are logged.
     */
    public void loadMothersDayAlternates(String catEntryId, String countryCode, String partNumber, String quantity, String zipCode, String brandCode) {
        if (ensureOnline()) {
            CategoryService categoryService = CategoryService.getInstance();
            categoryService.fetchCategoryProducts(catEntryId, zipCode, "1", partNumber, quantity, countryCode, new ResponseCallback() {
                @Override
                public void handleOnSuccess(Object successResponse) {
                    try {
                        CategoryProductDetail productDetail = (CategoryProductDetail) successResponse;

                        if (productDetail.getProductList().size() > 0) {
                            isVDayLayout.setVisibility(View.VISIBLE);

                            findViewById(R.id.btn_show_me).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent eventIntent = new Intent(hostActivity, EventListActivity.class);
                                    eventIntent.putExtra("launch_from", "delivery_calender");
                                    eventIntent.putExtra(AppConstants.EXTRA_COLLECTION, "400211510");
                                    eventIntent.putExtra(AppConstants.EXTRA_SUBTITLE, "");
                                    eventIntent.putExtra(AppConstants.EXTRA_DELIVERY_LABEL, "Sun, May 12th");
                                    eventIntent.putExtra(AppConstants.EXTRA_TITLE, "Mother's Day Alternates");
                                    eventIntent.putExtra(AppConstants.EXTRA_ZIP_CODE, DeliveryCalendarNewActivity.this.zipCode);
                                    eventIntent.putExtra(AppConstants.EXTRA_BRAND_CODE, productModel.getBrandCode());
                                    startActivity(eventIntent);
                                }
                            });
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                }

                @Override
                public void handleOnFailure(ServiceError failureResponse, Object requestParams) {

                }
            });
        }
    }

    /**
     * With a Sunday-first US calendar this returns the number of week rows in the month, from 4 to
     * 6; setGridHeight compares it with 5.
     */
    private int getCurrentMonthMaxWeeks() {
        return firstMonthCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

    private int getNextMonthMaxWeeks() {
        return secondMonthCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

    /**
     * Compares ignoring case and also tries a "0"-prefixed key, so "5-Jun-24" finds a stored
     * "05-Jun-24"; returns null when nothing matches.
     */
    private DeliveryCalendarModel findModelByDate(String dateKey) {
        for (DeliveryCalendarModel model : deliveryModels) {
            if (model.getDeliveryDate().equalsIgnoreCase(dateKey) || model.getDeliveryDate().equalsIgnoreCase("0" + dateKey)) {
                return model;
            }
        }
        return null;
    }

    private boolean isAltCalendarAvailable() {
        return !altCalendarBlocked && !isAltCalendarExpired();
    }

    /**
     * Inclusive on both ends; a null date, missing alt data or a bound that parses to null all
     * give false.
     */
    private boolean isDateInAltRange(Date checkDate) {
        if (checkDate != null && altCalendar != null) {
            String startDate = altCalendar.getStartDate();
            String endDate = altCalendar.getEndDate();

            Date altStartDate = DateUtils.parseDate(startDate, "yyyy-MM-dd");
            Date altEndDate = DateUtils.parseDate(endDate, "yyyy-MM-dd");

            if (altStartDate != null && altEndDate != null) {
                return !checkDate.before(altStartDate) && !checkDate.after(altEndDate);
            }
        }
        return false;
    }

    /**
     * Today is truncated to midnight by formatting and reparsing, so an end date equal to today
     * does not count as expired. Missing alt data, or an exception such as a null end date, counts
     * as expired.
     */
    private boolean isAltCalendarExpired() {
        if (altCalendar != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                String todayStr = sdf.format(cal.getTime());
                Date todayDate = sdf.parse(todayStr);

                String endDate = altCalendar.getEndDate();
                Date altEndDate = DateUtils.parseDate(endDate, "yyyy-MM-dd");

                return todayDate.after(altEndDate);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return true;
    }

    /**
     * Cancelling the loading dialog aborts the pending add-ons request and lets the user pick a
     * day again.
     */
    private void onCancelDeliveryRequest(Cancelable cancelable, DialogInterface dialogInterface) {
        clickInProgress = false;
        cancelable.cancel();
    }

    /**
     * A collection starting with the slash string opens an event list, using the alt collection
     * while it is available and a same-day collection otherwise; a collection starting with a
     * digit opens that product. Any other value opens nothing, yet the activity still finishes.
     * When the row was shown by setupContent without alt data, altCalendar is null and a click
     * does nothing.
     */
    private void openAltCollection(View v) {
        if (altCalendar != null) {
            if (altCalendar.getCollection().startsWith(getString(R.string.symbol_slash))) {
                Intent eventListActivity = new Intent(hostActivity, EventListActivity.class);
                eventListActivity.putExtra("launch_from", "home");
                if (isAltCalendarAvailable()) {
                    eventListActivity.putExtra(AppConstants.EXTRA_COLLECTION, altCalendar.getCollection());
                } else {
                    eventListActivity.putExtra(AppConstants.EXTRA_COLLECTION, "/samedaydelivery");
                    eventListActivity.putExtra(AppConstants.EXTRA_TITLE, getString(R.string.same_day));
                }
                eventListActivity.putExtra(AppConstants.EXTRA_BRAND_CODE, "1001");
                hostActivity.startActivity(eventListActivity);
            } else if (Character.isDigit(altCalendar.getCollection().charAt(0))) {
                Intent productDetailActivity = new Intent(hostActivity, ProductDetailActivity.class);
                productDetailActivity.putExtra("launch_from", "home");
                productDetailActivity.putExtra(AppConstants.EXTRA_PRODUCT_ID, altCalendar.getCollection());
                hostActivity.startActivity(productDetailActivity);
            }
            finish();
        }
    }

    private void onNextClick(View view) {
        openNextCalendar();
    }

    /**
     * The previous button shows only on pages opened by openNextCalendar, so finishing returns to
     * the earlier page.
     */
    private void onPrevClick(View view) {
        cancelAndFinish();
    }

    private void resetClickGuard() {
        clickInProgress = false;
    }

    /**
     * Blank cells and cells whose tag equals the R.string.no text are ignored. An accepted tap
     * sets the click guard, and a timer clears it after four seconds whatever happens to the
     * request. A cell without a tag throws, and the error is logged.
     */
    private void onDayItemClick(TextView monthLabel, AdapterView<?> parent, View itemView, int position, long id) {
        TextView dayView = itemView.findViewById(R.id.adapterdeliver_txtDay);
        LinearLayout dayContainer = itemView.findViewById(R.id.ll_greyborder);
        if (dayView == null || dayView.getText().toString().isEmpty()) return;
        try {
            if (!dayView.getTag().toString().equalsIgnoreCase(getString(R.string.no)) && !clickInProgress) {
                clickInProgress = true;
                selectDay(dayView, monthLabel, dayContainer);

                new Handler().postDelayed(() -> resetClickGuard(), 4000);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    /**
     * The next page gets the last shown date as "StartDate", which readIntentDates turns into the
     * first of the following month. The delivery list is not forwarded, so the new page fetches
     * its own dates and alt data. Its result, code 15542, is handled in onActivityResult.
     */
    private void openNextCalendar() {
        if (deliveryModels != null && deliveryModels.size() > 0) {
            Intent calendarIntent = new Intent(hostActivity, DeliveryCalendarNewActivity.class);
            calendarIntent.putExtra("prevCal", "1");
            calendarIntent.putExtra(AppConstants.EXTRA_CATEGORY_ID, categoryId);
            if (modifyDate) {
                calendarIntent.putExtra(ShippingAddressActvity.POSITION_KEY, getIntent().getStringExtra(ShippingAddressActvity.POSITION_KEY));
                calendarIntent.putExtra("modifyDate", true);
                calendarIntent.putExtra("next", true);
            }
            calendarIntent.putExtra("fromMyCart", fromMyCart);
            calendarIntent.putExtra("mPrevStartDate", deliveryModels.get(0).getDeliveryDate());
            calendarIntent.putExtra("whichCal", "next");
            calendarIntent.putExtra("isPrevVisible", isBannerShown);
            calendarIntent.putExtra("StartDate", deliveryModels.get(deliveryModels.size() - 1).getDeliveryDate());
            startActivityForResult(calendarIntent, 15542);
        }
    }


    /**
     * The add-ons call returns a Cancelable that the dialog's cancel listener uses; the session id
     * is fixed, and the store id comes from the brand config for the product's brand.
     */
    private void fetchProductDeliveryCheck(String dateKey) {
        progressDialog = new LoadingDialog(this.hostActivity);
        progressDialog.show();
        String sessionId = "12345";
        String productLocationId = productModel.getLocationId();
        String chefid = AppContainer.getInstance(getApplicationContext()).getBrandConfig().getStoreId(productModel.getBrandCode());
        Cancelable canc = AddOnsService.INSTANCE.getAddOns(sessionId, catentryId, zipCode, productLocationId, dateKey,
                productModel.getBrandCode(), chefid, productBase, productModel.getProdType(),
                productModel.getPartNumber(), new ResponseCallback() {
                    @Override
                    public void handleOnSuccess(Object successResponse) {
                        progressDialog.dismiss();
                        ArrayList addons = (ArrayList) successResponse;
                        Logger.info("this is the prod type " + productModel.getProdType());
                        // Java groups this test as add-ons type with add-ons enabled, or upsell
                        // type with upsell or cross-sell enabled; either opens add-ons even with
                        // an empty list. An add-ons product with a non-empty list also opens them
                        // when the add-ons flag is off. Anything else goes to checkout.
                        if (AppConstants.PROD_TYPE_ADD_ONS.equals(productModel.getProdType()) && appState.getConfigHandler().isAddOnsEnabled()
                                || AppConstants.PROD_TYPE_UPSELL.equals(productModel.getProdType()) && (appState.getConfigHandler().isUpsellEnabled() || appState.getConfigHandler().isCrossSellEnabled())) {
                            AppContainer.getInstance(DeliveryCalendarNewActivity.this).getCartHandler()
                                    .openAddOns(DeliveryCalendarNewActivity.this, productModel, null,
                                            addons, zipCode,
                                            locationId, categoryId, customerName);
                        } else if (ListUtils.isNotEmpty(addons)
                                && AppConstants.PROD_TYPE_UPSELL.equals(productModel.getProdType())
                                && (appState.getConfigHandler().isUpsellEnabled() || appState.getConfigHandler().isCrossSellEnabled())) {
                            AppContainer.getInstance(DeliveryCalendarNewActivity.this).getCartHandler()
                                    .openAddOns(DeliveryCalendarNewActivity.this, productModel, null, addons,
                                            zipCode, locationId, categoryId,
                                            customerName);
                        } else if (ListUtils.isNotEmpty(addons) && AppConstants.PROD_TYPE_ADD_ONS.equals(productModel.getProdType())) {
                            AppContainer.getInstance(DeliveryCalendarNewActivity.this).getCartHandler()
                                    .openAddOns(DeliveryCalendarNewActivity.this, productModel, null, addons,
                                            zipCode, locationId, categoryId,
                                            customerName);
                        } else {
                            proceedToCheckout();
                        }
                        clickInProgress = false;
                    }

                    @Override
                    public void handleOnFailure(ServiceError failureResponse, Object requestParams) {
                        // A failed lookup still continues to checkout after the error is handled,
                        // so a missing add-ons list does not block the purchase.
                        progressDialog.dismiss();
                        handleServiceError(failureResponse, DeliveryCalendarNewActivity.this);
                        proceedToCheckout();
                        clickInProgress = false;
                    }
                });
        progressDialog.setOnCancelListener(di -> onCancelDeliveryRequest(canc, di));
    }

    private void cancelAndFinish() {
        whichCal = "";
        finish();
    }

    private void setupAccessibility(View view) {
        AccessibilityUtils.setRoleDescription(view, "Button");
    }

    /**
     * Example: day text "7" under a "June 2024" title gives slashDate "07/6/2024". The lookup key
     * is "7-Jun-24", upperDateKey is "7-JUN-2024" and the stored date is "07-JUN-24". The title
     * must stay "<full month name> <year>" or the split and parse fail.
     */
    private void selectDay(TextView dayView, TextView monthLabel, LinearLayout dayContainer) {
        String dayText = dayView.getText().toString();
        if (dayText.length() == 1) {
            dayText = "0" + dayText;
        }
        String[] dVec = monthLabel.getText().toString().split(" ");
        slashDate = dayText + "/" + getMonthIndex(dVec[0]) + "/" + dVec[1];

        String[] slashValues = slashDate.split("/");
        int annum = Integer.parseInt(slashValues[2]);
        int mMonth = Integer.parseInt(slashValues[1]);
        int dMract = Integer.parseInt(slashValues[0]);
        String yearStr = "" + annum;
        String dateString = dMract + "-" + shortMonthNames[mMonth] + "-" + yearStr.substring(2);
        selectedModel = findModelByDate(dateString);
        upperDateKey = dMract + "-" + shortMonthNames[mMonth].toUpperCase() + "-" + yearStr;

        String[] shortMonthNames = {"-", "JAN", "FEB", "MAR", "APR", "MAY",
                "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        String modifiedDateStr = slashValues[0] + "-" + shortMonthNames[Integer.parseInt(slashValues[1])]
                + "-" + slashValues[2].substring(2);

        // Charge is base plus surcharge, with a null surcharge read as "0"; e.g. base "14.99" and
        // surcharge "5.00" give 19.99 and 5.0.
        totalCharge = Float.valueOf(selectedModel.getBaseCharge()) + Float.valueOf(selectedModel.getTotSurcharge() != null ? selectedModel.getTotSurcharge() : "0");
        surcharge = Float.valueOf(selectedModel.getTotSurcharge() != null ? selectedModel.getTotSurcharge() : "0");

        productModel.setDeliveryDate(modifiedDateStr);
        productModel.setDeliverySLA(selectedModel.getDeliverySLA());
        lastDeliveryDate = modifiedDateStr;
        productModel.setZipCode(zipCode);
        productModel.setShipppingCharge(totalCharge);
        productModel.setTotSurcharge(surcharge);
        // A day container tagged "1" opens the flex details screen before continuing, with the
        // guard released at once; otherwise earlier flex choices are cleared and saved before
        // continueWithSelection.
        if (dayContainer.getTag().equals("1")) {
            clickInProgress = false;
            openDeliveryDetails(dMract, mMonth, yearStr);
        } else {
            productModel.setFlexOptionCode("");
            productModel.setFleximsg("");
            productModel.setFlexSpecialInstruction("");
            AppPreferences.getInstance().saveProductCheckoutModel(productModel);
            continueWithSelection();
        }
        logSameDayOrder(dayText, getMonthIndex(dVec[0]), dVec[1], modifiedDateStr);
    }

    /**
     * Runs when the flex screen returns OK. It copies the flex choice, forced date and flex date
     * from preferences into the model and clears those preference values so they do not carry over
     * to a later selection. Flex key, variant and force flag are read but left in preferences. The
     * delivery date chosen in selectDay is kept and the model saved.
     */
    private void restoreFlexFromPrefs() {
        productModel.setFlexOptionCode(AppPreferences.getInstance().getFlexOptionCode());
        productModel.setFleximsg(AppPreferences.getInstance().getFlexMessage());
        productModel.setFlexSpecialInstruction(AppPreferences.getInstance().getFlexSpecialInstruction());
        String forcedDelDate = AppPreferences.getInstance().getForcedDelDate();
        String deliveryDate = productModel.getDeliveryDate();
        String flexDate = AppPreferences.getInstance().getFlexDate();
        AppPreferences.getInstance().setFlexOptionCode("");
        AppPreferences.getInstance().setFlexMessage("");
        AppPreferences.getInstance().setFlexSpecialInstruction("");
        AppPreferences.getInstance().setFlexDate("");
        AppPreferences.getInstance().setForcedDelDate("");
        productModel.setFlexOptionKey(AppPreferences.getInstance().getFlexOptionKey());
        productModel.setFlexVariantId(AppPreferences.getInstance().getFlexVariantId());
        productModel.setForceFlex(AppPreferences.getInstance().getForceFlex());
        productModel.setDeliveryDate(deliveryDate);
        lastDeliveryDate = deliveryDate;
        productModel.setForcedDelDate(forcedDelDate);
        productModel.setFlexDate(flexDate);
        AppPreferences.getInstance().saveProductCheckoutModel(productModel);
    }

    private void openDeliveryDetails(int day, int month, String yearStr) {
        // Builds an upper-case "d-MMM-yy" key such as "7-JUN-24" to match dateIndexMap; a key
        // missing from the map (for example any international date) makes the int unboxing throw.
        String dateKey = day + "-" + shortMonthNames[month].toUpperCase() + "-" + yearStr.substring(2);
        int idx = dateIndexMap.get(dateKey);
        Intent intent = DeliveryDateHelper.getInstance().createFlexIntent(
                this,
                deliveryModels.get(idx),
                productModel,
                zipCode,
                productBase,
                catentryId,
                locationId,
                getIntent().getStringExtra(AppConstants.EXTRA_COLLECTION)
        );
        startActivityForResult(intent, 12543);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_delivery_date);
        logMessage("cal page");
        KeyboardUtils.hideKeyboard(hostActivity);
        hideBottomBar();
        hideSearchIcon();

    }

    /**
     * Order matters here: the views, holiday legend, productModel and intent flags must be ready
     * before the data load at the end, because prepareCalendarDates reads all of them.
     */
    @Override
    protected void setupContent() {
        setupHeaderViews();
        setupToolbar();
        setupBackNavigation();

        toolbarTitleView = getBackTextView();
        previousLayout = getBackLayout();
        toolbarRightView = getRightLeftTextView();
        titleTextView = getRightMiddleTextView();
        subtitleTextView = getRightMostTextView();

        setBackBackground(ContextCompat.getDrawable(this, R.drawable.ic_back_black));
        setTitle2(getResources().getString(R.string.delivery_date));
        toolbarRightView.setVisibility(View.GONE);
        titleTextView.setVisibility(View.GONE);
        subtitleTextView.setVisibility(View.GONE);
        setStatusBarColor(R.color.status_bar_color);

        previousRelativeLayout = findViewById(R.id.deliverdate_relativePrevious);
        nextRelativeLayout = findViewById(R.id.deliverdate_relativeNext);
        parentLayout2 = findViewById(R.id.parent_layout);
        purpleLayout = findViewById(R.id.purpleLayout);
        reddishPurpleLayout = findViewById(R.id.reddishPurpleLayout);
        mothersDayLayout = findViewById(R.id.mothersDayLayout);
        legendTextView = findViewById(R.id.legend_txt);
        legendImageView = findViewById(R.id.legend_img);
        standardServiceChargeLayout = findViewById(R.id.standardServiceChargeLayout);
        standardFlexiLayout = findViewById(R.id.standardFlexiLayout);
        magentaLayout = findViewById(R.id.magentaLayout);
        negativeSurchargeLayout = findViewById(R.id.negativeSurchargeLayout);
        skyBlueLayout = findViewById(R.id.skyBlueLayout);
        vermilonLayout = findViewById(R.id.vermilonLayout);
        standardServiceChargeTextView = findViewById(R.id.standardServiceCharge);
        purpleTextView = findViewById(R.id.purpleTextView);
        reddishPurpleTextView = findViewById(R.id.reddishPurpleTextView);
        magentaTextView = findViewById(R.id.magentaTextView);
        negativeSurchargeTextView = findViewById(R.id.negativeSurchargeTextView);
        skyBlueTextView = findViewById(R.id.skyBlueTextView);
        floristTextView = findViewById(R.id.floristText);
        vermilonTextView = findViewById(R.id.vermilonTextView);
        isVDayLayout = findViewById(R.id.isVDayLayout);
        valentineLayout = findViewById(R.id.valentineLayout);
        isVDayLayout.setVisibility(View.GONE);
        cartNavigator = AppContainer.getInstance(hostActivity).getResultRequestHelper();
        mDayList = getResources().getStringArray(R.array.m_day_list_product);
        needTomorrowTextView = findViewById(R.id.txt_needid_Tomorrow);
        clickHereTextView = findViewById(R.id.txt_click_here);
        needItTomorrowLayout = findViewById(R.id.relNeedItTomorrow);
        otherSettingsService = new OtherSettingsDao(DatabaseProvider.getDatabase());
        appState = AppContainer.getInstance(this);
        // Alt data may arrive in the intent; then the fetch is skipped and prepareCalendarDates
        // runs directly once dates are available.
        if (getIntent().hasExtra(AppConstants.EXTRA_ALT_CALENDAR)) {
            altCalendar = getIntent().getParcelableExtra(AppConstants.EXTRA_ALT_CALENDAR);
        }
        needItTomorrowLayout.setOnClickListener(this::openAltCollection);
        loadHolidayLegend();
        AppContainer.getInstance(getApplicationContext()).getConfigHandler().setListener(this);
        // A config load state of 1 triggers a config fetch reported to this activity as listener;
        // otherwise loadState is reset here.
        if (AppPreferences.getInstance().getConfigLoadState() == 1) {
            AppContainer.getInstance(getApplicationContext()).getConfigHandler().fetchConfig();
        } else {
            loadState = 0;
        }

        try {
            productModel = AppPreferences.getInstance().getProductCheckoutModel();
            if (getIntent().hasExtra(AppConstants.EXTRA_DELIVERY_CALENDAR)) {
                deliveryModels = (ArrayList<DeliveryCalendarModel>) getIntent().getExtras().getSerializable(AppConstants.EXTRA_DELIVERY_CALENDAR);
            }

            // When isFptZero holds, the legends use the service wording and the need-it-tomorrow
            // row is hidden. When isGptZero holds, they use the shipping wording and the row is
            // hidden after the same-day cutoff. Before the cutoff it shows only if the first
            // other-settings row enables it with "1".
            if (isFptZero(productModel.getProdType(), productModel.getShipNow())) {
                if (AppPreferences.getInstance().isFreeShippingMember()) {
                    purpleTextView.setText(getString(R.string.expedited_holiday_surcharge));
                    reddishPurpleTextView.setText(getString(R.string.free_service));
                } else if (AppPreferences.getInstance().isFreeServiceMember()) {
                    purpleTextView.setText(getString(R.string.expedited_holiday_surcharge));
                    reddishPurpleTextView.setText(getString(R.string.free_service));
                } else {
                    standardServiceChargeTextView.setText(getString(R.string.std_service));
                    purpleTextView.setText(getString(R.string.same_day_holiday_surcharge));
                    reddishPurpleTextView.setText(getString(R.string.holiday_surcharge));
                }
                floristTextView.setText(R.string.delivered_by_local_florist);
                needItTomorrowLayout.setVisibility(View.GONE);

            } else if (isGptZero(productModel.getProdType(), productModel.getShipNow())) {
                if (AppPreferences.getInstance().isFreeShippingMember()) {
                    purpleTextView.setText(getString(R.string.expedited_holiday_surcharge));
                    reddishPurpleTextView.setText(getString(R.string.free_shipping));
                } else if (AppPreferences.getInstance().isFreeServiceMember()) {
                    purpleTextView.setText(getString(R.string.expedited_holiday_surcharge));
                    reddishPurpleTextView.setText(getString(R.string.free_service));
                } else {
                    purpleTextView.setText(getString(R.string.expedited_holiday_surcharge));
                    standardServiceChargeTextView.setText(getString(R.string.standard_ship));
                }
                floristTextView.setText(R.string.shipped_in_a_gift_box);
                Calendar sameDayCutOffTime = DateUtils.getCutOffCalendar(Calendar.getInstance(), AppContainer.getInstance(hostActivity).getSameDayCutOffTime());
                if (Calendar.getInstance().compareTo(sameDayCutOffTime) > 0) {
                    needItTomorrowLayout.setVisibility(View.GONE);
                } else {
                    if (otherSettingsService.getOtherSettings() != null
                            && !otherSettingsService.getOtherSettings().isEmpty()
                            && otherSettingsService.getOtherSettings().get(0).getEnable_disable_need_it_today_on_delivery_calendar().equalsIgnoreCase("1")) {
                        needItTomorrowLayout.setVisibility(View.VISIBLE);
                        needTomorrowTextView.setText(R.string.need_it_today_tomorrow);
                        clickHereTextView.setText(R.string.click_here);
                    }
                }
            }

            locationId = productModel.getLocationId();
            zipCode = productModel.getZipCode();
            productSku = productModel.getProductSKU();
            productBase = productModel.getProductBase();
            catentryId = productModel.getCatentryId();
            // Joins first and last name with a space; with only a last name present the result
            // starts with that space.
            if (!(productModel.getFirstName() == null || productModel.getFirstName().isEmpty())) {
                customerName = productModel.getFirstName();
            }
            if (!(productModel.getLastName() == null || productModel.getLastName().isEmpty())) {
                customerName = customerName + " " + productModel.getLastName();
            }
            try {

                if (getIntent().hasExtra(AppConstants.EXTRA_CATEGORY_ID)) {
                    categoryId = getIntent().getExtras().getString(AppConstants.EXTRA_CATEGORY_ID);
                }
                if (getIntent().hasExtra(AppConstants.EXTRA_SUB_CATEGORY_ID)) {
                    subCategoryId = getIntent().getExtras().getString(AppConstants.EXTRA_SUB_CATEGORY_ID);
                }

                modifyDate = getIntent().getBooleanExtra("modifyDate", false);
                fromMyCart = getIntent().getBooleanExtra("fromMyCart", false);
                isNext = getIntent().getBooleanExtra("next", false);
                isBannerShown = getIntent().getBooleanExtra("isPrevVisible", false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (ensureOnline()) {
                // readIntentDates must run before loadDeliveryCalendar because the request uses
                // the startDate and whichCal it sets.
                readIntentDates();
                if (ListUtils.isEmpty(deliveryModels)) {
                    loadDeliveryCalendar(productModel.getLocationType(), zipCode, whichCal);
                } else {
                    if (altCalendar == null) {
                        loadAltCalendar();
                    } else {
                        prepareCalendarDates();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception above, such as a missing checkout model, lands here and repeats the
            // load with a fixed location type and zip code.
            Logger.logException(e);
            if (ensureOnline()) {
                readIntentDates();
                if (ListUtils.isEmpty(deliveryModels)) {
                    loadDeliveryCalendar("Residence", "94123", whichCal);
                } else {
                    if (altCalendar == null) {
                        loadAltCalendar();
                    } else {
                        prepareCalendarDates();
                    }
                }
            }
        }

        updateServiceLayouts();
        lockDrawer();
        // Next is always visible; previous is shown only when the intent carries "prevCal", and
        // the first date of the earlier page is kept in prevStartDate.
        nextRelativeLayout.setVisibility(View.VISIBLE);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("prevCal")) {
            prevStartDate = getIntent().getExtras().getString("mPrevStartDate");
            previousRelativeLayout.setVisibility(View.VISIBLE);
        }

        setupAccessibility(previousRelativeLayout);
        setupAccessibility(nextRelativeLayout);
    }


    @Override
    protected void bindViews() {
        nextRelativeLayout.setOnClickListener(v -> onNextClick(v));
        previousRelativeLayout.setOnClickListener(v -> onPrevClick(v));
    }

    /**
     * Each handled code opens the cart, resumes a selection or updates the cart date: 12543 is the
     * flex screen from openDeliveryDetails and 15542 is a later calendar page from
     * openNextCalendar. Code 1111 opens the cart only when the stored login flag is "1" or the
     * user is a guest.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On the add-ons result, the saved model is reloaded, and its add-on list
        // is filled from the result only if still null.
        if (requestCode == 65434 && resultCode == RESULT_OK) {
            if (data.hasExtra(AppConstants.EXTRA_ADD_ONS) && productModel != null) {
                productModel = AppPreferences.getInstance().getProductCheckoutModel();
            }
            if (productModel != null && productModel.getAddOnsModels() == null) {
                productModel.setAddOnsModels(data.getParcelableArrayListExtra(AppConstants.EXTRA_ADD_ONS));
            }
            AppPreferences.getInstance().saveProductCheckoutModel(productModel);
            AppContainer.getInstance(this).getCartHandler()
                    .openCart(this);
        } else if (requestCode == 1111 && resultCode == RESULT_OK) {
            if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") || AppPreferences.getInstance().isGuestUser()) {
                AppContainer.getInstance(this).getCartHandler().openCart(this);
            }
        } else if (resultCode == RESULT_OK && requestCode == cartNavigator.getRequestCode() && cartNavigator.isActive()) {
            AppContainer.getInstance(this).getCartHandler().openCart(this);
        } else if (requestCode == 13434 && resultCode == RESULT_OK) {
            AppContainer.getInstance(this).getCartHandler().openCart(this);
        } else if (requestCode == 12543 && resultCode == RESULT_OK) {
            restoreFlexFromPrefs();
            continueWithSelection();
        } else if (requestCode == 15542 && resultCode == RESULT_OK) {
            // A later page reported a date change, so the cart entry at the forwarded position is
            // updated with the date saved in the checkout model.
            AppContainer.getInstance(this).getCartHandler().updateDeliveryDate(this, getIntent().getStringExtra(ShippingAddressActvity.POSITION_KEY), AppPreferences.getInstance().getProductCheckoutModel().getDeliveryDate());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing when the activity is destroyed, such as the one
        // left open when updateCartDeliveryDate finishes on success.
        if (this.progressDialog != null)
            this.progressDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyboardUtils.clearKeyboardFocus(hostActivity);
    }

    /**
     * Uses only the first other-settings row: the icon URL is prefix plus "/" plus image name, and
     * the holiday list is split on "|". Legend text, icon and dates are set only when all four
     * values are present; each date is reformatted from "dd-MMM-yyyy" to "dd-MMM-yy" to match the
     * calendar keys.
     */
    private void loadHolidayLegend() {
        List<OtherSettingsModel> otherSettingsModelList = otherSettingsService.getOtherSettings();
        if (otherSettingsModelList != null && !otherSettingsModelList.isEmpty()) {
            if (otherSettingsModelList.size() > 0) {
                String legendText = otherSettingsModelList.get(0).getHoliday_legend_text();
                holidayIconUrl = otherSettingsModelList.get(0).getPrefix_banner_images_url() + "/" + otherSettingsModelList.get(0).getHoliday_icon_image();
                String holiday_date_list = otherSettingsModelList.get(0).getHoliday_date_list();
                if (holiday_date_list != null) holiday_date_list = holiday_date_list.trim();
                String holidayStartDates = otherSettingsModelList.get(0).getFrom_when_holiday_icon_appear();

                if (!StringUtils2.isNullOrEmpty(legendText) && !StringUtils2.isNullOrEmpty(holidayIconUrl) && !StringUtils2.isNullOrEmpty(holiday_date_list) && !StringUtils2.isNullOrEmpty(holidayStartDates)) {
                    this.holidayDates = holiday_date_list.split("\\|");
                    this.holidayStartDate = DateUtils.reformatDate(holidayStartDates, "dd-MMM-yyyy", "dd-MMM-yy");
                    legendTextView.setText(legendText == null ? "" : legendText);
                    //loads the image
                    ImageLoader imageLoader = new ImageLoader(hostActivity, R.drawable.ic_noimage_largebanner, R.drawable.ic_loading_largebanner);
                    imageLoader.loadImage(holidayIconUrl, legendImageView);
                    for (int i = 0; i < this.holidayDates.length; i++) {
                        this.holidayDates[i] = DateUtils.reformatDate(this.holidayDates[i], "dd-MMM-yyyy", "dd-MMM-yy");
                    }
                }
            }
        }
    }

    /**
     * With "StartDate" in the intent, startDate becomes the first of the following month and
     * whichCal comes from the intent; a parse failure is logged and both stay empty. Without it,
     * the page is a first page, and startDate and the static month index are reset.
     */
    private void readIntentDates() {
        if (getIntent().hasExtra("StartDate")) {
            try {
                this.startDate = computeNextMonthStart(getIntent().getExtras().getString("StartDate"));
                whichCal = getIntent().getExtras().getString("whichCal");
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else {
            this.startDate = "";
            prevMonthIndex = -1;
        }
    }

    /**
     * The first grid's height allows 46 dp per week row from today's week to the end of the month.
     * In a five-week month, week 3 gives three rows, 138 dp; other month sizes start from six
     * rows, so week 1 gives 276 dp, and week 6 always gives 92 dp.
     */
    private void setGridHeight(int currentWeekOfMonth, int i) {
        if (currentWeekOfMonth == 1) {
            if (getCurrentMonthMaxWeeks() == 5) {
                gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 230));
            } else {
                gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 276));
            }
            calendarGrids[i].setLayoutParams(gridLayoutParams);
        } else if (currentWeekOfMonth == 2) {
            if (getCurrentMonthMaxWeeks() == 5) {
                gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 184));
            } else {
                gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 230));
            }
            calendarGrids[i].setLayoutParams(gridLayoutParams);
        } else if (currentWeekOfMonth == 3) {
            if (getCurrentMonthMaxWeeks() == 5) {
                gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 138));
            } else {
                gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 184));
            }
            calendarGrids[i].setLayoutParams(gridLayoutParams);
        } else if (currentWeekOfMonth == 4) {
            if (getCurrentMonthMaxWeeks() == 5) {
                gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 92));
            } else {
                gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 138));
            }
            calendarGrids[i].setLayoutParams(gridLayoutParams);
        } else if (currentWeekOfMonth == 5) {
            if (getCurrentMonthMaxWeeks() == 5) {
                gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 46));
            } else {
                gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 92));
            }
            calendarGrids[i].setLayoutParams(gridLayoutParams);
        } else if (currentWeekOfMonth == 6) {
            gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 92));
            calendarGrids[i].setLayoutParams(gridLayoutParams);
        }
        // Returning true for move events consumes them, so the grid does not scroll on its own
        // inside the page.
        calendarGrids[i].setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
    }

    /**
     * Both calendars use US Eastern time and Sunday-first weeks. When shifted, they move one and
     * two months ahead; lenient Calendar.set rolls the year, so month 12 becomes January of the
     * next year. Later pages put both on the first of prevMonthIndex and add a year when that does
     * not match prevMonthYear. An unshifted second calendar is then advanced to the first of the
     * following month.
     */
    private void setupCalendarGrids(int monthCount, int initialField, boolean firstMonthNotInRange) {
        int currentWeekOfMonth = 1;
        calendarGrids = new GridView[2];
        monthTitles = new TextView[2];
        firstMonthCalendar = Calendar.getInstance(TimeZone.getTimeZone("US/Eastern"), Locale.US);
        secondMonthCalendar = Calendar.getInstance(TimeZone.getTimeZone("US/Eastern"), Locale.US);
        firstMonthCalendar.setFirstDayOfWeek(Calendar.SUNDAY);
        secondMonthCalendar.setFirstDayOfWeek(Calendar.SUNDAY);

        if (firstMonthNotInRange) {
            firstMonthCalendar.set(Calendar.MONTH, secondMonthCalendar.get(Calendar.MONTH) + 1);
            firstMonthCalendar.set(Calendar.DATE, 1);
            secondMonthCalendar.set(Calendar.MONTH, secondMonthCalendar.get(Calendar.MONTH) + 2);
            secondMonthCalendar.set(Calendar.DATE, 1);
        }
        if (!StringUtils2.isNullOrEmpty(startDate)) {
            if (prevMonthIndex != -1) {
                secondMonthCalendar.set(Calendar.DATE, 1);
                firstMonthCalendar.set(Calendar.DATE, 1);
                secondMonthCalendar.set(Calendar.MONTH, prevMonthIndex);
                firstMonthCalendar.set(Calendar.MONTH, prevMonthIndex);
                if (firstMonthCalendar.get(Calendar.YEAR) != prevMonthYear) {
                    firstMonthCalendar.set(Calendar.YEAR, firstMonthCalendar.get(Calendar.YEAR) + 1);
                    secondMonthCalendar.set(Calendar.YEAR, secondMonthCalendar.get(Calendar.YEAR) + 1);
                }
            }
            // Later pages show their first month from the first week, while an unshifted first
            // page starts its height from today's week row.
            currentWeekOfMonth = 1;
        } else if (!firstMonthNotInRange) {
            currentWeekOfMonth = firstMonthCalendar.get(Calendar.WEEK_OF_MONTH);
        }

        if (!firstMonthNotInRange) {
            secondMonthCalendar.set(Calendar.DATE, 1);
            secondMonthCalendar.set(Calendar.MONTH, secondMonthCalendar.get(Calendar.MONTH) + 1);
        }

        refreshHandler = new Handler();
        refreshHandler.post(refreshRunnable);

        // dayStrings is created after the post above, which is fine because the runnable runs only
        // after this method returns.
        dayStrings = new ArrayList<>();

        // Grids are added to parentLayout2 from initialField up to monthCount, so a one-month
        // range adds a single grid. The first grid's height follows setGridHeight; the second uses
        // 230 dp for five-week months and 290 dp otherwise.
        for (int i = initialField; i < monthCount; ++i) {
            LayoutInflater inflater = getLayoutInflater();
            View newView = inflater.inflate(R.layout.inflate_gridview_calendar, parentLayout2, false);
            parentLayout2.addView(newView);

            calendarGrids[i] = newView.findViewById(R.id.deliverdate_gridviewCalendar);
            calendarGrids[i].setTag("Testing" + i);
            monthTitles[i] = newView.findViewById(R.id.deliverdate_txtTitle);
            if (i == 0) {
                setGridHeight(currentWeekOfMonth, i);
            } else {
                if (getNextMonthMaxWeeks() == 5) {
                    gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 230));
                } else {
                    gridLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, KeyboardUtils.dpToPx(this, 290));
                }
                calendarGrids[i].setLayoutParams(gridLayoutParams);
            }
            // Both adapters are recreated each pass and the fields keep the last pass's pair for
            // refreshRunnable. An unshifted grid 0 gets the first-month adapter; every other grid
            // gets the delivery-day adapter on the second calendar, and a shifted grid 0 gets it
            // on the first.
            final int position = i;
            //GridAdapter created for SecondMonth
            monthAdapter = new DeliveryDayGridAdapter(this, secondMonthCalendar, deliveryModels, holidayDates);
            if (position != 1 && firstMonthNotInRange) {
                monthAdapter = new DeliveryDayGridAdapter(this, firstMonthCalendar, deliveryModels, holidayDates);
            }
            //GridAdapter created for FirstMonth
            dayAdapter = new MonthGridAdapter(this, firstMonthCalendar, deliveryModels, false, holidayDates);
            if (position != 0 || firstMonthNotInRange) {
                calendarGrids[i].setAdapter(monthAdapter);
            } else {
                calendarGrids[i].setAdapter(dayAdapter);
            }

            // The lambda captures this grid's own title view, so selectDay reads the month and
            // year of the grid that was tapped.
            final TextView monthLabel = monthTitles[i];
            refreshCalendarMonth(monthTitles[i], (i == 0) ? firstMonthCalendar : secondMonthCalendar);
            calendarGrids[i].setOnItemClickListener((parent, view, pos, id) ->
                    onDayItemClick(monthLabel, parent, view, pos, id));
        }
    }

    /**
     * Clears marks on both adapters, posts the reset again, and titles the grid with the full
     * month name and year; a Calendar.MONTH of 5 reads as "June".
     */
    public void refreshCalendarMonth(TextView monthTitle, Calendar calendar) {
        dayAdapter.clearMarkedDays();
        dayAdapter.notifyDataSetChanged();
        monthAdapter.clearMarkedDays();
        monthAdapter.notifyDataSetChanged();
        refreshHandler.post(refreshRunnable);

        monthTitle.setText(monthNames[calendar.get(Calendar.MONTH) + 1] + " " + calendar.get(Calendar.YEAR));
    }

    @Override
    protected void loadData() {
    }
}
