/*
 * Binds a billing-address form to three sources: a billing view model holding each field's text,
 * error and visibility flows; an address-entry view model reporting whether street-address
 * suggestions are loading; and a zip-code controller reporting its own loading state. Each flow is
 * watched under a numbered slot. When a flow emits, onFieldChange sets that slot's bit in
 * mDirtyFlags, and executeBindings later takes and clears those bits and updates only the views
 * whose values changed. Text typed into the five edit fields goes back through inverse listeners
 * into the view model's text flows. The setters, invalidateAll and the flow observers all share
 * mDirtyFlags under this object's lock.
 */
package app.ui.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import inputfilter.TextInputFilterKt;
import app.ui.addressentry.AddressEntryDialogViewModel;
import ui.billingaddress.BillingAddressDialogViewModel;
import app.ui.location.ZipcodeValidation;
import app.ui.location.ValidatedField;

import androidx.appcompat.content.res.AppCompatResources;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements ClickCallback so that the single ClickForwarder built in the constructor routes the
 * save-button click back into _internalCallbackOnClick.
 */
public class BillingAddressBinding3 extends ContentBillingAddressBinding implements ClickForwarder.ClickCallback {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry a layout id but get no value from the binding passes below; they take
     * slots 20 to 25 of the 26-slot array that mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds = init();
    private static android.util.SparseIntArray init() {
        
        // Keys are layout view ids and values are indexes into the bindings array that the private
        // constructor casts from; for example, the id put with 25 comes back as bindings[25], the
        // street-address edit view.
        final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.text_delivery_title, 20);
        viewsWithIds.put(R.id.nsv_recipient_address, 21);
        viewsWithIds.put(R.id.view_divider, 22);
        viewsWithIds.put(R.id.text_add_new_address, 23);
        viewsWithIds.put(R.id.selection_country, 24);
        viewsWithIds.put(R.id.edit_street_address, 25);
        return viewsWithIds;
    }

    // Writes user edits of editApartment back into viewModel.billingApartment.text
    private InverseBindingListener editApartmentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model is read from mViewModel each time an edit happens, not captured at
            // setup. A view model swapped in later by setViewModel therefore receives edits
            // without the watcher being attached again.
            String callbackArg = TextViewBindingAdapter.getTextString(editApartment);
            BillingAddressDialogViewModel viewModel = mViewModel;
            // Each link in viewModel.billingApartment.text is null-checked. If any link is
            // missing, the edit is not stored anywhere and the view simply keeps the typed text.
            if (viewModel != null) {
                ValidatedField viewModelBillingApartment = viewModel.getBillingApartment();
                if (viewModelBillingApartment != null) {
                    MutableStateFlow<String> viewModelBillingApartmentText = viewModelBillingApartment.getText();
                    if (viewModelBillingApartmentText != null) {
                        // StateFlow ignores a value equal to its current one. A new value emits
                        // and comes back through onFieldChange slot 3. The rebind's
                        // TextViewBindingAdapter.setText then finds the view already holding that
                        // text and skips it, which ends the round trip.
                        viewModelBillingApartmentText.setValue(callbackArg);
                    }
                }
            }
        }
    };
    // Writes user edits of editCity back into viewModel.billingCity.text
    private InverseBindingListener editCityandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as the apartment listener. The city view also gets an alphabetic
            // input filter on full rebind, so the text read here has already passed through that
            // filter.
            String callbackArg = TextViewBindingAdapter.getTextString(editCity);
            BillingAddressDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ValidatedField viewModelBillingCity = viewModel.getBillingCity();
                if (viewModelBillingCity != null) {
                    MutableStateFlow<String> viewModelBillingCityText = viewModelBillingCity.getText();
                    if (viewModelBillingCityText != null) {
                        // The city text flow written here is the one observed under slot 14, so
                        // this write marks bit 0x4000 on its way back.
                        viewModelBillingCityText.setValue(callbackArg);
                    }
                }
            }
        }
    };
    // Writes user edits of editFirstName back into viewModel.billingFirstName.text
    private InverseBindingListener editFirstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // First-name edits go into the flow observed under slot 11; a null view model or field
            // drops the edit.
            String callbackArg = TextViewBindingAdapter.getTextString(editFirstName);
            BillingAddressDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ValidatedField viewModelBillingFirstName = viewModel.getBillingFirstName();
                if (viewModelBillingFirstName != null) {
                    MutableStateFlow<String> viewModelBillingFirstNameText = viewModelBillingFirstName.getText();
                    if (viewModelBillingFirstNameText != null) {
                        // Setting this flow leads to bit 0x800 and a rebind that only re-reads
                        // first-name text, not its error.
                        viewModelBillingFirstNameText.setValue(callbackArg);
                    }
                }
            }
        }
    };
    // Writes user edits of editLastName back into viewModel.billingLastName.text
    private InverseBindingListener editLastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Last-name edits go into the flow observed under slot 12.
            String callbackArg = TextViewBindingAdapter.getTextString(editLastName);
            BillingAddressDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ValidatedField viewModelBillingLastName = viewModel.getBillingLastName();
                if (viewModelBillingLastName != null) {
                    MutableStateFlow<String> viewModelBillingLastNameText = viewModelBillingLastName.getText();
                    if (viewModelBillingLastNameText != null) {
                        // The resulting emission sets bit 0x1000, which lies inside the last-name
                        // group mask 0x3001001 in executeBindings.
                        viewModelBillingLastNameText.setValue(callbackArg);
                    }
                }
            }
        }
    };
    // Writes user edits of editZipCode back into viewModel.billingZipCode.text
    private InverseBindingListener editZipCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Zip-code edits go into the flow observed under slot 9. The controller's loading
            // flag, slot 1, is a separate source and is not touched here.
            String callbackArg = TextViewBindingAdapter.getTextString(editZipCode);
            BillingAddressDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ValidatedField viewModelBillingZipCode = viewModel.getBillingZipCode();
                if (viewModelBillingZipCode != null) {
                    MutableStateFlow<String> viewModelBillingZipCodeText = viewModelBillingZipCode.getText();
                    if (viewModelBillingZipCodeText != null) {
                        viewModelBillingZipCodeText.setValue(callbackArg);
                    }
                }
            }
        }
    };
    /**
     * Pending-change bits. Bits 0 to 21 match the observer slots in onFieldChange. 0x400000,
     * 0x800000 and 0x1000000 mark the address-entry view model, the controller and the billing
     * view model being replaced. 0x2000000 forces every binding. The starting value of -1 sets
     * every bit until invalidateAll overwrites it at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click listener for the save button; it is built once in the constructor and attached only
     * during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback61;

    /**
     * mapBindings walks the root view and fills a 26-slot array, taking slots 20 to 25 from
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public BillingAddressBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private BillingAddressBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 22 is the number of observer slots, one per flow handled in onFieldChange, numbered 0 to
        // 21. The casts that follow fix which array slot backs each view field of the base class.
        super(bindingComponent, root, 22
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[19]
            , (android.widget.CheckBox) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (app.ui.datepicker.StreetAddressEditText) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.flexbox.FlexboxLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[8]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[18]
            , (app.ui.datepicker.SelectionFieldView) bindings[11]
            , (app.ui.datepicker.SelectionFieldView) bindings[24]
            , (app.ui.datepicker.SelectionFieldView) bindings[15]
            , (app.ui.datepicker.SelectionFieldView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.view.View) bindings[22]
            );
        // Clear the tags that mapBindings used to find these views, leaving each view's tag empty
        // for other use.
        this.buttonAddressBook.setTag(null);
        this.buttonSaveAddress.setTag(null);
        this.checkSameAsShipping.setTag(null);
        this.editApartment.setTag(null);
        this.editCity.setTag(null);
        this.editFirstName.setTag(null);
        this.editLastName.setTag(null);
        this.editZipCode.setTag(null);
        this.flexContainer.setTag(null);
        this.progressStreetAddressSuggestion.setTag(null);
        this.progressZipCode.setTag(null);
        this.selectionCity.setTag(null);
        this.selectionProvince.setTag(null);
        this.selectionState.setTag(null);
        this.textLayoutApartment.setTag(null);
        this.textLayoutCity.setTag(null);
        this.textLayoutFirstName.setTag(null);
        this.textLayoutLastName.setTag(null);
        this.textLayoutStreetAddress.setTag(null);
        this.textLayoutZip.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback61 = new ClickForwarder(this, 1);
        // invalidateAll runs after mCallback61 is assigned, so the first executeBindings has a
        // listener to attach. It sets the full-rebind bit and schedules that first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2000000 marks a full rebind
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are dropped. That loses
                // nothing, because 0x2000000 is part of every mask in executeBindings and every
                // view is refreshed anyway.
                mDirtyFlags = 0x2000000L;
        }
        // Called outside the lock; it schedules a later executeBindings rather than updating views
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, even a single observer bit. The lock keeps this read
        // consistent with setters and observers that write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches on the BR id. An unknown id changes nothing and returns false. A value of the
        // wrong type fails its cast with a ClassCastException before any field is written.
        boolean variableSet = true;
        if (BR.addressEntryViewModel == variableId) {
            setAddressEntryViewModel((app.ui.addressentry.AddressEntryDialogViewModel) variable);
        }
        else if (BR.controller == variableId) {
            setController((ZipcodeValidation) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ui.billingaddress.BillingAddressDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddressEntryViewModel(app.ui.addressentry.AddressEntryDialogViewModel AddressEntryViewModel) {
        // The field is written before the dirty bit is set. Bit 0x400000 appears only in mask
        // 0x2600000, so a new address-entry view model re-registers slot 21 and redraws just the
        // suggestion progress bar.
        this.mAddressEntryViewModel = AddressEntryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.addressEntryViewModel);
        // notifyPropertyChanged tells outside observers of this binding that the variable changed;
        // super.requestRebind then schedules the pass that applies it.
        super.requestRebind();
    }
    @Override
    public void setController(ZipcodeValidation Controller) {
        // Bit 0x800000 selects only the zip-code progress block (mask 0x2800002), where slot 1 is
        // pointed at the new controller's loading flow, or cleared when the controller is null.
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ui.billingaddress.BillingAddressDialogViewModel ViewModel) {
        // Bit 0x1000000 is in every billing-view-model mask, so replacing the view model re-reads
        // each of its flows and re-registers slot 0 and slots 2 to 20. The listeners attached only
        // on full rebind are not attached again; they read mViewModel on every edit.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration in executeBindings, and
        // each cast matches the flow type registered under that slot; for example, slot 4 is the
        // same-as-shipping Boolean flow. Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return observeLastNameError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return observeLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return observeApartmentError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return observeApartmentText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return observeSameAsShipping((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 5 :
                return observeShowStateField((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return observeCountryIsUsaOrCanada((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 7 :
                return observeShowProvinceField((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return observeShowZipCodeField((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 9 :
                return observeZipCodeText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 10 :
                return observeShowCityListDropDown((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 11 :
                return observeFirstNameText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 12 :
                return observeLastNameText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 13 :
                return observeAddressBookButtonText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 14 :
                return observeCityText((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 15 :
                return observeZipCodeError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 16 :
                return observeFirstNameError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 17 :
                return observeZipCodeHint((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 18 :
                return observeCityError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 19 :
                return observeShowSameAsShipping((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 20 :
                return observeStreetAddressError((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 21 :
                return observeSuggestionsLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean observeLastNameError(kotlinx.coroutines.flow.StateFlow<java.lang.String> LastNameError, int fieldId) {
        // A flow emission arrives with fieldId BR._all. Only then is bit 0x1 set and true
        // returned, which makes the base binding schedule a rebind; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean observeLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is the controller's loading flag. It lies outside the billing mask
                    // 0x31ffffd, so an emission here redraws only the zip-code progress bar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean observeApartmentError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ApartmentError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean observeApartmentText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ApartmentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Set both by outside changes to the apartment text and by the user's own
                    // typing after the inverse listener writes the flow.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean observeSameAsShipping(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> SameAsShipping, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean observeShowStateField(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ShowStateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean observeCountryIsUsaOrCanada(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> CountryIsUsaOrCanada, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 drives the street-address end icon, which is looked up again each
                    // time the country flag emits.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean observeShowProvinceField(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ShowProvinceField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean observeShowZipCodeField(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ShowZipCodeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean observeZipCodeText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ZipCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x200 re-reads the zip text only; the zip error under bit 0x8000 stays
                    // as it was.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean observeShowCityListDropDown(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ShowCityListDropDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean observeFirstNameText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> FirstNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean observeLastNameText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> LastNameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean observeAddressBookButtonText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> AddressBookButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean observeCityText(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> CityText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean observeZipCodeError(kotlinx.coroutines.flow.StateFlow<java.lang.String> ZipCodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8000 passes the outer zip mask 0x3008200 but not the inner text mask
                    // 0x3000200, so only the error is re-read and only textLayoutZip.setError
                    // runs.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean observeFirstNameError(kotlinx.coroutines.flow.StateFlow<java.lang.String> FirstNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean observeZipCodeHint(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ZipCodeHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean observeCityError(kotlinx.coroutines.flow.StateFlow<java.lang.String> CityError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean observeShowSameAsShipping(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ShowSameAsShipping, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80000 controls the checkbox's visibility alone; its checked state is
                    // bit 0x10.
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean observeStreetAddressError(kotlinx.coroutines.flow.StateFlow<java.lang.String> StreetAddressError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean observeSuggestionsLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> SuggestionsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x200000 belongs to the address-entry view model, so it appears with
                    // 0x400000 in mask 0x2600000 and in none of the billing masks.
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits in one locked step. A flow that emits while views are being
            // updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied once, so the whole pass works with a single value of each even
        // if a setter runs meanwhile.
        AddressEntryDialogViewModel addressEntryViewModel = mAddressEntryViewModel;
        ZipcodeValidation controller = mController;
        BillingAddressDialogViewModel viewModel = mViewModel;
        // These defaults stay in place when a block runs with a null source, so the matching view
        // is then given false or null.
        boolean suggestionLoading = false;
        boolean controllerLoading = false;
        String firstName = null;
        String firstNameErrorMessage = null;
        String apartment = null;
        String apartmentErrorMessage = null;
        boolean sameAsShipping = false;
        boolean showStateField = false;
        String lastName = null;
        String lastNameErrorMessage = null;
        Drawable streetAddressEndIcon = null;
        boolean showProvinceField = false;
        boolean showZipCodeField = false;
        boolean showCityListDropDown = false;
        String streetAddressErrorMessage = null;
        String addressBookButtonText = null;
        String zipCodeText = null;
        String zipCodeErrorMessage = null;
        String cityText = null;
        String cityErrorMessage = null;
        String zipCodeHint = null;
        boolean showSameAsShipping = false;

        // Mask 0x2600000 means a full rebind, a new address-entry view model, or an emission from
        // its suggestions flow. Slot 21 is pointed at the current flow, or cleared when the view
        // model is null.
        if ((dirtyFlags & 0x2600000L) != 0) {
            MutableStateFlow<Boolean> addressEntryViewModelIsAddressSuggestionsLoading = null;
            if (addressEntryViewModel != null) {
                addressEntryViewModelIsAddressSuggestionsLoading = addressEntryViewModel.isAddressSuggestionsLoading();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 21, addressEntryViewModelIsAddressSuggestionsLoading);
            // safeUnbox turns a null Boolean into false, covering both a missing flow and a flow
            // holding null.
            suggestionLoading = ViewDataBinding.safeUnbox(addressEntryViewModelIsAddressSuggestionsLoading != null
                    ? addressEntryViewModelIsAddressSuggestionsLoading.getValue() : null);
        }
        // Mask 0x2800002 means a full rebind, a new controller (0x800000) or an emission from the
        // controller's loading flow (0x2).
        if ((dirtyFlags & 0x2800002L) != 0) {
            StateFlow<Boolean> controllerIsLoading = null;
            if (controller != null) {
                controllerIsLoading = controller.isLoading();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, controllerIsLoading);
            controllerLoading = ViewDataBinding.safeUnbox(controllerIsLoading != null
                    ? controllerIsLoading.getValue() : null);
        }
        // Mask 0x31ffffd gathers every bit read from the billing view model: full rebind, a new
        // view model, and slots 0 and 2 to 20. If none of these is set, the whole block is
        // skipped.
        if ((dirtyFlags & 0x31ffffdL) != 0) {
            // Example: only the first-name error emits, so dirtyFlags is 0x10000. Then 0x10000 &
            // 0x3010800 is nonzero and the group runs; 0x10000 & 0x3000800 is zero, so the text is
            // not re-read; and 0x10000 & 0x3010000 re-reads the error.
            if ((dirtyFlags & 0x3010800L) != 0) {
                ValidatedField viewModelBillingFirstName = null;
                if (viewModel != null) {
                    viewModelBillingFirstName = viewModel.getBillingFirstName();
                }
                if ((dirtyFlags & 0x3000800L) != 0) {
                    MutableStateFlow<String> viewModelBillingFirstNameText = null;
                    if (viewModelBillingFirstName != null) {
                        viewModelBillingFirstNameText = viewModelBillingFirstName.getText();
                    }
                    // Registering again on each pass keeps slot 11 pointed at whichever text flow
                    // the current field holds; passing null stops observing that slot.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 11, viewModelBillingFirstNameText);
                    if (viewModelBillingFirstNameText != null) {
                        firstName = viewModelBillingFirstNameText.getValue();
                    }
                }
                if ((dirtyFlags & 0x3010000L) != 0) {
                    StateFlow<String> viewModelBillingFirstNameErrorMessage = null;
                    if (viewModelBillingFirstName != null) {
                        viewModelBillingFirstNameErrorMessage = viewModelBillingFirstName.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 16, viewModelBillingFirstNameErrorMessage);
                    if (viewModelBillingFirstNameErrorMessage != null) {
                        firstNameErrorMessage = viewModelBillingFirstNameErrorMessage.getValue();
                    }
                }
            }
            // Apartment group; 0xc covers its error bit 0x4 and its text bit 0x8, sharing one
            // getBillingApartment call.
            if ((dirtyFlags & 0x300000cL) != 0) {
                ValidatedField viewModelBillingApartment = null;
                if (viewModel != null) {
                    viewModelBillingApartment = viewModel.getBillingApartment();
                }
                if ((dirtyFlags & 0x3000004L) != 0) {
                    StateFlow<String> viewModelBillingApartmentErrorMessage = null;
                    if (viewModelBillingApartment != null) {
                        viewModelBillingApartmentErrorMessage = viewModelBillingApartment.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelBillingApartmentErrorMessage);
                    if (viewModelBillingApartmentErrorMessage != null) {
                        apartmentErrorMessage = viewModelBillingApartmentErrorMessage.getValue();
                    }
                }
                if ((dirtyFlags & 0x3000008L) != 0) {
                    MutableStateFlow<String> viewModelBillingApartmentText = null;
                    if (viewModelBillingApartment != null) {
                        viewModelBillingApartmentText = viewModelBillingApartment.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelBillingApartmentText);
                    if (viewModelBillingApartmentText != null) {
                        apartment = viewModelBillingApartmentText.getValue();
                    }
                }
            }
            // The checked state comes from slot 4; a null flow or value gives false and leaves the
            // box unchecked.
            if ((dirtyFlags & 0x3000010L) != 0) {
                MutableStateFlow<Boolean> viewModelIsSameAsShipping = null;
                if (viewModel != null) {
                    viewModelIsSameAsShipping = viewModel.isSameAsShipping();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelIsSameAsShipping);
                sameAsShipping = ViewDataBinding.safeUnbox(viewModelIsSameAsShipping != null
                        ? viewModelIsSameAsShipping.getValue() : null);
            }
            if ((dirtyFlags & 0x3000020L) != 0) {
                StateFlow<Boolean> viewModelIsShowStateField = null;
                if (viewModel != null) {
                    viewModelIsShowStateField = viewModel.isShowStateField();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelIsShowStateField);
                showStateField = ViewDataBinding.safeUnbox(viewModelIsShowStateField != null
                        ? viewModelIsShowStateField.getValue() : null);
            }
            // Last-name group; mask 0x3001001 covers error slot 0 (0x1) and text slot 12 (0x1000).
            if ((dirtyFlags & 0x3001001L) != 0) {
                ValidatedField viewModelBillingLastName = null;
                if (viewModel != null) {
                    viewModelBillingLastName = viewModel.getBillingLastName();
                }
                if ((dirtyFlags & 0x3000001L) != 0) {
                    StateFlow<String> viewModelBillingLastNameErrorMessage = null;
                    if (viewModelBillingLastName != null) {
                        viewModelBillingLastNameErrorMessage = viewModelBillingLastName.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBillingLastNameErrorMessage);
                    if (viewModelBillingLastNameErrorMessage != null) {
                        lastNameErrorMessage = viewModelBillingLastNameErrorMessage.getValue();
                    }
                }
                if ((dirtyFlags & 0x3001000L) != 0) {
                    MutableStateFlow<String> viewModelBillingLastNameText = null;
                    if (viewModelBillingLastName != null) {
                        viewModelBillingLastNameText = viewModelBillingLastName.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 12, viewModelBillingLastNameText);
                    if (viewModelBillingLastNameText != null) {
                        lastName = viewModelBillingLastNameText.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x3000040L) != 0) {
                MutableStateFlow<Boolean> viewModelIsCountryIsUSAOrCanada = null;
                if (viewModel != null) {
                    viewModelIsCountryIsUSAOrCanada = viewModel.isCountryIsUSAOrCanada();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelIsCountryIsUSAOrCanada);
                boolean countryIsUsaOrCanada = ViewDataBinding.safeUnbox(viewModelIsCountryIsUSAOrCanada != null
                        ? viewModelIsCountryIsUSAOrCanada.getValue() : null);
                dirtyFlags |= countryIsUsaOrCanada ? 0x8000000L : 0x4000000L;
                // The caret icon is shown only for the US and Canada
                if (countryIsUsaOrCanada) {
                    // The drawable is loaded with the street-address layout's context. When the
                    // flag is false or null, this local stays null and the later
                    // setEndIconDrawable call clears the icon.
                    streetAddressEndIcon = AppCompatResources.getDrawable(textLayoutStreetAddress.getContext(), R.drawable.ic_caret_down);
                }
            }
            if ((dirtyFlags & 0x3000080L) != 0) {
                StateFlow<Boolean> viewModelIsShowProvinceField = null;
                if (viewModel != null) {
                    viewModelIsShowProvinceField = viewModel.isShowProvinceField();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelIsShowProvinceField);
                showProvinceField = ViewDataBinding.safeUnbox(viewModelIsShowProvinceField != null
                        ? viewModelIsShowProvinceField.getValue() : null);
            }
            if ((dirtyFlags & 0x3000100L) != 0) {
                StateFlow<Boolean> viewModelIsShowZipCodeField = null;
                if (viewModel != null) {
                    viewModelIsShowZipCodeField = viewModel.isShowZipCodeField();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelIsShowZipCodeField);
                showZipCodeField = ViewDataBinding.safeUnbox(viewModelIsShowZipCodeField != null
                        ? viewModelIsShowZipCodeField.getValue() : null);
            }
            if ((dirtyFlags & 0x3000400L) != 0) {
                StateFlow<Boolean> viewModelIsShowCityListDropDown = null;
                if (viewModel != null) {
                    viewModelIsShowCityListDropDown = viewModel.isShowCityListDropDown();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, viewModelIsShowCityListDropDown);
                showCityListDropDown = ViewDataBinding.safeUnbox(viewModelIsShowCityListDropDown != null
                        ? viewModelIsShowCityListDropDown.getValue() : null);
            }
            // Street address has only an error binding here, so this group reads no text flow and
            // needs just bit 0x100000.
            if ((dirtyFlags & 0x3100000L) != 0) {
                ValidatedField viewModelBillingStreetAddress = null;
                if (viewModel != null) {
                    viewModelBillingStreetAddress = viewModel.getBillingStreetAddress();
                }
                StateFlow<String> viewModelBillingStreetAddressErrorMessage = null;
                if (viewModelBillingStreetAddress != null) {
                    viewModelBillingStreetAddressErrorMessage = viewModelBillingStreetAddress.getErrorMessage();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 20, viewModelBillingStreetAddressErrorMessage);
                if (viewModelBillingStreetAddressErrorMessage != null) {
                    streetAddressErrorMessage = viewModelBillingStreetAddressErrorMessage.getValue();
                }
            }
            // The address-book button label is read directly from the view model under slot 13,
            // not through a ValidatedField.
            if ((dirtyFlags & 0x3002000L) != 0) {
                MutableStateFlow<String> addressBookButtonTextText = null;
                if (viewModel != null) {
                    addressBookButtonTextText = viewModel.getAddressBookButtonText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, addressBookButtonTextText);
                if (addressBookButtonTextText != null) {
                    addressBookButtonText = addressBookButtonTextText.getValue();
                }
            }
            // Zip group; mask 0x3008200 covers text slot 9 (0x200) and error slot 15 (0x8000),
            // sharing one getBillingZipCode call.
            if ((dirtyFlags & 0x3008200L) != 0) {
                ValidatedField billingZipCode = null;
                if (viewModel != null) {
                    billingZipCode = viewModel.getBillingZipCode();
                }
                if ((dirtyFlags & 0x3000200L) != 0) {
                    MutableStateFlow<String> viewModelBillingZipCodeText = null;
                    if (billingZipCode != null) {
                        viewModelBillingZipCodeText = billingZipCode.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelBillingZipCodeText);
                    if (viewModelBillingZipCodeText != null) {
                        zipCodeText = viewModelBillingZipCodeText.getValue();
                    }
                }
                if ((dirtyFlags & 0x3008000L) != 0) {
                    StateFlow<String> viewModelBillingZipCodeErrorMessage = null;
                    if (billingZipCode != null) {
                        viewModelBillingZipCodeErrorMessage = billingZipCode.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 15, viewModelBillingZipCodeErrorMessage);
                    if (viewModelBillingZipCodeErrorMessage != null) {
                        zipCodeErrorMessage = viewModelBillingZipCodeErrorMessage.getValue();
                    }
                }
            }
            // City group; text slot 14 (0x4000) and error slot 18 (0x40000) share one
            // getBillingCity call.
            if ((dirtyFlags & 0x3044000L) != 0) {
                ValidatedField billingCity = null;
                if (viewModel != null) {
                    billingCity = viewModel.getBillingCity();
                }
                if ((dirtyFlags & 0x3004000L) != 0) {
                    MutableStateFlow<String> viewModelBillingCityText = null;
                    if (billingCity != null) {
                        viewModelBillingCityText = billingCity.getText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 14, viewModelBillingCityText);
                    if (viewModelBillingCityText != null) {
                        cityText = viewModelBillingCityText.getValue();
                    }
                }
                if ((dirtyFlags & 0x3040000L) != 0) {
                    StateFlow<String> viewModelBillingCityErrorMessage = null;
                    if (billingCity != null) {
                        viewModelBillingCityErrorMessage = billingCity.getErrorMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 18, viewModelBillingCityErrorMessage);
                    if (viewModelBillingCityErrorMessage != null) {
                        cityErrorMessage = viewModelBillingCityErrorMessage.getValue();
                    }
                }
            }
            // The zip hint from slot 17 is later applied to the zip TextInputLayout rather than to
            // the edit text.
            if ((dirtyFlags & 0x3020000L) != 0) {
                MutableStateFlow<String> viewModelZipCodeHint = null;
                if (viewModel != null) {
                    viewModelZipCodeHint = viewModel.getZipCodeHint();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, viewModelZipCodeHint);
                if (viewModelZipCodeHint != null) {
                    zipCodeHint = viewModelZipCodeHint.getValue();
                }
            }
            // Slot 19 sets whether the same-as-shipping box is visible, separate from its checked
            // state in slot 4.
            if ((dirtyFlags & 0x3080000L) != 0) {
                MutableStateFlow<Boolean> viewModelShowSameAsShipping = null;
                if (viewModel != null) {
                    viewModelShowSameAsShipping = viewModel.getShowSameAsShipping();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, viewModelShowSameAsShipping);
                showSameAsShipping = ViewDataBinding.safeUnbox(viewModelShowSameAsShipping != null
                        ? viewModelShowSameAsShipping.getValue() : null);
            }
        }

        // Each view update reuses the mask of the block that computed its value, so a view is
        // written only when that value was recomputed in this pass.
        if ((dirtyFlags & 0x3002000L) != 0) {
            TextViewBindingAdapter.setText(buttonAddressBook, addressBookButtonText);
        }
        // Only a full rebind attaches the click listener, the city input filter and the five text
        // watchers. Passes started by a setter or a flow leave them in place.
        if ((dirtyFlags & 0x2000000L) != 0) {
            buttonSaveAddress.setOnClickListener(mCallback61);
            // The before, on and after callbacks are null and only the inverse listener is passed,
            // so each text change makes one write-back into the view model.
            TextViewBindingAdapter.setTextWatcher(editApartment, null, null, null, editApartmentandroidTextAttrChanged);
            ViewBinder.setInputFilter(editCity, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(editCity, null, null, null, editCityandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(editFirstName, null, null, null, editFirstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(editLastName, null, null, null, editLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(editZipCode, null, null, null, editZipCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            // CompoundButtonBindingAdapter.setChecked does nothing when the box already has that
            // state. No inverse listener is set on the box here, so its state flows only from the
            // view model to the view.
            CompoundButtonBindingAdapter.setChecked(checkSameAsShipping, sameAsShipping);
        }
        if ((dirtyFlags & 0x3080000L) != 0) {
            ViewBinder.setVisible(checkSameAsShipping, showSameAsShipping);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            // A null apartment value shows as empty text; TextViewBindingAdapter.setText returns
            // early when the text is unchanged.
            TextViewBindingAdapter.setText(editApartment, apartment);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            TextViewBindingAdapter.setText(editCity, cityText);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            TextViewBindingAdapter.setText(editFirstName, firstName);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
            TextViewBindingAdapter.setText(editLastName, lastName);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            TextViewBindingAdapter.setText(editZipCode, zipCodeText);
        }
        if ((dirtyFlags & 0x2600000L) != 0) {
            // Two separate progress bars: this one follows the address-entry view model, and the
            // zip one below follows the controller.
            ViewBinder.setVisible(progressStreetAddressSuggestion, suggestionLoading);
        }
        if ((dirtyFlags & 0x2800002L) != 0) {
            ViewBinder.setVisible(progressZipCode, controllerLoading);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            // The city, province and state selectors are each shown from their own flag; nothing
            // in this pass makes them exclusive.
            ViewBinder.setVisible(selectionCity, showCityListDropDown);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            ViewBinder.setVisible(selectionProvince, showProvinceField);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            ViewBinder.setVisible(selectionState, showStateField);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            ViewBinder.setError(textLayoutApartment, apartmentErrorMessage);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            ViewBinder.setError(textLayoutCity, cityErrorMessage);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            ViewBinder.setError(textLayoutFirstName, firstNameErrorMessage);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            ViewBinder.setError(textLayoutLastName, lastNameErrorMessage);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            // Runs whenever bit 0x40 or a rebind bit is set, so a flag change to false clears the
            // caret icon loaded earlier.
            textLayoutStreetAddress.setEndIconDrawable(streetAddressEndIcon);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            ViewBinder.setError(textLayoutStreetAddress, streetAddressErrorMessage);
        }
        if ((dirtyFlags & 0x3020000L) != 0) {
            // The hint goes to the TextInputLayout; a null zipCodeHint clears it.
            textLayoutZip.setHint(zipCodeHint);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            ViewBinder.setError(textLayoutZip, zipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            // The zip layout gets its hint (slot 17), error (slot 15) and visibility (slot 8),
            // each written under its own mask.
            ViewBinder.setVisible(textLayoutZip, showZipCodeField);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, because the only forwarder is built with id 1 for the save
        // button. With no view model set, the click does nothing.
        BillingAddressDialogViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onClickSaveAddress();
        }
    }
}
