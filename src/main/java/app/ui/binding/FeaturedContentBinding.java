/*
 * Gives typed access to the featured content module layout with id module_featured_content. It
 * exposes three views (a border, an image and a title text) and one variable, a
 * FeaturedContentModuleViewModel. All factories route to the same inflate or bind call on the base
 * class, adding DataBindingUtil's default component where none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.content2.FeaturedContentModuleViewModel;

public abstract class FeaturedContentBinding extends ViewDataBinding {
  /**
   * The border is typed as a plain View, so only View methods are available on it.
   */
  public final View border;

  public final ImageView imageContent;

  public final TextView textTitle;

  /**
   * Written by the subclass's setViewModel and read back unchanged by getViewModel.
   */
  protected FeaturedContentModuleViewModel mViewModel;

  /**
   * The three views are assigned after the base constructor, in the order they are declared here.
   */
  public FeaturedContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border, ImageView imageContent, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.imageContent = imageContent;
    this.textTitle = textTitle;
  }

  /**
   * Delegates to the component overload with the default component.
   */
  public static FeaturedContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FeaturedContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeaturedContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The fixed layout id means every inflate overload yields the same view tree.
    return ViewDataBinding.<FeaturedContentBinding>inflateInternal(inflater, R.LayoutIds.module_featured_content, root, attachToRoot, component);
  }

  @Deprecated
  public static FeaturedContentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must add the root view to a hierarchy itself.
    return ViewDataBinding.<FeaturedContentBinding>inflateInternal(inflater, R.LayoutIds.module_featured_content, null, false, component);
  }

  public static FeaturedContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeaturedContentBinding bind(View view, Object component) {
    // The cast requires the bound view to be the root of module_featured_content.
    return (FeaturedContentBinding)bind(component, view, R.LayoutIds.module_featured_content);
  }

  /**
   * Abstract; the implementation is responsible for storing the model where getViewModel can read
   * it.
   */
  public abstract void setViewModel(FeaturedContentModuleViewModel viewModel);

  public FeaturedContentModuleViewModel getViewModel() {
    return mViewModel;
  }
}
