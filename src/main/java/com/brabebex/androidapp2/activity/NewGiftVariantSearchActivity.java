/*
 * Runs a gift search screen: a search box over a three-tab pager (Trending, Flower Type,
 * Occasion), a bottom navigation bar and a cart badge. onCreate loads page settings from the local
 * database, then builds the suggestion list from recent-search history followed by the trending
 * keywords in those settings. Each keystroke filters that list into a new SearchListAdapter and
 * asks the first pager page to refresh. A keyboard search or a voice result stores the text,
 * reloads suggestions and runs a product search; non-empty results open SearchResultListActivity.
 * onResume clears the box, relabels the account item and syncs the cart badge.
 */
package com.brabebex.androidapp2.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crittercism.app.Crittercism;
import com.brabebex.androidapp2.EditTextBackEvent;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.RootBaseActivity;
import com.brabebex.androidapp2.adapter.TabPagerAdapter;
import com.brabebex.androidapp2.adapter.SearchListAdapter;
import com.brabebex.androidapp2.fragments.NewGiftVariantSearchFragment;
import com.brabebex.androidapp2.model.SearchModel;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.ZipCodeLookup;
import com.brabebex.androidapp2.callbacks.ProductsLoadedListener;
import com.brabebex.androidapp2.widget.LoadingDialog;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.cms.trending.TrendingModel;
import com.cyvavia.bean.response.cms.PageSettingResponse;
import com.cyvavia.bean.response.pageByUrlResponse.Product;
import com.cyvavia.network.CartService2;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.CollectionPageLoader;
import com.cyvavia.session.dao.FindAGiftFastLoader;
import com.cyvavia.session.dao.HomePageLoader;
import com.cyvavia.session.dao.NewHomePageDataLoader;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.session.dao.ProductPageLoader;
import com.cyvavia.session.dao.SearchHistoryQuery;
import com.cyvavia.session.dao.TrendingMenuLoader;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Also listens for tab selection, to page the ViewPager, and for the IME back key on the search
 * field.
 */
public class NewGiftVariantSearchActivity extends RootBaseActivity implements TabLayout.OnTabSelectedListener, EditTextBackEvent.OnImeBackListener {

