/*
 * Runs a gift-finder form that gathers a delivery address, a relationship, an occasion and a date,
 * then opens EventListActivity with them. The address comes from one of three sources: a Places
 * suggestion, an address-book entry, or a bare five-digit zip that ZipCodeLookup confirms. The
 * other choices come from bottom sheets. State is shared across screens through the
 * AppConstants.giftFinder* static fields and the AppPreferences session, and initViews restores
 * the form from them. Every edit of the address field empties postalCode and the session address,
 * so any code that fills the field must set those after setText. A search runs validateAndSearch,
 * then searchByZip or proceedWithSearch, then an optional location-type request, and always ends
 * in openEventList.
 */
package com.brabebex.androidapp2.handlers;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.j_2;
import com.facebook.FacebookSdk;
import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.RootBaseActivity;
import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.adapter.PlaceSuggestionAdapter;
import com.brabebex.androidapp2.adapters.BaseListAdapter;
import com.brabebex.androidapp2.callbacks.JsonResponseCallback;
import com.brabebex.androidapp2.dialog.AddContactDialog;
import com.brabebex.androidapp2.v2.ImageLoader;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.viewholder.BottomSheetAddressBookipItemViewHolder;
import com.brabebex.androidapp2.viewholder.BottomSheetRelationshipItemViewHolder;
import com.brabebex.androidapp2.widget.GooglePlaceLinearLayout;
import com.cyvavia.bean.cms.home.OccasionOptionGroup;
import com.cyvavia.bean.response.ShippingAddressModel;
import com.cyvavia.bean.response.locationbyproduct.LocationTypeByProductDetail;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CheckoutService;
import com.cyvavia.network.service.AddressRequestService;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.ListUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.stream.Collectors;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ResponseCallback so it can receive the location-type response. It also implements
 * j_2, so setHolidayDates can pass it to the calendar, and its a() method loads the holiday logo.
 */
public class NewGiftFinderHandler implements ResponseCallback, j_2 {
    /**
     * Static, so every instance shares it. setRelationship writes it, and the relationship sheet's
     * dismiss listener resets it to empty.
     */
    private static String selectedRelationship = "";
    /**
     * addressBookList holds the US entries from the last address-book load. filteredAddressList
     * holds the current search matches drawn from it.
     */
    ArrayList<ShippingAddressModel> addressBookList = new ArrayList<>(), filteredAddressList = new ArrayList<>();
    public ImageView poweredByGoogleImage;
    /**
     * String.matches must match the whole input, so only exactly five digits pass. For example,
     * "62701" matches, while "62701-1234" or "IL 62701" do not.
     */
    private final String zipCodePattern = "^[0-9]{5}";
    private final ArrayList<String> savedRelationships = new ArrayList<>();
    private final ArrayList<String> savedAddressLines = new ArrayList<>();
    private final BaseActivity activity;
    private final View rootView;
    private final AppPreferences sessionManager = AppPreferences.getInstance();
    /**
     * Drives the Places suggestion popup for the address field. It is created in initViews only
     * after setupLocationPopup has built the popup it needs.
     */
    private AddressAutoCompleteHelper placesHelper;
    private Unbinder unbinder;
    private Drawable locationIcon, heartIcon, expandIcon;
    /**
     * A new sheet is built every time its show method runs. dismissDialogs clears only the
     * relationship, calendar and occasion references.
     */
    private BottomSheetDialog relationshipDialog, calendarDialog, occasionDialog, addressBookDialog, addContactDialog;
    private Calendar currentCalendar;
    private ArrayList<String> relationshipList;
    /**
     * postalCode is the zip a search uses. Any edit of the address field empties it, and only a
     * selection, a restore or a confirmed lookup sets it again.
     */
    private String postalCode, city, stateProvince, addressText;
    /**
     * Index into occasionGroups, read by openEventList. It is restored from
     * AppConstants.giftFinderOccasionIndex in restoreSelections.
     */
    private int occasionIndex;
    /**
     * Static dd-MM-yyyy text that onDayClick writes and formatSelectedDate parses. It keeps its
     * value across instances until another day is picked.
     */
    private static String pickedDateText;
    /**
     * Guard against overlapping searches. It is set in searchByZip and proceedWithSearch, and
     * cleared in showAddressError, openEventList and when proceedWithSearch finds no connection.
     */
    private boolean requestInFlight = false;
    private final List<OccasionOptionGroup> occasionGroups = new ArrayList<>();
    private ShippingAddressModel selectedAddress;
    private final BaseListAdapter<String, BottomSheetRelationshipItemViewHolder> relationshipAdapter = new BaseListAdapter<String, BottomSheetRelationshipItemViewHolder>(BottomSheetRelationshipItemViewHolder.class, R.layout.item_bottomsheet_relationship) {
        // The arrow shows only on rows 0 and 1, because those open the contacts picker and the
        // address book rather than picking a preset.
        @Override
        protected void bindViewHolder(final BottomSheetRelationshipItemViewHolder holder, final String relationship) {
            holder.imageViewArrow.setVisibility(holder.getAdapterPosition() == 0 || holder.getAdapterPosition() == 1 ? View.VISIBLE : View.INVISIBLE);
            holder.textViewTitle.setText(relationship);
            holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
            setAccessibilityText(holder.itemView, "Button", relationship);

        }

        private void onItemClick(final BottomSheetRelationshipItemViewHolder holder, View view) {
            // The absolute position indexes relationshipList in onRelationshipSelected, where
            // positions 0 and 1 take their own paths.
            onRelationshipSelected(holder.getAbsoluteAdapterPosition());
        }
    };

    private final BaseListAdapter<OccasionOptionGroup, BottomSheetRelationshipItemViewHolder> occasionAdapter = new BaseListAdapter<OccasionOptionGroup, BottomSheetRelationshipItemViewHolder>(BottomSheetRelationshipItemViewHolder.class, R.layout.item_bottomsheet_relationship) {
        @Override
        protected void bindViewHolder(final BottomSheetRelationshipItemViewHolder holder, final OccasionOptionGroup occasion) {
            holder.imageViewArrow.setVisibility(View.INVISIBLE);
            holder.textViewTitle.setText(occasion.getOptionName());
            holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
            setAccessibilityText(holder.itemView, "Button", occasion.getOptionName());

        }

        private void onItemClick(final BottomSheetRelationshipItemViewHolder holder, View view) {
            // The position indexes occasionGroups, the same list that showOccasionDialog hands to
            // this adapter.
            selectOccasion(holder.getAbsoluteAdapterPosition());
        }
    };

