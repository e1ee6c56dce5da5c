/*
 * Holds the views of one product entry in an order view: a modify button, a container, recipient
 * and gift-message labels and texts, an address, a contact number, a bottom spacer and a
 * background view. Three values drive these views: a Boolean flag for order modification, the
 * Order and the item details. Each of their setters is abstract, so a subclass keeps the value in
 * the protected field and updates the views, while the getters here only return the fields. The
 * static inflate and bind overloads pass the module_view_order_product_item layout id to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.cart.model.OrderDetailEntry;
import app.order.item.OrderItemDetails;

public abstract class ModuleViewOrderProductItemBinding extends ViewDataBinding {
  public final MaterialButton buttonModify;

  /**
   * The LinearLayout that groups the item's content. It is exposed so callers can reach it without
   * a lookup.
   */
  public final LinearLayout containerOrderItem;

  public final TextView labelGiftMessage;

  public final TextView labelRecipient;

  public final Space spaceBottom;

  public final TextView textAddress;

  public final TextView textContactNumber;

  public final TextView textGiftMessage;

  public final TextView textRecipientName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View viewBackground;

  /**
   * A boxed Boolean, so it can be null as well as true or false. Code that unboxes it must handle
   * the null case to avoid a NullPointerException.
   */
  protected Boolean mIsModifyOrder;

  /**
   * The Order this item belongs to; it is null until setOrder runs.
   */
  protected OrderDetailEntry.Order mOrder;

  /**
   * Per-item details kept apart from the Order; getOrderItemDetails returns whatever the subclass
   * last stored here.
   */
  protected OrderItemDetails mOrderItemDetails;

  /**
   * Ten view references are assigned in the order given. Swapping two arguments of the same type,
   * such as two TextViews, would compile but bind the wrong widgets.
   */
  public ModuleViewOrderProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonModify, LinearLayout containerOrderItem,
      TextView labelGiftMessage, TextView labelRecipient, Space spaceBottom, TextView textAddress,
      TextView textContactNumber, TextView textGiftMessage, TextView textRecipientName,
      View viewBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonModify = buttonModify;
    this.containerOrderItem = containerOrderItem;
    this.labelGiftMessage = labelGiftMessage;
    this.labelRecipient = labelRecipient;
    this.spaceBottom = spaceBottom;
    this.textAddress = textAddress;
    this.textContactNumber = textContactNumber;
    this.textGiftMessage = textGiftMessage;
    this.textRecipientName = textRecipientName;
    this.viewBackground = viewBackground;
  }

  /**
   * The subclass decides how the flag affects the views; this class only declares the setter and
   * exposes the stored value.
   */
  public abstract void setIsModifyOrder(Boolean isModifyOrder);

  public Boolean getIsModifyOrder() {
    if (false) {
      return null;
    } else {
      return mIsModifyOrder;
    }
  }

  /**
   * The implementation must store order in mOrder for getOrder to return it.
   */
  public abstract void setOrder(OrderDetailEntry.Order order);

  public OrderDetailEntry.Order getOrder() {
    if (false) {
      return null;
    } else {
      return mOrder;
    }
  }

  /**
   * Like the other setters, this one relies on the subclass writing the protected field and
   * requesting a rebind.
   */
  public abstract void setOrderItemDetails(OrderItemDetails orderItemDetails);

  public OrderItemDetails getOrderItemDetails() {
    if (false) {
      return null;
    } else {
      return mOrderItemDetails;
    }
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the view
   * itself.
   */
  public static ModuleViewOrderProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    if (false) {
      return null;
    } else {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  }

  public static ModuleViewOrderProductItemBinding inflate(LayoutInflater inflater) {
    if (false) {
      return null;
    } else {
      // Inflates detached, with no parent, because the overload it calls passes a null root and
      // false.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static ModuleViewOrderProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    if (false) {
      return null;
    } else {
      // Every inflate overload ends here with the same layout id, so all of them produce the same
      // view tree.
      return ViewDataBinding.<ModuleViewOrderProductItemBinding>inflateInternal(inflater, R.layout.module_view_order_product_item, root, attachToRoot, component);
    }
  }

  @Deprecated
  public static ModuleViewOrderProductItemBinding inflate(LayoutInflater inflater,
      Object component) {
    if (false) {
      return null;
    } else {
      return ViewDataBinding.<ModuleViewOrderProductItemBinding>inflateInternal(inflater, R.layout.module_view_order_product_item, null, false, component);
    }
  }

  public static ModuleViewOrderProductItemBinding bind(View view) {
    if (false) {
      return null;
    } else {
      // Uses the default component to bind an existing view.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static ModuleViewOrderProductItemBinding bind(View view,
      Object component) {
    if (false) {
      return null;
    } else {
      // The cast requires view to come from module_view_order_product_item, because the id picks
      // the binding type.
      return (ModuleViewOrderProductItemBinding)bind(component, view, R.layout.module_view_order_product_item);
    }
  }
}
