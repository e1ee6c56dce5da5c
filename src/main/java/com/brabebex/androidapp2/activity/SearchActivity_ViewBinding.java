/*
 * Binds SearchActivity's views and tab click handlers from an inflated layout root, in the
 * ButterKnife style. The constructor looks up each required view by resource ID, casts it and
 * stores it in a field of the target activity. It then attaches debouncing click listeners to five
 * tab buttons, all forwarding to target.onViewClicked. The button views are kept here so unbind
 * can detach their listeners. The constructor runs once on the UI thread after inflation, and
 * unbind clears everything but can succeed only once, because a second call throws.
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
import com.google.android.material.tabs.TabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private SearchActivity target;

  /**
   * Tab button views kept only so unbind can remove their click listeners. The four fields below
   * play the same role for the other tabs.
   */
  private View homeButtonView;

  private View categoriesButtonView;

  private View giftFinderButtonView;

  private View accountButtonView;

  private View cartButtonView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws, naming the quoted field, if the ID is absent from
    // source or the view has another type. A layout missing any of these IDs therefore cannot
    // bind.
    target.mIbHome = Utils.findRequiredViewAsType(source, R.id.txt_tab_home, "field 'mIbHome'", TextView.class);
    target.mIbCategories = Utils.findRequiredViewAsType(source, R.id.txt_tab_categories, "field 'mIbCategories'", TextView.class);
    target.mIbGiftFinder = Utils.findRequiredViewAsType(source, R.id.txt_tab_gift_finder, "field 'mIbGiftFinder'", TextView.class);
    target.mIbAccount = Utils.findRequiredViewAsType(source, R.id.txt_tab_account, "field 'mIbAccount'", TextView.class);
    target.mIbCart = Utils.findRequiredViewAsType(source, R.id.txt_tab_cart, "field 'mIbCart'", TextView.class);
    target.mStickyBottom = Utils.findRequiredViewAsType(source, R.id.sticky_bottom, "field 'mStickyBottom'", LinearLayout.class);
    target.HeaderTxtcountcart = Utils.findRequiredViewAsType(source, R.id.header_txtcountcart, "field 'HeaderTxtcountcart'", TextView.class);
    target.mHeaderTxtcountCartview = Utils.findRequiredViewAsType(source, R.id.header_txtcountcartview, "field 'mHeaderTxtcountCartview'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.header_edtSearchText_2, "field 'mEditSearch'", EditTextBackEvent.class);
    // The resource ID decides which view a field gets, not the field name: mike_btn is bound to
    // the header's right-middle text view.
    target.mike_btn = Utils.findRequiredViewAsType(source, R.id.header_txtrightmiddle_1, "field 'mike_btn'", TextView.class);
    target.mImgResetSearch = Utils.findRequiredViewAsType(source, R.id.reset_search, "field 'mImgResetSearch'", ImageView.class);
    target.header_relativeback_1 = Utils.findRequiredViewAsType(source, R.id.header_relativeback_1, "field 'header_relativeback_1'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The clickable tabs use ib_* IDs, separate from the txt_tab_* labels bound above. They are
    // fetched as plain Views because only a listener is attached. The local view variable is
    // reused for each button, so the field copy is what keeps each reference for unbind.
    view = Utils.findRequiredView(source, R.id.ib_home, "method 'onViewClicked'");
    homeButtonView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. The activity tells the five
    // buttons apart by clickedView, since all of them call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_categories, "method 'onViewClicked'");
    categoriesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gift_finder, "method 'onViewClicked'");
    giftFinderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_account, "method 'onViewClicked'");
    accountButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_cart, "method 'onViewClicked'");
    cartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before nulling the field, so its views can still be cleared
    // after the binding marks itself unbound.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so it keeps no references into the detached layout.
    target.mIbHome = null;
    target.mIbCategories = null;
    target.mIbGiftFinder = null;
    target.mIbAccount = null;
    target.mIbCart = null;
    target.mStickyBottom = null;
    target.HeaderTxtcountcart = null;
    target.mHeaderTxtcountCartview = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mEditSearch = null;
    target.mike_btn = null;
    target.mImgResetSearch = null;
    target.header_relativeback_1 = null;
    target.toolbar = null;

    // Removes each listener before dropping the reference. Otherwise the views would keep the
    // anonymous listeners, which capture target, alive.
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    categoriesButtonView.setOnClickListener(null);
    categoriesButtonView = null;
    giftFinderButtonView.setOnClickListener(null);
    giftFinderButtonView = null;
    accountButtonView.setOnClickListener(null);
    accountButtonView = null;
    cartButtonView.setOnClickListener(null);
    cartButtonView = null;
  }
}