    /**
     * Request code for the speech recognizer; onActivityResult only reads results carrying this
     * code.
     */
    private final int speechRequestCode = 1220;
    private TabPagerAdapter tabPagerAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Replaced with a new adapter, never updated in place, whenever the suggestion list changes;
     * refreshFirstFragment then resumes page 0 so it picks the new adapter up.
     */
    public SearchListAdapter searchListAdapter;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.header_edtSearchText_2)
    EditTextBackEvent mEditSearch;
    @BindView(R.id.header_txtrightmiddle_1)
    TextView mike_btn;
    @BindView(R.id.header_relativeback_1)
    RelativeLayout header_relativeback_1;
    @BindView(R.id.reset_search)
    ImageView mImgResetSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.sticky_bottom)
    LinearLayout mStickyBottom;
    @BindView(R.id.ib_home)
    LinearLayout mIbHome;
    @BindView(R.id.ib_categories)
    LinearLayout mIbCategories;
    @BindView(R.id.ib_account)
    LinearLayout mIbAccount;
    @BindView(R.id.ib_cart)
    LinearLayout mIbCart;
    @BindView(R.id.ib_gift_finder)
    LinearLayout mIbGiftFinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.header_txtcountcart)
    TextView HeaderTxtcountcart;
    @BindView(R.id.header_txtcountcartview)
    RelativeLayout mHeaderTxtcountCartview;
    @BindView(R.id.icon_tab_cart)
    ImageView imgCart;
    @BindView(R.id.icon_tab_home)
    ImageView imgHome;
    @BindView(R.id.icon_tab_categories)
    ImageView imgCategories;
    @BindView(R.id.icon_tab_account)
    ImageView imgAccount;
    @BindView(R.id.icon_tab_gift_finder)
    ImageView imgGiftFinder;
    @BindView(R.id.txt_tab_home)
    TextView txtHome;
    @BindView(R.id.txt_tab_cart)
    TextView txtCart;
    @BindView(R.id.txt_tab_categories)
    TextView txtCategories;
    @BindView(R.id.txt_tab_account)
    TextView txtAccount;
    @BindView(R.id.txt_tab_gift_finder)
    TextView txtGiftFinder;
    private HomeActivity homeActivity;
    private NewGiftVariantSearchActivity activity;

    /**
     * Filled by loadPageSettings; its trending menu feeds loadSearchSuggestions, so it must be
     * loaded before suggestions are built.
     */
    protected PageSettingResponse pageSettings = new PageSettingResponse();
    private ArrayList<String> recentKeywords = new ArrayList<>();
    /**
     * Full, unfiltered suggestion list: every recent search first, then every trending keyword.
     */
    private ArrayList<SearchModel> searchModels = new ArrayList<>();
    /**
     * Subset of searchModels that matches the current text, rebuilt on each keystroke.
     */
    private ArrayList<SearchModel> filteredModels = new ArrayList<>();
    /**
     * Stays 1 in this class, so every search here asks for the first page.
     */
    private int pageNumber = 1;

    /**
     * This function is used to call helpline number action.
     */
    private void callHelpline(View v) {
        // Without telephony a toast is shown instead; ACTION_DIAL only opens the dialer with the
        // number filled in and places no call.
        if (StringUtils2.isTelephonyAvailable(activity)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(
                    activity.getString(R.string.helpline_number, activity.getString(R.string.telephone)))));
        } else {
            ToastUtils.show(activity, getResources().getString(R.string.alert_no_sim));
        }
    }

    /**
     * This function is used to load help activity.
     *
     * @param v - view.
     */
    private void openHelpActivity(View v) {
        startActivity(new Intent(activity, HelpActivity.class));
    }

    @Override
    protected void onKeyboardShown(int keyboardHeight) {
        Logger.debug("Show Keyboard");
    }


    protected void setupContent() {
        throw new AbstractMethodError();
    }

    protected void refreshContent() {
        throw new AbstractMethodError();
    }

    protected void loadData() {
        throw new AbstractMethodError();
    }
    protected void bindViews() {
        throw new AbstractMethodError();
    }

    /**
     * Copies the first row of each single-row settings table, and the whole trending and
     * find-a-gift lists, into pageSettings. A table that is null or empty leaves its part at the
     * default. An exception is logged and stops the remaining loads, but parts set before it are
     * kept.
     */
    public void loadPageSettings() {
        try {
            HomePageLoader homePageLoader = new HomePageLoader(DatabaseProvider.getDatabase());
            ProductPageLoader productPageLoader = new ProductPageLoader(DatabaseProvider.getDatabase());
            CollectionPageLoader collectionPageLoader = new CollectionPageLoader(DatabaseProvider.getDatabase());
            OtherSettingsDao otherSettingsDao = new OtherSettingsDao(DatabaseProvider.getDatabase());
            TrendingMenuLoader trendingMenuLoader = new TrendingMenuLoader(DatabaseProvider.getDatabase());
            FindAGiftFastLoader findAGiftFastLoader = new FindAGiftFastLoader(DatabaseProvider.getDatabase());
            NewHomePageDataLoader newHomePageDataLoader = new NewHomePageDataLoader(DatabaseProvider.getDatabase());

            if (collectionPageLoader.getAll() != null && collectionPageLoader.getAll().size() > 0)
                pageSettings.setCollection_page(collectionPageLoader.getAll().get(0));

            if (homePageLoader.getAll() != null && homePageLoader.getAll().size() > 0) {
                pageSettings.setHome_page(homePageLoader.getAll().get(0));
            }

            if (productPageLoader.getAll() != null && productPageLoader.getAll().size() > 0) {
                pageSettings.setProduct_page(productPageLoader.getAll().get(0));
            }

            if (otherSettingsDao.getAll() != null && otherSettingsDao.getAll().size() > 0) {
                pageSettings.setOther_settings(otherSettingsDao.getAll().get(0));
            }

            if (trendingMenuLoader.getItems() != null && trendingMenuLoader.getItems().size() > 0) {
                pageSettings.setTrending_menu(trendingMenuLoader.getItems());
            }

            if (findAGiftFastLoader.getItems() != null && findAGiftFastLoader.getItems().size() > 0) {
                pageSettings.setFind_a_gift_fast(findAGiftFastLoader.getItems());
            }

            if (newHomePageDataLoader.getAll() != null && newHomePageDataLoader.getAll().size() > 0)
                pageSettings.setNew_home_page_data(newHomePageDataLoader.getAll().get(0));


        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void showProgressSafely() {
        // Shows the dialog only when one exists and is not already showing, so repeated calls
        // never stack it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onImeBack(EditTextBackEvent editText, String text) {
        Logger.debug("On ImeCalled Back");
        onKeyboardHidden();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful speech result for this screen's request code is handled; the first
        // recognized phrase becomes the search text.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && intent != null) {
            ArrayList<String> result = intent.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            final String text = result.get(0);
            mEditSearch.setText(text);

            Crittercism.beginTransaction("Search");
            // The label is read back from the field rather than taken from the raw phrase. This
            // path searches any non-empty text, with neither the three-character minimum nor the
            // online check of the keyboard path.
            String searchLabel = String.valueOf(mEditSearch.getText());
            saveRecentSearch(searchLabel,mEditSearch);
            loadSearchSuggestions();
            if (!StringUtils2.isEmpty(searchLabel)) {
                this.searchProducts2(searchLabel, pageNumber);
            }
        }
    }


    @Override
    public void onBackPressed() {
        onKeyboardHidden();
        // The layout listener is detached from the view tree before the activity is finished, so
        // it no longer fires.
        if (mLayoutListener != null) {
            mSearchActivityView.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutListener);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_screen_new_gift);
        setStatusBarColor(R.color.status_bar_color);
        // Views must be bound before any of them is used below; activity is set next because the
        // listeners rely on it.
        ButterKnife.bind(this);
        activity = this;
        // The cast requires the current tracked activity to be a HomeActivity or null.
        homeActivity = (HomeActivity) AnalyticsManager.getInstance().getCurrentActivity();

        mEditSearch.setOnEditTextImeBackListener(this);

        tabLayout.addTab(tabLayout.newTab().setText("Trending").setIcon(R.drawable.trending_selector));
        tabLayout.addTab(tabLayout.newTab().setText("Flower Type").setIcon(R.drawable.flower_type_selector));
        tabLayout.addTab(tabLayout.newTab().setText("Occasion").setIcon(R.drawable.occasion_selector));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        setupNavIcons();

        // Together with setOnTabSelectedListener this keeps tabs and pager in step both ways:
        // swiping selects the tab, and tapping a tab pages the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(this);

        // Settings are loaded before loadSearchSuggestions further down, which reads the trending
        // menu from them.
        loadPageSettings();
        setupSearchLayoutListener();

        mEditSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


                try {

                    // Non-empty text shows the reset icon and filters; empty text hides it and
                    // restores the full list.
                    if (charSequence.toString().length() != 0) {

                        mImgResetSearch.setVisibility(View.VISIBLE);

                        // Text containing this literal class-name string returns at once, leaving
                        // the reset icon shown and the previous list and adapter untouched.
                        if (charSequence.toString().contains("com.flowers.model.SearchModel")) {
                            return;
                        } else {
                            filteredModels.clear();

                            for (int index = 0; index < searchModels.size(); index++) {


                                // Case-insensitive substring match against each model's term;
                                // models with a null term are skipped. For example, "ros" matches
                                // both "Roses" and "Red Roses". Matches are copied into new
                                // SearchModel objects carrying the same term, source and id.
                                if (searchModels.get(index).getSearched_term() != null && searchModels.get(index).getSearched_term().toUpperCase().contains(charSequence.toString().toUpperCase())) {


                                    SearchModel searchModel = new SearchModel(searchModels.get(index).getSearched_term(), searchModels.get(index).getFrom(), searchModels.get(index).getSearched_term_id());
                                    filteredModels.add(searchModel);


                                }
                            }
                            searchListAdapter = new SearchListAdapter(activity, R.layout.list_item, filteredModels);
                            refreshFirstFragment();


                        }

                    } else {

                        mImgResetSearch.setVisibility(View.GONE);
                        searchListAdapter = new SearchListAdapter(activity, R.layout.list_item, searchModels);
                        refreshFirstFragment();

                    }


                } catch (Exception e) {
                    Logger.error(e);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        mEditSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor work as usual.
                setSearchBackground(getResources().getColor(R.color.white));
                setupSearchLayoutListener();
                return false;
            }
        });


        mike_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVoiceSearch();
            }
        });

        mImgResetSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only when there is text, then reopens the keyboard so the user can type
                // at once.
                clearSearchText();
                KeyboardUtils.showKeyboard(NewGiftVariantSearchActivity.this);
                setSearchBackground(getResources().getColor(R.color.white));

            }
        });

        AccessibilityUtils.setViewDescription(header_relativeback_1, "Button", getString(R.string.back));
        header_relativeback_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(NewGiftVariantSearchActivity.this);
                finish();
            }
        });

        // The keyboard's search action is handled by editorActionListener below.
        mEditSearch.setOnEditorActionListener(editorActionListener);

        reportToCrittercism("search screen");
        // Runs after the three tabs are added, because the adapter is sized from
        // tabLayout.getTabCount().
        setupViewPager();
        loadSearchSuggestions();

        // adding content description to each tab
        AccessibilityUtils.setTabDescriptions(tabLayout);
        AccessibilityUtils.setEditTextDescription(mEditSearch, getString(R.string.search), "Editbox");


    }

    private void clearSearchText() {
        if (mEditSearch.length() > 0) {
            mEditSearch.setText("");
            // Restores the hint and matches the accessibility description to it after clearing.
            mEditSearch.setHint(getResources().getString(R.string.search_product_new));
            AccessibilityUtils.setEditTextDescription(mEditSearch, getString(R.string.search_product_new), "Editbox");
        }
    }


    private void setupViewPager() {
        // Page count comes from the tab count, which is 3 here.
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(tabPagerAdapter);
        // A limit of 3 keeps every page of the three tabs alive, so page 0's fragment stays
        // available to setSearchBackground and refreshFirstFragment.
        viewPager.setOffscreenPageLimit(3);
    }


    /**
     * The argument is a color value, applied to the first page's layout. This assumes page 0
     * already holds a created NewGiftVariantSearchFragment.
     */
    private void setSearchBackground(int white) {
        TabPagerAdapter tabPagerAdapter = (TabPagerAdapter) viewPager.getAdapter();
        NewGiftVariantSearchFragment fragmentFirst = (NewGiftVariantSearchFragment) tabPagerAdapter.getFragment(0);

        fragmentFirst.searchFragmentLayout.setBackgroundColor(white);
    }

    /**
     * Clears every icon and label, then selects the pair for the given index: 1 home, 2
     * categories, 3 gift finder, 4 account, 5 cart. Any other value leaves all of them unselected.
     */
    private void selectTab(int selected) {
        imgCart.setSelected(false);
        imgAccount.setSelected(false);
        imgCategories.setSelected(false);
        imgHome.setSelected(false);
        imgGiftFinder.setSelected(false);

        txtCart.setSelected(false);
        txtAccount.setSelected(false);
        txtCategories.setSelected(false);
        txtHome.setSelected(false);
        txtGiftFinder.setSelected(false);

        switch (selected) {
            case 1:

                txtHome.setSelected(true);
                imgHome.setSelected(true);


                break;
            case 2:

                txtCategories.setSelected(true);
                imgCategories.setSelected(true);

                break;

            case 3:

                txtGiftFinder.setSelected(true);
                imgGiftFinder.setSelected(true);

                break;

            case 4:

                txtAccount.setSelected(true);
                imgAccount.setSelected(true);

                break;

            case 5:

                txtCart.setSelected(true);
                imgCart.setSelected(true);

                break;

        }
    }

    /** The toolbar's back arrow closes the search, as the other search screens' do. */
    public void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /** A page's help icons: FAQ opens help, call dials the help line. */
    public void setupHeaderIcons(ImageView faq, ImageView call) {
        faq.setOnClickListener(view -> startActivity(new Intent(this, HelpActivity.class)));
        // Unlike callHelpline, this dials without first checking that telephony is available.
        call.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse(getString(R.string.helpline_number, getString(R.string.telephone))))));
    }

    private void setupNavIcons() {



        // Sets the inherited maxRetries to 3 along with the navigation setup.
        maxRetries = 3;

        imgHome.setImageResource(R.drawable.ic_sf_home_selector_new);
        imgCategories.setImageResource(R.drawable.ic_sf_categories_selector_new);
        imgAccount.setImageResource(R.drawable.ic_sf_account_selector_new);
        imgCart.setImageResource(R.drawable.ic_sf_cart_selector_new);
        // Swaps in this screen's selector drawables and shows the gift-finder item.
        mIbGiftFinder.setVisibility(View.VISIBLE);

    }


    /**
     * Calls onResume on page 0's fragment directly so it re-reads the current adapter. This
     * happens only when page 0 is the current page and its fragment exists; otherwise nothing is
     * refreshed.
     */
    private void refreshFirstFragment() {
        TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
        Fragment fragment = adapter.getFragment(0);
        if (viewPager.getCurrentItem() == 0 && fragment != null) {
            fragment.onResume();
        }
    }


    private void searchProducts2(final String searchText, int pageNumberSearch) {
        // The loadingDialog field is also passed to the lookup below.
        showProgressSafely();

        ZipCodeLookup zipCodeLookup = new ZipCodeLookup();
        zipCodeLookup.searchProducts(this, pageNumberSearch, searchText.trim(), null, loadingDialog, new ProductsLoadedListener() {
            @Override
            public void onProductsLoaded(ArrayList<Product> list, int total_count) {

                // A null or empty list fails the "Search" transaction the caller began and shows a
                // toast; a non-empty list ends it and opens the results screen.
                if (list != null && list.size() > 0) {

                    Crittercism.endTransaction("Search");

                    Intent intent = new Intent(NewGiftVariantSearchActivity.this, SearchResultListActivity.class);
                    // The results screen gets the first page of products, the trimmed query and
                    // the server's total count.
                    intent.putExtra(AppConstants.KEY_PRODUCT_LIST, list);
                    intent.putExtra("searchedText", searchText.trim());
                    intent.putExtra("total_count", total_count);
                    startActivity(intent);

                } else {
                    Crittercism.failTransaction("Search");
                    ToastUtils.show(NewGiftVariantSearchActivity.this, getResources().getString(R.string.alert_no_product));
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the box fires the text watcher, which hides the reset icon and restores the
        // full suggestion list.
        mEditSearch.setText("");

        // A stored login flag of "1" shows the user's first name on the account item; anything
        // else shows the plain account label.
        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
            txtAccount.setText(AppPreferences.getInstance().getString("key_user_first_name"));
        } else
            txtAccount.setText(getResources().getText(R.string.account));


        int selected = 0;
        // Picks the bottom-bar index from the class of the bar's own context, checked in order.
        // The first match wins, and anything unmatched falls through to 5, the cart.
        if (mIbHome.getContext() instanceof HomeActivity) selected = 1;
        else if (mIbHome.getContext() instanceof NewSearchActivity) selected = 2;
        else if (mIbHome.getContext() instanceof NewGiftVariantSearchActivity
                || mIbHome.getContext() instanceof GiftFinderActivity) selected = 3;
        else if (mIbHome.getContext() instanceof MyAccountActivity) selected = 4;
        else selected = 5;

        selectTab(selected);


        // The badge and its container are shown only for a positive count; otherwise both are
        // hidden and the text is cleared.
        if (CartService2.Companion.getItemCount() > 0) {
            HeaderTxtcountcart.setVisibility(View.VISIBLE);
            HeaderTxtcountcart.setText(String.valueOf(CartService2.Companion.getItemCount()));
            mHeaderTxtcountCartview.setVisibility(View.VISIBLE);
        } else {
            HeaderTxtcountcart.setVisibility(View.GONE);
            HeaderTxtcountcart.setText("");
            mHeaderTxtcountCartview.setVisibility(View.GONE);
        }
    }


    public void onHeaderReady() {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Pages the ViewPager to match a tapped tab.
        viewPager.setCurrentItem(tab.getPosition());

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Handles clicks on ib_home, ib_categories, ib_gift_finder, ib_account, ib_cart.
     *
     * @param view the clicked view
     */
    @OnClick({R.id.ib_home, R.id.ib_categories, R.id.ib_gift_finder, R.id.ib_account, R.id.ib_cart})
    public void onViewClicked(View view) {
        // Each item does nothing if the bar's context is already that screen; otherwise it
        // highlights its index and opens the screen.
        switch (view.getId()) {
            case R.id.ib_home:
                if (!(mIbHome.getContext() instanceof HomeActivity)) {
                    selectTab(1);
                    KeyboardUtils.hideKeyboard(this);
                    openHomeActivity();
                }
                break;
            case R.id.ib_categories:
                if (!(mIbCategories.getContext() instanceof NewSearchActivity)) {
                    selectTab(2);
                    startActivity(new Intent(getApplicationContext(), NewSearchActivity.class));
                }
                break;
            case R.id.ib_gift_finder:
                if (!(mIbGiftFinder.getContext() instanceof GiftFinderActivity)) {
                    selectTab(3);
                    startActivity(new Intent(getApplicationContext(), GiftFinderActivity.class));
                }
                break;
            case R.id.ib_account:

                // Logged-in users go to the account screen without history. Others go to the login
                // class with curActivity set to "HomeActivity", and no item is highlighted.
                if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")){
                    selectTab(4);
                    startActivityWithoutHistory(MyAccountActivity.class);
                }
                else {
                    Intent intent = new Intent(getApplicationContext(), getLoginClass());
                    intent.putExtra("curActivity", "HomeActivity");
                    startActivity(intent);
                }
                break;
            case R.id.ib_cart:
                if (!(mIbCart.getContext() instanceof MyCartActivity) && !(mIbCart.getContext() instanceof CartActivity)) {
                    selectTab(5);
                    // The flag is set before launch so the cart screen can see it was opened from
                    // the menu.
                    AppConstants.openedCartFromMenu = true;
                    startActivity(new Intent(activity, MyCartActivity.class));
                }
                break;
        }
    }

    public void bindHeaderClicks(ImageView help, ImageView call) {
        // The call button goes through callHelpline, which checks telephony before dialing.
        call.setOnClickListener(view -> callHelpline(view));
        help.setOnClickListener(view -> openHelpActivity(view));
    }

    public Class getLoginClass() {
        // Used by the account item to choose the login screen when the user is not logged in.
        return LoginActivity.class;
    }


    @Override
    protected void onKeyboardHidden() {
        Logger.debug("Hide Keyboard");
    }

    /**
     * Reads the search history twice. The first pass labels at most three recent entries in local
     * lists: "Recent Search" for the first and "item" for the rest; five rows give three labels
     * and three keys. The second pass rebuilds recentKeywords and searchModels from every history
     * row, each tagged "search" with an empty id.
     */
    private void loadSearchSuggestions() {
        ArrayList<String> searchKeys = new ArrayList<>();
        ArrayList<String> searchHeader = new ArrayList<>();
        ArrayList<String> searchHeaderId = new ArrayList<>();
        SearchHistoryQuery recentSearchQuery = new SearchHistoryQuery(DatabaseProvider.getDatabase());
        Cursor c = recentSearchQuery.getRecentSearches();
        int count = c.getCount();
        String recentSearchText = "";
        if (count > 0 && c.moveToFirst()) {
            // only the first three recent searches get a header entry
            int recentCount = 0;
            do {
                if (recentCount < 3) {
                    if (recentCount == 0) {
                        searchHeader.add("Recent Search");
                    } else
                        searchHeader.add("item");
                    recentSearchText = c.getString(c.getColumnIndex("recent_keyword"));
                    searchKeys.add(recentSearchText);
                    searchHeaderId.add("0");
                    recentCount++;
                }
            } while (c.moveToNext());
        }

        c.close();
        // The cursor is closed and the query run again, so the second pass starts from a fresh
        // cursor.
        c = recentSearchQuery.getRecentSearches();

        recentKeywords.clear();
        searchModels.clear();
        if (c.moveToFirst()) {
            do {
                recentKeywords.add(c.getString(c.getColumnIndex("recent_keyword")));

                SearchModel searchModel = new SearchModel(c.getString(c.getColumnIndex("recent_keyword")), "search", "");
                searchModels.add(searchModel);

            } while (c.moveToNext());
        }

        c.close();
        int trendingLimit = 0;

        // Trending keywords are appended after all recent searches, each tagged "trending" with
        // its collection id. The adapter is rebuilt only when a trending menu exists; otherwise
        // page 0 is refreshed with the adapter it already has.
        if (pageSettings != null && pageSettings.getTrending_menu() != null) {
            for (TrendingModel trendingModel : pageSettings.getTrending_menu()) {
                // Only the first trending entry gets the "Trending" header label; later ones get
                // "item".
                if (trendingLimit == 0)
                    searchHeader.add("Trending");
                else
                    searchHeader.add("item");

                searchKeys.add(trendingModel.getKeyword());
                SearchModel searchModel = new SearchModel(trendingModel.getKeyword(), "trending", trendingModel.getCollection_id());
                searchModels.add(searchModel);

                searchHeaderId.add(trendingModel.getCollection_id());
                trendingLimit++;
            }

            searchListAdapter = new SearchListAdapter(activity, R.layout.list_item, searchModels);
            refreshFirstFragment();
        } else {
            refreshFirstFragment();
        }
    }

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only the IME search action is consumed, and it returns true even when the text is
            // too short. The trimmed text must be longer than two characters: "ab " trims to 2 and
            // is ignored, while "abc" searches.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!StringUtils2.isEmpty(String.valueOf(mEditSearch.getText())) && String.valueOf(mEditSearch.getText()).trim().length() > 2) {
                    Crittercism.beginTransaction("Search");
                    String searchLabel = String.valueOf(mEditSearch.getText());
                    // The untrimmed label is saved and suggestions reloaded before the network
                    // search; searchProducts2 trims the text itself.
                    saveRecentSearch(searchLabel, mEditSearch);
                    loadSearchSuggestions();
                    // Without a connection the text is still saved, but no product search runs.
                    if(ensureOnline())
                    {
                        searchProducts2(searchLabel, pageNumber);
                    }

                }
                return true;
            }
            return false;
        }
    };

    /**
     * This function uses speech recognition to recognize search text.
     */
    private void startVoiceSearch() {
        // Asks for free-form recognition in the device's default locale, with a prompt string.
        Intent voiceRecognization = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        voiceRecognization.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        voiceRecognization.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        voiceRecognization.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(voiceRecognization, speechRequestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(activity, getString(R.string.speech_not_supported));
        }
    }
}
