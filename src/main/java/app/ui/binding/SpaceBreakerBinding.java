/*
 * Wraps the view_space_breaker layout with no view fields and no bindable inputs, so this binding
 * offers only the inflate and bind entry points. Every path reaches ViewDataBinding with
 * R.layout.view_space_breaker. The overloads without a component argument use DataBindingUtil's
 * default component.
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

public abstract class SpaceBreakerBinding extends ViewDataBinding {
  /**
   * Only forwards to the base constructor, since there are no view references to store.
   */
  public SpaceBreakerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SpaceBreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpaceBreakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpaceBreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpaceBreakerBinding>inflateInternal(inflater, R.layout.view_space_breaker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpaceBreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is returned unattached.
    return ViewDataBinding.<SpaceBreakerBinding>inflateInternal(inflater, R.layout.view_space_breaker, null, false, component);
  }

  public static SpaceBreakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpaceBreakerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_space_breaker for the cast to this type to hold.
    return (SpaceBreakerBinding)bind(component, view, R.layout.view_space_breaker);
  }
}
