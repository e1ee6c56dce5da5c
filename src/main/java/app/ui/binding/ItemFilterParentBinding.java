/*
 * Abstract binding for the item_filter_parent layout. It exposes the layout's divider, subcategory
 * RecyclerView and category title, and holds a FilterFacets item that a concrete subclass applies
 * in setItem. The static inflate and bind methods create the binding through the data binding
 * library, and the overloads without a component use the default one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.cart.model.FilterFacets;

public abstract class ItemFilterParentBinding extends ViewDataBinding {
  @NonNull
  public final View dividerParent;

  @NonNull
  public final RecyclerView rvFilterSubcategories;

  @NonNull
  public final TextView tvFilterCategory;

  /**
   * Written by the subclass's setItem; getItem returns it as stored, null until it is set.
   */
  protected FilterFacets mItem;

  public ItemFilterParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerParent, RecyclerView rvFilterSubcategories, TextView tvFilterCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerParent = dividerParent;
    this.rvFilterSubcategories = rvFilterSubcategories;
    this.tvFilterCategory = tvFilterCategory;
  }

  /**
   * The subclass implementation stores the item and schedules a rebind.
   */
  public abstract void setItem(@Nullable FilterFacets item);

  @Nullable
  public FilterFacets getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view is not added to root; root then only supplies
    // layout parameters.
    return ViewDataBinding.<ItemFilterParentBinding>inflateInternal(inflater, R.layout.item_filter_parent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFilterParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ItemFilterParentBinding>inflateInternal(inflater, R.layout.item_filter_parent, null, false, component);
  }

  public static ItemFilterParentBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterParentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterParentBinding)bind(component, view, R.layout.item_filter_parent);
  }
}
