/*
 * Defines the data-binding type for the birthday capture layout: it keeps final references to the
 * layout's button, date input, its wrapping input layout and two text views, plus four bindable
 * variables (three click listeners and a dialog view model). Callers get an instance through
 * inflate or bind. These pass the default binding component down to the deprecated overloads,
 * which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.content_birthday_capture. The setters are abstract, so a subclass decides how each
 * value reaches the views, while the getters read the protected fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import ui.birthday.BirthdayCaptureDialogViewModel;

/**
 * Abstract because the setters and the binding pass belong to a subclass; this type fixes only the
 * view set and the layout id.
 */
public abstract class BirthdayCaptureBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton buttonAddBirthday;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText editBirthday;
  @NonNull
  public final android.widget.TextView textEarnBonusPoints;
  @NonNull
  public final android.widget.TextView textFooter;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textLayoutBirthday;
  // variables
  protected android.view.View.OnClickListener mOnSaveBirthday;
  /**
   * Each getter returns its field as it stands, so it reads null until a subclass setter writes
   * the field.
   */
  protected android.view.View.OnClickListener mOnSelectedBirthDate;
  protected android.view.View.OnClickListener mOnShowDatePicker;
  protected BirthdayCaptureDialogViewModel mViewModel;

  /**
   * A subclass must store the listener in mOnSaveBirthday for getOnSaveBirthday to return it; the
   * other three setters follow the same rule with their own fields.
   */
  public abstract void setOnSaveBirthday(@Nullable android.view.View.OnClickListener OnSaveBirthday);
  @Nullable
  public android.view.View.OnClickListener getOnSaveBirthday() {
    return mOnSaveBirthday;
  }
  public abstract void setOnSelectedBirthDate(@Nullable android.view.View.OnClickListener OnSelectedBirthDate);
  @Nullable
  public android.view.View.OnClickListener getOnSelectedBirthDate() {
    return mOnSelectedBirthDate;
  }
  public abstract void setOnShowDatePicker(@Nullable android.view.View.OnClickListener OnShowDatePicker);
  @Nullable
  public android.view.View.OnClickListener getOnShowDatePicker() {
    return mOnShowDatePicker;
  }
  public abstract void setViewModel(@Nullable BirthdayCaptureDialogViewModel ViewModel);
  @Nullable
  public BirthdayCaptureDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated hierarchy is added to root; with a null root nothing is
   * attached.
   */
  public static BirthdayCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  public static BirthdayCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view passed in must be the root of a content_birthday_capture layout, because the result
   * is cast to this type.
   */
  public static BirthdayCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
      /**
       * This method receives DataBindingComponent instance as type Object instead of
       * type DataBindingComponent.
       */
      @Deprecated
      public static BirthdayCaptureBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object bindingComponent) {
        // Both inflate paths end here or in the two-argument overload, and both name the same
        // layout id, so every public entry point produces this layout.
        return (BirthdayCaptureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_birthday_capture, root, attachToRoot, bindingComponent);
      }

      /**
       * This method receives DataBindingComponent instance as type Object instead of
       * type DataBindingComponent.
       */
      @Deprecated
      public static BirthdayCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
        return (BirthdayCaptureBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_birthday_capture, null, false, bindingComponent);
      }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static BirthdayCaptureBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BirthdayCaptureBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.content_birthday_capture);
  }

  /**
   * localFieldCount is handed to ViewDataBinding to size the observable slots a subclass can
   * register; the view references are assigned once and never change.
   */
  public BirthdayCaptureBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount,
      @NonNull com.google.android.material.button.MaterialButton buttonAddBirthday,
      @NonNull com.google.android.material.textfield.TextInputEditText editBirthday,
      @NonNull android.widget.TextView textEarnBonusPoints,
      @NonNull android.widget.TextView textFooter,
      @NonNull com.google.android.material.textfield.TextInputLayout textLayoutBirthday) {
    super(bindingComponent, root, localFieldCount);
    this.buttonAddBirthday = buttonAddBirthday;
    this.editBirthday = editBirthday;
    this.textEarnBonusPoints = textEarnBonusPoints;
    this.textFooter = textFooter;
    this.textLayoutBirthday = textLayoutBirthday;
  }

}
