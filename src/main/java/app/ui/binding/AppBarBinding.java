/*
 * Gives typed access to the views of the module_app_bar layout and to its AppBarModuleViewModel
 * variable. Each static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind
 * with that layout id, and passes the default component when the caller gives none. A concrete
 * subclass supplies setViewModel and the binding logic, while this constructor only stores the
 * view references it is handed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.content.appbar.AppBarModuleViewModel;

public abstract class AppBarBinding extends ViewDataBinding {

  // views
  public final com.google.android.material.button.MaterialButton buttonAccount;

  public final android.widget.ImageButton buttonBack;

  public final android.widget.ImageButton buttonShare;

  public final com.google.android.material.button.MaterialButton buttonSignIn;

  public final androidx.constraintlayout.widget.Guideline guidelineEnd;

  public final androidx.constraintlayout.widget.Guideline guidelineStart;

  /**
   * Takes views that the subclass has already found and keeps them in final fields;
   * localFieldCount is passed to ViewDataBinding unchanged.
   */
  public AppBarBinding(Object component, View root, int localFieldCount
    , com.google.android.material.button.MaterialButton buttonAccount
    , android.widget.ImageButton buttonBack
    , android.widget.ImageButton buttonShare
    , com.google.android.material.button.MaterialButton buttonSignIn
    , androidx.constraintlayout.widget.Guideline guidelineEnd
    , androidx.constraintlayout.widget.Guideline guidelineStart
    , app.ui.datepicker.AnnotatedTextView textTitle
    ) {
    super(component, root, localFieldCount);
    this.buttonAccount = buttonAccount;
    this.buttonBack = buttonBack;
    this.buttonShare = buttonShare;
    this.buttonSignIn = buttonSignIn;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.textTitle = textTitle;
  }

  // variables

  protected AppBarModuleViewModel mViewModel;

  /**
   * getViewModel reads only mViewModel, so it returns null until an implementation of this setter
   * assigns that field.
   */
  public abstract void setViewModel(AppBarModuleViewModel ViewModel);

  public AppBarModuleViewModel getViewModel() {
    return this.mViewModel;
  }

  public final app.ui.datepicker.AnnotatedTextView textTitle;

  public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup root,
                                  boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarBinding inflate(LayoutInflater inflater, ViewGroup root,
                                  boolean attachToRoot, Object component) {
    // Inflates module_app_bar and returns its binding; when attachToRoot is false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<AppBarBinding>inflateInternal(inflater, R.layout.module_app_bar, root, attachToRoot, component);
  }

  public static AppBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent and false, so the returned root view is not attached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<AppBarBinding>inflateInternal(inflater,R.layout.module_app_bar, null, false, component);
  }

  public static AppBarBinding bind(View view)  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarBinding bind(View view, Object component)  {
    // Looks up or creates the binding for a view already inflated from module_app_bar and casts it
    // to this type.
    return (AppBarBinding)bind(component, view, R.layout.module_app_bar);
  }
}
