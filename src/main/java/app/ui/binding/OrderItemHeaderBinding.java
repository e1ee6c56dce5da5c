/*
 * Declares the binding type for the view_order_item_header layout. It holds the order-number label
 * and value views plus two variables, an OrderItem and a click listener. The overloads without a
 * component supply DataBindingUtil's default component and forward to the overloads that inflate
 * or bind the layout. The getters only read mItem and mOnViewOrderClicked, so they see values only
 * after a subclass's setters write those fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.shell.browser.view.ui.controls.navigation.OrderItemModels;

public abstract class OrderItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public static OrderItemHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderItemHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderItemHeaderBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderItemHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<OrderItemHeaderBinding>inflateInternal(inflater, R.layout.view_order_item_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderItemHeaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<OrderItemHeaderBinding>inflateInternal(inflater, R.layout.view_order_item_header, null, false, component);
  }

  @NonNull
  @Deprecated
  public static OrderItemHeaderBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view's layout resolves to this binding class.
    return (OrderItemHeaderBinding)bind(component, view, R.layout.view_order_item_header);
  }

  @NonNull
  public final TextView labelOrderNumber;

  @NonNull
  public final TextView textOrderNumber;

  /**
   * Both TextViews are required non-null, and they are fixed for the lifetime of the binding.
   */
  public OrderItemHeaderBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView labelOrderNumber,
      final TextView textOrderNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOrderNumber = labelOrderNumber;
    this.textOrderNumber = textOrderNumber;
  }

  @Nullable
  public OrderItemModels.OrderItem getItem() {
    return mItem;
  }

  @Nullable
  public View.OnClickListener getOnViewOrderClicked() {
    return mOnViewOrderClicked;
  }

  public abstract void setItem(@Nullable OrderItemModels.OrderItem Item);

  /**
   * Accepts null; getOnViewOrderClicked returns whatever the implementation last stored in
   * mOnViewOrderClicked.
   */
  public abstract void setOnViewOrderClicked(
      @Nullable View.OnClickListener OnViewOrderClicked);

  @Nullable
  protected OrderItemModels.OrderItem mItem;

  @Nullable
  protected View.OnClickListener mOnViewOrderClicked;
}
