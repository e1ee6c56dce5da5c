/*
 * Declares the binding for the item_subscription layout, with two variables: a subscription item
 * and a click listener for viewing it. A concrete subclass supplies the setters for both. The
 * getters read the protected fields, so they return null until a subclass assigns them, and the
 * static factories inflate or bind item_subscription, using the default component when none is
 * given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.subscription.SubscriptionListItem;

public abstract class SubscriptionItemBinding extends ViewDataBinding {

  // variables

  protected SubscriptionListItem.SubscriptionItem mItem;

  protected android.view.View.OnClickListener mOnViewSubscriptionClicked;

  public abstract void setItem(SubscriptionListItem.SubscriptionItem Item);

  public SubscriptionListItem.SubscriptionItem getItem() {
    return this.mItem;
  }

  public abstract void setOnViewSubscriptionClicked(android.view.View.OnClickListener OnViewSubscriptionClicked);

  public android.view.View.OnClickListener getOnViewSubscriptionClicked() {
    return this.mOnViewSubscriptionClicked;
  }

  /**
   * No views are held here, so only the component, the root and localFieldCount reach
   * ViewDataBinding.
   */
  public SubscriptionItemBinding(Object component, View root, int localFieldCount
    ) {
    super(component, root, localFieldCount);
  }

  public static SubscriptionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                  boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                  boolean attachToRoot, Object component) {
    // When attachToRoot is false the parent only supplies layout parameters, and the caller adds
    // the row view itself.
    return ViewDataBinding.<SubscriptionItemBinding>inflateInternal(inflater, R.layout.item_subscription, root, attachToRoot, component);
  }

  public static SubscriptionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SubscriptionItemBinding>inflateInternal(inflater,R.layout.item_subscription, null, false, component);
  }

  public static SubscriptionItemBinding bind(View view)  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionItemBinding bind(View view, Object component)  {
    // Looks up or creates the binding for a view already inflated from item_subscription and casts
    // it to this type.
    return (SubscriptionItemBinding)bind(component, view, R.layout.item_subscription);
  }
}
