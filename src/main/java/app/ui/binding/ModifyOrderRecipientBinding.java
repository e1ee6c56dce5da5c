/*
 * Holds the view references and bound variables for the content_modify_order_recipient layout, a
 * recipient and address form built from text inputs, selection fields, progress indicators and a
 * title. The constructor takes every view already resolved and stores it in a public final field,
 * so callers reach views directly without lookups. Six variables live in protected fields read
 * through getters: three click listeners, a ZipcodeValidation controller and two view models.
 * Their setters are abstract, leaving change tracking to a concrete subclass. Static inflate and
 * bind methods build an instance from a LayoutInflater or an existing view, using the default
 * binding component unless one is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import app.ui.datepicker.SelectionFieldView;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.ui.datepicker.StreetAddressEditText;
import app.ui.address.ModifyRecipientViewModel;
import app.ui.location.ZipcodeValidation;

public abstract class ModifyOrderRecipientBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor, so it points at the same view
   * for the binding's lifetime. Nothing here checks it for null.
   */
  public final ConstraintLayout clPhoneNo;

  public final TextInputEditText editApartment;

  public final TextInputEditText editBoxHullNumber;

  public final TextInputEditText editCity;

  public final TextInputEditText editFirstName;

  public final TextInputEditText editLastName;

  public final TextInputEditText editOrganizationName;

  public final TextInputEditText editPhoneNumber;

  public final StreetAddressEditText editStreetAddress;

  public final TextInputEditText editZipCode;

  public final LinearLayout llRecipientContainer;

  public final NestedScrollView nsvRecipientAddress;

  public final LinearProgressIndicator progressStreetAddressSuggestion;

  public final LinearProgressIndicator progressZipCode;

  public final SelectionFieldView selectionApoFpoCity;

  public final SelectionFieldView selectionApoFpoState;

  public final SelectionFieldView selectionCity;

  public final SelectionFieldView selectionCountry;

  public final SelectionFieldView selectionLocationType;

  public final SelectionFieldView selectionState;

  public final TextView textContactNoPrefix;

  public final TextInputLayout textLayoutApartment;

  public final TextInputLayout textLayoutBoxHullNumber;

  public final TextInputLayout textLayoutCity;

  public final TextInputLayout textLayoutFirstName;

  public final TextInputLayout textLayoutLastName;

  public final TextInputLayout textLayoutOrganizationName;

  public final TextInputLayout textLayoutPhoneNumber;

  public final TextInputLayout textLayoutStreetAddress;

  public final TextInputLayout textLayoutZip;

  public final TextView textModifyRecipientTitle;

  /**
   * The variable fields start as null, and the getters read them back unchanged. Because they are
   * protected, subclasses and classes in this package can assign them.
   */
  protected View.OnClickListener mOnLocationTypeClicked;

  protected View.OnClickListener mOnSaveClicked;

  protected View.OnClickListener mOnStateClicked;

  protected ZipcodeValidation mController;

  protected AddressEntryDialogViewModel mAddressEntryViewModel;

  protected ModifyRecipientViewModel mViewModel;

  /**
   * The views arrive already resolved, in the same order as the fields, and the constructor only
   * stores them.
   */
  public ModifyOrderRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPhoneNo, TextInputEditText editApartment,
      TextInputEditText editBoxHullNumber, TextInputEditText editCity,
      TextInputEditText editFirstName, TextInputEditText editLastName,
      TextInputEditText editOrganizationName, TextInputEditText editPhoneNumber,
      StreetAddressEditText editStreetAddress, TextInputEditText editZipCode,
      LinearLayout llRecipientContainer, NestedScrollView nsvRecipientAddress,
      LinearProgressIndicator progressStreetAddressSuggestion,
      LinearProgressIndicator progressZipCode, SelectionFieldView selectionApoFpoCity,
      SelectionFieldView selectionApoFpoState, SelectionFieldView selectionCity,
      SelectionFieldView selectionCountry, SelectionFieldView selectionLocationType,
      SelectionFieldView selectionState, TextView textContactNoPrefix,
      TextInputLayout textLayoutApartment, TextInputLayout textLayoutBoxHullNumber,
      TextInputLayout textLayoutCity, TextInputLayout textLayoutFirstName,
      TextInputLayout textLayoutLastName, TextInputLayout textLayoutOrganizationName,
      TextInputLayout textLayoutPhoneNumber, TextInputLayout textLayoutStreetAddress,
      TextInputLayout textLayoutZip, TextView textModifyRecipientTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.llRecipientContainer = llRecipientContainer;
    this.nsvRecipientAddress = nsvRecipientAddress;
    this.progressStreetAddressSuggestion = progressStreetAddressSuggestion;
    this.progressZipCode = progressZipCode;
    this.selectionApoFpoCity = selectionApoFpoCity;
    this.selectionApoFpoState = selectionApoFpoState;
    this.selectionCity = selectionCity;
    this.selectionCountry = selectionCountry;
    this.selectionLocationType = selectionLocationType;
    this.selectionState = selectionState;
    this.textContactNoPrefix = textContactNoPrefix;
    this.textLayoutApartment = textLayoutApartment;
    this.textLayoutBoxHullNumber = textLayoutBoxHullNumber;
    this.textLayoutCity = textLayoutCity;
    this.textLayoutFirstName = textLayoutFirstName;
    this.textLayoutLastName = textLayoutLastName;
    this.textLayoutOrganizationName = textLayoutOrganizationName;
    this.textLayoutPhoneNumber = textLayoutPhoneNumber;
    this.textLayoutStreetAddress = textLayoutStreetAddress;
    this.textLayoutZip = textLayoutZip;
    this.textModifyRecipientTitle = textModifyRecipientTitle;
  }

  /**
   * The abstract setters let the concrete binding decide how a new value is stored and which views
   * it marks for rebinding.
   */
  public abstract void setOnLocationTypeClicked(View.OnClickListener onLocationTypeClicked);

  public View.OnClickListener getOnLocationTypeClicked() {
    return mOnLocationTypeClicked;
  }

  public abstract void setOnSaveClicked(View.OnClickListener onSaveClicked);

  public View.OnClickListener getOnSaveClicked() {
    return mOnSaveClicked;
  }

  public abstract void setOnStateClicked(View.OnClickListener onStateClicked);

  public View.OnClickListener getOnStateClicked() {
    return mOnStateClicked;
  }

  public abstract void setController(ZipcodeValidation controller);

  public ZipcodeValidation getController() {
    return mController;
  }

  public abstract void setAddressEntryViewModel(
      AddressEntryDialogViewModel addressEntryViewModel);

  public AddressEntryDialogViewModel getAddressEntryViewModel() {
    return mAddressEntryViewModel;
  }

  public abstract void setViewModel(ModifyRecipientViewModel viewModel);

  public ModifyRecipientViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component with no parent, through the deprecated overload that passes null
   * and false.
   */
  public static ModifyOrderRecipientBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the parent for layout parameters; with attachToRoot true the inflated view is
   * also added to it.
   */
  public static ModifyOrderRecipientBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyOrderRecipientBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; the return type is
    // inferred as this class.
    return ViewDataBinding.inflateInternal(inflater, R.Layout.content_modify_order_recipient, root, attachToRoot, component);
  }

  @Deprecated
  public static ModifyOrderRecipientBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and false, the view is inflated detached, so the root element's layout
    // parameters are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.Layout.content_modify_order_recipient, null, false, component);
  }

  /**
   * For a view already inflated from this layout; binds with the default component.
   */
  public static ModifyOrderRecipientBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyOrderRecipientBinding bind(View view, Object component) {
    // The cast assumes the binding returned for this layout id is a ModifyOrderRecipientBinding.
    return (ModifyOrderRecipientBinding)bind(component, view, R.Layout.content_modify_order_recipient);
  }
}
