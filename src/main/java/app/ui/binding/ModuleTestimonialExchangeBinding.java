/*
 * Exposes the views of the module_testimonial_exchange layout, including a ViewPager2 for paging,
 * plus two bound variables: a page view model and an int callback for indicator clicks. Static
 * inflate and bind methods reach the layout either by inflating it or by wrapping an existing
 * view, with the short overloads filling in DataBindingUtil's default component before delegating
 * to the component-taking ones. Both getters return the protected fields that the abstract setters
 * in a concrete subclass are expected to fill, so they read null before any setter runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote.IdeasPageViewModel;

import java.util.function.IntConsumer;

public abstract class ModuleTestimonialExchangeBinding extends ViewDataBinding {
  public final ConstraintLayout frameLayout;

  public final TextView textDescription;

  public final TextView textTitle;

  public final View viewBackground;

  public final ViewPager2 viewPagerTestimonial;

  protected IdeasPageViewModel mViewModel;

  /**
   * Callback that takes a single int; the layout can invoke it through its binding expressions
   * once a subclass stores it here.
   */
  protected IntConsumer mOnIndicatorClicked;

  public ModuleTestimonialExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout frameLayout, TextView textDescription,
      TextView textTitle, View viewBackground, ViewPager2 viewPagerTestimonial) {
    // ViewDataBinding sizes its observer bookkeeping from _localFieldCount before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.viewBackground = viewBackground;
    this.viewPagerTestimonial = viewPagerTestimonial;
  }

  /**
   * Implemented by the concrete binding, which controls whether setting the model triggers a
   * rebind.
   */
  public abstract void setViewModel(IdeasPageViewModel viewModel);

  public IdeasPageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the concrete binding; getOnIndicatorClicked returns the last value it stored.
   */
  public abstract void setOnIndicatorClicked(IntConsumer onIndicatorClicked);

  public IntConsumer getOnIndicatorClicked() {
    return mOnIndicatorClicked;
  }

  public static ModuleTestimonialExchangeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleTestimonialExchangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleTestimonialExchangeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleTestimonialExchangeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated hierarchy to root immediately; false only borrows root's
    // layout parameters.
    return ViewDataBinding.<ModuleTestimonialExchangeBinding>inflateInternal(inflater, R.layout.module_testimonial_exchange, root, attachToRoot, component);
  }

  @Deprecated
  public static ModuleTestimonialExchangeBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the returned root view is detached and carries no parent-derived
    // layout parameters.
    return ViewDataBinding.<ModuleTestimonialExchangeBinding>inflateInternal(inflater, R.layout.module_testimonial_exchange, null, false, component);
  }

  @Deprecated
  public static ModuleTestimonialExchangeBinding bind(View view,
      Object component) {
    // Casts the general result, so view must be the root of a module_testimonial_exchange
    // hierarchy.
    return (ModuleTestimonialExchangeBinding)bind(component, view, R.layout.module_testimonial_exchange);
  }
}
