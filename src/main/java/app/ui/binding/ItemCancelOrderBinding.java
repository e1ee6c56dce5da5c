/*
 * Gives typed access to the views of the item_cancel_order layout and carries two bound values, an
 * Order and its OrderItemDetails. A caller gets an instance from one of the static inflate or bind
 * methods, all of which end in the ViewDataBinding machinery with R.layout.item_cancel_order and
 * return a concrete subclass. The caller then passes data in through setOrder and
 * setOrderItemDetails, which the subclass implements. The getters read the two protected fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.order.item.OrderItemDetails;
import app.cart.model.OrderDetailEntry.Order;

public abstract class ItemCancelOrderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkOrderCancel;

  @NonNull
  public final LinearLayout containerItemView;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final TextView textProductTitle;

  @NonNull
  public final TextView textRecipientName;

  /**
   * Read by getOrder. Nothing in this class assigns it, so it stays null unless a subclass setter
   * writes it.
   */
  protected Order mOrder;

  protected OrderItemDetails mOrderItemDetails;

  /**
   * Only stores the view references it is given. _localFieldCount goes to ViewDataBinding, which
   * sizes its tracking of observable fields from it.
   */
  public ItemCancelOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkOrderCancel, LinearLayout containerItemView, ConstraintLayout containerMain,
      ImageView imageProduct, TextView textErrorMessage, TextView textProductTitle,
      TextView textRecipientName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkOrderCancel = checkOrderCancel;
    this.containerItemView = containerItemView;
    this.containerMain = containerMain;
    this.imageProduct = imageProduct;
    this.textErrorMessage = textErrorMessage;
    this.textProductTitle = textProductTitle;
    this.textRecipientName = textRecipientName;
  }

  public abstract void setOrder(@Nullable Order order);

  public abstract void setOrderItemDetails(@Nullable OrderItemDetails orderItemDetails);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @Nullable
  public OrderItemDetails getOrderItemDetails() {
    return mOrderItemDetails;
  }

  @NonNull
  public static ItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), which is null unless a default component has
    // been registered, and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules. With attachToRoot true the inflated view is added to root.
    // With a non-null root and false, root only supplies layout parameters for the layout's top
    // view.
    return ViewDataBinding.<ItemCancelOrderBinding>inflateInternal(inflater, R.layout.item_cancel_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the top view's layout_ attributes are not turned into
    // LayoutParams, so whoever adds the view must set them.
    return ViewDataBinding.<ItemCancelOrderBinding>inflateInternal(inflater, R.layout.item_cancel_order, null, false, component);
  }

  public static ItemCancelOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemCancelOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind resolves the binding for R.layout.item_cancel_order and returns it as a
    // ViewDataBinding, so this cast narrows it to this type.
    return (ItemCancelOrderBinding)bind(component, view, R.layout.item_cancel_order);
  }
}
