/*
 * Holds typed references to the views of the module_carousel layout plus the
 * CarouselModuleViewModel bound to it. Static factories inflate that layout or bind an existing
 * view and return the matching binding. Concrete subclasses implement setViewModel, which fills
 * the mViewModel field that getViewModel reads.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel.CarouselModuleViewModel;

public abstract class ModuleCarouselBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView containerBlade;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Space spaceBackground;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * Stays null until a subclass's setViewModel stores a value; getViewModel returns it as it is.
   */
  protected CarouselModuleViewModel mViewModel;

  public ModuleCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView containerBlade, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, Space spaceBackground, TextView textDescription, TextView textTitle) {
    // The local field count goes straight up to ViewDataBinding; each view field is final and
    // assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBlade = containerBlade;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.spaceBackground = spaceBackground;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable CarouselModuleViewModel viewModel);

  @Nullable
  public CarouselModuleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads forward to the component-taking ones with DataBindingUtil's default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleCarouselBinding>inflateInternal(inflater, R.layout.module_carousel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ModuleCarouselBinding>inflateInternal(inflater, R.layout.module_carousel, null, false, component);
  }

  public static ModuleCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view against module_carousel; the cast fails if the binding
    // returned for that view is of another type.
    return (ModuleCarouselBinding)bind(component, view, R.layout.module_carousel);
  }
}
