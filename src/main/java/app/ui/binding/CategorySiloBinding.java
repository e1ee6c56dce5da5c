/*
 * Binds the views of the module_card_category_silo layout, a frame and a product image, together
 * with a bindable ContentCardState stored in mController. The static inflate and bind methods
 * build or attach the binding. Each overload without a component passes DataBindingUtil's default
 * component to its deprecated twin, and that twin does the work through ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class CategorySiloBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageProduct;

  @Bindable
  protected ContentCardState mController;

  /**
   * The child views are captured once here and stay final. _localFieldCount goes to
   * ViewDataBinding, which sizes its slots for observed fields from it.
   */
  public CategorySiloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView imageProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageProduct = imageProduct;
  }

  /**
   * Left abstract. getController returns mController, so an implementation has to store the value
   * there for it to be read back.
   */
  public abstract void setController(@Nullable ContentCardState controller);

  @Nullable
  public ContentCardState getController() {
    return mController;
  }

  @NonNull
  public static CategorySiloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategorySiloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<CategorySiloBinding>inflateInternal(inflater, R.layout.module_card_category_silo, root, attachToRoot, component);
  }

  @NonNull
  public static CategorySiloBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategorySiloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is added
    // to a container.
    return ViewDataBinding.<CategorySiloBinding>inflateInternal(inflater, R.layout.module_card_category_silo, null, false, component);
  }

  public static CategorySiloBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategorySiloBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view against this layout id, and the result is
    // cast to this type.
    return (CategorySiloBinding) ViewDataBinding.bind(component, view, R.layout.module_card_category_silo);
  }
}
