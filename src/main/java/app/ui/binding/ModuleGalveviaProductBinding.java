/*
 * Declares the binding for module_galvevia_product, keeping final references to its navigation and
 * shop buttons, detail container, product image and texts. It also has bindable product and view
 * model slots. Setters for those slots are abstract and left to a subclass, while the getters read
 * the protected fields directly. The static inflate and bind factories turn a LayoutInflater or an
 * existing view into this binding. Overloads without a component fill in DataBindingUtil's default
 * component before delegating.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.GalveviaProduct;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.galvevia2.GalveviaViewModel;

/**
 * Abstract binding for module_galvevia_product. It holds the previous and next buttons, the shop
 * button, the product image and three texts, plus the product and view model variables.
 */
public abstract class ModuleGalveviaProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final ImageButton buttonPrevious;

  @NonNull
  public final Button buttonShopProduct;

  @NonNull
  public final ConstraintLayout constraintGalveviaDetails;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textGalveviaNumber;

  @NonNull
  public final TextView textProductName;

  /**
   * Backs getProduct; nothing in this class assigns it, so it stays null unless the subclass
   * setter stores a value.
   */
  @Bindable
  protected GalveviaProduct mProduct;

  @Bindable
  protected GalveviaViewModel mViewModel;

  /**
   * Passes component, root and local field count to ViewDataBinding first, as Java requires, then
   * stores each view reference in its final field.
   */
  public ModuleGalveviaProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonNext, ImageButton buttonPrevious,
      Button buttonShopProduct, ConstraintLayout constraintGalveviaDetails,
      ImageView imageProduct, TextView textDescription, TextView textGalveviaNumber,
      TextView textProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonShopProduct = buttonShopProduct;
    this.constraintGalveviaDetails = constraintGalveviaDetails;
    this.imageProduct = imageProduct;
    this.textDescription = textDescription;
    this.textGalveviaNumber = textGalveviaNumber;
    this.textProductName = textProductName;
  }

  /**
   * Abstract: the subclass decides how the value is stored and when the views refresh.
   */
  public abstract void setProduct(@Nullable GalveviaProduct product);

  @Nullable
  public GalveviaProduct getProduct() {
    return mProduct;
  }

  public abstract void setViewModel(@Nullable GalveviaViewModel viewModel);

  @Nullable
  public GalveviaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleGalveviaProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so both paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleGalveviaProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates module_galvevia_product. root and attachToRoot follow the usual
    // LayoutInflater rules.
    return ViewDataBinding.<ModuleGalveviaProductBinding>inflateInternal(inflater, R.LayoutIds.module_galvevia_product, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleGalveviaProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleGalveviaProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned root is detached and must be added to
    // a view hierarchy by the caller.
    return ViewDataBinding.<ModuleGalveviaProductBinding>inflateInternal(inflater, R.LayoutIds.module_galvevia_product, null, false, component);
  }

  public static ModuleGalveviaProductBinding bind(@NonNull View view) {
    // Default-component shortcut for wrapping an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleGalveviaProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing module_galvevia_product view rather than creating one.
    return (ModuleGalveviaProductBinding)bind(component, view, R.LayoutIds.module_galvevia_product);
  }
}
