/*
 * Keeps a recipient form's views in step with three models (a recipient view model, an
 * address-entry view model and a zipcode controller) and with a save click listener. When an
 * observed flow emits, onFieldChange maps its local id to a handler that sets one dirty bit. The
 * model setters set their own bits. Each path then asks for a rebind. executeBindings takes and
 * clears the bits under the instance lock, re-registers and reads only the flows whose bits are
 * set, and writes only the views those bits guard. Nine edit texts push typed text back into the
 * view model through inverse listeners, so an edit runs from view to flow to dirty bit and back to
 * the view.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import inputfilter.TextInputFilterKt;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.ui.address.ModifyRecipientViewModel;
import app.ui.location.ZipcodeValidation;
import app.ui.location.ValidatedField;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Generated data binding for the modify-recipient form. Each of the 30 observed flows owns one bit
 * of mDirtyFlags, numbered by its local field id: id n is 1L << n, so id 15 is 0x8000. Bits 30,
 * 31, 33 and 34 mark the address-entry view model, the save listener, the controller and the view
 * model. Bit 35 (0x800000000) means rebind everything.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class ModifyRecipientBindingImpl extends ModifyOrderRecipientBinding {

    // Left null because mapBindings has no included sub-layouts to resolve for this layout.
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to slots in the bindings array for views that carry no binding tag. The static
    // block fills it once, and every instance shares it.
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id, not by a binding tag. Their values are slots in the bindings
        // array, after the tagged slots 0 to 24. For example, slot 30 becomes the phone row
        // container passed to the base constructor; slot 29, the street address, is bound two-way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_modify_recipient_title, 25);
        sViewsWithIds.put(R.id.nsv_recipient_address, 26);
        sViewsWithIds.put(R.id.selection_location_type, 27);
        sViewsWithIds.put(R.id.selection_country, 28);
        // The street-address edit text is found by id, so it carries no binding tag, and the
        // constructor never clears a tag on it, unlike the other eight edit texts.
        sViewsWithIds.put(R.id.edit_street_address, 29);
        sViewsWithIds.put(R.id.cl_phone_no, 30);
        // Slot 31 is the highest id-mapped slot, so the public constructor asks mapBindings for 32
        // slots, numbered 0 to 31.
        sViewsWithIds.put(R.id.text_contact_no_prefix, 31);
    }

    // Two-way binding: pushes the edited text back into the view model
    private InverseBindingListener editApartmentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of the apartment box. With no view model, or a null apartment flow,
        // the typed text goes nowhere. The model is read at each edit, so the listener always
        // writes to whichever view model is set at that moment.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ModifyRecipientBindingImpl.this.editApartment);
            ModifyRecipientViewModel viewModel = ModifyRecipientBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableStateFlow<String> apartment = viewModel.getApartment();
                if (apartment != null) {
                    // Writing a new value makes the flow emit, so onApartmentChanged marks bit 16
                    // and a rebind follows. That rebind's setText finds the same text already
                    // shown and leaves the view alone, which keeps the write-back from looping.
                    apartment.setValue(text);
                }
            }
        }
    };
    // Unlike the apartment write-back, this one goes through a ValidatedField wrapper. The view
    // model, the field and its text flow must all be non-null, and a null at any level drops the
    // edit.
    private InverseBindingListener editBoxHullNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ModifyRecipientBindingImpl.this.editBoxHullNumber);
            ModifyRecipientViewModel viewModel = ModifyRecipientBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ValidatedField boxHullNumber = viewModel.getBoxHullNumber();
                if (boxHullNumber != null) {
                    MutableStateFlow<String> fieldText = boxHullNumber.getText();
                    if (fieldText != null) {
                        // The emission comes back as local id 20, so onBoxHullNumberTextChanged
                        // marks 0x100000 and the box/hull text is re-read on the next pass.
                        fieldText.setValue(text);
                    }
                }
            }
        }
    };
    // City edits land in the city field's text flow, which is observed as local id 24. Only text
    // that passes the input filter installed on the full rebind reaches this listener.
    private InverseBindingListener editCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ModifyRecipientBindingImpl.this.editCity);
            ModifyRecipientViewModel viewModel = ModifyRecipientBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ValidatedField city = viewModel.getCity();
                if (city != null) {
                    MutableStateFlow<String> fieldText = city.getText();
                    if (fieldText != null) {
                        fieldText.setValue(text);
                    }
                }
            }
        }
    };
    // First-name edits feed the first-name text flow, which is observed as local id 13 (bit
    // 0x2000). An input filter is also installed on this box during the full rebind.
    private InverseBindingListener editFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ModifyRecipientBindingImpl.this.editFirstName);
            ModifyRecipientViewModel viewModel = ModifyRecipientBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ValidatedField firstName = viewModel.getFirstName();
                if (firstName != null) {
                    MutableStateFlow<String> fieldText = firstName.getText();
                    if (fieldText != null) {
                        fieldText.setValue(text);
                    }
                }
            }
        }
    };
    // Last-name edits feed the last-name text flow, observed as local id 2, so a keystroke here
    // marks bit 0x4 on its way back.
    private InverseBindingListener editLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ModifyRecipientBindingImpl.this.editLastName);
            ModifyRecipientViewModel viewModel = ModifyRecipientBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ValidatedField lastName = viewModel.getLastName();
                if (lastName != null) {
                    MutableStateFlow<String> fieldText = lastName.getText();
                    if (fieldText != null) {
                        fieldText.setValue(text);
                    }
                }
            }
        }
    };
    // Organization edits feed local id 11 (0x800). The organization field has no input filter,
    // unlike the name and city boxes.
    private InverseBindingListener editOrganizationNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ModifyRecipientBindingImpl.this.editOrganizationName);
            ModifyRecipientViewModel viewModel = ModifyRecipientBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ValidatedField organizationName = viewModel.getOrganizationName();
                if (organizationName != null) {
                    MutableStateFlow<String> fieldText = organizationName.getText();
                    if (fieldText != null) {
                        fieldText.setValue(text);
                    }
                }
            }
        }
    };
    // Phone edits feed local id 7 (0x80). The "+1"-style prefix shown beside the box is
    // TextInputLayout prefix text, so it never enters the text written here.
    private InverseBindingListener editPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ModifyRecipientBindingImpl.this.editPhoneNumber);
            ModifyRecipientViewModel viewModel = ModifyRecipientBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ValidatedField phoneNumber = viewModel.getPhoneNumber();
                if (phoneNumber != null) {
                    MutableStateFlow<String> fieldText = phoneNumber.getText();
                    if (fieldText != null) {
                        fieldText.setValue(text);
                    }
                }
            }
        }
    };
    // Same write-back for the street-address field's text flow.
    private InverseBindingListener editStreetAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The street-address view is the custom edit text from slot 29, not a tagged view. Its
            // text flows into local id 29, the highest observed id.
            String text = TextViewBindingAdapter.getTextString(ModifyRecipientBindingImpl.this.editStreetAddress);
            ModifyRecipientViewModel viewModel = ModifyRecipientBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ValidatedField streetAddress = viewModel.getStreetAddress();
                if (streetAddress != null) {
                    MutableStateFlow<String> fieldText = streetAddress.getText();
                    if (fieldText != null) {
                        fieldText.setValue(text);
                    }
                }
            }
        }
    };
    // Zip edits feed local id 15 (0x8000). The zip box is the only one whose filter is built from
    // a character class, installed during the full rebind.
    private InverseBindingListener editZipCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ModifyRecipientBindingImpl.this.editZipCode);
            ModifyRecipientViewModel viewModel = ModifyRecipientBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ValidatedField recipientZipCode = viewModel.getRecipientZipCode();
                if (recipientZipCode != null) {
                    MutableStateFlow<String> fieldText = recipientZipCode.getText();
                    if (fieldText != null) {
                        fieldText.setValue(text);
                    }
                }
            }
        }
    };

    // The save button is the only bound view kept as a field of this class rather than passed to
    // the base constructor. It comes from slot 24.
    private final com.google.android.material.button.MaterialButton buttonSave;
    // Starts with every bit set, and the constructor's invalidateAll narrows it to bit 35. Every
    // read and write happens under the instance lock, so a bit set by an emission while
    // executeBindings runs is not lost.
    private long mDirtyFlags = -1L;

    // mapBindings walks the root's view tree and fills a 32-slot array. It places tagged views by
    // their tags and the rest through the id map. The private constructor then casts each slot.
    public ModifyRecipientBindingImpl(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    // The slot order in the super call must match the base class's parameter order. A wrong index
    // either throws ClassCastException on the cast or silently binds the wrong view of the same
    // type.
    private ModifyRecipientBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 30 is the number of observable local fields, ids 0 to 29. This must match the cases in
        // onFieldChange and the ids passed to updateStateFlowRegistration.
        super(bindingComponent, root, 30,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[30],
                (com.google.android.material.textfield.TextInputEditText) bindings[10],
                (com.google.android.material.textfield.TextInputEditText) bindings[12],
                (com.google.android.material.textfield.TextInputEditText) bindings[15],
                (com.google.android.material.textfield.TextInputEditText) bindings[2],
                (com.google.android.material.textfield.TextInputEditText) bindings[4],
                (com.google.android.material.textfield.TextInputEditText) bindings[6],
                (com.google.android.material.textfield.TextInputEditText) bindings[23],
                (app.ui.datepicker.StreetAddressEditText) bindings[29],
                (com.google.android.material.textfield.TextInputEditText) bindings[20],
                (android.widget.LinearLayout) bindings[0],
                (androidx.core.widget.NestedScrollView) bindings[26],
                (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8],
                (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[21],
                (app.ui.datepicker.SelectionFieldView) bindings[16],
                (app.ui.datepicker.SelectionFieldView) bindings[17],
                (app.ui.datepicker.SelectionFieldView) bindings[13],
                (app.ui.datepicker.SelectionFieldView) bindings[28],
                (app.ui.datepicker.SelectionFieldView) bindings[27],
                (app.ui.datepicker.SelectionFieldView) bindings[18],
                (android.widget.TextView) bindings[31],
                (com.google.android.material.textfield.TextInputLayout) bindings[9],
                (com.google.android.material.textfield.TextInputLayout) bindings[11],
                (com.google.android.material.textfield.TextInputLayout) bindings[14],
                (com.google.android.material.textfield.TextInputLayout) bindings[1],
                (com.google.android.material.textfield.TextInputLayout) bindings[3],
                (com.google.android.material.textfield.TextInputLayout) bindings[5],
                (com.google.android.material.textfield.TextInputLayout) bindings[22],
                (com.google.android.material.textfield.TextInputLayout) bindings[7],
                (com.google.android.material.textfield.TextInputLayout) bindings[19],
                (android.widget.TextView) bindings[25]
        );
        // Clears the tags that mapBindings used to locate these views. The id-mapped views in
        // slots 25 to 31 never had such tags, so they are not listed here.
        this.editApartment.setTag(null);
        this.editBoxHullNumber.setTag(null);
        this.editCity.setTag(null);
        this.editFirstName.setTag(null);
        this.editLastName.setTag(null);
        this.editOrganizationName.setTag(null);
        this.editPhoneNumber.setTag(null);
        this.editZipCode.setTag(null);
        this.llRecipientContainer.setTag(null);
        this.buttonSave = (com.google.android.material.button.MaterialButton) bindings[24];
        this.buttonSave.setTag(null);
        this.progressStreetAddressSuggestion.setTag(null);
        this.progressZipCode.setTag(null);
        this.selectionApoFpoCity.setTag(null);
        this.selectionApoFpoState.setTag(null);
        this.selectionCity.setTag(null);
        this.selectionState.setTag(null);
        this.textLayoutApartment.setTag(null);
        this.textLayoutBoxHullNumber.setTag(null);
        this.textLayoutCity.setTag(null);
        this.textLayoutFirstName.setTag(null);
        this.textLayoutLastName.setTag(null);
        this.textLayoutOrganizationName.setTag(null);
        this.textLayoutPhoneNumber.setTag(null);
        this.textLayoutStreetAddress.setTag(null);
        this.textLayoutZip.setTag(null);
        // Marks the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets only bit 35 and schedules the first pass. Until a model is set, every flow read is
        // null, so texts, hints and errors get null and every visibility flag gets false.
        invalidateAll();
    }

    // Handles local id 17, the city error message. The state-flow observer reports each emission
    // with BR._all, so this marks 1L << 17 = 0x20000 and returns true, which makes the base class
    // request a rebind. Any other field id is ignored and returns false.
    private boolean onCityErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    // Local id 15 is the zip text: 1L << 15 = 0x8000. Returning true makes the next pass re-read
    // the zip text and write it to the zip box.
    private boolean onZipCodeTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    // Local id 19 is the city-field flag: 1L << 19 = 0x80000. The next pass re-reads it and sets
    // the city layout's visibility.
    private boolean onShowCityFieldChanged(StateFlow<java.lang.Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    // Local id 6 is the state-field flag: 1L << 6 = 0x40. The next pass re-reads it and sets the
    // state selector's visibility.
    private boolean onShowStateFieldChanged(StateFlow<java.lang.Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // Local id 20 is the box/hull text: 1L << 20 = 0x100000. Only the box/hull text branch
    // re-reads, not its error.
    private boolean onBoxHullNumberTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    // Local id 13 is the first-name text: 1L << 13 = 0x2000. This is the bit a first-name
    // keystroke sets on its way back through the flow.
    private boolean onFirstNameTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    // Local id 23 is the street-address dropdown-icon flag: 1L << 23 = 0x800000. The next pass
    // recomputes the end icon drawable.
    private boolean onShowStreetAddressDropdownIconChanged(StateFlow<java.lang.Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    // Local id 10 is the USA-or-Canada flag: 1L << 10 = 0x400. The next pass uses it to show or
    // hide the zip layout.
    private boolean onCountryIsUsaOrCanadaChanged(StateFlow<java.lang.Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    // Local id 2 is the last-name text: 1L << 2 = 0x4.
    private boolean onLastNameTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // Local id 26 is the street-address hint: 1L << 26 = 0x4000000. The new hint goes straight
    // onto the street-address layout.
    private boolean onStreetAddressHintLabelChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    // Local id 9 is the APO/FPO flag: 1L << 9 = 0x200. One emission updates four visibilities in
    // the next pass.
    private boolean onShowApoFpoStateChanged(MutableStateFlow<java.lang.Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    // Local id 5 is the first-name error: 1L << 5 = 0x20.
    private boolean onFirstNameErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // Local id 28 is the last-name hint: 1L << 28 = 0x10000000.
    private boolean onLastNameHintLabelChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    // Local id 25 is the organization error: 1L << 25 = 0x2000000.
    private boolean onOrganizationNameErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    // Local id 4 is the street-address error: 1L << 4 = 0x10. In executeBindings this bit shares
    // one gate with bit 29, the street-address text.
    private boolean onStreetAddressErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Local id 12 is the zip error: 1L << 12 = 0x1000.
    private boolean onZipCodeErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    // Local id 0 is the controller's loading flag, bit 0x1. It is the only id fed by the zipcode
    // controller rather than a view model.
    private boolean onLoadingChanged(StateFlow<java.lang.Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Local id 18 is the organization visibility flag: 1L << 18 = 0x40000.
    private boolean onShowOrganizationChanged(MutableStateFlow<java.lang.Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    // Local id 24 is the city text: 1L << 24 = 0x1000000.
    private boolean onCityTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    // Local id 1 is the organization hint: 1L << 1 = 0x2.
    private boolean onOrganizationHintLabelChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Local id 7 is the phone text: 1L << 7 = 0x80.
    private boolean onPhoneNumberTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // Local id 14 is the city dropdown flag: 1L << 14 = 0x4000. It drives the city selector, not
    // the city text layout, which bit 19 controls.
    private boolean onShowCityListDropDownChanged(StateFlow<java.lang.Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    // Local id 3 is the box/hull error: 1L << 3 = 0x8.
    private boolean onBoxHullNumberErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Local id 16 is the apartment text: 1L << 16 = 0x10000. Apartment is a plain flow on the view
    // model, not a ValidatedField.
    private boolean onApartmentChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    // Local id 27 is the address-suggestions loading flag from the address-entry view model: 1L <<
    // 27 = 0x8000000. This is why bit 27 is left out of the recipient view model's gate in
    // executeBindings.
    private boolean onAddressSuggestionsLoadingChanged(MutableStateFlow<java.lang.Boolean> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    // Local id 8 is the phone error: 1L << 8 = 0x100.
    private boolean onPhoneNumberErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    // Local id 11 is the organization text: 1L << 11 = 0x800.
    private boolean onOrganizationNameTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    // Local id 22 is the last-name error: 1L << 22 = 0x400000.
    private boolean onLastNameErrorChanged(StateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    // Local id 29 is the street-address text: 1L << 29 = 0x20000000.
    private boolean onStreetAddressTextChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    // Local id 21 is the first-name hint: 1L << 21 = 0x200000.
    private boolean onFirstNameHintLabelChanged(MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    // The base class calls this when an observed flow emits, passing the id the flow was
    // registered under in executeBindings. Each id here must name the same flow as its
    // updateStateFlowRegistration call, because the casts are unchecked and a mismatch would mark
    // the wrong bit.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onLoadingChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1:
                return onOrganizationHintLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 2:
                return onLastNameTextChanged((MutableStateFlow<String>) object, fieldId);
            case 3:
                return onBoxHullNumberErrorChanged((StateFlow<String>) object, fieldId);
            case 4:
                return onStreetAddressErrorChanged((StateFlow<String>) object, fieldId);
            case 5:
                return onFirstNameErrorChanged((StateFlow<String>) object, fieldId);
            case 6:
                return onShowStateFieldChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 7:
                return onPhoneNumberTextChanged((MutableStateFlow<String>) object, fieldId);
            case 8:
                return onPhoneNumberErrorChanged((StateFlow<String>) object, fieldId);
            case 9:
                return onShowApoFpoStateChanged((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 10:
                return onCountryIsUsaOrCanadaChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 11:
                return onOrganizationNameTextChanged((MutableStateFlow<String>) object, fieldId);
            case 12:
                return onZipCodeErrorChanged((StateFlow<String>) object, fieldId);
            case 13:
                return onFirstNameTextChanged((MutableStateFlow<String>) object, fieldId);
            case 14:
                return onShowCityListDropDownChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 15:
                return onZipCodeTextChanged((MutableStateFlow<String>) object, fieldId);
            case 16:
                return onApartmentChanged((MutableStateFlow<String>) object, fieldId);
            case 17:
                return onCityErrorChanged((StateFlow<String>) object, fieldId);
            case 18:
                return onShowOrganizationChanged((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 19:
                return onShowCityFieldChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 20:
                return onBoxHullNumberTextChanged((MutableStateFlow<String>) object, fieldId);
            case 21:
                return onFirstNameHintLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 22:
                return onLastNameErrorChanged((StateFlow<String>) object, fieldId);
            case 23:
                return onShowStreetAddressDropdownIconChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 24:
                return onCityTextChanged((MutableStateFlow<String>) object, fieldId);
            case 25:
                return onOrganizationNameErrorChanged((StateFlow<String>) object, fieldId);
            case 26:
                return onStreetAddressHintLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 27:
                return onAddressSuggestionsLoadingChanged((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 28:
                return onLastNameHintLabelChanged((MutableStateFlow<String>) object, fieldId);
            case 29:
                return onStreetAddressTextChanged((MutableStateFlow<String>) object, fieldId);
        }
        // Ids outside 0 to 29 are not observed here and trigger no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the bits and clears them in one locked step. A flow emission or
        // setter that runs during this pass sets fresh bits and asks for another pass, so no
        // change is dropped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Reads the four variables once into locals, so the whole pass works from one set of
        // models even if a setter runs midway.
        AddressEntryDialogViewModel mAddressEntryViewModel = this.mAddressEntryViewModel;
        View.OnClickListener mOnSaveClicked = this.mOnSaveClicked;
        ZipcodeValidation mController = this.mController;
        ModifyRecipientViewModel mViewModel = this.mViewModel;

        boolean addressSuggestionsLoadingValue;
        // 0x848000000 is bits 27, 30 and 35: the suggestions flow emitted, a new address-entry
        // view model was set, or everything is being rebound. Only then is the flow looked up
        // again.
        if ((dirtyFlags & 0x848000000L) != 0L) {
            MutableStateFlow<Boolean> addressSuggestionsLoading;
            if (mAddressEntryViewModel != null) {
                addressSuggestionsLoading = mAddressEntryViewModel.isAddressSuggestionsLoading();
            } else {
                addressSuggestionsLoading = null;
            }
            // Points id 27 at the current flow and replaces any flow observed there before. With
            // no address-entry view model the argument is null, which drops the observation, and
            // safeUnbox then turns the missing value into false.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 27, addressSuggestionsLoading);
            addressSuggestionsLoadingValue = ViewDataBinding.safeUnbox(addressSuggestionsLoading != null
                    ? addressSuggestionsLoading.getValue() : null);
        } else {
            addressSuggestionsLoadingValue = false;
        }

        boolean controllerLoadingValue;
        // 0xa00000001 is bits 0, 33 and 35. Bit 34 is absent, so setting only the recipient view
        // model leaves the zip progress indicator as it was.
        if ((dirtyFlags & 0xa00000001L) != 0L) {
            StateFlow<Boolean> loading;
            if (mController != null) {
                loading = mController.isLoading();
            } else {
                loading = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loading);
            controllerLoadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
        } else {
            controllerLoadingValue = false;
        }

        // Each value gets null or false when its gate bit is clear. The view write that uses it
        // further down is guarded by the same bits, so those defaults never reach a view unless a
        // model is actually missing.
        String lastNameHintLabelValue;
        String lastNameErrorValue;
        String organizationHintLabelValue;
        String zipCodeTextValue;
        boolean showStateFieldValue;
        String zipCodeErrorValue;
        boolean showCityFieldValue;
        String firstNameTextValue;
        String boxHullNumberTextValue;
        boolean countryIsUSAOrCanadaValue;
        String lastNameTextValue;
        boolean showCityListDropDownValue;
        boolean showOrganizationValue;
        String phoneNumberErrorValue;
        String organizationNameErrorValue;
        String firstNameHintLabelValue;
        String organizationNameTextValue;
        String streetAddressHintLabelValue;
        String cityErrorValue;
        String streetAddressErrorValue;
        String streetAddressTextValue;
        String cityTextValue;
        String boxHullNumberErrorValue;
        String phoneNumberTextValue;
        String apartmentValue;
        String firstNameErrorValue;
        Drawable streetAddressEndIcon;
        boolean hideApoFpoState;
        boolean showApoFpoStateValue;
        // 0xc37fffffe is bits 34 and 35 plus bits 1 to 29 except 27. That covers every flow read
        // from the recipient view model; bits 0 and 27 belong to the other two models.
        if ((dirtyFlags & 0xc37fffffeL) != 0L) {
            // Bits 1, 34 and 35: the organization hint emitted, a new view model was set, or a
            // full rebind is running.
            if ((dirtyFlags & 0xc00000002L) != 0L) {
                MutableStateFlow<String> organizationHintLabel;
                if (mViewModel != null) {
                    organizationHintLabel = mViewModel.getOrganizationHintLabel();
                } else {
                    organizationHintLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, organizationHintLabel);
                if (organizationHintLabel != null) {
                    organizationHintLabelValue = organizationHintLabel.getValue();
                } else {
                    organizationHintLabelValue = null;
                }
            } else {
                organizationHintLabelValue = null;
            }
            // 0xc00009000 joins the zip error (bit 12) and zip text (bit 15), so the zip
            // ValidatedField is fetched once for both. Each half then checks its own bit.
            if ((dirtyFlags & 0xc00009000L) != 0L) {
                ValidatedField recipientZipCode;
                if (mViewModel != null) {
                    recipientZipCode = mViewModel.getRecipientZipCode();
                } else {
                    recipientZipCode = null;
                }
                // Example: only the zip error emitted, so dirtyFlags is 0x1000. Then 0x1000 &
                // 0xc00001000 is nonzero and the error is re-read, while 0x1000 & 0xc00008000 is
                // zero and the zip text is neither re-registered nor rewritten.
                if ((dirtyFlags & 0xc00001000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (recipientZipCode != null) {
                        errorMessage = recipientZipCode.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    // Re-registering also moves the observation to the new field's flow when the
                    // view model has changed, so a replaced model's old flow no longer marks bits.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 12, errorMessage);
                    if (errorMessage != null) {
                        zipCodeErrorValue = errorMessage.getValue();
                    } else {
                        zipCodeErrorValue = null;
                    }
                } else {
                    zipCodeErrorValue = null;
                }
                if ((dirtyFlags & 0xc00008000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (recipientZipCode != null) {
                        text = recipientZipCode.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 15, text);
                    if (text != null) {
                        zipCodeTextValue = text.getValue();
                    } else {
                        zipCodeTextValue = null;
                    }
                } else {
                    zipCodeTextValue = null;
                }
            } else {
                zipCodeTextValue = null;
                zipCodeErrorValue = null;
            }
            // Last name pairs text bit 2 (0x4) with error bit 22 (0x400000). Together with bits 34
            // and 35 that gives 0xc00400004.
            if ((dirtyFlags & 0xc00400004L) != 0L) {
                ValidatedField lastName;
                if (mViewModel != null) {
                    lastName = mViewModel.getLastName();
                } else {
                    lastName = null;
                }
                if ((dirtyFlags & 0xc00000004L) != 0L) {
                    MutableStateFlow<String> text;
                    if (lastName != null) {
                        text = lastName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, text);
                    if (text != null) {
                        lastNameTextValue = text.getValue();
                    } else {
                        lastNameTextValue = null;
                    }
                } else {
                    lastNameTextValue = null;
                }
                if ((dirtyFlags & 0xc00400000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (lastName != null) {
                        errorMessage = lastName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 22, errorMessage);
                    if (errorMessage != null) {
                        lastNameErrorValue = errorMessage.getValue();
                    } else {
                        lastNameErrorValue = null;
                    }
                } else {
                    lastNameErrorValue = null;
                }
            } else {
                lastNameTextValue = null;
                lastNameErrorValue = null;
            }
            // First name pairs error bit 5 (0x20) with text bit 13 (0x2000), hence 0xc00002020.
            if ((dirtyFlags & 0xc00002020L) != 0L) {
                ValidatedField firstName;
                if (mViewModel != null) {
                    firstName = mViewModel.getFirstName();
                } else {
                    firstName = null;
                }
                if ((dirtyFlags & 0xc00000020L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (firstName != null) {
                        errorMessage = firstName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, errorMessage);
                    if (errorMessage != null) {
                        firstNameErrorValue = errorMessage.getValue();
                    } else {
                        firstNameErrorValue = null;
                    }
                } else {
                    firstNameErrorValue = null;
                }
                if ((dirtyFlags & 0xc00002000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (firstName != null) {
                        text = firstName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 13, text);
                    if (text != null) {
                        firstNameTextValue = text.getValue();
                    } else {
                        firstNameTextValue = null;
                    }
                } else {
                    firstNameTextValue = null;
                }
            } else {
                firstNameErrorValue = null;
                firstNameTextValue = null;
            }
            // State selector visibility depends only on bit 6 and the two view-model bits.
            if ((dirtyFlags & 0xc00000040L) != 0L) {
                StateFlow<Boolean> showStateField;
                if (mViewModel != null) {
                    showStateField = mViewModel.isShowStateField();
                } else {
                    showStateField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, showStateField);
                showStateFieldValue = ViewDataBinding.safeUnbox(showStateField != null ? showStateField.getValue() : null);
            } else {
                showStateFieldValue = false;
            }
            // Box/hull pairs error bit 3 (0x8) with text bit 20 (0x100000), hence 0xc00100008.
            if ((dirtyFlags & 0xc00100008L) != 0L) {
                ValidatedField boxHullNumber;
                if (mViewModel != null) {
                    boxHullNumber = mViewModel.getBoxHullNumber();
                } else {
                    boxHullNumber = null;
                }
                if ((dirtyFlags & 0xc00000008L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (boxHullNumber != null) {
                        errorMessage = boxHullNumber.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, errorMessage);
                    if (errorMessage != null) {
                        boxHullNumberErrorValue = errorMessage.getValue();
                    } else {
                        boxHullNumberErrorValue = null;
                    }
                } else {
                    boxHullNumberErrorValue = null;
                }
                if ((dirtyFlags & 0xc00100000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (boxHullNumber != null) {
                        text = boxHullNumber.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 20, text);
                    if (text != null) {
                        boxHullNumberTextValue = text.getValue();
                    } else {
                        boxHullNumberTextValue = null;
                    }
                } else {
                    boxHullNumberTextValue = null;
                }
            } else {
                boxHullNumberErrorValue = null;
                boxHullNumberTextValue = null;
            }
            // The APO/FPO flag is read once, and its negation is derived here. The apartment
            // layout uses the negation while the box/hull layout uses the flag itself.
            if ((dirtyFlags & 0xc00000200L) != 0L) {
                MutableStateFlow<Boolean> showApoFpoState;
                if (mViewModel != null) {
                    showApoFpoState = mViewModel.getShowApoFpoState();
                } else {
                    showApoFpoState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, showApoFpoState);
                showApoFpoStateValue = ViewDataBinding.safeUnbox(showApoFpoState != null ? showApoFpoState.getValue() : null);
                // Example: the flag is true, so showApoFpoStateValue is true and hideApoFpoState
                // is false. A missing flow gives false and true, so the apartment field is the one
                // shown by default.
                hideApoFpoState = ViewDataBinding.safeUnbox(Boolean.valueOf(!showApoFpoStateValue));
            } else {
                showApoFpoStateValue = false;
                hideApoFpoState = false;
            }
            // Zip layout visibility comes from this flag, bit 10.
            if ((dirtyFlags & 0xc00000400L) != 0L) {
                StateFlow<Boolean> countryIsUSAOrCanada;
                if (mViewModel != null) {
                    countryIsUSAOrCanada = mViewModel.isCountryIsUSAOrCanada();
                } else {
                    countryIsUSAOrCanada = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, countryIsUSAOrCanada);
                countryIsUSAOrCanadaValue = ViewDataBinding.safeUnbox(countryIsUSAOrCanada != null
                        ? countryIsUSAOrCanada.getValue() : null);
            } else {
                countryIsUSAOrCanadaValue = false;
            }
            // Phone pairs text bit 7 (0x80) with error bit 8 (0x100), hence 0xc00000180.
            if ((dirtyFlags & 0xc00000180L) != 0L) {
                ValidatedField phoneNumber;
                if (mViewModel != null) {
                    phoneNumber = mViewModel.getPhoneNumber();
                } else {
                    phoneNumber = null;
                }
                if ((dirtyFlags & 0xc00000080L) != 0L) {
                    MutableStateFlow<String> text;
                    if (phoneNumber != null) {
                        text = phoneNumber.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, text);
                    if (text != null) {
                        phoneNumberTextValue = text.getValue();
                    } else {
                        phoneNumberTextValue = null;
                    }
                } else {
                    phoneNumberTextValue = null;
                }
                if ((dirtyFlags & 0xc00000100L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (phoneNumber != null) {
                        errorMessage = phoneNumber.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, errorMessage);
                    if (errorMessage != null) {
                        phoneNumberErrorValue = errorMessage.getValue();
                    } else {
                        phoneNumberErrorValue = null;
                    }
                } else {
                    phoneNumberErrorValue = null;
                }
            } else {
                phoneNumberTextValue = null;
                phoneNumberErrorValue = null;
            }
            // City selector visibility, bit 14.
            if ((dirtyFlags & 0xc00004000L) != 0L) {
                StateFlow<Boolean> showCityListDropDown;
                if (mViewModel != null) {
                    showCityListDropDown = mViewModel.isShowCityListDropDown();
                } else {
                    showCityListDropDown = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, showCityListDropDown);
                showCityListDropDownValue = ViewDataBinding.safeUnbox(showCityListDropDown != null
                        ? showCityListDropDown.getValue() : null);
            } else {
                showCityListDropDownValue = false;
            }
            // Apartment is read straight from the view model, with no ValidatedField in between
            // and so no error message to bind.
            if ((dirtyFlags & 0xc00010000L) != 0L) {
                MutableStateFlow<String> apartment;
                if (mViewModel != null) {
                    apartment = mViewModel.getApartment();
                } else {
                    apartment = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, apartment);
                if (apartment != null) {
                    apartmentValue = apartment.getValue();
                } else {
                    apartmentValue = null;
                }
            } else {
                apartmentValue = null;
            }
            // Organization layout visibility, bit 18.
            if ((dirtyFlags & 0xc00040000L) != 0L) {
                MutableStateFlow<Boolean> showOrganization;
                if (mViewModel != null) {
                    showOrganization = mViewModel.getShowOrganization();
                } else {
                    showOrganization = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, showOrganization);
                showOrganizationValue = ViewDataBinding.safeUnbox(showOrganization != null ? showOrganization.getValue() : null);
            } else {
                showOrganizationValue = false;
            }
            // City text layout visibility, bit 19.
            if ((dirtyFlags & 0xc00080000L) != 0L) {
                StateFlow<Boolean> showCityField;
                if (mViewModel != null) {
                    showCityField = mViewModel.isShowCityField();
                } else {
                    showCityField = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, showCityField);
                showCityFieldValue = ViewDataBinding.safeUnbox(showCityField != null ? showCityField.getValue() : null);
            } else {
                showCityFieldValue = false;
            }
            // Organization pairs text bit 11 (0x800) with error bit 25 (0x2000000), hence
            // 0xc02000800.
            if ((dirtyFlags & 0xc02000800L) != 0L) {
                ValidatedField organizationName;
                if (mViewModel != null) {
                    organizationName = mViewModel.getOrganizationName();
                } else {
                    organizationName = null;
                }
                if ((dirtyFlags & 0xc00000800L) != 0L) {
                    MutableStateFlow<String> text;
                    if (organizationName != null) {
                        text = organizationName.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 11, text);
                    if (text != null) {
                        organizationNameTextValue = text.getValue();
                    } else {
                        organizationNameTextValue = null;
                    }
                } else {
                    organizationNameTextValue = null;
                }
                if ((dirtyFlags & 0xc02000000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (organizationName != null) {
                        errorMessage = organizationName.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 25, errorMessage);
                    if (errorMessage != null) {
                        organizationNameErrorValue = errorMessage.getValue();
                    } else {
                        organizationNameErrorValue = null;
                    }
                } else {
                    organizationNameErrorValue = null;
                }
            } else {
                organizationNameErrorValue = null;
                organizationNameTextValue = null;
            }
            // First-name hint, bit 21.
            if ((dirtyFlags & 0xc00200000L) != 0L) {
                MutableStateFlow<String> firstNameHintLabel;
                if (mViewModel != null) {
                    firstNameHintLabel = mViewModel.getFirstNameHintLabel();
                } else {
                    firstNameHintLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 21, firstNameHintLabel);
                if (firstNameHintLabel != null) {
                    firstNameHintLabelValue = firstNameHintLabel.getValue();
                } else {
                    firstNameHintLabelValue = null;
                }
            } else {
                firstNameHintLabelValue = null;
            }
            // Bit 23, or either view-model bit, decides whether the end icon is recomputed.
            // Otherwise the icon stays null and its write below is skipped.
            long streetAddressIconFlags = dirtyFlags & 0xc00800000L;
            if (streetAddressIconFlags != 0L) {
                StateFlow<Boolean> showStreetAddressDropdownIcon;
                if (mViewModel != null) {
                    showStreetAddressDropdownIcon = mViewModel.isShowStreetAddressDropdownIcon();
                } else {
                    showStreetAddressDropdownIcon = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 23, showStreetAddressDropdownIcon);
                boolean showDropdownIcon = ViewDataBinding.safeUnbox(showStreetAddressDropdownIcon != null
                        ? showStreetAddressDropdownIcon.getValue() : null);
                if (streetAddressIconFlags != 0L) {
                    dirtyFlags |= showDropdownIcon ? 0x2000000000L : 0x1000000000L;
                }
                // Caret icon only while the suggestion dropdown is available
                if (showDropdownIcon) {
                    // Loads the caret from the street-address layout's own context so it follows
                    // that context's theme. When the flag is false the drawable is null, which
                    // clears the end icon.
                    streetAddressEndIcon = AppCompatResources.getDrawable(textLayoutStreetAddress.getContext(), R.drawable.ic_caret_down);
                } else {
                    streetAddressEndIcon = null;
                }
            } else {
                streetAddressEndIcon = null;
            }
            // Street-address hint, bit 26.
            if ((dirtyFlags & 0xc04000000L) != 0L) {
                MutableStateFlow<String> streetAddressHintLabel;
                if (mViewModel != null) {
                    streetAddressHintLabel = mViewModel.getStreetAddressHintLabel();
                } else {
                    streetAddressHintLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 26, streetAddressHintLabel);
                if (streetAddressHintLabel != null) {
                    streetAddressHintLabelValue = streetAddressHintLabel.getValue();
                } else {
                    streetAddressHintLabelValue = null;
                }
            } else {
                streetAddressHintLabelValue = null;
            }
            // City pairs error bit 17 (0x20000) with text bit 24 (0x1000000), hence 0xc01020000.
            if ((dirtyFlags & 0xc01020000L) != 0L) {
                ValidatedField city;
                if (mViewModel != null) {
                    city = mViewModel.getCity();
                } else {
                    city = null;
                }
                if ((dirtyFlags & 0xc00020000L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (city != null) {
                        errorMessage = city.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 17, errorMessage);
                    if (errorMessage != null) {
                        cityErrorValue = errorMessage.getValue();
                    } else {
                        cityErrorValue = null;
                    }
                } else {
                    cityErrorValue = null;
                }
                if ((dirtyFlags & 0xc01000000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (city != null) {
                        text = city.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 24, text);
                    if (text != null) {
                        cityTextValue = text.getValue();
                    } else {
                        cityTextValue = null;
                    }
                } else {
                    cityTextValue = null;
                }
            } else {
                cityErrorValue = null;
                cityTextValue = null;
            }
            // 0xc20000010 joins street-address error (bit 4) and street-address text (bit 29).
            if ((dirtyFlags & 0xc20000010L) != 0L) {
                ValidatedField streetAddress;
                if (mViewModel != null) {
                    streetAddress = mViewModel.getStreetAddress();
                } else {
                    streetAddress = null;
                }
                if ((dirtyFlags & 0xc00000010L) != 0L) {
                    StateFlow<String> errorMessage;
                    if (streetAddress != null) {
                        errorMessage = streetAddress.getErrorMessage();
                    } else {
                        errorMessage = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, errorMessage);
                    if (errorMessage != null) {
                        streetAddressErrorValue = errorMessage.getValue();
                    } else {
                        streetAddressErrorValue = null;
                    }
                } else {
                    streetAddressErrorValue = null;
                }
                if ((dirtyFlags & 0xc20000000L) != 0L) {
                    MutableStateFlow<String> text;
                    if (streetAddress != null) {
                        text = streetAddress.getText();
                    } else {
                        text = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 29, text);
                    if (text != null) {
                        streetAddressTextValue = text.getValue();
                    } else {
                        streetAddressTextValue = null;
                    }
                } else {
                    streetAddressTextValue = null;
                }
            } else {
                streetAddressErrorValue = null;
                streetAddressTextValue = null;
            }
            // Last-name hint, bit 28.
            if ((dirtyFlags & 0xc10000000L) != 0L) {
                MutableStateFlow<String> lastNameHintLabel;
                if (mViewModel != null) {
                    lastNameHintLabel = mViewModel.getLastNameHintLabel();
                } else {
                    lastNameHintLabel = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 28, lastNameHintLabel);
                if (lastNameHintLabel != null) {
                    lastNameHintLabelValue = lastNameHintLabel.getValue();
                } else {
                    lastNameHintLabelValue = null;
                }
            } else {
                lastNameHintLabelValue = null;
            }
        } else {
            // Reached only when none of the recipient flows and neither view-model bit is set.
            // Every view write below that uses these values is gated on one of those bits, so all
            // of them are skipped.
            apartmentValue = null;
            phoneNumberTextValue = null;
            hideApoFpoState = false;
            showApoFpoStateValue = false;
            zipCodeTextValue = null;
            lastNameTextValue = null;
            organizationNameTextValue = null;
            firstNameTextValue = null;
            cityTextValue = null;
            boxHullNumberTextValue = null;
            streetAddressErrorValue = null;
            streetAddressTextValue = null;
            streetAddressEndIcon = null;
            organizationNameErrorValue = null;
            firstNameErrorValue = null;
            firstNameHintLabelValue = null;
            cityErrorValue = null;
            boxHullNumberErrorValue = null;
            phoneNumberErrorValue = null;
            streetAddressHintLabelValue = null;
            lastNameHintLabelValue = null;
            lastNameErrorValue = null;
            organizationHintLabelValue = null;
            showCityListDropDownValue = false;
            showStateFieldValue = false;
            showCityFieldValue = false;
            showOrganizationValue = false;
            countryIsUSAOrCanadaValue = false;
            zipCodeErrorValue = null;
        }

        // The apartment text is written on bit 16 or either view-model bit. setText skips views
        // whose text already matches, so text that came from the apartment listener is not written
        // again.
        if ((dirtyFlags & 0xc00010000L) != 0L) {
            TextViewBindingAdapter.setText(this.editApartment, apartmentValue);
        }
        // Only bit 35, set by invalidateAll, reaches this block. Setting a new view model does not
        // re-run it, but the inverse listeners read mViewModel at each edit, so they follow
        // whichever model is current.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.editApartment, null, null, null, editApartmentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editBoxHullNumber, null, null, null, editBoxHullNumberandroidTextAttrChanged);
            ViewBinder.setInputFilter(this.editCity, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(this.editCity, null, null, null, editCityandroidTextAttrChanged);
            ViewBinder.setInputFilter(this.editFirstName, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(this.editFirstName, null, null, null, editFirstNameandroidTextAttrChanged);
            ViewBinder.setInputFilter(this.editLastName, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(this.editLastName, null, null, null, editLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editOrganizationName, null, null, null, editOrganizationNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPhoneNumber, null, null, null, editPhoneNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editStreetAddress, null, null, null, editStreetAddressandroidTextAttrChanged);
            // The zip box gets a filter built from the character class "[0-9-]", while the name
            // and city boxes get the alphabetic filter.
            ViewBinder.setInputFilter(this.editZipCode, TextInputFilterKt.regexOrAlphanumericInputFilter("[0-9-]"));
            TextViewBindingAdapter.setTextWatcher(this.editZipCode, null, null, null, editZipCodeandroidTextAttrChanged);
            TextInputLayout textLayoutPhoneNumber = this.textLayoutPhoneNumber;
            // The phone prefix and the zip hint are fixed resource strings rather than flow
            // values, so they are applied once per full rebind. The other four hints come from
            // view-model flows below.
            textLayoutPhoneNumber.setPrefixText(textLayoutPhoneNumber.getResources()
                    .getString(R.string.label_checkout_us_contact_prefix));
            TextInputLayout textLayoutZip = this.textLayoutZip;
            textLayoutZip.setHint(textLayoutZip.getResources().getString(R.string.label_checkout_zip));
        }
        if ((dirtyFlags & 0xc00100000L) != 0L) {
            // Each text write below uses the same mask as the branch that read its value. For
            // example, box/hull text uses 0xc00100000, bit 20 plus the view-model bits.
            TextViewBindingAdapter.setText(this.editBoxHullNumber, boxHullNumberTextValue);
        }
        if ((dirtyFlags & 0xc01000000L) != 0L) {
            TextViewBindingAdapter.setText(this.editCity, cityTextValue);
        }
        if ((dirtyFlags & 0xc00002000L) != 0L) {
            TextViewBindingAdapter.setText(this.editFirstName, firstNameTextValue);
        }
        if ((dirtyFlags & 0xc00000004L) != 0L) {
            TextViewBindingAdapter.setText(this.editLastName, lastNameTextValue);
        }
        if ((dirtyFlags & 0xc00000800L) != 0L) {
            TextViewBindingAdapter.setText(this.editOrganizationName, organizationNameTextValue);
        }
        if ((dirtyFlags & 0xc00000080L) != 0L) {
            TextViewBindingAdapter.setText(this.editPhoneNumber, phoneNumberTextValue);
        }
        if ((dirtyFlags & 0xc00008000L) != 0L) {
            TextViewBindingAdapter.setText(this.editZipCode, zipCodeTextValue);
        }
        if ((dirtyFlags & 0xc20000000L) != 0L) {
            TextViewBindingAdapter.setText(this.editStreetAddress, streetAddressTextValue);
        }
        // Bits 31 and 35: a new save listener or a full rebind. A null listener removes any click
        // handler from the button.
        if ((dirtyFlags & 0x880000000L) != 0L) {
            this.buttonSave.setOnClickListener(mOnSaveClicked);
        }
        if ((dirtyFlags & 0x848000000L) != 0L) {
            // The suggestion progress indicator follows only the address-entry view model's flag.
            // Changing the recipient view model does not touch it.
            ViewBinder.setVisible(this.progressStreetAddressSuggestion, addressSuggestionsLoadingValue);
        }
        if ((dirtyFlags & 0xa00000001L) != 0L) {
            // The zip progress indicator follows only the controller's loading flag.
            ViewBinder.setVisible(this.progressZipCode, controllerLoadingValue);
        }
        // One APO/FPO flag drives four views. The APO/FPO city and state selectors and the
        // box/hull field follow the flag, and the apartment field follows its negation.
        if ((dirtyFlags & 0xc00000200L) != 0L) {
            ViewBinder.setVisible(this.selectionApoFpoCity, showApoFpoStateValue);
            ViewBinder.setVisible(this.selectionApoFpoState, showApoFpoStateValue);
            ViewBinder.setVisible(this.textLayoutApartment, hideApoFpoState);
            ViewBinder.setVisible(this.textLayoutBoxHullNumber, showApoFpoStateValue);
        }
        if ((dirtyFlags & 0xc00004000L) != 0L) {
            // The city selector and the city text layout have separate flags, bits 14 and 19, so
            // the two can be shown or hidden independently.
            ViewBinder.setVisible(this.selectionCity, showCityListDropDownValue);
        }
        if ((dirtyFlags & 0xc00000040L) != 0L) {
            ViewBinder.setVisible(this.selectionState, showStateFieldValue);
        }
        if ((dirtyFlags & 0xc00000008L) != 0L) {
            // Errors pass through ViewBinder.setError as raw strings, including null when the
            // field or its flow is missing.
            ViewBinder.setError(this.textLayoutBoxHullNumber, boxHullNumberErrorValue);
        }
        if ((dirtyFlags & 0xc00020000L) != 0L) {
            ViewBinder.setError(this.textLayoutCity, cityErrorValue);
        }
        if ((dirtyFlags & 0xc00080000L) != 0L) {
            ViewBinder.setVisible(this.textLayoutCity, showCityFieldValue);
        }
        if ((dirtyFlags & 0xc00200000L) != 0L) {
            // Hints are set directly on the TextInputLayout, not through ViewBinder as errors and
            // visibility are.
            this.textLayoutFirstName.setHint(firstNameHintLabelValue);
        }
        if ((dirtyFlags & 0xc00000020L) != 0L) {
            ViewBinder.setError(this.textLayoutFirstName, firstNameErrorValue);
        }
        if ((dirtyFlags & 0xc10000000L) != 0L) {
            this.textLayoutLastName.setHint(lastNameHintLabelValue);
        }
        if ((dirtyFlags & 0xc00400000L) != 0L) {
            ViewBinder.setError(this.textLayoutLastName, lastNameErrorValue);
        }
        if ((dirtyFlags & 0xc00000002L) != 0L) {
            this.textLayoutOrganizationName.setHint(organizationHintLabelValue);
        }
        if ((dirtyFlags & 0xc02000000L) != 0L) {
            ViewBinder.setError(this.textLayoutOrganizationName, organizationNameErrorValue);
        }
        if ((dirtyFlags & 0xc00040000L) != 0L) {
            // The organization layout's hint, error and visibility each have their own bit (1, 25
            // and 18), so any one of them can change alone.
            ViewBinder.setVisible(this.textLayoutOrganizationName, showOrganizationValue);
        }
        if ((dirtyFlags & 0xc00000100L) != 0L) {
            ViewBinder.setError(this.textLayoutPhoneNumber, phoneNumberErrorValue);
        }
        if ((dirtyFlags & 0xc04000000L) != 0L) {
            this.textLayoutStreetAddress.setHint(streetAddressHintLabelValue);
        }
        if ((dirtyFlags & 0xc00800000L) != 0L) {
            // Applies the end icon chosen earlier, under the same mask that chose it.
            this.textLayoutStreetAddress.setEndIconDrawable(streetAddressEndIcon);
        }
        if ((dirtyFlags & 0xc00000010L) != 0L) {
            ViewBinder.setError(this.textLayoutStreetAddress, streetAddressErrorValue);
        }
        if ((dirtyFlags & 0xc00000400L) != 0L) {
            // Zip visibility follows the USA-or-Canada flag, while the zip hint set on the full
            // rebind stays fixed.
            ViewBinder.setVisible(this.textLayoutZip, countryIsUSAOrCanadaValue);
        }
        if ((dirtyFlags & 0xc00001000L) != 0L) {
            // The zip error has its own bit, 12, separate from the zip text's bit 15, so
            // validation messages refresh without rewriting the typed zip.
            ViewBinder.setError(this.textLayoutZip, zipCodeErrorValue);
        }
    }

    // Reports true while any bit is set, whether from a model setter, a flow emission or
    // invalidateAll, until executeBindings clears the bits.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Replaces the bits rather than adding to them. Every mask in executeBindings includes bit 35,
    // so this one bit re-runs every branch, including the once-only listener and filter setup.
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x800000000L;
        }
        requestRebind();
    }

    // Dispatches on the BR id and returns false for an id this layout does not declare, so the
    // caller can tell the variable was not applied. A value of the wrong type throws
    // ClassCastException at the cast, while null passes through.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.onStateClicked == variableId) {
                setOnStateClicked((android.view.View.OnClickListener) variable);
            }
            else if (BR.addressEntryViewModel == variableId) {
                setAddressEntryViewModel((app.ui.addressentry.AddressEntryDialogViewModel) variable);
            }
            else if (BR.onSaveClicked == variableId) {
                setOnSaveClicked((android.view.View.OnClickListener) variable);
            }
            else if (BR.onLocationTypeClicked == variableId) {
                setOnLocationTypeClicked((android.view.View.OnClickListener) variable);
            }
            else if (BR.controller == variableId) {
                setController((app.ui.location.ZipcodeValidation) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((app.ui.address.ModifyRecipientViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    // Marks bit 30, so the next pass re-registers id 27 against the new model's suggestions flow,
    // or drops it when the model is null. notifyPropertyChanged informs observers of the binding
    // itself, and requestRebind schedules executeBindings instead of running it now.
    @Override
    public void setAddressEntryViewModel(app.ui.addressentry.AddressEntryDialogViewModel AddressEntryViewModel) {
        this.mAddressEntryViewModel = AddressEntryViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(BR.addressEntryViewModel);
        super.requestRebind();
    }
    @Override
    public void setOnLocationTypeClicked(android.view.View.OnClickListener OnLocationTypeClicked) {
        this.mOnLocationTypeClicked = OnLocationTypeClicked;
    }
    // Marks bit 31, so only the save button's click listener is rewritten on the next pass.
    @Override
    public void setOnSaveClicked(android.view.View.OnClickListener OnSaveClicked) {
        this.mOnSaveClicked = OnSaveClicked;
        synchronized (this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(BR.onSaveClicked);
        super.requestRebind();
    }
    @Override
    public void setOnStateClicked(android.view.View.OnClickListener OnStateClicked) {
        this.mOnStateClicked = OnStateClicked;
    }
    // Marks bit 33, so the next pass re-registers id 0 against the new controller's loading flow
    // and refreshes the zip progress indicator.
    @Override
    public void setController(app.ui.location.ZipcodeValidation Controller) {
        this.mController = Controller;
        synchronized (this) {
            mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    // Marks bit 34, which is in every recipient mask. The next pass therefore re-registers all 28
    // view-model flows and overwrites each text field, hint, error and visibility with the new
    // model's values.
    @Override
    public void setViewModel(app.ui.address.ModifyRecipientViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
