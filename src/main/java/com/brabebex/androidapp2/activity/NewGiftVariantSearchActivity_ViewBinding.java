/*
 * Connects NewGiftVariantSearchActivity to its layout. The constructor looks up each required view
 * by resource id, casts it to the expected widget type and stores it in a field of the activity.
 * It also sends clicks on five bottom-bar containers to the activity's single onViewClicked
 * handler. The binding keeps its own references to those five clickable views so that unbind can
 * detach their listeners. unbind may run once after construction; it nulls every field set here
 * and removes the listeners, and a second call throws.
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

public class NewGiftVariantSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, and unbind checks for
   * that to reject a repeat call.
   */
  private NewGiftVariantSearchActivity target;

  /**
   * This and the next four fields keep the views that received click listeners, so unbind can
   * still reach them after it has nulled the activity's own fields.
   */
  private View homeButton;

  private View categoriesButton;

  private View giftFinderButton;

  private View accountButton;

  private View cartButton;

  /**
   * Must run on the main thread after the layout is inflated into source. A missing id or a wrong
   * widget type throws at once, with the field name in the message, instead of leaving a null
   * field behind.
   */
  @UiThread
  public NewGiftVariantSearchActivity_ViewBinding(NewGiftVariantSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message if ib_home is absent; the one
    // view found here is both cast into mIbHome and given the listener.
    view = Utils.findRequiredView(source, R.id.ib_home, "field 'mIbHome' and method 'onViewClicked'");
    target.mIbHome = Utils.castView(view, R.id.ib_home, "field 'mIbHome'", LinearLayout.class);
    homeButton = view;
    // DebouncingOnClickListener ignores further clicks after an accepted one until the main thread
    // runs its re-enable step, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_categories, "field 'mIbCategories' and method 'onViewClicked'");
    target.mIbCategories = Utils.castView(view, R.id.ib_categories, "field 'mIbCategories'", LinearLayout.class);
    categoriesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gift_finder, "field 'mIbGiftFinder' and method 'onViewClicked'");
    target.mIbGiftFinder = Utils.castView(view, R.id.ib_gift_finder, "field 'mIbGiftFinder'", LinearLayout.class);
    giftFinderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_account, "field 'mIbAccount' and method 'onViewClicked'");
    target.mIbAccount = Utils.castView(view, R.id.ib_account, "field 'mIbAccount'", LinearLayout.class);
    accountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All five containers share onViewClicked, so the activity has to tell them apart by the id of
    // the view v it receives.
    view = Utils.findRequiredView(source, R.id.ib_cart, "field 'mIbCart' and method 'onViewClicked'");
    target.mIbCart = Utils.castView(view, R.id.ib_cart, "field 'mIbCart'", LinearLayout.class);
    cartButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views get no listeners; findRequiredViewAsType does in one call the lookup and
    // cast that are done separately above.
    target.mStickyBottom = Utils.findRequiredViewAsType(source, R.id.sticky_bottom, "field 'mStickyBottom'", LinearLayout.class);
    target.HeaderTxtcountcart = Utils.findRequiredViewAsType(source, R.id.header_txtcountcart, "field 'HeaderTxtcountcart'", TextView.class);
    target.mHeaderTxtcountCartview = Utils.findRequiredViewAsType(source, R.id.header_txtcountcartview, "field 'mHeaderTxtcountCartview'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    // The layout must declare the app's EditTextBackEvent class at header_edtSearchText_2, or this
    // cast fails.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.header_edtSearchText_2, "field 'mEditSearch'", EditTextBackEvent.class);
    target.mike_btn = Utils.findRequiredViewAsType(source, R.id.header_txtrightmiddle_1, "field 'mike_btn'", TextView.class);
    target.mImgResetSearch = Utils.findRequiredViewAsType(source, R.id.reset_search, "field 'mImgResetSearch'", ImageView.class);
    target.header_relativeback_1 = Utils.findRequiredViewAsType(source, R.id.header_relativeback_1, "field 'header_relativeback_1'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.icon_tab_cart, "field 'imgCart'", ImageView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.icon_tab_home, "field 'imgHome'", ImageView.class);
    target.imgCategories = Utils.findRequiredViewAsType(source, R.id.icon_tab_categories, "field 'imgCategories'", ImageView.class);
    target.imgGiftFinder = Utils.findRequiredViewAsType(source, R.id.icon_tab_gift_finder, "field 'imgGiftFinder'", ImageView.class);
    target.imgAccount = Utils.findRequiredViewAsType(source, R.id.icon_tab_account, "field 'imgAccount'", ImageView.class);
    target.txtCart = Utils.findRequiredViewAsType(source, R.id.txt_tab_cart, "field 'txtCart'", TextView.class);
    target.txtHome = Utils.findRequiredViewAsType(source, R.id.txt_tab_home, "field 'txtHome'", TextView.class);
    target.txtCategories = Utils.findRequiredViewAsType(source, R.id.txt_tab_categories, "field 'txtCategories'", TextView.class);
    target.txtGiftFinder = Utils.findRequiredViewAsType(source, R.id.txt_tab_gift_finder, "field 'txtGiftFinder'", TextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_tab_account, "field 'txtAccount'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, as CallSuper requires, so that these fields are
   * cleared as well.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewGiftVariantSearchActivity target = this.target;
    // Rejects a second unbind; target is cleared first, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the view tree be released; code in the activity that
    // reads these fields after unbind gets null.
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
    target.imgCart = null;
    target.imgHome = null;
    target.imgCategories = null;
    target.imgGiftFinder = null;
    target.imgAccount = null;
    target.txtCart = null;
    target.txtHome = null;
    target.txtCategories = null;
    target.txtGiftFinder = null;
    target.txtAccount = null;

    // Listeners are removed through the binding's own copies because each anonymous listener holds
    // target, and a listener left on a view would keep the activity reachable.
    homeButton.setOnClickListener(null);
    homeButton = null;
    categoriesButton.setOnClickListener(null);
    categoriesButton = null;
    giftFinderButton.setOnClickListener(null);
    giftFinderButton = null;
    accountButton.setOnClickListener(null);
    accountButton = null;
    cartButton.setOnClickListener(null);
    cartButton = null;
  }
}
