/*
 * Wraps every screen's own layout in one shared frame by overriding both setContentView methods,
 * which load activity_base and then run setupBaseLayout. The frame holds a toolbar header, a left
 * drawer with an expandable category menu, a five-tab bottom bar, a header search field, banners,
 * a centre spinner and a retry screen. setupLeftMenu builds the drawer from views found there, so
 * it only works after setContentView; onResume then refreshes the drawer's account area, the cart
 * badge, the session check and the bottom-tab highlight. The highlighted tab travels between
 * screens in the static RootBaseActivity.maxRetries and RootBaseActivity.pageSize: tab clicks and
 * updateTabSelection write them, and updateTabsForScreen reads them against the simple class name
 * of the screen in front. Login state is read throughout as the "key_is_login" preference equal to
 * "1", and signOut resets it together with the cached database, tokens and chosen filters before
 * going home.
 */
package com.brabebex.androidapp2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.activity.AppFeedbackActivity;
import com.brabebex.androidapp2.activity.CartActivity;
import com.brabebex.androidapp2.activity.EventListActivity;
import com.brabebex.androidapp2.activity.GiftFinderActivity;
import com.brabebex.androidapp2.activity.HelpActivity;
import com.brabebex.androidapp2.activity.InternationalActivity;
import com.brabebex.androidapp2.activity.LoginActivity;
import com.brabebex.androidapp2.activity.MyAccountActivity;
import com.brabebex.androidapp2.activity.MyCartActivity;
import com.brabebex.androidapp2.activity.MyOrdersActvity;
import com.brabebex.androidapp2.activity.MyRewardsActvity;
import com.brabebex.androidapp2.activity.NewSearchActivity;
import com.brabebex.androidapp2.activity.NewSecureCheckoutActivity;
import com.brabebex.androidapp2.activity.NewsfeedActivity;
import com.brabebex.androidapp2.activity.RadioTvActivity;
import com.brabebex.androidapp2.activity.RecentlyViewedListActivity;
import com.brabebex.androidapp2.activity.TrackOrderDialogActivity;
import com.brabebex.androidapp2.adapter.CategoryAdapter;
import com.brabebex.androidapp2.appboy.AppboyTracker;
import com.brabebex.androidapp2.callbacks.AccountCallback;
import com.brabebex.androidapp2.callbacks.AddressConfirmCallback;
import com.brabebex.androidapp2.fragments.HomeFragment;
import com.brabebex.androidapp2.fragments.HomeVariant1Fragment;
import com.brabebex.androidapp2.handlers.ActivityTracker;
import com.brabebex.androidapp2.handlers.AddOnsEventHandler;
import com.brabebex.androidapp2.handlers.SessionManager;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.ActivityHelper;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.BrandUtils;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.cms.home.Entry;
import com.cyvavia.bean.cms.home.FindHomePage;
import com.cyvavia.bean.cms.home.GiftFinderBlock;
import com.cyvavia.bean.cms.home.GiftFinderReference;
import com.cyvavia.bean.cms.home.HomeBlock;
import com.cyvavia.bean.cms.menu.Menu;
import com.cyvavia.bean.product.ProductByCategoryModel;
import com.cyvavia.bean.response.CustomerDetailResponse;
import com.cyvavia.bean.response.cms.MenuResponse;
import com.cyvavia.bean.response.cms.PageSettingResponse;
import com.cyvavia.network.CartService2;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.data.dao.BestOf2018Loader;
import com.cyvavia.session.dao.CollectionPageLoader;
import com.cyvavia.session.dao.FindAGiftFastLoader;
import com.cyvavia.data.dao.FlowerTypeLoader;
import com.cyvavia.session.dao.HomePageLoader;
import com.cyvavia.data.dao.LegendaryChristmasLoader;
import com.cyvavia.data.dao.MarryPoppinsLoader;
import com.cyvavia.data.dao.MenuLoader;
import com.cyvavia.session.dao.NewHomePageDataLoader;
import com.cyvavia.data.dao.OccasionLoader;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.session.dao.ProductPageLoader;
import com.cyvavia.session.dao.TrendingMenuLoader;
import com.cyvavia.data.dao.WildBeautyLoader;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.tasks.CustomerDetailTask;
import com.cyvavia.util.DateUtils;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.NetworkUtils;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.usebutton.merchant.ButtonMerchant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract base for screens that use the shared frame. It implements
 * AddOnsEventHandler.BannerListener so the banner source started in setupLeftMenu can switch the
 * drawer between its logged-in and guest deal rows through showLoggedInBanner and showGuestBanner.
 */
public abstract class BaseActivity extends RootBaseActivity implements AddOnsEventHandler.BannerListener {

