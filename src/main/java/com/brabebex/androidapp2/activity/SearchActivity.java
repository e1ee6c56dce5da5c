/*
 * Runs the search screen: a text field with clear and voice input, a three-tab pager whose first
 * page lists suggestions, and a bottom navigation bar. onCreate reads cached page settings from
 * the local database into pageSettings, builds the pager, then fills searchHistory with stored
 * recent keywords followed by trending menu entries. Typing filters searchHistory
 * case-insensitively into filteredResults and swaps in a new searchResultsAdapter; an empty field
 * restores the full list and re-runs the first page's onResume. A submitted query (keyboard search
 * action or a voice result) is saved, the suggestions are reloaded and products are searched.
 * loadPageSettings must run before loadSearchSuggestions because trending entries come from
 * pageSettings, and setupViewPager must run first because resumeFirstFragment reads the pager's
 * adapter.
 */
package com.brabebex.androidapp2.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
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
import com.cyvavia.AnalyticsManager;
import com.cyvavia.network.CartService2;
import com.brabebex.androidapp2.EditTextBackEvent;
import com.brabebex.androidapp2.HomeActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.RootBaseActivity;
import com.brabebex.androidapp2.adapter.SearchPagerAdapter;
import com.brabebex.androidapp2.adapter.SearchResultsAdapter;
import com.brabebex.androidapp2.fragments.SearchFragment;
import com.brabebex.androidapp2.model.SearchModel;
import com.cyvavia.bean.cms.trending.TrendingModel;
import com.cyvavia.bean.response.cms.PageSettingResponse;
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
import java.util.List;
import java.util.Locale;

public class SearchActivity extends RootBaseActivity implements TabLayout.OnTabSelectedListener, EditTextBackEvent.OnImeBackListener {
    /**
     * Request code for the voice recognizer; being final and set from a literal makes it a
     * compile-time constant, which is what lets onActivityResult use it as a case label.
     */
    private final int speechRequestCode = 1220;

    @BindView(R.id.sticky_bottom)
    LinearLayout mStickyBottom;
    @BindView(R.id.header_relativeback_1)
    RelativeLayout header_relativeback_1;
    @BindView(R.id.header_edtSearchText_2)
    EditTextBackEvent mEditSearch;
    @BindView(R.id.reset_search)
    ImageView mImgResetSearch;

