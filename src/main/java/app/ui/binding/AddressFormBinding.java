/*
 * Keeps the recipient address form's views in step with flows exposed by a
 * RecipientAddressViewModel, a ZipcodeValidation and an AddressEntryDialogViewModel. Text fields
 * and the two checkboxes are two-way: the listener fields write user edits back into the matching
 * MutableStateFlow. The other values flow one way, from model to view. Flow change handlers and
 * variable setters only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, re-reads and re-registers only the flows whose sections are dirty, and writes only
 * the views those sections feed. The constructor ends with invalidateAll, so the first pass
 * computes every value and installs the listeners and input filters once.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import inputfilter.TextInputFilterKt;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.address.ui.RecipientAddressViewModel;
import app.ui.location.ZipcodeValidation;
import app.ui.location.ValidatedField;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds the recipient address form to three variables: a RecipientAddressViewModel, a
 * ZipcodeValidation and an AddressEntryDialogViewModel. Each observed flow owns one bit of
 * mDirtyFlags, and the bit's position equals the local field id used when the flow is registered
 * and dispatched. Bits 35, 36 and 37 mark the three variables, and bit 38 (0x4000000000) marks a
 * full invalidation. Any new observed value needs a fresh bit and id, and every mask that reads or
 * writes it must be widened to include that bit.
 */
public class AddressFormBinding extends ContentRecipientAddressBinding {

