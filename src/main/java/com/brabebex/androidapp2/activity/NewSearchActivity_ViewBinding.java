/*
 * Binds the search screen's views into a NewSearchActivity and routes their clicks back to it. The
 * constructor runs once against the inflated view tree. It looks up each id, checks its type, and
 * stores the result in an activity field. On eight of those views it also installs a listener that
 * forwards to the activity's single onViewClicked method. Those eight views are kept in this
 * binding so that unbind can later detach the listeners and null every activity field. After that,
 * the binding refuses a second unbind.
 */
package com.brabebex.androidapp2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.EditTextBackEvent;
import com.brabebex.androidapp2.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class NewSearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled in; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private NewSearchActivity target;
    /**
     * These eight fields hold the views that got a click listener, kept only so unbind can remove
     * those listeners; views bound without a listener are not stored here.
     */
    private View categoriesView;
    private View headerTxtrightmiddle1View;
    private View headerRelativeback1View;
    private View resetSearchView;
    private View cartView;
    private View giftFinderView;
    private View homeView;
    private View accountView;

    /**
     * Must run on the main thread with a view tree that holds every id used below; a missing id or
     * a view of the wrong class makes a Butter Knife Utils call throw before the binding is
     * complete.
     */
    @UiThread
    public NewSearchActivity_ViewBinding(NewSearchActivity newSearchActivity, View view) {
        this.target = newSearchActivity;
        // The description names both the field and the method, so a failed lookup reports which
        // member needed this id.
        View resetSearch = Utils.findRequiredView(view, R.id.reset_search, "field 'mResetSearch' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field description
        // if it is another class.
        newSearchActivity.mResetSearch = Utils.castView(resetSearch, R.id.reset_search, "field 'mResetSearch'", ImageView.class);
        this.resetSearchView = resetSearch;
        // The debouncing listener suppresses rapid repeat clicks and hands the clicked view to
        // doClick.
        resetSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // All eight listeners call the same activity method with the clicked view, so
                // onViewClicked has to tell the sources apart from that argument.
                newSearchActivity.onViewClicked(view2);
            }
        });
        View headerTxtrightmiddle1 = Utils.findRequiredView(view, R.id.header_txtrightmiddle_1, "field 'mHeaderTxtrightmiddle1' and method 'onViewClicked'");
        newSearchActivity.mHeaderTxtrightmiddle1 = Utils.castView(headerTxtrightmiddle1, R.id.header_txtrightmiddle_1, "field 'mHeaderTxtrightmiddle1'", TextView.class);
        this.headerTxtrightmiddle1View = headerTxtrightmiddle1;
        headerTxtrightmiddle1.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newSearchActivity.onViewClicked(view2);
            }
        });
        // Bound with no listener, so this view gets no binding field and unbind only clears it on
        // the activity.
        newSearchActivity.mHeaderTxtback1 = Utils.findRequiredViewAsType(view, R.id.header_txtback_1, "field 'mHeaderTxtback1'", TextView.class);
        View headerRelativeback1 = Utils.findRequiredView(view, R.id.header_relativeback_1, "field 'mHeaderRelativeback1' and method 'onViewClicked'");
        newSearchActivity.mHeaderRelativeback1 = Utils.castView(headerRelativeback1, R.id.header_relativeback_1, "field 'mHeaderRelativeback1'", RelativeLayout.class);
        this.headerRelativeback1View = headerRelativeback1;
        headerRelativeback1.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newSearchActivity.onViewClicked(view2);
            }
        });
        // Typed as the app's EditTextBackEvent, so the layout must declare that class at this id,
        // not a plain EditText.
        newSearchActivity.mHeaderEdtSearchText2 = Utils.findRequiredViewAsType(view, R.id.header_edtSearchText_2, "field 'mHeaderEdtSearchText2'", EditTextBackEvent.class);
        // mDivider needs no particular type, so it is found without a cast.
        newSearchActivity.mDivider = Utils.findRequiredView(view, R.id.divider, "field 'mDivider'");
        newSearchActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        newSearchActivity.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        newSearchActivity.mPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'mPager'", ViewPager.class);
        newSearchActivity.mSearchActivity = Utils.findRequiredViewAsType(view, R.id.search_activity, "field 'mSearchActivity'", RelativeLayout.class);
        newSearchActivity.mAppbarLayout = Utils.findRequiredViewAsType(view, R.id.appbar_layout, "field 'mAppbarLayout'", AppBarLayout.class);
        // Each of the five bottom-bar tabs is a clickable LinearLayout bound in the same find,
        // cast, store and listen steps as the header views.
        View cart = Utils.findRequiredView(view, R.id.ib_cart, "field 'layCart' and method 'onViewClicked'");
        newSearchActivity.layCart = Utils.castView(cart, R.id.ib_cart, "field 'layCart'", LinearLayout.class);
        this.cartView = cart;
        cart.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newSearchActivity.onViewClicked(view2);
            }
        });
        View home = Utils.findRequiredView(view, R.id.ib_home, "field 'layHome' and method 'onViewClicked'");
        newSearchActivity.layHome = Utils.castView(home, R.id.ib_home, "field 'layHome'", LinearLayout.class);
        this.homeView = home;
        home.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newSearchActivity.onViewClicked(view2);
            }
        });
        View categories = Utils.findRequiredView(view, R.id.ib_categories, "field 'layCategories' and method 'onViewClicked'");
        newSearchActivity.layCategories = Utils.castView(categories, R.id.ib_categories, "field 'layCategories'", LinearLayout.class);
        this.categoriesView = categories;
        categories.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newSearchActivity.onViewClicked(view2);
            }
        });
        View giftFinder = Utils.findRequiredView(view, R.id.ib_gift_finder, "field 'layGiftFinder' and method 'onViewClicked'");
        newSearchActivity.layGiftFinder = Utils.castView(giftFinder, R.id.ib_gift_finder, "field 'layGiftFinder'", LinearLayout.class);
        this.giftFinderView = giftFinder;
        giftFinder.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newSearchActivity.onViewClicked(view2);
            }
        });
        View account = Utils.findRequiredView(view, R.id.ib_account, "field 'layAccount' and method 'onViewClicked'");
        newSearchActivity.layAccount = Utils.castView(account, R.id.ib_account, "field 'layAccount'", LinearLayout.class);
        this.accountView = account;
        account.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                newSearchActivity.onViewClicked(view2);
            }
        });
        // The tab icons and labels are bound for display only, with no listeners;
        // findRequiredViewAsType does the lookup and the type check in one call.
        newSearchActivity.imgCart = Utils.findRequiredViewAsType(view, R.id.icon_tab_cart, "field 'imgCart'", ImageView.class);
        newSearchActivity.imgHome = Utils.findRequiredViewAsType(view, R.id.icon_tab_home, "field 'imgHome'", ImageView.class);
        newSearchActivity.imgCategories = Utils.findRequiredViewAsType(view, R.id.icon_tab_categories, "field 'imgCategories'", ImageView.class);
        newSearchActivity.imgGiftFinder = Utils.findRequiredViewAsType(view, R.id.icon_tab_gift_finder, "field 'imgGiftFinder'", ImageView.class);
        newSearchActivity.imgAccount = Utils.findRequiredViewAsType(view, R.id.icon_tab_account, "field 'imgAccount'", ImageView.class);
        newSearchActivity.txtCart = Utils.findRequiredViewAsType(view, R.id.txt_tab_cart, "field 'txtCart'", TextView.class);
        newSearchActivity.txtHome = Utils.findRequiredViewAsType(view, R.id.txt_tab_home, "field 'txtHome'", TextView.class);
        newSearchActivity.txtCategories = Utils.findRequiredViewAsType(view, R.id.txt_tab_categories, "field 'txtCategories'", TextView.class);
        newSearchActivity.txtGiftFinder = Utils.findRequiredViewAsType(view, R.id.txt_tab_gift_finder, "field 'txtGiftFinder'", TextView.class);
        newSearchActivity.txtAccount = Utils.findRequiredViewAsType(view, R.id.txt_tab_account, "field 'txtAccount'", TextView.class);
        newSearchActivity.mStickyBottom = Utils.findRequiredViewAsType(view, R.id.sticky_bottom, "field 'mStickyBottom'", LinearLayout.class);
        // Cart-count views are also required here, so a layout without them fails at bind time
        // rather than on first use.
        newSearchActivity.HeaderTxtcountcart = Utils.findRequiredViewAsType(view, R.id.header_txtcountcart, "field 'HeaderTxtcountcart'", TextView.class);
        newSearchActivity.mHeaderTxtcountCartview = Utils.findRequiredViewAsType(view, R.id.header_txtcountcartview, "field 'mHeaderTxtcountCartview'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The target is read into a local so the fields can still be cleared after this.target is
        // set to null.
        NewSearchActivity newSearchActivity = this.target;
        if (newSearchActivity != null) {
            // Setting the target to null first marks this binding as spent, so a second call falls
            // through to the exception below.
            this.target = null;
            // After these assignments the activity holds no references to the bound views.
            newSearchActivity.mResetSearch = null;
            newSearchActivity.mHeaderTxtrightmiddle1 = null;
            newSearchActivity.mHeaderTxtback1 = null;
            newSearchActivity.mHeaderRelativeback1 = null;
            newSearchActivity.mHeaderEdtSearchText2 = null;
            newSearchActivity.mDivider = null;
            newSearchActivity.mToolbar = null;
            newSearchActivity.mTabLayout = null;
            newSearchActivity.mPager = null;
            newSearchActivity.mSearchActivity = null;
            newSearchActivity.mAppbarLayout = null;
            newSearchActivity.layCart = null;
            newSearchActivity.layHome = null;
            newSearchActivity.layCategories = null;
            newSearchActivity.layGiftFinder = null;
            newSearchActivity.layAccount = null;
            newSearchActivity.imgCart = null;
            newSearchActivity.imgHome = null;
            newSearchActivity.imgCategories = null;
            newSearchActivity.imgGiftFinder = null;
            newSearchActivity.imgAccount = null;
            newSearchActivity.txtCart = null;
            newSearchActivity.txtHome = null;
            newSearchActivity.txtCategories = null;
            newSearchActivity.txtGiftFinder = null;
            newSearchActivity.txtAccount = null;
            newSearchActivity.mStickyBottom = null;
            newSearchActivity.HeaderTxtcountcart = null;
            newSearchActivity.mHeaderTxtcountCartview = null;
            // Each listener captured the activity, so it is detached from its view before the
            // stored reference is dropped.
            this.resetSearchView.setOnClickListener(null);
            this.resetSearchView = null;
            this.headerTxtrightmiddle1View.setOnClickListener(null);
            this.headerTxtrightmiddle1View = null;
            this.headerRelativeback1View.setOnClickListener(null);
            this.headerRelativeback1View = null;
            this.cartView.setOnClickListener(null);
            this.cartView = null;
            this.homeView.setOnClickListener(null);
            this.homeView = null;
            this.categoriesView.setOnClickListener(null);
            this.categoriesView = null;
            this.giftFinderView.setOnClickListener(null);
            this.giftFinderView = null;
            this.accountView.setOnClickListener(null);
            this.accountView = null;
            return;
        }
        // Reached only when unbind has already run on this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
