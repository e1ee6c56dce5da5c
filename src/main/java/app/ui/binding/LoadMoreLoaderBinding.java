/*
 * Declares the binding type for the item_load_more_loader layout, which exposes no views and no
 * variables. The overloads without a component supply DataBindingUtil's default component. They
 * forward to the overloads that take one, which inflate or bind the layout through
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class LoadMoreLoaderBinding extends ViewDataBinding {
  @NonNull
  public static LoadMoreLoaderBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadMoreLoaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoadMoreLoaderBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoadMoreLoaderBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // With attachToRoot false, root only supplies layout params; the caller adds the view itself.
    return ViewDataBinding.<LoadMoreLoaderBinding>inflateInternal(inflater, R.layout.item_load_more_loader, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoadMoreLoaderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With a null root, the layout's root view gets no parent layout params, and the caller must
    // attach it.
    return ViewDataBinding.<LoadMoreLoaderBinding>inflateInternal(inflater, R.layout.item_load_more_loader, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LoadMoreLoaderBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the view's layout resolves to this binding class.
    return (LoadMoreLoaderBinding)bind(component, view, R.layout.item_load_more_loader);
  }

  public LoadMoreLoaderBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount) {
    // Only the base state is set, since the layout has no child view fields.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
