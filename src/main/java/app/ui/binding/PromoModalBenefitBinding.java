/*
 * Wraps the view_promo_modal_benefit layout and holds a Drawable and a String for it, with no view
 * fields, so callers reach its views only through getRoot(). The inflate overloads create the
 * tree, and the bind overloads attach to an existing one; both fall back to DataBindingUtil's
 * default component. The subclass implements setSrc and setText.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class PromoModalBenefitBinding extends ViewDataBinding {
  /**
   * Both value fields stay null in this class until a subclass assigns them.
   */
  protected Drawable mSrc;

  protected String mText;

  public PromoModalBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Nothing is stored beyond what ViewDataBinding keeps, because this class declares no view
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSrc(Drawable src);

  public Drawable getSrc() {
    return mSrc;
  }

  public abstract void setText(String text);

  public String getText() {
    return mText;
  }

  public static PromoModalBenefitBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoModalBenefitBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All the inflate overloads resolve to R.layout.view_promo_modal_benefit, either here or in
    // the two-argument variant.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_promo_modal_benefit, root, attachToRoot, component);
  }

  public static PromoModalBenefitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoModalBenefitBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null parent and false leave the tree detached, so the caller has to attach getRoot()
    // somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_promo_modal_benefit, null, false, component);
  }

  public static PromoModalBenefitBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoModalBenefitBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the view is bound to a different binding type.
    return (PromoModalBenefitBinding)ViewDataBinding.bind(component, view, R.layout.view_promo_modal_benefit);
  }
}
