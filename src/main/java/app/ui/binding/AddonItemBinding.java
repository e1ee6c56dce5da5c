/*
 * Declares the binding type for the item_addon_parent layout: static factories inflate or bind
 * that layout, and a concrete subclass supplies setItem. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those do the work
 * through ViewDataBinding. The four view fields are set once in the constructor and never
 * reassigned. The current Addon lives in mItem, which getItem reads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.cart.model.Addon;

public abstract class AddonItemBinding extends ViewDataBinding {
  @NonNull
  public static AddonItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddonItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddonItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddonItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it, so the caller must attach it.
    return ViewDataBinding.<AddonItemBinding>inflateInternal(inflater, R.layout.item_addon_parent, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddonItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<AddonItemBinding>inflateInternal(inflater, R.layout.item_addon_parent, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AddonItemBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The cast assumes the view's layout resolves to this binding class.
    return (AddonItemBinding)bind(component, view, R.layout.item_addon_parent);
  }

  public final View dividerParent;

  public final ImageView imageAddon;

  public final RecyclerView rvFilterSubcategories;

  public final TextView tvAddonName;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; the view
   * references come from the inflated layout.
   */
  public AddonItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final View dividerParent, final ImageView imageAddon,
      final RecyclerView rvFilterSubcategories, final TextView tvAddonName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerParent = dividerParent;
    this.imageAddon = imageAddon;
    this.rvFilterSubcategories = rvFilterSubcategories;
    this.tvAddonName = tvAddonName;
  }

  @Nullable
  public Addon getItem() {
    return mItem;
  }

  /**
   * getItem only sees an Addon after an implementation of this method has written it into mItem,
   * and null is an accepted argument.
   */
  public abstract void setItem(@Nullable Addon Item);

  @Nullable
  protected Addon mItem;
}
