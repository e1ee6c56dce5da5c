/*
 * Declares the handles for one shipping method row: an info icon, two text views for a date and a
 * method name, and the ShippingMethodsResponse.ShippingMethod item the row shows. A concrete
 * subclass implements setItem and fills mItem, and getItem only reads it back. The static inflate
 * and bind methods all resolve to the item_pmall_shipping_method layout and use the default
 * DataBindingComponent unless one is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.ShippingMethodsResponse;

public abstract class ItemPmallShippingMethodBinding extends ViewDataBinding {
  public final ImageView ivInfo;

  public final TextView tvDate;

  public final TextView tvShippingMethod;

  /**
   * Null until a subclass's setItem assigns it.
   */
  protected ShippingMethodsResponse.ShippingMethod mItem;

  public ItemPmallShippingMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivInfo, TextView tvDate, TextView tvShippingMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInfo = ivInfo;
    this.tvDate = tvDate;
    this.tvShippingMethod = tvShippingMethod;
  }

  public abstract void setItem(ShippingMethodsResponse.ShippingMethod item);

  public ShippingMethodsResponse.ShippingMethod getItem() {
    return mItem;
  }

  /**
   * For list rows, pass the parent as root with attachToRoot false, so layout parameters come from
   * the parent while adding the view stays with the list.
   */
  public static ItemPmallShippingMethodBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPmallShippingMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPmallShippingMethodBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPmallShippingMethodBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemPmallShippingMethodBinding>inflateInternal(inflater, R.LayoutIds.item_pmall_shipping_method, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemPmallShippingMethodBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemPmallShippingMethodBinding>inflateInternal(inflater, R.LayoutIds.item_pmall_shipping_method, null, false, component);
  }

  @Deprecated
  public static ItemPmallShippingMethodBinding bind(View view, Object component) {
    // Casts the plain base result; the view must come from item_pmall_shipping_method.
    return (ItemPmallShippingMethodBinding)bind(component, view, R.LayoutIds.item_pmall_shipping_method);
  }
}
