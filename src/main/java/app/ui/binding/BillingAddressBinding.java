/*
 * Declares the typed view references and variable slots for the billing address screen's
 * data-binding layout. Every view is handed to the constructor once and kept in a final public
 * field. The three variables, an address entry model, a zip-code controller and the screen's own
 * view model, are read through getters here, but a concrete subclass must store them. The static
 * inflate and bind methods all resolve to the layout id R.LayoutIds.screen_billing_address and
 * cast the result to this type, so callers get typed access to the fields without doing their own
 * view lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.resources.R;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.ui.datepicker.StreetAddressEditText;
import app.ui.datepicker.SelectionFieldView;
import app.ui.billingaddress.BillingAddressViewModel;
import app.ui.location.ZipcodeValidation;

public abstract class BillingAddressBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Every view field below is final and set exactly once, from the matching constructor
     * argument, so callers can hold these references for the life of the binding.
     */
    @NonNull
    public final android.widget.Button buttonSaveBillingAddress;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editApartment;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editCity;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editCompanyName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editFirstName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editLastName;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editPhoneNumber;

    /**
     * The street address field uses the custom StreetAddressEditText type rather than a plain
     * TextInputEditText, so code reading it gets that subclass's API.
     */
    @NonNull
    public final StreetAddressEditText editStreetAddress;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText editZipCode;

    @NonNull
    public final android.widget.LinearLayout llContainer;

    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressZipCode;

    /**
     * The city, country, province and state pickers all share the SelectionFieldView type.
     */
    @NonNull
    public final SelectionFieldView selectionCity;

    @NonNull
    public final SelectionFieldView selectionCountry;

    @NonNull
    public final SelectionFieldView selectionProvince;

    @NonNull
    public final SelectionFieldView selectionState;

    @NonNull
    public final android.widget.ScrollView svBillingAddress;

    @NonNull
    public final android.widget.TextView textBillingAddressLabel;

    @NonNull
    public final android.widget.TextView textContactNoPrefix;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textLayoutApartment;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textLayoutCity;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textLayoutCompanyName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textLayoutFirstName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textLayoutLastName;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textLayoutPhoneNumber;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textLayoutStreetAddress;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textLayoutZip;

    @NonNull
    public final android.widget.TextView textRequiredMessage;

    /**
     * The three protected variable fields start as null and are only written by subclasses through
     * the abstract setters, so the getters below return null until a setter has run.
     */
    protected AddressEntryDialogViewModel mAddressEntryViewModel;

    protected ZipcodeValidation mController;

    protected BillingAddressViewModel mViewModel;

    /**
     * The argument order must match the field order the concrete subclass passes in, because each
     * parameter is copied straight into the field of the same name with no checks.
     */
    public BillingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonSaveBillingAddress
        , com.google.android.material.textfield.TextInputEditText editApartment
        , com.google.android.material.textfield.TextInputEditText editCity
        , com.google.android.material.textfield.TextInputEditText editCompanyName
        , com.google.android.material.textfield.TextInputEditText editFirstName
        , com.google.android.material.textfield.TextInputEditText editLastName
        , com.google.android.material.textfield.TextInputEditText editPhoneNumber
        , StreetAddressEditText editStreetAddress
        , com.google.android.material.textfield.TextInputEditText editZipCode
        , android.widget.LinearLayout llContainer
        , com.google.android.material.progressindicator.LinearProgressIndicator progressZipCode
        , SelectionFieldView selectionCity
        , SelectionFieldView selectionCountry
        , SelectionFieldView selectionProvince
        , SelectionFieldView selectionState
        , android.widget.ScrollView svBillingAddress
        , android.widget.TextView textBillingAddressLabel
        , android.widget.TextView textContactNoPrefix
        , com.google.android.material.textfield.TextInputLayout textLayoutApartment
        , com.google.android.material.textfield.TextInputLayout textLayoutCity
        , com.google.android.material.textfield.TextInputLayout textLayoutCompanyName
        , com.google.android.material.textfield.TextInputLayout textLayoutFirstName
        , com.google.android.material.textfield.TextInputLayout textLayoutLastName
        , com.google.android.material.textfield.TextInputLayout textLayoutPhoneNumber
        , com.google.android.material.textfield.TextInputLayout textLayoutStreetAddress
        , com.google.android.material.textfield.TextInputLayout textLayoutZip
        , android.widget.TextView textRequiredMessage
    ) {
        // _localFieldCount tells the base binding how many observable slots the subclass will
        // register for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSaveBillingAddress = buttonSaveBillingAddress;
        this.editApartment = editApartment;
        this.editCity = editCity;
        this.editCompanyName = editCompanyName;
        this.editFirstName = editFirstName;
        this.editLastName = editLastName;
        this.editPhoneNumber = editPhoneNumber;
        this.editStreetAddress = editStreetAddress;
        this.editZipCode = editZipCode;
        this.llContainer = llContainer;
        this.progressZipCode = progressZipCode;
        this.selectionCity = selectionCity;
        this.selectionCountry = selectionCountry;
        this.selectionProvince = selectionProvince;
        this.selectionState = selectionState;
        this.svBillingAddress = svBillingAddress;
        this.textBillingAddressLabel = textBillingAddressLabel;
        this.textContactNoPrefix = textContactNoPrefix;
        this.textLayoutApartment = textLayoutApartment;
        this.textLayoutCity = textLayoutCity;
        this.textLayoutCompanyName = textLayoutCompanyName;
        this.textLayoutFirstName = textLayoutFirstName;
        this.textLayoutLastName = textLayoutLastName;
        this.textLayoutPhoneNumber = textLayoutPhoneNumber;
        this.textLayoutStreetAddress = textLayoutStreetAddress;
        this.textLayoutZip = textLayoutZip;
        this.textRequiredMessage = textRequiredMessage;
    }

    /**
     * Abstract so the concrete binding can store the model and also schedule a rebind;
     * getAddressEntryViewModel only reads the stored field back.
     */
    public abstract void setAddressEntryViewModel(@Nullable AddressEntryDialogViewModel AddressEntryViewModel);

    @Nullable
    public AddressEntryDialogViewModel getAddressEntryViewModel() {
        return mAddressEntryViewModel;
    }

    /**
     * Takes the zip-code controller the layout binds against; a null argument is allowed by the
     * annotation.
     */
    public abstract void setController(@Nullable ZipcodeValidation Controller);

    @Nullable
    public ZipcodeValidation getController() {
        return mController;
    }

    /**
     * Takes the screen's view model; getViewModel returns the value the subclass stored here.
     */
    public abstract void setViewModel(@Nullable BillingAddressViewModel ViewModel);

    @Nullable
    public BillingAddressViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component from DataBindingUtil, so most callers need only the
     * inflater, parent and attach flag.
     */
    @NonNull
    public static BillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal is given this screen's layout id; a different id
        // would produce a different binding type.
        return (BillingAddressBinding)inflateInternal(inflater, R.LayoutIds.screen_billing_address, root, attachToRoot, component);
    }
    @NonNull
    public static BillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which suits cases where the caller adds
        // the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BillingAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false means layout params from a container are
        // not applied to the root.
        return (BillingAddressBinding)inflateInternal(inflater, R.LayoutIds.screen_billing_address, null, false, component);
    }
    public static BillingAddressBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BillingAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind call which layout the view is expected to come from
        // before the result is cast to this type.
        return (BillingAddressBinding)bind(component, view, R.LayoutIds.screen_billing_address);
    }
}
