/*
 * Holds the two name inputs of the screen_profile layout plus three variables: a profile view
 * model and the reset-password and save click listeners. Their setters are abstract and left to a
 * concrete subclass, while the getters read the protected fields. Every static factory passes
 * R.layout.screen_profile to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.profile.ProfileScreenViewModel;

public abstract class ProfileScreenBinding extends ViewDataBinding {
  public final TextInputEditText editFirstName;

  public final TextInputEditText editLastName;

  protected ProfileScreenViewModel mViewModel;

  /**
   * Both listener fields stay null until the matching setter's implementation assigns them; their
   * getters return the stored value as is.
   */
  protected View.OnClickListener mOnResetPasswordClicked;

  protected View.OnClickListener mOnSaveClicked;

  public ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editFirstName, TextInputEditText editLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
  }

  public abstract void setViewModel(ProfileScreenViewModel viewModel);

  public ProfileScreenViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnResetPasswordClicked(View.OnClickListener onResetPasswordClicked);

  public View.OnClickListener getOnResetPasswordClicked() {
    return mOnResetPasswordClicked;
  }

  public abstract void setOnSaveClicked(View.OnClickListener onSaveClicked);

  public View.OnClickListener getOnSaveClicked() {
    return mOnSaveClicked;
  }

  public static ProfileScreenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileScreenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ProfileScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_profile, root, attachToRoot, component);
  }

  public static ProfileScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileScreenBinding inflate(LayoutInflater inflater,
      Object component) {
    // Root is null and attachToRoot is false, so the new tree is returned unattached.
    return (ProfileScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_profile, null, false, component);
  }

  public static ProfileScreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileScreenBinding bind(View view, Object component) {
    // Expects a view already inflated from screen_profile, since this layout id is fixed.
    return (ProfileScreenBinding)ViewDataBinding.bind(component, view, R.layout.screen_profile);
  }
}
