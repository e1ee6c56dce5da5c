/*
 * Binds GiftFinderActivity's annotated fields to views found in a source view. Clicks on the
 * search bar, offers row and international row are routed to the activity's onViewClicked. The
 * constructor looks up each view by id and fails if one is missing or of the wrong type. unbind
 * clears the same fields and click listeners and may run only once per binding.
 */
package com.brabebex.androidapp2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;

public class GiftFinderActivity_ViewBinding implements Unbinder {
  private GiftFinderActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View radioOfferView;

  private View shopInternationalView;

  private View linSearchBarView;

  @UiThread
  public GiftFinderActivity_ViewBinding(GiftFinderActivity target, View source) {
    this.target = target;

    target.recyclerShopFromFamily = Utils.findRequiredViewAsType(source, R.id.recycler_shop_from_family, "field 'recyclerShopFromFamily'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.radio_offer, "field 'radioOffer' and method 'onViewClicked'");
    target.radioOffer = Utils.castView(view, R.id.radio_offer, "field 'radioOffer'", RelativeLayout.class);
    radioOfferView = view;
    // The debouncing listener drops rapid repeat clicks before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_international, "field 'shopInternational' and method 'onViewClicked'");
    target.shopInternational = Utils.castView(view, R.id.shop_international, "field 'shopInternational'", RelativeLayout.class);
    shopInternationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mImgcall = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'mImgcall'", ImageView.class);
    target.mImgFaq = Utils.findRequiredViewAsType(source, R.id.img_faq, "field 'mImgFaq'", ImageView.class);
    // mRootLayout is looked up as a plain View, so no type cast is checked.
    target.mRootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.lin_search_bar, "field 'linSearchBar' and method 'onViewClicked'");
    target.linSearchBar = Utils.castView(view, R.id.lin_search_bar, "field 'linSearchBar'", LinearLayout.class);
    linSearchBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFinderActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the binding no longer refers to the activity.
    this.target = null;

    target.recyclerShopFromFamily = null;
    target.radioOffer = null;
    target.shopInternational = null;
    target.mImgcall = null;
    target.mImgFaq = null;
    target.mRootLayout = null;
    target.scrollView = null;
    target.linSearchBar = null;

    // Listeners are removed so the kept views no longer call back into the unbound activity.
    radioOfferView.setOnClickListener(null);
    radioOfferView = null;
    shopInternationalView.setOnClickListener(null);
    shopInternationalView = null;
    linSearchBarView.setOnClickListener(null);
    linSearchBarView = null;
  }
}
