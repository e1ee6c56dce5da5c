/*
 * Defines the typed binding for the module_payment_information layout. It holds final references
 * to the layout's views, including a nested PaymentFormBinding, and two bindable variables: a
 * PaymentViewModel and an AddressEntryDialogViewModel. Subclasses implement the setters for those
 * variables. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, using the default binding component unless one is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;

import app.resources.R;
import app.ui.deliverydetails.PaymentViewModel;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.ui.datepicker.PaymentMethodView;

public abstract class PaymentInformationModuleBinding extends ViewDataBinding {
  public final ConstraintLayout clPaymentType;

  public final FragmentContainerView containerKlarnaPaymentInformation;

  public final Group groupPaymentMethods;

  public final Space spaceDeliveryDateBottom;

  public final TextView textPaymentDescription;

  public final TextView textPaymentMethodTitle;

  public final TextView textPaymentTitle;

  public final View viewBackground;

  public final PaymentMethodView viewCreditDebit;

  public final PaymentMethodView viewGpay;

  public final PaymentMethodView viewKlarna;

  /**
   * This is a nested binding object rather than a view, so the included form's views and variables
   * are reached through it.
   */
  public final PaymentFormBinding viewPaymentForm;

  public final PaymentMethodView viewPaypal;

  public final PaymentMethodView viewQuickPass;

  public final PaymentMethodView viewVenmo;

  /**
   * Both variables are protected and start out null. Only this class and its subclasses can assign
   * them, and the getters return them as stored.
   */
  protected PaymentViewModel mViewModel;

  protected AddressEntryDialogViewModel mAddressEntryViewModel;

  public PaymentInformationModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPaymentType,
      FragmentContainerView containerKlarnaPaymentInformation, Group groupPaymentMethods,
      Space spaceDeliveryDateBottom, TextView textPaymentDescription,
      TextView textPaymentMethodTitle, TextView textPaymentTitle, View viewBackground,
      PaymentMethodView viewCreditDebit, PaymentMethodView viewGpay, PaymentMethodView viewKlarna,
      PaymentFormBinding viewPaymentForm, PaymentMethodView viewPaypal,
      PaymentMethodView viewQuickPass, PaymentMethodView viewVenmo) {
    // _localFieldCount sizes the table of observed fields that ViewDataBinding keeps. The view
    // references are then stored once and, being final, are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPaymentType = clPaymentType;
    this.containerKlarnaPaymentInformation = containerKlarnaPaymentInformation;
    this.groupPaymentMethods = groupPaymentMethods;
    this.spaceDeliveryDateBottom = spaceDeliveryDateBottom;
    this.textPaymentDescription = textPaymentDescription;
    this.textPaymentMethodTitle = textPaymentMethodTitle;
    this.textPaymentTitle = textPaymentTitle;
    this.viewBackground = viewBackground;
    this.viewCreditDebit = viewCreditDebit;
    this.viewGpay = viewGpay;
    this.viewKlarna = viewKlarna;
    this.viewPaymentForm = viewPaymentForm;
    this.viewPaypal = viewPaypal;
    this.viewQuickPass = viewQuickPass;
    this.viewVenmo = viewVenmo;
  }

  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAddressEntryViewModel(
      @Nullable AddressEntryDialogViewModel addressEntryViewModel);

  @Nullable
  public AddressEntryDialogViewModel getAddressEntryViewModel() {
    return mAddressEntryViewModel;
  }

  @NonNull
  public static PaymentInformationModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params apply. The caller
    // adds getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentInformationModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates module_payment_information and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<PaymentInformationModuleBinding>inflateInternal(inflater, R.layout.module_payment_information, null, false, component);
  }

  @NonNull
  public static PaymentInformationModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component. Both non-deprecated overloads take this
    // route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentInformationModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentInformationModuleBinding>inflateInternal(inflater, R.layout.module_payment_information, root, attachToRoot, component);
  }

  public static PaymentInformationModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentInformationModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from module_payment_information. The cast assumes the view
    // came from that layout.
    return (PaymentInformationModuleBinding)bind(component, view, R.layout.module_payment_information);
  }
}
