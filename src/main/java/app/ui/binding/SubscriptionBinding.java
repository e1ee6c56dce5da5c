/*
 * Exposes the views of the view_product_option_subscription layout as typed final fields and holds
 * two view models and two click listeners for it. The setters are abstract and implemented by the
 * subclass, and the getters return the protected fields, which this class never assigns. The
 * inflate overloads build a new tree from the layout, and the bind overloads wrap one already
 * inflated from it. Both use DataBindingUtil's default component when none is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.ui.detailheader.DetailHeaderViewModel;
import app.ui.subscriptionsettings.SubscriptionViewModel;

public abstract class SubscriptionBinding extends ViewDataBinding {
  public final MaterialButton buttonSubscriptionTryAgain;

  public final AppCompatCheckBox checkSubscription;

  public final ConstraintLayout clSubscriptionContainer;

  public final ImageView ivEditSubscription;

  public final Space startSpaceCheckbox;

  public final TextView textErrorSubscriptionApi;

  public final TextView textSubscriptionHeader;

  /**
   * The two view models are separate references, and this class keeps both without linking them,
   * so setting one leaves the other unchanged.
   */
  protected DetailHeaderViewModel mDetailHeaderViewModel;

  /**
   * Holding a listener here does not attach it to any view, because nothing in this class calls
   * setOnClickListener.
   */
  protected View.OnClickListener mOnClick;

  /**
   * This is a second, independent listener, so it can be null while mOnClick is set, or the other
   * way round.
   */
  protected View.OnClickListener mOnSubscriptionEditClick;

  protected SubscriptionViewModel mSubscriptionViewModel;

  public SubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonSubscriptionTryAgain, AppCompatCheckBox checkSubscription,
      ConstraintLayout clSubscriptionContainer, ImageView ivEditSubscription, Space startSpaceCheckbox,
      TextView textErrorSubscriptionApi, TextView textSubscriptionHeader) {
    // The super call comes first, and then each of the final view fields is assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubscriptionTryAgain = buttonSubscriptionTryAgain;
    this.checkSubscription = checkSubscription;
    this.clSubscriptionContainer = clSubscriptionContainer;
    this.ivEditSubscription = ivEditSubscription;
    this.startSpaceCheckbox = startSpaceCheckbox;
    this.textErrorSubscriptionApi = textErrorSubscriptionApi;
    this.textSubscriptionHeader = textSubscriptionHeader;
  }

  public abstract void setDetailHeaderViewModel(DetailHeaderViewModel detailHeaderViewModel);

  public DetailHeaderViewModel getDetailHeaderViewModel() {
    return mDetailHeaderViewModel;
  }

  public abstract void setOnClick(View.OnClickListener onClick);

  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnSubscriptionEditClick(View.OnClickListener onSubscriptionEditClick);

  public View.OnClickListener getOnSubscriptionEditClick() {
    return mOnSubscriptionEditClick;
  }

  public abstract void setSubscriptionViewModel(SubscriptionViewModel subscriptionViewModel);

  public SubscriptionViewModel getSubscriptionViewModel() {
    return mSubscriptionViewModel;
  }

  public static SubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() for callers that have no binding component of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is fixed to view_product_option_subscription for every inflate overload,
    // whichever path reaches it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_product_option_subscription, root, attachToRoot, component);
  }

  public static SubscriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false produce a detached tree whose root the caller must add to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_product_option_subscription, null, false, component);
  }

  public static SubscriptionBinding bind(View view) {
    // Binds a view that has already been inflated, so no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the binding returned for the view is not a
    // SubscriptionBinding.
    return (SubscriptionBinding)ViewDataBinding.bind(component, view, R.layout.view_product_option_subscription);
  }
}