    private final BaseListAdapter<ShippingAddressModel, BottomSheetAddressBookipItemViewHolder> addressBookAdapter = new BaseListAdapter<ShippingAddressModel, BottomSheetAddressBookipItemViewHolder>(BottomSheetAddressBookipItemViewHolder.class, R.layout.item_bottomsheet_address_book) {
        // Chooses the type icon by an exact, case-sensitive match on the address type string. Any
        // other type leaves the image as it was.
        @Override
        protected void bindViewHolder(final BottomSheetAddressBookipItemViewHolder holder, final ShippingAddressModel addressViewModel) {
            holder.textViewTitle1.setText(String.format("%s %s", addressViewModel.getFirstName(), addressViewModel.getLastName()));
            holder.textViewTitle2.setText(String.format("%s,\n%s, %s %s", addressViewModel.getLineOne(), addressViewModel.getCity(), addressViewModel.getStateProvince(), addressViewModel.getPostalCode()));
            switch (addressViewModel.getAddressType()) {
                case "Residence":
                    holder.imageViewAddressType.setImageResource(R.drawable.residence);
                    break;
                case "Business":
                    holder.imageViewAddressType.setImageResource(R.drawable.business);
                    break;
                case "Apartment":
                    holder.imageViewAddressType.setImageResource(R.drawable.apartment);
                    break;
                case "Funeral Home":
                    holder.imageViewAddressType.setImageResource(R.drawable.funeralhome);
                    break;
                case "Hospital":
                    holder.imageViewAddressType.setImageResource(R.drawable.hospital);
                    break;
                case "Church":
                    holder.imageViewAddressType.setImageResource(R.drawable.church);
                    break;
                case "School":
                    holder.imageViewAddressType.setImageResource(R.drawable.school);
                    break;
            }

            holder.itemView.setOnClickListener(view -> onAddressItemClick(addressViewModel, holder, view));
            // The spoken label joins both title lines, so the name is read first, then the street,
            // city, state and zip.
            setAccessibilityText(holder.itemView, "Button", holder.textViewTitle1.getText() + ", " + holder.textViewTitle2.getText());
        }

        private void onAddressItemClick(ShippingAddressModel ashippingAddressModel, final BottomSheetAddressBookipItemViewHolder holder, View view) {
            // Swaps in the white icon and greys the row to mark the tapped entry before the sheet
            // closes.
            switch (ashippingAddressModel.getAddressType()) {
                case "Residence":
                    holder.imageViewAddressType.setImageResource(R.drawable.residence_white);
                    break;
                case "Business":
                    holder.imageViewAddressType.setImageResource(R.drawable.business_white);
                    break;
                case "Apartment":
                    holder.imageViewAddressType.setImageResource(R.drawable.apartment_white);
                    break;
                case "Funeral Home":
                    holder.imageViewAddressType.setImageResource(R.drawable.funeralhome_white);
                    break;
                case "Hospital":
                    holder.imageViewAddressType.setImageResource(R.drawable.hospital_white);
                    break;
                case "Church":
                    holder.imageViewAddressType.setImageResource(R.drawable.church_white);
                    break;
                case "School":
                    holder.imageViewAddressType.setImageResource(R.drawable.school_white);
                    break;
            }
            holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.grey_200));
            // The recipient's name takes the place of the relationship text and is also stored in
            // AppConstants for the search.
            mRelationship.setText(String.format("%s %s", ashippingAddressModel.getFirstName(), ashippingAddressModel.getLastName()));
            AppConstants.giftFinderRelationship = mRelationship.getText().toString();
            updateRelationshipStyle(true);

            // Auto-fill address fields
            city = ashippingAddressModel.getCity();
            stateProvince = ashippingAddressModel.getStateProvince();

            // Builds the display address from the zip outward, prefixing state, city, line two and
            // line one when present. For example, "12 Main St", "Apt 4", "Springfield", "IL" and
            // "62701" give "12 Main St, Apt 4, Springfield, IL, 62701".
            String fullAddress = ashippingAddressModel.getPostalCode();
            if (stateProvince != null && !stateProvince.isEmpty()) {
                fullAddress = stateProvince + ", " + fullAddress;
            }
            if (city != null && !city.isEmpty()) {
                fullAddress = city + ", " + fullAddress;
            }
            if (ashippingAddressModel.getLineTwo() != null && !ashippingAddressModel.getLineTwo().isEmpty()) {
                fullAddress = ashippingAddressModel.getLineTwo() + ", " + fullAddress;
                if (ashippingAddressModel.getLineOne() != null && !ashippingAddressModel.getLineOne().isEmpty()) {
                    fullAddress = ashippingAddressModel.getLineOne() + ", " + fullAddress.trim();
                }
            } else if (ashippingAddressModel.getLineOne() != null && !ashippingAddressModel.getLineOne().isEmpty()) {
                fullAddress = ashippingAddressModel.getLineOne() + ", " + fullAddress;
            }

            // setText fires the address watcher, which empties postalCode and the session's
            // shipping address. That is why the postal code and session values are written after
            // this line.
            mEditAddress.setText(fullAddress);
            addressText = fullAddress;
            resetAddressField();
            postalCode = ashippingAddressModel.getPostalCode();

            sessionManager.setShippingAddress(ashippingAddressModel);
            sessionManager.setPostalCode("USA", postalCode);
            AppConstants.giftFinderZipCode = postalCode;

            // Update find button state
            updateFindButtonState();

