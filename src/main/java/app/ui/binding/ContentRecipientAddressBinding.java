/*
 * Holds typed references to the views of the content_recipient_address layout and to the three
 * variables that layout binds: an address-entry dialog view model, a zip-code validation
 * controller and a recipient-address view model. A subclass implements the three setters and the
 * binding logic, while this class only stores the views and the current variable values. The
 * static inflate methods create the layout and return its binding, and bind attaches a binding to
 * a view tree already built from that layout. Each factory goes through a data-binding component,
 * the default one when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import app.address.ui.RecipientAddressViewModel;
import app.ui.datepicker.SelectionFieldView;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.ui.datepicker.StreetAddressEditText;
import app.ui.location.ZipcodeValidation;

public abstract class ContentRecipientAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddressBook;

  @NonNull
  public final MaterialButton buttonSaveAddress;

  @NonNull
  public final CheckBox checkShipAllGifts;

  @NonNull
  public final CheckBox checkUseAsBilling;

  @NonNull
  public final ConstraintLayout clPhoneNo;

  @NonNull
  public final TextInputEditText editApartment;

  @NonNull
  public final TextInputEditText editBoxHullNumber;

  @NonNull
  public final TextInputEditText editCity;

  @NonNull
  public final TextInputEditText editFirstName;

  @NonNull
  public final TextInputEditText editLastName;

  @NonNull
  public final TextInputEditText editOrganizationName;

  @NonNull
  public final TextInputEditText editPhoneNumber;

  /**
   * The street-address input is a StreetAddressEditText, unlike the other text inputs, which are
   * TextInputEditText.
   */
  @NonNull
  public final StreetAddressEditText editStreetAddress;

  @NonNull
  public final TextInputEditText editZipCode;

  @NonNull
  public final FlexboxLayout flexContainer;

  @NonNull
  public final NestedScrollView nsvRecipientAddress;

  @NonNull
  public final LinearProgressIndicator progressStreetAddressSuggestion;

  @NonNull
  public final LinearProgressIndicator progressZipCode;

  /**
   * The seven selection fields are SelectionFieldView instances rather than text inputs.
   */
  @NonNull
  public final SelectionFieldView selectionApoFpoCity;

  @NonNull
  public final SelectionFieldView selectionApoFpoState;

  @NonNull
  public final SelectionFieldView selectionCity;

  @NonNull
  public final SelectionFieldView selectionCountry;

  @NonNull
  public final SelectionFieldView selectionLocationType;

  @NonNull
  public final SelectionFieldView selectionProvince;

  @NonNull
  public final SelectionFieldView selectionState;

  @NonNull
  public final TextView textAddNewAddress;

  @NonNull
  public final TextView textContactNoPrefix;

  @NonNull
  public final TextView textDeliveryTitle;

  @NonNull
  public final TextInputLayout textLayoutApartment;

  @NonNull
  public final TextInputLayout textLayoutBoxHullNumber;

  @NonNull
  public final TextInputLayout textLayoutCity;

  @NonNull
  public final TextInputLayout textLayoutFirstName;

  @NonNull
  public final TextInputLayout textLayoutLastName;

  @NonNull
  public final TextInputLayout textLayoutOrganizationName;

  @NonNull
  public final TextInputLayout textLayoutPhoneNumber;

  @NonNull
  public final TextInputLayout textLayoutStreetAddress;

  @NonNull
  public final TextInputLayout textLayoutZip;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected AddressEntryDialogViewModel mAddressEntryViewModel;

  /**
   * Stays null until setController stores a value, and getController returns it unchanged.
   */
  @Bindable
  protected ZipcodeValidation mController;

  @Bindable
  protected RecipientAddressViewModel mViewModel;

  /**
   * The views must be passed in exactly this order, since each parameter is stored in the field of
   * the same name; _localFieldCount goes to the superclass as the number of observable fields the
   * subclass tracks.
   */
  public ContentRecipientAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddressBook, MaterialButton buttonSaveAddress, CheckBox checkShipAllGifts,
      CheckBox checkUseAsBilling, ConstraintLayout clPhoneNo, TextInputEditText editApartment,
      TextInputEditText editBoxHullNumber, TextInputEditText editCity,
      TextInputEditText editFirstName, TextInputEditText editLastName,
      TextInputEditText editOrganizationName, TextInputEditText editPhoneNumber,
      StreetAddressEditText editStreetAddress, TextInputEditText editZipCode,
      FlexboxLayout flexContainer, NestedScrollView nsvRecipientAddress,
      LinearProgressIndicator progressStreetAddressSuggestion,
      LinearProgressIndicator progressZipCode, SelectionFieldView selectionApoFpoCity,
      SelectionFieldView selectionApoFpoState, SelectionFieldView selectionCity,
      SelectionFieldView selectionCountry, SelectionFieldView selectionLocationType,
      SelectionFieldView selectionProvince, SelectionFieldView selectionState, TextView textAddNewAddress,
      TextView textContactNoPrefix, TextView textDeliveryTitle, TextInputLayout textLayoutApartment,
      TextInputLayout textLayoutBoxHullNumber, TextInputLayout textLayoutCity,
      TextInputLayout textLayoutFirstName, TextInputLayout textLayoutLastName,
      TextInputLayout textLayoutOrganizationName, TextInputLayout textLayoutPhoneNumber,
      TextInputLayout textLayoutStreetAddress, TextInputLayout textLayoutZip, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddressBook = buttonAddressBook;
    this.buttonSaveAddress = buttonSaveAddress;
    this.checkShipAllGifts = checkShipAllGifts;
    this.checkUseAsBilling = checkUseAsBilling;
    this.clPhoneNo = clPhoneNo;
    this.editApartment = editApartment;
    this.editBoxHullNumber = editBoxHullNumber;
    this.editCity = editCity;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editOrganizationName = editOrganizationName;
    this.editPhoneNumber = editPhoneNumber;
    this.editStreetAddress = editStreetAddress;
    this.editZipCode = editZipCode;
    this.flexContainer = flexContainer;
    this.nsvRecipientAddress = nsvRecipientAddress;
    this.progressStreetAddressSuggestion = progressStreetAddressSuggestion;
    this.progressZipCode = progressZipCode;
    this.selectionApoFpoCity = selectionApoFpoCity;
    this.selectionApoFpoState = selectionApoFpoState;
    this.selectionCity = selectionCity;
    this.selectionCountry = selectionCountry;
    this.selectionLocationType = selectionLocationType;
    this.selectionProvince = selectionProvince;
    this.selectionState = selectionState;
    this.textAddNewAddress = textAddNewAddress;
    this.textContactNoPrefix = textContactNoPrefix;
    this.textDeliveryTitle = textDeliveryTitle;
    this.textLayoutApartment = textLayoutApartment;
    this.textLayoutBoxHullNumber = textLayoutBoxHullNumber;
    this.textLayoutCity = textLayoutCity;
    this.textLayoutFirstName = textLayoutFirstName;
    this.textLayoutLastName = textLayoutLastName;
    this.textLayoutOrganizationName = textLayoutOrganizationName;
    this.textLayoutPhoneNumber = textLayoutPhoneNumber;
    this.textLayoutStreetAddress = textLayoutStreetAddress;
    this.textLayoutZip = textLayoutZip;
    this.viewDivider = viewDivider;
  }

  /**
   * Setters are abstract so the concrete binding can mark its own dirty state and request a rebind
   * as well as store the value; the getters here only read the stored field.
   */
  public abstract void setAddressEntryViewModel(
      @Nullable AddressEntryDialogViewModel addressEntryViewModel);

  /**
   * Returns null until the setter has run, or after it was given null.
   */
  @Nullable
  public AddressEntryDialogViewModel getAddressEntryViewModel() {
    return mAddressEntryViewModel;
  }

  public abstract void setController(@Nullable ZipcodeValidation controller);

  @Nullable
  public ZipcodeValidation getController() {
    return mController;
  }

  public abstract void setViewModel(@Nullable RecipientAddressViewModel viewModel);

  @Nullable
  public RecipientAddressViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentRecipientAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves like the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentRecipientAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates content_recipient_address under root, attaching it only when attachToRoot is true;
    // the cast assumes the binding for that layout extends this class.
    return (ContentRecipientAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_recipient_address, root, attachToRoot, component);
  }

  @NonNull
  public static ContentRecipientAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentRecipientAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new view is returned unattached and gets no
    // layout parameters from a parent.
    return (ContentRecipientAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_recipient_address, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from content_recipient_address; the default component
   * is used.
   */
  public static ContentRecipientAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentRecipientAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding made for content_recipient_address extends this class.
    return (ContentRecipientAddressBinding)ViewDataBinding.bind(component, view, R.layout.content_recipient_address);
  }
}
