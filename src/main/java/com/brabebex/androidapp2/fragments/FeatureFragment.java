/*
 * Builds the home screen from the settings held by homeActivity.pageSettings: a hero banner pager,
 * two rows of image tiles, four product carousels, a gift-finder form with ZIP code, occasion
 * spinner and delivery date, and carousels of contacts' upcoming birthdays and anniversaries.
 * onCreateView reads the A/B-tested swap order first, then binds views, then setupListeners wires
 * every handler and calls refreshHomeContent, which fills the sections; setupFeatureCollections
 * reads swapOrder, so the swap order must be loaded before those calls run. A successful ZIP
 * lookup stores zipCode and a default deliveryDate, which the date picker and both find buttons
 * then send to other screens. ContactsLoadTask scans contacts on a background thread and updates
 * the event sections in onPostExecute. Two parallel sets of gift-finder views exist, the plain
 * ones and the "Alt" ones, and both write to the same state fields.
 */
package com.brabebex.androidapp2.fragments;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.apptimize.ApptimizeVar;
import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.activity.BirthdayActivity;
import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.activity.SearchActivity;
import com.brabebex.androidapp2.activity.WheelPickerActivity;
import com.brabebex.androidapp2.adapter.BannerPagerAdapter;
import com.brabebex.androidapp2.adapter.BdayAnniversaryAdapter2;
import com.brabebex.androidapp2.adapter.CollectionKind;
import com.brabebex.androidapp2.adapter.FindAGiftSpinnerAdapter;
import com.brabebex.androidapp2.adapter.ProductCarouselAdapter;
import com.brabebex.androidapp2.adapter.TileImageAdapter;
import com.brabebex.androidapp2.callbacks.ResponseCallback;
import com.brabebex.androidapp2.banner.BannerTypes;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.model.BdayAnniversaryModel;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.IndexedMap;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.widget.CustomNestedScrollView;
import com.brabebex.androidapp2.widget.CustomRecyclerView;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.bean.checkout.CheckoutConstant;
import com.cyvavia.bean.cms.findagift.FindAGiftModel;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.viewpagerindicator.LinePageIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both View.OnClickListener and AddOnsEventHandler.HomeStateListener are implemented here. A
 * single onClick dispatches every registered tap by view id, and bindViews registers this instance
 * with the app's AddOnsEventHandler, which later calls onHomeStateChanged and onHomeStateReset.
 */
public class FeatureFragment extends Fragment implements View.OnClickListener, AddOnsEventHandler.HomeStateListener {
    /**
     * A/B-tested text for both find buttons, with "FIND" as its default; bindViews applies it to
     * the buttons.
     */
    private ApptimizeVar<String> findLabelVar;
    /**
     * Static, so it is shared by every instance of this fragment. When it is set, the next
     * onResume clears both event lists, resets the flag to false and reruns the contact scan.
     */
    public static boolean refreshOnResume = false;
    /**
     * Collection ids of the four configured featured collections, keyed 1 to 4 in configuration
     * order. Callers read them by position with getValueAt, where the position is the collection
     * number minus one.
     */
    public IndexedMap<Integer, String> collectionIds = new IndexedMap<>();
    public IndexedMap<Integer, String> brandIds = new IndexedMap<>();
    /**
     * The same ids reordered by slot after applying swapOrder, so position 0 holds whatever
     * collection fills the first carousel (bestSellerRecycler). bindFeatureCollection and
     * loadCollectionProducts read from these.
     */
    public IndexedMap<Integer, String> resolvedCollectionIds = new IndexedMap<>();
    public IndexedMap<Integer, String> resolvedBrandIds = new IndexedMap<>();
    /**
     * Titles in configuration order. bindFeatureCollection titles slot n with the entry at
     * swapOrder.get(n-1) minus one, so titles follow the swap just as the ids do.
     */
    public IndexedMap<Integer, String> collectionTitles = new IndexedMap<>();
    /**
     * A/B list whose default is [1, 2, 3, 4]. Entry n-1 names which configured collection (1 to 4)
     * fills slot n. For example, [2, 1, 3, 4] puts collection 2 in the first carousel and
     * collection 1 in the second.
     */
    public ApptimizeVar<List<Integer>> swapListVar;
    List<Integer> defaultSwapOrder;
    /**
     * Starts empty, so the first loadSwapOrder finds it unequal to the variable's value unless
     * that value is also empty.
     */
    List<Integer> swapOrder;
    /**
     * True when the swap order did not change on the last loadSwapOrder. bindFeatureCollection
     * rebinds cached products only when this is true and the slot's cache is not empty; otherwise
     * it requests the products again.
     */
    private boolean sameOrder;
    private ArrayList<FindAGiftModel> giftModels;
    /**
     * Cached products for slots 1 to 4. An empty list makes bindFeatureCollection request that
     * slot's products through loadCollectionProducts.
     */
    ArrayList<ProductByCategoryModel> collection1Products;
    ArrayList<ProductByCategoryModel> collection2Products;
    ArrayList<ProductByCategoryModel> collection3Products;
    ArrayList<ProductByCategoryModel> collection4Products;
    /**
     * Contacts' birthdays due within 45 days, filled by ContactsLoadTask and sorted in
     * onPostExecute. The same list is passed whole to BirthdayActivity.
     */
    private ArrayList<BdayAnniversaryModel> birthdayList;
    private ArrayList<BdayAnniversaryModel> anniversaryList;
    private Button saveButton = null;
    private Spinner locationSpinner = null;
    private RelativeLayout allBirthdayLayout = null;
    private RelativeLayout allAnniversaryLayout = null;
    private EditText zipCodeInput = null;
    private LinearLayout bdayUserLayout;
    private LinearLayout anniversaryUserLayout;
    private LinearLayout bdayUserScroll;
    private LinearLayout anniversaryUserScroll;
    private TextView showGiftsText = null;
    private TextView viewAllBirthdayText = null;
    private TextView viewAllAnniversaryText = null;
    private TextView deliveryDateText = null;
    private TextView syncingAnniversaryText = null;
    private TextView syncingBirthdayText = null;
    protected TextView bannerTab1Text;
    protected TextView bannerTab2Text;
    private View anniversaryDivider;
    /**
     * hasBirthdays and hasAnniversaries are set in onPostExecute and decide whether the divider
     * between the two event sections shows.
     */
    private boolean hasBirthdays;
    private boolean hasAnniversaries;
    private TextView seeAllBestSellerText = null;
    private TextView seeAllAnniversariesText = null;
    private TextView seeAllSameDayText = null;
    private TextView seeAllSympathyText = null;
    private Spinner locationSpinnerAlt = null;
    private CheckBox notificationCheckBox = null;
    private CheckBox notificationCheckBoxAlt = null;
    /**
     * Empty until a ZIP lookup succeeds, and cleared again whenever a ZIP field drops below five
     * characters. A tap on a date field uses it to choose between opening the picker at once and
     * running a lookup first.
     */
    private String deliveryDate = "";
    private LinearLayout mainLayout = null;
    private RelativeLayout bottomLayout = null;
    private RelativeLayout bottomLayoutAlt = null;
    private EditText zipCodeInputAlt = null;
    HomeActivity homeActivity;
    public RelativeLayout locationLayout;
    public RelativeLayout heroBannerLayout;
    private RelativeLayout feature1Layout;
    private RelativeLayout feature2Layout;
    private RelativeLayout feature3Layout;
    private RelativeLayout feature4Layout;
    protected LoadingDialog loadingDialog;
    /**
     * Set only when a lookup returns at least one result. The find buttons send this field, not
     * the text currently typed in the ZIP box.
     */
    private String zipCode;
    private Button saveButtonAlt = null;
    private LinearLayout special1Scroll;
    private LinearLayout special2Scroll;

    private ViewPager bannerPager;
    private BannerPagerAdapter bannerAdapter;
    private LinePageIndicator bannerIndicator;
    public RelativeLayout bannerLayout;
    private CustomNestedScrollView scrollView;
    private RelativeLayout notificationLayout;
    private RelativeLayout notificationLayoutAlt;
    private TextView deliveryDateTextAlt;
    private TextView lookingForGiftTextAlt;
    private TextView lookingForGiftText;
    private LinearLayout bestSellerLayout;
    private LinearLayout anniversariesLayout;
    private LinearLayout sameDayLayout;
    private LinearLayout sympathyLayout;
    private LinearLayout special1Layout;
    private LinearLayout special2Layout;
    private TextView feature1Title;
    private TextView feature2Title;
    private TextView feature3Title;
    private TextView feature4Title;
    /**
     * Written by selectLocation from whichever spinner changed last, and read by both find
     * buttons.
     */
    private String selectedCollectionId = "";
    private String selectedBrandId = "";

    /**
     * Holds the delivery-date display text returned by the picker in onActivityResult, and is sent
     * along as KEY_DELIVERY_DATE_TEXT.
     */
    private String selectedLocationName = "";
    /**
     * While true, the ZIP text watchers do not start a lookup. Code that fills a ZIP field itself
     * sets this around the fill, so only typing by the user triggers a lookup. It starts out true.
     */
    private boolean ignoreTextChanges;
    /**
     * Codes 133 to 136 identify slots 1 to 4. bindFeatureCollection branches on them, and
     * loadCollectionProducts hands them to FeatureCollectionCallback.
     */
    private final int feature1Code = 133;
    private final int feature2Code = 134;
    private final int feature3Code = 135;
    private final int feature4Code = 136;
    CustomRecyclerView bdayUserRecycler;
    CustomRecyclerView anniversaryUserRecycler;
    LinearLayout bestSellerProgress;
    LinearLayout anniversaryProgress;
    LinearLayout special1Progress;
    LinearLayout special2Progress;
    LinearLayout sameDayProgress;
    LinearLayout sympathyProgress;
    LinearLayout bdayUserProgress;
    LinearLayout anniversaryUserProgress;
    CustomRecyclerView bestSellerRecycler;
    CustomRecyclerView anniversariesRecycler;
    CustomRecyclerView sameDayRecycler;
    CustomRecyclerView sympathyRecycler;
    CustomRecyclerView special1Recycler;
    CustomRecyclerView special2Recycler;
    private ApptimizeVar<String> giftFinderLabelVar;
    /**
     * Set when the user taps a date field before any delivery date exists. The lookup's success
     * path opens the picker and clears the flag; an empty result or a failure leaves it set, so
     * the next successful lookup opens the picker too.
     */
    private boolean openPickerAfterLookup = false;