    /**
     * Filled from cached database rows by loadHomePageData. It starts as an empty object, so
     * readers get an object rather than null before that has run, and a load that fails partway
     * leaves the fields set before the failure.
     */
    public PageSettingResponse pageSettings = new PageSettingResponse();
    /** This screen, as its callbacks and dialogs name it. */
    protected BaseActivity hostActivity = this;
    /**
     * When true, the toolbar back handlers (onFinishClick, onFinishBackClick, onCheckoutBackClick)
     * go home with a refresh instead of closing the screen, and set it back to false as they do.
     */
    public boolean isSearchBack = false;
    /**
     * Set to true by dispatchTouchEvent when a finger stays down 400 ms or more; in this class it
     * is only ever set, never cleared.
     */
    public boolean isLongPress = false;
    /**
     * Holds the menu rows that loadMenuFromDb copies from the database; setupMenuList groups them
     * and does nothing while getMenulist() is null.
     */
    public MenuResponse menuResponse = new MenuResponse();
    // Rejects surrogate characters such as emoji
    private InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
        // Walks only the characters being inserted, source from start to end, not the text already
        // in the field.
        for (int i1 = start; i1 < end; i1++) {
            if (Character.getType(source.charAt(i1)) == Character.SURROGATE) {
                // Returning an empty string replaces the whole inserted chunk, so pasting a
                // sentence that holds one emoji drops the entire sentence, not just the emoji.
                return "";
            }
        }
        // Null is the InputFilter way of accepting the inserted text unchanged.
        return null;
    };
    private RelativeLayout myRewardsLayout;
    private RelativeLayout ordersLayout;
    private RelativeLayout todayDealGuestLayout;
    private EditText searchEditText;
    /**
     * Time of the last ACTION_DOWN in milliseconds, compared on ACTION_UP to detect a long press.
     */
    private long touchDownTime;
    private ImageView countryFlag;
    /**
     * Used by checkSession, which onResume calls every time the screen comes back.
     */
    private SessionManager sessionManager = new SessionManager();
    public View invisibleView;
    public RelativeLayout bannerTabLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout killedBaseLayout;
    public RelativeLayout bannerLayout;
    public RelativeLayout homeMenuLayout;
    private RelativeLayout recentlyViewedLayout;
    private RelativeLayout tvRadioLayout;
    private RelativeLayout internationalLayout;
    private RelativeLayout todayDealBigLayout;
    private ImageView todayDealGuestIcon;
    /**
     * Held as a field because the listener reinstalls itself through this reference after
     * re-expanding a group.
     */
    private ExpandableListView.OnGroupExpandListener groupExpandListener;
    /**
     * Menu rows grouped by parent title, rebuilt by setupMenuList; each title maps to every row
     * whose parent title matches it ignoring case.
     */
    private HashMap<String, ArrayList<Menu>> menuMap;
    /**
     * Parent titles in the order they first appear in the menu rows; a group position of the
     * drawer list is an index into this list.
     */
    private ArrayList<String> parentTitles;
    private Button todayDealBigButton;
    private ImageView searchIcon;
    /**
     * Mirror of the header search field, updated on every text change; clearing the field in
     * clearSearch sets it to the empty string as well.
     */
    private String searchText;
    /**
     * Shared click handler for the drawer rows and for the call and FAQ icons given to
     * setNavListeners. It dispatches on the view id, and the block after the switch reports and
     * closes the drawer for every id except the header layout and the name row.
     */
    private View.OnClickListener navClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_call: {
                    // Dialling needs a SIM; without one the customer only sees a toast.
                    if (StringUtils2.isSimAvailable(activity)) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the customer; the number is the helpline_number
                        // format string with the telephone string inserted.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(activity.getString(R.string.helpline_number, activity.getString(R.string.telephone))));
                        activity.startActivity(intent);
                    } else {
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.alert_no_sim));
                    }
                    break;
                }
                case R.id.img_faq: {
                    Intent intent = new Intent(activity, HelpActivity.class);
                    activity.startActivity(intent);
                    break;
                }

                case R.id.leftmenu_TvRadio: {
                    openRadioTab(1);
                    break;
                }


                // The big-icon button, its layout and the guest deal button act like the guest
                // deal row below: report, open the news feed through startActivityWithoutHistory,
                // then ask the home repository to refresh.
                case R.id.leftmenu_btnTodayDealBigIconGuest:
                case R.id.leftmenu_layTodayDealBigIconGuest:
                case R.id.leftmenu_btnTodayDealGuest: {
                    reportToCrittercism("menu screen");
                    startActivityWithoutHistory(NewsfeedActivity.class);
                    AppContainer.get(activity).getHomeRepo().refresh();
                    break;
                }
                case R.id.leftmenu_layTodayDealGuest: {
                    reportToCrittercism("menu screen");
                    startActivityWithoutHistory(NewsfeedActivity.class);
                    AppContainer.get(activity).getHomeRepo().refresh();
                    break;
                }
                case R.id.leftmenu_txtDate: {
                    String eventDate = dateText.getText().toString();
                    // The passport date (or "Enroll Now") on screen is handed to the enrolment.
                    AppContainer.get(activity).getNavigator().openEnroll(eventDate, false, (RootBaseActivity) activity);
                    break;
                }

                // Setting home version and page index to -1 forgets the category group the drawer
                // would otherwise re-expand, because onDrawerSlide and onDrawerClosed act only on
                // a home version above -1.
                case R.id.leftmenu_RecentlyViewed: {
                    ((FlowersApp) getApplication()).setHomeVersion(-1);
                    ((FlowersApp) getApplication()).setPageIndex(-1);
                    reportToCrittercism("menu screen");
                    startActivityWithoutHistory(RecentlyViewedListActivity.class);
                    break;
                }

                // Home goes through goHome, which hides the keyboard, opens home and flags the
                // home data for refresh; the row is then marked selected.
                case R.id.leftmenu_txtHome: {
                    ((FlowersApp) getApplication()).setHomeVersion(-1);
                    ((FlowersApp) getApplication()).setPageIndex(-1);
                    reportToCrittercism("menu screen");
                    ((BaseActivity) activity).goHome();
                    closeDrawers();
                    view.setSelected(true);
                    break;
                }

                // Orders depend on login: a signed-in customer gets the order list, a guest gets
                // the order-tracking screen.
                case R.id.leftmenu_orders: {
                    ((FlowersApp) getApplication()).setHomeVersion(-1);
                    ((FlowersApp) getApplication()).setPageIndex(-1);
                    boolean result = (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") ? true : false);
                    if (result == true) {
                        startActivityWithoutHistory(MyOrdersActvity.class);
                    } else {
                        startActivityWithoutHistory(TrackOrderDialogActivity.class);
                    }
                    view.setSelected(true);
                    break;
                }

                case R.id.leftmenu_MyRewards: {
                    reportToCrittercism("menu screen");
                    startActivityWithoutHistory(MyRewardsActvity.class);
                    break;
                }

                // Unlike the deal rows, this entry starts the news feed with a plain startActivity
                // and asks for no refresh.
                case R.id.leftmenu_NewsFeed: {
                    reportToCrittercism("menu screen");
                    Intent intent = new Intent(activity, NewsfeedActivity.class);
                    activity.startActivity(intent);
                    break;
                }

                case R.id.leftmenu_International: {
                    ((FlowersApp) getApplication()).setHomeVersion(-1);
                    ((FlowersApp) getApplication()).setPageIndex(-1);
                    reportToCrittercism("menu screen");
                    startActivityWithoutHistory(InternationalActivity.class);
                    break;
                }
                // The name row opens the account for a signed-in customer, closing the drawer
                // first; a guest goes to the login screen with AppConstants.OPENED_FROM_ACCOUNT
                // set, and the drawer is left as it is.
                case R.id.nameLL: {
                    if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                            drawerLayout.closeDrawers();
                        }
                        openAccount();

                    } else {
                        reportToCrittercism("menu screen");
                        AppConstants.OPENED_FROM_ACCOUNT = true;
                        startActivityWithoutHistory(getLoginClass());
                    }
                    break;
                }
            }

            // Header and name-row clicks skip this; every other id, including ids the switch has
            // no case for, is reported and closes the drawer.
            if (!(view.getId() == R.id.leftmenu_linearlayoutheader || view.getId() == R.id.nameLL)) {
                reportToCrittercism("menu screen");
                closeDrawers();
            }
        }
    };
    public DrawerLayout drawerLayout;
    public TabLayout tabLayout;
    public LinearLayout stickyBottomLayout;
    public FrameLayout baseFrameLayout;
    public ExpandableListView menuListView;
    public CategoryAdapter menuAdapter;
    public ViewGroup menuHeaderView;
    public ViewGroup menuFooterView;
    protected FragmentActivity activity;
    protected TextView bannerText1;
    protected TextView bannerText2;
    protected TextView bannerTabText1;
    protected TextView bannerTabText2;
    private LinearLayout textHeader;
    private LinearLayout iconHeader;
    private LinearLayout parentLayout;
    private LinearLayout progressLayout;
    private Toolbar toolbar;
    private ActionBarDrawerToggle drawerToggle;
    private LinearLayout menuHeaderLayout;
    private TextView todayDealGuestCount;
    private TextView todayDealBigIconCount;
    private TextView orderImageText;
    private LinearLayout nameLayout;
    private TextView nameText;
    private TextView pointsText;
    private TextView dateText;
    private LinearLayout accountTab;
    private LinearLayout giftFinderTab;
    private LinearLayout categoriesTab;
    private LinearLayout homeTab;

    private LinearLayout cartTab;
    private ImageView cartTabIcon;
    private ImageView homeTabIcon;
    private ImageView categoriesTabIcon;
    private ImageView giftFinderTabIcon;
    private ImageView accountTabIcon;
    private TextView cartTabText;
    private TextView homeTabText;
    private TextView categoriesTabText;
    private TextView giftFinderTabText;
    private TextView accountTabText;
    public TextView cartCountText;
    public RelativeLayout cartCountLayout;
    public LinearLayout baseLayout;
    public LinearLayout leftPanel;
    public FrameLayout baseHeader;

    /**
     * Ignores the tap when the screen already is a cart screen or the cart tab is already recorded
     * (maxRetries 5); otherwise records and highlights the cart tab, sets AppConstants.FROM_CART
     * and opens MyCartActivity.
     */
    private void onCartTabClick(View view) {
        Context ctx = cartTab.getContext();

        if (ctx instanceof MyCartActivity || ctx instanceof CartActivity || RootBaseActivity.maxRetries == 5) {
            return;
        }

        // Written before updateTabSelection, which writes the same value again; a second tap
        // before the cart appears then meets the check above and is ignored.
        RootBaseActivity.maxRetries = 5;
        updateTabSelection(5);
        AppConstants.FROM_CART = true;

        startActivity(new Intent(activity, MyCartActivity.class));
    }

    /**
     * Fetches the cart through CartService2 and, on a non-null success, redraws the header badge
     * from the fetched item count; a failure leaves the badge as it was.
     */
    private void refreshCartBadge() {
        registerCallback(new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object data) {
                if (data == null) return;
                refreshCartBadgeWithCount();
            }

            @Override
            public void handleOnFailure(ServiceError error, Object data) {
            }
        });
    }

    /**
     * Group click handler of the drawer's category list. It clears the Home row highlight, and for
     * a group with no children it closes the drawer, remembers the group as the home version and
     * opens EventListActivity with that group's rows. Returning true consumes the click; false
     * lets ExpandableListView expand or collapse the group as usual. Any exception, such as a
     * group position with no title, is swallowed and gives false.
     */
    private boolean onLeftMenuGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        boolean handled = false;

        try {
            homeMenuLayout.setBackgroundColor(
                    activity.getResources().getColor(R.color.white)
            );
            homeMenuLayout.setSelected(false);

            if (getMenuChildCount(groupPosition) == 0) {
                closeDrawers();
                ((FlowersApp) getApplication()).setHomeVersion(groupPosition);

                ArrayList<Menu> menuItems = new ArrayList<>();
                menuItems.addAll(menuMap.get(parentTitles.get(groupPosition)));

                Intent intent = new Intent(activity, EventListActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an EventListActivity already in the stack and
                // closes the screens above it, instead of stacking another copy.
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("launch_from", "left_menu");
                intent.putExtra(AppConstants.EXTRA_MENU_ITEMS, menuItems);
                // The tab index travels as the string "0", so the receiving screen has to read it
                // as a string extra.
                intent.putExtra(AppConstants.EXTRA_TAB_INDEX, "0");

                activity.startActivity(intent);
                handled = true;
            }
        } catch (Exception ignored) {

        }

        return handled;
    }

    /**
     * Wires the drawer rows found by setupLeftMenu to navClickListener; it must run after those
     * fields are set, or the first call below throws.
     */
    private void setupLeftMenuClicks() {
        homeMenuLayout.setOnClickListener(navClickListener);
        recentlyViewedLayout.setOnClickListener(navClickListener);
        ordersLayout.setOnClickListener(navClickListener);
        tvRadioLayout.setOnClickListener(navClickListener);
        todayDealGuestLayout.setOnClickListener(navClickListener);
        todayDealBigLayout.setOnClickListener(navClickListener);
        todayDealGuestIcon.setOnClickListener(navClickListener);
        // The international row lives in the menu footer, which exists only after setupMenuList
        // has found menu data, so it can still be null here.
        if (internationalLayout != null && navClickListener != null) {
            internationalLayout.setOnClickListener(navClickListener);
        }

        menuHeaderLayout.setOnClickListener(navClickListener);
        nameLayout.setOnClickListener(navClickListener);
        dateText.setOnClickListener(navClickListener);
        myRewardsLayout.setOnClickListener(navClickListener);
        todayDealBigButton.setOnClickListener(navClickListener);
    }

    /**
     * On finger-up, a touch on the field's right compound drawable closes the search and shows the
     * title again; returning true consumes the event so the field does not also handle the tap.
     */
    private boolean onSearchTouch(View view, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Compound drawables come back in the order left, top, right, bottom, so index 2 is
            // the right one.
            Drawable right = searchEditText.getCompoundDrawables()[2];
            // With a 600 px wide field and a 48 px drawable, any touch at x of 552 or more counts
            // as a tap on the drawable.
            if (ev.getX() >= (searchEditText.getWidth() - right.getBounds().width())) {
                getTitleTextView().setVisibility(View.VISIBLE);
                clearSearch();
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the server for the signed-in customer's details by the stored e-mail. On success it
     * fills the drawer's points line, records the points and the enrolment date, and passes a
     * birthday-based day difference to AppboyTracker. Both the success and the failure path end by
     * setting "key_is_customer_detail_found" to "key_yes".
     */
    private void fetchCustomerDetail() {

        CustomerDetailTask task = new CustomerDetailTask(AppPreferences.getInstance().getString("key_user_email"), new ResponseCallback() {
            @Override
            public void handleOnSuccess(Object data) {
                String point;
                CustomerDetailResponse response = (CustomerDetailResponse) data;

                try {
                    if (response.getData() != null) {
                        // The label is built before the balance is parsed, so a balance such as
                        // "12.5" throws in Integer.parseInt and the catch replaces the label with
                        // "Please check later"; a null data part gives an empty label.
                        point = response.getData().getBalance() + " Points";

                        ((BaseActivity) activity).addAppboyIntAttribute("Account_Freshrewards_Points", Integer.parseInt(response.getData().getBalance()));
                    } else {
                        point = "";
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                    point = "Please check later";
                }

                try {
                    if (response.getData() != null) {
                        // Keeps the text before the first "T", so "xTy" becomes "x"; a value with
                        // no "T" is kept whole, and a null value throws and is only logged.
                        String enrollDate = response.getData().getEnrolled_at().split("T")[0];
                        DateUtils.saveEnrolledDate(enrollDate);
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }


                // Runs after both try blocks, so a parse failure above still leaves a label on
                // screen.
                pointsText.setText(point);
                if (AppPreferences.getInstance().hasBirthday()) {
                    try {
                        String birthdate = AppPreferences.getInstance().getDate();
                        String[] arraydate = birthdate.split("/");
                        // Swaps the first two slash-separated parts and joins all three with
                        // dashes: "a/b/c" becomes "b-a-c". Fewer than three parts throw, and the
                        // catch sends an empty difference.
                        String dateFormat = arraydate[1] + "-" + arraydate[0] + "-" + arraydate[2];
                        String dateDifference = DateUtils.getDateDifference(dateFormat);

                        Logger.debug("Date_defference---", "date_difference--->>" + dateDifference);

                        AppboyTracker.getInstance().setDateDifference(dateDifference);
                    } catch (Exception e) {
                        AppboyTracker.getInstance().setDateDifference("");
                        e.printStackTrace();
                    }
                } else {
                    // A customer with no birthday on file sends the marker "ex" instead of a
                    // difference.
                    AppboyTracker.getInstance().setDateDifference("ex");
                }

                updateGreeting();
                // Marks the details as fetched; the failure handler below sets the same flag.
                AppPreferences.getInstance().putString("key_is_customer_detail_found", "key_yes");
            }

            @Override
            public void handleOnFailure(ServiceError error, Object data) {
                try {
                    // On failure the customer flag is cleared, the greeting redrawn and the error
                    // shown through handleError; all of it sits in one try, so an exception stops
                    // the later steps and is only printed.
                    AppPreferences.getInstance().setCustomerFlag(false);
                    updateGreeting();
                    ((BaseActivity) activity).handleError(error, activity);
                    AppPreferences.getInstance().putString("key_is_customer_detail_found", "key_yes");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        task.execute();
    }

    /**
     * Swaps the search icon and country flag for the text field, gives it focus and hides the
     * title; the keyboard is requested only if the field actually gained focus.
     */
    private void onSearchIconClick(View view) {
        this.searchIcon.setVisibility(View.GONE);
        this.countryFlag.setVisibility(View.GONE);
        this.searchEditText.setVisibility(View.VISIBLE);
        this.searchEditText.setCursorVisible(true);

        if (this.searchEditText.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this.searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
        getTitleTextView().setVisibility(View.GONE);

    }

    /**
     * Runs a search on the keyboard's search action when the trimmed query has more than two
     * characters: " ab " does nothing, "abc" searches. Any other action returns false so the
     * system handles it; a search action with a short query is still consumed.
     */
    private boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {

        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        {
            if (this.searchText != null && this.searchText.trim().length() > 2) {

                Crittercism.beginTransaction("Search");
                // searchText is used before clearSearch, because clearing the field fires the text
                // watcher, which sets searchText to the empty string.
                saveRecentSearch(this.searchText, null);
                searchProducts(this.searchText, 1);
                clearSearch();
                getTitleTextView().setVisibility(View.VISIBLE);


            }

            return true;
        }
    }

    /**
     * Highlights one bottom tab: 1 home, 2 categories, 3 gift finder, 4 account, 5 cart. It
     * updates tab accessibility, stores the index in maxRetries, clears the selected state of
     * every icon and label, then selects the pair for that index. Tabs 1, 2, 3 and 5 also copy the
     * index into pageSize; tab 4 leaves pageSize unchanged, and any other value leaves every tab
     * unselected.
     */
    private void updateTabSelection(int v) {
        setTabAccessibility(v,
                this.homeTab, this.categoriesTab, this.giftFinderTab, this.accountTab, this.cartTab,
                this.homeTabText, this.categoriesTabText, this.giftFinderTabText, this.accountTabText, this.cartTabText);

        RootBaseActivity.maxRetries = v;

        this.cartTabIcon.setSelected(false);
        this.accountTabIcon.setSelected(false);
        this.categoriesTabIcon.setSelected(false);
        this.homeTabIcon.setSelected(false);
        this.giftFinderTabIcon.setSelected(false);
        this.cartTabText.setSelected(false);
        this.accountTabText.setSelected(false);
        this.categoriesTabText.setSelected(false);
        this.homeTabText.setSelected(false);
        this.giftFinderTabText.setSelected(false);

        switch (v) {
            case 1: {

                this.homeTabText.setSelected(true);
                this.homeTabIcon.setSelected(true);
                RootBaseActivity.pageSize = 1;
                break;
            }

            case 2: {

                this.categoriesTabText.setSelected(true);
                this.categoriesTabIcon.setSelected(true);
                RootBaseActivity.pageSize = 2;
                break;
            }

            case 3: {

                this.giftFinderTabText.setSelected(true);
                this.giftFinderTabIcon.setSelected(true);
                RootBaseActivity.pageSize = 3;
                break;
            }

            case 4: {


                this.accountTabText.setSelected(true);
                this.accountTabIcon.setSelected(true);
                break;
            }

            case 5: {

                this.cartTabText.setSelected(true);
                this.cartTabIcon.setSelected(true);
                RootBaseActivity.pageSize = 5;
                break;
            }
        }
    }

    /**
     * Decides on each resume whether the bottom bar shows and which tab it marks, from the simple
     * class name of the screen in front. The main tab screens show the bar and select their own
     * tab; a list of inner screens shows the bar and keeps the tab the customer came from; any
     * other screen keeps the bar hidden by the first line.
     */
    private void updateTabsForScreen() {
        hideBottomBar();
        int tab;


        if (isOnScreen("HomeActivity", "NewSearchActivity", "SearchActivity", "MyAccountActivity", "MyCartActivity", "GiftFinderActivity", "LoginActivity", "CartActivity")) {
            // Home keeps the bar hidden while its splash is visible.
            if (isOnScreen("HomeActivity") && ((HomeActivity) baseFrameLayout.getContext()).isSplashVisible()) {
                hideBottomBar();
            } else {
                showBottomBar();
            }
            // Brings pageSize in line with the recorded tab before the screen's own tab is picked
            // below.
            RootBaseActivity.pageSize = RootBaseActivity.maxRetries;
            // Screens of that list that are not home, category search, gift finder or
            // account/login fall through to tab 5, which covers MyCartActivity, CartActivity and
            // SearchActivity.
            if (baseFrameLayout.getContext() instanceof HomeActivity) {
                tab = 1;
            } else if (baseFrameLayout.getContext() instanceof NewSearchActivity) {
                tab = 2;
            } else if (baseFrameLayout.getContext() instanceof GiftFinderActivity) {
                tab = 3;
            } else if (baseFrameLayout.getContext() instanceof MyAccountActivity || baseFrameLayout.getContext() instanceof LoginActivity) {
                tab = 4;
            } else
                tab = 5;

            updateTabSelection(tab);
        } else if (isOnAnyScreen("EventListActivity", "MyOrdersActvity", "ManageSubscriptionActivity", "ManageSubscriptionDetailsActivity", "ShippingAddressActvity", "MyProfileActivity", "PaymentMethodsListActivity", "SmileReminderListActivity",
                "AddShippingAddressActivity", "AddPaymentMethodActivity", "HelpActivity", "IssueWithMyOrder", "ContactusActivity", "StoreLocatorActivity", "FAQActivity", "AppFeedbackActivity",
                "AddSmileReminderActivity", "RadioTvActivity", "RecentlyViewedListActivity", "InternationalActivity", "AddressVarificationActivity", "ProductDetailActivity", "CartActivity",
                "NewSecureCheckoutActivity")) {
            // Address and payment screens reached while the cart tab is recorded return here, so
            // the bar stays hidden and the tab marks stay as they were.
            if (RootBaseActivity.maxRetries == 5 && isOnAnyScreen("PaymentMethodsListActivity", "ShippingAddressActvity", "AddShippingAddressActivity", "AddPaymentMethodActivity", "AddressVarificationActivity")) {
                return;
            }
            // Secure checkout hides the bar but still marks the cart tab.
            if (isOnAnyScreen("NewSecureCheckoutActivity")) {
                hideBottomBar();
                updateTabSelection(5);
                return;
            }
            showBottomBar();
            // Product detail hides the bar and marks gift finder when that was the recorded tab,
            // home in every other case.
            if (isOnScreen("ProductDetailActivity")) {
                hideBottomBar();
                if (RootBaseActivity.maxRetries != 3) {
                    updateTabSelection(1);
                } else {
                    updateTabSelection(3);
                }
            } else if (RootBaseActivity.pageSize != RootBaseActivity.maxRetries) {
                // When pageSize and maxRetries differ, pageSize wins; with equal values the
                // recorded tab is marked again.
                updateTabSelection(RootBaseActivity.pageSize);
            } else {
                tab = RootBaseActivity.maxRetries;
                updateTabSelection(tab);
            }
        }

    }

    /**
     * Toolbar back action set by setupBackNavigation: marks the "Add to Cart" transaction as
     * failed, hides the keyboard and closes the screen.
     */
    private void onBackClickFinish(View view) {
        Crittercism.failTransaction("Add to Cart");

        KeyboardUtils.hideKeyboard(activity);
        activity.finish();
    }

    /**
     * Back action of secure checkout: after a search it goes home with a refresh; otherwise it
     * hides the keyboard and lets the checkout screen handle the step back.
     */
    private void onCheckoutBackClick(NewSecureCheckoutActivity checkoutActivity, View view) {
        if (isSearchBack) {
            AppPreferences.getInstance().setRefreshRequired(true);
            isSearchBack = false;

            openHomeActivity();
        } else {
            KeyboardUtils.hideKeyboard(activity);

            checkoutActivity.handleBackNavigation();
        }

    }

    /**
     * Swaps the drawer indicator for a back arrow: hides the header's own back layout, syncs the
     * drawer toggle, turns off the action bar's home-as-up, sets the back icon with a "back"
     * description and locks the drawer closed. Callers set the click listener afterwards.
     */
    private void resetBackNavigation() {
        RelativeLayout rlBack = this.findViewById(R.id.header_relativeback); //Find Back Button from Header
        rlBack.setVisibility(View.GONE);
        drawerToggle.syncState();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        toolbar.setNavigationContentDescription(R.string.back);

        lockDrawer();
    }

    /**
     * Back action installed by setupFinishNavigation; it takes the same steps as onFinishClick.
     */
    private void onFinishBackClick(View view) {
        if (isSearchBack) {
            AppPreferences.getInstance().setRefreshRequired(true);
            isSearchBack = false;

            openHomeActivity();
        } else {
            KeyboardUtils.hideKeyboard(activity);
            activity.finish();
        }

    }

    /**
     * Tints the home, explore, help-and-feedback and rewards drawer icons, and the international
     * icon when the footer exists, with the nav_drawer_icon colour list so each icon follows its
     * row's state.
     */
    private void tintNavigationIcons() {
        ImageView imageView1 = (ImageView) findViewById(R.id.navigation_drawer_items_list_icon_home);
        // wrap gives a drawable that accepts a tint list on every API level, and mutate gives it
        // its own state so the tint does not reach other views that use the same resource.
        Drawable wor = DrawableCompat.wrap(imageView1.getDrawable());
        DrawableCompat.setTintList(wor.mutate(), ContextCompat.getColorStateList(BaseActivity.this, R.color.nav_drawer_icon));
        imageView1.setImageDrawable(wor);
        ImageView imageView2 = (ImageView) findViewById(R.id.navigation_drawer_items_list_icon_explore);
        Drawable wor1 = DrawableCompat.wrap(imageView2.getDrawable());
        DrawableCompat.setTintList(wor1.mutate(), ContextCompat.getColorStateList(BaseActivity.this, R.color.nav_drawer_icon));
        imageView2.setImageDrawable(wor1);
        ImageView imageView3 = (ImageView) findViewById(R.id.navigation_drawer_items_list_icon_help_and_feedback);
        Drawable wor2 = DrawableCompat.wrap(imageView3.getDrawable());
        DrawableCompat.setTintList(wor2.mutate(), ContextCompat.getColorStateList(BaseActivity.this, R.color.nav_drawer_icon));
        imageView3.setImageDrawable(wor2);
        ImageView imageView4 = (ImageView) findViewById(R.id.navigation_drawer_myRewards);
        Drawable wor3 = DrawableCompat.wrap(imageView4.getDrawable());
        DrawableCompat.setTintList(wor3.mutate(), ContextCompat.getColorStateList(BaseActivity.this, R.color.nav_drawer_icon));
        imageView4.setImageDrawable(wor3);

        // The footer is inflated only by setupMenuList, so the international icon is tinted only
        // when menu data was present.
        if (menuFooterView != null) {
            ImageView imageView5 = (ImageView) menuFooterView.findViewById(R.id.navigation_drawer_international);
            Drawable wor4 = DrawableCompat.wrap(imageView5.getDrawable());
            DrawableCompat.setTintList(wor4.mutate(), ContextCompat.getColorStateList(BaseActivity.this, R.color.nav_drawer_icon));
            imageView5.setImageDrawable(wor4);
        }
    }

    /**
     * After a search the back action goes home and asks for a refresh, clearing isSearchBack;
     * otherwise it hides the keyboard and closes this screen.
     */
    private void onFinishClick(View view) {
        if (isSearchBack) {
            AppPreferences.getInstance().setRefreshRequired(true);
            isSearchBack = false;

            openHomeActivity();
        } else {
            KeyboardUtils.hideKeyboard(activity);
            activity.finish();
        }

    }

    private void setupTouchListeners() {
        setupUI(parentLayout);
    }

    /**
     * Builds the shared frame once activity_base is loaded: finds the frame's views, wires the
     * bottom tabs and header search, sizes the drawer panel, sets up the toolbar, then places the
     * screen's content under the banner. The hooks setupContent, loadData, bindViews and
     * refreshContent run in that order after the content is attached, and the tab icons are set
     * last. A non-null contentView is used as given; only when it is null is contentLayoutId
     * inflated.
     */
    private void setupBaseLayout(int contentLayoutId, View contentView) {
        baseFrameLayout = (FrameLayout) findViewById(R.id.baseFrameLayout);
        bannerLayout = (RelativeLayout) findViewById(R.id.base_relativeBanner);
        killedBaseLayout = (RelativeLayout) findViewById(R.id.killedBaseLayout);
        baseLayout = (LinearLayout) findViewById(R.id.baseLayout);
        leftPanel = (LinearLayout) findViewById(R.id.leftPanel);
        bannerText1 = (TextView) findViewById(R.id.base_txtBannerText1);
        bannerText2 = (TextView) findViewById(R.id.base_txtBannerText2);
        bannerTabLayout = (RelativeLayout) findViewById(R.id.base_relativeBannerTab);
        progressLayout = (LinearLayout) findViewById(R.id.centerProgressbar);
        invisibleView = findViewById(R.id.invisibleView1);
        bannerTabText1 = (TextView) findViewById(R.id.base_txtBannerTextTab1);
        bannerTabText2 = (TextView) findViewById(R.id.base_txtBannerTextTab2);
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        cartCountText = (TextView) findViewById(R.id.header_txtcountcart);
        cartCountLayout = (RelativeLayout) findViewById(R.id.header_txtcountcartview);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        countryFlag = (ImageView) findViewById(R.id.country_flag);
        stickyBottomLayout = (LinearLayout) findViewById(R.id.sticky_bottom);

        // The tab fields are needed by setupBottomTabs at the end and by updateTabSelection on
        // every resume, so they are found first.
        initBottomTabs();

        searchIcon = (ImageView) findViewById(R.id.iv_search);
        searchEditText = (EditText) findViewById(R.id.header_edtSearchText_2);

        searchEditText.setOnTouchListener((View view, MotionEvent ev) -> onSearchTouch(view, ev));

        searchIcon.setOnClickListener(view -> onSearchIconClick(view));

        // The field is pinned to 65% of the screen width: on a 1080 px wide screen both minimum
        // and maximum become 702 px.
        searchEditText.setMinWidth((int) (KeyboardUtils.getScreenWidth(this) * 0.65));
        searchEditText.setMaxWidth((int) (KeyboardUtils.getScreenWidth(this) * 0.65));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                BaseActivity.this.searchText = s.toString();
            }
        });

        searchEditText.setOnEditorActionListener((view, actionId, event) -> onSearchEditorAction(view, actionId, event));

        // resizeLeftPanel reads this.activity, so setContentView has to come after onCreate has
        // set it.
        resizeLeftPanel();
        // setupToolbar ties the drawer toggle to drawerLayout, found above, so it has to follow
        // those lookups.
        setupToolbar();

        // The banner is removed and added back after the content because a FrameLayout draws later
        // children on top; this keeps the banner over the screen's layout, hidden until a screen
        // shows it.
        this.baseFrameLayout.removeView(this.bannerLayout);
        if (contentView == null) {
            // Inflating with a null parent drops the root element's layout parameters, and the
            // FrameLayout applies its own defaults instead.
            LayoutInflater inflater = (LayoutInflater) BaseActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            contentView = inflater.inflate(contentLayoutId, null);
        }
        baseFrameLayout.addView(contentView);
        baseFrameLayout.addView(this.bannerLayout);
        this.bannerLayout.setVisibility(View.GONE);

        setupContent();
        loadData();
        bindViews();
        refreshContent();

        // AddGiftMessageActivity is the one screen whose views are not passed to setupUI.
        if (!getClass().getSimpleName().equalsIgnoreCase("AddGiftMessageActivity")) {
            setupTouchListeners();
        }

        setupBottomTabs();
    }

    /**
     * Closes the popup and opens the login screen for a result under AppConstants.REQUEST_SIGN_IN.
     */
    private void onSignInClick(PopupWindow popup, View view) {
        popup.dismiss();
        startActivityForResult(new Intent(this, getLoginClass()), AppConstants.REQUEST_SIGN_IN);
    }

    /**
     * Called from onResume and after each cart fetch; it reads the count CartService2 already
     * holds and sends no request.
     */
    private void refreshCartBadgeWithCount() {
        int count = CartService2.Companion.getItemCount();
        // The count of the cart last fetched decides whether the header badge is shown.
        if (count > 0) {
            this.showCartCount(count);
        } else {
            this.hideCartCount();
        }
    }

    private void onRadioOffersClick(PopupWindow popup, View view) {
        popup.dismiss();
        Intent intent = new Intent(activity, RadioTvActivity.class);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing RadioTvActivity forward instead of
        // creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        BaseActivity.this.startActivity(intent);
    }

    /**
     * Closes the popup and opens the store web page through BrandUtils.openUrl.
     */
    private void onStoreClick(PopupWindow popup, View view) {
        popup.dismiss();
        BrandUtils.openUrl(this, "https://store.example/");
    }

    /**
     * Closes the popup, opens the news feed and asks the home repository to refresh.
     */
    private void onNewsClick(PopupWindow popup, View view) {
        popup.dismiss();
        Intent intent = new Intent(activity, NewsfeedActivity.class);
        activity.startActivity(intent);
        AppContainer.get(activity).getHomeRepo().refresh();

    }

    private void onAccountClick(PopupWindow popup, View view) {
        popup.dismiss();
        startActivityWithoutHistory(MyAccountActivity.class);
    }

    /**
     * Sign-in/out row of the popup. A signed-in customer gets a confirm dialog; on OK, signOut
     * gets true only on MyAccountActivity, which adds an onResume pass after going home. A guest
     * goes to the login screen with the current screen's simple name as "curActivity".
     */
    private void onLoginClick(PopupWindow popup, View view) {

        popup.dismiss();
        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
            showConfirmDialog(activity, getResources().getString(R.string.sign_out), getResources().getString(R.string.sign_out_msg), new ConfirmListener() {
                @Override
                public void onConfirm() {
                    if (activity.getClass().getSimpleName().equals("MyAccountActivity"))
                        signOut(true);
                    else
                        signOut(false);
                }
            }).show();
        } else {
            Intent intent = new Intent(BaseActivity.this, getLoginClass());
            intent.putExtra("curActivity", activity.getClass().getSimpleName());
            startActivity(intent);
        }
    }

    /**
     * Guest look of the drawer header: no rewards row, the sign-in text in place of a name, and
     * "NA" as points.
     */
    private void showGuestState() {
        hideMyRewardsLayout();

        nameText.setText(R.string.signin_text_new);
        pointsText.setText("NA");
    }

    private void onHelpClick(PopupWindow popup, View view) {
        popup.dismiss();
        startActivityWithoutHistory(HelpActivity.class);
    }

    private void hideMyRewardsLayout() {
        myRewardsLayout.setVisibility(View.GONE);
    }

    /**
     * Finds the five tabs with their icons and labels and routes each tab's click to its handler;
     * it must run before any updateTabSelection call, which touches every icon and label.
     */
    private void initBottomTabs() {
        cartTab = (LinearLayout) findViewById(R.id.ib_cart);
        homeTab = (LinearLayout) findViewById(R.id.ib_home);
        categoriesTab = (LinearLayout) findViewById(R.id.ib_categories);
        giftFinderTab = (LinearLayout) findViewById(R.id.ib_gift_finder);
        accountTab = (LinearLayout) findViewById(R.id.ib_account);

        cartTabIcon = (ImageView) findViewById(R.id.icon_tab_cart);
        homeTabIcon = (ImageView) findViewById(R.id.icon_tab_home);
        categoriesTabIcon = (ImageView) findViewById(R.id.icon_tab_categories);
        giftFinderTabIcon = (ImageView) findViewById(R.id.icon_tab_gift_finder);
        accountTabIcon = (ImageView) findViewById(R.id.icon_tab_account);

        cartTabText = (TextView) findViewById(R.id.txt_tab_cart);
        homeTabText = (TextView) findViewById(R.id.txt_tab_home);
        categoriesTabText = (TextView) findViewById(R.id.txt_tab_categories);
        giftFinderTabText = (TextView) findViewById(R.id.txt_tab_gift_finder);
        accountTabText = (TextView) findViewById(R.id.txt_tab_account);

        homeTab.setOnClickListener((view) -> {
            this.onHomeTabClick(view);
        });

        categoriesTab.setOnClickListener((view) -> {
            this.onCategoriesTabClick(view);
        });

        giftFinderTab.setOnClickListener((view) -> {
            this.onGiftFinderTabClick(view);
        });

        accountTab.setOnClickListener((view) -> {
            this.onAccountTabClick(view);
        });

        cartTab.setOnClickListener((view) -> {
            this.onCartTabClick(view);
        });

        // The no-argument overload only gives each tab the "Button" role; the per-tab states come
        // from the overload that updateTabSelection calls.
        setTabAccessibility();
    }

    private void onFeedbackClick(PopupWindow popup, View view) {
        popup.dismiss();
        startActivityWithoutHistory(AppFeedbackActivity.class);
    }

    /**
     * Same check as isOnScreen: true when any given name matches the screen in front.
     */
    private boolean isOnAnyScreen(String... screenName) {
        return isActivityNamed(screenName);
    }

    private boolean isOnScreen(String... screenName) {
        return isActivityNamed(screenName);
    }

    /**
     * Signed-in customers reach the order list through startActivityWithoutHistory; guests get the
     * tracking screen through a plain startActivity.
     */
    private void onTrackOrderClick(PopupWindow popup, View view) {
        popup.dismiss();
        boolean isLoggedIn = (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") ? true : false);
        if (isLoggedIn == true) {
            startActivityWithoutHistory(MyOrdersActvity.class);
        } else {
            startActivityOf(TrackOrderDialogActivity.class);
        }
    }

    private void onMenuClick(View view) {
        toggleDrawer();
    }

    /**
     * Shows the centre progress layout; showProgressBar posts this to the UI thread.
     */
    private void startProgressAnimation() {
        progressLayout.setVisibility(View.VISIBLE);
        new ProgressBar(activity, null, android.R.attr.progressBarStyle).getIndeterminateDrawable().setColorFilter(getResources()
                .getColor(R.color.progressbar_violet), PorterDuff.Mode.MULTIPLY);
    }

    private void onNavigationClick(View view) {
        toggleDrawer();
    }

    private void hideProgressSpinner() {
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * On Lollipop and later, switches the status bar from translucent to a drawn background in
     * status_bar_color; older versions are left as they are.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }
    }

    /**
     * Home tab: ignored while home is already showing; otherwise records tab 1 and goes home
     * through goHome, which also flags a home refresh.
     */
    private void onHomeTabClick(View view) {
        if ((homeTab.getContext() instanceof HomeActivity)) return;

        RootBaseActivity.maxRetries = 1;
        updateTabSelection(1);
        goHome();
    }

    private void openAccount() {
        startActivityWithoutHistory(MyAccountActivity.class);
    }

    /**
     * Categories tab opens NewSearchActivity unless that screen is already in front or tab 2 is
     * already recorded.
     */
    private void onCategoriesTabClick(View view) {
        Context catContext = this.categoriesTab.getContext();
        if (catContext instanceof NewSearchActivity) return;

        if (RootBaseActivity.maxRetries == 2) return;

        RootBaseActivity.maxRetries = 2;
        updateTabSelection(2);

        startActivity(new Intent(getApplicationContext(), NewSearchActivity.class));
    }

    /**
     * Hides the keyboard before openHomeActivity so it does not stay up over the next screen.
     */
    private void hideKeyboardAndOpenHome() {
        KeyboardUtils.hideKeyboard(this);
        openHomeActivity();
    }

    /**
     * Resets the stored account token time stamp and expiry to "0" and the access, refresh and id
     * tokens to empty strings.
     */
    private void clearAuth0Tokens() {
        AppPreferences.getInstance().putString("key_auth0_access_token_time_stamp_account", "0");
        AppPreferences.getInstance().putString("key_auth0_access_token_expire_time_account", "0");
        AppPreferences.getInstance().putString("key_auth0_access_token_account", "");
        AppPreferences.getInstance().putString("key_auth0_refresh_token", "");
        AppPreferences.getInstance().putString("key_auth0_id_token_account", "");
    }

    /**
     * Gift finder tab, with the same two guards as the categories tab but for tab 3.
     */
    private void onGiftFinderTabClick(View view) {
        Context ctx = this.giftFinderTab.getContext();
        if (ctx instanceof GiftFinderActivity) return;
        if (RootBaseActivity.maxRetries == 3) return;
        RootBaseActivity.maxRetries = 3;
        updateTabSelection(3);
        startActivity(new Intent(getApplicationContext(), GiftFinderActivity.class));
    }

    private void setTabAccessibility() {
        AccessibilityUtils.setRole(this.homeTab, "Button");
        AccessibilityUtils.setRole(this.categoriesTab, "Button");
        AccessibilityUtils.setRole(this.giftFinderTab, "Button");
        AccessibilityUtils.setRole(this.accountTab, "Button");
        AccessibilityUtils.setRole(this.cartTab, "Button");
    }

    /**
     * True when any given name equals, ignoring case, the simple class name of the activity that
     * owns baseFrameLayout; it throws before setupBaseLayout has run, and a call with no names
     * returns false.
     */
    private boolean isActivityNamed(String... names) {
        String currentClass = baseFrameLayout.getContext().getClass().getSimpleName();

        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            if (name.equalsIgnoreCase(currentClass)) {
                return true;
            }
        }
        return false;
    }

    private void setupRightmostAccessibility() {
        AccessibilityUtils.setRole(baseHeader.findViewById(R.id.header_txtrightmost), "Button");
    }

    /**
     * Account tab, ignored while tab 4 is recorded. A signed-in customer gets MyAccountActivity; a
     * guest gets the login screen with "HomeActivity" as "curActivity", whichever screen the tab
     * was tapped on.
     */
    private void onAccountTabClick(View view) {
        if (RootBaseActivity.maxRetries == 4) {
            return;
        }
        RootBaseActivity.maxRetries = 4;

        updateTabSelection(4);

        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
            startActivityWithoutHistory(MyAccountActivity.class);
        } else {
            Intent intent = new Intent(getApplicationContext(), getLoginClass());
            intent.putExtra("curActivity", "HomeActivity");
            startActivity(intent);
        }
    }

    /**
     * The popup's count bubble shows the stored "count" only for a signed-in customer with a
     * non-zero count; a count of 3 shows "3".
     */
    private void updateCartCountBadge(TextView tv_Cart) {
        int cartCount = AppPreferences.getInstance().getInt("count");
        if (cartCount == 0 || !AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
            tv_Cart.setVisibility(View.GONE);
        } else {
            tv_Cart.setVisibility(View.VISIBLE);
            tv_Cart.setText("" + cartCount);
        }
    }

    /**
     * Unlocks the drawer and restores its indicator after lockDrawer or disableDrawer; does
     * nothing before drawerLayout is found.
     */
    public void enableDrawer() {
        if (drawerLayout != null) {
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Fills the field with the preference stored under the key.
     */
    public void fillFieldFromPrefs(String key, EditText editText) {
        editText.setText(AppPreferences.getInstance().getValue(key));
    }

    /**
     * Asks before leaving; OK finishes every activity of this task's affinity through
     * finishAffinity, and Cancel does nothing here.
     */
    public void exitApp() {
        showExitDialog(new AddressConfirmCallback() {
            @Override
            public void onConfirm() {
                finishAffinity();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * "Enroll Now", in any letter case, is shown underlined through logMessageWithEnroll; any
     * other text, such as a date, is set and then shown as plain text. A null value throws at the
     * first comparison.
     */
    public void setDateText(String date) {
        if (date.equalsIgnoreCase("enroll now")) {
            logMessageWithEnroll(this.dateText, date);
        } else {
            this.dateText.setText(date);
        }
        if (!this.dateText.getText().toString().equalsIgnoreCase("enroll now")) {
            setPlainText(this.dateText, this.dateText.getText().toString());
        }
    }

    /**
     * Builds the drawer: adds the header view to the category list, wires the header buttons that
     * toggle it, fills the account area for the login state, keeps one group open at a time, loads
     * and binds the menu from the database, starts the banner source on first launch, and installs
     * a listener that highlights the row of the screen in front as the drawer slides. It needs
     * drawerLayout, so it only works after setContentView.
     */
    public void setupLeftMenu() {
        menuListView = (ExpandableListView) findViewById(R.id.leftmenu_expandablelistviewcategory);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        menuHeaderView = (ViewGroup) layoutInflater.inflate(R.layout.headerview_left_menu, menuListView, false);
        Logger.debug("Header_view--->>", "header_view--" + menuListView.getHeaderViewsCount());
        // The header is added only when the list has none, so a second call does not stack two
        // headers.
        if (menuListView.getHeaderViewsCount() == 0) {
            menuListView.addHeaderView(menuHeaderView, null, false);
        }

        menuHeaderLayout = (LinearLayout) menuHeaderView.findViewById(R.id.leftmenu_linearlayoutheader);
        homeMenuLayout = (RelativeLayout) menuHeaderView.findViewById(R.id.leftmenu_txtHome);
        recentlyViewedLayout = (RelativeLayout) menuHeaderView.findViewById(R.id.leftmenu_RecentlyViewed);
        ordersLayout = (RelativeLayout) menuHeaderView.findViewById(R.id.leftmenu_orders);
        orderImageText = (TextView) menuHeaderView.findViewById(R.id.nav_order_image);
        todayDealBigLayout = (RelativeLayout) menuHeaderView.findViewById(R.id.leftmenu_layTodayDealBigIconGuest);
        todayDealBigIconCount = (TextView) menuHeaderView.findViewById(R.id.tv_CountTodayDealBigIconGuest);
        todayDealBigButton = (Button) menuHeaderView.findViewById(R.id.leftmenu_btnTodayDealBigIconGuest);
        tvRadioLayout = (RelativeLayout) menuHeaderView.findViewById(R.id.leftmenu_TvRadio);
        myRewardsLayout = (RelativeLayout) menuHeaderView.findViewById(R.id.leftmenu_MyRewards);
        nameText = (TextView) menuHeaderView.findViewById(R.id.leftmenu_txtName);
        pointsText = (TextView) menuHeaderView.findViewById(R.id.leftmenu_txtPoints);
        dateText = (TextView) menuHeaderView.findViewById(R.id.leftmenu_txtDate);
        todayDealGuestLayout = (RelativeLayout) menuHeaderView.findViewById(R.id.leftmenu_layTodayDealGuest);
        todayDealGuestCount = (TextView) menuHeaderView.findViewById(R.id.tv_CountTodayDealGuest);
        todayDealGuestIcon = (ImageView) menuHeaderView.findViewById(R.id.leftmenu_btnTodayDealGuest);
        nameLayout = (LinearLayout) menuHeaderView.findViewById(R.id.nameLL);

        // Back click areas of the three header variants; relativeLayout1 and relativeLayout2_2
        // both toggle the drawer, through onMenuClick and onNavigationClick.
        RelativeLayout relativeLayout1 = (RelativeLayout) findViewById(R.id.header_relativeback);
        RelativeLayout relativeLayout2_2 = (RelativeLayout) findViewById(R.id.header_relativeback_2);
        RelativeLayout relativeLayout3_3 = (RelativeLayout) findViewById(R.id.header_relativeback_1);

        relativeLayout1.setOnClickListener((view) -> {
            this.onMenuClick(view);
        });

        relativeLayout2_2.setOnClickListener((view) -> {
            this.onNavigationClick(view);
        });
        // A signed-in customer gets the greeting and a guest the guest text; both paths hide the
        // rewards row.
        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
            hideMyRewardsLayout();
            updateGreeting();
        } else {
            showGuestState();
        }


        // Keeps only one group expanded: collapses all, then re-expands the tapped one shortly after
        groupExpandListener = new ExpandableListView.OnGroupExpandListener() {
            // Position of the group just expanded, kept so it can be opened again once the others
            // have collapsed.
            int expandedGroup = -1;

            // Expands the saved group and only then reinstalls the listener, so this expansion
            // does not call onGroupExpand again.
            private void expandSavedGroup() {
                menuListView.expandGroup(expandedGroup, true);
                menuListView.setOnGroupExpandListener(BaseActivity.this.groupExpandListener);
            }

            @Override
            public void onGroupExpand(int groupPosition) {
                expandedGroup = groupPosition;
                // With the listener removed, the collapses below and the later re-expansion do not
                // re-enter onGroupExpand; expandSavedGroup puts it back.
                menuListView.setOnGroupExpandListener(null);
                for (int j = 0; j < menuListView.getCount(); j++) {
                    menuListView.collapseGroup(j);
                }
                // The saved group opens again 50 ms later, posted on the looper of the thread that
                // created the Handler.
                new Handler().postDelayed(() -> expandSavedGroup(), 50);
            }
        };
        this.menuListView.setOnGroupExpandListener(groupExpandListener);

        // Menu data must be in menuResponse before setupMenuList groups it; with an empty table
        // the list stays unbound.
        loadMenuFromDb();
        setupMenuList();

        // On the first launch the object getBraze returns gets this screen as listener and is
        // started; on later launches the prompt is only marked as shown.
        if (AppPreferences.getInstance().getTimesLaunched() == 1) {
            AppContainer.get(activity).getBraze().setListener(this);
            AppContainer.get(activity).getBraze().start();
        } else {
            AppPreferences.getInstance().setPromptShown(true);
        }


        // Runs after setupMenuList so the international footer row, when present, is wired too.
        setupLeftMenuClicks();
        tintNavigationIcons();
        // Fills the account area and deal counts, and may fetch customer details.
        refreshLeftMenu();


        // Listener that, as the drawer moves, re-expands the remembered category group, refreshes
        // the deal counts once it is open, and highlights the row of the screen in front.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            ActivityManager am;
            String current_activity;

            {
                // The foreground activity's short class name is read once, when this listener is
                // built; only the data-loaded check in onDrawerSlide changes it afterwards.
                am = (ActivityManager) BaseActivity.this.getSystemService(Context.ACTIVITY_SERVICE);
                // The first in the list of RunningTasks is always the foreground task.
                ActivityManager.RunningTaskInfo foregroundTaskInfo = am.getRunningTasks(1).get(0);
                ComponentName topActivity = foregroundTaskInfo.topActivity;
                current_activity = topActivity.getShortClassName();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Collapses the remembered group when the drawer closes; -1 means no group is
                // remembered.
                int homeVersion = ((FlowersApp) getApplication()).getHomeVersion();
                if (homeVersion > -1) {
                    BaseActivity.this.menuListView.collapseGroup(homeVersion);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Deal counts are refreshed each time the drawer finishes opening, by login state.
                if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                    updateCartBadgeLoggedIn();
                } else {
                    updateCartBadgeGuest();
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float offset) {
                // An offset of zero means fully closed, and the options menu is rebuilt; any other
                // offset runs the expand and highlight steps, so they repeat on every frame of a
                // slide.
                if (offset == 0f) {
                    invalidateOptionsMenu();
                } else if (offset != 0) {
                    int homeVersion = ((FlowersApp) getApplication()).getHomeVersion();
                    if (homeVersion > -1) {
                        // The remembered group opens again while the drawer slides, except when
                        // the cart screen was in front.
                        if (!BaseActivity.this.menuListView.isGroupExpanded(((FlowersApp) getApplication()).getHomeVersion()) && !current_activity.equalsIgnoreCase(".activity.CartActivity")) {
                            menuListView.expandGroup(((FlowersApp) getApplication()).getHomeVersion());
                        }
                    }
                    // When the app reports freshly loaded data, the highlight switches to Home and
                    // the flag is consumed.
                    if (((FlowersApp) getApplication()).isDataLoaded()) {
                        current_activity = ".HomeActivity";
                        ((FlowersApp) getApplication()).setDataLoaded(false);
                    }
                    // The footer row exists only after setupMenuList has inflated the footer, so
                    // an unattached row stands in until then.
                    if (internationalLayout == null) {
                        internationalLayout = new RelativeLayout(BaseActivity.this);
                    }
                    // Highlights the drawer row of the screen in front
                    if (current_activity.equalsIgnoreCase(".HomeActivity")) {
                        // Each branch paints exactly one of the six rows with
                        // nav_drawer_row_item_selected and the rest white, and marks the same row
                        // selected; the final branch paints every row white.
                        homeMenuLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.nav_drawer_row_item_selected));
                        tvRadioLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        internationalLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        recentlyViewedLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        ordersLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        myRewardsLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));

                        homeMenuLayout.setSelected(true);
                        tvRadioLayout.setSelected(false);
                        internationalLayout.setSelected(false);
                        recentlyViewedLayout.setSelected(false);
                        ordersLayout.setSelected(false);
                        myRewardsLayout.setSelected(false);
                    } else if (current_activity.equalsIgnoreCase(".activity.RadioTvActivity")) {
                        homeMenuLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        tvRadioLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.nav_drawer_row_item_selected));
                        internationalLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        recentlyViewedLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        ordersLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        myRewardsLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));

                        tvRadioLayout.setSelected(true);
                        homeMenuLayout.setSelected(false);
                        internationalLayout.setSelected(false);
                        recentlyViewedLayout.setSelected(false);
                        ordersLayout.setSelected(false);
                        myRewardsLayout.setSelected(false);
                    } else if (current_activity.equalsIgnoreCase(".activity.RecentlyViewedListActivity")) {
                        homeMenuLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        tvRadioLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        internationalLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        recentlyViewedLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.nav_drawer_row_item_selected));
                        ordersLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        myRewardsLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));

                        tvRadioLayout.setSelected(false);
                        homeMenuLayout.setSelected(false);
                        internationalLayout.setSelected(false);
                        recentlyViewedLayout.setSelected(true);
                        ordersLayout.setSelected(false);
                        myRewardsLayout.setSelected(false);
                    } else if (current_activity.equalsIgnoreCase(".activity.InternationalActivity")) {
                        homeMenuLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        tvRadioLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        internationalLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.nav_drawer_row_item_selected));
                        recentlyViewedLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        ordersLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        myRewardsLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));

                        tvRadioLayout.setSelected(false);
                        homeMenuLayout.setSelected(false);
                        internationalLayout.setSelected(true);
                        recentlyViewedLayout.setSelected(false);
                        myRewardsLayout.setSelected(false);
                    } else if (current_activity.equalsIgnoreCase(".activity.MyRewardsActvity")) {
                        homeMenuLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        tvRadioLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        internationalLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        recentlyViewedLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        ordersLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        myRewardsLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.nav_drawer_row_item_selected));

                        tvRadioLayout.setSelected(false);
                        homeMenuLayout.setSelected(false);
                        internationalLayout.setSelected(false);
                        recentlyViewedLayout.setSelected(false);
                        ordersLayout.setSelected(false);
                        myRewardsLayout.setSelected(true);
                    } else {
                        homeMenuLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        tvRadioLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        internationalLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        recentlyViewedLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        ordersLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        myRewardsLayout.setBackgroundColor(BaseActivity.this.getResources().getColor(R.color.white));
                        homeMenuLayout.setSelected(false);
                        tvRadioLayout.setSelected(false);
                        internationalLayout.setSelected(false);
                        recentlyViewedLayout.setSelected(false);
                        ordersLayout.setSelected(false);
                        myRewardsLayout.setSelected(false);
                    }
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * Groups the menu rows by parent title, builds the CategoryAdapter, inflates the footer
     * holding the international row and binds the list. Titles keep their first-seen order: rows
     * A1, B1, A2 give groups A with A1 and A2, then B with B1. Nothing happens while the list view
     * or the row list is null, and exceptions are logged.
     */
    public void setupMenuList() {
        try {
            if (menuListView != null && menuResponse.getMenulist() != null) {
                parentTitles = new ArrayList<String>();
                ArrayList<Menu> menuList = new ArrayList<Menu>();

                menuMap = new HashMap<String, ArrayList<Menu>>();
                for (Menu menu : menuResponse.getMenulist()) {
                    if (!parentTitles.contains(menu.getParentTitle())) {
                        parentTitles.add(menu.getParentTitle());
                    }
                    menuList.add(menu);

                }

                for (int i = 0; i < parentTitles.size(); i++) {

                    ArrayList<Menu> tempList = new ArrayList<Menu>();

                    for (int j = 0; j < menuList.size(); j++) {
                        if (menuList.get(j).getParentTitle().equalsIgnoreCase(parentTitles.get(i))) {
                            tempList.add(menuList.get(j));
                        }
                    }
                    menuMap.put(parentTitles.get(i), tempList);
                }
                menuAdapter = new CategoryAdapter(menuMap, parentTitles, activity);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                menuAdapter.setInflater(inflater, activity);

                LayoutInflater inflater2 = (LayoutInflater) getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // internationalLayout points at the row of the footer inflated here.
                menuFooterView = (ViewGroup) inflater2.inflate(R.layout.leftmenu_listview_footer_view, null);
                internationalLayout = (RelativeLayout) menuFooterView.findViewById(R.id.leftmenu_International);


                menuListView.setAdapter(menuAdapter);
                // The footer is added only when the list has none, so repeated calls keep a single
                // footer.
                if (menuListView.getFooterViewsCount() == 0) {
                    menuListView.addFooterView(menuFooterView);
                }
                // Leaf groups open their list directly through onLeftMenuGroupClick.
                menuListView.setOnGroupClickListener((parent, view, groupPosition, id) -> {
                    return onLeftMenuGroupClick(parent, view, groupPosition, id);
                });

                menuAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * The header comes in three variants: baseHeader, textHeader and a third. This and the other
     * header getters return the view of whichever variant is visible, checking baseHeader first,
     * then textHeader; they need setupHeaderViews or a similar init to have found both.
     */
    public TextView getBackTextView() {
        TextView back;

        if (this.baseHeader.getVisibility() == View.VISIBLE) {
            back = (TextView) findViewById(R.id.header_txtback);
        } else if (this.textHeader.getVisibility() == View.VISIBLE) {
            back = (TextView) findViewById(R.id.header_txtback_1);
        } else {
            back = (TextView) findViewById(R.id.header_txtback_2);
        }

        return back;
    }

    /**
     * Finds the three header variants and the retry screen, shows the base header and hides the
     * other two, then gives the rightmost header text the "Button" role.
     */
    public void setupHeaderViews() {
        this.baseHeader = (FrameLayout) findViewById(R.id.baseHeader);
        this.textHeader = (LinearLayout) findViewById(R.id.textHeader);
        this.iconHeader = (LinearLayout) findViewById(R.id.iconHeader);
        this.retryLayout = (RelativeLayout) findViewById(R.id.retry_screen);

        this.baseHeader.setVisibility(View.VISIBLE);
        this.textHeader.setVisibility(View.GONE);
        this.iconHeader.setVisibility(View.GONE);

        setupRightmostAccessibility();
    }

    /**
     * Back click area of the visible header variant, picked like getBackTextView.
     */
    public RelativeLayout getBackLayout() {
        RelativeLayout back;

        if (this.baseHeader.getVisibility() == View.VISIBLE) {
            back = (RelativeLayout) findViewById(R.id.header_relativeback);
        } else if (this.textHeader.getVisibility() == View.VISIBLE) {
            back = (RelativeLayout) findViewById(R.id.header_relativeback_1);
        } else {
            back = (RelativeLayout) findViewById(R.id.header_relativeback_2);
        }

        return back;
    }

    /**
     * Copies the database menu rows into menuResponse only when there are some, so an empty table
     * keeps the menu it had before.
     */
    public void loadMenuFromDb() {
        MenuLoader menuLoader = new MenuLoader(DatabaseProvider.getDatabase());
        if (menuLoader.getItemList().size() > 0)
            menuResponse.setMenulist(menuLoader.getItemList());
    }

    /**
     * Returns one fixed category id when StringUtils2.isUsOrCanada accepts the stored country,
     * another for every other country.
     */
    public String getFlowerCategoryId() {
        if (StringUtils2.isUsOrCanada(AppContainer.get(this).getSettings().getCountry(this)))
            return "387";
        return "396";
    }

    /**
     * Makes the drawer panel the screen width less 56 dp: if dpToPx gives 168 px for 56, a 1080 px
     * screen yields a 912 px panel.
     */
    public void resizeLeftPanel() {
        int screenWidth = KeyboardUtils.getScreenWidth(this.activity);
        float pxWidthLeftPanel = KeyboardUtils.dpToPx(this.activity, 56.0f);
        this.leftPanel.getLayoutParams().width = screenWidth - (int) (pxWidthLeftPanel);
        this.leftPanel.requestLayout();
    }

    public LinearLayout getHomeKillSwitchProgressBar() {
        return (LinearLayout) findViewById(R.id.centerProgressbarHomeKillSwitch);
    }

    /**
     * Fetches the cart through CartService2 and hands the reply to the callback.
     */
    public void registerCallback(ResponseCallback callback) {
        CartService2.Companion.fetchCart(callback);
    }

    /**
     * Deal counts in the drawer header from the stored "count": rewards members see it on the big
     * icon, everyone else on the guest icon. Zero hides the count, and 4 shows "4". Views still
     * null before setupLeftMenu has run are skipped.
     */
    public void updateCartBadgeLoggedIn() {
        int count = AppPreferences.getInstance().getInt("count");
        if (AppPreferences.getInstance().isFreshRewardsMember()) {
            if (count == 0) {
                if (this.todayDealBigIconCount != null) {
                    this.todayDealBigIconCount.setVisibility(View.GONE);
                }
            } else if (this.todayDealBigIconCount != null) {
                this.todayDealBigIconCount.setText("" + count);
                this.todayDealBigIconCount.setVisibility(View.VISIBLE);
            }
        } else if (count == 0) {
            if (this.todayDealGuestCount != null) {
                this.todayDealGuestCount.setVisibility(View.GONE);
            }
        } else if (this.todayDealGuestCount != null) {
            this.todayDealGuestCount.setText("" + count);
            this.todayDealGuestCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Number of rows under a group, 0 when its title has no list; a position past the titles
     * throws.
     */
    public int getMenuChildCount(int groupPosition) {
        if (this.menuMap.get(this.parentTitles.get(groupPosition)) != null) {
            return this.menuMap.get(this.parentTitles.get(groupPosition)).size();
        } else {
            return 0;
        }
    }

    /**
     * Same rule as updateCartBadgeLoggedIn, used when no customer is signed in.
     */
    public void updateCartBadgeGuest() {
        int count = AppPreferences.getInstance().getInt("count");
        if (AppPreferences.getInstance().isFreshRewardsMember()) {
            if (count == 0) {
                if (this.todayDealBigIconCount != null) {
                    this.todayDealBigIconCount.setVisibility(View.GONE);
                }
            } else if (this.todayDealBigIconCount != null) {
                this.todayDealBigIconCount.setText("" + count);
                this.todayDealBigIconCount.setVisibility(View.VISIBLE);
            }
        } else if (count == 0) {
            if (this.todayDealGuestCount != null) {
                this.todayDealGuestCount.setVisibility(View.GONE);
            }
        } else if (this.todayDealGuestCount != null) {
            this.todayDealGuestCount.setText("" + count);
            this.todayDealGuestCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gathers page settings for home. It first walks the home page held by AppContainer down to
     * the gift-finder blocks of its first entry, storing occasions and today's cut-off times in
     * AppContainer, then copies cached rows from the database loaders into pageSettings. Any
     * exception is logged and leaves pageSettings with whatever was set up to that point.
     */
    public void loadHomePageData() {
        try {
            FindHomePage page = AppContainer.get(activity).getHomePage();
            if (page != null) {
                if (page.getContent().getEntries() != null) {
                    List<Entry> entries = page.getContent().getEntries();
                    if (entries.size() > 0) {
                        // Only the home blocks of the first entry are read.
                        if (entries.get(0).getHomeBlocks() != null) {
                            for (HomeBlock homeBlocks : entries.get(0).getHomeBlocks()) {
                                if (homeBlocks.getGiftFinder() != null) {
                                    if (homeBlocks.getGiftFinder().getGiftFinderReference() != null) {
                                        List<GiftFinderReference> giftFinderReference = homeBlocks.getGiftFinder().getGiftFinderReference();
                                        if (giftFinderReference.size() > 0) {
                                            for (GiftFinderReference reference : giftFinderReference) {
                                                if (reference.getGiftFinderBlocks() != null) {
                                                    for (GiftFinderBlock block : reference.getGiftFinderBlocks()) {
                                                        // Occasion is checked first, so a block carrying
                                                        // both keeps only the occasions; an empty cut-off
                                                        // list is not stored.
                                                        if (block.getOccasion() != null) {
                                                            AppContainer.get(activity).setOccasions(block.getOccasion().getOccasionOptionGroup());
                                                        } else if (block.getDeliveryDate() != null) {
                                                            if (block.getDeliveryDate().getTodayCutOffTime() != null) {
                                                                if (block.getDeliveryDate().getTodayCutOffTime().size() > 0) {
                                                                    AppContainer.get(activity).setCutOffTimes(block.getDeliveryDate().getTodayCutOffTime());
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Stops after the first reference that has blocks,
                                                    // so later references are not read.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Every loader reads its table from the same database handle.
            HomePageLoader loader2 = new HomePageLoader(DatabaseProvider.getDatabase());
            ProductPageLoader loader3 = new ProductPageLoader(DatabaseProvider.getDatabase());
            CollectionPageLoader loader4 = new CollectionPageLoader(DatabaseProvider.getDatabase());
            OtherSettingsDao oDao = new OtherSettingsDao(DatabaseProvider.getDatabase());
            OccasionLoader occasionLoader = new OccasionLoader(DatabaseProvider.getDatabase());
            FlowerTypeLoader flowerLoader = new FlowerTypeLoader(DatabaseProvider.getDatabase());
            WildBeautyLoader beautyLoader = new WildBeautyLoader(DatabaseProvider.getDatabase());
            MarryPoppinsLoader poppinsLoader = new MarryPoppinsLoader(DatabaseProvider.getDatabase());
            LegendaryChristmasLoader christmasLoader = new LegendaryChristmasLoader(DatabaseProvider.getDatabase());
            BestOf2018Loader bestOfLoader = new BestOf2018Loader(DatabaseProvider.getDatabase());
            TrendingMenuLoader trendingMenuLoader = new TrendingMenuLoader(DatabaseProvider.getDatabase());
            FindAGiftFastLoader gLoader = new FindAGiftFastLoader(DatabaseProvider.getDatabase());

            NewHomePageDataLoader dataLoader = new NewHomePageDataLoader(DatabaseProvider.getDatabase());
            // Single-record settings take the first row; a null or empty result leaves the
            // previous value in pageSettings.
            if (loader4.getItems() != null) {
                if (loader4.getItems().size() > 0) {
                    pageSettings.setCollection_page(loader4.getItems().get(0));
                }
            }
            if (loader2.getItems() != null) {
                if (loader2.getItems().size() > 0) {
                    pageSettings.setHome_page(loader2.getItems().get(0));
                }
            }


            // Unlike the other fields, the home page list is set even when the loader returns null
            // or an empty list.
            pageSettings.setHome_page_list(loader2.getItems());

            if (loader3.getItems() != null) {
                if (loader3.getItems().size() > 0) {
                    pageSettings.setProduct_page(loader3.getItems().get(0));
                }
            }


            if (oDao.getItems() != null) {
                if (oDao.getItems().size() > 0) {
                    pageSettings.setOther_settings(oDao.getItems().get(0));
                }
            }

            // List settings are replaced only by a non-empty list.
            if (trendingMenuLoader.getItemList() != null) {
                if (trendingMenuLoader.getItemList().size() > 0) {
                    pageSettings.setTrending_menu(trendingMenuLoader.getItemList());
                }
            }

            if (gLoader.getItemList() != null) {
                if (gLoader.getItemList().size() > 0) {
                    pageSettings.setFind_a_gift_fast(gLoader.getItemList());
                }
            }

            if (occasionLoader.getItems() != null) {
                if (occasionLoader.getItems().size() > 0) {
                    pageSettings.setOccasions(occasionLoader.getItems());
                }
            }

            if (flowerLoader.getItems() != null) {
                if (flowerLoader.getItems().size() > 0) {
                    pageSettings.setFlower_type(flowerLoader.getItems());
                }
            }

            if (beautyLoader.getItems() != null) {
                if (beautyLoader.getItems().size() > 0) {
                    pageSettings.setWildBeautyCollection(beautyLoader.getItems());
                }
            }

            if (poppinsLoader.getItems() != null) {
                if (poppinsLoader.getItems().size() > 0) {
                    pageSettings.setMarryPoppinsCollection(poppinsLoader.getItems());
                }
            }

            if (christmasLoader.getItems() != null) {
                if (christmasLoader.getItems().size() > 0) {
                    pageSettings.setLengendaryChristmasCollection(christmasLoader.getItems());
                }
            }

            if (bestOfLoader.getItems() != null) {
                if (bestOfLoader.getItems().size() > 0) {
                    pageSettings.setBestOf2018Collection(bestOfLoader.getItems());
                }
            }

            // The first new home page row becomes the current data, and the whole list is kept as
            // well.
            if (dataLoader.getItems() != null) {
                if (dataLoader.getItems().size() > 0) {
                    pageSettings.setNew_home_page_data(dataLoader.getItems().get(0));
                    pageSettings.setNewHomePageDataModelList(dataLoader.getItems());
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Login screen used by the sign-in paths of this class; subclasses can return another one.
     */
    public Class getLoginClass() {
        return LoginActivity.class;
    }

    /**
     * Sets the background of the rightmost text of the visible header variant; setRightIcon and
     * setRightIconDrawable pass through here.
     */
    public void setRightmostBackground(Drawable cancel) {
        TextView back;

        if (this.baseHeader.getVisibility() == View.VISIBLE) {
            back = (TextView) findViewById(R.id.header_txtrightmost);
        } else if (this.textHeader.getVisibility() == View.VISIBLE) {
            back = (TextView) findViewById(R.id.header_txtrightmost_1);
        } else {
            back = (TextView) findViewById(R.id.header_txtrightmost_2);
        }

        back.setBackground(cancel);
    }

    /**
     * Refreshes the drawer header from the stored login state: enrolment date, deal counts and
     * greeting or guest text. A signed-in customer also gets fetchCustomerDetail when online and
     * the preferences ask for it. Does nothing until setupLeftMenu has found the header.
     */
    public void refreshLeftMenu() {
        if (this.menuHeaderLayout != null) {
            String enrollmentDate = AppPreferences.getInstance().getEnrollDate();
            if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                hideMyRewardsLayout();
                updateCartBadgeLoggedIn();
                setDateText(enrollmentDate);
                updateGreeting();
                if (NetworkUtils.isConnected(activity)) {
                    if (AppPreferences.getInstance().shouldFetchCustomerDetail()) {
                        fetchCustomerDetail();
                    }
                }
            } else {
                setDateText(enrollmentDate);
                showGuestState();
                updateCartBadgeGuest();
            }
        }
    }

    /**
     * Returns the base header with its elevation set to 0 on Lollipop and later, which removes its
     * shadow.
     */
    public FrameLayout getHeaderLayout() {
        FrameLayout header = (FrameLayout) findViewById(R.id.baseHeader);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            header.setElevation(0.0f);
        }
        return header;
    }

    public Button getRefreshButton() {
        return (Button) findViewById(R.id.referestButton);
    }

    /**
     * Sets the selector icons of four tabs, the gift-finder tab keeping the icon its layout gives
     * it, shows the gift-finder tab and sets LoginActivity as an enabled component; DONT_KILL_APP
     * keeps the running app alive through that change.
     */
    public void setupBottomTabs() {
        homeTabIcon.setImageResource(R.drawable.ic_sf_home_selector_new);
        categoriesTabIcon.setImageResource(R.drawable.ic_sf_categories_selector_new);
        accountTabIcon.setImageResource(R.drawable.ic_sf_account_selector_new);
        cartTabIcon.setImageResource(R.drawable.ic_sf_cart_selector_new);

        giftFinderTab.setVisibility(View.VISIBLE);
        getPackageManager().setComponentEnabledSetting(
                new ComponentName(this, LoginActivity.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Only two variants here: the base header's view, or the _1 view for either other header.
     */
    public TextView getRightMiddleTextView() {
        TextView right;

        if (this.baseHeader.getVisibility() == View.VISIBLE) {
            right = (TextView) findViewById(R.id.header_txtrightmiddle);
        } else {
            right = (TextView) findViewById(R.id.header_txtrightmiddle_1);
        }

        return right;
    }

    /**
     * Switches a guest/login pair of tabs after hiding the keyboard: shows the chosen panel and
     * hides the other, and gives the chosen button the active background and green text while the
     * other gets the inactive look.
     */
    protected void setTabState(boolean guestSelected, LinearLayout llGuest, LinearLayout llLogin, Button btnGuest, Button btnLogin) {
        KeyboardUtils.hideKeyboard(activity);
        if (guestSelected) {
            llGuest.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
            btnGuest.setTextColor(getResources().getColor(R.color.green_light));
            btnLogin.setTextColor(getResources().getColor(R.color.gray_medium));
            btnGuest.setBackground(getResources().getDrawable(R.drawable.bg_button_tab_active));
            btnLogin.setBackground(getResources().getDrawable(R.drawable.bg_button_tab_inactive));
        } else {
            llGuest.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            btnGuest.setTextColor(getResources().getColor(R.color.gray_medium));
            btnLogin.setTextColor(getResources().getColor(R.color.green_light));
            btnLogin.setBackground(getResources().getDrawable(R.drawable.bg_button_tab_active));
            btnGuest.setBackground(getResources().getDrawable(R.drawable.bg_button_tab_inactive));
        }
    }

    /**
     * Two variants here as well, the _2 view standing for both non-base headers.
     */
    public TextView getRightLeftTextView() {
        TextView rightleft;

        if (this.baseHeader.getVisibility() == View.VISIBLE) {
            rightleft = (TextView) findViewById(R.id.header_txtrightleft);
        } else {
            rightleft = (TextView) findViewById(R.id.header_txtrightleft_2);
        }

        return rightleft;
    }

    /**
     * Sets the title as HTML on the visible header and marks it as an accessibility heading; only
     * the base header's title is forced onto one line. A null title changes nothing.
     */
    public void setTitle2(String title) {
        if (title == null) {
            return;
        }

        TextView tv;

        if (this.baseHeader.getVisibility() == View.VISIBLE) {
            tv = (TextView) findViewById(R.id.header_txtTitle);
            tv.setSingleLine(true);
        } else {
            tv = (TextView) findViewById(R.id.header_txtTitle_2);
        }

        setHtmlText(tv, title);

        ViewCompat.setAccessibilityHeading(tv, true);
    }

    public TextView getRightMostTextView() {
        TextView right_most;

        if (this.baseHeader.getVisibility() == View.VISIBLE) {
            right_most = (TextView) findViewById(R.id.header_txtrightmost);
        } else if (this.textHeader.getVisibility() == View.VISIBLE) {
            right_most = (TextView) findViewById(R.id.header_txtrightmost_1);
        } else {
            right_most = (TextView) findViewById(R.id.header_txtrightmost_2);
        }

        return right_most;
    }

    /** The header's rightmost text, where a screen's help sits. */
    public TextView getHelpTextView() {
        return getRightMostTextView();
    }

    /**
     * Two variants: header_txtTitle for the base header, header_txtTitle_2 otherwise.
     */
    public TextView getTitleTextView() {
        TextView title;

        if (this.baseHeader.getVisibility() == View.VISIBLE) {
            title = (TextView) findViewById(R.id.header_txtTitle);
        } else {
            title = (TextView) findViewById(R.id.header_txtTitle_2);
        }

        return title;
    }

    /**
     * Shows the tab banner and sets both of its lines as HTML.
     */
    public void setBannerText(String text1, String text2) {
        this.bannerTabLayout.setVisibility(View.VISIBLE);
        setHtmlText(this.bannerTabText1, text1);
        setHtmlText(this.bannerTabText2, text2);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Home is opened and then flagged for refresh; the new screen only starts after this method
     * returns, so it sees the flag.
     */
    public void goHome() {
        hideKeyboardAndOpenHome();
        AppPreferences.getInstance().setRefreshRequired(true);
    }


    /**
     * "Hi " followed by the first name StringUtils2 gives.
     */
    public void updateGreeting() {
        this.nameText.setText("Hi " + StringUtils2.getFirstName());
    }

    public void hideCartHeader() {
        this.baseHeader.setVisibility(View.GONE);
    }

    /**
     * Hides the header badge only when CartService2 holds no items; while it holds any, the call
     * does nothing.
     */
    public void hideCartCount() {
        if (CartService2.Companion.getItemCount() <= 0) {
            cartCountText.setVisibility(View.GONE);
            this.cartCountText.setText("");
            this.cartCountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as resetBackNavigation, plus a back click that closes the screen through
     * onBackClickFinish.
     */
    public void setupBackNavigation() {
        RelativeLayout rlBack = this.findViewById(R.id.header_relativeback); //Find Back Button from Header
        rlBack.setVisibility(View.GONE);
        drawerToggle.syncState();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }


        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        toolbar.setNavigationContentDescription(R.string.back);
        toolbar.setNavigationOnClickListener(view -> onBackClickFinish(view));

        lockDrawer();
    }

    /**
     * Hides and empties the given view and hides the header's cart count layout.
     */
    public void hideTextView(TextView view) {
        view.setVisibility(View.GONE);
        view.setText("");
        this.cartCountLayout.setVisibility(View.GONE);
    }

    /**
     * Back arrow for secure checkout, routed through onCheckoutBackClick.
     */
    public void setupCheckoutNavigation(NewSecureCheckoutActivity checkoutActivity) {
        resetBackNavigation();

        toolbar.setNavigationOnClickListener(view -> onCheckoutBackClick(checkoutActivity, view));
    }

    public void hideDivider() {
        findViewById(R.id.divider).setVisibility(View.GONE);
    }

    public void setupFinishNavigation() {
        resetBackNavigation();

        toolbar.setNavigationOnClickListener(view -> onFinishBackClick(view));
    }

    /**
     * Keeps the drawer shut and blocks swiping it open; unlike disableDrawer it leaves the
     * indicator enabled.
     */
    public void lockDrawer() {
        if (drawerLayout != null) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerLayout.setMinimumWidth(0);
        }
    }

    public void setupFinishClickNavigation() {
        resetBackNavigation();
        toolbar.setNavigationOnClickListener(view -> onFinishClick(view));
    }

    public void hideBottomBar() {
        stickyBottomLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the count on the header badge: 3 items show "3".
     */
    public void showCartCount(int c) {
        this.cartCountText.setVisibility(View.VISIBLE);
        this.cartCountText.setText("" + c);
        this.cartCountLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Posted through the layout's message queue, so the hide runs on the UI thread.
     */
    public void hideProgressBar() {
        progressLayout.post(() -> hideProgressSpinner());
    }

    /**
     * Like showCartCount but for a caller's own count view; the header's count layout is shown
     * too.
     */
    public void showCountIn(int count, TextView cartCount) {
        cartCount.setVisibility(View.VISIBLE);
        cartCount.setText("" + count);
        this.cartCountLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes the header changes of showRetryScreen: hides the retry and killed layouts and
     * re-enables back and the three right-hand header views. The drawer lock set by
     * showRetryScreen stays until enableDrawer is called.
     */
    public void showContent() {
        this.retryLayout.setVisibility(View.GONE);
        getBackLayout().setEnabled(true);
        getRightMostTextView().setEnabled(true);
        getRightLeftTextView().setEnabled(true);
        getRightMiddleTextView().setEnabled(true);
        this.killedBaseLayout.setVisibility(View.GONE);
    }

    public void findDivider() {
        findViewById(R.id.divider);
    }

    public void hideRetryScreen() {
        this.retryLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the left drawer when it is closed and closes it when open; nothing happens before
     * drawerLayout is found.
     */
    public void toggleDrawer() {
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawers();
            } else {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        }
    }

    /**
     * Sees every touch before the views do. On down it records the time and, when a back-aware
     * edit field has focus and the touch lands outside its visible rectangle, clears focus, hides
     * the keyboard and closes the header search. On up it flags a long press after 400 ms and lets
     * secure checkout hide its keyboard and refresh. The event is then passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownTime = System.currentTimeMillis();
            View v = getCurrentFocus(); //find current focus
            // Only EditTextBackEvent fields are handled this way; any other focused view keeps its
            // focus.
            if (v instanceof EditTextBackEvent) {

                Rect outRect = new Rect(); //create new rectangle
                v.getGlobalVisibleRect(outRect); //set the rectangle to global visible rectangle

                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus(); //When out of bounds of EditText Clear Focus
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    clearSearch();
                    getTitleTextView().setVisibility(View.VISIBLE);
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // A press of 400 ms or more sets isLongPress; one of 399 ms does not.
            if (System.currentTimeMillis() - touchDownTime >= 400) {
                isLongPress = true;
            }

            if (this.getClass().getSimpleName().equalsIgnoreCase("NewSecureCheckoutActivity")) {
                ((NewSecureCheckoutActivity) this).hideKeyboardAndRefresh();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void hideSearchIcon() {
        searchIcon.setVisibility(View.GONE);
    }

    /**
     * Short snackbar on a red background.
     */
    public void showSnackbar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(getColor(R.color.red));
        snackbar.show();
    }

    public void setupLeftMenuAndHeader() {
        setupLeftMenu();

    }

    public void hideBannerTab() {
        this.bannerTabLayout.setVisibility(View.GONE);
    }

    public void showBottomBar() {
        stickyBottomLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Logs the finish through ActivityHelper after the system finish has run.
     */
    @Override
    public void finish() {
        super.finish();

        ActivityHelper.logLifecycle(this);
    }

    public void hideInvisibleView() {
        this.invisibleView.setVisibility(View.GONE);
    }

    /**
     * Same header setup as setupHeaderViews, but titled "Welcome" and without the accessibility
     * role on the rightmost text.
     */
    public void initHeaderWelcome() {
        this.baseHeader = (FrameLayout) findViewById(R.id.baseHeader);
        this.textHeader = (LinearLayout) findViewById(R.id.textHeader);
        this.iconHeader = (LinearLayout) findViewById(R.id.iconHeader);
        this.retryLayout = (RelativeLayout) findViewById(R.id.retry_screen);

        this.baseHeader.setVisibility(View.VISIBLE);
        this.textHeader.setVisibility(View.GONE);
        this.iconHeader.setVisibility(View.GONE);

        TextView tv = (TextView) findViewById(R.id.header_txtTitle);
        tv.setText("   Welcome");
    }

    public void toggleDrawerFromHeader() {
        toggleDrawer();
    }

    /**
     * Makes the toolbar the action bar with the welcome title and ties an ActionBarDrawerToggle to
     * drawerLayout, which has to be found first.
     */
    public void setupToolbar() {
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.welcome);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }


        toolbar.setNavigationIcon(R.drawable.ic_left_menu);
        // The show and hide strings are the accessibility descriptions for opening and closing the
        // drawer.
        this.drawerToggle = new ActionBarDrawerToggle(
                this,
                this.drawerLayout,
                this.toolbar,
                R.string.show,
                R.string.hide);


        this.drawerLayout.setDrawerListener(this.drawerToggle);

        // syncState makes the indicator match the drawer's current open or closed state.
        this.drawerToggle.syncState();
    }

    /**
     * Shows the three-dot popup menu near the header. With a null view it anchors to the header's
     * rightmost text and ignores the anchor argument; otherwise it uses the anchor. Signed in, the
     * login row reads "Logout" with the first name; a guest sees the sign-in row. Each row closes
     * the popup before acting.
     */
    public void showThreeDotsMenu(View anchor, View view) {
        View target;
        if (view == null)
            target = findViewById(R.id.header_txtrightmost);
        else
            target = anchor;

        View popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.three_dots_menu_layout, null);


        PopupWindow popup = new PopupWindow(this);


        popup.setContentView(popupView);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable, with a background drawable set, lets a tap outside the popup or the
        // Back key dismiss it.
        popup.setFocusable(true);

        popup.setBackgroundDrawable(new BitmapDrawable());
        int left = (int) target.getX();


        // Placed 40 px right of and 100 px below the target's position within its parent, with no
        // gravity.
        popup.showAtLocation(popupView, Gravity.NO_GRAVITY, left + 40, (int) target.getY() + 100);
        popup.setAnimationStyle(R.style.Animation);


        RelativeLayout radioLayout = (RelativeLayout) popupView.findViewById(R.id.action_radio_offers);
        RelativeLayout storeLayout = (RelativeLayout) popupView.findViewById(R.id.action_store);
        RelativeLayout newsLayout = (RelativeLayout) popupView.findViewById(R.id.action_news);
        RelativeLayout accountLayout = (RelativeLayout) popupView.findViewById(R.id.action_account);
        RelativeLayout loginLayout = (RelativeLayout) popupView.findViewById(R.id.action_login);
        RelativeLayout helpLayout = (RelativeLayout) popupView.findViewById(R.id.action_help);
        RelativeLayout feedbackLayout = (RelativeLayout) popupView.findViewById(R.id.action_feedback);
        RelativeLayout trackOrderLayout = (RelativeLayout) popupView.findViewById(R.id.action_track_order);
        RelativeLayout rl_signin_signup = (RelativeLayout) popupView.findViewById(R.id.action_signin_signup);
        TextView loginTV = (TextView) popupView.findViewById(R.id.loginTV);
        ImageView loginIV = (ImageView) popupView.findViewById(R.id.loginIV);
        ImageView message_center = (ImageView) popupView.findViewById(R.id.message_center);

        TextView tv_Count = (TextView) popupView.findViewById(R.id.tv_Count);
        // The count bubble follows the same stored "count" as the drawer's deal counts.
        updateCartCountBadge(tv_Count);

        boolean isLoggedIn = (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1") ? true : false);
        if (isLoggedIn == true) {
            String userName = "";
            // Names longer than ten characters are cut to seven plus "...": "ABCDEFGHIJKL" becomes
            // "ABCDEFG...".
            if (getUserFirstName().length() <= 10) {
                userName = getUserFirstName();
            } else {
                String str = getUserFirstName();
                userName = str.substring(0, 7) + "...";
            }
            loginTV.setText("Logout " + userName);
            loginIV.setImageResource(R.drawable.login);
            // The account row is hidden in both login states.
            accountLayout.setVisibility(View.GONE);
            rl_signin_signup.setVisibility(View.GONE);
        } else {
            loginTV.setText(R.string.signin_text_new_space);
            loginIV.setImageResource(R.drawable.logout);
            accountLayout.setVisibility(View.GONE);
            rl_signin_signup.setVisibility(View.VISIBLE);
        }

        rl_signin_signup.setOnClickListener((v) -> {
            onSignInClick(popup, v);
        });

        radioLayout.setOnClickListener((v) -> {
            onRadioOffersClick(popup, v);
        });

        storeLayout.setOnClickListener((v) -> {
            onStoreClick(popup, v);
        });

        newsLayout.setOnClickListener((v) -> {
            onNewsClick(popup, v);
        });

        accountLayout.setOnClickListener((v) -> {
            onAccountClick(popup, v);
        });

        loginLayout.setOnClickListener((v) -> {
            onLoginClick(popup, v);
        });

        helpLayout.setOnClickListener((v) -> {
            onHelpClick(popup, v);
        });

        feedbackLayout.setOnClickListener((v) -> {
            onFeedbackClick(popup, v);
        });

        trackOrderLayout.setOnClickListener((v) -> {
            onTrackOrderClick(popup, v);
        });
    }

    /**
     * Posted through the layout's queue so it runs on the UI thread.
     */
    public void showProgressBar() {
        progressLayout.post(() -> startProgressAnimation());
    }

    /**
     * Shows the retry screen, sets the status bar colour and disables back, the right-hand header
     * views and the drawer until showContent and enableDrawer undo them.
     */
    public void showRetryScreen() {
        this.retryLayout.setVisibility(View.VISIBLE);

        setupStatusBar();
        getBackLayout().setEnabled(false);
        getRightMostTextView().setEnabled(false);
        getRightLeftTextView().setEnabled(false);
        getRightMiddleTextView().setEnabled(false);
        disableDrawer();
    }

    /**
     * Looks the retry screen up itself, so it works before setupHeaderViews; header controls stay
     * enabled.
     */
    public void showRetryScreenOnly() {
        this.retryLayout = (RelativeLayout) findViewById(R.id.retry_screen);
        this.retryLayout.setVisibility(View.VISIBLE);

        setupStatusBar();
    }

    public void showBannerTab() {
        this.bannerTabLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the given activity from this screen with a plain intent.
     */
    public <T> void startActivityOf(Class<T> activityClass) {
        Intent intent = new Intent(this.activity, activityClass);
        startActivity(intent);
    }

    /**
     * Back goes through these in order: an open drawer closes, a fragment back stack pops, home
     * asks to exit, and any other screen finishes. With drawerLayout null nothing happens; any
     * exception finishes the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawers();
                } else if (mFragmentManager.getBackStackEntryCount() > 0) {
                    mFragmentManager.popBackStack();
                } else if (activity.getClass().getSimpleName().equals("HomeActivity")) {
                    exitApp();
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e);
            finish();
        }
    }

    /**
     * Logs creation, then sets activity to this before initViews, so code reached from there sees
     * this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.debug(getClass().getSimpleName(), "onCreate");

        ActivityHelper.logLifecycle(this);

        activity = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHelper.logLifecycle(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each resume refreshes the drawer and the header badge, checks the session, puts the first
     * name (or "Account") on the account tab and re-marks the bottom tabs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ActivityHelper.logLifecycle(this);

        refreshLeftMenu();
        refreshCartBadgeWithCount();
        // Session errors already sign a logged-in customer out inside checkSession before
        // AccountSessionCallback hears of them.
        checkSession(true, "account", new AccountSessionCallback(this));

        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
            accountTabText.setText(AppPreferences.getInstance().getString("key_user_first_name"));
        } else {
            accountTabText.setText(getResources().getText(R.string.account));
        }

        // Runs on every resume, so coming back to a screen re-marks its tab from the static
        // fields.
        updateTabsForScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * After confirmation it signs out without the extra resume, hides the keyboard, finishes the
     * tracked current activity when CartActivity is declared, finishes this screen, marks the
     * customer signed out and opens CartActivity.
     */
    public void confirmSignOut() {
        showConfirmDialog(activity, getResources().getString(R.string.sign_out), getResources().getString(R.string.sign_out_msg), new ConfirmListener() {
            @Override
            public void onConfirm() {
                signOut(false);

                KeyboardUtils.hideKeyboard(activity);
                if (BaseActivity.this.isActivityDeclared(CartActivity.class.getName())) {
                    ActivityTracker.getInstance().getCurrentActivity().finish();
                }
                finish();
                AppPreferences.getInstance().setSignedIn(false);
                startActivityOf(CartActivity.class);
            }
        }).show();
    }

    /**
     * Forgets the remembered menu group, reports the tap and opens RadioTvActivity.
     */
    protected void openRadioTab(int page) {
        ((FlowersApp) getApplication()).setHomeVersion(-1);
        ((FlowersApp) getApplication()).setPageIndex(-1);
        reportToCrittercism("menu screen");
        startActivityWithoutHistory(RadioTvActivity.class);
    }

    /**
     * Clears everything tied to the customer: home data, chosen category, subcategory and
     * location, promo, gift, ButtonMerchant data, the stored cart count and the feed subscription;
     * it marks the customer logged out, clears the database, logs the logout and goes home. With
     * logout true, onResume also runs at once so this screen redraws for a guest. Token and
     * session cleanup runs after going home.
     */
    public void signOut(boolean logout) {
        AppContainer.get(activity).getHomeRepo().reset(false);

        // On home, the visible fragment shows its global message: the original layout uses
        // originalFrame, any other layout variantFrame.
        if (activity instanceof HomeActivity) {
            if (((HomeActivity) activity).getOriginalLayout().getId() == R.id.original_linear) {
                HomeFragment fragment = ((HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.originalFrame));
                fragment.showGlobalMessage();
            } else {
                HomeVariant1Fragment fragment = ((HomeVariant1Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.variantFrame));
                fragment.showGlobalMessage();
            }
        }

        AppConstants.SELECTED_CATEGORY = "";
        AppConstants.SELECTED_SUBCATEGORY = "";
        AppConstants.SELECTED_LOCATION = "";


        AppConstants.SELECTED_LOCATION_INDEX = -1;
        AppPreferences.getInstance().setRefreshToken(null);
        AppPreferences.getInstance().setAppliedPromo("");
        AppPreferences.getInstance().setAppliedGift("");
        ButtonMerchant.clearAllData(activity);
        AppPreferences.getInstance().putInt("count", 0);
        removeFeedSubscription();
        if (logout == true) {
            AppPreferences.getInstance().putString("key_is_login", "0");
            DatabaseProvider.init(AnalyticsManager.getInstance().getApp()).clear(DatabaseProvider.getDatabase());
            logMessage("user_logout");
            logEvent("user_logout", "user_logout", "Yes");
            goHome();
            // Called directly so the drawer, badge and tabs of this screen redraw for the
            // logged-out state.
            onResume();
        } else {
            AppPreferences.getInstance().putString("key_is_login", "0");
            DatabaseProvider.init(AnalyticsManager.getInstance().getApp()).clear(DatabaseProvider.getDatabase());
            logMessage("user_logout");
            logEvent("user_logout", "user_logout", "Yes");
            goHome();
        }

        clearAuth0Tokens();
        AppPreferences.getInstance().setAccessToken("");
        clearUserSession();
        AppPreferences.getInstance().setSessionActive(false);
        d.f.a.a.e_2.h().n(null);

    }


    /**
     * Routes the call and FAQ icons through navClickListener, so a tap also reports and closes the
     * drawer.
     */
    public void setNavListeners(ImageView imgCall, ImageView faq) {
        imgCall.setOnClickListener(navClickListener);
        faq.setOnClickListener(navClickListener);
    }

    /**
     * Empties and hides the header search and brings back the search icon and country flag;
     * emptying the field also empties searchText through the watcher.
     */
    public void clearSearch() {
        searchEditText.getText().clear();
        searchEditText.clearFocus();
        searchEditText.setVisibility(View.GONE);
        searchEditText.setCursorVisible(false);
        searchIcon.setVisibility(View.VISIBLE);
        countryFlag.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the event list as launched from home, with category, subcategory, promo code and event
     * name as extras.
     */
    public void openEventList(String catId, String subcatId, String promoCode, String eventName) {
        Intent intent = new Intent(activity, EventListActivity.class);
        intent.putExtra("launch_from", "home");
        intent.putExtra(AppConstants.EXTRA_CATEGORY_ID, catId);
        intent.putExtra(AppConstants.EXTRA_SUBCATEGORY_ID, subcatId);
        intent.putExtra(AppConstants.EXTRA_PROMO_CODE, promoCode);
        intent.putExtra(AppConstants.EXTRA_EVENT_NAME, eventName);
        startActivity(intent);
    }

    /**
     * Every screen's layout is placed inside activity_base; setupBaseLayout inflates the given id
     * into the frame.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        setupBaseLayout(layoutResID, null);
    }

    /**
     * Same as above with a ready view in place of a layout id.
     */
    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.activity_base);
        setupBaseLayout(0, view);
    }

    /**
     * Wraps the caller's callback: on a session error a signed-in customer sees the expiry toast
     * and is signed out on the UI thread, and the caller's onError runs either way; success passes
     * straight through.
     */
    public void checkSession(boolean logout, String string, AccountCallback callback) {
        sessionManager.checkSession(this, logout, string, new AccountCallback() {
            @Override
            public void onError(Exception exception) {
                if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                    runOnUiThread(() -> {
                        ToastUtils.showToast(BaseActivity.this, getString(R.string.session_expire));
                        signOut(false);
                    });
                }
                callback.onError(exception);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Banner callback for signed-in customers: shows the big deal row, hides the guest row and
     * stores the choice.
     */
    @Override
    public void showLoggedInBanner() {
        todayDealBigLayout.setVisibility(View.VISIBLE);
        todayDealGuestLayout.setVisibility(View.GONE);
        AppPreferences.getInstance().setLoggedInBanner(true);
    }

    /**
     * Hides all three header variants; the retry screen is not looked up here.
     */
    public void initHeaderHidden() {
        this.baseHeader = (FrameLayout) findViewById(R.id.baseHeader);
        this.textHeader = (LinearLayout) findViewById(R.id.textHeader);
        this.iconHeader = (LinearLayout) findViewById(R.id.iconHeader);
        this.baseHeader.setVisibility(View.GONE);
        this.textHeader.setVisibility(View.GONE);
        this.iconHeader.setVisibility(View.GONE);
    }

    /**
     * Closes any open drawer; does nothing before drawerLayout is found.
     */
    public void closeDrawers()
    {
        if (this.drawerLayout != null) {
            this.drawerLayout.closeDrawers();
        }
    }

    /**
     * Locks the drawer closed and hides its indicator; enableDrawer reverses both.
     */
    public void disableDrawer() {
        if (this.drawerLayout != null) {
            this.drawerToggle.setDrawerIndicatorEnabled(false);
            this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Gives the back text of the visible header the black back arrow as its background.
     */
    public void setBackIcon() {
        TextView btn;

        if (this.baseHeader.getVisibility() == View.VISIBLE) {
            btn = (TextView) findViewById(R.id.header_txtback);
        } else if (this.textHeader.getVisibility() == View.VISIBLE) {
            btn = (TextView) findViewById(R.id.header_txtback_1);
        } else {
            btn = (TextView) findViewById(R.id.header_txtback_2);
        }

        btn.setBackground(getResources().getDrawable(R.drawable.ic_back_black));
    }

    /**
     * Banner callback for guests: shows the guest deal row, hides the big one and stores the
     * choice.
     */
    @Override
    public void showGuestBanner() {
        todayDealBigLayout.setVisibility(View.GONE);
        todayDealGuestLayout.setVisibility(View.VISIBLE);
        AppPreferences.getInstance().setLoggedInBanner(false);
    }

    /**
     * Like setBackIcon, with a drawable chosen by the caller.
     */
    public void setBackBackground(Drawable model) {
        TextView back;

        if (this.baseHeader.getVisibility() == View.VISIBLE) {

            back = (TextView) findViewById(R.id.header_txtback);
        } else if (this.textHeader.getVisibility() == View.VISIBLE) {
            back = (TextView) findViewById(R.id.header_txtback_1);
        } else {

            back = (TextView) findViewById(R.id.header_txtback_2);
        }

        back.setBackground(model);
    }

    /**
     * Fetches the cart, then redraws the badge from it.
     */
    public void refreshCartBadgeOnly() {
        refreshCartBadge();
    }

    public boolean isProductInCategory(ProductByCategoryModel item) {
        return false;
    }

    /** A question with OK and Cancel; OK runs the listener. The caller shows it. */
    public Dialog showConfirmDialog(Activity context, String title, String message, ConfirmListener listener) {
        return createConfirmDialog(context, title, message, listener);
    }

    /** The header's back button goes back as the device's Back does. */
    public void handleBackNavigation() {
        onBackPressed();
    }

    /** Hides the wheel in the middle of the screen. */
    public void hideLoadingState() {
        progressLayout.setVisibility(View.GONE);
    }

    /** Finds the header and the retry screen of the base layout. */
    protected void initBaseViews() {
        setupHeaderViews();
    }

    /**
     * The header of a screen below home, under the names its screens call after setupHeaderViews: the toolbar's back
     * arrow closes the screen (or, after a search, goes home) and the drawer stays closed.
     */
    public void initToolbar() {
        setupFinishClickNavigation();
        lockDrawer();
    }

    /**
     * Each method from here through setupCommonViews only calls initToolbar.
     */
    public void setupActionBar() {
        initToolbar();
    }

    public void initHeaderBar() {
        initToolbar();
    }

    public void configureHeader() {
        initToolbar();
    }

    public void completeSetup() {
        initToolbar();
    }

    public void initHeaderIcons() {
        initToolbar();
    }

    public void initHeaderButtons() {
        initToolbar();
    }

    public void refreshHeader() {
        initToolbar();
    }

    public void refreshHeaderIcons() {
        initToolbar();
    }

    public void refreshHeaderViews() {
        initToolbar();
    }

    public void updateHeaderLayout() {
        initToolbar();
    }

    public void setupCommonViews() {
        initToolbar();
    }

    /**
     * Shows the base header again, for instance after hideCartHeader.
     */
    public void showHeaderLayout() {
        baseHeader.setVisibility(View.VISIBLE);
    }

    /** The header's back button, under the names its screens call. */
    public void navigateBack() {
        handleBackNavigation();
    }

    public void onBackNavigationClick() {
        handleBackNavigation();
    }

    public void handleBackLayoutClick() {
        handleBackNavigation();
    }

    /**
     * Opens home without the keyboard hiding and refresh flag that goHome adds.
     */
    public void goToHomeScreen() {
        openHomeActivity();
    }

    /** The help icons (FAQ and call) of a screen. */
    public void setupHeaderIcons(ImageView faq, ImageView call) {
        setNavListeners(call, faq);
    }

    /**
     * Both names set the rightmost header background.
     */
    public void setRightIcon(Drawable icon) {
        setRightmostBackground(icon);
    }

    public void setRightIconDrawable(Drawable icon) {
        setRightmostBackground(icon);
    }

    /** The delivery zip code that the customer last gave for the country, in the field. */
    public void fillZipCode(String countryCode, EditText field) {
        field.setText(AppPreferences.getInstance().getPostalCode(countryCode));
    }

    /**
     * Another name for fillZipCode.
     */
    public void setDefaultZipCode(String countryCode, EditText field) {
        fillZipCode(countryCode, field);
    }

    /** "Enroll Now" is shown as a link. */
    protected void logMessageWithEnroll(TextView textView, String text) {
        setUnderlinedText(textView, text);
    }

    /**
     * Callback for showConfirmDialog; only the OK choice is reported.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    /** Shows under a text field how many of its maxLength characters are left, from now on as the customer types. */
    protected void showCharactersLeft(EditText input, TextView countText, int maxLength) {
        // The count starts at maxLength and then shows maxLength minus the current length: with
        // 150 allowed and 40 typed it reads 110. It only shows the count and does not cap the
        // input.
        countText.setText(getString(R.string.max_character_text, maxLength, "characters"));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                countText.setText(getString(R.string.max_character_text, maxLength - s.length(), "characters"));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
