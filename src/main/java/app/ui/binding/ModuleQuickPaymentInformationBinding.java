/*
 * Gives typed access to the views of the module_quick_payment_information layout, including a
 * constraint Group and a PaymentMethodView. It carries one bound PaymentViewModel. The static
 * inflate and bind overloads all pass R.layout.module_quick_payment_information to ViewDataBinding
 * and return a concrete subclass. The caller supplies the view model through setViewModel, which
 * that subclass implements, and reads it back with getViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.deliverydetails.PaymentViewModel;
import app.ui.datepicker.PaymentMethodView;

public abstract class ModuleQuickPaymentInformationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPaymentType;

  @NonNull
  public final Group groupPaymentMethods;

  @NonNull
  public final Space spacePaymentMethodBottom;

  @NonNull
  public final TextView textPaymentMethodTitle;

  @NonNull
  public final View viewBackground;

  /**
   * Held as a PaymentMethodView rather than a plain View, so callers can use that type's own
   * methods directly.
   */
  @NonNull
  public final PaymentMethodView viewPaypal;

  /**
   * Read by getViewModel. This class never writes it, so it is null unless a subclass setViewModel
   * stores a value.
   */
  protected PaymentViewModel mViewModel;

  /**
   * Stores the six view references as final fields, so they stay fixed for the binding's lifetime.
   * The first three arguments go to ViewDataBinding.
   */
  public ModuleQuickPaymentInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPaymentType, Group groupPaymentMethods,
      Space spacePaymentMethodBottom, TextView textPaymentMethodTitle, View viewBackground,
      PaymentMethodView viewPaypal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPaymentType = clPaymentType;
    this.groupPaymentMethods = groupPaymentMethods;
    this.spacePaymentMethodBottom = spacePaymentMethodBottom;
    this.textPaymentMethodTitle = textPaymentMethodTitle;
    this.viewBackground = viewBackground;
    this.viewPaypal = viewPaypal;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleQuickPaymentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null, and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ModuleQuickPaymentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.module_quick_payment_information. attachToRoot true adds the view to root,
    // and false with a non-null root only uses root for layout parameters.
    return ViewDataBinding.<ModuleQuickPaymentInformationBinding>inflateInternal(inflater, R.layout.module_quick_payment_information, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleQuickPaymentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the registered default component and ends in the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ModuleQuickPaymentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root view has no XML LayoutParams until a
    // container adds it.
    return ViewDataBinding.<ModuleQuickPaymentInformationBinding>inflateInternal(inflater, R.layout.module_quick_payment_information, null, false, component);
  }

  public static ModuleQuickPaymentInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ModuleQuickPaymentInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-class result so the caller gets this type's fields and setViewModel.
    return (ModuleQuickPaymentInformationBinding)bind(component, view, R.layout.module_quick_payment_information);
  }
}
