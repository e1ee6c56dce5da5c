/*
 * Declares the data-binding holder for the content_registration layout. It exposes the
 * phone-number input and a RegistrationDialogViewModel variable whose setter a subclass must
 * supply. Callers get an instance in one of two ways: inflate the layout through an inflate
 * overload, or wrap an already inflated view with bind. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand this layout's id to
 * the data-binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.registration.RegistrationDialogViewModel;

public abstract class ContentRegistrationBinding extends ViewDataBinding {
  public final TextInputEditText textInputPhoneNumber;

  /**
   * Holds the model last given to setViewModel; getViewModel returns it unchanged, and it is null
   * until a model is set.
   */
  protected RegistrationDialogViewModel mViewModel;

  public ContentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textInputPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputPhoneNumber = textInputPhoneNumber;
  }

  /**
   * Abstract, so each concrete binding decides how a new model is stored and when the layout's
   * expressions are re-evaluated.
   */
  public abstract void setViewModel(RegistrationDialogViewModel viewModel);

  public RegistrationDialogViewModel getViewModel() {
    return mViewModel;
  }

  public static ContentRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ContentRegistrationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ContentRegistrationBinding>inflateInternal(inflater, R.Layout.content_registration, root, attachToRoot, component);
  }

  @Deprecated
  public static ContentRegistrationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ContentRegistrationBinding>inflateInternal(inflater, R.Layout.content_registration, null, false, component);
  }

  public static ContentRegistrationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentRegistrationBinding bind(View view, Object component) {
    // Finds the binding for a view already inflated from content_registration; the cast relies on
    // the library returning this layout's subclass for that id.
    return (ContentRegistrationBinding)bind(component, view, R.Layout.content_registration);
  }
}
