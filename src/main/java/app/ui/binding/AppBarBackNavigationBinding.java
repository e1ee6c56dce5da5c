/*
 * Gives typed access to the back-navigation app bar layout. Each static factory ends at the layout
 * id view_app_bar_back_navigation and hands it to the ViewDataBinding base, which inflates or
 * binds the views. The returned object exposes the back button and two bound variables, a title
 * string and a fragment, whose setters are left to a subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.base.ui.BaseFragment;

public abstract class AppBarBackNavigationBinding extends ViewDataBinding {
  /**
   * Back button view found in the inflated hierarchy; final, so it stays the same view for the
   * life of the binding.
   */
  public final ImageButton backButton;

  protected String mAppBarTitle;

  protected BaseFragment mFragment;

  /**
   * The base constructor gets the component, the root view and the number of observed local
   * fields, and the back button is stored only after that.
   */
  public AppBarBackNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
  }

  /**
   * Component-less overloads fall back to DataBindingUtil's default component, so a globally set
   * component applies here too.
   */
  public static AppBarBackNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AppBarBackNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarBackNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<AppBarBackNavigationBinding>inflateInternal(inflater, R.LayoutIds.view_app_bar_back_navigation, root, attachToRoot, component);
  }

  @Deprecated
  public static AppBarBackNavigationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null root and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<AppBarBackNavigationBinding>inflateInternal(inflater, R.LayoutIds.view_app_bar_back_navigation, null, false, component);
  }

  public static AppBarBackNavigationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarBackNavigationBinding bind(View view, Object component) {
    // The view passed in is expected to be the root of this layout, since the lookup uses this
    // layout id.
    return (AppBarBackNavigationBinding)bind(component, view, R.LayoutIds.view_app_bar_back_navigation);
  }

  /**
   * getAppBarTitle reads only mAppBarTitle, so what it returns depends on the implementing class
   * writing that field.
   */
  public abstract void setAppBarTitle(String appBarTitle);

  public String getAppBarTitle() {
    return mAppBarTitle;
  }

  public abstract void setFragment(BaseFragment fragment);

  public BaseFragment getFragment() {
    return mFragment;
  }
}
