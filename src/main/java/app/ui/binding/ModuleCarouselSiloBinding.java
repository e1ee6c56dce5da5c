/*
 * Holds the views of the module_carousel_silo layout (a fragment container, three guidelines, a
 * space and two text views) plus a carousel-silo module view model that a concrete subclass stores
 * through setViewModel. Each static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.module_carousel_silo.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent(). A caller
 * gets an instance from one factory and then sets the view model.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carouselsilo.CarouselSiloModuleViewModel;

public abstract class ModuleCarouselSiloBinding extends ViewDataBinding {
  /**
   * Hosts a fragment inside this layout; the binding only exposes the container and puts nothing
   * into it.
   */
  public final FragmentContainerView containerBlade;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final Guideline guidelineTop;

  public final Space spaceBackground;

  public final TextView textDescription;

  public final TextView textTitle;

  /**
   * Protected so the concrete subclass can assign it; null until that subclass's setViewModel
   * runs.
   */
  protected CarouselSiloModuleViewModel mViewModel;

  public ModuleCarouselSiloBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView containerBlade, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, Space spaceBackground, TextView textDescription,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBlade = containerBlade;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.spaceBackground = spaceBackground;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(CarouselSiloModuleViewModel viewModel);

  public CarouselSiloModuleViewModel getViewModel() {
    return mViewModel;
  }

  public static ModuleCarouselSiloBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCarouselSiloBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on inflateInternal returning the binding registered for
    // module_carousel_silo.
    return (ModuleCarouselSiloBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_carousel_silo, root, attachToRoot, component);
  }

  public static ModuleCarouselSiloBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCarouselSiloBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so layout parameters from a container are not applied, and attaching the
    // root is left to the caller.
    return (ModuleCarouselSiloBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_carousel_silo, null, false, component);
  }

  public static ModuleCarouselSiloBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCarouselSiloBinding bind(View view, Object component) {
    return (ModuleCarouselSiloBinding)ViewDataBinding.bind(component, view, R.layout.module_carousel_silo);
  }
}
