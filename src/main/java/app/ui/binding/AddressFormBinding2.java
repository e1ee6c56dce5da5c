/*
 * Holds the views of the mailing-address form layout, module_mailing_address_form, as public final
 * fields, plus three nullable variables: an AddressEntryDialogViewModel, a ZipcodeValidation
 * controller and an AddressFormViewModel. Callers get an instance through the static inflate or
 * bind overloads. Each overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, and uses DataBindingUtil's default component when the caller passes none.
 * The variable setters are abstract, so storing the variables and pushing them into the views is
 * left to a concrete subclass. The getters here only read the protected fields back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.ui.datepicker.SelectionFieldView;
import app.ui.datepicker.StreetAddressEditText;
import app.ui.checkout.mailingaddress.AddressFormViewModel;
import app.ui.location.ZipcodeValidation;

/**
 * Abstract, so it is never created with new directly; inflate and bind let ViewDataBinding build
 * the concrete binding class for this layout and return it as this type.
 */
public abstract class AddressFormBinding2 extends ViewDataBinding {
    @NonNull
    public final TextInputEditText editAddressNickname;
    @NonNull
    public final TextInputEditText editApartment;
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
    @NonNull
    public final StreetAddressEditText editStreetAddress;
    @NonNull
    public final TextInputEditText editZipCode;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final NestedScrollView nsvAddNewAddress;
    @NonNull
    public final LinearProgressIndicator progressZipCode;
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
    public final TextView textContactNoPrefix;
    @NonNull
    public final TextInputLayout textLayoutAddressNickname;
    @NonNull
    public final TextInputLayout textLayoutApartment;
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
    /**
     * These three variables are not set by the constructor, so they start null and stay null until
     * a subclass's setter assigns them; the getters return them as they are, so callers must
     * handle null.
     */
    protected AddressEntryDialogViewModel mAddressEntryViewModel;
    protected ZipcodeValidation mController;
    protected AddressFormViewModel mViewModel;

    /**
     * Takes the binding component, the inflated root view and localFieldCount, which
     * ViewDataBinding uses to size its table of observed fields, then one argument per view in
     * field order; many arguments share a type, so two swapped arguments still compile but wire
     * views to the wrong fields.
     */
    public AddressFormBinding2(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final TextInputEditText editAddressNickname
            , @NonNull final TextInputEditText editApartment
            , @NonNull final TextInputEditText editCity
            , @NonNull final TextInputEditText editFirstName
            , @NonNull final TextInputEditText editLastName
            , @NonNull final TextInputEditText editOrganizationName
            , @NonNull final TextInputEditText editPhoneNumber
            , @NonNull final StreetAddressEditText editStreetAddress
            , @NonNull final TextInputEditText editZipCode
            , @NonNull final LinearLayout llContainer
            , @NonNull final NestedScrollView nsvAddNewAddress
            , @NonNull final LinearProgressIndicator progressZipCode
            , @NonNull final SelectionFieldView selectionApoFpoCity
            , @NonNull final SelectionFieldView selectionApoFpoState
            , @NonNull final SelectionFieldView selectionCity
            , @NonNull final SelectionFieldView selectionCountry
            , @NonNull final SelectionFieldView selectionLocationType
            , @NonNull final SelectionFieldView selectionProvince
            , @NonNull final SelectionFieldView selectionState
            , @NonNull final TextView textContactNoPrefix
            , @NonNull final TextInputLayout textLayoutAddressNickname
            , @NonNull final TextInputLayout textLayoutApartment
            , @NonNull final TextInputLayout textLayoutCity
            , @NonNull final TextInputLayout textLayoutFirstName
            , @NonNull final TextInputLayout textLayoutLastName
            , @NonNull final TextInputLayout textLayoutOrganizationName
            , @NonNull final TextInputLayout textLayoutPhoneNumber
            , @NonNull final TextInputLayout textLayoutStreetAddress
            , @NonNull final TextInputLayout textLayoutZip
    ) {
        // Java requires the super call first; ViewDataBinding keeps the component, root and field
        // count, and the assignments below only copy the view references handed in.
        super(bindingComponent, root, localFieldCount);

        this.editAddressNickname = editAddressNickname;
        this.editApartment = editApartment;
        this.editCity = editCity;
        this.editFirstName = editFirstName;
        this.editLastName = editLastName;
        this.editOrganizationName = editOrganizationName;
        this.editPhoneNumber = editPhoneNumber;
        this.editStreetAddress = editStreetAddress;
        this.editZipCode = editZipCode;
        this.llContainer = llContainer;
        this.nsvAddNewAddress = nsvAddNewAddress;
        this.progressZipCode = progressZipCode;
        this.selectionApoFpoCity = selectionApoFpoCity;
        this.selectionApoFpoState = selectionApoFpoState;
        this.selectionCity = selectionCity;
        this.selectionCountry = selectionCountry;
        this.selectionLocationType = selectionLocationType;
        this.selectionProvince = selectionProvince;
        this.selectionState = selectionState;
        this.textContactNoPrefix = textContactNoPrefix;
        this.textLayoutAddressNickname = textLayoutAddressNickname;
        this.textLayoutApartment = textLayoutApartment;
        this.textLayoutCity = textLayoutCity;
        this.textLayoutFirstName = textLayoutFirstName;
        this.textLayoutLastName = textLayoutLastName;
        this.textLayoutOrganizationName = textLayoutOrganizationName;
        this.textLayoutPhoneNumber = textLayoutPhoneNumber;
        this.textLayoutStreetAddress = textLayoutStreetAddress;
        this.textLayoutZip = textLayoutZip;
    }

