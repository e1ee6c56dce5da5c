/*
 * Declares typed view handles and binding variables for the content_billing_address layout.
 * Callers reach its name, street, apartment, city and zip inputs, its country, state, province and
 * city selectors, and its progress bars and buttons without looking views up by id. The
 * constructor only stores views that a subclass has already located. The three setters are
 * abstract, so a concrete subclass decides what assigning a view model or zip controller does,
 * while the getters just return the protected fields. Instances come from the static inflate and
 * bind methods, which all resolve to the same layout id through ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import app.ui.addressentry.AddressEntryDialogViewModel;
import ui.billingaddress.BillingAddressDialogViewModel;
import app.ui.datepicker.SelectionFieldView;
import app.ui.datepicker.StreetAddressEditText;
import app.ui.location.ZipcodeValidation;

public abstract class ContentBillingAddressBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setAddressEntryViewModel writes it, so getAddressEntryViewModel can
   * return null before any binding setup.
   */
  protected AddressEntryDialogViewModel mAddressEntryViewModel;

  /**
   * Written by a subclass's setController and returned unchanged by getController; it is null
   * until then.
   */
  protected ZipcodeValidation mController;

  public final Button buttonAddressBook;

  public final Button buttonSaveAddress;

  public final CheckBox checkSameAsShipping;

  public final TextInputEditText editApartment;

  public final TextInputEditText editCity;

  public final TextInputEditText editFirstName;

  public final TextInputEditText editLastName;

  public final StreetAddressEditText editStreetAddress;

  public final TextInputEditText editZipCode;

  public final FlexboxLayout flexContainer;

  public final NestedScrollView nsvRecipientAddress;

  public final LinearProgressIndicator progressStreetAddressSuggestion;

  public final LinearProgressIndicator progressZipCode;

  public final SelectionFieldView selectionCity;

  public final SelectionFieldView selectionCountry;

  public final SelectionFieldView selectionProvince;

  public final SelectionFieldView selectionState;

  public final TextView textAddNewAddress;

  public final TextView textDeliveryTitle;

  public final TextInputLayout textLayoutApartment;

  public final TextInputLayout textLayoutCity;

  public final TextInputLayout textLayoutFirstName;

  public final TextInputLayout textLayoutLastName;

  public final TextInputLayout textLayoutStreetAddress;

  public final TextInputLayout textLayoutZip;

  public final View viewDivider;

  protected BillingAddressDialogViewModel mViewModel;

  /**
   * Receives views already resolved from the inflated hierarchy and keeps them in final fields, so
   * each handle is fixed for the binding's lifetime; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  public ContentBillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddressBook, Button buttonSaveAddress, CheckBox checkSameAsShipping,
      TextInputEditText editApartment, TextInputEditText editCity, TextInputEditText editFirstName,
      TextInputEditText editLastName, StreetAddressEditText editStreetAddress,
      TextInputEditText editZipCode, FlexboxLayout flexContainer, NestedScrollView nsvRecipientAddress,
      LinearProgressIndicator progressStreetAddressSuggestion, LinearProgressIndicator progressZipCode,
      SelectionFieldView selectionCity, SelectionFieldView selectionCountry,
      SelectionFieldView selectionProvince, SelectionFieldView selectionState,
      TextView textAddNewAddress, TextView textDeliveryTitle, TextInputLayout textLayoutApartment,
      TextInputLayout textLayoutCity, TextInputLayout textLayoutFirstName,
      TextInputLayout textLayoutLastName, TextInputLayout textLayoutStreetAddress,
      TextInputLayout textLayoutZip, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddressBook = buttonAddressBook;
    this.buttonSaveAddress = buttonSaveAddress;
    this.checkSameAsShipping = checkSameAsShipping;
    this.editApartment = editApartment;
    this.editCity = editCity;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editStreetAddress = editStreetAddress;
    this.editZipCode = editZipCode;
    this.flexContainer = flexContainer;
    this.nsvRecipientAddress = nsvRecipientAddress;
    this.progressStreetAddressSuggestion = progressStreetAddressSuggestion;
    this.progressZipCode = progressZipCode;
    this.selectionCity = selectionCity;
    this.selectionCountry = selectionCountry;
    this.selectionProvince = selectionProvince;
    this.selectionState = selectionState;
    this.textAddNewAddress = textAddNewAddress;
    this.textDeliveryTitle = textDeliveryTitle;
    this.textLayoutApartment = textLayoutApartment;
    this.textLayoutCity = textLayoutCity;
    this.textLayoutFirstName = textLayoutFirstName;
    this.textLayoutLastName = textLayoutLastName;
    this.textLayoutStreetAddress = textLayoutStreetAddress;
    this.textLayoutZip = textLayoutZip;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and refreshed; the getter
   * below returns whatever the subclass keeps in mAddressEntryViewModel.
   */
  public abstract void setAddressEntryViewModel(AddressEntryDialogViewModel addressEntryViewModel);

  public AddressEntryDialogViewModel getAddressEntryViewModel() {
    return mAddressEntryViewModel;
  }

  public abstract void setController(ZipcodeValidation controller);

  public ZipcodeValidation getController() {
    return mController;
  }

  public abstract void setViewModel(BillingAddressDialogViewModel viewModel);

  public BillingAddressDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default DataBindingComponent; pass attachToRoot false when root only
   * supplies layout parameters, as for list rows.
   */
  public static ContentBillingAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container.
   */
  public static ContentBillingAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view, which must have been inflated from content_billing_address.
   */
  public static ContentBillingAddressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBillingAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here: inflateInternal inflates the layout id and returns its
    // binding, with the given component supplying any custom binding adapters.
    return ViewDataBinding.<ContentBillingAddressBinding>inflateInternal(inflater, R.LayoutIds.content_billing_address, root, attachToRoot, component);
  }

  @Deprecated
  public static ContentBillingAddressBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ContentBillingAddressBinding>inflateInternal(inflater, R.LayoutIds.content_billing_address, null, false, component);
  }

  @Deprecated
  public static ContentBillingAddressBinding bind(View view, Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ContentBillingAddressBinding)bind(component, view, R.LayoutIds.content_billing_address);
  }
}
