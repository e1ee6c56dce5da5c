/*
 * Gives typed access to the item_order_summary layout, which has a name and a price text view, and
 * holds an OrderSummaryItem variable whose setter a concrete subclass implements. The inflate and
 * bind overloads without a component use DataBindingUtil's default component and forward to the
 * component versions, which inflate or bind against R.layout.item_order_summary.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.OrderSummaryItem;

abstract public class OrderSummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textItemName;

  @NonNull
  public final TextView textItemPrice;

  /**
   * Set only by the subclass's setItem, so getItem returns null until an item is bound.
   */
  @Bindable
  protected OrderSummaryItem mItem;

  public OrderSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textItemName, TextView textItemPrice) {
    // Only the root and the observed field count go to the superclass; both text views are kept as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.textItemName = textItemName;
    this.textItemPrice = textItemPrice;
  }

  public abstract void setItem(@Nullable OrderSummaryItem item);

  @Nullable
  public OrderSummaryItem getItem() {
    return mItem;
  }

  @NonNull
  public static OrderSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The item view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<OrderSummaryItemBinding>inflateInternal(inflater, R.layout.item_order_summary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the item view comes back detached.
    return ViewDataBinding.<OrderSummaryItemBinding>inflateInternal(inflater, R.layout.item_order_summary, null, false, component);
  }

  public static OrderSummaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an item_order_summary layout.
    return (OrderSummaryItemBinding)bind(component, view, R.layout.item_order_summary);
  }
}
