/*
 * Wraps the product-option row layout in a binding object. It holds six view references from that
 * layout and one bindable Product. Its static factories either inflate item_product_option or
 * attach to a view already inflated from it, and the data binding library resolves the concrete
 * subclass from the layout id. Callers get an instance from inflate or bind, then call setItem so
 * the subclass can push the product into the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.Product;

public abstract class ItemProductOptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkProductOption;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView textCurrentPrice;

  @NonNull
  public final TextView textOriginalPrice;

  @NonNull
  public final TextView textOutOfStock;

  @NonNull
  public final TextView textProductOptionName;

  /**
   * Backing field for the bindable product. Only the subclass setter writes it and getItem reads
   * it back, so it stays null until setItem runs.
   */
  @Bindable
  protected Product mItem;

  public ItemProductOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkProductOption, LinearLayout llContainer, TextView textCurrentPrice,
      TextView textOriginalPrice, TextView textOutOfStock, TextView textProductOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkProductOption = checkProductOption;
    this.llContainer = llContainer;
    this.textCurrentPrice = textCurrentPrice;
    this.textOriginalPrice = textOriginalPrice;
    this.textOutOfStock = textOutOfStock;
    this.textProductOptionName = textProductOptionName;
  }

  /**
   * Abstract so the concrete subclass for this layout can store the item, mark it dirty and
   * request a rebind. A null item is accepted.
   */
  public abstract void setItem(@Nullable Product item);

  @Nullable
  public Product getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false and a non-null root, the root
    // only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductOptionBinding>inflateInternal(inflater, R.Layout.item_product_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no layout params
    // from a container until a caller adds it somewhere.
    return ViewDataBinding.<ItemProductOptionBinding>inflateInternal(inflater, R.Layout.item_product_option, null, false, component);
  }

  public static ItemProductOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this class's concrete subclass. A
    // view inflated from another layout does not yield this type.
    return (ItemProductOptionBinding)bind(component, view, R.Layout.item_product_option);
  }
}
