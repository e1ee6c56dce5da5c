/*
 * Gives typed access to three views of the screen_galvevia layout: a close button, a status bar
 * container and a ViewPager2. The fragment and view model variables are stored in protected fields
 * and read back through getters. The two- and three-argument inflate and the one-argument bind
 * supply DataBindingUtil's default component and forward to the component overloads, which inflate
 * or bind against R.layout.screen_galvevia.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.R;
import app.galvevia.ui.GalveviaScreenFragment;
import app.galvevia.ui.GalveviaScreenViewModel;

/**
 * Binding for screen_galvevia with three views and two variables, fragment and viewModel. The
 * subclass implements both setters.
 */
abstract public class GalveviaBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final LinearLayout containerGalveviaStatusBar;

  @NonNull
  public final ViewPager2 viewPagerGalvevia;

  @Bindable
  protected GalveviaScreenFragment mFragment;

  @Bindable
  protected GalveviaScreenViewModel mViewModel;

  public GalveviaBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonClose, LinearLayout containerGalveviaStatusBar, ViewPager2 viewPagerGalvevia) {
    // The superclass keeps the root view and the count of observed local fields; the three views
    // are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.containerGalveviaStatusBar = containerGalveviaStatusBar;
    this.viewPagerGalvevia = viewPagerGalvevia;
  }

  public abstract void setFragment(@Nullable GalveviaScreenFragment fragment);

  @Nullable
  public GalveviaScreenFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable GalveviaScreenViewModel viewModel);

  @Nullable
  public GalveviaScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GalveviaBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalveviaBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalveviaBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates screen_galvevia into root, attaching it only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<GalveviaBinding2>inflateInternal(inflater, R.layout.screen_galvevia, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GalveviaBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout params from a container are not applied and the view is
    // returned detached.
    return ViewDataBinding.<GalveviaBinding2>inflateInternal(inflater, R.layout.screen_galvevia, null, false, component);
  }

  public static GalveviaBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalveviaBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a screen_galvevia layout.
    return (GalveviaBinding2)bind(component, view, R.layout.screen_galvevia);
  }
}
