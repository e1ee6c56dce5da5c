/*
 * Runs a product search screen: a header search field, a single-tab pager of fragments and a
 * bottom navigation bar for home, categories, gift finder, account and cart. onCreate binds the
 * views with ButterKnife, then in order sets up the tab, attaches listeners, copies cached page
 * settings from the local database, wires the toolbar, builds the pager and sets the navigation
 * icons. A search fires when the keyboard search action sees more than two non-blank characters,
 * or when speech recognition returns a result. Both paths log the term, clear the field and pass
 * the term to searchProducts with searchSource. onResume clears the field, refreshes the account
 * label and highlighted tab, and updates the cart badge twice: first from the cached count, then
 * after a cart fetch succeeds.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.brabebex.androidapp2.adapter.SearchPagerAdapter2;
import com.brabebex.androidapp2.adapter.SearchResultsAdapter;
import com.brabebex.androidapp2.model.SearchModel;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.AnalyticsManager;
import com.cyvavia.bean.response.cms.PageSettingResponse;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CartService2;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.session.DatabaseProvider;
import com.cyvavia.session.dao.CollectionPageLoader;
import com.cyvavia.session.dao.FindAGiftFastLoader;
import com.cyvavia.session.dao.HomePageLoader;
import com.cyvavia.session.dao.NewHomePageDataLoader;
import com.cyvavia.session.dao.OtherSettingsDao;
import com.cyvavia.session.dao.ProductPageLoader;
import com.cyvavia.session.dao.TrendingMenuLoader;
import com.cyvavia.util.KeyboardUtils;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;
import com.cyvavia.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The ButterKnife fields below stay null until onCreate calls ButterKnife.bind, so no method that
 * touches them may run before that; the class also receives the header field's keyboard-back
 * callback and tab events through the two interfaces it implements.
 */
