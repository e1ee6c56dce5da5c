/*
 * Binds the item_testimonial_exchange layout to a single ContentCardState variable named
 * controller and exposes no view fields. A subclass implements setController and stores
 * mController, which getController returns, null until set. The static inflate and bind overloads
 * use DataBindingUtil.getDefaultComponent() unless a component is given.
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
import app.ui.location.ContentCardState;

public abstract class TestimonialExchangeItemBinding extends ViewDataBinding {
  protected ContentCardState mController;

  /**
   * No view references are passed, only the component, the root and the observable slot count.
   */
  public TestimonialExchangeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setController(@Nullable ContentCardState controller);

  @Nullable
  public ContentCardState getController() {
    return mController;
  }

  @NonNull
  public static TestimonialExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TestimonialExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestimonialExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestimonialExchangeItemBinding>inflateInternal(inflater, R.layout.item_testimonial_exchange, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TestimonialExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot: the returned root view belongs to no parent yet.
    return ViewDataBinding.<TestimonialExchangeItemBinding>inflateInternal(inflater, R.layout.item_testimonial_exchange, null, false, component);
  }

  public static TestimonialExchangeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestimonialExchangeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout; the cast narrows the base class result.
    return (TestimonialExchangeItemBinding)bind(component, view, R.layout.item_testimonial_exchange);
  }
}
