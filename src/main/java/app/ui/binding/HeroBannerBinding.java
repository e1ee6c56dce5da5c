/*
 * Binds the homepage hero banner layout, exposing its ConstraintLayout container and its
 * ImageView, and holds one HomepageHeroBannerViewModel. Every static inflate and bind method ends
 * in ViewDataBinding with the module_homepage_hero_banner layout id and casts the result to this
 * type. setViewModel is abstract, so how the model reaches the views is up to the subclass.
 * getViewModel returns the stored field, which is null until it is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.homepage.hero.HomepageHeroBannerViewModel;

public abstract class HeroBannerBinding extends ViewDataBinding {
  public final ConstraintLayout clHeroBanner;

  public final ImageView imageContent;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel.
   */
  protected HomepageHeroBannerViewModel mViewModel;

  public HeroBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeroBanner, ImageView imageContent) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeroBanner = clHeroBanner;
    this.imageContent = imageContent;
  }

  public abstract void setViewModel(HomepageHeroBannerViewModel viewModel);

  public HomepageHeroBannerViewModel getViewModel() {
    return mViewModel;
  }

  public static HeroBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point. It fills in the default component and forwards to the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeroBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (HeroBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_homepage_hero_banner, root, attachToRoot, component);
  }

  public static HeroBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeroBannerBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false yields a detached view. The caller must add the
    // binding's root to a container itself.
    return (HeroBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_homepage_hero_banner, null, false, component);
  }

  public static HeroBannerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeroBannerBinding bind(View view, Object component) {
    // Binds to an existing view rather than inflating a new one.
    return (HeroBannerBinding)bind(component, view, R.layout.module_homepage_hero_banner);
  }
}