    public FeatureFragment() {
        // defaultSwapOrder is assigned inside the call, so the same [1, 2, 3, 4] list is both kept
        // in the field and passed as the variable's default.
        this.swapListVar = ApptimizeVar.createListOfIntegers("SwapList", this.defaultSwapOrder = Arrays.asList(1, 2, 3, 4));
        this.swapOrder = new ArrayList<>();
        this.giftModels = new ArrayList<>();
        this.collection1Products = new ArrayList<>();
        this.collection2Products = new ArrayList<>();
        this.collection3Products = new ArrayList<>();
        this.collection4Products = new ArrayList<>();
        this.birthdayList = new ArrayList<>();
        this.anniversaryList = new ArrayList<>();
        this.hasBirthdays = false;
        this.hasAnniversaries = false;
        this.selectedCollectionId = "";
        this.selectedBrandId = "";
        this.deliveryDate = "";
        this.selectedLocationName = "";
        // Starts true so that no ZIP fill made before onResume can start a lookup.
        this.ignoreTextChanges = true;
        this.findLabelVar = ApptimizeVar.createString("appLableString", "FIND");
        this.giftFinderLabelVar = ApptimizeVar.createString("appLableString1", "Quick Gift Finder");
        this.openPickerAfterLookup = false;
    }

    /**
     * Enabled unless the setting is null or equals "0" ignoring case; any other value, the empty
     * string included, counts as enabled. isBirthdayEnabled applies the same rule to the birthday
     * setting.
     */
    private boolean isAnniversaryEnabled() {
        return this.homeActivity.pageSettings.getHome_page().getPhone_anniversary_button() != null && !this.homeActivity.pageSettings.getHome_page().getPhone_anniversary_button().equalsIgnoreCase("0");
    }

    private boolean isBirthdayEnabled() {
        return this.homeActivity.pageSettings.getHome_page().getPhone_birthday_button() != null && !this.homeActivity.pageSettings.getHome_page().getPhone_birthday_button().equalsIgnoreCase("0");
    }

    /**
     * setHasStableIds is called before setAdapter, because RecyclerView rejects that change once
     * an adapter already has observers attached.
     */
    final void bindProductCarousel(CustomRecyclerView recycler, ProductCarouselAdapter adapter) {
        configureRecycler(recycler);
        adapter.setHasStableIds(true);
        recycler.setAdapter(adapter);
        recycler.invalidate();
    }

    /**
     * Unlike the product and tile lists, the event adapters are bound without stable ids.
     */
    private void bindBdayAnniversaryList(CustomRecyclerView recycler, BdayAnniversaryAdapter2 adapter) {
        configureRecycler(recycler);
        recycler.setAdapter(adapter);
    }

    private void bindTileList(CustomRecyclerView recycler, TileImageAdapter adapter) {
        configureRecycler(recycler);
        adapter.setHasStableIds(true);
        recycler.setAdapter(adapter);
        recycler.invalidate();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 332 is the request code both delivery-date paths pass to WheelPickerActivity; a
        // cancelled picker leaves the current date untouched. Both date
        // fields get the picker's display text so whichever layout is visible shows it.
        if (332 == requestCode && Activity.RESULT_OK == resultCode) {
            this.selectedLocationName = data.getStringExtra(AppConstants.KEY_DELIVERY_DATE_TEXT);
            this.deliveryDate = data.getStringExtra(AppConstants.KEY_DELIVERY_DATE);
            this.deliveryDateText.setText(this.selectedLocationName);
            this.deliveryDateTextAlt.setText(this.selectedLocationName);
        }
    }

