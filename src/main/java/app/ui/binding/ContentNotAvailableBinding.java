/*
 * Abstract binding base for the content_not_available layout. It holds the image, description and
 * title views and a NavigationViewModel variable whose setter a subclass supplies. The static
 * inflate and bind factories all reach ViewDataBinding with this layout's id. The overloads
 * without a component pass DataBindingUtil's default component.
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
import ui.shared.viewmodel.NavigationViewModel;

public abstract class ContentNotAvailableBinding extends ViewDataBinding {
  public final ImageView imageContent;

  public final TextView textDescription;

  public final TextView textTitle;

  /**
   * getViewModel reads this field, and subclasses assign it through setViewModel. It is null until
   * set.
   */
  protected NavigationViewModel mViewModel;

  public ContentNotAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageContent, TextView textDescription, TextView textTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContent = imageContent;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(NavigationViewModel viewModel);

  public NavigationViewModel getViewModel() {
    return mViewModel;
  }

  public static ContentNotAvailableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, a non-null
    // root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ContentNotAvailableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentNotAvailableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ContentNotAvailableBinding>inflateInternal(inflater, R.layout.content_not_available, root, attachToRoot, component);
  }

  @Deprecated
  public static ContentNotAvailableBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the view is neither attached nor given parent layout params.
    return ViewDataBinding.<ContentNotAvailableBinding>inflateInternal(inflater, R.layout.content_not_available, null, false, component);
  }

  public static ContentNotAvailableBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentNotAvailableBinding bind(View view, Object component) {
    // Returns the binding for a view that must be the root of an inflated content_not_available
    // layout. The result is cast to this type.
    return (ContentNotAvailableBinding)bind(component, view, R.layout.content_not_available);
  }
}
