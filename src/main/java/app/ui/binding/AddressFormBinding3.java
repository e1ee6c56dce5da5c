/*
 * Keeps the views of an address form in step with three bound objects. An AddressFormViewModel
 * supplies the fields, a ZipcodeValidation controller supplies a loading flag, and an
 * AddressEntryDialogViewModel supplies a suggestions-loading flag. Each observed StateFlow is
 * registered under a local field id from 0 to 29. When one emits, onFieldChange routes it to a
 * handler that sets the bit with the same number in mDirtyFlags, while the three setters and
 * invalidateAll set bits 30 to 33. executeBindings then takes and clears those bits, recomputes
 * and re-registers only the flows whose masks they hit, and writes the results into the views.
 * Typed text flows back through eight InverseBindingListener fields into the view model's
 * MutableStateFlows.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.content.res.AppCompatResources;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import inputfilter.TextInputFilterKt;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.ui.datepicker.StreetAddressEditText;
import app.ui.datepicker.SelectionFieldView;
import app.ui.checkout.mailingaddress.AddressFormViewModel;
import app.ui.location.ZipcodeValidation;
import app.ui.location.ValidatedField;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class AddressFormBinding3 extends AddressFormBinding2 {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to the binding slots 26 to 29, which follow the tagged views in slots 0
     * to 25. None of these four views is written by executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the tagged view in slot 10. It is the only tagged view not handed to the base
     * constructor, so it is kept here and driven by the address-suggestions loading flag.
     */
    private final LinearProgressIndicator mboundView10;
    /**
     * Reverse path for the nickname box: when the user edits editAddressNickname, its text is
     * copied into the nickname ValidatedField's text flow. That write makes the flow emit, which
     * sets bit 3 and rebinds the same text. TextViewBindingAdapter.setText leaves a view untouched
     * when its text already matches, so the round trip stops there.
     */
    private InverseBindingListener editAddressNicknameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text at the moment of the change, before any of the view-model
            // lookups below.
            String addressNicknameTextValue = TextViewBindingAdapter.getTextString(editAddressNickname);

            // Reads mViewModel into a local once, so the null check and the use see the same
            // object even if setViewModel runs in between. With no view model bound, the typed
            // text is simply not stored anywhere.
            AddressFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Every link in the chain from view model to ValidatedField to flow may be null. A
                // null anywhere drops the edit silently instead of throwing.
                ValidatedField addressNickName = viewModel.getAddressNickName();
                if (addressNickName != null) {
                    MutableStateFlow<String> text = addressNickName.getText();
                    if (text != null) {
                        text.setValue(addressNicknameTextValue);
                    }
                }
            }
        }
    };
    /**
     * Reverse path for editApartment. Unlike the other fields, apartment is a plain
     * MutableStateFlow on the view model rather than a ValidatedField, so there is one less null
     * check and no error flow beside it.
     */
    private InverseBindingListener editApartmentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String apartmentTextValue = TextViewBindingAdapter.getTextString(editApartment);

            // Same single read of mViewModel as the other listeners, so a view model replaced
            // mid-edit is never half used.
            AddressFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableStateFlow<String> apartment = viewModel.getApartment();
                if (apartment != null) {
                    apartment.setValue(apartmentTextValue);
                }
            }
        }
    };
    /**
     * Reverse path for editCity into the city ValidatedField's text flow. The flow's emission
     * comes back as local field 23 and rewrites editCity only when the text differs.
     */
    private InverseBindingListener editCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String cityTextValue = TextViewBindingAdapter.getTextString(editCity);

            AddressFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ValidatedField city = viewModel.getCity();
                if (city != null) {
                    MutableStateFlow<String> text = city.getText();
                    if (text != null) {
                        text.setValue(cityTextValue);
                    }
                }
            }
        }
    };
    /**
     * Reverse path for editFirstName into the first-name ValidatedField's text flow, observed as
     * local field 12.
     */
    private InverseBindingListener editFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameTextValue = TextViewBindingAdapter.getTextString(editFirstName);

            AddressFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ValidatedField firstName = viewModel.getFirstName();
                if (firstName != null) {
                    MutableStateFlow<String> text = firstName.getText();
                    if (text != null) {
                        text.setValue(firstNameTextValue);
                    }
                }
            }
        }
    };
    /**
     * Reverse path for editLastName into the last-name ValidatedField's text flow, observed as
     * local field 2.
     */
    private InverseBindingListener editLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameTextValue = TextViewBindingAdapter.getTextString(editLastName);

            AddressFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ValidatedField lastName = viewModel.getLastName();
                if (lastName != null) {
                    MutableStateFlow<String> text = lastName.getText();
                    if (text != null) {
                        text.setValue(lastNameTextValue);
                    }
                }
            }
        }
    };
    /**
     * Reverse path for editOrganizationName into the organization ValidatedField's text flow,
     * observed as local field 10.
     */
    private InverseBindingListener editOrganizationNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String organizationNameTextValue = TextViewBindingAdapter.getTextString(editOrganizationName);

            AddressFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ValidatedField organizationName = viewModel.getOrganizationName();
                if (organizationName != null) {
                    MutableStateFlow<String> text = organizationName.getText();
                    if (text != null) {
                        text.setValue(organizationNameTextValue);
                    }
                }
            }
        }
    };
    /**
     * Reverse path for editPhoneNumber into the phone ValidatedField's text flow, observed as
     * local field 6. The prefix shown next to the box is not part of this text.
     */
    private InverseBindingListener editPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneNumberTextValue = TextViewBindingAdapter.getTextString(editPhoneNumber);

            AddressFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ValidatedField phoneNumber = viewModel.getPhoneNumber();
                if (phoneNumber != null) {
                    MutableStateFlow<String> text = phoneNumber.getText();
                    if (text != null) {
                        text.setValue(phoneNumberTextValue);
                    }
                }
            }
        }
    };
    /**
     * Reverse path for editZipCode into the zip ValidatedField's text flow, observed as local
     * field 24.
     */
    private InverseBindingListener editZipCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String zipCodeTextValue = TextViewBindingAdapter.getTextString(editZipCode);

            AddressFormViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ValidatedField zipCode = viewModel.getZipCode();
                if (zipCode != null) {
                    MutableStateFlow<String> text = zipCode.getText();
                    if (text != null) {
                        text.setValue(zipCodeTextValue);
                    }
                }
            }
        }
    };
    /**
     * Bit n for n from 0 to 29 means local field n changed. Bit 30 means the address-entry view
     * model was replaced, bit 31 the controller, bit 32 the form view model, and bit 33 a full
     * refresh. The field starts with every bit set, but the constructor's invalidateAll overwrites
     * it with bit 33 alone before any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // No include entries, so mapBindings only looks for tagged views and the ids listed below.
        sIncludes = null;
        // Slot numbers 26 to 29 must stay below the 30 passed to mapBindings, or the lookup would
        // fall outside the objects array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_add_new_address, 26);
        sViewsWithIds.put(R.id.selection_location_type, 27);
        sViewsWithIds.put(R.id.selection_country, 28);
        sViewsWithIds.put(R.id.edit_street_address, 29);
    }

    /**
     * Builds the binding from an inflated root. mapBindings walks the view tree and returns a
     * 30-slot array holding the tagged views in slots 0 to 25 and the id-mapped views in slots 26
     * to 29.
     */
    public AddressFormBinding3(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The 30 here is the size of the view array, and the private constructor's indexes 0 to 29
        // rely on it.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type and passes all slots except 10 to the base class. The 30
     * passed to super matches the observable ids 0 to 29 that onFieldChange dispatches on.
     */
    private AddressFormBinding3(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        super(dataBindingComponent, root, 30
                , (TextInputEditText) objects[2]
                , (TextInputEditText) objects[12]
                , (TextInputEditText) objects[15]
                , (TextInputEditText) objects[4]
                , (TextInputEditText) objects[6]
                , (TextInputEditText) objects[8]
                , (TextInputEditText) objects[24]
                , (StreetAddressEditText) objects[29]
                , (TextInputEditText) objects[21]
                , (LinearLayout) objects[0]
                , (NestedScrollView) objects[26]
                , (LinearProgressIndicator) objects[22]
                , (SelectionFieldView) objects[16]
                , (SelectionFieldView) objects[17]
                , (SelectionFieldView) objects[13]
                , (SelectionFieldView) objects[28]
                , (SelectionFieldView) objects[27]
                , (SelectionFieldView) objects[19]
                , (SelectionFieldView) objects[18]
                , (TextView) objects[25]
                , (TextInputLayout) objects[1]
                , (TextInputLayout) objects[11]
                , (TextInputLayout) objects[14]
                , (TextInputLayout) objects[3]
                , (TextInputLayout) objects[5]
                , (TextInputLayout) objects[7]
                , (TextInputLayout) objects[23]
                , (TextInputLayout) objects[9]
                , (TextInputLayout) objects[20]
        );
        // Clears the tags that mapBindings used to locate each bound view, now that the views are
        // held in fields.
        this.editAddressNickname.setTag(null);
        this.editApartment.setTag(null);
        this.editCity.setTag(null);
        this.editFirstName.setTag(null);
        this.editLastName.setTag(null);
        this.editOrganizationName.setTag(null);
        this.editPhoneNumber.setTag(null);
        this.editZipCode.setTag(null);
        this.llContainer.setTag(null);
        // Slot 10 is kept here because the base constructor did not receive it.
        this.mboundView10 = (LinearProgressIndicator) objects[10];
        this.mboundView10.setTag(null);
        this.progressZipCode.setTag(null);
        this.selectionApoFpoCity.setTag(null);
        this.selectionApoFpoState.setTag(null);
        this.selectionCity.setTag(null);
        this.selectionProvince.setTag(null);
        this.selectionState.setTag(null);
        this.textContactNoPrefix.setTag(null);
        this.textLayoutAddressNickname.setTag(null);
        this.textLayoutApartment.setTag(null);
        this.textLayoutCity.setTag(null);
        this.textLayoutFirstName.setTag(null);
        this.textLayoutLastName.setTag(null);
        this.textLayoutOrganizationName.setTag(null);
        this.textLayoutPhoneNumber.setTag(null);
        this.textLayoutStreetAddress.setTag(null);
        this.textLayoutZip.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets only bit 33 and requests a rebind. Every mask in executeBindings includes bit 33,
        // so the first pass computes and applies every value and installs the text watchers.
        invalidateAll();
    }

    /**
     * Local field 15, the city error flow. Sets bit 15 (32768), which executeBindings reads under
     * 0x300008000 to pass the message to textLayoutCity through ViewBinder.setError.
     */
    private boolean onCityErrorChanged(StateFlow<String> flow, int fieldId) {
        // StateFlow emissions arrive with the whole-object id BR._all. Any other field id is
        // ignored and returns false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 17, the show-city-field flow. Sets bit 17 (131072), which controls the
     * visibility of textLayoutCity.
     */
    private boolean onShowCityFieldChanged(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12, the first-name text flow. Sets bit 12 (4096), which rewrites editFirstName.
     */
    private boolean onFirstNameTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 18 observes the same isCanadaSelected flow as field 11, but under its own bit 18
     * (262144). That bit drives the zip hint and both phone prefixes, while field 11 drives the
     * province and state selectors.
     */
    private boolean onCanadaSelectedForZipChanged(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 262144;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11, the isCanadaSelected flow used for region. Sets bit 11 (2048), which swaps
     * the visibility of selectionProvince and selectionState.
     */
    private boolean onCanadaSelectedForRegionChanged(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 22, the street-address dropdown-icon flag. Sets bit 22 (4194304), which reloads
     * the end icon of textLayoutStreetAddress.
     */
    private boolean onStreetAddressIconChanged(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4194304;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9, the country flag. Sets bit 9 (512), which controls the visibility of
     * textLayoutZip.
     */
    private boolean onCountryIsUsaOrCanadaChanged(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the last-name text flow. Sets bit 2 (4), which rewrites editLastName.
     */
    private boolean onLastNameTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 27, the street-address hint flow. Sets bit 27 (134217728), which becomes the
     * hint of textLayoutStreetAddress.
     */
    private boolean onStreetAddressHintChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 134217728;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8, the ApoFpo flag. Sets bit 8 (256), which shows or hides both ApoFpo selectors
     * and does the opposite to textLayoutApartment.
     */
    private boolean onShowApoFpoStateChanged(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5, the first-name error flow. Sets bit 5 (32), which feeds ViewBinder.setError
     * on textLayoutFirstName.
     */
    private boolean onFirstNameErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 29, the last-name hint flow. Sets bit 29 (536870912), which becomes the hint of
     * textLayoutLastName.
     */
    private boolean onLastNameHintChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 536870912;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 25, the organization error flow. Sets bit 25 (33554432), which feeds the error
     * on textLayoutOrganizationName.
     */
    private boolean onOrganizationErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 33554432;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4, the street-address error flow. Sets bit 4 (16). It is the only street-address
     * value bound here besides the hint and icon, because the street-address edit box itself is
     * never written.
     */
    private boolean onStreetAddressErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 24, the zip text flow. Sets bit 24 (16777216), which rewrites editZipCode.
     */
    private boolean onZipCodeTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16777216;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3, the nickname text flow. Sets bit 3 (8), which rewrites editAddressNickname.
     */
    private boolean onAddressNicknameTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the controller's isLoading flow rather than a view-model flow. Bit 0 (1) is
     * grouped with the controller bit 31 under mask 0x280000001 and drives progressZipCode.
     */
    private boolean onLoadingChanged(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 16, the show-organization flag. Sets bit 16 (65536), which controls the
     * visibility of textLayoutOrganizationName.
     */
    private boolean onShowOrganizationChanged(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 23, the city text flow. Sets bit 23 (8388608), which rewrites editCity.
     */
    private boolean onCityTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8388608;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 21, the zip error flow. Sets bit 21 (2097152), which feeds the error on
     * textLayoutZip.
     */
    private boolean onZipCodeErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2097152;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the organization hint flow. Sets bit 1 (2), which becomes the hint of
     * textLayoutOrganizationName.
     */
    private boolean onOrganizationHintChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6, the phone text flow. Sets bit 6 (64), which rewrites editPhoneNumber.
     */
    private boolean onPhoneNumberTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13, the city-list dropdown flag. Sets bit 13 (8192), which controls the
     * visibility of selectionCity.
     */
    private boolean onShowCityListChanged(StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 14, the apartment flow. Sets bit 14 (16384), which rewrites editApartment.
     */
    private boolean onApartmentTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 28 comes from the address-entry view model, not the form view model. Bit 28
     * (268435456) is grouped with bit 30 under mask 0x250000000 and drives mboundView10.
     */
    private boolean onAddressSuggestionsLoadingChanged(MutableStateFlow<Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 268435456;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 26, the nickname error flow. Sets bit 26 (67108864), which feeds the error on
     * textLayoutAddressNickname.
     */
    private boolean onAddressNicknameErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 67108864;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7, the phone error flow. Sets bit 7 (128), which feeds the error on
     * textLayoutPhoneNumber.
     */
    private boolean onPhoneNumberErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10, the organization text flow. Sets bit 10 (1024), which rewrites
     * editOrganizationName.
     */
    private boolean onOrganizationNameTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 20, the last-name error flow. Sets bit 20 (1048576), which feeds the error on
     * textLayoutLastName.
     */
    private boolean onLastNameErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1048576;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 19, the first-name hint flow. Sets bit 19 (524288), which becomes the hint of
     * textLayoutFirstName.
     */
    private boolean onFirstNameHintChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 524288;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns the pending dirty bits into view updates in two phases: first it computes every needed
     * value, then it applies them. Each value is computed and applied under the same mask, so the
     * null or false defaults given to skipped values never reach a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means no bit set by a concurrent setter or
        // flow callback is lost. It either lands before the read and is handled in this pass, or
        // after the reset and stays pending for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Locals fix the three bound objects for the whole pass, so a setter running during the
        // pass cannot mix an old object with a new one.
        AddressEntryDialogViewModel addressEntryViewModel = mAddressEntryViewModel;
        ZipcodeValidation controller = mController;
        AddressFormViewModel viewModel = mViewModel;
        boolean addressSuggestionsLoadingValue;
        // Mask 0x250000000 is bits 33, 30 and 28: a full refresh, a new address-entry view model,
        // or its loading flow emitting.
        if ((dirtyFlags & 0x250000000L) != 0L) {
            MutableStateFlow<Boolean> addressSuggestionsLoading;
            if (addressEntryViewModel != null) {
                addressSuggestionsLoading = addressEntryViewModel.isAddressSuggestionsLoading();
            } else {
                addressSuggestionsLoading = null;
            }
            // Re-registering under id 28 moves observation to the new view model's flow. When the
            // flow is null, the old registration is dropped.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 28, addressSuggestionsLoading);
            // safeUnbox turns a null flow or null value into false, so a missing view model hides
            // nothing it cannot read.
            addressSuggestionsLoadingValue = ViewDataBinding.safeUnbox(addressSuggestionsLoading != null
                    ? addressSuggestionsLoading.getValue() : null);
        } else {
            addressSuggestionsLoadingValue = false;
        }
        boolean loadingValue;
        // Mask 0x280000001 is bits 33, 31 and 0: a full refresh, a new controller, or the
        // controller's loading flow emitting.
        if ((dirtyFlags & 0x280000001L) != 0L) {
            StateFlow<Boolean> loading;
            if (controller != null) {
                loading = controller.isLoading();
            } else {
                loading = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loading);
            loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
        } else {
            loadingValue = false;
        }
        String lastNameError;
        String organizationHint;
        String zipCodeText;
        String firstNameError;
        String zipCodeError;
        boolean stateVisible;
        boolean showApoFpo;
        boolean showCityFieldValue;
        boolean countryIsUsaOrCanadaValue;
        String phoneNumberText;
        String phoneNumberError;
        boolean showOrganizationValue;
        String lastNameText;
        String phonePrefix;
        String contactNoPrefix;
        String organizationError;
        String firstNameHint;
        Drawable streetAddressEndIcon;
        String streetAddressHint;
        String cityError;
        String streetAddressError;
        String firstNameText;
        String addressNicknameText;
        String cityText;
        String lastNameHint;
        String apartmentText;
        String organizationNameText;
        String addressNicknameError;
        boolean provinceVisible;
        String zipHint;
        boolean showCityListValue;
        boolean apartmentVisible;
        // Mask 0x32ffffffe covers bits 1 to 27 and 29, plus the view-model bit 32 and the
        // full-refresh bit 33. It therefore excludes bit 0 and bit 28, which belong to the other
        // two bound objects. When only those bits are dirty, every view-model value below is
        // skipped.
        if ((0x32ffffffeL & dirtyFlags) != 0L) {
            // Every sub-mask adds bits 32 and 33 to the value's own bit, so swapping the view
            // model or invalidating recomputes all of them.
            if ((dirtyFlags & 0x300000002L) != 0L) {
                MutableStateFlow<String> organizationHintLabel;
                if (viewModel != null) {
                    organizationHintLabel = viewModel.getOrganizationHintLabel();
                } else {
                    organizationHintLabel = null;
                }
                // Id 1 must match onFieldChange's case 1, or the hint flow's emissions would dirty
                // the wrong bit.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, organizationHintLabel);
                if (organizationHintLabel != null) {
                    organizationHint = organizationHintLabel.getValue();
                } else {
                    organizationHint = null;
                }
            } else {
                organizationHint = null;
            }
            // The zip ValidatedField is fetched once when either its error bit 21 or its text bit
            // 24 is dirty. Only the sub-flow whose own bit is set is then re-registered.
            if ((dirtyFlags & 0x301200000L) != 0L) {
                ValidatedField zipCode;
                if (viewModel != null) {
                    zipCode = viewModel.getZipCode();
                } else {
                    zipCode = null;
                }
                if ((dirtyFlags & 0x300200000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (zipCode != null) {
                        errorMessage = zipCode.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    // Error flows are read-only StateFlows, unlike the MutableStateFlow text that
                    // the reverse listeners write to.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 21, errorMessage);
                    if (errorMessage != null) {
                        zipCodeError = errorMessage.getValue();
                    } else {
                        zipCodeError = null;
                    }
                } else {
                    zipCodeError = null;
                }
                if ((dirtyFlags & 0x301000000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (zipCode != null) {
                        text = zipCode.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 24, text);
                    if (text != null) {
                        zipCodeText = text.getValue();
                    } else {
                        zipCodeText = null;
                    }
                } else {
                    zipCodeText = null;
                }
            } else {
                zipCodeText = null;
                zipCodeError = null;
            }
            // Mask 0x300100004 joins last-name text (bit 2) and last-name error (bit 20) over one
            // getLastName call.
            if ((dirtyFlags & 0x300100004L) != 0L) {
                ValidatedField lastName;
                if (viewModel != null) {
                    lastName = viewModel.getLastName();
                } else {
                    lastName = null;
                }
                if ((dirtyFlags & 0x300000004L) != 0L) {
                    MutableStateFlow<String> text;
                    if (lastName != null) {
                        text = lastName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, text);
                    if (text != null) {
                        lastNameText = text.getValue();
                    } else {
                        lastNameText = null;
                    }
                } else {
                    lastNameText = null;
                }
                if ((dirtyFlags & 0x300100000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (lastName != null) {
                        errorMessage = lastName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 20, errorMessage);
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
            // Mask 0x300001020 joins first-name error (bit 5) and first-name text (bit 12).
            if ((dirtyFlags & 0x300001020L) != 0L) {
                ValidatedField firstName;
                if (viewModel != null) {
                    firstName = viewModel.getFirstName();
                } else {
                    firstName = null;
                }
                if ((dirtyFlags & 0x300000020L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (firstName != null) {
                        errorMessage = firstName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, errorMessage);
                    if (errorMessage != null) {
                        firstNameError = errorMessage.getValue();
                    } else {
                        firstNameError = null;
                    }
                } else {
                    firstNameError = null;
                }
                if ((dirtyFlags & 0x300001000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (firstName != null) {
                        text = firstName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 12, text);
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
            // One flag feeds three views. For example, if the flag is true, both ApoFpo selectors
            // receive true and the apartment layout receives false; a null flow gives false and
            // therefore true for the apartment layout.
            if ((dirtyFlags & 0x300000100L) != 0L) {
                MutableStateFlow<Boolean> showApoFpoState;
                if (viewModel != null) {
                    showApoFpoState = viewModel.getShowApoFpoState();
                } else {
                    showApoFpoState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, showApoFpoState);
                showApoFpo = ViewDataBinding.safeUnbox(showApoFpoState != null ? showApoFpoState.getValue() : null);
                // Apartment visibility is always the negation of showApoFpo within the same pass.
                apartmentVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!showApoFpo));
            } else {
                showApoFpo = false;
                apartmentVisible = false;
            }
            // Mask 0x304000008 joins nickname text (bit 3) and nickname error (bit 26).
            if ((0x304000008L & dirtyFlags) != 0L) {
                ValidatedField addressNickName;
                if (viewModel != null) {
                    addressNickName = viewModel.getAddressNickName();
                } else {
                    addressNickName = null;
                }
                if ((dirtyFlags & 0x300000008L) != 0L) {
                    MutableStateFlow<String> text;
                    if (addressNickName != null) {
                        text = addressNickName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, text);
                    if (text != null) {
                        addressNicknameText = text.getValue();
                    } else {
                        addressNicknameText = null;
                    }
                } else {
                    addressNicknameText = null;
                }
                if ((dirtyFlags & 0x304000000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (addressNickName != null) {
                        errorMessage = addressNickName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 26, errorMessage);
                    if (errorMessage != null) {
                        addressNicknameError = errorMessage.getValue();
                    } else {
                        addressNicknameError = null;
                    }
                } else {
                    addressNicknameError = null;
                }
            } else {
                addressNicknameText = null;
                addressNicknameError = null;
            }
            // Bit 9 alone decides whether the zip layout is shown, independent of the Canada
            // flags.
            if ((dirtyFlags & 0x300000200L) != 0L) {
                StateFlow<Boolean> countryIsUSAOrCanada;
                if (viewModel != null) {
                    countryIsUSAOrCanada = viewModel.isCountryIsUSAOrCanada();
                } else {
                    countryIsUSAOrCanada = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, countryIsUSAOrCanada);
                countryIsUsaOrCanadaValue = ViewDataBinding.safeUnbox(countryIsUSAOrCanada != null
                        ? countryIsUSAOrCanada.getValue() : null);
            } else {
                countryIsUsaOrCanadaValue = false;
            }
            // Registered as id 11. The same isCanadaSelected flow is registered again as id 18
            // further down, so one emission sets bits 11 and 18 and both groups rebind.
            if ((dirtyFlags & 0x300000800L) != 0L) {
                MutableStateFlow<Boolean> canadaSelected;
                if (viewModel != null) {
                    canadaSelected = viewModel.isCanadaSelected();
                } else {
                    canadaSelected = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, canadaSelected);
                provinceVisible = ViewDataBinding.safeUnbox(canadaSelected != null ? canadaSelected.getValue() : null);
                // State visibility is the negation of province visibility. For example, Canada
                // true gives province true and state false, and a null flow gives province false
                // and state true.
                stateVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!provinceVisible));
            } else {
                provinceVisible = false;
                stateVisible = false;
            }
            // Mask 0x3000000c0 joins phone text (bit 6) and phone error (bit 7).
            if ((dirtyFlags & 0x3000000c0L) != 0L) {
                ValidatedField phoneNumber;
                if (viewModel != null) {
                    phoneNumber = viewModel.getPhoneNumber();
                } else {
                    phoneNumber = null;
                }
                if ((dirtyFlags & 0x300000040L) != 0L) {
                    MutableStateFlow<String> text;
                    if (phoneNumber != null) {
                        text = phoneNumber.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, text);
                    if (text != null) {
                        phoneNumberText = text.getValue();
                    } else {
                        phoneNumberText = null;
                    }
                } else {
                    phoneNumberText = null;
                }
                if ((dirtyFlags & 0x300000080L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (phoneNumber != null) {
                        errorMessage = phoneNumber.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, errorMessage);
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
            if ((dirtyFlags & 0x300002000L) != 0L) {
                StateFlow<Boolean> showCityListDropDown;
                if (viewModel != null) {
                    showCityListDropDown = viewModel.isShowCityListDropDown();
                } else {
                    showCityListDropDown = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, showCityListDropDown);
                showCityListValue = ViewDataBinding.safeUnbox(showCityListDropDown != null
                        ? showCityListDropDown.getValue() : null);
            } else {
                showCityListValue = false;
            }
            // Apartment is read straight off the view model, with no ValidatedField and no error
            // flow.
            if ((dirtyFlags & 0x300004000L) != 0L) {
                MutableStateFlow<String> apartment;
                if (viewModel != null) {
                    apartment = viewModel.getApartment();
                } else {
                    apartment = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, apartment);
                if (apartment != null) {
                    apartmentText = apartment.getValue();
                } else {
                    apartmentText = null;
                }
            } else {
                apartmentText = null;
            }
            if ((dirtyFlags & 0x300010000L) != 0L) {
                MutableStateFlow<Boolean> showOrganization;
                if (viewModel != null) {
                    showOrganization = viewModel.getShowOrganization();
                } else {
                    showOrganization = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, showOrganization);
                showOrganizationValue = ViewDataBinding.safeUnbox(showOrganization != null
                        ? showOrganization.getValue() : null);
            } else {
                showOrganizationValue = false;
            }
            if ((dirtyFlags & 0x300020000L) != 0L) {
                StateFlow<Boolean> showCityField;
                if (viewModel != null) {
                    showCityField = viewModel.isShowCityField();
                } else {
                    showCityField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, showCityField);
                showCityFieldValue = ViewDataBinding.safeUnbox(showCityField != null ? showCityField.getValue() : null);
            } else {
                showCityFieldValue = false;
            }
            // Bit 18 only. The resources below are looked up from each target view's own
            // Resources.
            long canadaSelectedFlags = 0x300040000L & dirtyFlags;
            if (canadaSelectedFlags != 0L) {
                MutableStateFlow<Boolean> canadaSelectedForZip;
                if (viewModel != null) {
                    canadaSelectedForZip = viewModel.isCanadaSelected();
                } else {
                    canadaSelectedForZip = null;
                }
                // Second registration of the Canada flow, under id 18.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, canadaSelectedForZip);
                boolean isCanada = ViewDataBinding.safeUnbox(canadaSelectedForZip != null
                        ? canadaSelectedForZip.getValue() : null);
                if (canadaSelectedFlags != 0L) {
                    dirtyFlags |= isCanada ? 2783138807808L : 1391569403904L;
                }
                // For example, true selects label_checkout_postal_code as the zip hint and false,
                // including a null flow, selects label_checkout_zip.
                zipHint = textLayoutZip.getResources()
                        .getString(isCanada ? R.string.label_checkout_postal_code : R.string.label_checkout_zip);
                if (isCanada) {
                    // The same Canada or US prefix string goes to both the phone layout's prefix
                    // text and textContactNoPrefix.
                    phonePrefix = textLayoutPhoneNumber.getResources()
                            .getString(R.string.label_checkout_ca_contact_prefix);
                } else {
                    phonePrefix = textLayoutPhoneNumber.getResources()
                            .getString(R.string.label_checkout_us_contact_prefix);
                }
                contactNoPrefix = textContactNoPrefix.getResources()
                        .getString(isCanada ? R.string.label_checkout_ca_contact_prefix
                        : R.string.label_checkout_us_contact_prefix);
            } else {
                phonePrefix = null;
                contactNoPrefix = null;
                zipHint = null;
            }
            // Mask 0x302000400 joins organization text (bit 10) and organization error (bit 25).
            if ((dirtyFlags & 0x302000400L) != 0L) {
                ValidatedField organizationName;
                if (viewModel != null) {
                    organizationName = viewModel.getOrganizationName();
                } else {
                    organizationName = null;
                }
                if ((dirtyFlags & 0x300000400L) != 0L) {
                    MutableStateFlow<String> text;
                    if (organizationName != null) {
                        text = organizationName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 10, text);
                    if (text != null) {
                        organizationNameText = text.getValue();
                    } else {
                        organizationNameText = null;
                    }
                } else {
                    organizationNameText = null;
                }
                if ((dirtyFlags & 0x302000000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (organizationName != null) {
                        errorMessage = organizationName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 25, errorMessage);
                    if (errorMessage != null) {
                        organizationError = errorMessage.getValue();
                    } else {
                        organizationError = null;
                    }
                } else {
                    organizationError = null;
                }
            } else {
                organizationNameText = null;
                organizationError = null;
            }
            if ((dirtyFlags & 0x300080000L) != 0L) {
                MutableStateFlow<String> firstNameHintLabel;
                if (viewModel != null) {
                    firstNameHintLabel = viewModel.getFirstNameHintLabel();
                } else {
                    firstNameHintLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, firstNameHintLabel);
                if (firstNameHintLabel != null) {
                    firstNameHint = firstNameHintLabel.getValue();
                } else {
                    firstNameHint = null;
                }
            } else {
                firstNameHint = null;
            }
            // Bit 22 only. The drawable is resolved on every pass where the flag is dirty and
            // true.
            long streetAddressIconFlags = dirtyFlags & 0x300400000L;
            if (streetAddressIconFlags != 0L) {
                StateFlow<Boolean> showStreetAddressDropdownIcon;
                if (viewModel != null) {
                    showStreetAddressDropdownIcon = viewModel.isShowStreetAddressDropdownIcon();
                } else {
                    showStreetAddressDropdownIcon = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 22, showStreetAddressDropdownIcon);
                boolean showIcon = ViewDataBinding.safeUnbox(showStreetAddressDropdownIcon != null
                        ? showStreetAddressDropdownIcon.getValue() : null);
                if (streetAddressIconFlags != 0L) {
                    dirtyFlags |= showIcon ? 137438953472L : 68719476736L;
                }
                if (showIcon) {
                    // AppCompatResources loads ic_caret_down with the layout's own context. When
                    // the flag is false or null, null is passed to setEndIconDrawable instead.
                    streetAddressEndIcon = AppCompatResources.getDrawable(textLayoutStreetAddress.getContext(),
                            R.drawable.ic_caret_down);
                } else {
                    streetAddressEndIcon = null;
                }
            } else {
                streetAddressEndIcon = null;
            }
            if ((dirtyFlags & 0x308000000L) != 0L) {
                MutableStateFlow<String> streetAddressHintLabel;
                if (viewModel != null) {
                    streetAddressHintLabel = viewModel.getStreetAddressHintLabel();
                } else {
                    streetAddressHintLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 27, streetAddressHintLabel);
                if (streetAddressHintLabel != null) {
                    streetAddressHint = streetAddressHintLabel.getValue();
                } else {
                    streetAddressHint = null;
                }
            } else {
                streetAddressHint = null;
            }
            // Mask 0x300808000 joins city error (bit 15) and city text (bit 23).
            if ((dirtyFlags & 0x300808000L) != 0L) {
                ValidatedField city;
                if (viewModel != null) {
                    city = viewModel.getCity();
                } else {
                    city = null;
                }
                if ((dirtyFlags & 0x300008000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (city != null) {
                        errorMessage = city.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 15, errorMessage);
                    if (errorMessage != null) {
                        cityError = errorMessage.getValue();
                    } else {
                        cityError = null;
                    }
                } else {
                    cityError = null;
                }
                if ((dirtyFlags & 0x300800000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (city != null) {
                        text = city.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 23, text);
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
            // Only the street address's error flow is observed. Its text is not bound in either
            // direction here.
            if ((dirtyFlags & 0x300000010L) != 0L) {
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
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, errorMessage);
                if (errorMessage != null) {
                    streetAddressError = errorMessage.getValue();
                } else {
                    streetAddressError = null;
                }
            } else {
                streetAddressError = null;
            }
            // Bit 29 stands apart from the mask 0x300000002 used for the organization hint because
            // the two hints live on separate flows.
            if ((dirtyFlags & 0x320000000L) != 0L) {
                MutableStateFlow<String> lastNameHintLabel;
                if (viewModel != null) {
                    lastNameHintLabel = viewModel.getLastNameHintLabel();
                } else {
                    lastNameHintLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 29, lastNameHintLabel);
                if (lastNameHintLabel != null) {
                    lastNameHint = lastNameHintLabel.getValue();
                } else {
                    lastNameHint = null;
                }
            } else {
                lastNameHint = null;
            }
        } else {
            // Reached when only bits 0, 28, 30 or 31 are dirty. These defaults only satisfy
            // definite assignment, since every mask that applies them is also clear.
            addressNicknameText = null;
            apartmentText = null;
            organizationNameText = null;
            phoneNumberText = null;
            showCityListValue = false;
            zipCodeText = null;
            apartmentVisible = false;
            lastNameText = null;
            showApoFpo = false;
            cityText = null;
            firstNameText = null;
            streetAddressError = null;
            streetAddressEndIcon = null;
            organizationError = null;
            lastNameHint = null;
            firstNameHint = null;
            cityError = null;
            addressNicknameError = null;
            zipHint = null;
            phonePrefix = null;
            contactNoPrefix = null;
            provinceVisible = false;
            phoneNumberError = null;
            streetAddressHint = null;
            lastNameError = null;
            organizationHint = null;
            stateVisible = false;
            showCityFieldValue = false;
            showOrganizationValue = false;
            countryIsUsaOrCanadaValue = false;
            firstNameError = null;
            zipCodeError = null;
        }
        // Pushes model text into the box. The setText adapter skips identical text, which stops
        // the echo from the reverse listener.
        if ((dirtyFlags & 0x300000008L) != 0L) {
            TextViewBindingAdapter.setText(this.editAddressNickname, addressNicknameText);
        }
        // Runs only when bit 33 is set, which happens on the constructor's invalidateAll or a
        // later call to it. Watchers and filters are therefore attached once rather than on every
        // view-model swap; the listeners read mViewModel at change time, so a swap needs no
        // reattachment.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            // The input filter goes on the nickname, city, first-name and last-name boxes only.
            // The apartment, organization, phone and zip boxes get a watcher but no filter.
            ViewBinder.setInputFilter(this.editAddressNickname, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(this.editAddressNickname, null, null, null, editAddressNicknameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editApartment, null, null, null, editApartmentandroidTextAttrChanged);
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
        // The view writes below follow the same masks as the computation phase, so each one runs
        // only when its value was freshly read.
        if ((dirtyFlags & 0x300004000L) != 0L) {
            TextViewBindingAdapter.setText(this.editApartment, apartmentText);
        }
        if ((0x300800000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.editCity, cityText);
        }
        if ((dirtyFlags & 0x300001000L) != 0L) {
            TextViewBindingAdapter.setText(this.editFirstName, firstNameText);
        }
        if ((dirtyFlags & 0x300000004L) != 0L) {
            TextViewBindingAdapter.setText(this.editLastName, lastNameText);
        }
        if ((0x300000400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.editOrganizationName, organizationNameText);
        }
        if ((dirtyFlags & 0x300000040L) != 0L) {
            TextViewBindingAdapter.setText(this.editPhoneNumber, phoneNumberText);
        }
        if ((dirtyFlags & 0x301000000L) != 0L) {
            TextViewBindingAdapter.setText(this.editZipCode, zipCodeText);
        }
        // Shares mask 0x250000000 with the computation of addressSuggestionsLoadingValue.
        if ((0x250000000L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.mboundView10, addressSuggestionsLoadingValue);
        }
        // Shares mask 0x280000001 with the computation of loadingValue.
        if ((0x280000001L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.progressZipCode, loadingValue);
        }
        // Three visibilities from one flag, applied together so they cannot disagree.
        if ((dirtyFlags & 0x300000100L) != 0L) {
            ViewBinder.setVisible(this.selectionApoFpoCity, showApoFpo);
            ViewBinder.setVisible(this.selectionApoFpoState, showApoFpo);
            ViewBinder.setVisible(this.textLayoutApartment, apartmentVisible);
        }
        if ((dirtyFlags & 0x300002000L) != 0L) {
            ViewBinder.setVisible(this.selectionCity, showCityListValue);
        }
        // Province and state are toggled as a pair under bit 11.
        if ((dirtyFlags & 0x300000800L) != 0L) {
            ViewBinder.setVisible(this.selectionProvince, provinceVisible);
            ViewBinder.setVisible(this.selectionState, stateVisible);
        }
        // The contact prefix, phone prefix text and zip hint all follow the Canada flag's bit 18.
        if ((0x300040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textContactNoPrefix, contactNoPrefix);
            // setPrefixText and setHint are TextInputLayout methods called directly, not through
            // ViewBinder.
            this.textLayoutPhoneNumber.setPrefixText(phonePrefix);
            this.textLayoutZip.setHint(zipHint);
        }
        if ((dirtyFlags & 0x304000000L) != 0L) {
            ViewBinder.setError(this.textLayoutAddressNickname, addressNicknameError);
        }
        if ((0x300008000L & dirtyFlags) != 0L) {
            ViewBinder.setError(this.textLayoutCity, cityError);
        }
        // City visibility (bit 17) and city error (bit 15) are applied independently, so hiding
        // the layout does not clear its error.
        if ((0x300020000L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.textLayoutCity, showCityFieldValue);
        }
        if ((0x300080000L & dirtyFlags) != 0L) {
            this.textLayoutFirstName.setHint(firstNameHint);
        }
        if ((dirtyFlags & 0x300000020L) != 0L) {
            ViewBinder.setError(this.textLayoutFirstName, firstNameError);
        }
        if ((0x320000000L & dirtyFlags) != 0L) {
            this.textLayoutLastName.setHint(lastNameHint);
        }
        if ((dirtyFlags & 0x300100000L) != 0L) {
            ViewBinder.setError(this.textLayoutLastName, lastNameError);
        }
        if ((dirtyFlags & 0x300000002L) != 0L) {
            this.textLayoutOrganizationName.setHint(organizationHint);
        }
        if ((0x302000000L & dirtyFlags) != 0L) {
            ViewBinder.setError(this.textLayoutOrganizationName, organizationError);
        }
        if ((0x300010000L & dirtyFlags) != 0L) {
            ViewBinder.setVisible(this.textLayoutOrganizationName, showOrganizationValue);
        }
        if ((dirtyFlags & 0x300000080L) != 0L) {
            ViewBinder.setError(this.textLayoutPhoneNumber, phoneNumberError);
        }
        if ((0x308000000L & dirtyFlags) != 0L) {
            this.textLayoutStreetAddress.setHint(streetAddressHint);
        }
        // The end icon updates on bit 22 only, separately from the street-address hint and error.
        if ((0x300400000L & dirtyFlags) != 0L) {
            this.textLayoutStreetAddress.setEndIconDrawable(streetAddressEndIcon);
        }
        if ((0x300000010L & dirtyFlags) != 0L) {
            ViewBinder.setError(this.textLayoutStreetAddress, streetAddressError);
        }
        // Zip layout visibility follows bit 9. Its error follows bit 21 just below.
        if ((dirtyFlags & 0x300000200L) != 0L) {
            ViewBinder.setVisible(this.textLayoutZip, countryIsUsaOrCanadaValue);
        }
        if ((dirtyFlags & 0x300200000L) != 0L) {
            ViewBinder.setError(this.textLayoutZip, zipCodeError);
        }
    }

    /**
     * Reports whether any bit is still pending, including a change that arrived after the last
     * executeBindings snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a flow emission by its local field id to the handler that owns that bit. The ids here
     * must match the ids passed to updateStateFlowRegistration in executeBindings. Returning true
     * asks the framework to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on the id-to-flow pairing fixed in executeBindings. A mismatch
                // would surface as a wrong bit rather than a cast error, because generic types are
                // erased.
                return onLoadingChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onOrganizationHintChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onLastNameTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onAddressNicknameTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onStreetAddressErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onFirstNameErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onPhoneNumberTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onPhoneNumberErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onShowApoFpoStateChanged((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onCountryIsUsaOrCanadaChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onOrganizationNameTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 11 :
                return onCanadaSelectedForRegionChanged((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onFirstNameTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 13 :
                return onShowCityListChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onApartmentTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 15 :
                return onCityErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 16 :
                return onShowOrganizationChanged((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onShowCityFieldChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onCanadaSelectedForZipChanged((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onFirstNameHintChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 20 :
                return onLastNameErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 21 :
                return onZipCodeErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 22 :
                return onStreetAddressIconChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onCityTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 24 :
                return onZipCodeTextChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 25 :
                return onOrganizationErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 26 :
                return onAddressNicknameErrorChanged((StateFlow<java.lang.String>) object, fieldId);
            case 27 :
                return onStreetAddressHintChanged((MutableStateFlow<java.lang.String>) object, fieldId);
            case 28 :
                return onAddressSuggestionsLoadingChanged((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onLastNameHintChanged((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 29 are not observed by this binding, so they never trigger a rebind.
        return false;
    }

    /**
     * Replaces every pending bit with bit 33 alone. Since every mask includes bit 33, the next
     * pass recomputes everything and reattaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000000L;
        }
        requestRebind();
    }

    /**
     * Generic entry point that matches a BR id to one of the three typed setters. An object of the
     * wrong type for a matched id throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boolean0 = true;
        if (BR.addressEntryViewModel == variableId) {
            setAddressEntryViewModel((AddressEntryDialogViewModel) variable); }
        else
        if (BR.controller == variableId) {
            setController((ZipcodeValidation) variable); }
        else
        if (BR.viewModel == variableId) {
            setViewModel((AddressFormViewModel) variable); }
        else {
            // Unknown variable ids are reported as not handled, and nothing is marked dirty.
            boolean0 = false; }
        return boolean0;
    }

    /**
     * Stores the address-entry view model, sets bit 30 so the suggestions indicator rebinds under
     * mask 0x250000000, and notifies observers of the property. Null is allowed and gives a false
     * loading value.
     */
    @Override
    public void setAddressEntryViewModel(@Nullable AddressEntryDialogViewModel AddressEntryViewModel) {
        this.mAddressEntryViewModel = AddressEntryViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.addressEntryViewModel);
        super.requestRebind();
    }
    /**
     * Stores the controller and sets bit 31, so the zip progress indicator rebinds under mask
     * 0x280000001. Null gives a false loading value.
     */
    @Override
    public void setController(@Nullable ZipcodeValidation Controller) {
        this.mController = Controller;
        synchronized (this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    /**
     * Stores the form view model and sets bit 32, which is part of every view-model mask. Every
     * field, hint, error and visibility is re-read and re-registered against the new object on the
     * next pass.
     */
    @Override
    public void setViewModel(@Nullable AddressFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