            // Closes the sheet 350 ms after the tap, using a Handler on the calling thread's
            // looper.
            new android.os.Handler().postDelayed(this::dismissAddressBookDialog, 350);
        }

        private void dismissAddressBookDialog() {
            addressBookDialog.dismiss();
        }
    };

    NestedScrollView scrollView;

    /**
     * The occasion groups are copied before initViews runs, because restoreSelections reads them
     * to show the saved occasion.
     */
    public NewGiftFinderHandler(BaseActivity activity, View rootView, NestedScrollView scrollView) {
        this.activity = activity;
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.occasionGroups.addAll(AppContainer.getInstance(activity).getOccasionGroups());
        initViews();
    }

    /**
     * Inflates the suggestion layout into the popup with no background and lets a touch outside
     * the popup dismiss it.
     */
    private void setupLocationPopup() {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        locationPopupView = layoutInflater.inflate(R.layout.popup_gift_finder_location, null);
        locationPopup = getOrCreatePopup();
        locationPopup.setContentView(locationPopupView);
        locationPopup.setBackgroundDrawable(null);
        locationPopup.setOutsideTouchable(true);
    }

    private PopupWindow getOrCreatePopup() {
        // Returns the existing popup when there is one, so calling setup again keeps a single
        // window.
        return locationPopup == null ? new PopupWindow(activity) : locationPopup;
    }

    private RecyclerView popupRecycler;
    private PopupWindow locationPopup;
    private View locationPopupView;

    /**
     * Reads the font from the assets each time it is called.
     */
    void applyFont(Button button) {
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/robotomedium.ttf");
        button.setTypeface(font);
    }

    /**
     * Binds the views and restores the address. It first uses the session's saved shipping
     * address, then the stored gift-finder text, then the session zip. It then wires the
     * autocomplete, click listeners and saved choices. The address watcher is attached only after
     * the restore, so restoring does not wipe the saved postal code.
     */
    private void initViews() {
        this.unbinder = ButterKnife.bind(this, rootView);
        locationIcon = ContextCompat.getDrawable(activity, R.drawable.fagf_location);
        heartIcon = ContextCompat.getDrawable(activity, R.drawable.fagf_heart);
        expandIcon = ContextCompat.getDrawable(activity, R.drawable.ic_expand_more_violet);

        currentCalendar = Calendar.getInstance();
        applyFont(mFindButton);
        
        // Clear error states and set initial state
        resetAddressField();

        // Get the saved zip code
        String postalCodeSession = sessionManager.getPostalCode("USA");
        // A negative saved index is raised to 0, so restoreSelections shows the first occasion
        // whenever any groups exist.
        if (AppConstants.giftFinderOccasionIndex < 0)
            AppConstants.giftFinderOccasionIndex = 0;

        mRelationship.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the placeholder and saved text set below, so the
                // icon, colour and clear button always match the text.
                updateRelationshipStyle(mRelationship.getText().length() > 0);
            }
        });

        // Check if user has a selected address from session
        ShippingAddressModel existingAddress = AppPreferences.getInstance().getShippingAddress();
        // Only a saved address that has a postal code is restored. It becomes selectedAddress and
        // is written back to the session.
        if (existingAddress != null && existingAddress.getPostalCode() != null && !existingAddress.getPostalCode().isEmpty()) {
            // Auto-fill from existing address
            selectedAddress = existingAddress;
            city = existingAddress.getCity();
            stateProvince = existingAddress.getStateProvince();

            String fullAddress = existingAddress.getPostalCode();
            if (stateProvince != null && !stateProvince.isEmpty()) {
                fullAddress = stateProvince + ", " + fullAddress;
            }
            if (city != null && !city.isEmpty()) {
                fullAddress = city + ", " + fullAddress;
            }
            if (existingAddress.getLineTwo() != null && !existingAddress.getLineTwo().isEmpty()) {
                fullAddress = existingAddress.getLineTwo() + ", " + fullAddress;
                if (existingAddress.getLineOne() != null && !existingAddress.getLineOne().isEmpty()) {
                    fullAddress = existingAddress.getLineOne() + ", " + fullAddress.trim();
                }
            } else if (existingAddress.getLineOne() != null && !existingAddress.getLineOne().isEmpty()) {
                fullAddress = existingAddress.getLineOne() + ", " + fullAddress;
            }

            mEditAddress.setText(fullAddress);
            addressText = fullAddress;
            resetAddressField();
            postalCode = existingAddress.getPostalCode();
            setAddressClearVisible(true);

            // Save to session
            sessionManager.setShippingAddress(existingAddress);
            sessionManager.setPostalCode("USA", postalCode);
        } else if (!AppConstants.giftFinderAddress.isEmpty() && AppConstants.giftFinderAddress.equalsIgnoreCase(postalCodeSession)) {
            // The stored text equals the session zip here, so it is reused as the postal code. In
            // the next branch other stored text is shown but postalCode stays empty until a pick
            // or a lookup sets it.
            mEditAddress.setText(postalCodeSession);
            resetAddressField();
            setAddressClearVisible(true);
            postalCode = postalCodeSession;
        } else if (!AppConstants.giftFinderAddress.isEmpty()) {
            mEditAddress.setText(AppConstants.giftFinderAddress);
            resetAddressField();
            setAddressClearVisible(true);
            postalCode = "";
        } else if (!postalCodeSession.isEmpty()) {
            mEditAddress.setText(postalCodeSession);
            resetAddressField();
            setAddressClearVisible(true);
            postalCode = postalCodeSession;
        } else {
            mEditAddress.setText("");
            resetAddressField();
            setAddressClearVisible(false);
            postalCode = "";
        }

        // updateFindButtonState and updateRelationshipStyle compare against these placeholders.
        // restoreSelections below replaces the occasion and relationship with saved values where
        // they exist.
        mDates.setText(activity.getResources().getString(R.string.lbl_select_date));
        mOccasion.setText(activity.getResources().getString(R.string.occassions_astrik));
        mRelationship.setText(activity.getResources().getString(R.string.lbl_relationship));

        progressBarLocatinId.setVisibility(View.GONE);

        // Initialize location popup
        setupLocationPopup();
        placesHelper = new AddressAutoCompleteHelper(activity);
        placesHelper.initialize(activity, locationPopup, mEditAddress);
        poweredByGoogleImage = rootView.findViewById(R.id.img_powered_by_google);
        placesHelper.setAddressView(rootView.findViewById(R.id.edit_address));

        // The address view is looked up by the same id as mEditAddress, so these listeners act on
        // the bound field.
        placesHelper.getAddressView().setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        placesHelper.getAddressView().setOnFocusChangeListener(this::onAddressFocusChange);
        placesHelper.getAddressView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Any edit, typed or set by code, discards the resolved zip, the selected location and
            // the session shipping address. New text therefore never searches with an old address.
            @Override
            public void afterTextChanged(Editable s) {
                mEditAddress.setBackgroundResource(R.drawable.line_bg_fagf);
                setAddressClearVisible(mEditAddress.getText().length() > 0);
                AppConstants.giftFinderAddress = mEditAddress.getText().toString().trim();
                AppConstants.giftFinderZipCode = "";
                postalCode = "";
                addressText = mEditAddress.getText().toString().trim();
                sessionManager.setPostalCode("USA", "");
                sessionManager.setSelectedLocation("");
                sessionManager.setShippingAddress(null);
                // Update find button state
                updateFindButtonState();
            }
        });

        popupRecycler = locationPopupView.findViewById(R.id.popup_gift_finder_recycler);
        popupRecycler.setItemAnimator(null);
        popupRecycler.setLayoutManager(new GooglePlaceLinearLayout(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter fills the popup list with US suggestions and is given the helper and the
        // field so a pick can be written back.
        placesHelper.setSuggestionAdapter(new PlaceSuggestionAdapter(activity, popupRecycler, R.layout.list_item_loc, "US", placesHelper, mEditAddress));
        placesHelper.setRecyclerView(popupRecycler);
        mEditAddress.setOnClickListener(this::onAddressClick);
        mAddressClear.setOnClickListener(this::onAddressClearClick);
        mRelationship.setOnClickListener(this::onRelationshipClick);
        mRelationshipClear.setOnClickListener(this::onRelationshipClearClick);

        // A saved date is shown in violet. Otherwise the placeholder appears in grey, which
        // updateFindButtonState treats as no date.
        if (!AppConstants.giftFinderDate.isEmpty()) {
            mDates.setText(AppConstants.giftFinderDate);
            mDates.setTextColor(ContextCompat.getColor(activity, R.color.violet));
        } else {
            mDates.setText(activity.getString(R.string.lbl_select_date));
            mDates.setTextColor(ContextCompat.getColor(activity, R.color.gray_medium));
        }

        restoreSelections();
        updateFindButtonState();
        setupDropdownAccessibility();

    }

    /**
     * Announces the relationship, occasion and date fields to screen readers as dropdown lists.
     */
    private void setupDropdownAccessibility() {
        AccessibilityUtils.setRoleDescription(mRelationship, "Dropdown list");
        AccessibilityUtils.setRoleDescription(mOccasion, "Dropdown list");
        AccessibilityUtils.setRoleDescription(mDates, "Dropdown list");

    }

    /**
     * Restores the normal underline and location icon and drops focus. It runs after code fills
     * the field and also clears an error look.
     */
    private void resetAddressField() {
        mEditAddress.setBackgroundResource(R.drawable.line_bg_fagf);
        mEditAddress.setCompoundDrawablesWithIntrinsicBounds(locationIcon, null, null, null);
        mEditAddress.clearFocus();
    }

    private void setAddressClearVisible(boolean visible) {
        mAddressClear.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The Search key refilters the suggestions with the current text and closes the popup, then
     * returns true to consume the action. The Next key only closes the popup and returns false, so
     * the default focus move still happens.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            placesHelper.getSuggestionAdapter().getFilter().filter(placesHelper.getAddressView().getText().toString());

            if (placesHelper.getSuggestionAdapter() != null) {
                placesHelper.getSuggestionAdapter().getItem(0);
                if (locationPopup != null && locationPopup.isShowing()) {
                    locationPopup.dismiss();
                }
            }
            return true;
        } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (locationPopup != null && locationPopup.isShowing())
                locationPopup.dismiss();
        }
        return false;
    }

    /**
     * Marks the address as unusable by emptying the zip, dropping the selected address and showing
     * the error underline. It also releases the in-flight guard so a new search can start.
     */
    private void showAddressError() {
        postalCode = "";
        requestInFlight = false;
        mEditAddress.requestFocus();
        mEditAddress.setBackgroundResource(R.drawable.line_error_bg_fagf);
        setAddressClearVisible(true);
        selectedAddress = null;
    }

    /**
     * Reads the holiday settings from the first OtherSettingsDao row. If the start date, the date
     * list or the logo path is empty, the calendar gets no holidays. The list is '|'-separated in
     * dd-MMM-yyyy, and each entry is converted to dd-MMM-yy.
     */
    private void setHolidayDates(CalendarView calendarView) {
        final OtherSettingsDao otherSettingsDao = new OtherSettingsDao(DatabaseProvider.getDatabase());
        String holidayLogoPath = otherSettingsDao.getAll().get(0).getPrefix_banner_images_url() + "/" + otherSettingsDao.getAll().get(0).getHoliday_icon_image();
        String holidayDates = otherSettingsDao.getAll().get(0).getHoliday_date_list().trim();
        String fromWhenHolidaysAppear = otherSettingsDao.getAll().get(0).getFrom_when_holiday_icon_appear();

        if (StringUtils2.isEmpty(fromWhenHolidaysAppear) || StringUtils2.isEmpty(holidayDates) || StringUtils2.isEmpty(holidayLogoPath)) {
            return;
        }

        String[] holidayDateArray = holidayDates.split("\\|");
        final String dateToShowHolidayIcon = DateUtils.convertDateFormat(fromWhenHolidaysAppear, "dd-MMM-yyyy", "dd-MMM-yy");
        for (int i = 0; i < holidayDateArray.length; i++) {
            holidayDateArray[i] = DateUtils.convertDateFormat(holidayDateArray[i], "dd-MMM-yyyy", "dd-MMM-yy");
        }

        // The icon flag is true when the start date is today or not after today. Passing this lets
        // the calendar reach a() to load the logo.
        calendarView.setHolidayDateList(holidayDateArray, DateUtils.getCurrentDate("dd-MMM-yy").equalsIgnoreCase(dateToShowHolidayIcon) || !DateUtils.isAfterToday(dateToShowHolidayIcon, "dd-MMM-yy"), holidayLogoPath, this);
    }

    /**
     * Loads the holiday logo path into the given view, with drawables for a missing image and for
     * loading.
     */
    @Override
    public void a(String holidayLogoPath, ImageView imageView) {
        ImageLoader imageLoader = new ImageLoader(activity, R.drawable.ic_noimage_largebanner, R.drawable.ic_loading_largebanner);
        imageLoader.loadImage(holidayLogoPath, imageView);
    }

    /**
     * Acts only on these three sheets, and only while they are showing; a sheet that is already
     * closed keeps its reference.
     */
    public void dismissDialogs() {
        if (relationshipDialog != null && relationshipDialog.isShowing()) {
            relationshipDialog.dismiss();
            relationshipDialog = null;
        }
        if (calendarDialog != null && calendarDialog.isShowing()) {
            calendarDialog.dismiss();
            calendarDialog = null;
        }
        if (occasionDialog != null && occasionDialog.isShowing()) {
            occasionDialog.dismiss();
            occasionDialog = null;
        }

    }

    private void setAccessibilityText(View view, String role, String label) {
        AccessibilityUtils.setRoleAndLabel(view, role, label);
    }

    private void setButtonAccessibility(View view, String role) {
        AccessibilityUtils.setRoleDescription(view, role);
    }

    /**
     * Acts only when the address view carries a tag, read as a JSON map with address, zipCode,
     * city and state keys. The tag is cleared right away so the same pick is not applied twice. A
     * missing zip, or an empty tag string, leads to showAddressError.
     */
    private void onAddressFocusChange(View v, boolean hasFocus) {
        if (placesHelper.getAddressView().getTag() != null) {  //selected place
            postalCode = "";
            Gson gson = new Gson();
            String data = (String) placesHelper.getAddressView().getTag();
            if (data != null && data.length() > 0) {
                HashMap hashMap = gson.fromJson(data, HashMap.class);
                String lineOne = (String) hashMap.get("address");
                // This local shadows the field; the field is written through this.postalCode
                // further down.
                String postalCode = (String) hashMap.get("zipCode");
                String city = (String) hashMap.get("city");
                String stateProvince = (String) hashMap.get("state");
                placesHelper.getAddressView().setTag(null);
                if (postalCode == null || postalCode.length() == 0) {
                    showAddressError();
                    return;
                }
                // Assembles the display text in the same zip-outward order as the address-book
                // path. The city and state fields change only when the pick supplies them.
                String fullAddress = postalCode;
                if (stateProvince != null && !stateProvince.isEmpty()) {
                    fullAddress = stateProvince + ", " + fullAddress;
                    this.stateProvince = stateProvince;
                }
                if (city != null && !city.isEmpty()) {
                    fullAddress = city + ", " + fullAddress;
                    this.city = city;
                }
                if (lineOne != null && !lineOne.isEmpty()) {
                    fullAddress = lineOne + ", " + fullAddress;
                    addressText = lineOne;
                }
                String lineTwo = "";
                // Text longer than 30 characters is split into the first 29 characters for line
                // one and the rest for line two. For example, 35 characters become 29 and 6, while
                // exactly 30 stays whole in line one.
                if (addressText.length() > 30) {
                    lineTwo = addressText.substring(29);
                    lineOne = addressText.substring(0, 29);
                } else {
                    lineOne = addressText;
                }
                // setText runs the watcher, which empties the zip and session address and sets
                // addressText and giftFinderAddress to the full text. The lines below then store
                // the zip and the new address, so they must follow this call.
                placesHelper.getAddressView().setText(fullAddress);
                ShippingAddressModel shippingAddressModel = selectedAddress = new ShippingAddressModel("", "", "", "", "", "", lineOne, lineTwo, this.city, this.stateProvince, postalCode, "", "", "", "", "", "", "");
                this.postalCode = postalCode;
                AppConstants.giftFinderZipCode = postalCode;
                sessionManager.setShippingAddress(shippingAddressModel);
                sessionManager.setPostalCode("USA", this.postalCode);
                AppConstants.giftFinderAddress = addressText;

            } else {
                showAddressError();
            }
        }
    }

    /**
     * If the relationship is not a preset, its first two space-separated words become first and
     * last name, each passed through StringUtils2.truncate with 14. For example, "A B C" gives "A"
     * and "B". For a preset both names stay empty. The names are written only onto an address
     * already saved in the session.
     */
    private void saveRelationshipName() {
        ArrayList<String> names = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.relationships_gift_finder)));
        String firstName, lastName;
        firstName = lastName = "";
        if (!names.contains(AppConstants.giftFinderRelationship)) {
            try {
                String[] nameArray = AppConstants.giftFinderRelationship.split(" ");
                firstName = StringUtils2.truncate(nameArray[0], 14);
                if (nameArray.length > 1)
                    lastName = nameArray[1];
                lastName = StringUtils2.truncate(lastName, 14);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        ShippingAddressModel shippingAddressModel = sessionManager.getShippingAddress();
        if (shippingAddressModel != null) {
            shippingAddressModel.setFirstName(firstName);
            shippingAddressModel.setLastName(lastName);
            sessionManager.setShippingAddress(shippingAddressModel);
        }
    }

    /**
     * Dispatches by view id. The find, occasion and date controls are disabled for 1000 ms before
     * acting, so a fast second tap is ignored; the relationship control gets the same delay inside
     * showRelationshipDialog.
     */
    @OnClick
        // butterknife
    void onCustomClick(final View view) {
        switch (view.getId()) {
            case R.id.find_button:
                mFindButton.setEnabled(false);
                mFindButton.postDelayed(this::enableFindButton, 1000);
                validateAndSearch();
                break;

            case R.id.occasion:
                mOccasion.setEnabled(false);
                mOccasion.postDelayed(this::enableOccasion, 1000);
                showOccasionDialog();
                break;

            case R.id.relationship:
                showRelationshipDialog();
                break;

            case R.id.dates:
                mDates.setEnabled(false);
                mDates.postDelayed(this::enableDates, 1000);
                showCalendarDialog();
                break;
        }
    }
    private void enableFindButton() {
        mFindButton.setEnabled(true);
    }

    private void enableOccasion() {
        mOccasion.setEnabled(true);
    }

    /**
     * Closes the sheet, shows the chosen name in violet and stores the index both on the handler
     * and in AppConstants, so openEventList and a later restore agree.
     */
    private void selectOccasion(int position) {
        occasionDialog.dismiss();
        mOccasion.setText(occasionGroups.get(position).getOptionName());
        mOccasion.setContentDescription(String.format(activity.getString(R.string.accessibility_content_description_occasion), occasionGroups.get(position).getOptionName()));
        mOccasion.setTextColor(ContextCompat.getColor(activity, R.color.violet));
        this.occasionIndex = position;
        AppConstants.giftFinderOccasionIndex = position;
        updateFindButtonState();
    }

    /**
     * Position 0 opens device contacts, first requesting READ_CONTACTS with code 852 when it is
     * not granted. Position 1 opens the address book when the "key_is_login" preference is "1";
     * otherwise it starts the login screen for result 741. Higher positions pick the preset at
     * that index.
     */
    private void onRelationshipSelected(int position) {
        relationshipDialog.dismiss();

        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") && position == 1) {
            showAddressBookDialog();
        } else if (position == 1) {
            Intent intent = new Intent(FacebookSdk.getApplicationContext(), activity.getLoginClass());
            intent.putExtra("isFrom", NewGiftFinderHandler.class.getSimpleName());
            activity.startActivityForResult(intent, 741);
        }

        if (position == 0) {
            if (ContextCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 852);
            } else {
                pickContact();
            }
        } else if (position > 1) {
            mRelationship.setText(relationshipList.get(position));
            mRelationship.setContentDescription(String.format(activity.getString(R.string.accessibility_content_description_relationship), relationshipList.get(position)));
            updateRelationshipStyle(true);
            AppConstants.giftFinderRelationship = relationshipList.get(position);
            updateFindButtonState();
        }
    }

    /**
     * Real text gets the heart icon, violet text and a visible clear button. The placeholder or
     * empty text gets the heart plus the expand arrow, grey text and no clear button.
     */
    private void updateRelationshipStyle(boolean hasText) {
        if (hasText) {
            if (!mRelationship.getText().toString().equals(activity.getResources().getString(R.string.lbl_relationship))) {
                mRelationship.setCompoundDrawablesWithIntrinsicBounds(heartIcon, null, null, null);
                mRelationship.setTextColor(ContextCompat.getColor(activity, R.color.violet));
                mRelationshipClear.setVisibility(View.VISIBLE);
            } else {
                mRelationship.setCompoundDrawablesWithIntrinsicBounds(heartIcon, null, expandIcon, null);
                mRelationship.setTextColor(ContextCompat.getColor(activity, R.color.gray_medium));
                mRelationshipClear.setVisibility(View.GONE);
            }
        } else {
            mRelationship.setCompoundDrawablesWithIntrinsicBounds(heartIcon, null, expandIcon, null);
            mRelationship.setTextColor(ContextCompat.getColor(activity, R.color.gray_medium));
            mRelationshipClear.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early for a day whose day of month is below the minimum's while its month and year
     * are not above the minimum's. It also returns early for days after the maximum and for
     * disabled days.
     */
    private void onDayClick(Calendar minimumCalendar, Calendar maximumCalendar, EventDay eventDay) {
        if ((eventDay.getCalendar().get(Calendar.DAY_OF_MONTH) < minimumCalendar.get(Calendar.DAY_OF_MONTH) && eventDay.getCalendar().get(Calendar.MONTH) <= minimumCalendar.get(Calendar.MONTH) && eventDay.getCalendar().get(Calendar.YEAR) <= minimumCalendar.get(Calendar.YEAR)) || eventDay.getCalendar().getTime().after(maximumCalendar.getTime()))
            return;

        if (!eventDay.isEnabled())
            return;

        SimpleDateFormat df = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
        // Two forms are kept: dd-MM-yyyy for formatSelectedDate, and "EEE, MMM d" for the label
        // and AppConstants.giftFinderDate.
        pickedDateText = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(eventDay.getCalendar().getTime());
        mDates.setText(df.format(eventDay.getCalendar().getTime()));
        mDates.setContentDescription(String.format(activity.getString(R.string.accessibility_content_description_date), df.format(eventDay.getCalendar().getTime())));
        mDates.setTextColor(activity.getResources().getColor(R.color.violet));
        AppConstants.giftFinderDate = mDates.getText().toString();

        // Update find button state when date is modified
        updateFindButtonState();
        new android.os.Handler().postDelayed(this::dismissCalendarDialog, 350);
    }

    private void enableDates() {
        mDates.setEnabled(true);
    }

    /**
     * Launches the system contact picker for result 963 and shows a toast when no app can handle
     * the request.
     */
    private void pickContact() {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        try {
            activity.startActivityForResult(contactPickerIntent, 963);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, activity.getString(R.string.no_app_perform_this_action));
        }
    }

    /**
     * Parses pickedDateText with the lenient "d-M-y" pattern and formats it as dd-MMM-yy, both in
     * the default locale. A ParseException yields an empty string, which openEventList passes on
     * as both dates.
     */
    private String formatSelectedDate() {
        String outputPattern = "dd-MMM-yy";
        SimpleDateFormat inputFormat = new SimpleDateFormat("d-M-y");
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = "";
        try {
            date = inputFormat.parse(pickedDateText);
            if (date != null) {
                str = outputFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Shows a half-screen calendar limited to a range that runs from today, or tomorrow once the
     * cutoff has passed, to the end of the fifth following month.
     */
    private void showCalendarDialog() {
        calendarDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        View sheetView = activity.getLayoutInflater().inflate(R.layout.layout_bottomsheet_calendar, null);
        calendarDialog.setContentView(sheetView);
        calendarDialog.show();

        sheetView.getLayoutParams().height = KeyboardUtils.getScreenHeight(activity) / 2;
        final ImageView crossImageView = sheetView.findViewById(R.id.iv_cross);
        final CalendarView calendarView = sheetView.findViewById(R.id.calendarView);
        setHolidayDates(calendarView);

        // When the current time is later than the calendar DateUtils.applyCutoffTime derives from
        // the container's cutoff, the first selectable day moves to tomorrow.
        Calendar cutoffCalendar = DateUtils.applyCutoffTime(Calendar.getInstance(), AppContainer.getInstance(activity).getCutoffTime());
        final Calendar minimumCalendar = Calendar.getInstance();
        final Calendar maximumCalendar = Calendar.getInstance();

        // show the next 6 months
        if (Calendar.getInstance().compareTo(cutoffCalendar) > 0) {
            minimumCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Sets the maximum to the last day of the fifth month after the minimum's month. For a
        // minimum in March: the first of March plus six months is the first of September, and one
        // day back is the last day of August.
        maximumCalendar.set(Calendar.MONTH, minimumCalendar.get(Calendar.MONTH));
        maximumCalendar.set(Calendar.DAY_OF_MONTH, 1);
        maximumCalendar.set(Calendar.YEAR, minimumCalendar.get(Calendar.YEAR));
        maximumCalendar.add(Calendar.MONTH, 6);
        maximumCalendar.add(Calendar.DAY_OF_MONTH, -1);

        try {
            // setDate runs before the limits are set; an out-of-range exception is printed and
            // otherwise ignored.
            calendarView.setDate(minimumCalendar.getTime());
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
        }

        calendarView.setMinimumDate(minimumCalendar);
        calendarView.setMaximumDate(maximumCalendar);
        calendarView.setOnDayClickListener(eventDay -> onDayClick(minimumCalendar, maximumCalendar, eventDay));
        crossImageView.setOnClickListener(this::onCalendarCloseClick);
        setButtonAccessibility(crossImageView, "Button");
    }

    /**
     * Shows a half-screen list of occasionGroups. Both the close button and any dismissal recheck
     * the find button.
     */
    private void showOccasionDialog() {
        occasionDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        View sheetView = activity.getLayoutInflater().inflate(R.layout.layout_bottomsheet_occasions, null);
        occasionDialog.setContentView(sheetView);
        occasionDialog.setTitle(activity.getString(R.string.lbl_empty_space));
        occasionDialog.show();

        sheetView.getLayoutParams().height = KeyboardUtils.getScreenHeight(activity) / 2;
        final ImageView crossImageView = sheetView.findViewById(R.id.iv_cross);
        final RecyclerView recyclerView = sheetView.findViewById(R.id.rv_occasions);
        recyclerView.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext(), DividerItemDecoration.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(occasionAdapter);
        occasionAdapter.setItems(occasionGroups);

        occasionDialog.setOnDismissListener(this::onOccasionDialogDismiss);
        crossImageView.setOnClickListener(this::onOccasionCloseClick);

    }

    private void onRelationshipClick(View v) {
        showRelationshipDialog();
    }

    /**
     * Reloads the list from resources each time, so the positions used in onRelationshipSelected
     * always match the rows shown.
     */
    private void showRelationshipDialog() {
        relationshipList = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.relationships_gift_finder)));

        mRelationship.setEnabled(false);
        mRelationship.postDelayed(this::enableRelationship, 1000);
        
        relationshipDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        View sheetView = activity.getLayoutInflater().inflate(R.layout.layout_bottomsheet_relationship, null);
        relationshipDialog.setContentView(sheetView);
        relationshipDialog.setTitle(activity.getString(R.string.lbl_empty_space));
        relationshipDialog.show();

        sheetView.getLayoutParams().height = KeyboardUtils.getScreenHeight(activity) / 2;
        final ImageView crossImageView = sheetView.findViewById(R.id.iv_cross);
        final RecyclerView recyclerView = sheetView.findViewById(R.id.rv_relationship);
        recyclerView.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext(), DividerItemDecoration.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(relationshipAdapter);
        relationshipAdapter.setItems(relationshipList);

        // Any dismissal resets the shared selectedRelationship.
        relationshipDialog.setOnDismissListener(dialogInterface -> selectedRelationship = "");
        crossImageView.setOnClickListener(this::onRelationshipCloseClick);
        setButtonAccessibility(crossImageView, "Button");
    }

    private void enableRelationship() {
        mRelationship.setEnabled(true);
    }
    /**
     * Clears only when the field has no error and is not already the placeholder. It also blanks
     * the names on selectedAddress so they are not sent as the recipient.
     */
    private void onRelationshipClearClick(View v) {
        if (mRelationship.getError() == null && !mRelationship.getText().toString().equals(activity.getResources().getString(R.string.lbl_relationship))) {
            mRelationship.setText(activity.getResources().getString(R.string.lbl_relationship));
            AppConstants.giftFinderRelationship = "";
            // Clear the recipient name on the selected address when relationship is cleared
            if (selectedAddress != null) {
                selectedAddress.setFirstName("");
                selectedAddress.setLastName("");
            }

            updateRelationshipStyle(false);
        }
    }

    /**
     * Focuses the field, then scrolls 100 ms later on the main looper.
     */
    private void onAddressClick(View view) {
        mEditAddress.requestFocus();
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            scrollToParent();
        }, 100);
    }

    private void scrollToParent() {
        // Scrolls so that the gift-finder parent's top edge, measured within its own parent, sits
        // at the top of the scroll view.
        scrollView.smoothScrollTo(0, rootView.findViewById(R.id.lnr_gift_finder_parent).getTop());
    }

    /**
     * Clears the text only when the field has no error; the watcher then empties the zip and
     * session address.
     */
    private void onAddressClearClick(View view) {
        mEditAddress.requestFocus();
        if (mEditAddress.getError() == null) {
            mEditAddress.setText("");
            resetAddressField();
        }
    }

    /**
     * Does nothing while a request is in flight. A bare five-digit zip is confirmed asynchronously
     * and continues from the lookup callback. Otherwise a zip resolved earlier by a pick or
     * restore is required. For example, "Springfield, IL, 62701" from a suggestion has postalCode
     * set, while free text without a pick shows the error.
     */
    private void validateAndSearch() {
        if (requestInFlight) return;
        boolean isLookupInFlight = searchByZip();
        if (!isLookupInFlight) {
            if (postalCode == null || postalCode.length() == 0)
                showAddressError();
            else
                proceedWithSearch();
        }
    }

    /**
     * Returns true only when a lookup was started, leaving the rest to the callback. "00000" is
     * rejected up front and falls through like any other non-zip text.
     */
    private boolean searchByZip() {
        final String zipCode = mEditAddress.getText().toString().trim();
        if (zipCode.matches(zipCodePattern) && !zipCode.equals("00000")) {
            requestInFlight = true;
            progressBarLocatinId.setVisibility(View.VISIBLE);
            new ZipCodeLookup().lookup(activity, zipCode, new JsonResponseCallback() {
                @Override
                public void onResponse(JSONObject executionResponse, JSONArray executionResponseArray) {
                    progressBarLocatinId.setVisibility(View.GONE);
                    // A non-empty result accepts the zip and drops the saved shipping address and
                    // session zip. proceedWithSearch then writes the zip back to the session, and
                    // because no address type remains, the location-type request is skipped.
                    if (executionResponseArray.length() > 0) {
                        postalCode = zipCode;
                        selectedAddress = null;
                        sessionManager.setShippingAddress(null);
                        sessionManager.setPostalCode("USA", "");
                        AppConstants.giftFinderAddress = postalCode;
                        proceedWithSearch();
                    } else {
                        showAddressError();
                    }
                }

                @Override
                public void onFailure(ServiceError error, Object sender) {
                    progressBarLocatinId.setVisibility(View.GONE);
                    showAddressError();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Saves the current choices into the session and AppConstants before checking the connection.
     * Offline, it stops and releases the guard. When the saved address has an address type, it
     * requests location types with this as the callback, and both outcomes reach openEventList;
     * otherwise it opens the list at once.
     */
    private void proceedWithSearch() {
        mEditAddress.clearFocus();
        if (!postalCode.isEmpty())
            sessionManager.setPostalCode("USA", postalCode);
        if (!mRelationship.getText().toString().equals(activity.getResources().getString(R.string.lbl_relationship)))
            AppConstants.giftFinderRelationship = mRelationship.getText().toString();
        sessionManager.setSelectedLocation("");
        AppConstants.giftFinderOccasionIndex = occasionIndex;
        AppConstants.giftFinderDate = mDates.getText().toString();
        saveRelationshipName();

        if (!activity.ensureOnline()) {
            requestInFlight = false;
            return;
        }
        requestInFlight = true;
        ShippingAddressModel shippingAddressModel = AppPreferences.getInstance().getShippingAddress();
        if (shippingAddressModel != null && shippingAddressModel.getAddressType() != null && shippingAddressModel.getAddressType().trim().length() > 0) {
            progressBarLocatinId.setVisibility(View.VISIBLE);
            String accessToken = AppContainer.getInstance(activity).getAuthProvider().getToken("");
            CheckoutService.getInstance().getLocationTypesByProduct(accessToken, null, this);
        } else {
            openEventList();
        }
    }

    /**
     * Launches the event list with the selected occasion's URL, name and code, the formatted date
     * as both delivery and ship date, the recipient name and the session zip.
     */
    private void openEventList() {
        requestInFlight = false;
        String formattedDate = formatSelectedDate();

        String view = occasionGroups.get(occasionIndex).getOptionValue();
        // Drops any query part of the occasion URL; for example, "/birthday?sort=1" becomes
        // "/birthday". A '?' at index 0 is left in place.
        int queryIndex = view.indexOf("?");
        if (queryIndex > 0) {
            view = view.substring(0, queryIndex);
        }

        List<String> relations = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.relationships_gift_finder)));
        Intent intent = new Intent(activity, EventListActivity.class);
        intent.putExtra("launch_from", "home");
        intent.putExtra(AppConstants.EXTRA_OCC_URL, view);
        intent.putExtra(AppConstants.EXTRA_OCC_NAME, occasionGroups.get(occasionIndex).getOptionName());
        intent.putExtra(AppConstants.EXTRA_OCC, occasionGroups.get(occasionIndex).getCode());
        intent.putExtra(AppConstants.KEY_DELIVERY_DATE, formattedDate);
        intent.putExtra(AppConstants.KEY_SHIP_DATE, formattedDate);
        // The first name is empty when the relationship is a preset or the placeholder. Otherwise
        // it is the name from a contact, an address or free text.
        intent.putExtra("key_first_name", relations.contains(AppConstants.giftFinderRelationship) || AppConstants.giftFinderRelationship.trim().equals(activity.getResources().getString(R.string.lbl_relationship)) ? "" : AppConstants.giftFinderRelationship);
        intent.putExtra(AppConstants.KEY_ADDR_POSTAL_CODE, sessionManager.getPostalCode("USA"));
        activity.startActivity(intent);
    }

    /**
     * The button is enabled only when the address field has text and both the occasion and date
     * show real choices; the relationship is not required. The returned value leaves out the
     * address check.
     */
    private boolean updateFindButtonState() {
        final boolean occasionCheck = occasionIndex >= 0 && !mOccasion.getText().toString().trim().equalsIgnoreCase(activity.getResources().getString(R.string.occassions_astrik));
        final boolean dateCheck = !mDates.getText().toString().equalsIgnoreCase(activity.getString(R.string.lbl_select_date));
        
        boolean valid = occasionCheck && dateCheck;
        mFindButton.setEnabled(mEditAddress.getText().length() > 0 && valid);
        return valid;
    }

    /**
     * Shows the saved occasion when its index fits occasionGroups; otherwise it shows the
     * placeholder in grey. The saved relationship text, or the placeholder, goes through the
     * relationship watcher, which sets its style.
     */
    private void restoreSelections() {
        // Retrieve and show selected occasion
        if (AppConstants.giftFinderOccasionIndex >= 0 && occasionGroups != null && occasionGroups.size() > AppConstants.giftFinderOccasionIndex) {
            mOccasion.setText(occasionGroups.get(AppConstants.giftFinderOccasionIndex).getOptionName());
            occasionIndex = AppConstants.giftFinderOccasionIndex;
            mOccasion.setTextColor(ContextCompat.getColor(activity, R.color.violet));
            mOccasion.setContentDescription(String.format(activity.getString(R.string.accessibility_content_description_occasion), occasionGroups.get(AppConstants.giftFinderOccasionIndex).getOptionName()));
        } else {
            mOccasion.setText(activity.getResources().getString(R.string.occassions_astrik));
            mOccasion.setTextColor(ContextCompat.getColor(activity, R.color.gray_medium));
        }

        // Retrieve and show selected relationship
        if (!AppConstants.giftFinderRelationship.isEmpty()) {
            mRelationship.setText(AppConstants.giftFinderRelationship);
        } else {
            mRelationship.setText(activity.getResources().getString(R.string.lbl_relationship));
        }
    }

    /**
     * Builds the add-contact sheet and hands it to AddContactDialog with this handler. The peek
     * height is the screen height divided by 1.33; for example, 2000 px gives 1503.
     */
    private void showAddContactDialog() {
        addContactDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        View sheetView = activity.getLayoutInflater().inflate(R.layout.layout_bottomsheet_addnewcontact, null);
        addContactDialog.setContentView(sheetView);

        BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) sheetView.getParent());
        addContactDialog.setTitle(activity.getString(R.string.lbl_empty_space));
        addContactDialog.show();

        new AddContactDialog(sheetView, addContactDialog, activity, this);
        behavior.setPeekHeight((int) (KeyboardUtils.getScreenHeight(activity) / 1.33));
        final ImageView crossImageView = sheetView.findViewById(R.id.iv_cross);
        crossImageView.setOnClickListener(this::dismissAddContactDialog);
        setButtonAccessibility(crossImageView, "Button");

    }

    private void onOccasionCloseClick(View v) {
        occasionDialog.dismiss();
        updateFindButtonState(); // Re-evaluate button state on close
    }

    private void onOccasionDialogDismiss(final DialogInterface dialogInterface) {
        updateFindButtonState(); // Re-evaluate button state on dismiss
    }

    private void onRelationshipCloseClick(View v) {
        relationshipDialog.dismiss();
    }

    private void onCalendarCloseClick(View v) {
        calendarDialog.dismiss();
    }

    private void dismissCalendarDialog() {
        calendarDialog.dismiss();
    }

    private void dismissAddContactDialog(View v) {
        addContactDialog.dismiss();
    }

    /**
     * Builds the address-book sheet with a live search box, loads the entries and wires the
     * device-contact and add-contact rows. It uses the same 1.33 peek-height ratio as the
     * add-contact sheet.
     */
    public void showAddressBookDialog() {
        addressBookDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        final View sheetView = activity.getLayoutInflater().inflate(R.layout.layout_bottomsheet_addressbook, null);
        addressBookDialog.setContentView(sheetView);

        final BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) sheetView.getParent());
        addressBookDialog.setTitle(activity.getString(R.string.lbl_empty_space));
        addressBookDialog.show();
        addressBookDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final ImageView crossImageView = sheetView.findViewById(R.id.iv_cross);
        final RecyclerView recyclerView = sheetView.findViewById(R.id.rv_address_book);
        final ProgressBar progressBar = sheetView.findViewById(R.id.pbr_address_book);
        final TextView tvNoAddress = sheetView.findViewById(R.id.tv_no_address);
        final SearchView searchAddress = sheetView.findViewById(R.id.searchAddress);

        final LinearLayout linearLayoutContact = sheetView.findViewById(R.id.ll_access_device_contact);
        final LinearLayout linearLayoutAddNewContact = sheetView.findViewById(R.id.ll_add_new_contact);

        recyclerView.setLayoutManager(new LinearLayoutManager(FacebookSdk.getApplicationContext(), DividerItemDecoration.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(addressBookAdapter);

        searchAddress.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Matching is a case-insensitive substring test against the names, both address
                // lines, city, state, zip and the joined "first last" name. For example, "main"
                // matches a line "12 Main St". An empty query restores the full list and hides the
                // no-results text.
                final String searchKey = newText.toLowerCase();
                if (!searchKey.isEmpty()) {
                    filteredAddressList.clear();
                    addressBookAdapter.notifyDataSetChanged();
                    if (addressBookList != null && !addressBookList.isEmpty()) {
                        for (int i = 0; i < addressBookList.size(); i++) {
                            if (addressBookList.get(i).getFirstName().toLowerCase().contains(searchKey) ||
                                    addressBookList.get(i).getLastName().toLowerCase().contains(searchKey) ||
                                    addressBookList.get(i).getLineOne().toLowerCase().contains(searchKey) ||
                                    (addressBookList.get(i).getLineTwo() != null && addressBookList.get(i).getLineTwo().toLowerCase().contains(searchKey)) ||
                                    addressBookList.get(i).getCity().toLowerCase().contains(searchKey) ||
                                    addressBookList.get(i).getStateProvince().toLowerCase().contains(searchKey) ||
                                    addressBookList.get(i).getPostalCode().toLowerCase().contains(searchKey) ||
                                    (addressBookList.get(i).getFirstName().toLowerCase() + ' ' + addressBookList.get(i).getLastName().toLowerCase()).contains(searchKey)) {

                                filteredAddressList.add(addressBookList.get(i));
                                addressBookAdapter.setFilteredItems(filteredAddressList);

                            }
                        }

                    }

                    if (filteredAddressList.size() > 0) {
                        tvNoAddress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        tvNoAddress.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    tvNoAddress.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    filteredAddressList.clear();
                    addressBookAdapter.setItems(addressBookList);
                }
                return false;
            }
        });

        // Load AddressBook Data
        loadAddressBook(recyclerView, progressBar, tvNoAddress);


        behavior.setPeekHeight((int) (KeyboardUtils.getScreenHeight(activity) / 1.33));
        crossImageView.setOnClickListener(this::onAddressBookCloseClick);
        linearLayoutContact.setOnClickListener(this::onDeviceContactClick);
        linearLayoutAddNewContact.setOnClickListener(this::onAddNewContactClick);
        setButtonAccessibility(linearLayoutContact, "Button");
        setButtonAccessibility(linearLayoutAddNewContact, "Button");

    }

    private void onAddNewContactClick(View v) {
        showAddContactDialog();
    }

    /**
     * Asks for READ_CONTACTS or opens the picker, then closes the address book in both cases.
     */
    private void onDeviceContactClick(View v) {
        if (ContextCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 852);
        } else {
            pickContact();
        }

        addressBookDialog.dismiss();
    }

    /**
     * Shows the spinner and hides the list and the empty text until the address-book service
     * answers.
     */
    public void loadAddressBook(RecyclerView recyclerView, ProgressBar progressBar, TextView tvNoAddress) {
        recyclerView.setVisibility(View.GONE);
        tvNoAddress.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        AddressRequestService.INSTANCE.getAddressBook(new ResponseCallback() {
            @Override
            public void handleOnSuccess(final Object data) {
                try {
                    if (data instanceof List<?>) {
                        if (ListUtils.isNotEmpty(addressBookList)) {
                            addressBookList.clear();
                        }
                        addressBookList.addAll((Collection<? extends ShippingAddressModel>) data);
                        // Visibility depends on whether any entry is a US address per
                        // activity.isUsa. The list is then narrowed to those entries before it
                        // reaches the adapter, so non-US entries never appear or match a search.
                        if (addressBookList.stream().anyMatch(this::isSupportedCountry)) {
                            progressBar.setVisibility(View.GONE);
                            tvNoAddress.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            tvNoAddress.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    addressBookList = (ArrayList<ShippingAddressModel>) addressBookList.stream()
                            .filter(addressViewModel -> {
                                return isSupportedCountry(addressViewModel);
                            })
                            .collect(Collectors.toList());
                    addressBookAdapter.setItems(addressBookList);

                } catch (Exception e) {
                    // Any exception while handling the data shows the empty state and the
                    // no-address toast.
                    progressBar.setVisibility(View.GONE);
                    tvNoAddress.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.alert_no_address_found));
                }
            }

            private boolean isSupportedCountry(ShippingAddressModel addressViewModel) {
                return activity.isUsa(addressViewModel.getCountryCode());
            }

            @Override
            public void handleOnFailure(final ServiceError serviceError, final Object sender) {
                progressBar.setVisibility(View.GONE);
                tvNoAddress.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                ToastUtils.showToast(activity, activity.getResources().getString(R.string.alert_no_address_found));
            }
        });
    }

    private void onAddressBookCloseClick(View view) {
        addressBookDialog.dismiss();
    }

    /**
     * Public entry to pickContact for callers outside this handler.
     */
    public void pickContactFromDevice() {
        pickContact();
    }

    public void setRelationship(String relationship) {
        // saveRelationshipName reads giftFinderRelationship, so it runs after the new
        // relationship is stored.
        AppConstants.giftFinderRelationship = relationship;
        saveRelationshipName();
        // Also kept in the static field that the relationship sheet's dismiss listener resets.
        selectedRelationship = relationship;
        updateFindButtonState(); // Explicitly update button when relationship changes
    }

    /**
     * Fills the form from an address the same way as a tapped address-book row, closing the
     * address book first and the add-contact sheet last. The zip and session address are written
     * after setText because the watcher clears them.
     */
    public void onAddressSelected(ShippingAddressModel addressViewModel) {
        addressBookDialog.dismiss();

        mRelationship.setText(String.format("%s %s", addressViewModel.getFirstName(), addressViewModel.getLastName()));
        AppConstants.giftFinderRelationship = mRelationship.getText().toString();
        updateRelationshipStyle(true);

        // Auto-fill address fields
        city = addressViewModel.getCity();
        stateProvince = addressViewModel.getStateProvince();

        String fullAddress = addressViewModel.getPostalCode();
        if (stateProvince != null && !stateProvince.isEmpty()) {
            fullAddress = stateProvince + ", " + fullAddress;
        }
        if (city != null && !city.isEmpty()) {
            fullAddress = city + ", " + fullAddress;
        }
        if (addressViewModel.getLineTwo() != null && !addressViewModel.getLineTwo().isEmpty()) {
            fullAddress = addressViewModel.getLineTwo() + ", " + fullAddress;
            if (addressViewModel.getLineOne() != null && !addressViewModel.getLineOne().isEmpty()) {
                fullAddress = addressViewModel.getLineOne() + ", " + fullAddress.trim();
            }
        } else if (addressViewModel.getLineOne() != null && !addressViewModel.getLineOne().isEmpty()) {
            fullAddress = addressViewModel.getLineOne() + ", " + fullAddress;
        }

        mEditAddress.setText(fullAddress);
        addressText = fullAddress;
        resetAddressField();


        postalCode = addressViewModel.getPostalCode();
        AppConstants.giftFinderZipCode = postalCode;
        sessionManager.setPostalCode("USA", postalCode);
        sessionManager.setShippingAddress(addressViewModel);

        // Update find button state
        updateFindButtonState();


        addContactDialog.dismiss();
    }

    /**
     * The location name and id lists are parallel. The first name equal to the saved address type,
     * trimmed and ignoring case, gives the location id stored on the session address. For example,
     * type "Hospital" with names "Residence" and "Hospital" takes the id at index 1. With no match
     * the address is left as it was, and the list opens in every case.
     */
    @Override
    public void handleOnSuccess(final Object data) {
        final LocationTypeByProductDetail locationTypeByProductDetail = (LocationTypeByProductDetail) data;
        ShippingAddressModel shippingAddressModel = AppPreferences.getInstance().getShippingAddress();
        // find the location id that matches the address type
        for (int i = 0; i < locationTypeByProductDetail.getLocationNameList().size(); i++) {
            if (shippingAddressModel.getAddressType().trim().equalsIgnoreCase(locationTypeByProductDetail.getLocationNameList().get(i))) {
                shippingAddressModel.setLocationId(locationTypeByProductDetail.getLocationIdList().get(i));
                sessionManager.setShippingAddress(shippingAddressModel);
                break;
            }
        }
        progressBarLocatinId.setVisibility(View.GONE);

        openEventList();
    }

    /**
     * Reports the error through the activity and an error dialog, then still opens the event list,
     * so a search is never left hanging.
     */
    @Override
    public void handleOnFailure(final ServiceError serviceError, final Object sender) {
        ((RootBaseActivity) activity).handleError(serviceError, activity);
        activity.showErrorDialog(serviceError, activity.getResources().getString(R.string.app_name));
        progressBarLocatinId.setVisibility(View.GONE);
        openEventList();
    }

    /**
     * Shows the chosen relationship or recipient name, or the placeholder that
     * updateRelationshipStyle and openEventList compare against.
     */
    @BindView
            (R.id.relationship)
    TextView mRelationship;

    @BindView
            (R.id.dates)
    TextView mDates;

    @BindView
            (R.id.occasion)
    TextView mOccasion;

    /**
     * Its text length alone decides, with the occasion and date, whether the find button is
     * enabled.
     */
    @BindView
            (R.id.edit_address)
    AutoCompleteTextView mEditAddress;

    @BindView
            (R.id.relationshipHint)
    TextView mRelationshipHint;

    @BindView
            (R.id.dateHint)
    TextView mDateHint;

    @BindView
            (R.id.occasionHint)
    TextView mOccasionHint;

    @BindView
            (R.id.addressHint)
    TextView mAddressHint;

    @BindView
            (R.id.find_button)
    Button mFindButton;

    /**
     * Visible during the zip lookup and the location-type request, and hidden by each of their
     * callbacks.
     */
    @BindView
            (R.id.progressBarLocatinId)
    ProgressBar progressBarLocatinId;

    @BindView
            (R.id.iv_relationship_clear)
    ImageButton mRelationshipClear;

    @BindView
            (R.id.address_clear)
    ImageButton mAddressClear;

}
