/*
 * Holds the three views of the screen_passport_landing layout: the app bar container, the passport
 * container and the summary text. It also declares the PassportLandingViewModel variable that a
 * concrete subclass binds. The inflate overloads create the layout's view tree, and the bind
 * overloads wrap an existing one; each returns this type, ready for setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import app.ui.datepicker.AnnotatedTextView;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.passport.landing.PassportLandingViewModel;

public abstract class PassportLandingBinding2 extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView containerAppBar;

  @NonNull
  public final LinearLayout passportContainer;

  @NonNull
  public final AnnotatedTextView textSummary;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it and gives null until a view
   * model is set.
   */
  protected PassportLandingViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated tree; _localFieldCount goes straight to
   * the base class.
   */
  public PassportLandingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView containerAppBar, LinearLayout passportContainer,
      AnnotatedTextView textSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAppBar = containerAppBar;
    this.passportContainer = passportContainer;
    this.textSummary = textSummary;
  }

  public abstract void setViewModel(@Nullable PassportLandingViewModel viewModel);

  @Nullable
  public PassportLandingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; when attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PassportLandingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassportLandingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PassportLandingBinding2>inflateInternal(inflater, R.LayoutIds.screen_passport_landing, root, attachToRoot, component);
  }

  @NonNull
  public static PassportLandingBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassportLandingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned tree is detached.
    return ViewDataBinding.<PassportLandingBinding2>inflateInternal(inflater, R.LayoutIds.screen_passport_landing, null, false, component);
  }

  public static PassportLandingBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassportLandingBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a screen_passport_landing layout that is bound to this
    // type.
    return (PassportLandingBinding2)bind(component, view, R.LayoutIds.screen_passport_landing);
  }
}