public class NewSearchActivity extends RootBaseActivity implements EditTextBackEvent.OnImeBackListener, TabLayout.BaseOnTabSelectedListener {
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * The search input, a custom EditText that reports the keyboard back key to onImeBack.
     */
    @BindView(R.id.header_edtSearchText_2)
    EditTextBackEvent mHeaderEdtSearchText2;
    /**
     * Clear-text icon, kept visible only while the search field holds text by both TextWatcher
     * callbacks and clearSearchText.
     */
    @BindView(R.id.reset_search)
    ImageView mResetSearch;
    /**
     * Tapping this header view starts voice search.
     */
    @BindView(R.id.header_txtrightmiddle_1)
    TextView mHeaderTxtrightmiddle1;
    @BindView(R.id.header_txtback_1)
    TextView mHeaderTxtback1;
    /**
     * Cart count label; updateCartCount shows or hides it together with its container below.
     */
    @BindView(R.id.header_txtcountcart)
    TextView HeaderTxtcountcart;
    @BindView(R.id.header_relativeback_1)
    RelativeLayout mHeaderRelativeback1;
    @BindView(R.id.header_txtcountcartview)
    RelativeLayout mHeaderTxtcountCartview;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.search_activity)
    RelativeLayout mSearchActivity;
    @BindView(R.id.sticky_bottom)
    LinearLayout mStickyBottom;
    /**
     * Each bottom bar entry pairs an icon and a label inside a clickable layout; setSelectedTab
     * toggles the selected flag on the pairs and onViewClicked reacts to the layouts.
     */
    @BindView(R.id.icon_tab_home)
    ImageView imgHome;
    @BindView(R.id.txt_tab_home)
    TextView txtHome;
    @BindView(R.id.icon_tab_gift_finder)
    ImageView imgGiftFinder;
    @BindView(R.id.icon_tab_categories)
    ImageView imgCategories;
    @BindView(R.id.txt_tab_gift_finder)
    TextView txtGiftFinder;
    @BindView(R.id.txt_tab_categories)
    TextView txtCategories;
    @BindView(R.id.ib_categories)
    LinearLayout layCategories;
    @BindView(R.id.ib_home)
    LinearLayout layHome;
    @BindView(R.id.ib_gift_finder)
    LinearLayout layGiftFinder;
    @BindView(R.id.icon_tab_account)
    ImageView imgAccount;
    @BindView(R.id.icon_tab_cart)
    ImageView imgCart;
    @BindView(R.id.txt_tab_account)
    TextView txtAccount;
    @BindView(R.id.txt_tab_cart)
    TextView txtCart;
    @BindView(R.id.ib_account)
    LinearLayout layAccount;
    @BindView(R.id.ib_cart)
    LinearLayout layCart;
    /**
     * Set in onCreate by casting AnalyticsManager's current activity to HomeActivity.
     */
    private HomeActivity homeActivity;
    /**
     * Request code for the speech recognizer; onActivityResult only handles results that come back
     * with this value.
     */
    private final int speechRequestCode = 1220;
    private SearchPagerAdapter2 pagerAdapter;
    /**
     * Rebuilt on every text change, over either the filtered list or the full list.
     */
    private SearchResultsAdapter searchAdapter;
    private ArrayList<String> termList = new ArrayList<>();
    /**
     * Full list that onTextChanged filters; it starts empty here.
     */
    private ArrayList<SearchModel> searchModels = new ArrayList<>();
    /**
     * Cleared and refilled on each non-empty text change with copies of the matching entries.
     */
    private ArrayList<SearchModel> filteredModels = new ArrayList<>();
    /**
     * Filled by loadPageSettings from the local database; sections with no cached rows keep the
     * values of a fresh PageSettingResponse.
     */
    protected PageSettingResponse pageSettings = new PageSettingResponse();
    /**
     * Passed to searchProducts on both the keyboard and the voice path; this class keeps it at 1.
     */
    private int searchSource = 1;
    /**
     * Set to this in onCreate; the listeners use it wherever a context is needed, so it is null
     * before onCreate runs.
     */
    private NewSearchActivity activityContext;

    /**
     * Looks up page 0 through the pager's adapter, so setupPager must already have run; search
     * field touches and the reset icon call it.
     */
    private void showFirstFragment(int color) {
        SearchPagerAdapter2 adapter = (SearchPagerAdapter2) mPager.getAdapter();
        adapter.getFragment(0);
    }

    /**
     * Clears the selected flag on all ten icons and labels, then selects one pair: 1 home, 2
     * categories, 3 gift finder, 4 account, 5 cart. Any other position leaves every entry
     * unselected; for example setSelectedTab(4) leaves only the account icon and label selected.
     */
    private void setSelectedTab(int position) {
        setTabAccessibility(position, layHome, layCategories, layGiftFinder, layAccount, layCart, txtHome, txtCategories, txtGiftFinder, txtAccount, txtCart);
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
        switch (position) {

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

    /**
     * Assigns the home, categories, account and cart icon drawables and makes the gift finder
     * entry visible; the gift finder icon keeps its drawable from the layout.
     */
    private void setNavigationIcons() {
        imgHome.setImageResource(R.drawable.ic_sf_home_selector_new);
        imgCategories.setImageResource(R.drawable.ic_sf_categories_selector_new);
        imgAccount.setImageResource(R.drawable.ic_sf_account_selector_new);
        imgCart.setImageResource(R.drawable.ic_sf_cart_selector_new);
        layGiftFinder.setVisibility(View.VISIBLE);
    }

    /**
     * Calls onResume on the first page only when the pager is showing page 0 and the adapter
     * returned a fragment; runs when the search field becomes empty.
     */
    private void resumeFirstFragment() {
        SearchPagerAdapter2 adapter = (SearchPagerAdapter2) mPager.getAdapter();
        Fragment fragment = adapter.getFragment(0);
        if (mPager.getCurrentItem() == 0 && null != fragment) {
            fragment.onResume();
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the EditText still handles it as usual and
     * takes focus and the cursor.
     */
    private boolean onSearchTouch(View view, MotionEvent motionEvent) {
        showFirstFragment(getResources().getColor(R.color.white));
        return false;
    }

    private void onVoiceSearchClick(View view) {
        startVoiceSearch();
    }

    /**
     * Empties the field, reopens the keyboard for a new query and looks up the first page again.
     */
    private void onResetSearchClick(View view) {
        clearSearchText();
        KeyboardUtils.showKeyboard(activityContext);
        showFirstFragment(getResources().getColor(R.color.white));
    }

    /**
     * Hides the keyboard before finishing so it does not stay open over the previous screen.
     */
    private void onBackClick(View view) {
        KeyboardUtils.hideKeyboard(activityContext);
        finish();
    }

    private void onNavigationClick(View view) {
        KeyboardUtils.hideKeyboard(NewSearchActivity.this);
        finish();
    }

    /**
     * Asks for free-form recognition in the device's default locale, with a spoken prompt. The
     * result returns to onActivityResult under speechRequestCode. If no installed app handles the
     * recognize-speech action, startActivityForResult throws ActivityNotFoundException, and a
     * toast replaces the search.
     */
    private void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        try {
            startActivityForResult(intent, speechRequestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activityContext,
                    getString(R.string.speech_not_supported));
        }
    }

    /**
     * Does nothing when the field is already empty; otherwise setting "" also fires the
     * TextWatcher's empty branch, which resets the adapter to the full list and resumes page 0.
     */
    private void clearSearchText() {
        if ((mHeaderEdtSearchText2.length() > 0)) {
            mResetSearch.setVisibility(View.GONE);
            mHeaderEdtSearchText2.setText("");
            mHeaderEdtSearchText2.setHint(getResources().getString(R.string.search_product_new));
        }
    }

    /**
     * The page count comes from the tab count, which is 1 after setupContent adds its single tab,
     * so setupContent must run first, as onCreate does. An offscreen limit of 3 keeps up to three
     * pages on each side alive instead of recreating them.
     */
    private void setupPager() {
        pagerAdapter = new SearchPagerAdapter2
                (getSupportFragmentManager(), mTabLayout.getTabCount());

        mPager.setAdapter(pagerAdapter);
        mPager.setOffscreenPageLimit(3);
    }

    /**
     * Only logs; the base activity decides when this is called.
     */
    @Override
    protected void onKeyboardShown(int keyboardHeight) {
        Logger.log("Show Keyboard");

    }

    /**
     * Builds one loader per settings table over the same database. It copies the first row from
     * the single-row tables and the whole list for the trending menu and gift-fast items. A null
     * or empty table leaves that section of pageSettings untouched. Any exception is logged and
     * skips the remaining tables.
     */
    public void loadPageSettings() {
        try {
            HomePageLoader loader = new HomePageLoader(DatabaseProvider.getDatabase());
            ProductPageLoader loader2 = new ProductPageLoader(DatabaseProvider.getDatabase());
            CollectionPageLoader loader3 = new CollectionPageLoader(DatabaseProvider.getDatabase());
            OtherSettingsDao loader4 = new OtherSettingsDao(DatabaseProvider.getDatabase());
            TrendingMenuLoader loader5 = new TrendingMenuLoader(DatabaseProvider.getDatabase());
            FindAGiftFastLoader gain = new FindAGiftFastLoader(DatabaseProvider.getDatabase());
            NewHomePageDataLoader newHomePageDataLoader = new NewHomePageDataLoader(DatabaseProvider.getDatabase());
            if (loader3.getAll() != null && loader3.getAll().size() > 0) {
                pageSettings.setCollection_page(loader3.getAll().get(0));
            }
            if (loader.getAll() != null && loader.getAll().size() > 0) {
                pageSettings.setHome_page(loader.getAll().get(0));
            }
            if (loader2.getAll() != null && loader2.getAll().size() > 0) {

                pageSettings.setProduct_page(loader2.getAll().get(0));
            }
            if (loader4.getAll() != null && loader4.getAll().size() > 0) {
                pageSettings.setOther_settings(loader4.getAll().get(0));
            }
            if (loader5.getItems() != null && loader5.getItems().size() > 0) {
                pageSettings.setTrending_menu(loader5.getItems());
            }
            if (gain.getItems() != null && gain.getItems().size() > 0) {
                pageSettings.setFind_a_gift_fast(gain.getItems());
            }
            if (newHomePageDataLoader.getAll() != null && newHomePageDataLoader.getAll().size() > 0) {
                pageSettings.setNew_home_page_data(newHomePageDataLoader.getAll().get(0));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The toolbar's navigation icon does the same as the header back view: it hides the keyboard,
     * then finishes.
     */
    public void setupToolbar() {
        mToolbar.setNavigationIcon(R.drawable.ic_back_black);
        mToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    /**
     * Sets the inherited pageSize and maxRetries to 2, adds the single categories tab and lets
     * page swipes move the tab indicator. addTab must come before the content-description line:
     * with no tab, the selected position would be -1 and getTabAt would return null.
     */
    @Override
    protected void setupContent() {
        mHeaderEdtSearchText2.setOnEditTextImeBackListener(this);
        pageSize = 2;
        maxRetries = 2;
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.categories));
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.removeOnTabSelectedListener(this);

        mTabLayout.setContentDescription(String.format(getString(R.string.accessibility_heading), mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getText()));
    }

    /**
     * A positive count is shown as text, for example 3 becomes "3". Zero or less hides both the
     * label and its container and blanks the text.
     */
    public void updateCartCount() {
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

    /**
     * Logs the trimmed term under a dated manual-search event, so "  roses " is logged as "roses".
     * The field is then cleared on the UI thread. A null term throws inside the try and is only
     * logged.
     */
    @Override
    public void saveRecentSearch(String searchTerm, EditTextBackEvent mSearchEditText) {
        try {
            logEventWithDate("Product_Searched_Manual", "Search_kw_manual", searchTerm.trim(), true);

            runOnUiThread(() -> mSearchEditText.setText(""));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void refreshContent() {
    }

    /**
     * Installs the inherited search layout listener, then the text watcher, touch, click and
     * editor-action handlers; onCreate calls this after setupContent.
     */
    @Override
    protected void bindViews() {
        setupSearchLayoutListener();
        mHeaderEdtSearchText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.toString().length() != 0) {
                        mResetSearch.setVisibility(View.VISIBLE);
                        // Text containing this literal skips filtering, leaving filteredModels and
                        // searchAdapter as they were.
                        if (s.toString().contains("com.flowers.model.SearchModel")) {
                        } else {
                            filteredModels.clear();
                            for (int i = 0; i < searchModels.size(); i++) {
                                if (searchModels.get(i).getSearched_term() != null && searchModels.get(i).getSearched_term().toUpperCase().contains(s.toString().toUpperCase())) {
                                    SearchModel model = new SearchModel(searchModels.get(i).getSearched_term(), searchModels.get(i).getFrom(), searchModels.get(i).getSearched_term_id());
                                    filteredModels.add(model);
                                }
                            }
                            searchAdapter = new SearchResultsAdapter(activityContext, R.layout.list_item, filteredModels);
                        }
                    } else {
                        mResetSearch.setVisibility(View.GONE);
                        searchAdapter = new SearchResultsAdapter(activityContext, R.layout.list_item, searchModels);
                        resumeFirstFragment();
                    }
                } catch (Exception e) {
                    Logger.logException(e);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mHeaderEdtSearchText2.getText().toString().length() == 0) {
                    mResetSearch.setVisibility(View.GONE);
                } else {
                    mResetSearch.setVisibility(View.VISIBLE);
                }
            }
        });


        mHeaderEdtSearchText2.setOnTouchListener((view, motionEvent) -> onSearchTouch(view, motionEvent));

        mHeaderTxtrightmiddle1.setOnClickListener(view -> onVoiceSearchClick(view));

        mResetSearch.setOnClickListener(view -> onResetSearchClick(view));

        mHeaderRelativeback1.setOnClickListener(view -> {
            onBackClick(view);

        });

        // The listener is a field initializer, so it already exists when this line attaches it.
        mHeaderEdtSearchText2.setOnEditorActionListener(editorActionListener);
    }

    @Override
    public void onImeBack(EditTextBackEvent ctrl, String text) {
        Logger.log("On ImeCalled Back");
        onKeyboardHidden();
    }

    /**
     * The search action is always consumed by returning true, even when the query is rejected. The
     * trimmed text must be longer than two characters: "ab " trims to "ab" and is ignored, "abc"
     * searches. The untrimmed text is passed on. Other actions return false and get default
     * handling.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!StringUtils2.isNullOrEmpty(String.valueOf(mHeaderEdtSearchText2.getText()))) {
                if (String.valueOf(mHeaderEdtSearchText2.getText()).trim().length() > 2) {
                    Crittercism.beginTransaction("Search");
                    String searchTerm = String.valueOf(mHeaderEdtSearchText2.getText());
                    saveRecentSearch(searchTerm, mHeaderEdtSearchText2);
                    searchProducts(searchTerm, searchSource);
                }
            }
            return true;
        }
        return false;
    };

    /**
     * Screen that the account tab opens when the user is not logged in.
     */
    public Class getLoginClass() {
        return LoginActivity.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                mHeaderEdtSearchText2.setText(result.get(0));
                Crittercism.beginTransaction("Search");
                String searchTerm = String.valueOf(mHeaderEdtSearchText2.getText());
                saveRecentSearch(searchTerm, mHeaderEdtSearchText2);
                searchProducts(searchTerm, searchSource);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.status_bar_color);
        activityContext = this;
        homeActivity = (HomeActivity) AnalyticsManager.getInstance().getCurrentActivity();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setupContent();
        bindViews();
        loadPageSettings();
        setupToolbar();
        reportToCrittercism("search screen");
        setupPager();
        setNavigationIcons();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mHeaderEdtSearchText2.setText("");
        if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
            txtAccount.setText(AppPreferences.getInstance().getString("key_user_first_name"));
        } else {
            txtAccount.setText(getResources().getText(R.string.account));
        }
        int flag = 1;

        // Picks the highlighted tab from the runtime type of the bar's context; when that context
        // is this activity the value is 2, categories.
        if (layHome.getContext() instanceof HomeActivity) {
            flag = 1;
        } else if (layHome.getContext() instanceof NewSearchActivity) {
            flag = 2;
        } else if (layHome.getContext() instanceof GiftFinderActivity) {
            flag = 3;
        } else if (layHome.getContext() instanceof MyAccountActivity) {
            flag = 4;
        } else {
            flag = 5;
        }
        setSelectedTab(flag);

        // Shows the cached count at once, then refreshes it when the cart fetch succeeds with a
        // non-null result; a failed fetch is only logged.
        updateCartCount();

        CartService2.Companion.fetchCart(new ResponseCallback() {
            @Override
            public void handleOnFailure(ServiceError error, Object extra) {
                Logger.logError(extra);
            }

            @Override
            public void handleOnSuccess(Object result) {
                if (result != null) {
                    updateCartCount();
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_account:
                setSelectedTab(4);
                if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1")) {
                    startActivityWithoutHistory(MyAccountActivity.class);

                } else {
                    Intent intent = new Intent(getApplicationContext(),
                            getLoginClass());
                    intent.putExtra("curActivity", "HomeActivity");
                    startActivity(intent);
                }
                break;
            case R.id.ib_cart:
                if (!(layCart.getContext() instanceof MyCartActivity) && !(layCart.getContext() instanceof CartActivity)) {
                    setSelectedTab(5);
                    AppConstants.cartProductList = true;
                    startActivity(new Intent(activityContext, MyCartActivity.class));
                }
                break;
            case R.id.ib_home:
                if (!(layHome.getContext() instanceof HomeActivity)) {
                    setSelectedTab(1);
                    KeyboardUtils.hideKeyboard(this);
                    openHomeActivity();
                }
                break;
            case R.id.ib_categories:
                if (!(layCategories.getContext() instanceof NewSearchActivity)) {
                    setSelectedTab(2);
                    startActivity(new Intent(getApplicationContext(), NewSearchActivity.class));
                }
                break;
            case R.id.ib_gift_finder:
                if (!(layGiftFinder.getContext() instanceof GiftFinderActivity)) {
                    setSelectedTab(3);
                    startActivity(new Intent(getApplicationContext(), GiftFinderActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onKeyboardHidden() {
        Logger.log("Hide Keyboard");

    }


}
