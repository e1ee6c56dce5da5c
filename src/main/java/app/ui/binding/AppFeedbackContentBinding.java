/*
 * Declares the view references and the view-model slot for the app feedback content layout, plus
 * static ways to inflate that layout or bind a view already inflated from it. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the content_app_feedback
 * layout id, filling in the default DataBindingComponent where none is given. A concrete subclass
 * obtained through those calls passes the views to the constructor and implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import app.wine.store.mobile.ui.screens.feedback.AppFeedbackViewModel;

public abstract class AppFeedbackContentBinding extends ViewDataBinding {
  /**
   * Inflates into root but attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static AppFeedbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppFeedbackContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppFeedbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as a plain Object and inflates content_app_feedback through the library
    // helper.
    return ViewDataBinding.<AppFeedbackContentBinding>inflateInternal(inflater, R.layout.content_app_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppFeedbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppFeedbackContentBinding>inflateInternal(inflater, R.layout.content_app_feedback, null, false, component);
  }

  /**
   * Wraps an existing view using the default component instead of inflating anew.
   */
  public static AppFeedbackContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppFeedbackContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, and the cast assumes the view's root
    // came from content_app_feedback.
    return (AppFeedbackContentBinding)bind(component, view, R.layout.content_app_feedback);
  }

  /**
   * Each view field is final and set once in the constructor, so these references stay fixed for
   * the life of the binding.
   */
  @NonNull
  public final Button buttonSendFeedback;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputEditText editFeedback;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView textAppName;

  @NonNull
  public final TextView textContactNoPrefix;

  @NonNull
  public final TextView textFeedbackCharCounter;

  @NonNull
  public final TextInputLayout textLayoutEmail;

  @NonNull
  public final TextInputLayout textLayoutFeedback;

  @NonNull
  public final TextInputLayout textLayoutFirstName;

  @NonNull
  public final TextInputLayout textLayoutLastName;

  @NonNull
  public final TextInputLayout textLayoutPhoneNumber;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textPlatform;

  @NonNull
  public final TextView textSubHeader;

  @NonNull
  public final TextView textSystemInfo;

  /**
   * Holds the model last given to setViewModel; it is null until then, and getViewModel returns it
   * as is.
   */
  protected AppFeedbackViewModel mViewModel;

  /**
   * The view arguments arrive in the same order as the fields, and the count of observable local
   * fields goes to the superclass.
   */
  public AppFeedbackContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSendFeedback, TextInputEditText editEmail, TextInputEditText editFeedback,
      TextInputEditText editFirstName, TextInputEditText editLastName,
      TextInputEditText editPhoneNumber, Guideline guidelineEnd, Guideline guidelineStart,
      LinearLayout layoutTop, TextView textAppName, TextView textContactNoPrefix,
      TextView textFeedbackCharCounter, TextInputLayout textLayoutEmail,
      TextInputLayout textLayoutFeedback, TextInputLayout textLayoutFirstName,
      TextInputLayout textLayoutLastName, TextInputLayout textLayoutPhoneNumber, TextView textNote,
      TextView textPlatform, TextView textSubHeader, TextView textSystemInfo) {
    // The superclass must record the component, the root and the local field count before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendFeedback = buttonSendFeedback;
    this.editEmail = editEmail;
    this.editFeedback = editFeedback;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPhoneNumber = editPhoneNumber;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutTop = layoutTop;
    this.textAppName = textAppName;
    this.textContactNoPrefix = textContactNoPrefix;
    this.textFeedbackCharCounter = textFeedbackCharCounter;
    this.textLayoutEmail = textLayoutEmail;
    this.textLayoutFeedback = textLayoutFeedback;
    this.textLayoutFirstName = textLayoutFirstName;
    this.textLayoutLastName = textLayoutLastName;
    this.textLayoutPhoneNumber = textLayoutPhoneNumber;
    this.textNote = textNote;
    this.textPlatform = textPlatform;
    this.textSubHeader = textSubHeader;
    this.textSystemInfo = textSystemInfo;
  }

  @Nullable
  public AppFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The concrete binding decides how the model is applied, and null is allowed.
   */
  public abstract void setViewModel(@Nullable AppFeedbackViewModel viewModel);
}
