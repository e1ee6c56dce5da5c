/*
 * Defines the data-binding type for the shop subscription module layout: it keeps final references
 * to a header, a horizontally scrolling product container with a line indicator, a learn-more row
 * and a background view. It also holds four bindable variables: an int callback, two click
 * listeners and a SubscriptionViewModel. Callers get an instance through inflate or bind. These
 * pass the default binding component down to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.module_shop_subscription.
 * The setters are abstract, so a subclass decides how each value reaches the views, while the
 * getters read the protected fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.shop.subscription.ui.SubscriptionViewModel;
import ui.lineindicator.LineIndicatorView;

/**
 * Abstract: this type fixes the views and the layout id, and a subclass supplies the four setters
 * and the binding pass.
 */
public abstract class ShopSubscriptionBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.TextView buttonLearnMore;
  /**
   * LineIndicatorView is an app view type, held next to the HorizontalScrollView whose content it
   * accompanies.
   */
  @NonNull
  public final LineIndicatorView containerLineIndicatorHorizontalScroll;
  @NonNull
  public final android.widget.LinearLayout containerSubscriptionProducts;
  @NonNull
  public final android.widget.TextView headerTitle;
  @NonNull
  public final android.widget.HorizontalScrollView hsvContainer;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat llLearnMore;
  @NonNull
  public final android.view.View viewBackground;
  // variables
  protected java.util.function.IntConsumer mOnIndicatorClicked;
  /**
   * Each getter returns its field as it stands, so it reads null until a subclass setter writes
   * the field.
   */
  protected android.view.View.OnClickListener mOnLearnMoreClick;
  protected android.view.View.OnClickListener mOnViewAllClick;
  protected SubscriptionViewModel mViewModel;

  /**
   * Unlike the two View.OnClickListener variables, this callback receives an int rather than a
   * View. A subclass must store it in mOnIndicatorClicked for getOnIndicatorClicked to return it.
   */
  public abstract void setOnIndicatorClicked(@Nullable java.util.function.IntConsumer OnIndicatorClicked);
  @Nullable
  public java.util.function.IntConsumer getOnIndicatorClicked() {
    return mOnIndicatorClicked;
  }
  public abstract void setOnLearnMoreClick(@Nullable android.view.View.OnClickListener OnLearnMoreClick);
  @Nullable
  public android.view.View.OnClickListener getOnLearnMoreClick() {
    return mOnLearnMoreClick;
  }
  public abstract void setOnViewAllClick(@Nullable android.view.View.OnClickListener OnViewAllClick);
  @Nullable
  public android.view.View.OnClickListener getOnViewAllClick() {
    return mOnViewAllClick;
  }
  /**
   * A subclass must write mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable SubscriptionViewModel ViewModel);
  @Nullable
  public SubscriptionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the module is added to root; with a null root nothing is attached.
   */
  public static ShopSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and without attaching, so the caller adds getRoot() to a container
   * itself.
   */
  public static ShopSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must be the root of a module_shop_subscription layout, since the result is cast to
   * this type.
   */
  public static ShopSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
      /**
       * This method receives DataBindingComponent instance as type Object instead of
       * type DataBindingComponent.
       */
      @Deprecated
      public static ShopSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object bindingComponent) {
        // The layout id is fixed here, so both inflate paths always produce the same module
        // hierarchy.
        return (ShopSubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_shop_subscription, root, attachToRoot, bindingComponent);
      }

      /**
       * This method receives DataBindingComponent instance as type Object instead of
       * type DataBindingComponent.
       */
      @Deprecated
      public static ShopSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
        return (ShopSubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_shop_subscription, null, false, bindingComponent);
      }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static ShopSubscriptionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ShopSubscriptionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.module_shop_subscription);
  }

  /**
   * localFieldCount sizes the observable slots held by ViewDataBinding; each view reference is
   * assigned once and is final afterwards.
   */
  public ShopSubscriptionBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, @NonNull android.widget.TextView buttonLearnMore,
      @NonNull LineIndicatorView containerLineIndicatorHorizontalScroll,
      @NonNull android.widget.LinearLayout containerSubscriptionProducts,
      @NonNull android.widget.TextView headerTitle,
      @NonNull android.widget.HorizontalScrollView hsvContainer,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat llLearnMore,
      @NonNull android.view.View viewBackground) {
    super(bindingComponent, root, localFieldCount);
    this.buttonLearnMore = buttonLearnMore;
    this.containerLineIndicatorHorizontalScroll = containerLineIndicatorHorizontalScroll;
    this.containerSubscriptionProducts = containerSubscriptionProducts;
    this.headerTitle = headerTitle;
    this.hsvContainer = hsvContainer;
    this.llLearnMore = llLearnMore;
    this.viewBackground = viewBackground;
  }

}
