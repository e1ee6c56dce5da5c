/*
 * Declares the view fields and the bindable addon for the module_item_addon layout, and provides
 * static factories that inflate that layout or attach to an already inflated view. Concrete
 * subclasses receive the views through the constructor and implement setAddon to push addon data
 * into them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.CartModels;

public abstract class ModuleItemAddonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final Space spaceImage;

  @NonNull
  public final TextView textBrand;

  @NonNull
  public final TextView textOutOfStock;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTitle;

  /**
   * Written by a subclass's setAddon and returned as-is by getAddon; null until an addon is set.
   */
  @Bindable
  protected CartModels.Addon mAddon;

  /**
   * _localFieldCount is the number of observables the concrete subclass will track. Each view is
   * stored once here and the fields are final.
   */
  public ModuleItemAddonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonDelete, Guideline guidelineLeft, Guideline guidelineRight,
      ImageView imageProduct, Space spaceImage, TextView textBrand, TextView textOutOfStock,
      TextView textPrice, TextView textSize, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageProduct = imageProduct;
    this.spaceImage = spaceImage;
    this.textBrand = textBrand;
    this.textOutOfStock = textOutOfStock;
    this.textPrice = textPrice;
    this.textSize = textSize;
    this.textTitle = textTitle;
  }

  /**
   * Implementations store the addon in mAddon and schedule the views to update.
   */
  public abstract void setAddon(@Nullable CartModels.Addon addon);

  @Nullable
  public CartModels.Addon getAddon() {
    return mAddon;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ModuleItemAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleItemAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleItemAddonBinding>inflateInternal(inflater, R.layout.module_item_addon, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleItemAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleItemAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the returned root view has no layout parameters taken from
    // a container.
    return ViewDataBinding.<ModuleItemAddonBinding>inflateInternal(inflater, R.layout.module_item_addon, null, false, component);
  }

  /**
   * Expects a view inflated from module_item_addon; it wraps that view instead of inflating a new
   * one.
   */
  public static ModuleItemAddonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleItemAddonBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view under the module_item_addon layout id, then
    // casts it to this type.
    return (ModuleItemAddonBinding)bind(component, view, R.layout.module_item_addon);
  }
}
