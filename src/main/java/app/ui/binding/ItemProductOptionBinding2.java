/*
 * Declares the binding holder for a product option row from the item_product_option_18f layout. It
 * exposes the row container, the option name, the current and original price texts, and the
 * out-of-stock text, plus a Product item variable. Instances come from the inflate overloads or
 * from bind on an already inflated view. Overloads without a component use DataBindingUtil's
 * default component and forward to the deprecated variants that pass this layout id to the
 * library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.resources.R;
import app.cart.model.Product;

public abstract class ItemProductOptionBinding2 extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so a binding always refers to the same view
   * objects for its whole life.
   */
  public final LinearLayout llContainer;

  public final TextView textCurrentPrice;

  public final TextView textOriginalPrice;

  public final TextView textOutOfStock;

  public final TextView textProductOptionName;

  /**
   * Product last passed to setItem; getItem returns it as stored, or null before any item is set.
   */
  protected Product mItem;

  public ItemProductOptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextView textCurrentPrice, TextView textOriginalPrice,
      TextView textOutOfStock, TextView textProductOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.textCurrentPrice = textCurrentPrice;
    this.textOriginalPrice = textOriginalPrice;
    this.textOutOfStock = textOutOfStock;
    this.textProductOptionName = textProductOptionName;
  }

  /**
   * Left abstract so the concrete binding defines how a new Product is applied to the five views.
   */
  public abstract void setItem(Product item);

  public Product getItem() {
    return mItem;
  }

  public static ItemProductOptionBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProductOptionBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductOptionBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_product_option_18f and returns its binding; attachToRoot decides whether the
    // row is added to root or root only supplies layout parameters.
    return ViewDataBinding.<ItemProductOptionBinding2>inflateInternal(inflater, R.Layout.item_product_option_18f, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemProductOptionBinding2 inflate(LayoutInflater inflater,
      Object component) {
    // Uses a null parent and attachToRoot false, so the new row is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ItemProductOptionBinding2>inflateInternal(inflater, R.Layout.item_product_option_18f, null, false, component);
  }

  public static ItemProductOptionBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductOptionBinding2 bind(View view, Object component) {
    // Wraps an existing view from this layout; the cast relies on the library mapping the layout
    // id to this class's subclass.
    return (ItemProductOptionBinding2)bind(component, view, R.Layout.item_product_option_18f);
  }
}
