/*
 * Declares the binding for a review sorting option row: it exposes a checkbox and a name label and
 * holds the ReviewSortingOption that concrete subclasses apply through setItem. Each inflate and
 * bind overload ends in the library's inflateInternal or bind with the item_sorting_option layout,
 * and the shorter overloads fill in the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.ReviewSortingOption;

public abstract class SortingOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkProductOption;

  @NonNull
  public final TextView textProductOptionName;

  @Bindable
  protected ReviewSortingOption mItem;

  /**
   * The checkbox comes before the label. A subclass passes views in this order, and because the
   * two types differ, swapping them fails to compile.
   */
  public SortingOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkProductOption, TextView textProductOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkProductOption = checkProductOption;
    this.textProductOptionName = textProductOptionName;
  }

  /**
   * Nothing here sets the checkbox state or label text; a subclass's implementation of setItem
   * decides how the option is shown.
   */
  public abstract void setItem(@Nullable ReviewSortingOption item);

  @Nullable
  public ReviewSortingOption getItem() {
    return mItem;
  }

  @NonNull
  public static SortingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SortingOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SortingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view.
    return ViewDataBinding.<SortingOptionItemBinding>inflateInternal(inflater, R.layout.item_sorting_option, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SortingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<SortingOptionItemBinding>inflateInternal(inflater, R.layout.item_sorting_option, null, false, component);
  }

  public static SortingOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortingOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_sorting_option layout for this cast to hold.
    return (SortingOptionItemBinding)bind(component, view, R.layout.item_sorting_option);
  }
}
