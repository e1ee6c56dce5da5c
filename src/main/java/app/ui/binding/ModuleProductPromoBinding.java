/*
 * Holds the views of the product-promo loyalty module and the LoyaltyViewModel they are bound to,
 * and creates the binding by inflating or attaching to the module_product_promo layout. A concrete
 * subclass supplies setViewModel and the binding logic. The static factories pass the default
 * component through to ViewDataBinding, which builds the matching binding object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.content.loyalty.LoyaltyViewModel;

public abstract class ModuleProductPromoBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final Button buttonEnroll;

  @NonNull
  public final TextView buttonSignIn;

  @NonNull
  public final View dividerProductPromo;

  @NonNull
  public final ImageView icGiftBordered;

  @NonNull
  public final TextView textEarnPoints;

  @NonNull
  public final TextView textEarnPointsDescription;

  /**
   * getViewModel reads this field, and the subclass's setViewModel writes it.
   */
  @Bindable
  protected LoyaltyViewModel mViewModel;

  public ModuleProductPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, Button buttonEnroll, TextView buttonSignIn, View dividerProductPromo,
      ImageView icGiftBordered, TextView textEarnPoints, TextView textEarnPointsDescription) {
    // _localFieldCount is the number of observed fields that the concrete subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.buttonEnroll = buttonEnroll;
    this.buttonSignIn = buttonSignIn;
    this.dividerProductPromo = dividerProductPromo;
    this.icGiftBordered = icGiftBordered;
    this.textEarnPoints = textEarnPoints;
    this.textEarnPointsDescription = textEarnPointsDescription;
  }

  public abstract void setViewModel(@Nullable LoyaltyViewModel viewModel);

  @Nullable
  public LoyaltyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleProductPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component and then delegate
    // to the deprecated variants that take an Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleProductPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type {@link androidx.databinding.DataBindingComponent}. Developers should always pass
   *  instance of DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static ModuleProductPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates module_product_promo into root or beside it, depending on
    // attachToRoot, and returns the binding created for that layout.
    return ViewDataBinding.<ModuleProductPromoBinding>inflateInternal(inflater, R.layout.module_product_promo, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type {@link androidx.databinding.DataBindingComponent}. Developers should always pass
   *  instance of DataBindingComponent or null.
   */
  @NonNull
  @Deprecated
  public static ModuleProductPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is not attached to any parent.
    return ViewDataBinding.<ModuleProductPromoBinding>inflateInternal(inflater, R.layout.module_product_promo, null, false, component);
  }

  @NonNull
  public static ModuleProductPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type {@link androidx.databinding.DataBindingComponent}. Developers should always pass
   *  instance of DataBindingComponent or null.
   */
  @Deprecated
  public static ModuleProductPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a binding of another class for the view would raise
    // ClassCastException.
    return (ModuleProductPromoBinding)ViewDataBinding.bind(component, view, R.layout.module_product_promo);
  }
}
