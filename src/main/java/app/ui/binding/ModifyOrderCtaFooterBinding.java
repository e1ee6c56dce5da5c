/*
 * Abstract binding for the modify-order footer layout that carries one click-listener variable;
 * its static overloads inflate the layout or bind an existing view, filling in the default
 * component when none is passed.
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

public abstract class ModifyOrderCtaFooterBinding extends ViewDataBinding {
  @NonNull
  public static ModifyOrderCtaFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyOrderCtaFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyOrderCtaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_modify_order_cta_footer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModifyOrderCtaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_modify_order_cta_footer, null, false, component);
  }

  public static ModifyOrderCtaFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ModifyOrderCtaFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from the footer layout.
    return (ModifyOrderCtaFooterBinding)bind(component, view, R.layout.view_modify_order_cta_footer);
  }

  public ModifyOrderCtaFooterBinding(@Nullable Object component, @NonNull View root,
      int localFieldCount) {
    // No view fields are held, so only the component, the root and the local field count reach the
    // superclass.
    super(component, root, localFieldCount);
  }

  @Nullable
  public View.OnClickListener getOnNextClicked() {
    // Returns null until a listener has been set.
    return mOnNextClicked;
  }

  /**
   * Concrete bindings decide how the listener is applied, and null is allowed.
   */
  public abstract void setOnNextClicked(@Nullable View.OnClickListener onNextClicked);

  @Nullable
  protected android.view.View.OnClickListener mOnNextClicked;
}
