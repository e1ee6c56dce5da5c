/*
 * Binds views from the home layout into NewHomeVariantFragmentHandler's fields and sends clicks
 * from seven of them (four hero banner includes, the track-order include, the FAQ image and the
 * call image) to the handler's onCustomClick. The constructor runs a required lookup for every id
 * in source, type-checks most results, and writes each one into the target. Only the seven
 * click-bound views are also held in this class, so unbind can detach their listeners.
 * Construction must come before unbind, and unbind works once. A second call throws.
 */
package com.brabebex.androidapp2.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brabebex.androidapp2.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView;

public class NewHomeVariantFragmentHandler_ViewBinding implements Unbinder {
  /**
   * Handler being filled. unbind sets it to null so a repeated unbind is rejected.
   */
  private com.brabebex.androidapp2.handlers.NewHomeVariantFragmentHandler target;

  /**
   * Each of these seven fields mirrors one view that gets a click listener below. Non-clickable
   * views are not kept here because unbind has no listener to remove from them.
   */
  private View heroBanner1View;

  private View heroBanner2View;

  private View heroBanner3View;

  private View heroBanner4View;

  private View faqView;

  private View trackOrderView;

  private View callView;

  @UiThread
  public NewHomeVariantFragmentHandler_ViewBinding(final com.brabebex.androidapp2.handlers.NewHomeVariantFragmentHandler target,
      View source) {
    this.target = target;

    View view;
    // A missing include id makes findRequiredView throw, so the constructor aborts before any
    // later field is set.
    view = Utils.findRequiredView(source, R.id.include_hero_banner_1, "field 'mViewHeroBanner1' and method 'onCustomClick'");
    // The banner include is stored as a plain View with no castView, so the included layout's root
    // may be any widget type.
    target.mViewHeroBanner1 = view;
    heroBanner1View = view;
    // Every clickable view routes to the same onCustomClick, which must branch on v's id. The
    // debouncing wrapper ignores a repeat tap that arrives before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_hero_banner_2, "field 'mViewHeroBanner2' and method 'onCustomClick'");
    target.mViewHeroBanner2 = view;
    heroBanner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_hero_banner_3, "field 'mViewHeroBanner3' and method 'onCustomClick'");
    target.mViewHeroBanner3 = view;
    heroBanner3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_hero_banner_4, "field 'mViewHeroBanner4' and method 'onCustomClick'");
    target.mViewHeroBanner4 = view;
    heroBanner4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick(v);
      }
    });
    // From here to mCardViewOrderTrack, each lookup is required and typed. If any one id is
    // missing, or holds a different widget class, the whole binding throws, so the layout must
    // keep all of them.
    target.mCardViewHeroBanner = Utils.findRequiredViewAsType(source, R.id.card_view_hero_banner, "field 'mCardViewHeroBanner'", CardView.class);
    target.mLlHeroBanner = Utils.findRequiredViewAsType(source, R.id.ll_hero_banner, "field 'mLlHeroBanner'", LinearLayout.class);
    // mDates and mFindButton reuse the dates and find_button ids, which the gift finder binding
    // makes clickable. Here they are bound as fields only, so this class attaches no listener to
    // them.
    target.mDates = Utils.findRequiredViewAsType(source, R.id.dates, "field 'mDates'", TextView.class);
    target.mFindButton = Utils.findRequiredViewAsType(source, R.id.find_button, "field 'mFindButton'", Button.class);
    target.mTxtBloomTitle = Utils.findRequiredViewAsType(source, R.id.txt_bloom_title, "field 'mTxtBloomTitle'", TextView.class);
    target.mRecyclerBlooms = Utils.findRequiredViewAsType(source, R.id.recycler_blooms, "field 'mRecyclerBlooms'", RecyclerView.class);
    target.mLinearBlooms = Utils.findRequiredViewAsType(source, R.id.linear_blooms, "field 'mLinearBlooms'", LinearLayout.class);
    target.mTxtOccasionTitle = Utils.findRequiredViewAsType(source, R.id.txt_occasion_title, "field 'mTxtOccasionTitle'", TextView.class);
    target.mRecyclerOccasion = Utils.findRequiredViewAsType(source, R.id.recycler_occasion, "field 'mRecyclerOccasion'", RecyclerView.class);
    target.mLinearOccasion = Utils.findRequiredViewAsType(source, R.id.linear_occasion, "field 'mLinearOccasion'", LinearLayout.class);
    target.mTxtProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_product_title, "field 'mTxtProductTitle'", TextView.class);
    target.mRecyclerProducts = Utils.findRequiredViewAsType(source, R.id.recycler_products, "field 'mRecyclerProducts'", RecyclerView.class);
    target.mLinearProduct = Utils.findRequiredViewAsType(source, R.id.linear_product, "field 'mLinearProduct'", LinearLayout.class);
    target.mTxtTrendingProductTitle = Utils.findRequiredViewAsType(source, R.id.txt_trending_product_title, "field 'mTxtTrendingProductTitle'", TextView.class);
    target.mRecyclerTrendingProducts = Utils.findRequiredViewAsType(source, R.id.recycler_trending_products, "field 'mRecyclerTrendingProducts'", RecyclerView.class);
    target.mLinearTrendingProgress = Utils.findRequiredViewAsType(source, R.id.linear_trending_product_progress, "field 'mLinearTrendingProgress'", LinearLayout.class);
    target.mLinearTrending = Utils.findRequiredViewAsType(source, R.id.linear_trending, "field 'mLinearTrending'", LinearLayout.class);
    // mLinearHome is checked as a NestedScrollView, so the view at linear_home must be that class
    // or a subclass of it.
    target.mLinearHome = Utils.findRequiredViewAsType(source, R.id.linear_home, "field 'mLinearHome'", NestedScrollView.class);
    target.mIvOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'mIvOrder'", ImageView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // The track-order widgets below (recycler, status, name, delivery date, stage labels, card)
    // are plain fields. None of them gets a listener here.
    target.mRecyclerTrackOrder = Utils.findRequiredViewAsType(source, R.id.recycler_trackorder, "field 'mRecyclerTrackOrder'", RecyclerView.class);
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'mTxtOrderStatus'", TextView.class);
    target.mTxtOrderUserName = Utils.findRequiredViewAsType(source, R.id.txt_order_user_name, "field 'mTxtOrderUserName'", TextView.class);
    target.mTxtDeliveryDateValue = Utils.findRequiredViewAsType(source, R.id.txt_delivery_date_value, "field 'mTxtDeliveryDateValue'", TextView.class);
    target.mRelOrderDetail = Utils.findRequiredViewAsType(source, R.id.rel_order_detail, "field 'mRelOrderDetail'", RelativeLayout.class);
    target.mTxtOrderConfirmed = Utils.findRequiredViewAsType(source, R.id.txt_order_confirmed, "field 'mTxtOrderConfirmed'", TextView.class);
    target.mTxtOrderTransit = Utils.findRequiredViewAsType(source, R.id.txt_order_transit, "field 'mTxtOrderTransit'", TextView.class);
    target.mTxtOrderDelivered = Utils.findRequiredViewAsType(source, R.id.txt_order_delivered, "field 'mTxtOrderDelivered'", TextView.class);
    target.mCardViewOrderTrack = Utils.findRequiredViewAsType(source, R.id.card_view_order_track, "field 'mCardViewOrderTrack'", CardView.class);
    // Like the banners, the track-order include is stored untyped and is clickable. Its listener
    // also goes to onCustomClick.
    view = Utils.findRequiredView(source, R.id.include_track_order, "field 'mIncludeTrackOrder' and method 'onCustomClick'");
    target.mIncludeTrackOrder = view;
    trackOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick(v);
      }
    });
    // The FAQ image is both type-checked as an ImageView and click-bound. The found view is stored
    // twice: in the handler's field and in faqView for unbind.
    view = Utils.findRequiredView(source, R.id.img_faq, "field 'mImgFaq' and method 'onCustomClick'");
    target.mImgFaq = Utils.castView(view, R.id.img_faq, "field 'mImgFaq'", ImageView.class);
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick(v);
      }
    });
    // The call image follows the same pattern: it is cast to ImageView, stored, and routed to
    // onCustomClick.
    view = Utils.findRequiredView(source, R.id.img_call, "field 'mImgCall' and method 'onCustomClick'");
    target.mImgCall = Utils.castView(view, R.id.img_call, "field 'mImgCall'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCustomClick(v);
      }
    });
    // The remaining views are plain typed fields. Each still throws at construction if its id is
    // missing from source.
    target.mProgressbarTrack = Utils.findRequiredViewAsType(source, R.id.progressbar_track, "field 'mProgressbarTrack'", ProgressBar.class);
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome, "field 'tvWelcome'", TextView.class);
    target.tvCelebrationPassport = Utils.findRequiredViewAsType(source, R.id.tvCelebrationPassport, "field 'tvCelebrationPassport'", TextView.class);
    target.tvNewMessage = Utils.findRequiredViewAsType(source, R.id.tvNewMessage, "field 'tvNewMessage'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.clNewMessage = Utils.findRequiredViewAsType(source, R.id.clNewMessage, "field 'clNewMessage'", ConstraintLayout.class);
    target.llWelcome = Utils.findRequiredViewAsType(source, R.id.llWelcome, "field 'llWelcome'", LinearLayout.class);
    target.ivPassport = Utils.findRequiredViewAsType(source, R.id.ivPassport, "field 'ivPassport'", AppCompatImageView.class);
    target.searchBarLayout = Utils.findRequiredViewAsType(source, R.id.lin_search_bar, "field 'searchBarLayout'", LinearLayout.class);
    // fabCall is only bound as a field. This class attaches no listener to it, so any click wiring
    // for it has to be done on the handler side.
    target.fabCall = Utils.findRequiredViewAsType(source, R.id.fab_call, "field 'fabCall'", FloatingActionButton.class);
    target.mRecyclerCategoryTiles = Utils.findRequiredViewAsType(source, R.id.recycler_category_tiles, "field 'mRecyclerCategoryTiles'", RecyclerView.class);
    // klarnaOSMView is checked against the SDK's own view class, so the layout must declare that
    // class at this id.
    target.klarnaOSMView = Utils.findRequiredViewAsType(source, R.id.klarnaOsmView, "field 'klarnaOSMView'", KlarnaOSMView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.brabebex.androidapp2.handlers.NewHomeVariantFragmentHandler target = this.target;
    // this.target is cleared right after this check, so a second unbind throws here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The handler's references are nulled first so it no longer holds the view tree once unbinding
    // finishes.
    target.mViewHeroBanner1 = null;
    target.mViewHeroBanner2 = null;
    target.mViewHeroBanner3 = null;
    target.mViewHeroBanner4 = null;
    target.mCardViewHeroBanner = null;
    target.mLlHeroBanner = null;
    target.mDates = null;
    target.mFindButton = null;
    target.mTxtBloomTitle = null;
    target.mRecyclerBlooms = null;
    target.mLinearBlooms = null;
    target.mTxtOccasionTitle = null;
    target.mRecyclerOccasion = null;
    target.mLinearOccasion = null;
    target.mTxtProductTitle = null;
    target.mRecyclerProducts = null;
    target.mLinearProduct = null;
    target.mTxtTrendingProductTitle = null;
    target.mRecyclerTrendingProducts = null;
    target.mLinearTrendingProgress = null;
    target.mLinearTrending = null;
    target.mLinearHome = null;
    target.mIvOrder = null;
    target.mIvArrow = null;
    target.mRecyclerTrackOrder = null;
    target.mTxtOrderStatus = null;
    target.mTxtOrderUserName = null;
    target.mTxtDeliveryDateValue = null;
    target.mRelOrderDetail = null;
    target.mTxtOrderConfirmed = null;
    target.mTxtOrderTransit = null;
    target.mTxtOrderDelivered = null;
    target.mCardViewOrderTrack = null;
    target.mIncludeTrackOrder = null;
    target.mImgFaq = null;
    target.mImgCall = null;
    target.mProgressbarTrack = null;
    target.tvWelcome = null;
    target.tvCelebrationPassport = null;
    target.tvNewMessage = null;
    target.tvCount = null;
    target.clNewMessage = null;
    target.llWelcome = null;
    target.ivPassport = null;
    target.searchBarLayout = null;
    target.fabCall = null;
    target.mRecyclerCategoryTiles = null;
    target.klarnaOSMView = null;

    // Each anonymous listener captures the final target parameter. Clearing the listeners means
    // the retained views no longer point back to the handler.
    heroBanner1View.setOnClickListener(null);
    heroBanner1View = null;
    heroBanner2View.setOnClickListener(null);
    heroBanner2View = null;
    heroBanner3View.setOnClickListener(null);
    heroBanner3View = null;
    heroBanner4View.setOnClickListener(null);
    heroBanner4View = null;
    trackOrderView.setOnClickListener(null);
    trackOrderView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