    /**
     * Shortest form: it inflates with no parent, not attached, and the default component, by going
     * through the two-argument overload.
     */
    @Nullable
    public static AddressFormBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddressFormBinding2 inflate(@NonNull final LayoutInflater inflater, @NonNull final Object component) {
        // A null root with attachToRoot false inflates the layout detached, so the caller must add
        // the returned root view to a parent itself.
        return ViewDataBinding.<AddressFormBinding2>inflateInternal(inflater, R.layout.module_mailing_address_form, null, false, component);
    }

    @NonNull
    public static AddressFormBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                              final boolean attachToRoot) {
        // Same as the four-argument form with the default component filled in; as LayoutInflater
        // handles it, attachToRoot only takes effect when root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddressFormBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
                                              final boolean attachToRoot, @NonNull final Object component) {
        return ViewDataBinding.<AddressFormBinding2>inflateInternal(inflater, R.layout.module_mailing_address_form, root, attachToRoot, component);
    }

    @Nullable
    public static AddressFormBinding2 bind(@NonNull final View view) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one,
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddressFormBinding2 bind(@NonNull final View view, @NonNull final Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return ViewDataBinding.<AddressFormBinding2>bind(component, view, R.layout.module_mailing_address_form);
    }

    /**
     * Abstract: the concrete binding decides how the model is stored and when the views refresh,
     * and getAddressEntryViewModel only sees a value once that implementation writes
     * mAddressEntryViewModel.
     */
    public abstract void setAddressEntryViewModel(@Nullable final AddressEntryDialogViewModel addressEntryViewModel);

    @Nullable
    public AddressEntryDialogViewModel getAddressEntryViewModel() {
        return mAddressEntryViewModel;
    }

    /**
     * Declared to accept null; getController simply returns whatever mController holds afterwards.
     */
    public abstract void setController(@Nullable final ZipcodeValidation Controller);

    @Nullable
    public ZipcodeValidation getController() {
        return mController;
    }

    /**
     * Like the other setters, this is left to the subclass; getViewModel reads mViewModel without
     * any check.
     */
    public abstract void setViewModel(@Nullable final AddressFormViewModel ViewModel);

    @Nullable
    public AddressFormViewModel getViewModel() {
        return mViewModel;
    }
}
