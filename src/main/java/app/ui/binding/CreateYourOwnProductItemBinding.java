/*
 * Binds the item_create_your_own_products layout to three TextViews and to one cart item. Callers
 * get an instance from inflate or bind, and each path ends in a ViewDataBinding call with this
 * layout id whose result is cast to this type. setItem is abstract, so a subclass decides how the
 * item is stored and shown. getItem only returns mItem, which stays null until something assigns
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.CartModels;

public abstract class CreateYourOwnProductItemBinding extends ViewDataBinding {
  public final TextView textFlavor;

  public final TextView textFlavorQuantity;

  public final TextView textQuantityLabel;

  /**
   * Holds the bound cart item. It is protected so that the implementing subclass can write it, and
   * getItem reads it back.
   */
  protected CartModels.CartItem mItem;

  public CreateYourOwnProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textFlavor, TextView textFlavorQuantity,
      TextView textQuantityLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFlavor = textFlavor;
    this.textFlavorQuantity = textFlavorQuantity;
    this.textQuantityLabel = textQuantityLabel;
  }

  public abstract void setItem(CartModels.CartItem item);

  public CartModels.CartItem getItem() {
    return mItem;
  }

  /**
   * Supplies the default binding component and delegates to the deprecated overload. When
   * attachToRoot is true, the inflated view is added to root.
   */
  public static CreateYourOwnProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateYourOwnProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CreateYourOwnProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_create_your_own_products, root, attachToRoot, component);
  }

  public static CreateYourOwnProductItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateYourOwnProductItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent with attachToRoot false, so the view is left detached and no parent
    // layout params are applied to it.
    return (CreateYourOwnProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_create_your_own_products, null, false, component);
  }

  public static CreateYourOwnProductItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateYourOwnProductItemBinding bind(View view,
      Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast assumes the
    // view came from this layout.
    return (CreateYourOwnProductItemBinding)bind(component, view, R.layout.item_create_your_own_products);
  }
}