    /**
     * No included layouts are declared, so mapBindings receives null and only resolves views by
     * binding tag or by the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions, so mapBindings finds them by id and
        // stores each one in the given slot of the bindings array. The slot numbers must match the
        // indices the private constructor casts. For example, slot 32 is read as a
        // NestedScrollView and slot 36 as a ConstraintLayout. A slot that disagrees with its cast
        // fails with ClassCastException at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_recipient_address, 32);
        sViewsWithIds.put(R.id.selection_location_type, 33);
        sViewsWithIds.put(R.id.selection_country, 34);
        sViewsWithIds.put(R.id.edit_street_address, 35);
        sViewsWithIds.put(R.id.cl_phone_no, 36);
        sViewsWithIds.put(R.id.text_contact_no_prefix, 37);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener checkShipAllGiftsandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the checkbox state at the moment it changes and pushes it into the view
            // model's ship-all-gifts flow. mViewModel is looked up on every call, so the listener
            // follows a view model replaced by setViewModel without being reinstalled. With no
            // view model or a null flow, the click is dropped and the flow keeps its old value.
            // The flow's emission then marks bit 17, and the next pass writes the same checked
            // state back to the box.
            boolean checked = AddressFormBinding.this.checkShipAllGifts.isChecked();
            RecipientAddressViewModel viewModel = AddressFormBinding.this.mViewModel;
            if (viewModel != null) {
                MutableStateFlow<Boolean> shipAllGifts = viewModel.isShipAllGifts();
                if (shipAllGifts != null) {
                    shipAllGifts.setValue(checked);
                }
            }
        }
    };
    /**
     * Same write-back pattern as the ship-all-gifts listener, for the use-as-billing checkbox. It
     * targets the flow observed under local id 25, so a click ends in a rebind that sets bit 25
     * and re-applies the checked state.
     */
    private InverseBindingListener checkUseAsBillingandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = AddressFormBinding.this.checkUseAsBilling.isChecked();
            RecipientAddressViewModel viewModel = AddressFormBinding.this.mViewModel;
            if (viewModel != null) {
                MutableStateFlow<Boolean> useAsBillingAddress = viewModel.isUseAsBillingAddress();
                if (useAsBillingAddress != null) {
                    useAsBillingAddress.setValue(checked);
                }
            }
        }
    };
    /**
     * Apartment is the only text field whose flow sits directly on the view model. The other edit
     * fields reach their text through a ValidatedField, so this chain has one fewer null check.
     */
    private InverseBindingListener editApartmentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the view's current text into a String. That String is stored as
            // the flow's new value.
            String text = TextViewBindingAdapter.getTextString(AddressFormBinding.this.editApartment);
            RecipientAddressViewModel viewModel = AddressFormBinding.this.mViewModel;
            if (viewModel != null) {
                MutableStateFlow<String> apartment = viewModel.getApartment();
                if (apartment != null) {
                    apartment.setValue(text);
                }
            }
        }
    };
    /**
     * Writes only into the ValidatedField's text flow. The field's error flow, observed under
     * local id 4, is left to whatever code computes validation. If getBoxHullNumber or its getText
     * returns null, the typed value is discarded.
     */
    private InverseBindingListener editBoxHullNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.editBoxHullNumber);
            RecipientAddressViewModel viewModel = AddressFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField boxHullNumber = viewModel.getBoxHullNumber();
                if (boxHullNumber != null) {
                    MutableStateFlow<String> text = boxHullNumber.getText();
                    if (text != null) {
                        text.setValue(value);
                    }
                }
            }
        }
    };
    /**
     * City text reaching this listener has already passed the alphabetic input filter installed on
     * editCity during the full-invalidation pass. The value is stored in the city ValidatedField,
     * whose text flow is observed under local id 29.
     */
    private InverseBindingListener editCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.editCity);
            RecipientAddressViewModel viewModel = AddressFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField city = viewModel.getCity();
                if (city != null) {
                    MutableStateFlow<String> text = city.getText();
                    if (text != null) {
                        text.setValue(value);
                    }
                }
            }
        }
    };
    /**
     * First name write-back. Its flow is observed under local id 14, so each keystroke sets bit 14
     * and triggers a pass that re-applies the same text.
     */
    private InverseBindingListener editFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.editFirstName);
            RecipientAddressViewModel viewModel = AddressFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField firstName = viewModel.getFirstName();
                if (firstName != null) {
                    MutableStateFlow<String> text = firstName.getText();
                    if (text != null) {
                        text.setValue(value);
                    }
                }
            }
        }
    };
    private InverseBindingListener editLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.editLastName);
            RecipientAddressViewModel viewModel = AddressFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField lastName = viewModel.getLastName();
                if (lastName != null) {
                    MutableStateFlow<String> text = lastName.getText();
                    if (text != null) {
                        text.setValue(value);
                    }
                }
            }
        }
    };
    /**
     * Organization name write-back. There is no input filter on this field, so any characters the
     * view accepts are stored.
     */
    private InverseBindingListener editOrganizationNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.editOrganizationName);
            RecipientAddressViewModel viewModel = AddressFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField organizationName = viewModel.getOrganizationName();
                if (organizationName != null) {
                    MutableStateFlow<String> text = organizationName.getText();
                    if (text != null) {
                        text.setValue(value);
                    }
                }
            }
        }
    };
    /**
     * Phone number write-back. The displayed prefix text set on textLayoutPhoneNumber belongs to
     * the layout, not the edit text, so it is not part of the stored value.
     */
    private InverseBindingListener editPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.editPhoneNumber);
            RecipientAddressViewModel viewModel = AddressFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField phoneNumber = viewModel.getPhoneNumber();
                if (phoneNumber != null) {
                    MutableStateFlow<String> text = phoneNumber.getText();
                    if (text != null) {
                        text.setValue(value);
                    }
                }
            }
        }
    };
    /**
     * Zip code write-back into the ValidatedField observed under local id 30. It does not touch
     * the ZipcodeValidation variable, whose loading flow is bound separately.
     */
    private InverseBindingListener editZipCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(AddressFormBinding.this.editZipCode);
            RecipientAddressViewModel viewModel = AddressFormBinding.this.mViewModel;
            if (viewModel != null) {
                ValidatedField zipCode = viewModel.getZipCode();
                if (zipCode != null) {
                    MutableStateFlow<String> text = zipCode.getText();
                    if (text != null) {
                        text.setValue(value);
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * bit 38 alone. Every read and write of this field holds the lock on this binding, so setters
     * and flow handlers can mark bits while a pass is taking its snapshot.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view hierarchy and fills a 38-slot array, indices 0 to 37. Tagged
     * views with binding expressions occupy the low slots, and the id-mapped views from
     * sViewsWithIds take 32 to 37.
     */
    public AddressFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private AddressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 35 passed here is the number of local field ids (0 to 34) this binding can register
        // flows under. A new observed flow needs this count raised along with its new bit. The
        // following arguments hand each slot of the bindings array to the superclass fields in the
        // order the superclass declares them.
        super(bindingComponent, root, 35
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[31]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (app.ui.datepicker.StreetAddressEditText) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.google.android.flexbox.FlexboxLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[32]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[12]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[26]
            , (app.ui.datepicker.SelectionFieldView) bindings[20]
            , (app.ui.datepicker.SelectionFieldView) bindings[21]
            , (app.ui.datepicker.SelectionFieldView) bindings[17]
            , (app.ui.datepicker.SelectionFieldView) bindings[34]
            , (app.ui.datepicker.SelectionFieldView) bindings[33]
            , (app.ui.datepicker.SelectionFieldView) bindings[23]
            , (app.ui.datepicker.SelectionFieldView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views, leaving each view's
        // tag free. The id-mapped views are absent from this list because they were found by id,
        // not by tag.
        this.buttonAddressBook.setTag(null);
        this.buttonSaveAddress.setTag(null);
        this.checkShipAllGifts.setTag(null);
        this.checkUseAsBilling.setTag(null);
        this.editApartment.setTag(null);
        this.editBoxHullNumber.setTag(null);
        this.editCity.setTag(null);
        this.editFirstName.setTag(null);
        this.editLastName.setTag(null);
        this.editOrganizationName.setTag(null);
        this.editPhoneNumber.setTag(null);
        this.editZipCode.setTag(null);
        this.flexContainer.setTag(null);
        this.progressStreetAddressSuggestion.setTag(null);
        this.progressZipCode.setTag(null);
        this.selectionApoFpoCity.setTag(null);
        this.selectionApoFpoState.setTag(null);
        this.selectionCity.setTag(null);
        this.selectionProvince.setTag(null);
        this.selectionState.setTag(null);
        this.textAddNewAddress.setTag(null);
        this.textDeliveryTitle.setTag(null);
        this.textLayoutApartment.setTag(null);
        this.textLayoutBoxHullNumber.setTag(null);
        this.textLayoutCity.setTag(null);
        this.textLayoutFirstName.setTag(null);
        this.textLayoutLastName.setTag(null);
        this.textLayoutOrganizationName.setTag(null);
        this.textLayoutPhoneNumber.setTag(null);
        this.textLayoutStreetAddress.setTag(null);
        this.textLayoutZip.setTag(null);
        this.viewDivider.setTag(null);
        // Stores this binding on the root view's tag so it can be looked up again from that view.
        setRootTag(root);
        // Must come last, after every view field is set. The rebind it requests runs
        // executeBindings with only bit 38. Every section mask includes bit 38, so the first pass
        // reads all variables, even when they are still null, and installs the listeners.
        invalidateAll();
    }

    /**
     * Pattern shared by all the flow handlers below. Only a notification with BR._all marks the
     * flow's bit, here bit 0 for the address-book option, and returns true. The base class treats
     * true as a relevant change and schedules a rebind. Any other field id returns false and
     * nothing is scheduled. Bit 0 drives the address-book button's visibility and, combined with
     * the subscription flag, the add-new-address text and divider.
     */
    private boolean onShowAddressBookOptionChanged(StateFlow<Boolean> showAddressBookOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 re-reads only the city error message in the city section. The city text, under bit
     * 29, is left alone even though both come from the same ValidatedField.
     */
    private boolean onCityErrorChanged(StateFlow<String> cityError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 controls only textLayoutCity's visibility. It is separate from the city-list dropdown
     * flow at bit 15, which controls selectionCity.
     */
    private boolean onShowCityFieldChanged(StateFlow<Boolean> showCityField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 refreshes the address-book button's label. Its visibility is handled by bit 0.
     */
    private boolean onAddressBookButtonTextChanged(MutableStateFlow<String> addressBookButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowStateFieldChanged(StateFlow<Boolean> showStateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 belongs to the box/hull text. It is set both by model-side changes and by the user's
     * own typing through editBoxHullNumberandroidTextAttrChanged.
     */
    private boolean onBoxHullNumberTextChanged(MutableStateFlow<String> boxHullNumberText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNameTextChanged(MutableStateFlow<String> firstNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 27 swaps the street address layout's end icon between the caret-down drawable and none.
     */
    private boolean onShowStreetAddressDropdownIconChanged(StateFlow<Boolean> showStreetAddressDropdownIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 drives only the zip layout's visibility. The zip hint text depends on the province
     * flow at bit 12 instead.
     */
    private boolean onCountryIsUsaOrCanadaChanged(StateFlow<Boolean> countryIsUsaOrCanada, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameTextChanged(MutableStateFlow<String> lastNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStreetAddressHintLabelChanged(MutableStateFlow<String> streetAddressHintLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 controls four views at once: the two APO/FPO selections, the box/hull layout, and,
     * inverted, the apartment layout.
     */
    private boolean onShowApoFpoStateChanged(MutableStateFlow<Boolean> showApoFpoState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNameErrorChanged(StateFlow<String> firstNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameHintLabelChanged(MutableStateFlow<String> lastNameHintLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrganizationNameErrorChanged(StateFlow<String> organizationNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onStreetAddressErrorChanged(StateFlow<String> streetAddressError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onZipCodeTextChanged(MutableStateFlow<String> zipCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, bit 0x2. This flow comes from the ZipcodeValidation, not the view model, and
     * drives progressZipCode.
     */
    private boolean onLoadingChanged(StateFlow<Boolean> loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShipAllGiftsChanged(MutableStateFlow<Boolean> shipAllGifts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 feeds three outputs in one section: the province selection's visibility, the phone
     * prefix text and the zip hint. A single emission updates all three together.
     */
    private boolean onShowProvinceFieldChanged(StateFlow<Boolean> showProvinceField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowOrganizationChanged(MutableStateFlow<Boolean> showOrganization, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCityTextChanged(MutableStateFlow<String> cityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onUseAsBillingAddressChanged(MutableStateFlow<Boolean> useAsBillingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onZipCodeErrorChanged(StateFlow<String> zipCodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrganizationHintLabelChanged(MutableStateFlow<String> organizationHintLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneNumberTextChanged(MutableStateFlow<String> phoneNumberText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowCityListDropDownChanged(StateFlow<Boolean> showCityListDropDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoxHullNumberErrorChanged(StateFlow<String> boxHullNumberError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onApartmentChanged(MutableStateFlow<String> apartment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 33 comes from the AddressEntryDialogViewModel. Its section is masked with bits 33, 35
     * and 38, so replacing the RecipientAddressViewModel does not re-read it.
     */
    private boolean onAddressSuggestionsLoadingChanged(MutableStateFlow<Boolean> addressSuggestionsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneNumberErrorChanged(StateFlow<String> phoneNumberError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 28 also pulls the subscription flag section into the pass, because the checkbox's
     * visibility is this flow's value combined with notFromSubscriptionScreen.
     */
    private boolean onShowShipAllGiftsToThisAddressChanged(MutableStateFlow<Boolean> showShipAllGiftsToThisAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrganizationNameTextChanged(MutableStateFlow<String> organizationNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameErrorChanged(StateFlow<String> lastNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNameHintLabelChanged(MutableStateFlow<String> firstNameHintLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears the field in one locked step. Any flow change or
        // setter that arrives while the pass runs sets fresh bits for the next pass instead of
        // being lost. From here on only the local copy is consulted. Extra bits above 38 are OR-ed
        // into that copy to pass branch results down the method, and they never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The three variables are copied to locals once, so the whole pass works against one
        // consistent set even if a setter replaces a variable midway.
        AddressEntryDialogViewModel addressEntryViewModel = mAddressEntryViewModel;
        ZipcodeValidation controller = mController;
        RecipientAddressViewModel viewModel = mViewModel;
        boolean addressSuggestionsLoadingValue;
        // Mask 0x4a00000000 is bits 33, 35 and 38. Example: setAddressEntryViewModel sets bit 35,
        // so the flow is fetched from the new object and registered under id 33.
        // updateStateFlowRegistration moves the listener from the old flow to the new one, and a
        // null flow just drops the old listener.
        if ((dirtyFlags & 0x4a00000000L) != 0L) {
            MutableStateFlow<Boolean> addressSuggestionsLoading;
            if (addressEntryViewModel != null) {
                addressSuggestionsLoading = addressEntryViewModel.isAddressSuggestionsLoading();
            } else {
                addressSuggestionsLoading = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 33, addressSuggestionsLoading);
            // safeUnbox turns a missing view model or a null flow value into false. Without an
            // AddressEntryDialogViewModel the suggestion progress bar is therefore set not
            // visible.
            addressSuggestionsLoadingValue = ViewDataBinding.safeUnbox(addressSuggestionsLoading != null
                    ? addressSuggestionsLoading.getValue() : null);
        } else {
            addressSuggestionsLoadingValue = false;
        }
        boolean loadingValue;
        // Mask 0x5000000002 is bits 1, 36 and 38. It covers the ZipcodeValidation loading flow:
        // either that flow emitted, the controller was replaced, or everything was invalidated.
        if ((dirtyFlags & 0x5000000002L) != 0L) {
            StateFlow<Boolean> loading;
            if (controller != null) {
                loading = controller.isLoading();
            } else {
                loading = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loading);
            loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
        } else {
            loadingValue = false;
        }
        boolean notFromSubscriptionScreen;
        String streetAddressError;
        String organizationHintLabelValue;
        String lastNameError;
        boolean showStateFieldValue;
        boolean notShowApoFpoState;
        String firstNameError;
        String boxHullNumberError;
        String boxHullNumberText;
        boolean countryIsUsaOrCanadaValue;
        String zipCodeError;
        String phoneNumberText;
        String zipHint;
        boolean showProvinceFieldValue;
        String phoneNumberError;
        String phonePrefixText;
        Drawable saveAddressIcon;
        boolean shipAllGiftsValue;
        String apartmentValue;
        boolean showOrganizationValue;
        boolean showCityFieldValue;
        String zipCodeText;
        String organizationNameText;
        String firstNameHintLabelValue;
        String organizationNameError;
        Drawable streetAddressEndIcon;
        String streetAddressHintLabelValue;
        String cityError;
        boolean showShipAllGiftsCheck;
        boolean showAddressBookOptionValue;
        String lastNameText;
        boolean notOnlyAddAddressInContactBook;
        String firstNameText;
        boolean showCityListDropDownValue;
        boolean showAddNewAddress;
        String deliveryTitle;
        String saveAddressButtonText;
        String addressBookButtonTextValue;
        boolean useAsBillingAddressValue;
        String lastNameHintLabelValue;
        String cityText;
        boolean showApoFpoStateValue;
        // Mask 0x65fffffffd covers bits 0, 2 to 34, 37 and 38: every view-model flow plus the
        // view-model and full-invalidation bits. It excludes bits 1, 33, 35 and 36. Example: a
        // pass caused only by the zip loading flow (bit 1) skips this whole section and takes the
        // default branch at the end.
        if ((dirtyFlags & 0x65fffffffdL) != 0L) {
            // Each section inside follows the same rule: its mask is 0x6000000000 (bits 37 and 38)
            // plus its own flow bit. For example, 0x6000000001 adds bit 0. A section therefore
            // runs when its flow emits, when the view model is replaced, or on full invalidation.
            if ((dirtyFlags & 0x6000000001L) != 0L) {
                StateFlow<Boolean> showSelectAddressFromAddressBookOption;
                if (viewModel != null) {
                    showSelectAddressFromAddressBookOption = viewModel.isShowSelectAddressFromAddressBookOption();
                } else {
                    showSelectAddressFromAddressBookOption = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, showSelectAddressFromAddressBookOption);
                showAddressBookOptionValue = ViewDataBinding.safeUnbox(showSelectAddressFromAddressBookOption != null
                        ? showSelectAddressFromAddressBookOption.getValue() : null);
            } else {
                showAddressBookOptionValue = false;
            }
            // isOnlyAddAddressInContactBook is a plain value, not an observed flow. It is read
            // again only when bit 37 or 38 is dirty. A change inside the same view model shows up
            // only after setViewModel or invalidateAll.
            long onlyAddAddressFlags = dirtyFlags & 0x6000000000L;
            if (onlyAddAddressFlags != 0L) {
                notOnlyAddAddressInContactBook = !(viewModel != null ? viewModel.isOnlyAddAddressInContactBook() : false);
                // Records the branch in the local copy: bit 40 when notOnlyAddAddressInContactBook
                // is true, bit 39 otherwise. Only bit 40 is read later, at the quick-pay check.
                // That check is therefore skipped entirely when the contact-book-only mode is on.
                if (onlyAddAddressFlags != 0L) {
                    if (notOnlyAddAddressInContactBook) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                notOnlyAddAddressInContactBook = false;
            }
            // The organization hint label is a view-model flow under local id 2. A null view model
            // unregisters id 2 and leaves the hint null.
            if ((dirtyFlags & 0x6000000004L) != 0L) {
                MutableStateFlow<String> organizationHintLabel;
                if (viewModel != null) {
                    organizationHintLabel = viewModel.getOrganizationHintLabel();
                } else {
                    organizationHintLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, organizationHintLabel);
                if (organizationHintLabel != null) {
                    organizationHintLabelValue = organizationHintLabel.getValue();
                } else {
                    organizationHintLabelValue = null;
                }
            } else {
                organizationHintLabelValue = null;
            }
            // Mask 0x6044000000 is bits 26 and 30 plus 37 and 38. getZipCode is called once and
            // shared by the error and text sub-sections. Each inner mask then narrows it. Example:
            // only bit 26 dirty re-reads the error flow and leaves zipCodeText null, which is
            // never written because the edit text's write is guarded by bit 30.
            if ((0x6044000000L & dirtyFlags) != 0L) {
                ValidatedField zipCode;
                if (viewModel != null) {
                    zipCode = viewModel.getZipCode();
                } else {
                    zipCode = null;
                }
                if ((dirtyFlags & 0x6004000000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (zipCode != null) {
                        errorMessage = zipCode.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    // The error flow is registered under id 26 and its text sibling under id 30.
                    // Replacing the ValidatedField inside the view model is only noticed when this
                    // section re-runs, because the ValidatedField itself is not observed.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 26, errorMessage);
                    if (errorMessage != null) {
                        zipCodeError = errorMessage.getValue();
                    } else {
                        zipCodeError = null;
                    }
                } else {
                    zipCodeError = null;
                }
                if ((dirtyFlags & 0x6040000000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (zipCode != null) {
                        text = zipCode.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 30, text);
                    if (text != null) {
                        zipCodeText = text.getValue();
                    } else {
                        zipCodeText = null;
                    }
                } else {
                    zipCodeText = null;
                }
            } else {
                zipCodeError = null;
                zipCodeText = null;
            }
            // Last name section, mask bits 3 (text) and 24 (error). Both sub-sections share one
            // getLastName call.
            if ((0x6001000008L & dirtyFlags) != 0L) {
                ValidatedField lastName;
                if (viewModel != null) {
                    lastName = viewModel.getLastName();
                } else {
                    lastName = null;
                }
                if ((dirtyFlags & 0x6000000008L) != 0L) {
                    MutableStateFlow<String> text;
                    if (lastName != null) {
                        text = lastName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, text);
                    if (text != null) {
                        lastNameText = text.getValue();
                    } else {
                        lastNameText = null;
                    }
                } else {
                    lastNameText = null;
                }
                if ((dirtyFlags & 0x6001000000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (lastName != null) {
                        errorMessage = lastName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 24, errorMessage);
                    if (errorMessage != null) {
                        lastNameError = errorMessage.getValue();
                    } else {
                        lastNameError = null;
                    }
                } else {
                    lastNameError = null;
                }
            } else {
                lastNameText = null;
                lastNameError = null;
            }
            // First name section, mask bits 6 (error) and 14 (text). As with the other
            // ValidatedField sections, a missing ValidatedField unregisters both ids and yields
            // null values.
            if ((dirtyFlags & 0x6000004040L) != 0L) {
                ValidatedField firstName;
                if (viewModel != null) {
                    firstName = viewModel.getFirstName();
                } else {
                    firstName = null;
                }
                if ((dirtyFlags & 0x6000000040L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (firstName != null) {
                        errorMessage = firstName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, errorMessage);
                    if (errorMessage != null) {
                        firstNameError = errorMessage.getValue();
                    } else {
                        firstNameError = null;
                    }
                } else {
                    firstNameError = null;
                }
                if ((dirtyFlags & 0x6000004000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (firstName != null) {
                        text = firstName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 14, text);
                    if (text != null) {
                        firstNameText = text.getValue();
                    } else {
                        firstNameText = null;
                    }
                } else {
                    firstNameText = null;
                }
            } else {
                firstNameError = null;
                firstNameText = null;
            }
            // Controls selectionState's visibility through bit 7. A null flow or value counts as
            // false.
            if ((dirtyFlags & 0x6000000080L) != 0L) {
                StateFlow<Boolean> showStateField;
                if (viewModel != null) {
                    showStateField = viewModel.isShowStateField();
                } else {
                    showStateField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, showStateField);
                showStateFieldValue = ViewDataBinding.safeUnbox(showStateField != null ? showStateField.getValue() : null);
            } else {
                showStateFieldValue = false;
            }
            // Box/hull section, mask bits 4 (error) and 22 (text). The text bit also fires from
            // the user's own edits through the inverse listener.
            if ((dirtyFlags & 0x6000400010L) != 0L) {
                ValidatedField boxHullNumber;
                if (viewModel != null) {
                    boxHullNumber = viewModel.getBoxHullNumber();
                } else {
                    boxHullNumber = null;
                }
                if ((dirtyFlags & 0x6000000010L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (boxHullNumber != null) {
                        errorMessage = boxHullNumber.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, errorMessage);
                    if (errorMessage != null) {
                        boxHullNumberError = errorMessage.getValue();
                    } else {
                        boxHullNumberError = null;
                    }
                } else {
                    boxHullNumberError = null;
                }
                if ((dirtyFlags & 0x6000400000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (boxHullNumber != null) {
                        text = boxHullNumber.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 22, text);
                    if (text != null) {
                        boxHullNumberText = text.getValue();
                    } else {
                        boxHullNumberText = null;
                    }
                } else {
                    boxHullNumberText = null;
                }
            } else {
                boxHullNumberError = null;
                boxHullNumberText = null;
            }
            // Example: the flow holds true, so showApoFpoStateValue is true and notShowApoFpoState
            // false. Both APO/FPO selections and the box/hull layout are shown and the apartment
            // layout is hidden. false reverses all four. A null flow value counts as false, so
            // apartment is shown by default.
            if ((dirtyFlags & 0x6000000400L) != 0L) {
                MutableStateFlow<Boolean> showApoFpoState;
                if (viewModel != null) {
                    showApoFpoState = viewModel.getShowApoFpoState();
                } else {
                    showApoFpoState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, showApoFpoState);
                showApoFpoStateValue = ViewDataBinding.safeUnbox(showApoFpoState != null ? showApoFpoState.getValue() : null);
                // Boxing the negation and unboxing it again yields the plain inverse of
                // showApoFpoStateValue.
                notShowApoFpoState = ViewDataBinding.safeUnbox(Boolean.valueOf(!showApoFpoStateValue));
            } else {
                showApoFpoStateValue = false;
                notShowApoFpoState = false;
            }
            // The country flag is observed under id 11 and used only for textLayoutZip's
            // visibility.
            if ((dirtyFlags & 0x6000000800L) != 0L) {
                StateFlow<Boolean> countryIsUSAOrCanada;
                if (viewModel != null) {
                    countryIsUSAOrCanada = viewModel.isCountryIsUSAOrCanada();
                } else {
                    countryIsUSAOrCanada = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, countryIsUSAOrCanada);
                countryIsUsaOrCanadaValue = ViewDataBinding.safeUnbox(countryIsUSAOrCanada != null
                        ? countryIsUSAOrCanada.getValue() : null);
            } else {
                countryIsUsaOrCanadaValue = false;
            }
            // Example: showProvinceFieldValue true selects the CA contact prefix and the
            // postal-code hint. false selects the US prefix and the zip hint. Strings are read
            // through each layout's own Resources, so they follow that view's configuration. A
            // null flow value counts as false, giving the US prefix and zip hint.
            long provinceFlags = dirtyFlags & 0x6000001000L;
            if (provinceFlags != 0L) {
                StateFlow<Boolean> showProvinceField;
                if (viewModel != null) {
                    showProvinceField = viewModel.isShowProvinceField();
                } else {
                    showProvinceField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, showProvinceField);
                showProvinceFieldValue = ViewDataBinding.safeUnbox(showProvinceField != null
                        ? showProvinceField.getValue() : null);
                if (provinceFlags != 0L) {
                    dirtyFlags |= showProvinceFieldValue ? 5629499534213120L : 2814749767106560L;
                }
                phonePrefixText = textLayoutPhoneNumber.getResources()
                        .getString(showProvinceFieldValue ? R.string.label_checkout_ca_contact_prefix
                        : R.string.label_checkout_us_contact_prefix);
                if (showProvinceFieldValue) {
                    zipHint = textLayoutZip.getResources().getString(R.string.label_checkout_postal_code);
                } else {
                    zipHint = textLayoutZip.getResources().getString(R.string.label_checkout_zip);
                }
            } else {
                zipHint = null;
                showProvinceFieldValue = false;
                phonePrefixText = null;
            }
            // Phone section, mask bits 8 (text) and 9 (error). The phone prefix is not part of
            // this section; it comes from the province section above.
            if ((dirtyFlags & 0x6000000300L) != 0L) {
                ValidatedField phoneNumber;
                if (viewModel != null) {
                    phoneNumber = viewModel.getPhoneNumber();
                } else {
                    phoneNumber = null;
                }
                if ((dirtyFlags & 0x6000000100L) != 0L) {
                    MutableStateFlow<String> text;
                    if (phoneNumber != null) {
                        text = phoneNumber.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, text);
                    if (text != null) {
                        phoneNumberText = text.getValue();
                    } else {
                        phoneNumberText = null;
                    }
                } else {
                    phoneNumberText = null;
                }
                if ((dirtyFlags & 0x6000000200L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (phoneNumber != null) {
                        errorMessage = phoneNumber.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 9, errorMessage);
                    if (errorMessage != null) {
                        phoneNumberError = errorMessage.getValue();
                    } else {
                        phoneNumberError = null;
                    }
                } else {
                    phoneNumberError = null;
                }
            } else {
                phoneNumberText = null;
                phoneNumberError = null;
            }
            // The city-list dropdown flag (bit 15) shows or hides selectionCity, independently of
            // textLayoutCity's own visibility flag at bit 21.
            if ((dirtyFlags & 0x6000008000L) != 0L) {
                StateFlow<Boolean> showCityListDropDown;
                if (viewModel != null) {
                    showCityListDropDown = viewModel.isShowCityListDropDown();
                } else {
                    showCityListDropDown = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, showCityListDropDown);
                showCityListDropDownValue = ViewDataBinding.safeUnbox(showCityListDropDown != null
                        ? showCityListDropDown.getValue() : null);
            } else {
                showCityListDropDownValue = false;
            }
            // Mask 0x6010000001 is bits 0, 28, 37 and 38. isFromSubscriptionScreen is a plain
            // value needed by two flow-driven results: showAddNewAddress (bit 0) and the
            // ship-all-gifts checkbox visibility (bit 28). It is read again when either of those
            // flows emits, while the title and button parts below only update on bits 37 or 38.
            if ((dirtyFlags & 0x6010000001L) != 0L) {
                boolean fromSubscriptionScreen;
                if (viewModel != null) {
                    fromSubscriptionScreen = viewModel.isFromSubscriptionScreen();
                } else {
                    fromSubscriptionScreen = false;
                }
                if ((dirtyFlags & 0x6000000000L) != 0L) {
                    dirtyFlags |= fromSubscriptionScreen ? 369435906932736L : 184717953466368L;
                }
                // The title, save-button icon and save-button text depend only on the subscription
                // flag, so they are computed only when the view model was replaced or everything
                // was invalidated.
                if ((dirtyFlags & 0x6000000000L) != 0L) {
                    Resources resources;
                    int titleResId;
                    if (fromSubscriptionScreen) {
                        resources = textDeliveryTitle.getResources();
                        titleResId = R.string.modify_recipient_dialog_title;
                    } else {
                        resources = textDeliveryTitle.getResources();
                        titleResId = R.string.label_delivery_detail_sending_to;
                    }
                    deliveryTitle = resources.getString(titleResId);
                    // Passing null later removes any icon from the save button. Only the
                    // non-subscription case shows the caret-end drawable.
                    if (fromSubscriptionScreen) {
                        saveAddressIcon = null;
                    } else {
                        saveAddressIcon = AppCompatResources.getDrawable(buttonSaveAddress.getContext(), R.drawable.ic_caret_end);
                    }
                    if (fromSubscriptionScreen) {
                        saveAddressButtonText = buttonSaveAddress.getResources().getString(R.string.button_save_information);
                    } else {
                        saveAddressButtonText = buttonSaveAddress.getResources()
                                .getString(R.string.label_delivery_detail_save_address);
                    }
                } else {
                    deliveryTitle = null;
                    saveAddressButtonText = null;
                    saveAddressIcon = null;
                }
                notFromSubscriptionScreen = !fromSubscriptionScreen;
                if ((dirtyFlags & 0x6000000001L) != 0L) {
                    // Example: address-book option true and fromSubscriptionScreen true gives
                    // false. The address-book button stays visible, following the option alone,
                    // while the add-new-address text and divider are hidden. When not from the
                    // subscription screen, both follow the option.
                    showAddNewAddress = ViewDataBinding.safeUnbox(Boolean.valueOf(showAddressBookOptionValue & notFromSubscriptionScreen));
                } else {
                    showAddNewAddress = false;
                }
            } else {
                deliveryTitle = null;
                notFromSubscriptionScreen = false;
                saveAddressButtonText = null;
                showAddNewAddress = false;
                saveAddressIcon = null;
            }
            // The address-book button's label flow lives under id 16. A null flow leaves the label
            // null, and that null is written to the button.
            if ((dirtyFlags & 0x6000010000L) != 0L) {
                MutableStateFlow<String> addressBookButtonText;
                if (viewModel != null) {
                    addressBookButtonText = viewModel.getAddressBookButtonText();
                } else {
                    addressBookButtonText = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, addressBookButtonText);
                if (addressBookButtonText != null) {
                    addressBookButtonTextValue = addressBookButtonText.getValue();
                } else {
                    addressBookButtonTextValue = null;
                }
            } else {
                addressBookButtonTextValue = null;
            }
            // Feeds checkShipAllGifts' checked state. It is the same MutableStateFlow that
            // checkShipAllGiftsandroidCheckedAttrChanged writes to, which closes the two-way loop.
            if ((dirtyFlags & 0x6000020000L) != 0L) {
                MutableStateFlow<Boolean> shipAllGifts;
                if (viewModel != null) {
                    shipAllGifts = viewModel.isShipAllGifts();
                } else {
                    shipAllGifts = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, shipAllGifts);
                shipAllGiftsValue = ViewDataBinding.safeUnbox(shipAllGifts != null ? shipAllGifts.getValue() : null);
            } else {
                shipAllGiftsValue = false;
            }
            // Apartment text flow under id 18. It is written back by
            // editApartmentandroidTextAttrChanged and read here for display.
            if ((dirtyFlags & 0x6000040000L) != 0L) {
                MutableStateFlow<String> apartment;
                if (viewModel != null) {
                    apartment = viewModel.getApartment();
                } else {
                    apartment = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, apartment);
                if (apartment != null) {
                    apartmentValue = apartment.getValue();
                } else {
                    apartmentValue = null;
                }
            } else {
                apartmentValue = null;
            }
            // Organization layout visibility under id 20. Its hint and error come from separate
            // flows at ids 2 and 31.
            if ((dirtyFlags & 0x6000100000L) != 0L) {
                MutableStateFlow<Boolean> showOrganization;
                if (viewModel != null) {
                    showOrganization = viewModel.getShowOrganization();
                } else {
                    showOrganization = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 20, showOrganization);
                showOrganizationValue = ViewDataBinding.safeUnbox(showOrganization != null ? showOrganization.getValue() : null);
            } else {
                showOrganizationValue = false;
            }
            // Visibility of textLayoutCity under id 21. Its error message is bound separately
            // under id 19.
            if ((dirtyFlags & 0x6000200000L) != 0L) {
                StateFlow<Boolean> showCityField;
                if (viewModel != null) {
                    showCityField = viewModel.isShowCityField();
                } else {
                    showCityField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 21, showCityField);
                showCityFieldValue = ViewDataBinding.safeUnbox(showCityField != null ? showCityField.getValue() : null);
            } else {
                showCityFieldValue = false;
            }
            // Organization name section, mask bits 13 (text) and 31 (error), sharing one
            // getOrganizationName call.
            if ((dirtyFlags & 0x6080002000L) != 0L) {
                ValidatedField organizationName;
                if (viewModel != null) {
                    organizationName = viewModel.getOrganizationName();
                } else {
                    organizationName = null;
                }
                if ((dirtyFlags & 0x6000002000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (organizationName != null) {
                        text = organizationName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 13, text);
                    if (text != null) {
                        organizationNameText = text.getValue();
                    } else {
                        organizationNameText = null;
                    }
                } else {
                    organizationNameText = null;
                }
                if ((dirtyFlags & 0x6080000000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (organizationName != null) {
                        errorMessage = organizationName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 31, errorMessage);
                    if (errorMessage != null) {
                        organizationNameError = errorMessage.getValue();
                    } else {
                        organizationNameError = null;
                    }
                } else {
                    organizationNameError = null;
                }
            } else {
                organizationNameText = null;
                organizationNameError = null;
            }
            // First name hint under id 23. It is written with setHint, so it replaces the layout's
            // hint text directly.
            if ((dirtyFlags & 0x6000800000L) != 0L) {
                MutableStateFlow<String> firstNameHintLabel;
                if (viewModel != null) {
                    firstNameHintLabel = viewModel.getFirstNameHintLabel();
                } else {
                    firstNameHintLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 23, firstNameHintLabel);
                if (firstNameHintLabel != null) {
                    firstNameHintLabelValue = firstNameHintLabel.getValue();
                } else {
                    firstNameHintLabelValue = null;
                }
            } else {
                firstNameHintLabelValue = null;
            }
            // Feeds checkUseAsBilling's checked state. Its visibility is computed separately from
            // plain view model values at showUseAsBilling.
            if ((dirtyFlags & 0x6002000000L) != 0L) {
                MutableStateFlow<Boolean> useAsBillingAddress;
                if (viewModel != null) {
                    useAsBillingAddress = viewModel.isUseAsBillingAddress();
                } else {
                    useAsBillingAddress = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 25, useAsBillingAddress);
                useAsBillingAddressValue = ViewDataBinding.safeUnbox(useAsBillingAddress != null
                        ? useAsBillingAddress.getValue() : null);
            } else {
                useAsBillingAddressValue = false;
            }
            // Example: true loads the caret-down drawable through the layout's Context; false
            // yields null. The null is still written under the same mask, which removes the end
            // icon.
            long dropdownIconFlags = dirtyFlags & 0x6008000000L;
            if (dropdownIconFlags != 0L) {
                StateFlow<Boolean> showStreetAddressDropdownIcon;
                if (viewModel != null) {
                    showStreetAddressDropdownIcon = viewModel.isShowStreetAddressDropdownIcon();
                } else {
                    showStreetAddressDropdownIcon = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 27, showStreetAddressDropdownIcon);
                boolean showStreetAddressDropdownIconValue = ViewDataBinding.safeUnbox(showStreetAddressDropdownIcon != null
                        ? showStreetAddressDropdownIcon.getValue() : null);
                if (dropdownIconFlags != 0L) {
                    dirtyFlags |= showStreetAddressDropdownIconValue ? 4398046511104L : 2199023255552L;
                }
                if (showStreetAddressDropdownIconValue) {
                    streetAddressEndIcon = AppCompatResources.getDrawable(textLayoutStreetAddress.getContext(), R.drawable.ic_caret_down);
                } else {
                    streetAddressEndIcon = null;
                }
            } else {
                streetAddressEndIcon = null;
            }
            // Example: flow value true and fromSubscriptionScreen false gives a visible checkbox.
            // If either the flow is false or null, or the screen is the subscription one, the
            // checkbox is hidden. notFromSubscriptionScreen is already computed here because this
            // mask's bit 28 is also in the subscription section's mask.
            if ((0x6010000000L & dirtyFlags) != 0L) {
                MutableStateFlow<Boolean> showShipAllGiftsToThisAddress;
                if (viewModel != null) {
                    showShipAllGiftsToThisAddress = viewModel.isShowShipAllGiftsToThisAddress();
                } else {
                    showShipAllGiftsToThisAddress = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 28, showShipAllGiftsToThisAddress);
                showShipAllGiftsCheck = ViewDataBinding.safeUnbox(Boolean.valueOf(ViewDataBinding.safeUnbox(showShipAllGiftsToThisAddress
                        != null ? showShipAllGiftsToThisAddress.getValue() : null) & notFromSubscriptionScreen));
            } else {
                showShipAllGiftsCheck = false;
            }
            // The street address hint label flow uses id 32, above the 32-bit range, which is why
            // its bit is written as 0x100000000L.
            if ((dirtyFlags & 0x6100000000L) != 0L) {
                MutableStateFlow<String> streetAddressHintLabel;
                if (viewModel != null) {
                    streetAddressHintLabel = viewModel.getStreetAddressHintLabel();
                } else {
                    streetAddressHintLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 32, streetAddressHintLabel);
                if (streetAddressHintLabel != null) {
                    streetAddressHintLabelValue = streetAddressHintLabel.getValue();
                } else {
                    streetAddressHintLabelValue = null;
                }
            } else {
                streetAddressHintLabelValue = null;
            }
            // City section, mask bits 19 (error) and 29 (text), sharing one getCity call.
            if ((dirtyFlags & 0x6020080000L) != 0L) {
                ValidatedField city;
                if (viewModel != null) {
                    city = viewModel.getCity();
                } else {
                    city = null;
                }
                if ((dirtyFlags & 0x6000080000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (city != null) {
                        errorMessage = city.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 19, errorMessage);
                    if (errorMessage != null) {
                        cityError = errorMessage.getValue();
                    } else {
                        cityError = null;
                    }
                } else {
                    cityError = null;
                }
                if ((dirtyFlags & 0x6020000000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (city != null) {
                        text = city.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 29, text);
                    if (text != null) {
                        cityText = text.getValue();
                    } else {
                        cityText = null;
                    }
                } else {
                    cityText = null;
                }
            } else {
                cityError = null;
                cityText = null;
            }
            // Only the street address error flow is observed. The street address text itself is
            // not bound in this class, so this section has a single flow and no narrower inner
            // mask.
            if ((dirtyFlags & 0x6000000020L) != 0L) {
                ValidatedField streetAddress;
                if (viewModel != null) {
                    streetAddress = viewModel.getStreetAddress();
                } else {
                    streetAddress = null;
                }
                StateFlow<String> errorMessage;
                if (streetAddress != null) {
                    errorMessage = streetAddress.getErrorMessage();
                } else {
                    errorMessage = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, errorMessage);
                if (errorMessage != null) {
                    streetAddressError = errorMessage.getValue();
                } else {
                    streetAddressError = null;
                }
            } else {
                streetAddressError = null;
            }
            // Last name hint under id 34, the highest local id. It is the reason the superclass
            // constructor is given a count of 35.
            if ((dirtyFlags & 0x6400000000L) != 0L) {
                MutableStateFlow<String> lastNameHintLabel;
                if (viewModel != null) {
                    lastNameHintLabel = viewModel.getLastNameHintLabel();
                } else {
                    lastNameHintLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 34, lastNameHintLabel);
                if (lastNameHintLabel != null) {
                    lastNameHintLabelValue = lastNameHintLabel.getValue();
                } else {
                    lastNameHintLabelValue = null;
                }
            } else {
                lastNameHintLabelValue = null;
            }
        } else {
            // Reached when no view-model bit is dirty, such as a pass caused only by a loading
            // flow. These defaults are never written to views, because every write below that uses
            // them is guarded by a mask containing bit 37 or 38 plus a bit from this skipped
            // section.
            showShipAllGiftsCheck = false;
            boxHullNumberText = null;
            addressBookButtonTextValue = null;
            saveAddressButtonText = null;
            deliveryTitle = null;
            shipAllGiftsValue = false;
            useAsBillingAddressValue = false;
            apartmentValue = null;
            showAddNewAddress = false;
            showAddressBookOptionValue = false;
            saveAddressIcon = null;
            cityText = null;
            lastNameHintLabelValue = null;
            zipHint = null;
            showCityListDropDownValue = false;
            showApoFpoStateValue = false;
            phoneNumberText = null;
            organizationNameText = null;
            notOnlyAddAddressInContactBook = false;
            lastNameText = null;
            firstNameText = null;
            notFromSubscriptionScreen = false;
            boxHullNumberError = null;
            cityError = null;
            showCityFieldValue = false;
            firstNameHintLabelValue = null;
            firstNameError = null;
            showOrganizationValue = false;
            streetAddressHintLabelValue = null;
            streetAddressEndIcon = null;
            streetAddressError = null;
            countryIsUsaOrCanadaValue = false;
            showProvinceFieldValue = false;
            phoneNumberError = null;
            phonePrefixText = null;
            organizationNameError = null;
            zipCodeError = null;
            zipCodeText = null;
            organizationHintLabelValue = null;
            lastNameError = null;
            showStateFieldValue = false;
            notShowApoFpoState = false;
        }
        // Bit 40 is only set when bits 37 or 38 were dirty and notOnlyAddAddressInContactBook was
        // true, so isQuickPayCheckout is only called in that case. Example: quick pay false and
        // fromSubscriptionScreen false gives true. Either one being true gives false.
        boolean notQuickPayAndNotFromSubscription = (dirtyFlags & 0x10000000000L) != 0L
                ? !(viewModel != null ? viewModel.isQuickPayCheckout() : false) & notFromSubscriptionScreen : false;
        long viewModelFlags = dirtyFlags & 0x6000000000L;
        // Example: contact-book-only false, quick pay false and not from subscription gives true,
        // so the billing checkbox shows. If contact-book-only is true, the result is false
        // whatever the other two flags are. The value is only applied when viewModelFlags is
        // non-zero.
        boolean showUseAsBilling = viewModelFlags != 0L ? notOnlyAddAddressInContactBook ? notQuickPayAndNotFromSubscription : false : false;
        if ((dirtyFlags & 0x6000000001L) != 0L) {
            ViewBinder.setVisible(this.buttonAddressBook, showAddressBookOptionValue);
            ViewBinder.setVisible(this.textAddNewAddress, showAddNewAddress);
            ViewBinder.setVisible(this.viewDivider, showAddNewAddress);
        }
        if ((0x6000010000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.buttonAddressBook, addressBookButtonTextValue);
        }
        // Everything in this group derives from the plain view model flags, so it is refreshed
        // only on view model replacement or full invalidation, never by a single flow's emission.
        if (viewModelFlags != 0L) {
            TextViewBindingAdapter.setText(this.buttonSaveAddress, saveAddressButtonText);
            this.buttonSaveAddress.setIcon(saveAddressIcon);
            ViewBinder.setVisible(this.checkUseAsBilling, showUseAsBilling);
            TextViewBindingAdapter.setText(this.textDeliveryTitle, deliveryTitle);
        }
        // CompoundButtonBindingAdapter.setChecked leaves the box alone if it already holds the
        // value. When the change came from the user's own click, the write-back therefore does not
        // fire the listener again.
        if ((0x6000020000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkShipAllGifts, shipAllGiftsValue);
        }
        if ((0x6010000000L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.checkShipAllGifts, showShipAllGiftsCheck);
        }
        // Bit 38 is set only by invalidateAll, so these listeners and filters are installed on the
        // first pass after construction and again on any later invalidateAll. Setting a new view
        // model does not reinstall them; the listeners read mViewModel each time they fire.
        if ((0x4000000000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkShipAllGifts, null, checkShipAllGiftsandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkUseAsBilling, null, checkUseAsBillingandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editApartment, null, null, null, editApartmentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editBoxHullNumber, null, null, null, editBoxHullNumberandroidTextAttrChanged);
            // City, first name and last name each get the alphabetic input filter. Apartment,
            // box/hull, organization, phone and zip get no filter.
            ViewBinder.setInputFilter(this.editCity, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(this.editCity, null, null, null, editCityandroidTextAttrChanged);
            ViewBinder.setInputFilter(this.editFirstName, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(this.editFirstName, null, null, null, editFirstNameandroidTextAttrChanged);
            ViewBinder.setInputFilter(this.editLastName, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(this.editLastName, null, null, null, editLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editOrganizationName, null, null, null, editOrganizationNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPhoneNumber, null, null, null, editPhoneNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editZipCode, null, null, null, editZipCodeandroidTextAttrChanged);
        }
        if ((0x6002000000L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkUseAsBilling, useAsBillingAddressValue);
        }
        if ((0x6000040000L & dirtyFlags) != 0L) {
            // Like the other text writes below, this runs after the user's own edit, because that
            // edit updates the flow and sets its bit. TextViewBindingAdapter.setText skips the
            // write when the view already shows the same text, which keeps the round trip from
            // looping or disturbing typing.
            TextViewBindingAdapter.setText(this.editApartment, apartmentValue);
        }
        if ((dirtyFlags & 0x6000400000L) != 0L) {
            TextViewBindingAdapter.setText(this.editBoxHullNumber, boxHullNumberText);
        }
        if ((0x6020000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.editCity, cityText);
        }
        if ((dirtyFlags & 0x6000004000L) != 0L) {
            TextViewBindingAdapter.setText(this.editFirstName, firstNameText);
        }
        if ((dirtyFlags & 0x6000000008L) != 0L) {
            TextViewBindingAdapter.setText(this.editLastName, lastNameText);
        }
        if ((0x6000002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.editOrganizationName, organizationNameText);
        }
        if ((0x6000000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.editPhoneNumber, phoneNumberText);
        }
        if ((dirtyFlags & 0x6040000000L) != 0L) {
            TextViewBindingAdapter.setText(this.editZipCode, zipCodeText);
        }
        if ((0x4a00000000L & dirtyFlags) != 0L) {
            // Driven only by the AddressEntryDialogViewModel's flow. A null variable leaves the
            // value false, so the progress bar is set not visible.
            ViewBinder.setVisible(this.progressStreetAddressSuggestion, addressSuggestionsLoadingValue);
        }
        if ((0x5000000002L & dirtyFlags) != 0L) {
            // Driven by the ZipcodeValidation controller's loading flow. Without a controller the
            // value is false.
            ViewBinder.setVisible(this.progressZipCode, loadingValue);
        }
        // The apartment layout uses the inverted value, so it and the box/hull layout are never
        // both set visible by this block.
        if ((dirtyFlags & 0x6000000400L) != 0L) {
            ViewBinder.setVisible(this.selectionApoFpoCity, showApoFpoStateValue);
            ViewBinder.setVisible(this.selectionApoFpoState, showApoFpoStateValue);
            ViewBinder.setVisible(this.textLayoutApartment, notShowApoFpoState);
            ViewBinder.setVisible(this.textLayoutBoxHullNumber, showApoFpoStateValue);
        }
        if ((0x6000008000L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.selectionCity, showCityListDropDownValue);
        }
        // Province visibility, phone prefix and zip hint are applied together, because all three
        // come from the one province flow at bit 12.
        if ((dirtyFlags & 0x6000001000L) != 0L) {
            ViewBinder.setVisible(this.selectionProvince, showProvinceFieldValue);
            this.textLayoutPhoneNumber.setPrefixText(phonePrefixText);
            this.textLayoutZip.setHint(zipHint);
        }
        if ((dirtyFlags & 0x6000000080L) != 0L) {
            ViewBinder.setVisible(this.selectionState, showStateFieldValue);
        }
        if ((dirtyFlags & 0x6000000010L) != 0L) {
            // Each error write below is guarded by the matching error flow's bit. A null message
            // is passed through unchanged to ViewBinder.setError.
            ViewBinder.setError(this.textLayoutBoxHullNumber, boxHullNumberError);
        }
        if ((0x6000080000L & dirtyFlags) != 0L) {
            ViewBinder.setError(this.textLayoutCity, cityError);
        }
        if ((0x6000200000L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.textLayoutCity, showCityFieldValue);
        }
        if ((0x6000800000L & dirtyFlags) != 0L) {
            // Hint labels for first name, last name, organization and street address come from
            // view-model flows, while the zip hint is chosen from resources by the province flag.
            this.textLayoutFirstName.setHint(firstNameHintLabelValue);
        }
        if ((dirtyFlags & 0x6000000040L) != 0L) {
            ViewBinder.setError(this.textLayoutFirstName, firstNameError);
        }
        if ((0x6400000000L & dirtyFlags) != 0L) {
            this.textLayoutLastName.setHint(lastNameHintLabelValue);
        }
        if ((dirtyFlags & 0x6001000000L) != 0L) {
            ViewBinder.setError(this.textLayoutLastName, lastNameError);
        }
        if ((dirtyFlags & 0x6000000004L) != 0L) {
            this.textLayoutOrganizationName.setHint(organizationHintLabelValue);
        }
        if ((0x6080000000L & dirtyFlags) != 0L) {
            ViewBinder.setError(this.textLayoutOrganizationName, organizationNameError);
        }
        if ((0x6000100000L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.textLayoutOrganizationName, showOrganizationValue);
        }
        if ((0x6000000200L & dirtyFlags) != 0L) {
            ViewBinder.setError(this.textLayoutPhoneNumber, phoneNumberError);
        }
        if ((0x6100000000L & dirtyFlags) != 0L) {
            this.textLayoutStreetAddress.setHint(streetAddressHintLabelValue);
        }
        if ((0x6008000000L & dirtyFlags) != 0L) {
            // The end icon is written whenever bit 27, 37 or 38 is dirty, including the null case
            // that clears the drawable.
            this.textLayoutStreetAddress.setEndIconDrawable(streetAddressEndIcon);
        }
        if ((0x6000000020L & dirtyFlags) != 0L) {
            ViewBinder.setError(this.textLayoutStreetAddress, streetAddressError);
        }
        if ((dirtyFlags & 0x6000000800L) != 0L) {
            // Zip layout visibility follows the country flag alone. Its hint and error are set by
            // other flows, so a hidden zip layout can still receive a new hint.
            ViewBinder.setVisible(this.textLayoutZip, countryIsUsaOrCanadaValue);
        }
        if ((dirtyFlags & 0x6004000000L) != 0L) {
            ViewBinder.setError(this.textLayoutZip, zipCodeError);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 38 is in every section mask and every view write
                // guard, so it alone recomputes everything, and any earlier pending bits add
                // nothing.
                mDirtyFlags = 0x40_0000_0000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a lone variable or flow bit, counts as a pending binding, since
        // executeBindings clears the field to zero only when it takes its snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the three known variable ids, so callers can tell whether this
        // layout accepts a variable. A value of the wrong type for a known id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.addressEntryViewModel == variableId) {
            setAddressEntryViewModel((AddressEntryDialogViewModel) variable);
        }
        else if (BR.controller == variableId) {
            setController((ZipcodeValidation) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((RecipientAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressEntryViewModel(@Nullable AddressEntryDialogViewModel AddressEntryViewModel) {
        // The field is assigned before the bit is marked, so the pass that sees bit 35 also sees
        // the new object. Setting the same object again still marks the bit and re-registers the
        // suggestion loading flow.
        this.mAddressEntryViewModel = AddressEntryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000000L;
        }
        notifyPropertyChanged(BR.addressEntryViewModel);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable ZipcodeValidation Controller) {
        // Bit 36 reaches only the loading section (mask bits 1, 36 and 38). Replacing the
        // controller updates progressZipCode and nothing else.
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable RecipientAddressViewModel ViewModel) {
        // Bit 37 sits in every view-model section's mask. Example: after setViewModel, the next
        // pass re-reads all view-model flows, re-registers ids 0, 2 to 32 and 34, recomputes the
        // plain flags, and rewrites every view they feed, though not the listeners, which depend
        // on bit 38.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a flow change by the local id it was registered under in executeBindings. The
        // casts rely on each id always being registered with a flow of that type. An id outside 0
        // to 34 returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onShowAddressBookOptionChanged((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onLoadingChanged((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onOrganizationHintLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return onLastNameTextChanged((MutableStateFlow<String>) object, fieldId);
            case 4 :
                return onBoxHullNumberErrorChanged((StateFlow<String>) object, fieldId);
            case 5 :
                return onStreetAddressErrorChanged((StateFlow<String>) object, fieldId);
            case 6 :
                return onFirstNameErrorChanged((StateFlow<String>) object, fieldId);
            case 7 :
                return onShowStateFieldChanged((StateFlow<Boolean>) object, fieldId);
            case 8 :
                return onPhoneNumberTextChanged((MutableStateFlow<String>) object, fieldId);
            case 9 :
                return onPhoneNumberErrorChanged((StateFlow<String>) object, fieldId);
            case 10 :
                return onShowApoFpoStateChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 11 :
                return onCountryIsUsaOrCanadaChanged((StateFlow<Boolean>) object, fieldId);
            case 12 :
                return onShowProvinceFieldChanged((StateFlow<Boolean>) object, fieldId);
            case 13 :
                return onOrganizationNameTextChanged((MutableStateFlow<String>) object, fieldId);
            case 14 :
                return onFirstNameTextChanged((MutableStateFlow<String>) object, fieldId);
            case 15 :
                return onShowCityListDropDownChanged((StateFlow<Boolean>) object, fieldId);
            case 16 :
                return onAddressBookButtonTextChanged((MutableStateFlow<String>) object, fieldId);
            case 17 :
                return onShipAllGiftsChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 18 :
                return onApartmentChanged((MutableStateFlow<String>) object, fieldId);
            case 19 :
                return onCityErrorChanged((StateFlow<String>) object, fieldId);
            case 20 :
                return onShowOrganizationChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 21 :
                return onShowCityFieldChanged((StateFlow<Boolean>) object, fieldId);
            case 22 :
                return onBoxHullNumberTextChanged((MutableStateFlow<String>) object, fieldId);
            case 23 :
                return onFirstNameHintLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 24 :
                return onLastNameErrorChanged((StateFlow<String>) object, fieldId);
            case 25 :
                return onUseAsBillingAddressChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 26 :
                return onZipCodeErrorChanged((StateFlow<String>) object, fieldId);
            case 27 :
                return onShowStreetAddressDropdownIconChanged((StateFlow<Boolean>) object, fieldId);
            case 28 :
                return onShowShipAllGiftsToThisAddressChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 29 :
                return onCityTextChanged((MutableStateFlow<String>) object, fieldId);
            case 30 :
                return onZipCodeTextChanged((MutableStateFlow<String>) object, fieldId);
            case 31 :
                return onOrganizationNameErrorChanged((StateFlow<String>) object, fieldId);
            case 32 :
                return onStreetAddressHintLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 33 :
                return onAddressSuggestionsLoadingChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 34 :
                return onLastNameHintLabelChanged((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

}