    /**
     * Each branch returns after handling its view, so a click never falls through to the next
     * case. Ids with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on either location row opens that row's spinner dropdown by simulating a click
            // on it.
            case R.id.home_RelativeLocationApptimize:
                this.locationSpinnerAlt.performClick();
                return;
            case R.id.home_RelativeLocation:
                this.locationSpinner.performClick();
                return;
            // Hides the keyboard before opening SearchActivity, so it does not stay on screen over
            // the new activity.
            case R.id.home_txtShowGifts:
                KeyboardUtils.hideKeyboard(getActivity());
                startActivity(new Intent(getContext(), SearchActivity.class));
                return;
            // Checks run in order. An empty ZIP gets the blank-ZIP error, and any length other
            // than 5 gets the length error; for example, "1234" stops at the second check. Next
            // the activity must report itself online and the Alt spinner must have a selection.
            // Only then is EventListActivity opened with the occasion, date and ZIP extras.
            case R.id.AddPayment_btnSaveApptimize:
                KeyboardUtils.hideKeyboard(getActivity());
                if (StringUtils2.isEmpty(this.zipCodeInputAlt.getText().toString())) {
                    this.zipCodeInputAlt.requestFocus();
                    this.zipCodeInputAlt.setError(getResources().getString(R.string.alert_empty_zipcode_blank));
                    return;
                } else if (this.zipCodeInputAlt.getText().toString().length() != 5) {
                    this.zipCodeInputAlt.requestFocus();
                    this.zipCodeInputAlt.setError(getResources().getString(R.string.alert_empty_zipcode));
                    return;
                } else if (this.homeActivity.ensureOnline() && this.locationSpinnerAlt.getSelectedItemPosition() >= 0) {
                    // The collection id comes from the last selection made in either spinner
                    // (selectLocation), while title and brand come from this spinner's current
                    // position, which is -1 when the config's gift list is empty.
                    String brandId = this.giftModels.get(this.locationSpinnerAlt.getSelectedItemPosition()).getBrand_id();
                    Intent i = new Intent(getContext(), EventListActivity.class);
                    i.putExtra("launch_from", "home");
                    i.putExtra(AppConstants.KEY_COLLECTION_ID, this.selectedCollectionId);
                    i.putExtra(AppConstants.KEY_COLLECTION_TITLE, this.giftModels.get(this.locationSpinnerAlt.getSelectedItemPosition()).getOccassion_name());
                    i.putExtra(AppConstants.KEY_BRAND_ID, brandId);
                    i.putExtra(AppConstants.KEY_DELIVERY_DATE_TEXT, this.selectedLocationName);
                    i.putExtra(AppConstants.KEY_DELIVERY_DATE, this.deliveryDate);
                    i.putExtra(AppConstants.KEY_ZIP_CODE, this.zipCode);
                    startActivity(i);
                    return;
                } else {
                    return;
                }
            // Same flow as the Alt find button, using the primary ZIP field and spinner. The
            // collection id still comes from selectLocation, so it reflects whichever spinner
            // changed last.
            case R.id.AddPayment_btnSave:
                KeyboardUtils.hideKeyboard(getActivity());
                if (StringUtils2.isEmpty(this.zipCodeInput.getText().toString())) {
                    this.zipCodeInput.requestFocus();
                    this.zipCodeInput.setError(getResources().getString(R.string.alert_empty_zipcode_blank));
                    return;
                } else if (this.zipCodeInput.getText().toString().length() != 5) {
                    this.zipCodeInput.requestFocus();
                    this.zipCodeInput.setError(getResources().getString(R.string.alert_empty_zipcode));
                    return;
                } else if (this.homeActivity.ensureOnline() && this.locationSpinner.getSelectedItemPosition() >= 0) {
                    String brandId = this.giftModels.get(this.locationSpinner.getSelectedItemPosition()).getBrand_id();
                    Intent i = new Intent(getContext(), EventListActivity.class);
                    i.putExtra("launch_from", "home");
                    i.putExtra(AppConstants.KEY_COLLECTION_ID, this.selectedCollectionId);
                    i.putExtra(AppConstants.KEY_COLLECTION_TITLE, this.giftModels.get(this.locationSpinner.getSelectedItemPosition()).getOccassion_name());
                    i.putExtra(AppConstants.KEY_BRAND_ID, brandId);
                    i.putExtra(AppConstants.KEY_DELIVERY_DATE_TEXT, this.selectedLocationName);
                    i.putExtra(AppConstants.KEY_DELIVERY_DATE, this.deliveryDate);
                    i.putExtra(AppConstants.KEY_ZIP_CODE, this.zipCode);
                    startActivity(i);
                    return;
                } else {
                    return;
                }
            // onPostExecute sets the label to see_all only when events were found. Any other label
            // means there is nothing to show, so this shows the syncing text and starts a new
            // contact scan after one second. With see_all and a non-empty list it opens
            // BirthdayActivity; if the list has since been cleared, it shows a wait toast instead.
            case R.id.home_txtViewAllAnniversary:
                KeyboardUtils.hideKeyboard(getActivity());
                if (!this.viewAllAnniversaryText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.see_all))) {
                    this.syncingAnniversaryText.setVisibility(View.VISIBLE);
                    // The no-argument Handler is bound to the looper of the current thread, which
                    // is the main thread inside onClick. AsyncTask.execute must be called from
                    // that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new ContactsLoadTask().execute(new Void[0]);
                        }
                    }, 1000);
                } else if (this.anniversaryList.size() > 0) {
                    this.homeActivity.logScreenView("Upcoming Anniversaries");
                    this.homeActivity.logEventWithBoolean("Upcoming_Event", "anniversary", true);
                    Intent intent = new Intent(getContext(), BirthdayActivity.class);
                    intent.putExtra(AppConstants.KEY_SCREEN_TITLE, getResources().getString(R.string.anniversaries));
                    // The list goes through putExtra's Serializable overload, because Intent has
                    // no putExtra overload that takes an ArrayList directly.
                    intent.putExtra(AppConstants.KEY_EVENT_LIST, this.anniversaryList);
                    intent.putExtra(AppConstants.KEY_EVENT_TYPE, getResources().getString(R.string.anniversaries));
                    startActivity(intent);
                    return;
                } else {
                    ToastUtils.showToast(getActivity(), "Please wait...");
                    return;
                }
                return;
            // Same flow as the anniversary link, using the birthday label, list and title.
            case R.id.home_txtViewAllBirthday:
                KeyboardUtils.hideKeyboard(getActivity());
                if (!this.viewAllBirthdayText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.see_all))) {
                    this.syncingBirthdayText.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new ContactsLoadTask().execute(new Void[0]);
                        }
                    }, 1000);
                } else if (this.birthdayList.size() > 0) {
                    this.homeActivity.logScreenView("Upcoming birthdays");
                    this.homeActivity.logEventWithBoolean("Upcoming_Event", "birthday", true);
                    Intent intent = new Intent(getContext(), BirthdayActivity.class);
                    intent.putExtra(AppConstants.KEY_SCREEN_TITLE, getResources().getString(R.string.birthday));
                    intent.putExtra(AppConstants.KEY_EVENT_LIST, this.birthdayList);
                    intent.putExtra(AppConstants.KEY_EVENT_TYPE, getResources().getString(R.string.birthday));
                    startActivity(intent);
                    return;
                } else {
                    ToastUtils.showToast(getActivity(), "Please wait...");
                    return;
                }
                return;
            // Uses the same ZIP checks as the find buttons. When a delivery date already exists,
            // the picker opens at once. Otherwise the flag is set and a lookup runs, and the
            // lookup's success callback opens the picker once it has set the default date.
            case R.id.home_edtDeliveryDateApptimize:
                KeyboardUtils.hideKeyboard(getActivity());
                if (StringUtils2.isEmpty(this.zipCodeInputAlt.getText().toString())) {
                    this.zipCodeInputAlt.requestFocus();
                    this.zipCodeInputAlt.setError(getResources().getString(R.string.alert_empty_zipcode_blank));
                    return;
                } else if (this.zipCodeInputAlt.getText().toString().length() != 5) {
                    this.zipCodeInputAlt.requestFocus();
                    this.zipCodeInputAlt.setError(getResources().getString(R.string.alert_empty_zipcode));
                    return;
                } else if (!this.homeActivity.ensureOnline()) {
                    return;
                } else {
                    if (this.deliveryDate.length() > 0) {
                        startActivityForResult(new Intent(getContext(), WheelPickerActivity.class), 332);
                        // overridePendingTransition must be called right after
                        // startActivityForResult to apply the slide animation to that transition.
                        this.homeActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        return;
                    }
                    openPickerAfterLookup=true;
                    lookupZipCode(this.zipCodeInputAlt.getText().toString());
                    return;
                }
            // Same flow for the primary date field, using the primary ZIP input.
            case R.id.home_edtDeliveryDate:
                KeyboardUtils.hideKeyboard(getActivity());
                if (StringUtils2.isEmpty(this.zipCodeInput.getText().toString())) {
                    this.zipCodeInput.requestFocus();
                    this.zipCodeInput.setError(getResources().getString(R.string.alert_empty_zipcode_blank));
                    return;
                } else if (this.zipCodeInput.getText().toString().length() != 5) {
                    this.zipCodeInput.requestFocus();
                    this.zipCodeInput.setError(getResources().getString(R.string.alert_empty_zipcode));
                    return;
                } else if (!this.homeActivity.ensureOnline()) {
                    return;
                } else {
                    if (this.deliveryDate.length() > 0) {
                        startActivityForResult(new Intent(getContext(), WheelPickerActivity.class), 332);
                        this.homeActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        return;
                    }
                    openPickerAfterLookup=true;
                    lookupZipCode(this.zipCodeInput.getText().toString());
                    return;
                }
            // Each see-all link first checks the network, then opens the collection that the swap
            // order placed in its slot. Any exception while resolving or launching is logged and
            // shown as a no-data toast. When offline, the activity's error dialog is shown
            // instead.
            case R.id.cart_txtSeeAllBestSeller:
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    try {
                        KeyboardUtils.hideKeyboard(getActivity());
                        // Opens slot 1, which openBestSellerCategory maps to a configured
                        // collection through swapOrder.get(0).
                        openBestSellerCategory();
                        return;
                    } catch (Exception e) {
                        Logger.logException(e);
                        ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.alert_no_data_found));
                        return;
                    }
                } else {
                    this.homeActivity.showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), this.homeActivity.getResources().getString(R.string.app_name));
                    return;
                }
            case R.id.cart_txtSeeAllAnniversaries:
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    try {
                        KeyboardUtils.hideKeyboard(getActivity());
                        // Opens slot 2 through swapOrder.get(1).
                        openAnniversaryCategory();
                        return;
                    } catch (Exception e) {
                        Logger.logException(e);
                        ToastUtils.showToast(getContext(), getContext().getResources().getString(R.string.alert_no_data_found));
                        return;
                    }
                } else {
                    this.homeActivity.showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), this.homeActivity.getResources().getString(R.string.app_name));
                    return;
                }
            case R.id.cart_txtSeeAllSameDayDelivary:
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    try {
                        KeyboardUtils.hideKeyboard(getActivity());
                        // Opens slot 3 through swapOrder.get(2).
                        openSameDayCategory();
                        return;
                    } catch (Exception e) {
                        Logger.logException(e);
                        ToastUtils.showToast(getActivity(), getContext().getResources().getString(R.string.alert_no_data_found));
                        return;
                    }
                } else {
                    this.homeActivity.showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), this.homeActivity.getResources().getString(R.string.app_name));
                    return;
                }
            case R.id.cart_txtSeeAllSympathy:
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    try {
                        KeyboardUtils.hideKeyboard(getActivity());
                        // Opens slot 4 through swapOrder.get(3).
                        openSympathyCategory();
                        return;
                    } catch (Exception e) {
                        Logger.logException(e);
                        ToastUtils.showToast(getActivity(), getContext().getResources().getString(R.string.alert_no_data_found));
                        return;
                    }
                } else {
                    Logger.debug("======== show dialog");
                    this.homeActivity.showErrorDialog(new ServiceError(ServiceError.OFFLINE, "You are currently offline. Some content may be unavailable or out of date."), this.homeActivity.getResources().getString(R.string.app_name));
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Uses the same request code, 332, as the direct picker launch in onClick, so onActivityResult
     * handles both launches alike.
     */
    private void openWheelPicker() {
        startActivityForResult(new Intent(getContext(), WheelPickerActivity.class), 332);
        this.homeActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feature, container, false);
        if (this.homeActivity == null) {
            this.homeActivity = (HomeActivity) getActivity();
        }
        loadSwapOrder();
        bindViews(view);
        setupListeners();
        return view;
    }

    @Override
    public void onResume() {
        // Refills both ZIP fields from the saved ZIP while ignoreTextChanges is true, so the
        // watchers see the new text but start no lookup.
        super.onResume();
        this.ignoreTextChanges = true;
        this.homeActivity.fillZipCode("USA", this.zipCodeInput);
        this.homeActivity.fillZipCode("USA", this.zipCodeInputAlt);
        this.ignoreTextChanges = false;
        if (refreshOnResume) {
            refreshOnResume = false;
            // Both lists are cleared first because ContactsLoadTask returns early while either
            // list still holds entries.
            this.birthdayList.clear();
            this.anniversaryList.clear();
            this.syncingAnniversaryText.setVisibility(View.VISIBLE);
            this.syncingBirthdayText.setVisibility(View.VISIBLE);
            new ContactsLoadTask().execute(new Void[0]);
        }
    }

    /**
     * Both spinners get adapters over the same giftModels list, so a position in either spinner
     * indexes giftModels directly. Once laid out, a spinner reports its initial selection to its
     * listener, which calls selectLocation(0).
     */
    private void bindGiftSpinners() {
        this.giftModels.clear();
        this.giftModels.addAll(this.homeActivity.pageSettings.getFind_a_gift_fast());
        this.locationSpinner.setAdapter(new FindAGiftSpinnerAdapter(getActivity(),  R.layout.adapter_home_location_spinner_item, this.giftModels));
        this.locationSpinnerAlt.setAdapter(new FindAGiftSpinnerAdapter(getActivity(), R.layout.adapter_home_location_spinner_item, this.giftModels));
    }

    /**
     * Must run before setupListeners, which dereferences every view bound here. After binding, it
     * registers this fragment with the AddOnsEventHandler. If the saved home-state flag is 1, it
     * asks the handler to notify right away, which it can do safely because the views are already
     * bound.
     */
    protected void bindViews(View view) {
        this.bannerTab1Text = view.findViewById(R.id.base_txtBannerTextTab1);
        this.bannerTab2Text = view.findViewById(R.id.base_txtBannerTextTab2);
        this.scrollView = view.findViewById(R.id.home_scrollviewParent);
        this.showGiftsText = view.findViewById(R.id.home_txtShowGifts);
        this.heroBannerLayout = view.findViewById(R.id.home_relativeBannerLayout);
        this.locationLayout = view.findViewById(R.id.home_RelativeLocation);
        this.bannerPager = view.findViewById(R.id.home_viewpagerimagepager);
        this.bannerIndicator = view.findViewById(R.id.home_viewpagerindicator);
        this.bannerLayout = view.findViewById(R.id.bannerLayout);
        this.mainLayout = view.findViewById(R.id.mainView);
        this.seeAllBestSellerText = view.findViewById(R.id.cart_txtSeeAllBestSeller);
        this.seeAllAnniversariesText = view.findViewById(R.id.cart_txtSeeAllAnniversaries);
        this.seeAllSameDayText = view.findViewById(R.id.cart_txtSeeAllSameDayDelivary);
        this.seeAllSympathyText = view.findViewById(R.id.cart_txtSeeAllSympathy);
        this.viewAllBirthdayText = view.findViewById(R.id.home_txtViewAllBirthday);
        this.viewAllAnniversaryText = view.findViewById(R.id.home_txtViewAllAnniversary);
        this.deliveryDateText = view.findViewById(R.id.home_edtDeliveryDate);
        this.saveButton = view.findViewById(R.id.AddPayment_btnSave);
        this.syncingAnniversaryText = view.findViewById(R.id.syncing_anniversary);
        this.syncingBirthdayText = view.findViewById(R.id.syncing_bday);
        this.locationSpinner = view.findViewById(R.id.home_SpinnerLocationList);
        this.special1Scroll = view.findViewById(R.id.home_HorizontalScrollView_Special1);
     this.special2Scroll = view.findViewById(R.id.home_HorizontalScrollView_Special2);
     this.anniversaryUserScroll = view.findViewById(R.id.home_HorizontalScrollView_AnniversaryUser);
     this.bdayUserScroll = view.findViewById(R.id.home_HorizontalScrollView_BdayUser);
     this.anniversaryDivider =  view.findViewById(R.id.home_View_Anniversary);
        this.zipCodeInput = view.findViewById(R.id.home_edtRecipientZipCode);
        // Scrolls the page back to the top each time the view is built.
        this.scrollView.smoothScrollTo(0, 0);
        this.bottomLayout = view.findViewById(R.id.home_relativeBottom);
        this.feature1Layout = view.findViewById(R.id.home_RelativeFeatureCollection1);
        this.feature2Layout = view.findViewById(R.id.home_RelativeFeatureCollection2);
        this.feature3Layout = view.findViewById(R.id.home_RelativeFeatureCollection3);
        this.feature4Layout = view.findViewById(R.id.home_RelativeFeatureCollection4);
        this.feature1Title = view.findViewById(R.id.home_txtFeatureCollection1Title);
        this.feature2Title = view.findViewById(R.id.home_txtFeatureCollection2Title);
        this.feature3Title = view.findViewById(R.id.home_txtFeatureCollection3Title);
        this.feature4Title = view.findViewById(R.id.home_txtFeatureCollection4Title);
        this.notificationCheckBox = view.findViewById(R.id.home_chkNotification);
        this.bestSellerLayout = view.findViewById(R.id.home_layout_BestSeller);
        anniversariesLayout = view.findViewById(R.id.home_layout_Anniversaries);
        sameDayLayout = view.findViewById(R.id.home_layout_SameDayDelivary);
        sympathyLayout = view.findViewById(R.id.home_layout_Sympathy);
        special1Layout = view.findViewById(R.id.home_layout_Special1);
        special2Layout = view.findViewById(R.id.home_layout_Special2);
        bdayUserLayout = view.findViewById(R.id.home_layout_BdayUser);
        anniversaryUserLayout = view.findViewById(R.id.home_layout_AnniversaryUser);

        this.allBirthdayLayout = view.findViewById(R.id.home_relativeAllBirthday);
        this.allAnniversaryLayout = view.findViewById(R.id.home_relativeAllAnniversary);
        // Both event sections stay hidden until ContactsLoadTask's onPostExecute decides whether
        // to show them.
        allBirthdayLayout.setVisibility(View.GONE );
        bdayUserScroll.setVisibility(View.GONE );
        this.allAnniversaryLayout.setVisibility(View.GONE );
        this.anniversaryUserScroll.setVisibility(View.GONE );
        bindBestSellerRecyclers(view);
        bindSpecialRecyclers(view);
        bindUserRecyclers(view);
        bindProgressViews(view);

        this.notificationLayoutAlt = view.findViewById(R.id.home_layoutnotificationaaptimize);
        this.bottomLayoutAlt = view.findViewById(R.id.home_relativeBottomapptimize);
        this.notificationLayout = view.findViewById(R.id.home_layoutnotification);
        this.notificationCheckBoxAlt =  view.findViewById(R.id.home_chkNotificationApptimize);
        this.zipCodeInputAlt = view.findViewById(R.id.home_edtRecipientZipCodeApptimize);
        this.locationSpinnerAlt = view.findViewById(R.id.home_SpinnerLocationListApptimize);
        this.deliveryDateTextAlt = view.findViewById(R.id.home_edtDeliveryDateApptimize);
        this.saveButtonAlt = view.findViewById(R.id.AddPayment_btnSaveApptimize);
        this.lookingForGiftTextAlt=view.findViewById(R.id.text_looking_for_gift_apptimize);
        this.lookingForGiftText=view.findViewById(R.id.text_looking_for_gift);

        // If reading the A/B labels throws, the stack trace is printed and the buttons and
        // headings keep the text from the layout.
        try {
            this.saveButtonAlt.setText(findLabelVar.value());
            this.lookingForGiftTextAlt.setText(giftFinderLabelVar.value());
            this.lookingForGiftText.setText(giftFinderLabelVar.value());
            this.saveButton.setText(findLabelVar.value());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppContainer.getInstance(getContext()).getAddOnsEventHandler().setHomeStateListener(this);
        if (AppPreferences.getInstance().getHomeStateFlag() == 1) {
            AppContainer.getInstance(getContext()).getAddOnsEventHandler().notifyHomeState();
        }

        // Fills only the primary ZIP field here; onResume fills both fields.
        this.ignoreTextChanges = true;
        this.homeActivity.fillZipCode("USA", this.zipCodeInput);
        this.ignoreTextChanges = false;
    }

    private void bindUserRecyclers(View view) {
        bdayUserRecycler = view.findViewById(R.id.recyclVBdayUser);
        anniversaryUserRecycler = view.findViewById(R.id.recyclVAnniversaryUser);
    }

    /**
     * Slot order is fixed by the view: bestSeller is slot 1, anniversaries slot 2, sameDay slot 3
     * and sympathy slot 4. Which configured collection appears in each slot comes from swapOrder.
     */
    private void bindBestSellerRecyclers(View view) {
        bestSellerRecycler = view.findViewById(R.id.recyclVBestSeller);
        anniversariesRecycler = view.findViewById(R.id.recyclVAnniversaries);
        sameDayRecycler = view.findViewById(R.id.recyclVSameDayDelivar);
        sympathyRecycler = view.findViewById(R.id.recyclVSympath);
    }

    /**
     * One progress view per section. Each is hidden when its section is hidden or its content has
     * been bound.
     */
    private void bindProgressViews(View v) {
        bestSellerProgress = v.findViewById(R.id.llProgressBestSeller);
        anniversaryProgress = v.findViewById(R.id.frmAnnvrsryProgress);
        special1Progress = v.findViewById(R.id.llProgressSpecial);
        special2Progress = v.findViewById(R.id.llProgressSpecial2);
        sameDayProgress = v.findViewById(R.id.llProgressSmDayDelvry);
        sympathyProgress = v.findViewById(R.id.llProgressSympathy);
        bdayUserProgress = v.findViewById(R.id.llProgressBdayUse);
        anniversaryUserProgress = v.findViewById(R.id.llProgressAnniversaryUser);
    }

    private void bindSpecialRecyclers(View view) {
        special1Recycler = view.findViewById(R.id.recyclVSpecial1);
        special2Recycler = view.findViewById(R.id.recyclVSpecial2);
    }

    // Compares element by element; the elements themselves are compared by reference.
    public static boolean listsEqual(List<Integer> l1, List<Integer> l2) {
        // Returns true for the same list or for two nulls. One null then returns false, and so
        // does a size mismatch.
        if (l1 == l2) {
            return true;
        }
        if (l1 == null || l2 == null) {
            return false;
        }
        int size = l1.size();
        if (l2.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (l1.get(i) != l2.get(i)) {
                return false;
            }
        }
        return true;
    }

    // Reads the A/B-tested order of the four featured collections.
    private void loadSwapOrder() {
        boolean equal = listsEqual(this.swapOrder, this.swapListVar.value());
        this.sameOrder = equal;
        if (!equal) {
            this.swapOrder = this.swapListVar.value();
        }
        this.swapOrder = this.swapListVar.value();
    }

    /**
     * For the given slot code, the slot is hidden (along with its progress view) when the
     * collection's status is not "1", its title is empty, or its id or product count is not
     * positive. Otherwise the slot is shown, titled through swapOrder, and filled. The visibility
     * test reads the settings of collection n itself, while the title, id and brand come from the
     * collection that swapOrder places in slot n.
     */
    private void bindFeatureCollection(RelativeLayout collectionLayout, LinearLayout collectionContainer, TextView collectionTitleView, int collectionCode) {
        RelativeLayout relativeLayout = collectionLayout;
        LinearLayout linearLayout = collectionContainer;
        TextView textView = collectionTitleView;
        if (collectionCode == this.feature1Code) {
            // The parseInt calls sit outside the try. A null or non-numeric id or count therefore
            // throws NumberFormatException up to refreshHomeContent's catch, and the sections
            // bound after this slot are skipped.
            if (this.homeActivity.pageSettings.getHome_page().getFeatured_collection_status_1() == null || !this.homeActivity.pageSettings.getHome_page().getFeatured_collection_status_1().equalsIgnoreCase("1") || StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_1()) || Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_1()) <= 0 || Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_1_number_of_products()) <= 0) {
                relativeLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                bestSellerProgress.setVisibility(View.GONE);
                return;
            }
            relativeLayout.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            // Example: with swapOrder [3, 1, 2, 4], slot 1 reads collectionTitles at position 2,
            // which holds collection 3's title.
            this.homeActivity.setHtmlText(textView, this.collectionTitles.getValueAt(this.swapOrder.get(0).intValue() - 1));
            try {
                // An empty cache always triggers a request. A filled cache is rebound directly
                // only when the order is unchanged; otherwise it is requested again, because the
                // cached products may belong to a different collection.
                if (this.collection1Products.size() == 0) {
                    loadCollectionProducts(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_1_number_of_products(), this.resolvedCollectionIds.getValueAt(0), this.resolvedBrandIds.getValueAt(0), collectionCode);
                    return;
                } else if (this.sameOrder) {
                    ProductCarouselAdapter productCarouselAdapter = new ProductCarouselAdapter(getActivity(), this.collection1Products, Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_1_number_of_products()), "home", this.resolvedCollectionIds.getValueAt(0), this.resolvedBrandIds.getValueAt(0), CollectionKind.CollectionSlot.COLLECTION1, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_1(), false);
                    bindProductCarousel(bestSellerRecycler, productCarouselAdapter);
                    // This path is the only place here that hides the progress view, and it does
                    // so only when cached products are present.
                    if (this.collection1Products.size() > 0) {
                        this.bestSellerProgress.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else {
                    loadCollectionProducts(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_1_number_of_products(), this.resolvedCollectionIds.getValueAt(0), this.resolvedBrandIds.getValueAt(0), collectionCode);
                    return;
                }
            } catch (Exception e) {
                Logger.logException(e);
                return;
            }
        } else if (collectionCode == this.feature2Code) {
            // Same checks as slot 1, using the settings of collection 2. A hidden slot 2 hides its
            // header, progress view and carousel container.
            if (this.homeActivity.pageSettings.getHome_page().getFeatured_collection_status_2() == null || !this.homeActivity.pageSettings.getHome_page().getFeatured_collection_status_2().equalsIgnoreCase("1") || StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_2()) || Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_2()) <= 0 || Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_2_number_of_products()) <= 0) {
                feature2Layout.setVisibility(View.GONE);
                anniversaryProgress.setVisibility(View.GONE);
                anniversariesLayout.setVisibility(View.GONE);
                return;
            }
            feature2Layout.setVisibility(View.VISIBLE);
            anniversariesLayout.setVisibility(View.VISIBLE);
            this.homeActivity.setHtmlText(this.feature2Title, this.collectionTitles.getValueAt(this.swapOrder.get(1).intValue() - 1));
            try {
                if (this.collection2Products.size() == 0) {
                    loadCollectionProducts(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_2_number_of_products(), this.resolvedCollectionIds.getValueAt(1), this.resolvedBrandIds.getValueAt(1), 134);
                    return;
                } else if (this.sameOrder) {
                    ProductCarouselAdapter productCarouselAdapter = new ProductCarouselAdapter(getActivity(), this.collection2Products, Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_2_number_of_products()), "home", this.resolvedCollectionIds.getValueAt(1), this.resolvedBrandIds.getValueAt(1), CollectionKind.CollectionSlot.COLLECTION2, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_2(), false);
                    bindProductCarousel(anniversariesRecycler, productCarouselAdapter);
                    if (this.collection2Products.size() > 0) {
                        anniversaryProgress.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else {
                    loadCollectionProducts(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_2_number_of_products(), this.resolvedCollectionIds.getValueAt(1), this.resolvedBrandIds.getValueAt(1), 134);
                    return;
                }
            } catch (Exception e) {
                Logger.logException(e);
                return;
            }
        } else if (collectionCode == this.feature3Code) {
            // Same checks as slot 1, using the settings of collection 3 and the same-day views.
            if (this.homeActivity.pageSettings.getHome_page().getFeatured_collection_status_3() == null || !this.homeActivity.pageSettings.getHome_page().getFeatured_collection_status_3().equalsIgnoreCase("1") || StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_3()) || Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_3()) <= 0 || Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_3_number_of_products()) <= 0) {
                feature3Layout.setVisibility(View.GONE);
                sameDayProgress.setVisibility(View.GONE);
                sameDayLayout.setVisibility(View.GONE);
                return;
            }
            feature3Layout.setVisibility(View.VISIBLE);
            sameDayLayout.setVisibility(View.VISIBLE);
            this.homeActivity.setHtmlText(this.feature3Title, this.collectionTitles.getValueAt(this.swapOrder.get(2).intValue() - 1));
            try {
                if (this.collection3Products.size() == 0) {
                    loadCollectionProducts(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_3_number_of_products(), this.resolvedCollectionIds.getValueAt(2), this.resolvedBrandIds.getValueAt(2), 135);
                    return;
                } else if (this.sameOrder) {
                    ProductCarouselAdapter productCarouselAdapter = new ProductCarouselAdapter(getActivity(), this.collection3Products, Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_3_number_of_products()), "home", this.resolvedCollectionIds.getValueAt(2), this.resolvedBrandIds.getValueAt(2), CollectionKind.CollectionSlot.COLLECTION3, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_3(), false);
                    bindProductCarousel(sameDayRecycler, productCarouselAdapter);
                    if (this.collection3Products.size() > 0) {
                        sameDayProgress.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else {
                    loadCollectionProducts(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_3_number_of_products(), this.resolvedCollectionIds.getValueAt(2), this.resolvedBrandIds.getValueAt(2), 135);
                    return;
                }
            } catch (Exception e) {
                Logger.logException(e);
                return;
            }
        } else if (collectionCode == this.feature4Code) {
            // Same checks as slot 1, using the settings of collection 4 and the sympathy views.
            if (this.homeActivity.pageSettings.getHome_page().getFeatured_collection_status_4() == null || !this.homeActivity.pageSettings.getHome_page().getFeatured_collection_status_4().equalsIgnoreCase("1") || StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_4()) || Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_4()) <= 0 || Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_4_number_of_products()) <= 0) {
                feature4Layout.setVisibility(View.GONE);
                sympathyProgress.setVisibility(View.GONE);
                sympathyLayout.setVisibility(View.GONE);
                return;
            }
            feature4Layout.setVisibility(View.VISIBLE);
            sympathyLayout.setVisibility(View.VISIBLE);
            this.homeActivity.setHtmlText(this.feature4Title, this.collectionTitles.getValueAt(this.swapOrder.get(3).intValue() - 1));
            try {
                if (this.collection4Products.size() == 0) {
                    loadCollectionProducts(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_4_number_of_products(), this.resolvedCollectionIds.getValueAt(3), this.resolvedBrandIds.getValueAt(3), feature4Code);
                    return;
                } else if (this.sameOrder) {
                    ProductCarouselAdapter productCarouselAdapter = new ProductCarouselAdapter(getActivity(), this.collection4Products, Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_4_number_of_products()), "home", this.resolvedCollectionIds.getValueAt(3), this.resolvedBrandIds.getValueAt(3), CollectionKind.CollectionSlot.COLLECTION4, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_4(), false);
                    bindProductCarousel(sympathyRecycler, productCarouselAdapter);
                    if (this.collection4Products.size() > 0) {
                        sympathyProgress.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else {
                    loadCollectionProducts(this.homeActivity.pageSettings.getHome_page().getFeatured_collection_4_number_of_products(), this.resolvedCollectionIds.getValueAt(3), this.resolvedBrandIds.getValueAt(3), feature4Code);
                    return;
                }
            } catch (Exception e) {
                Logger.logException(e);
                return;
            }
        }
    }

    /**
     * Keeps the layout hidden, then builds up to three pages. Each page is added only when its
     * file is non-empty, and its link, brand id and store id go into the parallel lists at the
     * same index. For example, if only file 1 and file 3 are set, there are two pages, and index 1
     * holds file 3's link. setupListeners makes the layout visible afterwards when the settings
     * call for it.
     */
    private void bindHeroBanner() {
        this.heroBannerLayout.setVisibility(View.GONE);
        ArrayList<String> files = new ArrayList<>();
        ArrayList<String> links = new ArrayList<>();
        ArrayList<String> brandIds = new ArrayList<>();
        ArrayList<String> storeIds = new ArrayList<>();
        if (!StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getHero_banner_file())) {
            files.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_file());
            links.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_link());
            brandIds.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_link_brand_id());
            storeIds.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_link_store_id());
        }
        if (!StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getHero_banner_file2())) {
            files.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_file2());
            links.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_link2());
            brandIds.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_link2_brand_id());
            storeIds.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_link2_store_id());
        }
        if (!StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getHero_banner_file3())) {
            files.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_file3());
            links.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_link3());
            brandIds.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_link3_brand_id());
            storeIds.add(this.homeActivity.pageSettings.getHome_page().getHero_banner_link3_store_id());
        }
        this.bannerAdapter = new BannerPagerAdapter(getActivity(), files, links, brandIds, storeIds, this.homeActivity.pageSettings, 1);
        // The height comes from KeyboardUtils.getBannerHeight.
        this.bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, KeyboardUtils.getBannerHeight(getActivity())));
        this.bannerPager.setAdapter(this.bannerAdapter);
        this.bannerIndicator.setViewPager(this.bannerPager);
        // A single page hides the indicator with INVISIBLE rather than GONE, so it keeps its space
        // in the layout. refreshHomeContent calls this only when at least one file is set, so the
        // page count is never zero here.
        if (files.size() == 1) {
            this.bannerIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A tile is kept only when its collection id parses above 0 and its image name is non-empty.
     * The image URL is the settings' tile prefix, then "/", then the image name. The adapter gets
     * the kept count, which is 0, 1 or 2. A non-numeric id throws NumberFormatException to
     * refreshHomeContent's catch.
     */
    private void bindSpecial2Tiles() {
        special2Layout.setVisibility(View.VISIBLE);
        special2Scroll.setVisibility(View.VISIBLE);
        ArrayList<String> filePaths = new ArrayList<>();
        ArrayList<String> fileIds = new ArrayList<>();
        ArrayList<String> fileBrandIds = new ArrayList<>();
        if (Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_1()) > 0 && !StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_1())) {
            fileIds.add(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_1());
            filePaths.add(this.homeActivity.pageSettings.getOther_settings().getPrefix_tile_images_url() + "/" + this.homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_1());
            fileBrandIds.add(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_1_brand_id());
        }
        if (Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_2()) > 0 && !StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_2())) {
            fileIds.add(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_2());
            filePaths.add(this.homeActivity.pageSettings.getOther_settings().getPrefix_tile_images_url() + "/" + this.homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_2());
            fileBrandIds.add(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_2_brand_id());
        }
        TileImageAdapter adapter = new TileImageAdapter(getActivity(), filePaths, fileIds, fileBrandIds, filePaths.size(), BannerTypes.BannerType.BANNER2);
        bindTileList(special2Recycler, adapter);
        special2Progress.setVisibility(View.GONE);
    }

    /**
     * Same as bindSpecial2Tiles, using the row 1 settings, special1 views and BannerType.BANNER1.
     */
    private void bindSpecial1Tiles() {
        special1Layout.setVisibility(View.VISIBLE);
        special1Scroll.setVisibility(View.VISIBLE);
        ArrayList<String> filePaths = new ArrayList<>();
        ArrayList<String> fileIds = new ArrayList<>();
        ArrayList<String> fileBrandIds = new ArrayList<>();
        if (Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_1()) > 0 && !StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_1())) {
            fileIds.add(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_1());
            filePaths.add(this.homeActivity.pageSettings.getOther_settings().getPrefix_tile_images_url() + "/" + this.homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_1());
            fileBrandIds.add(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_1_brand_id());
        }
        if (Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_2()) > 0 && !StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_2())) {
            fileIds.add(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_2());
            filePaths.add(this.homeActivity.pageSettings.getOther_settings().getPrefix_tile_images_url() + "/" + this.homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_2());
            fileBrandIds.add(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_2_brand_id());
        }
        TileImageAdapter adapter = new TileImageAdapter(getActivity(), filePaths, fileIds, fileBrandIds, filePaths.size(), BannerTypes.BannerType.BANNER1);
        bindTileList(special1Recycler, adapter);
        special1Progress.setVisibility(View.GONE);
    }



    /**
     * Shows a loading dialog, then asks ZipCodeLookup to check the ZIP; both callbacks dismiss the
     * dialog first. A non-empty result stores the ZIP, a next-day default date and the saved
     * preference. An empty result shows a toast and clears both ZIP fields. A failure goes to the
     * activity's handleError.
     */
    public void lookupZipCode(final String zipCode) {

        // A new dialog is created for each lookup, and the field keeps only the newest one, which
        // is the one the callbacks dismiss.
        this.loadingDialog = new LoadingDialog(getActivity()); this.loadingDialog.show();
        new ZipCodeLookup().lookup(this.homeActivity, zipCode, new ResponseCallback() {
            @Override
            public void onSuccess(JSONObject response, JSONArray zipResult) {
                FeatureFragment.this.loadingDialog.dismiss();
                if (zipResult.length() > 0) {
                    FeatureFragment.this.zipCode = zipCode;
                    Calendar c = Calendar.getInstance();
                    // The pattern gives the two-digit day, the full month name and a two-digit
                    // year joined by dashes. SimpleDateFormat built from a pattern alone uses the
                    // default locale for the month name.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yy");
                    // Default delivery date is the next day
                    c.add(Calendar.DAY_OF_YEAR, 1);
                    FeatureFragment.this.deliveryDate = dateFormat.format(c.getTime());
                    // Saving the ZIP makes the text watchers' comparison match from now on, so
                    // typing the same five digits again starts no new lookup.
                    AppPreferences.getInstance().setZipCode("USA", zipCode);
                    AppPreferences.getInstance().setZipCodeCity("");
                    if(openPickerAfterLookup){
                        openWheelPicker();
                        openPickerAfterLookup=false;
                    }
                    return;
                }
                ToastUtils.showToast(FeatureFragment.this.getActivity(), FeatureFragment.this.getResources().getString(R.string.alert_zipcode_not_available));
                // Clearing the fields fires both watchers with fewer than five characters, which
                // blanks the date fields and resets deliveryDate to empty.
                FeatureFragment.this.zipCodeInput.setText("");
                FeatureFragment.this.zipCodeInputAlt.setText("");
            }

            @Override
            public void onFailure(ServiceError serviceError, Object errorMessage) {
                FeatureFragment.this.loadingDialog.dismiss();
                FeatureFragment.this.homeActivity.handleError(serviceError, FeatureFragment.this.getActivity());
            }
        });
    }

    /**
     * Wires every handler and then loads content: refreshHomeContent fills the sections, and
     * showMainContent reveals the page even when that loading threw an exception. Both calls need
     * the views bound by bindViews.
     */
    protected void setupListeners() {
        this.seeAllBestSellerText.setOnClickListener(this);
        this.seeAllAnniversariesText.setOnClickListener(this);
        this.seeAllSameDayText.setOnClickListener(this);
        this.seeAllSympathyText.setOnClickListener(this);
        this.deliveryDateText.setOnClickListener(this);
        this.viewAllBirthdayText.setOnClickListener(this);
        this.viewAllAnniversaryText.setOnClickListener(this);
        this.showGiftsText.setOnClickListener(this);
        this.locationLayout.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.deliveryDateTextAlt.setOnClickListener(this);
        this.saveButtonAlt.setOnClickListener(this);
        // Returning true consumes the long press, so only plain taps reach onClick and no other
        // long-click handling runs.
        this.deliveryDateText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        this.deliveryDateTextAlt.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // The field is cleared before its watcher is attached, so this clearing does not reset the
        // date.
        this.zipCodeInputAlt.setText("");
        this.zipCodeInputAlt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Below five characters the date is cleared. At five or more, a lookup starts only
                // when the change is not programmatic and the text differs from the saved ZIP. For
                // example, typing the fifth digit of "12345" while "54321" is saved starts a
                // lookup; if "12345" is already saved, nothing runs and deliveryDate stays as it
                // was.
                if (s.toString().length() < 5) {
                    FeatureFragment.this.deliveryDateTextAlt.setText("");
                    FeatureFragment.this.deliveryDate = "";
                } else if (!FeatureFragment.this.ignoreTextChanges && !AppPreferences.getInstance().getZipCode("USA").equals(FeatureFragment.this.zipCodeInputAlt.getText().toString())) {
                    FeatureFragment.this.lookupZipCode(FeatureFragment.this.zipCodeInputAlt.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Shows or hides the Alt form's bottom area, and hides the keyboard first so it does not
        // cover the change.
        this.notificationCheckBoxAlt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardUtils.hideKeyboard(FeatureFragment.this.getActivity());
                if (isChecked) {
                    FeatureFragment.this.bottomLayoutAlt.setVisibility(View.VISIBLE);
                } else {
                    FeatureFragment.this.bottomLayoutAlt.setVisibility(View.GONE);
                }
            }
        });
        // Same rules as the Alt watcher, applied to the primary ZIP field and its date field.
        this.zipCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() < 5) {
                    FeatureFragment.this.deliveryDateText.setText("");
                    FeatureFragment.this.deliveryDate = "";
                } else if (!FeatureFragment.this.ignoreTextChanges && !AppPreferences.getInstance().getZipCode("USA").equals(FeatureFragment.this.zipCodeInput.getText().toString())) {
                    FeatureFragment.this.lookupZipCode(FeatureFragment.this.zipCodeInput.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps the line indicator in step with the page the user swiped to. An exception here
            // is only logged.
            @Override
            public void onPageSelected(int position) {
                try {
                    FeatureFragment.this.bannerIndicator.setCurrentItem(position);
                } catch (Exception e) {
                    Logger.logException(e);
                }
            }
        });
        this.notificationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardUtils.hideKeyboard(FeatureFragment.this.getActivity());
                // Shows the form area, then scrolls to the bottom. The scroll is posted so that it
                // runs after the new layout is measured and the scroll range includes the area
                // just shown.
                if (isChecked) {
                    FeatureFragment.this.bottomLayout.setVisibility(View.VISIBLE);
                    FeatureFragment.this.scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            FeatureFragment.this.scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    return;
                }
                FeatureFragment.this.bottomLayout.setVisibility(View.GONE);
            }
        });
        // Any touch on the page hides the keyboard. Returning false leaves the touch unconsumed,
        // so scrolling still works.
        this.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(FeatureFragment.this.getActivity());
                return false;
            }
        });
        // Both spinners call selectLocation, so the collection and brand ids always follow the
        // spinner that changed most recently.
        this.locationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                FeatureFragment.this.selectLocation(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.locationSpinnerAlt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                FeatureFragment.this.selectLocation(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        try {
            refreshHomeContent();
            // Repeats refreshHomeContent's hero test the other way round, showing the banner when
            // the setting is "1" and at least one file is set. Any exception here is logged and
            // does not stop showMainContent.
            if (this.homeActivity.pageSettings.getHome_page() != null && this.homeActivity.pageSettings.getHome_page().getHero_banner() != null && this.homeActivity.pageSettings.getHome_page().getHero_banner().equalsIgnoreCase("1") && (!StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getHero_banner_file()) || !StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getHero_banner_file2()) || !StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getHero_banner_file3()))) {
                this.heroBannerLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        showMainContent();
    }

    /**
     * Maps slot 1 to a configured collection. For example, with swapOrder [2, 1, 3, 4] this opens
     * collection 2. A value outside 1 to 4 opens nothing.
     */
    private void openBestSellerCategory() {
        if (this.swapOrder.get(0) == 1) {
            openFeatured1();
        } else if (this.swapOrder.get(0) == 2) {
            openFeatured2();
        } else if (this.swapOrder.get(0) == 3) {
            openFeatured3();
        } else if (this.swapOrder.get(0) == 4) {
            openFeatured4();
        }
    }

    /**
     * i is a spinner position, and it indexes giftModels directly because both spinner adapters
     * wrap that same list.
     */
    private void selectLocation(int i) {
        this.selectedCollectionId = this.giftModels.get(i).getCollection_id();
        this.selectedBrandId = this.giftModels.get(i).getBrand_id();
    }

    /**
     * Maps slot 2 through swapOrder.get(1) in the same way.
     */
    private void openAnniversaryCategory() {
        if (this.swapOrder.get(1) == 1) {
            openFeatured1();
        } else if (this.swapOrder.get(1) == 2) {
            openFeatured2();
        } else if (this.swapOrder.get(1) == 3) {
            openFeatured3();
        } else if (this.swapOrder.get(1) == 4) {
            openFeatured4();
        }
    }

    /**
     * Maps slot 3 through swapOrder.get(2).
     */
    private void openSameDayCategory() {
        if (this.swapOrder.get(2) == 1) {
            openFeatured1();
        } else if (this.swapOrder.get(2) == 2) {
            openFeatured2();
        } else if (this.swapOrder.get(2) == 3) {
            openFeatured3();
        } else if (this.swapOrder.get(2) == 4) {
            openFeatured4();
        }
    }

    /**
     * Maps slot 4 through swapOrder.get(3).
     */
    private void openSympathyCategory() {
        if (this.swapOrder.get(3) == 1) {
            openFeatured1();
        } else if (this.swapOrder.get(3) == 2) {
            openFeatured2();
        } else if (this.swapOrder.get(3) == 3) {
            openFeatured3();
        } else if (this.swapOrder.get(3) == 4) {
            openFeatured4();
        }
    }

    /**
     * Reads the id, title and brand of configured collection 1 itself; the swap was already
     * applied when the caller chose this method. openFeatured2 to openFeatured4 do the same for
     * collections 2 to 4.
     */
    private void openFeatured1() {
        String collectionId = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_1();
        String collectionTitle = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_1();
        String brandId = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_1_brand_id();
        openEventList(collectionId, collectionTitle, brandId, AppContainer.getInstance(getActivity()).getBrandHelper().getBrandName(brandId));
    }

    private void openFeatured2() {
        String collectionId = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_2();
        String collectionTitle = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_2();
        String brandId = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_2_brand_id();
        openEventList(collectionId, collectionTitle, brandId, AppContainer.getInstance(getActivity()).getBrandHelper().getBrandName(brandId));
    }

    private void openFeatured3() {
        String collectionId = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_3();
        String collectionTitle = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_3();
        String brandId = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_3_brand_id();
        openEventList(collectionId, collectionTitle, brandId, AppContainer.getInstance(getActivity()).getBrandHelper().getBrandName(brandId));
    }

    private void openFeatured4() {
        String collectionId = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_4();
        String collectionTitle = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_4();
        String brandId = this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_4_brand_id();
        openEventList(collectionId, collectionTitle, brandId, AppContainer.getInstance(getActivity()).getBrandHelper().getBrandName(brandId));
    }

    /**
     * Fills in defaults for missing values: an empty id is sent as "0", an empty title as "", and
     * an empty brand as CheckoutConstant.primaryBrand. The screen always opens with launch_from
     * set to "home".
     */
    private void openEventList(String collectionId, String collectionTitle, String brandId, String brandName) {
        Intent i = new Intent(getActivity(), EventListActivity.class);
        i.putExtra("launch_from", "home");
        if (!StringUtils2.isEmpty(collectionId)) {
            i.putExtra(AppConstants.KEY_COLLECTION_ID, collectionId);
        } else {
            i.putExtra(AppConstants.KEY_COLLECTION_ID, "0");
        }
        if (!StringUtils2.isEmpty(collectionTitle)) {
            i.putExtra(AppConstants.KEY_COLLECTION_TITLE, collectionTitle);
        } else {
            i.putExtra(AppConstants.KEY_COLLECTION_TITLE, "");
        }
        if (!StringUtils2.isEmpty(brandId)) {
            i.putExtra(AppConstants.KEY_BRAND_ID, brandId);
        } else {
            i.putExtra(AppConstants.KEY_BRAND_ID, CheckoutConstant.primaryBrand);
        }
        startActivity(i);
    }

    @Override
    public void onHomeStateReset() {
        this.notificationLayoutAlt.setVisibility(View.VISIBLE);
        this.bottomLayoutAlt.setVisibility(View.VISIBLE);
        this.bottomLayout.setVisibility(View.GONE);
        this.notificationLayout.setVisibility(View.GONE);
        this.ignoreTextChanges = true;
        this.homeActivity.fillZipCode("USA", this.zipCodeInputAlt);
        this.ignoreTextChanges = false;
    }
    /**
     * Sets each carousel to scroll horizontally. Nested scrolling is turned off so the outer
     * scroll view handles vertical drags, and the snap helper settles a fling on the item nearest
     * the center. Up to 20 off-screen item views are kept cached.
     */
    private void configureRecycler(CustomRecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recycler.setNestedScrollingEnabled(false);
        new LinearSnapHelper().attachToRecyclerView(recycler);
        recycler.setHasFixedSize(true);
        recycler.setItemViewCacheSize(20);
        recycler.setDrawingCacheEnabled(true);
        recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }
    /**
     * Asks the activity to load home-page data, then builds each section in turn: hero, featured
     * collections, tile rows and gift spinners. All of them share one try, so an exception in one
     * section skips every section after it.
     */
    private void refreshHomeContent() {
        this.homeActivity.loadHomePageData();
        try {
            if (this.homeActivity.pageSettings.getHome_page() == null || this.homeActivity.pageSettings.getHome_page().getHero_banner() == null || !this.homeActivity.pageSettings.getHome_page().getHero_banner().equalsIgnoreCase("1") || (StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getHero_banner_file()) && StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getHero_banner_file2()) && StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getHero_banner_file3()))) {
                this.heroBannerLayout.setVisibility(View.GONE);
            } else {
                bindHeroBanner();
            }
            if (this.homeActivity.pageSettings.getHome_page() != null) {
                setupFeatureCollections();
            }
            // Row 1 shows when its status is "1", at least one tile id is positive, and at least
            // one image is set. Example: id_1 "0", id_2 "12", image_1 empty and image_2 set passes
            // the test, and bindSpecial1Tiles then keeps only tile 2.
            if (this.homeActivity.pageSettings.getHome_page() == null || this.homeActivity.pageSettings.getHome_page().getTile_row_1_status() == null || !this.homeActivity.pageSettings.getHome_page().getTile_row_1_status().equalsIgnoreCase("1") || (Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_1()) <= 0 && Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_collection_id_2()) <= 0) || (StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_1()) && StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getTiles_row_1_background_image_2()))) {
                this.special1Layout.setVisibility(View.GONE);
                special1Scroll.setVisibility(View.GONE);
                special1Progress.setVisibility(View.GONE);
            } else {
                bindSpecial1Tiles();
            }
            // Same test for row 2.
            if (this.homeActivity.pageSettings.getHome_page() == null || this.homeActivity.pageSettings.getHome_page().getTile_row_2_status() == null || !this.homeActivity.pageSettings.getHome_page().getTile_row_2_status().equalsIgnoreCase("1") || (Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_1()) <= 0 && Integer.parseInt(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_collection_id_2()) <= 0) || (StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_1()) && StringUtils2.isEmpty(this.homeActivity.pageSettings.getHome_page().getTiles_row_2_background_image_2()))) {
                this.special2Layout.setVisibility(View.GONE);
                special2Scroll.setVisibility(View.GONE);
                special2Progress.setVisibility(View.GONE);
            } else {
                bindSpecial2Tiles();
            }
            // The spinners are filled only when the gift list has entries; otherwise they keep no
            // adapter and report no selection.
            if (this.homeActivity.pageSettings.getFind_a_gift_fast() != null && this.homeActivity.pageSettings.getFind_a_gift_fast().size() > 0) {
                bindGiftSpinners();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
    /**
     * The feature1Code parameter shadows the field of the same name and carries whichever slot
     * code the caller passed, from 133 to 136. A non-numeric product count throws
     * NumberFormatException here, and bindFeatureCollection's try catches it.
     */
    private void loadCollectionProducts(String numberOfProducts, String collectionId, String brandId, int feature1Code) {
        new ZipCodeLookup().fetchCollectionProducts(getActivity(), Integer.parseInt(numberOfProducts), collectionId, brandId, new FeatureCollectionCallback(FeatureFragment.this, feature1Code, collectionId, brandId));
    }


    /**
     * doInBackground runs on a worker thread and appends matching contact events to birthdayList
     * and anniversaryList. onPostExecute runs on the main thread and shows, labels, sorts and
     * binds the two sections from those lists.
     */
    public class ContactsLoadTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // The sync-required flag is cleared at the start, before the early return and
                // before any query can fail.
                AppPreferences.getInstance().setContactsSyncRequired(false);
                // Returning early when birthdays or anniversaries are already loaded keeps
                // repeated taps from appending the same events again. onResume clears both lists
                // first when refreshOnResume is set.
                if (FeatureFragment.this.birthdayList.size() != 0 || FeatureFragment.this.anniversaryList.size() != 0) {
                    return Boolean.valueOf(true);
                }
                String contactId;
                String name;
                // Lists every contact's id and display name, sorted by name with localized
                // collation. A query without contacts permission throws, and the outer catch turns
                // that into a false result.
                Cursor phoneCursor = FeatureFragment.this.homeActivity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{"_id", "display_name",}, null, null, "display_name COLLATE LOCALIZED ASC");
                try {
                // For each contact, two queries against the Data table fetch its birthday rows and
                // its anniversary rows.
                while (phoneCursor.moveToNext()) {
                    contactId = phoneCursor.getString(phoneCursor.getColumnIndex("_id"));
                    name = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"));
                    // Contact events: data2=3 is a birthday, data2=1 an anniversary
                    String eventWhere = "data2=3 and mimetype = 'vnd.android.cursor.item/contact_event' and contact_id = " + contactId;
                    String anniversaryWhere = "data2=1 and mimetype = 'vnd.android.cursor.item/contact_event' and contact_id = " + contactId;
                    Cursor eventCursor = FeatureFragment.this.homeActivity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"data1", "data2", "mimetype"}, eventWhere, null, "display_name");
                    Cursor anniversaryCursor = FeatureFragment.this.homeActivity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"data1", "data2", "mimetype"}, anniversaryWhere, null, "display_name");
                    try {
                    if (eventCursor.getCount() > 0) {
                        while (eventCursor.moveToNext()) {
                            String date = eventCursor.getString(eventCursor.getColumnIndex("data1"));
                            // Keeps only events whose days-until value parses to 45 or less. For
                            // example, an event 10 days away is kept and one 60 days away is
                            // dropped.
                            if (Integer.parseInt(DateUtils.getDaysUntil(date)) <= 45) {
                                FeatureFragment.this.birthdayList.add(new BdayAnniversaryModel(contactId, name, DateUtils.formatEventDate(date), DateUtils.getDaysUntil(date), FeatureFragment.this.getResources().getString(R.string.birthday)));
                            }
                        }
                    }
                    eventCursor.close();
                    if (anniversaryCursor.getCount() > 0) {
                        while (anniversaryCursor.moveToNext()) {
                            String date = anniversaryCursor.getString(anniversaryCursor.getColumnIndex("data1"));
                            if (Integer.parseInt(DateUtils.getDaysUntil(date)) <= 45) {
                                FeatureFragment.this.anniversaryList.add(new BdayAnniversaryModel(contactId, name, DateUtils.formatEventDate(date), DateUtils.getDaysUntil(date), FeatureFragment.this.getResources().getString(R.string.anniversaries)));
                            }
                        }
                    }
                    } finally {
                    eventCursor.close();
                    anniversaryCursor.close();
                    }
                }
                } finally {
                    phoneCursor.close();
                }
                return Boolean.valueOf(true);
            } catch (Exception ex) {
                Logger.logException(ex);
                // An exception stops the scan, but events added before it stay in the lists, and
                // onPostExecute still shows them.
                return Boolean.valueOf(false);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (FeatureFragment.this.isBirthdayEnabled()) {
                FeatureFragment.this.allBirthdayLayout.setVisibility(View.VISIBLE);
                bdayUserScroll.setVisibility(View.VISIBLE  );
                FeatureFragment.this.syncingBirthdayText.setVisibility(View.GONE);
                if (FeatureFragment.this.birthdayList.size() > 0) {
                    FeatureFragment.this.viewAllBirthdayText.setText(FeatureFragment.this.getResources().getString(R.string.see_all));
                    FeatureFragment.this.hasBirthdays = true;
                    Collections.sort(FeatureFragment.this.birthdayList, new BdayAnniversaryComparator());
                    BdayAnniversaryAdapter2 birthdayAdapter2 = new BdayAnniversaryAdapter2(FeatureFragment.this.getActivity(), FeatureFragment.this.birthdayList, FeatureFragment.this.getResources().getString(R.string.birthday));
                    bindBdayAnniversaryList(bdayUserRecycler, birthdayAdapter2);
                } else {
                    FeatureFragment.this.viewAllBirthdayText.setText(FeatureFragment.this.getResources().getString(R.string.sync_caps));
                }
            } else {
                FeatureFragment.this.hasBirthdays = false;
                FeatureFragment.this.allBirthdayLayout.setVisibility(View.GONE);
                bdayUserScroll.setVisibility(View.GONE );
                bdayUserProgress.setVisibility(View.GONE );
            }
            if (FeatureFragment.this.isAnniversaryEnabled()) {
                FeatureFragment.this.allAnniversaryLayout.setVisibility(View.VISIBLE);
                anniversaryUserScroll.setVisibility(View.VISIBLE);
                FeatureFragment.this.syncingAnniversaryText.setVisibility(View.GONE);
                if (FeatureFragment.this.anniversaryList.size() > 0) {
                    FeatureFragment.this.viewAllAnniversaryText.setText(FeatureFragment.this.getResources().getString(R.string.see_all));
                    FeatureFragment.this.hasAnniversaries = true;
                    Collections.sort(FeatureFragment.this.anniversaryList, new BdayAnniversaryComparator());
                    BdayAnniversaryAdapter2 anniversaryAdapter2 = new BdayAnniversaryAdapter2(FeatureFragment.this.getActivity(), FeatureFragment.this.anniversaryList, FeatureFragment.this.getResources().getString(R.string.anniversaries));
                    bindBdayAnniversaryList(anniversaryUserRecycler, anniversaryAdapter2);
                } else {
                    FeatureFragment.this.viewAllAnniversaryText.setText(FeatureFragment.this.getResources().getString(R.string.sync_caps));
                }
            } else {
                FeatureFragment.this.allAnniversaryLayout.setVisibility(View.GONE);
                anniversaryUserScroll.setVisibility(View.GONE  );
                anniversaryUserProgress.setVisibility(View.GONE );
                FeatureFragment.this.hasAnniversaries = false;
            }
            // Taken together, these two checks leave the divider visible exactly when
            // hasAnniversaries is true. Birthdays only hides it; anniversaries only shows it; both
            // first hides it and then shows it; neither hides it.
            if (FeatureFragment.this.hasBirthdays || !FeatureFragment.this.hasAnniversaries) {
                FeatureFragment.this.anniversaryDivider.setVisibility(View.GONE);
            } else {
                FeatureFragment.this.anniversaryDivider.setVisibility(View.VISIBLE);
            }
            if (FeatureFragment.this.hasBirthdays && FeatureFragment.this.hasAnniversaries) {
                FeatureFragment.this.anniversaryDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    // Orders events by the number of days until they occur.
    public class BdayAnniversaryComparator implements Comparator<BdayAnniversaryModel> {

        @Override
        public int compare(BdayAnniversaryModel lhs, BdayAnniversaryModel rhs) {
            try {
                // Each value is parsed from the model's getDatedeff string. If parsing fails, the
                // exception is logged and -1 is returned.
                if (Integer.parseInt(lhs.getDatedeff()) > Integer.parseInt(rhs.getDatedeff())) {
                    return 1;
                }
                if (Integer.parseInt(lhs.getDatedeff()) == Integer.parseInt(rhs.getDatedeff())) {
                    return 0;
                }
                return -1;
            } catch (Exception e) {
                Logger.logException(e);
                return -1;
            }
        }
    }

    /**
     * Reveals the page and hides the activity's progress layout; this runs at the end of
     * setupListeners.
     */
    public void showMainContent() {
        mainLayout.setVisibility(View.VISIBLE);
        homeActivity.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the id and brand maps keyed 1 to 4 in configuration order, derives the slot-ordered
     * maps from swapOrder, and then binds the four slots. swapOrder must hold at least four
     * entries, each from 1 to 4, for these reads to stay in range.
     */
    private void setupFeatureCollections() {
        collectionIds.put(1, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_1());
        collectionIds.put(2, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_2());
        collectionIds.put(3, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_3());
        collectionIds.put(4, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_4());

        brandIds.put(1, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_1_brand_id());
        brandIds.put(2, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_2_brand_id());
        brandIds.put(3, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_3_brand_id());
        brandIds.put(4, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_id_4_brand_id());

        // Slot n shows the collection chosen by the swap order
        resolvedCollectionIds.put(1, collectionIds.getValueAt(swapOrder.get(0) - 1));
        resolvedCollectionIds.put(2, collectionIds.getValueAt(swapOrder.get(1) - 1));
        resolvedCollectionIds.put(3, collectionIds.getValueAt(swapOrder.get(2) - 1));
        resolvedCollectionIds.put(4, collectionIds.getValueAt(swapOrder.get(3) - 1));

        resolvedBrandIds.put(1, brandIds.getValueAt(swapOrder.get(0) - 1));
        resolvedBrandIds.put(2, brandIds.getValueAt(swapOrder.get(1) - 1));
        resolvedBrandIds.put(3, brandIds.getValueAt(swapOrder.get(2) - 1));
        resolvedBrandIds.put(4, brandIds.getValueAt(swapOrder.get(3) - 1));

        // Titles stay in configuration order; bindFeatureCollection applies the swap when it reads
        // them.
        collectionTitles.put(1, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_1());
        collectionTitles.put(2, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_2());
        collectionTitles.put(3, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_3());
        collectionTitles.put(4, this.homeActivity.pageSettings.getHome_page().getFeatured_collection_title_4());

        // Slots are bound in order 1 to 4, and each call hides, rebinds or requests the products
        // for its own slot.
        bindFeatureCollection(feature1Layout, bestSellerLayout, feature1Title, feature1Code);
        bindFeatureCollection(feature2Layout, anniversariesLayout, feature2Title, feature2Code);
        bindFeatureCollection(feature3Layout, sameDayLayout, feature3Title, feature3Code);
        bindFeatureCollection(feature4Layout, sympathyLayout, feature4Title, feature4Code);
    }

    /**
     * Refills only the primary ZIP field; the alternate field is refilled in onHomeStateReset.
     */
    @Override
    public void onHomeStateChanged() {
        // Sets the guard so the refill does not trigger a ZIP lookup.
        this.ignoreTextChanges = true;
        this.homeActivity.fillZipCode("USA", this.zipCodeInput);
        this.ignoreTextChanges = false;
    }

}
