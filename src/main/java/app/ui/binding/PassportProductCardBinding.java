/*
 * Exposes the product card layout module_card_product_passport_lp as an image, a FlexboxLayout
 * container, a brand label and a product-name label, with one bindable ProductContent input. The
 * inflate methods create the tree and the bind methods attach to an existing one; both return the
 * concrete subclass that ViewDataBinding builds. Content then goes in through the abstract
 * setContent and comes back through getContent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.resources.R;
import app.cart.model.ProductContent;

public abstract class PassportProductCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageProduct;

  /**
   * FlexboxLayout comes from the Google flexbox library, not from the platform widget set.
   */
  @NonNull
  public final FlexboxLayout layoutProduct;

  @NonNull
  public final TextView textBrand;

  @NonNull
  public final TextView tvProductName;

  /**
   * Null until setContent runs; getContent returns this field as it stands.
   */
  @Bindable
  protected ProductContent mContent;

  public PassportProductCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageProduct, FlexboxLayout layoutProduct, TextView textBrand,
      TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageProduct = imageProduct;
    this.layoutProduct = layoutProduct;
    this.textBrand = textBrand;
    this.tvProductName = tvProductName;
  }

  @NonNull
  public static PassportProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), so callers need not supply a binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PassportProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassportProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PassportProductCardBinding>inflateInternal(inflater, R.layout.module_card_product_passport_lp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PassportProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the card is returned unattached.
    return ViewDataBinding.<PassportProductCardBinding>inflateInternal(inflater, R.layout.module_card_product_passport_lp, null, false, component);
  }

  public static PassportProductCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassportProductCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views built from module_card_product_passport_lp, since the layout id decides
    // which binding the base class creates.
    return (PassportProductCardBinding)bind(component, view, R.layout.module_card_product_passport_lp);
  }

  @Nullable
  public ProductContent getContent() {
    return mContent;
  }

  public abstract void setContent(@Nullable ProductContent content);
}
