/*
 * Declares the typed base for the module_user_bar layout binding: four view references fixed at
 * construction, plus the fragment and view model variables that subclasses fill through the
 * abstract setters. The inflate and bind overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call ViewDataBinding with the
 * module_user_bar layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import ui.userbar.UserBarViewModel;
import ui.userbar.UserBarFragment;

public abstract class UserBarBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final Button buttonViewDetails;

  @NonNull
  public final ImageView imageCaretEnd;

  @NonNull
  public final TextView textWelcomeMessage;

  @NonNull
  public final TextView textWelcomeTitle;

  // variables
  @Nullable
  protected UserBarFragment mFragment;

  @Nullable
  protected UserBarViewModel mViewModel;

  // constructor
  public UserBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonViewDetails, ImageView imageCaretEnd, TextView textWelcomeMessage,
      TextView textWelcomeTitle) {
    // The local field count tells the base how many observable fields a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonViewDetails = buttonViewDetails;
    this.imageCaretEnd = imageCaretEnd;
    this.textWelcomeMessage = textWelcomeMessage;
    this.textWelcomeTitle = textWelcomeTitle;
  }

  @NonNull
  public static UserBarBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // static methods
  public static UserBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @UiThread
  public static UserBarBinding2 inflate(
    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
    @Nullable Object component) {
    // With attachToParent false the inflated root is not added to parent, though parent can still
    // supply layout params.
    return ViewDataBinding.inflateInternal(inflater, R.Layout.module_user_bar, parent,
    attachToParent, component);
  }

  @Deprecated
  @NonNull
  @UiThread
  public static UserBarBinding2 inflate(@NonNull LayoutInflater inflater,
    @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.Layout.module_user_bar, null, false,
    component);
  }

  @Deprecated
  public static UserBarBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from module_user_bar; the layout id lets the
    // framework pick the matching binding class.
    return (UserBarBinding2)ViewDataBinding.bind(component, view, R.Layout.module_user_bar);
  }

  @Nullable
  public UserBarFragment getFragment() {
    // Null until setFragment is called.
    return mFragment;
  }

  @Nullable
  public UserBarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses store the value and decide which dirty bit it sets and whether a rebind follows.
   */
  public abstract void setFragment(@Nullable UserBarFragment Fragment);

  //Setters
  public abstract void setViewModel(@Nullable UserBarViewModel ViewModel);
}
