/*
 * Exposes the views of the view_order_item_details layout, a product image and four texts, as
 * typed final fields. It holds two bound variables, an OrderItem and a click listener; each is set
 * through an abstract setter that a subclass implements and read back through a getter. Instances
 * come from inflate or bind, and the overloads that take no component pass the default binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.resources.R;
import app.shell.browser.view.ui.controls.navigation.OrderItemModels;

public abstract class ViewOrderItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView textMoreItems;

  @NonNull
  public final TextView textOrderStatus;

  @NonNull
  public final TextView textProductTitle;

  @NonNull
  public final TextView textRecipientName;

  /**
   * This class never assigns this field, so getItem returns null until a subclass's setItem stores
   * an order item.
   */
  protected OrderItemModels.OrderItem mItem;

  /**
   * Likewise null until a subclass's setOnViewOrderClicked stores a listener;
   * getOnViewOrderClicked returns whatever was stored last.
   */
  protected View.OnClickListener mOnViewOrderClicked;

  public ViewOrderItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageProduct, TextView textMoreItems, TextView textOrderStatus,
      TextView textProductTitle, TextView textRecipientName) {
    // Java requires this call before the view fields are assigned; the local field count sizes the
    // base class's table of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageProduct = imageProduct;
    this.textMoreItems = textMoreItems;
    this.textOrderStatus = textOrderStatus;
    this.textProductTitle = textProductTitle;
    this.textRecipientName = textRecipientName;
  }

  public abstract void setItem(@Nullable OrderItemModels.OrderItem item);

  @Nullable
  public OrderItemModels.OrderItem getItem() {
    return mItem;
  }

  public abstract void setOnViewOrderClicked(@Nullable View.OnClickListener onViewOrderClicked);

  @Nullable
  public View.OnClickListener getOnViewOrderClicked() {
    return mOnViewOrderClicked;
  }

  @NonNull
  public static ViewOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a non-null root only supplies layout params, and a null root gives
    // none.
    return ViewDataBinding.<ViewOrderItemDetailsBinding>inflateInternal(inflater, R.layout.view_order_item_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created detached, with no parent layout params, so the caller must add it to a
    // parent.
    return ViewDataBinding.<ViewOrderItemDetailsBinding>inflateInternal(inflater, R.layout.view_order_item_details, null, false, component);
  }

  public static ViewOrderItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderItemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast relies on the view
    // having been inflated from view_order_item_details.
    return (ViewOrderItemDetailsBinding)bind(component, view, R.layout.view_order_item_details);
  }
}