    @BindView(R.id.txt_tab_home)
    TextView mIbHome;
    @BindView(R.id.txt_tab_categories)
    TextView mIbCategories;
    @BindView(R.id.txt_tab_gift_finder)
    TextView mIbGiftFinder;
    @BindView(R.id.txt_tab_cart)
    TextView mIbCart;
    @BindView(R.id.txt_tab_account)
    TextView mIbAccount;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.header_txtcountcartview)
    RelativeLayout mHeaderTxtcountCartview;
    @BindView(R.id.header_txtcountcart)
    TextView HeaderTxtcountcart;
    @BindView(R.id.header_txtrightmiddle_1)
    TextView mike_btn;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;


    /**
     * Filled by loadPageSettings; only the parts whose loader returned rows are set, the rest keep
     * whatever a fresh PageSettingResponse holds.
     */
    protected PageSettingResponse pageSettings = new PageSettingResponse();
    /**
     * Replaced with a new instance on each keystroke and on each suggestion reload, so any holder
     * of an older reference keeps the older list.
     */
    public SearchResultsAdapter searchResultsAdapter;
    private SearchPagerAdapter pagerAdapter;
    private HomeActivity homeActivity;
    /**
     * Self reference assigned in onCreate and used as the Context for adapters, toasts and
     * intents; it is null before onCreate runs.
     */
    private SearchActivity searchActivity;

    /**
     * Every stored keyword, in query order, rebuilt by each loadSearchSuggestions call.
     */
    private ArrayList<String> recentKeywords = new ArrayList<>();
    /**
     * Recent entries tagged "search" come first, then trending entries tagged "trending"; it is
     * the list that typing filters.
     */
    private ArrayList<SearchModel> searchHistory = new ArrayList<>();
    private ArrayList<SearchModel> filteredResults = new ArrayList<>();
    /**
     * Never changed here, so every search passes page type 1.
     */
    private int searchPageType = 1;

    /**
     * Calls onResume on page 0 directly so it picks up a newly built adapter; it is skipped when
     * another tab is showing or the fragment is not yet created, and it fails if the pager has no
     * adapter yet.
     */
    private void resumeFirstFragment() {
        SearchPagerAdapter pagerAdapter = (SearchPagerAdapter) viewPager.getAdapter();
        Fragment fragment = pagerAdapter.getFragment(0);
        // Only resume if we're on this position
        if (viewPager.getCurrentItem() == 0 && fragment != null) {
            fragment.onResume();
        }
    }


    /**
     * Maps positions 1 home, 2 categories, 3 gift finder, 4 account, 5 cart; any other value, such
     * as 0, falls through to home.
     */
    private TextView getNavItem(int pos) {
        switch (pos) {
            case 2:
                return mIbCategories;
            case 3:
                return mIbGiftFinder;
            case 4:
                return mIbAccount;
            case 5:
                return mIbCart;
            case 1:
            default:
                return mIbHome;
        }
    }

    /**
     * Makes two passes over the search history query: the first builds capped prompt and keyword
     * lists, the second rebuilds recentKeywords and searchHistory from every row, after which
     * trending entries are appended.
     */
    private void loadSearchSuggestions() {

        List<String> keywords = new ArrayList<>();
        List<String> prompts = new ArrayList<>();
        List<String> imageUrls = new ArrayList<>();

        // Caps the first pass: with five stored rows the first gets "Recent Search", the next two
        // get "item", and i stops at 3 while the loop keeps moving the cursor to the end.
        int recentCount = 3;
        SearchHistoryQuery signal = new SearchHistoryQuery(DatabaseProvider.getDatabase());
        Cursor cursor = signal.getCursor();
        int count = cursor.getCount();
        if (count > 0) {
            int i = 0;
            // Only the first few recent keywords are taken, the cursor is still walked to its end
            do {
                if (i < recentCount) {
                    if (i == 0) {
                        prompts.add("Recent Search");
                    } else {
                        prompts.add("item");
                    }
                    keywords.add(cursor.getString(cursor.getColumnIndex("recent_keyword")));
                    imageUrls.add("0");
                    i++;
                }
            } while (cursor.moveToNext());
        }

        // A second cursor from the same query; moveToFirst returns false on an empty table, so the
        // loop is skipped and both lists stay empty.
        Cursor cursor_history = signal.getCursor();
        // Clearing first keeps the lists from growing, since this method runs again after every
        // submitted search.
        recentKeywords.clear();
        searchHistory.clear();
        if (cursor_history.moveToFirst()) {
            do {
                String bookname = cursor_history.getString(cursor_history.getColumnIndex("recent_keyword"));


                recentKeywords.add(bookname);
                // History entries carry the source "search" and an empty id, unlike trending
                // entries, which carry a collection id.
                SearchModel searchModel = new SearchModel(cursor_history.getString(cursor_history.getColumnIndex("recent_keyword")), "search", "");
                searchHistory.add(searchModel);

            } while (cursor_history.moveToNext());
        }
        // Both cursors are closed only once both passes are finished.
        cursor.close();
        cursor_history.close();

        // The adapter is rebuilt only in this branch; with no trending menu, searchResultsAdapter
        // keeps its previous value, which is still null on the first call from onCreate.
        if (pageSettings != null && pageSettings.getTrending_menu() != null) {
            int itmCnt = 0;
            for (TrendingModel model : pageSettings.getTrending_menu()) {
                if (itmCnt == 0) {
                    prompts.add("Trending");
                } else {
                    prompts.add("item");
                }
                keywords.add(model.getKeyword());
                // Trending entries keep their collection id as the third field, so filtered
                // results still know which collection they belong to.
                SearchModel searchModel = new SearchModel(model.getKeyword(), "trending", model.getCollection_id());
                searchHistory.add(searchModel);

                imageUrls.add(model.getCollection_id());
                itmCnt++;
            }
            this.searchResultsAdapter = new SearchResultsAdapter(searchActivity, R.layout.list_item, searchHistory);
            resumeFirstFragment();
        } else {
            resumeFirstFragment();
        }

    }

    /**
     * Asks for free-form speech in the device locale with an on-screen prompt; the text comes back
     * through onActivityResult under speechRequestCode.
     */
    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        try {
            startActivityForResult(intent,
                    speechRequestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(searchActivity, getString(R.string.speech_not_supported));
        }
    }

    /**
     * Only acts on non-empty text; setting "" fires onTextChanged with an empty value, which hides
     * the reset icon and restores the full history adapter.
     */
    private void clearSearchText() {
        if (mEditSearch.length() > 0) {
            mEditSearch.setText("");
            mEditSearch.setHint(getResources().getString(R.string.search_product_new));
        }
    }

    /**
     * The page count comes from tabLayout.getTabCount(), so the tabs must be added first; onCreate
     * adds three, and an offscreen limit of 3 keeps all of them alive so page 0 stays reachable
     * from other tabs.
     */
    private void setupViewPager() {
        pagerAdapter = new SearchPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount(), homeActivity, searchActivity);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Assumes page 0 is a SearchFragment and already exists; a null fragment or a different type
     * throws here.
     */
    private void setSearchFragmentBackground(int colorCode) {
        SearchPagerAdapter pagerAdapter = (SearchPagerAdapter) viewPager.getAdapter();
        SearchFragment searchFragment = (SearchFragment) pagerAdapter.getFragment(0);
        searchFragment.fragmentLayout.setBackgroundColor(colorCode);
    }

    /**
     * Resets all five items to unselected gray, then highlights the one getNavItem picks, so
     * exactly one item is violet afterwards.
     */
    private void selectNavItem(int pos) {
        mIbHome.setSelected(false);
        mIbHome.setTextColor(getResources().getColorStateList(R.color.gray_medium));
        mIbCategories.setSelected(false);
        mIbCategories.setTextColor(getResources().getColorStateList(R.color.gray_medium));
        mIbGiftFinder.setSelected(false);
        mIbGiftFinder.setTextColor(getResources().getColorStateList(R.color.gray_medium));
        mIbAccount.setSelected(false);
        mIbAccount.setTextColor(getResources().getColorStateList(R.color.gray_medium));
        mIbCart.setSelected(false);
        mIbCart.setTextColor(getResources().getColorStateList(R.color.gray_medium));
        TextView navItem = getNavItem(pos);
        navItem.setSelected(true);
        navItem.setTextColor(getResources().getColorStateList(R.color.violet_light));
    }

    /**
     * Gift finder only gets a visibility change here; the other four get a top selector drawable
     * whose look follows their selected state.
     */
    private void setNavDrawables() {
        mIbHome.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sf_home_selector_new, 0, 0);
        mIbCategories.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sf_categories_selector_new, 0, 0);
        mIbAccount.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sf_account_selector_new, 0, 0);
        mIbCart.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_sf_cart_selector_new, 0, 0);
        mIbGiftFinder.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onKeyboardShown(int keyboardHeight) {
        Logger.log("Show Keyboard");
    }

    @Override
    public void onImeBack(EditTextBackEvent ctrl, String text) {
        Logger.log("On ImeCalled Back");
        onKeyboardHidden();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case speechRequestCode: {
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Takes the first entry of the recognizer's list as the query, with no minimum
                    // length check, unlike the keyboard search action.
                    String searchString = result.get(0);
                    mEditSearch.setText(searchString);
                    Crittercism.beginTransaction("Search");
                    // Reads the term back from the field, so it matches what the user now sees.
                    String searchTerm = String.valueOf(mEditSearch.getText());
                    saveRecentSearch(searchTerm, mEditSearch);
                    loadSearchSuggestions();
                    searchProducts(searchTerm, searchPageType);
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        onKeyboardHidden();
        if (mLayoutListener != null) {
            mSearchActivityView.getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutListener);
        }
        super.onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_screen);
        setStatusBarColor(R.color.status_bar_color);
        ButterKnife.bind(this);
        searchActivity = this;
        // The home activity is fetched from AnalyticsManager and handed to the pager adapter; the
        // cast fails if that holder returns another type.
        homeActivity = (HomeActivity) AnalyticsManager.getInstance().getHomeActivity();
        mEditSearch.setOnEditTextImeBackListener(this);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.search_tab_text));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.occasions_home_tab_text));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.flower_typw_home_tab_text));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Syncs both ways: swiping the pager moves the tab indicator, and selecting a tab moves
        // the pager through onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(this);
        loadPageSettings();
        setupToolbar();
        setupSearchLayoutListener();
        mEditSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {

            }

            // Filters on every change; for example typing "ros" matches "Roses", because both
            // sides are upper-cased, giving "ROS" and "ROSES", before the substring test.
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                try {
                    if (cs.toString().length() != 0) {
                        mImgResetSearch.setVisibility(View.VISIBLE);
                        // Text containing this model class name leaves the current adapter
                        // untouched.
                        if (cs.toString().contains("com.flowers.model.SearchModel")) {
                            return;
                        }

                        filteredResults.clear();
                        for (int itm = 0; itm < searchHistory.size(); itm++) {
                            // Entries with a null term are skipped rather than compared.
                            if (searchHistory.get(itm).getSearched_term() != null && searchHistory.get(itm).getSearched_term().toUpperCase().contains(cs.toString().toUpperCase())) {

                                SearchModel filteredResult = new SearchModel(searchHistory.get(itm).getSearched_term(),
                                        searchHistory.get(itm).getFrom(),
                                        searchHistory.get(itm).getSearched_term_id());
                                filteredResults.add(filteredResult);

                            }


                        }

                        // Unlike the empty branch, the first page is not resumed here.
                        searchResultsAdapter = new SearchResultsAdapter(searchActivity, R.layout.list_item, filteredResults);

                    } else {
                        mImgResetSearch.setVisibility(View.GONE);
                        searchResultsAdapter = new SearchResultsAdapter(searchActivity, R.layout.list_item, searchHistory);
                        resumeFirstFragment();
                    }
                } catch (Exception ex) {
                    Logger.logException(ex);
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });

        mEditSearch.setOnTouchListener(new View.OnTouchListener() {

            // Returns false so the EditText still gets the touch for focus and cursor placement
            // after the background turns white and the layout listener is set up again.
            public boolean onTouch(View v, MotionEvent event) {

                setSearchFragmentBackground(getResources().getColor(R.color.white));
                setupSearchLayoutListener();
                return false;
            }
        });

        mike_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceSearch();
            }
        });

        mImgResetSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text, resets the keyboard and turns page 0 white, the same background
                // the touch handler sets.
                clearSearchText();
                KeyboardUtils.resetKeyboard(SearchActivity.this);
                setSearchFragmentBackground(getResources().getColor(R.color.white));
            }
        });


        header_relativeback_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                KeyboardUtils.hideKeyboard(SearchActivity.this);
                finish();
            }
        });


        mEditSearch.setOnEditorActionListener(editorActionListener);

        // The pager must exist before loadSearchSuggestions, because that method ends in
        // resumeFirstFragment.
        reportToCrittercism("search screen");
        setupViewPager();
        loadSearchSuggestions();
        setNavDrawables();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mEditSearch.setText("");
        // Each item is highlighted only when its view's context is the activity type that item
        // opens.
        mIbHome.setSelected(mIbHome.getContext() instanceof HomeActivity);
        mIbCategories.setSelected(mIbCategories.getContext() instanceof NewSearchActivity);
        mIbGiftFinder.setSelected(mIbGiftFinder.getContext() instanceof GiftFinderActivity);
        mIbAccount.setSelected(mIbAccount.getContext() instanceof MyAccountActivity);
        // The account tab shows the stored first name when the login flag is "1" in any case,
        // otherwise the default label.
        if (AppPreferences.getInstance().getStringValue("key_is_login").equalsIgnoreCase("1")) {
            mIbAccount.setText(AppPreferences.getInstance().getStringValue("key_user_first_name"));
        } else {
            mIbAccount.setText(getResources().getText(R.string.account));
        }
        mIbCart.setSelected(mIbCart.getContext() instanceof MyCartActivity || mIbCart.getContext() instanceof CartActivity);

        mIbHome.setTextColor(mIbHome.getContext() instanceof HomeActivity ? getResources().getColor(R.color.violet_light) : getResources().getColor(R.color.gray_medium));
        mIbCategories.setTextColor(mIbCategories.getContext() instanceof NewSearchActivity ? getResources().getColor(R.color.violet_light) : getResources().getColor(R.color.gray_medium));
        mIbGiftFinder.setTextColor(mIbGiftFinder.getContext() instanceof GiftFinderActivity ? getResources().getColor(R.color.violet_light) : getResources().getColor(R.color.gray_medium));
        mIbAccount.setTextColor(mIbAccount.getContext() instanceof MyAccountActivity ? getResources().getColor(R.color.violet_light) : getResources().getColor(R.color.gray_medium));
        mIbCart.setTextColor(mIbCart.getContext() instanceof MyCartActivity || mIbCart.getContext() instanceof CartActivity ? getResources().getColor(R.color.violet_light) : getResources().getColor(R.color.gray_medium));


        // The cart badge and its container show only for a positive count and are emptied and
        // hidden otherwise.
        int cartCount = CartService2.Companion.getItemCount();
        if (cartCount > 0) {
            HeaderTxtcountcart.setVisibility(View.VISIBLE);
            HeaderTxtcountcart.setText(String.valueOf(cartCount));
            mHeaderTxtcountCartview.setVisibility(View.VISIBLE);
        } else {
            HeaderTxtcountcart.setVisibility(View.GONE);
            HeaderTxtcountcart.setText("");
            mHeaderTxtcountCartview.setVisibility(View.GONE);
        }
    }

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the search action is handled; other actions return false and get the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Needs more than two non-space characters: "ab " trims to "ab" and is ignored,
                // while "abc" is searched.
                if (!StringUtils2.isEmpty(String.valueOf(mEditSearch.getText())) &&
                        String.valueOf(mEditSearch.getText()).trim().length() > 2) {
                    Crittercism.beginTransaction("Search");
                    // The untrimmed text is used as the term, so surrounding spaces are saved and
                    // searched as typed.
                    String searchTerm = String.valueOf(mEditSearch.getText());
                    saveRecentSearch(searchTerm, mEditSearch);
                    loadSearchSuggestions();
                    searchProducts(searchTerm, searchPageType);
                }

                // Returns true even when the text is too short, so the search key is always
                // consumed.
                return true;
            }
            return false;
        }
    };

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick({R.id.ib_home, R.id.ib_categories, R.id.ib_gift_finder, R.id.ib_cart, R.id.ib_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_home:
                if (!(mIbHome.getContext() instanceof HomeActivity)) {
                    selectNavItem(1);
                    KeyboardUtils.hideKeyboard(this);
                    openHomeActivity();
                }
                break;
            case R.id.ib_categories:
                if (!(mIbCategories.getContext() instanceof NewSearchActivity)) {
                    selectNavItem(2);
                    startActivity(new Intent(getApplicationContext(), NewSearchActivity.class));
                }
                break;
            case R.id.ib_gift_finder:
                if (!(mIbGiftFinder.getContext() instanceof GiftFinderActivity)) {
                    selectNavItem(3);
                    startActivity(new Intent(getApplicationContext(), GiftFinderActivity.class));
                }
                break;
            case R.id.ib_cart:
                if (!(mIbCart.getContext() instanceof MyCartActivity) && !(mIbCart.getContext() instanceof CartActivity)) {

                    selectNavItem(5);
                    startActivity(new Intent(searchActivity, MyCartActivity.class));
                }
                break;
            case R.id.ib_account:
                // Logged-in users reach the account screen, others go to the login screen with
                // "HomeActivity" as the curActivity extra.
                if (AppPreferences.getInstance().getStringValue("key_is_login").equalsIgnoreCase("1")) {
                    selectNavItem(4);
                    startActivityWithoutHistory(MyAccountActivity.class);
                } else {
                    Intent intent = new Intent(getApplicationContext(), getLoginClass());
                    intent.putExtra("curActivity", "HomeActivity");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Returns the activity class that the account tab opens for users who are not logged in.
     */
    public Class getLoginClass() {
        return LoginActivity.class;
    }

    /**
     * Throws AbstractMethodError when called; this screen does its setup in onCreate.
     */
    protected void setupContent() {
        throw new AbstractMethodError();
    }

    protected void bindViews() {
        throw new AbstractMethodError();
    }

    protected void loadData() {
        throw new AbstractMethodError();
    }

    protected void refreshContent() {
        throw new AbstractMethodError();
    }

    /**
     * Each loader reads the same database; single-record parts take the first row, list parts take
     * the whole list, and null or empty results leave that part unset. An exception is logged, and
     * the parts after the failing loader stay unset.
     */
    public void loadPageSettings() {
        try {
            // Page setup
            HomePageLoader homePageLoader = new HomePageLoader(DatabaseProvider.getDatabase());
            ProductPageLoader productPageLoader = new ProductPageLoader(DatabaseProvider.getDatabase());
            CollectionPageLoader collectionPageLoader = new CollectionPageLoader(DatabaseProvider.getDatabase());
            OtherSettingsDao otherSettingsDao = new OtherSettingsDao(DatabaseProvider.getDatabase());
            TrendingMenuLoader trendingMenuLoader = new TrendingMenuLoader(DatabaseProvider.getDatabase());
            FindAGiftFastLoader findAGiftFastLoader = new FindAGiftFastLoader(DatabaseProvider.getDatabase());
            NewHomePageDataLoader newHomePageDataLoader = new NewHomePageDataLoader(DatabaseProvider.getDatabase());
            if (collectionPageLoader.getItems() != null && collectionPageLoader.getItems().size() > 0) {
                pageSettings.setCollection_page(collectionPageLoader.getItems().get(0));
            }
            if (homePageLoader.getItems() != null && homePageLoader.getItems().size() > 0) {
                pageSettings.setHome_page(homePageLoader.getItems().get(0));
            }
            if (productPageLoader.getItems() != null && productPageLoader.getItems().size() > 0) {
                pageSettings.setProduct_page(productPageLoader.getItems().get(0));
            }
            if (otherSettingsDao.getItems() != null && otherSettingsDao.getItems().size() > 0) {
                pageSettings.setOther_settings(otherSettingsDao.getItems().get(0));
            }
            if (trendingMenuLoader.getItemList() != null && trendingMenuLoader.getItemList().size() > 0) {
                pageSettings.setTrending_menu(trendingMenuLoader.getItemList());
            }
            if (findAGiftFastLoader.getItemList() != null && findAGiftFastLoader.getItemList().size() > 0) {
                pageSettings.setFind_a_gift_fast(findAGiftFastLoader.getItemList());
            }
            if (newHomePageDataLoader.getItems() != null && newHomePageDataLoader.getItems().size() > 0) {
                pageSettings.setNew_home_page_data(newHomePageDataLoader.getItems().get(0));
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    @Override
    protected void onKeyboardHidden() {
        Logger.log("Hide Keyboard");
    }

    public void setupToolbar() {
        // Same close behavior as the header back button: hide the keyboard, then finish.
        toolbar.setNavigationIcon(R.drawable.ic_back_black); // icon for back key
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideKeyboard(SearchActivity.this); // hide the key board
                finish(); // close this activity
            }
        });
    }
}
