/*
 * Binds a billing-address form to three view-model objects so that each field's text, error, hint
 * and visibility follow the StateFlows those objects expose. Each setter or flow change sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, reloads
 * only the flows whose bits are set, and pushes the values into the views. Edits typed into the
 * seven text fields travel back through InverseBindingListeners into the matching
 * MutableStateFlow. The save button reaches the view model through a ClickForwarder. An included
 * app-bar binding gets its title from this class and is executed at the end of each pass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import inputfilter.TextInputFilterKt;
import app.ui.addressentry.AddressEntryDialogViewModel;
import app.ui.billingaddress.BillingAddressViewModel;
import app.ui.datepicker.SelectionFieldView;
import app.ui.datepicker.StreetAddressEditText;
import app.ui.location.ZipcodeValidation;
import app.ui.location.ValidatedField;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements ClickCallback so that the ClickForwarder built in the constructor can route the save
 * button's click to _internalCallbackOnClick.
 */
public class BillingAddressBinding2 extends BillingAddressBinding implements ClickForwarder.ClickCallback {

    /**
     * Describes the single included layout, an app bar nested in root index 0, whose binding lands
     * at index 21 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of a binding tag, stored at bindings indices 22 to 28;
     * the constructor passes these to the superclass but gives them no expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding for the included app-bar layout; executeBindings sets its title and then runs its
     * own bindings, and invalidateAll and setLifecycleOwner are passed on to it.
     */
    private final AppBarSimpleBinding mboundView0;
    /**
     * Progress bar at bindings index 8, shown only while address suggestions load and the country
     * flow is true; it is separate from progressZipCode, which follows the controller's loading
     * flow.
     */
    private final LinearProgressIndicator mboundView8;
    /**
     * One listener is shared by the save button; it is created once in the constructor and
     * attached only during the full-invalidate pass.
     */
    @Nullable
    private final View.OnClickListener mCallback171;
    /**
     * Each of these seven listeners copies the text of one EditText back into the view model's
     * flow; they are installed as text watchers in the first executeBindings pass.
     */
    private InverseBindingListener editApartmentandroidTextAttrChanged;
    private InverseBindingListener editCityandroidTextAttrChanged;
    private InverseBindingListener editCompanyNameandroidTextAttrChanged;
    private InverseBindingListener editFirstNameandroidTextAttrChanged;
    private InverseBindingListener editLastNameandroidTextAttrChanged;
    private InverseBindingListener editPhoneNumberandroidTextAttrChanged;
    private InverseBindingListener editZipCodeandroidTextAttrChanged;
    /**
     * Bits 0 to 23 follow the flow slots used in onFieldChange, bit 24 (16777216) is the
     * address-entry view model, bit 25 (33554432) the controller, bit 26 (67108864) the billing
     * view model and bit 27 (134217728) a full invalidate. Reads and writes happen under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Size 29 matches the bindings array indices 0 to 28 filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The app bar is included inside the view at index 0, and its binding is stored at index
        // 21 with the given layout resource.
        sIncludes.setIncludes(0, new String[]{"view_app_bar_simple"}, new int[]{21}, new int[]{R.layout.view_app_bar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_billing_address, 22);
        sViewsWithIds.put(R.id.text_required_message, 23);
        sViewsWithIds.put(R.id.text_layout_company_name, 24);
        sViewsWithIds.put(R.id.selection_country, 25);
        sViewsWithIds.put(R.id.edit_street_address, 26);
        sViewsWithIds.put(R.id.text_layout_apartment, 27);
        sViewsWithIds.put(R.id.text_contact_no_prefix, 28);
    }

    public BillingAddressBinding2(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree and returns a 29-slot array of views and the
        // included binding, which the private constructor then casts by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    private BillingAddressBinding2(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The 24 passed here is the number of local observable slots, which matches onFieldChange
        // cases 0 to 23; every other argument is a cast of one bindings slot into a typed view
        // field of the superclass.
        super(dataBindingComponent, view, 24, (Button) bindings[20], (TextInputEditText) bindings[9], (TextInputEditText) bindings[12], (TextInputEditText) bindings[6], (TextInputEditText) bindings[3], (TextInputEditText) bindings[5], (TextInputEditText) bindings[19], (StreetAddressEditText) bindings[26], (TextInputEditText) bindings[16], (LinearLayout) bindings[0], (LinearProgressIndicator) bindings[17], (SelectionFieldView) bindings[10], (SelectionFieldView) bindings[25], (SelectionFieldView) bindings[14], (SelectionFieldView) bindings[13], (ScrollView) bindings[22], (TextView) bindings[1], (TextView) bindings[28], (TextInputLayout) bindings[27], (TextInputLayout) bindings[11], (TextInputLayout) bindings[24], (TextInputLayout) bindings[2], (TextInputLayout) bindings[4], (TextInputLayout) bindings[18], (TextInputLayout) bindings[7], (TextInputLayout) bindings[15], (TextView) bindings[23]);
        // Reverse half of the two-way binding for the apartment field: the current text is written
        // into the view model's apartment flow. If the view model or the flow is null, the edit
        // stays in the view only and nothing is stored.
        this.editApartmentandroidTextAttrChanged = new InverseBindingListener() {

            public void onChange() {
                MutableStateFlow<String> billingApartment;
                // getTextString turns the view's CharSequence into a String, so the flow receives
                // a plain String value.
                String textString = TextViewBindingAdapter.getTextString(BillingAddressBinding2.this.editApartment);
                BillingAddressViewModel mViewModel = BillingAddressBinding2.this.mViewModel;
                if (mViewModel != null) {
                    billingApartment = mViewModel.getBillingApartment();
                    if (billingApartment != null) {
                        // Writing the flow fires slot 5's listener, which sets dirty bit 32; the
                        // rebind then calls setText with the same text, and
                        // TextViewBindingAdapter.setText does not rewrite a view whose text is
                        // already equal, so the cycle ends there.
                        billingApartment.setValue(textString);
                    }
                }
            }
        };
        // The city text sits one level deeper than the apartment text, inside a ValidatedField, so
        // three null checks guard the write: view model, field, then the field's text flow.
        this.editCityandroidTextAttrChanged = new InverseBindingListener() {

            public void onChange() {
                MutableStateFlow<String> text;
                String textString = TextViewBindingAdapter.getTextString(BillingAddressBinding2.this.editCity);
                BillingAddressViewModel mViewModel = BillingAddressBinding2.this.mViewModel;
                if (mViewModel != null) {
                    ValidatedField billingCity = mViewModel.getBillingCity();
                    if (billingCity != null) {
                        text = billingCity.getText();
                        if (text != null) {
                            text.setValue(textString);
                        }
                    }
                }
            }
        };
        // Company name is a direct MutableStateFlow on the view model, like apartment, so only two
        // null checks apply.
        this.editCompanyNameandroidTextAttrChanged = new InverseBindingListener() {

            public void onChange() {
                MutableStateFlow<String> billingCompanyName;
                String textString = TextViewBindingAdapter.getTextString(BillingAddressBinding2.this.editCompanyName);
                BillingAddressViewModel mViewModel = BillingAddressBinding2.this.mViewModel;
                if (mViewModel != null) {
                    billingCompanyName = mViewModel.getBillingCompanyName();
                    if (billingCompanyName != null) {
                        billingCompanyName.setValue(textString);
                    }
                }
            }
        };
        // First name writes go to the ValidatedField's text flow; that flow is registered in slot
        // 13, so the write marks bit 8192 and the field's text is rebound.
        this.editFirstNameandroidTextAttrChanged = new InverseBindingListener() {

            public void onChange() {
                MutableStateFlow<String> text;
                String textString = TextViewBindingAdapter.getTextString(BillingAddressBinding2.this.editFirstName);
                BillingAddressViewModel mViewModel = BillingAddressBinding2.this.mViewModel;
                if (mViewModel != null) {
                    ValidatedField billingFirstName = mViewModel.getBillingFirstName();
                    if (billingFirstName != null) {
                        text = billingFirstName.getText();
                        if (text != null) {
                            text.setValue(textString);
                        }
                    }
                }
            }
        };
        // Last name follows the same ValidatedField path as first name; its text flow uses slot 14
        // (bit 16384).
        this.editLastNameandroidTextAttrChanged = new InverseBindingListener() {

            public void onChange() {
                MutableStateFlow<String> text;
                String textString = TextViewBindingAdapter.getTextString(BillingAddressBinding2.this.editLastName);
                BillingAddressViewModel mViewModel = BillingAddressBinding2.this.mViewModel;
                if (mViewModel != null) {
                    ValidatedField billingLastName = mViewModel.getBillingLastName();
                    if (billingLastName != null) {
                        text = billingLastName.getText();
                        if (text != null) {
                            text.setValue(textString);
                        }
                    }
                }
            }
        };
        // Phone number edits go to the text flow of the ValidatedField registered in slot 3 (bit
        // 8).
        this.editPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {

            public void onChange() {
                MutableStateFlow<String> text;
                String textString = TextViewBindingAdapter.getTextString(BillingAddressBinding2.this.editPhoneNumber);
                BillingAddressViewModel mViewModel = BillingAddressBinding2.this.mViewModel;
                if (mViewModel != null) {
                    ValidatedField billingPhoneNumber = mViewModel.getBillingPhoneNumber();
                    if (billingPhoneNumber != null) {
                        text = billingPhoneNumber.getText();
                        if (text != null) {
                            text.setValue(textString);
                        }
                    }
                }
            }
        };
        // Zip code edits go to the text flow of the ValidatedField registered in slot 11 (bit
        // 2048).
        this.editZipCodeandroidTextAttrChanged = new InverseBindingListener() {

            public void onChange() {
                MutableStateFlow<String> text;
                String textString = TextViewBindingAdapter.getTextString(BillingAddressBinding2.this.editZipCode);
                BillingAddressViewModel mViewModel = BillingAddressBinding2.this.mViewModel;
                if (mViewModel != null) {
                    ValidatedField billingZipCode = mViewModel.getBillingZipCode();
                    if (billingZipCode != null) {
                        text = billingZipCode.getText();
                        if (text != null) {
                            text.setValue(textString);
                        }
                    }
                }
            }
        };
        // This all-ones value is replaced by invalidateAll at the end of the constructor, which
        // sets only bit 27.
        this.mDirtyFlags = -1;
        // Clearing the tags that mapBindings used to locate these views means later tag lookups on
        // them do not see those binding markers.
        this.buttonSaveBillingAddress.setTag(null);
        this.editApartment.setTag(null);
        this.editCity.setTag(null);
        this.editCompanyName.setTag(null);
        this.editFirstName.setTag(null);
        this.editLastName.setTag(null);
        this.editPhoneNumber.setTag(null);
        this.editZipCode.setTag(null);
        this.llContainer.setTag(null);
        // Must be assigned before invalidateAll runs at the end of the constructor, because
        // invalidateAll calls mboundView0.invalidateAll() and would fail on a null field.
        this.mboundView0 = (AppBarSimpleBinding) bindings[21];
        // Registers the app bar as a child binding of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView8 = (LinearProgressIndicator) bindings[8];
        this.mboundView8.setTag(null);
        this.progressZipCode.setTag(null);
        this.selectionCity.setTag(null);
        this.selectionProvince.setTag(null);
        this.selectionState.setTag(null);
        this.textBillingAddressLabel.setTag(null);
        this.textLayoutCity.setTag(null);
        this.textLayoutFirstName.setTag(null);
        this.textLayoutLastName.setTag(null);
        this.textLayoutPhoneNumber.setTag(null);
        this.textLayoutStreetAddress.setTag(null);
        this.textLayoutZip.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(view);
        // Source id 1 is passed back as sourceId to _internalCallbackOnClick; with one callback,
        // that method ignores it.
        this.mCallback171 = new ClickForwarder(this, 1);
        // Sets bit 27, which is part of every mask in executeBindings, so the first pass loads
        // every value and installs the listeners.
        invalidateAll();
    }

    /**
     * Slot 0 handler: bit 1 falls in mask 201326593, so the next pass re-reads the company-name
     * flow and sets editCompanyName. Any fieldId other than BR._all returns false and marks
     * nothing.
     */
    private boolean onBillingCompanyNameChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 handler: bit 8192 is in masks 201596928 and 201334784, so the pass re-reads the
     * first-name ValidatedField and sets editFirstName's text.
     */
    private boolean onBillingFirstNameTextChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 handler: bit 32768 is in mask 201359360, which drives only the visibility of
     * textLayoutCity.
     */
    private boolean onShowCityFieldChanged(StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 handler: bit 64 is in mask 201326656, which shows or hides selectionState.
     */
    private boolean onShowStateFieldChanged(StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler: bit 2 is in masks 201342978 and 201326594, so the last-name error is re-read
     * and set on textLayoutLastName.
     */
    private boolean onBillingLastNameErrorChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 handler: bit 16 is in mask 201326608, which updates the text of
     * textBillingAddressLabel.
     */
    private boolean onTitleChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 handler: bit 128 is in both 222298240 and 201326720, so one country change refreshes
     * the address progress bar and the street-address end icon.
     */
    private boolean onCountryIsUSAOrCanadaChanged(MutableStateFlow<Boolean> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 handler: bit 1024 is in mask 201327616, which sets the visibility of textLayoutZip.
     */
    private boolean onShowZipCodeFieldChanged(StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 handler: bit 8 is in masks 209715208 and 201326600, so the phone-number text is
     * re-read and set on editPhoneNumber.
     */
    private boolean onBillingPhoneNumberTextChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 handler: bit 512 is in mask 201327104, which passes the new title to the included app
     * bar.
     */
    private boolean onAppBarTitleChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 21 handler: bit 2097152 is in mask 203423744, which sets the error shown on
     * textLayoutStreetAddress.
     */
    private boolean onBillingStreetAddressErrorChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 handler: bit 8388608 is in masks 209715208 and 209715200, so the phone error is
     * re-read and set on textLayoutPhoneNumber.
     */
    private boolean onBillingPhoneErrorChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8388608;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 handler: bit 2048 is in masks 201459712 and 201328640, which refresh editZipCode's
     * text.
     */
    private boolean onBillingZipCodeTextChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 handler: bit 262144 is in masks 201596928 and 201588736, so the first-name error is
     * applied to textLayoutFirstName.
     */
    private boolean onBillingFirstNameErrorChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 handler, for the controller's loading flow: bit 4 is in mask 167772164, which
     * controls only progressZipCode's visibility.
     */
    private boolean onLoadingChanged(StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 handler: bit 256 is in mask 201326848, which shows or hides selectionProvince.
     */
    private boolean onShowProvinceFieldChanged(StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 handler: bit 65536 is in masks 202440704 and 201392128, so the city text is re-read
     * and set on editCity.
     */
    private boolean onBillingCityTextChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 handler: bit 524288 is in mask 201850880, which sets textLayoutZip's hint.
     */
    private boolean onZipCodeHintChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 524288;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 handler: bit 4096 is in mask 201330688, which shows or hides selectionCity.
     */
    private boolean onShowCityListDropDownChanged(StateFlow<Boolean> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 handler: bit 131072 is in masks 201459712 and 201457664, so the zip error is applied
     * to textLayoutZip.
     */
    private boolean onBillingZipCodeErrorChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 handler, for the address-entry view model's flow: bit 4194304 is part of mask
     * 222298240, so mboundView8's visibility is recomputed.
     */
    private boolean onAddressSuggestionsLoadingChanged(MutableStateFlow<Boolean> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4194304;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 handler: bit 32 is in mask 201326624, which sets editApartment's text.
     */
    private boolean onBillingApartmentChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 handler: bit 16384 is in masks 201342978 and 201342976, so editLastName's text is
     * refreshed.
     */
    private boolean onBillingLastNameTextChanged(MutableStateFlow<String> mutableStateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 handler: bit 1048576 is in masks 202440704 and 202375168, so the city error is
     * applied to textLayoutCity.
     */
    private boolean onBillingCityErrorChanged(StateFlow<String> stateFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the current view model at click time; with no view model set, the click does
        // nothing.
        BillingAddressViewModel mViewModel = this.mViewModel;
        if (mViewModel != null) {
            mViewModel.onClickSave();
        }
    }

    @Override
    public void executeBindings() {
        // Runs in two phases: it first reads every dirty value into locals while registering
        // flows, then writes those locals into views. Each phase checks the same mask for a given
        // value, so a view is touched only when its value was recomputed.
        long dirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a change that lands during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The three variables are read once into locals so that one pass uses a single consistent
        // set even if a setter runs meanwhile.
        AddressEntryDialogViewModel addressEntryDialogViewModel = this.mAddressEntryViewModel;
        ZipcodeValidation locationController = this.mController;
        BillingAddressViewModel billingAddressViewModel = this.mViewModel;
        // Bits that affect the address suggestion progress bar (mboundView8).
        long addressProgressFlags = dirtyFlags & 222298240L;
        boolean addressSuggestionsLoadingValue;
        // 222298240 decodes to bits 7, 22, 24, 26 and 27: the country flow, the
        // suggestions-loading flow, the address-entry and billing view models, and full
        // invalidate.
        if (addressProgressFlags != 0) {
            MutableStateFlow<Boolean> addressSuggestionsLoading = addressEntryDialogViewModel != null ? addressEntryDialogViewModel.isAddressSuggestionsLoading() : null;
            // Slot 22 is re-pointed at the current flow, or cleared when the address-entry view
            // model is null, so a later emission from the old flow no longer marks this binding.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 22, addressSuggestionsLoading);
            // safeUnbox turns a null Boolean into false, so a missing view model or flow reads as
            // not loading.
            addressSuggestionsLoadingValue = ViewDataBinding.safeUnbox(addressSuggestionsLoading != null ? addressSuggestionsLoading.getValue() : null);
        } else {
            addressSuggestionsLoadingValue = false;
        }
        boolean loadingValue;
        // 167772164 is bits 2, 25 and 27: the loading flow, the controller variable and full
        // invalidate.
        if ((dirtyFlags & 167772164L) != 0) {
            StateFlow<Boolean> loading = locationController != null ? locationController.isLoading() : null;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, loading);
            loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
        } else {
            loadingValue = false;
        }
        String companyNameValue;
        String cityTextValue;
        String firstNameErrorValue;
        boolean showCityFieldValue;
        boolean showAddressProgress;
        boolean showZipCodeFieldValue;
        String zipCodeErrorValue;
        String cityErrorValue;
        String titleValue;
        Drawable drawable;
        String firstNameTextValue;
        String apartmentValue;
        String phoneNumberErrorValue;
        String streetAddressErrorValue;
        String lastNameTextValue;
        String phoneNumberTextValue;
        String zipCodeHintValue;
        String appBarTitleValue;
        String lastNameErrorValue;
        String zipCodeTextValue;
        boolean showStateFieldValue;
        boolean showProvinceFieldValue;
        boolean showCityListDropDownValue;
        // 234881019 covers bits 0 to 24 except bit 2, plus bits 26 and 27, which is every bit that
        // feeds a value below; when none is set, all locals fall back to null or false in the else
        // branch and no later write runs.
        if ((dirtyFlags & 234881019L) != 0) {
            if ((dirtyFlags & 201326593L) != 0) {
                MutableStateFlow<String> billingCompanyName = billingAddressViewModel != null ? billingAddressViewModel.getBillingCompanyName() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, billingCompanyName);
                companyNameValue = billingCompanyName != null ? billingCompanyName.getValue() : null;
            } else {
                companyNameValue = null;
            }
            // The ValidatedField is fetched once when either its text bit (13) or error bit (18)
            // is dirty; the inner masks then decide which of the two flows gets re-read.
            if ((dirtyFlags & 201596928L) != 0) {
                ValidatedField billingFirstName = billingAddressViewModel != null ? billingAddressViewModel.getBillingFirstName() : null;
                if ((dirtyFlags & 201334784L) != 0) {
                    MutableStateFlow<String> text = billingFirstName != null ? billingFirstName.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 13, text);
                    firstNameTextValue = text != null ? text.getValue() : null;
                } else {
                    firstNameTextValue = null;
                }
                if ((dirtyFlags & 201588736L) != 0) {
                    StateFlow<String> errorMessage = billingFirstName != null ? billingFirstName.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 18, errorMessage);
                    firstNameErrorValue = errorMessage != null ? errorMessage.getValue() : null;
                } else {
                    firstNameErrorValue = null;
                }
            } else {
                firstNameTextValue = null;
                firstNameErrorValue = null;
            }
            if ((dirtyFlags & 201326608L) != 0) {
                StateFlow<String> title = billingAddressViewModel != null ? billingAddressViewModel.getTitle() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, title);
                titleValue = title != null ? title.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 201326624L) != 0) {
                MutableStateFlow<String> billingApartment = billingAddressViewModel != null ? billingAddressViewModel.getBillingApartment() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, billingApartment);
                apartmentValue = billingApartment != null ? billingApartment.getValue() : null;
            } else {
                apartmentValue = null;
            }
            // 209715208 is bits 3 and 23 plus 26 and 27, covering both flows of the phone
            // ValidatedField.
            if ((dirtyFlags & 209715208L) != 0) {
                ValidatedField billingPhoneNumber = billingAddressViewModel != null ? billingAddressViewModel.getBillingPhoneNumber() : null;
                if ((dirtyFlags & 201326600L) != 0) {
                    MutableStateFlow<String> text = billingPhoneNumber != null ? billingPhoneNumber.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, text);
                    phoneNumberTextValue = text != null ? text.getValue() : null;
                } else {
                    phoneNumberTextValue = null;
                }
                if ((dirtyFlags & 209715200L) != 0) {
                    StateFlow<String> errorMessage = billingPhoneNumber != null ? billingPhoneNumber.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 23, errorMessage);
                    phoneNumberErrorValue = errorMessage != null ? errorMessage.getValue() : null;
                } else {
                    phoneNumberErrorValue = null;
                }
            } else {
                phoneNumberTextValue = null;
                phoneNumberErrorValue = null;
            }
            if ((dirtyFlags & 201326656L) != 0) {
                StateFlow<Boolean> showStateField = billingAddressViewModel != null ? billingAddressViewModel.isShowStateField() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, showStateField);
                showStateFieldValue = ViewDataBinding.safeUnbox(showStateField != null ? showStateField.getValue() : null);
            } else {
                showStateFieldValue = false;
            }
            // 201342978 is bits 1 and 14 plus the base bits, covering the last-name error and text
            // flows.
            if ((dirtyFlags & 201342978L) != 0) {
                ValidatedField billingLastName = billingAddressViewModel != null ? billingAddressViewModel.getBillingLastName() : null;
                if ((dirtyFlags & 201326594L) != 0) {
                    StateFlow<String> errorMessage = billingLastName != null ? billingLastName.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, errorMessage);
                    lastNameErrorValue = errorMessage != null ? errorMessage.getValue() : null;
                } else {
                    lastNameErrorValue = null;
                }
                if ((dirtyFlags & 201342976L) != 0) {
                    MutableStateFlow<String> text = billingLastName != null ? billingLastName.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 14, text);
                    lastNameTextValue = text != null ? text.getValue() : null;
                } else {
                    lastNameTextValue = null;
                }
            } else {
                lastNameErrorValue = null;
                lastNameTextValue = null;
            }
            // Reusing addressProgressFlags means the country flow is re-registered even when only
            // the address-entry view model or its loading flow changed, because the progress bar
            // needs both values.
            if (addressProgressFlags != 0) {
                MutableStateFlow<Boolean> countryIsUSAOrCanada = billingAddressViewModel != null ? billingAddressViewModel.isCountryIsUSAOrCanada() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, countryIsUSAOrCanada);
                boolean countryIsUSAOrCanadaValue = ViewDataBinding.safeUnbox(countryIsUSAOrCanada != null ? countryIsUSAOrCanada.getValue() : null);
                if ((dirtyFlags & 201326720L) != 0) {
                    dirtyFlags |= countryIsUSAOrCanadaValue ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 201326720L) != 0 && countryIsUSAOrCanadaValue) {
                    drawable = AppCompatResources.getDrawable(this.textLayoutStreetAddress.getContext(), R.drawable.ic_caret_down);
                } else {
                    drawable = null;
                }
                // The progress bar shows only when both flags are true; for example, suggestions
                // loading with the country flag false gives false, and the bar is hidden.
                showAddressProgress = ViewDataBinding.safeUnbox(Boolean.valueOf(addressSuggestionsLoadingValue & countryIsUSAOrCanadaValue));
            } else {
                showAddressProgress = false;
                drawable = null;
            }
            if ((dirtyFlags & 201326848L) != 0) {
                StateFlow<Boolean> showProvinceField = billingAddressViewModel != null ? billingAddressViewModel.isShowProvinceField() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, showProvinceField);
                showProvinceFieldValue = ViewDataBinding.safeUnbox(showProvinceField != null ? showProvinceField.getValue() : null);
            } else {
                showProvinceFieldValue = false;
            }
            if ((dirtyFlags & 201327104L) != 0) {
                StateFlow<String> appBarTitle = billingAddressViewModel != null ? billingAddressViewModel.getAppBarTitle() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, appBarTitle);
                appBarTitleValue = appBarTitle != null ? appBarTitle.getValue() : null;
            } else {
                appBarTitleValue = null;
            }
            if ((dirtyFlags & 201327616L) != 0) {
                StateFlow<Boolean> showZipCodeField = billingAddressViewModel != null ? billingAddressViewModel.isShowZipCodeField() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, showZipCodeField);
                showZipCodeFieldValue = ViewDataBinding.safeUnbox(showZipCodeField != null ? showZipCodeField.getValue() : null);
            } else {
                showZipCodeFieldValue = false;
            }
            if ((dirtyFlags & 201330688L) != 0) {
                StateFlow<Boolean> showCityListDropDown = billingAddressViewModel != null ? billingAddressViewModel.isShowCityListDropDown() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, showCityListDropDown);
                showCityListDropDownValue = ViewDataBinding.safeUnbox(showCityListDropDown != null ? showCityListDropDown.getValue() : null);
            } else {
                showCityListDropDownValue = false;
            }
            // Only the street address's error flow is read here; the street-address field itself
            // has no text expression in this binding.
            if ((dirtyFlags & 203423744L) != 0) {
                ValidatedField billingStreetAddress = billingAddressViewModel != null ? billingAddressViewModel.getBillingStreetAddress() : null;
                StateFlow<String> errorMessage = billingStreetAddress != null ? billingStreetAddress.getErrorMessage() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 21, errorMessage);
                streetAddressErrorValue = errorMessage != null ? errorMessage.getValue() : null;
            } else {
                streetAddressErrorValue = null;
            }
            // 201459712 is bits 11 and 17 plus base, so the zip ValidatedField is fetched when its
            // text or its error changed.
            if ((dirtyFlags & 201459712L) != 0) {
                ValidatedField billingZipCode = billingAddressViewModel != null ? billingAddressViewModel.getBillingZipCode() : null;
                if ((dirtyFlags & 201328640L) != 0) {
                    MutableStateFlow<String> text = billingZipCode != null ? billingZipCode.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 11, text);
                    zipCodeTextValue = text != null ? text.getValue() : null;
                } else {
                    zipCodeTextValue = null;
                }
                if ((dirtyFlags & 201457664L) != 0) {
                    StateFlow<String> errorMessage = billingZipCode != null ? billingZipCode.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 17, errorMessage);
                    zipCodeErrorValue = errorMessage != null ? errorMessage.getValue() : null;
                } else {
                    zipCodeErrorValue = null;
                }
            } else {
                zipCodeTextValue = null;
                zipCodeErrorValue = null;
            }
            if ((dirtyFlags & 201359360L) != 0) {
                StateFlow<Boolean> showCityField = billingAddressViewModel != null ? billingAddressViewModel.isShowCityField() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, showCityField);
                showCityFieldValue = ViewDataBinding.safeUnbox(showCityField != null ? showCityField.getValue() : null);
            } else {
                showCityFieldValue = false;
            }
            // 202440704 is bits 16 and 20 plus base, covering both the city text and the city
            // error.
            if ((dirtyFlags & 202440704L) != 0) {
                ValidatedField billingCity = billingAddressViewModel != null ? billingAddressViewModel.getBillingCity() : null;
                if ((dirtyFlags & 201392128L) != 0) {
                    MutableStateFlow<String> text = billingCity != null ? billingCity.getText() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 16, text);
                    cityTextValue = text != null ? text.getValue() : null;
                } else {
                    cityTextValue = null;
                }
                if ((dirtyFlags & 202375168L) != 0) {
                    StateFlow<String> errorMessage = billingCity != null ? billingCity.getErrorMessage() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 20, errorMessage);
                    cityErrorValue = errorMessage != null ? errorMessage.getValue() : null;
                } else {
                    cityErrorValue = null;
                }
            } else {
                cityTextValue = null;
                cityErrorValue = null;
            }
            if ((dirtyFlags & 201850880L) != 0) {
                MutableStateFlow<String> zipCodeHint = billingAddressViewModel != null ? billingAddressViewModel.getZipCodeHint() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, zipCodeHint);
                zipCodeHintValue = zipCodeHint != null ? zipCodeHint.getValue() : null;
            } else {
                zipCodeHintValue = null;
            }
        } else {
            cityTextValue = null;
            zipCodeTextValue = null;
            appBarTitleValue = null;
            firstNameTextValue = null;
            phoneNumberTextValue = null;
            showStateFieldValue = false;
            showProvinceFieldValue = false;
            apartmentValue = null;
            lastNameTextValue = null;
            showCityListDropDownValue = false;
            showAddressProgress = false;
            companyNameValue = null;
            zipCodeErrorValue = null;
            zipCodeHintValue = null;
            streetAddressErrorValue = null;
            drawable = null;
            phoneNumberErrorValue = null;
            lastNameErrorValue = null;
            cityErrorValue = null;
            titleValue = null;
            showCityFieldValue = false;
            showZipCodeFieldValue = false;
            firstNameErrorValue = null;
        }
        // 134217728 is bit 27 alone, and only invalidateAll sets it, so the click listener, text
        // watchers and input filters are installed once rather than on every pass.
        if ((dirtyFlags & 134217728L) != 0) {
            this.buttonSaveBillingAddress.setOnClickListener(this.mCallback171);
            TextViewBindingAdapter.setTextWatcher(this.editApartment, null, null, null, this.editApartmentandroidTextAttrChanged);
            // City, first name and last name each get the alphabetic filter before their watcher;
            // apartment, company name, phone and zip get only watchers.
            ViewBinder.setInputFilter(this.editCity, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(this.editCity, null, null, null, this.editCityandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editCompanyName, null, null, null, this.editCompanyNameandroidTextAttrChanged);
            ViewBinder.setInputFilter(this.editFirstName, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(this.editFirstName, null, null, null, this.editFirstNameandroidTextAttrChanged);
            ViewBinder.setInputFilter(this.editLastName, TextInputFilterKt.alphabeticInputFilter());
            TextViewBindingAdapter.setTextWatcher(this.editLastName, null, null, null, this.editLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editPhoneNumber, null, null, null, this.editPhoneNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editZipCode, null, null, null, this.editZipCodeandroidTextAttrChanged);
        }
        // Each text write is guarded by the same mask used to read its value above, so a field
        // whose flow did not change keeps its current text and cursor.
        if ((dirtyFlags & 201326624L) != 0) {
            TextViewBindingAdapter.setText(this.editApartment, apartmentValue);
        }
        if ((dirtyFlags & 201392128L) != 0) {
            TextViewBindingAdapter.setText(this.editCity, cityTextValue);
        }
        if ((dirtyFlags & 201326593L) != 0) {
            TextViewBindingAdapter.setText(this.editCompanyName, companyNameValue);
        }
        if ((dirtyFlags & 201334784L) != 0) {
            TextViewBindingAdapter.setText(this.editFirstName, firstNameTextValue);
        }
        if ((dirtyFlags & 201342976L) != 0) {
            TextViewBindingAdapter.setText(this.editLastName, lastNameTextValue);
        }
        if ((dirtyFlags & 201326600L) != 0) {
            TextViewBindingAdapter.setText(this.editPhoneNumber, phoneNumberTextValue);
        }
        if ((dirtyFlags & 201328640L) != 0) {
            TextViewBindingAdapter.setText(this.editZipCode, zipCodeTextValue);
        }
        if ((dirtyFlags & 201327104L) != 0) {
            // The title goes into the included binding's variable; its views change when
            // executeBindingsOn runs at the end of this method.
            this.mboundView0.setTitle(appBarTitleValue);
        }
        // Same mask as addressProgressFlags, so the bar is re-evaluated whenever either of its
        // inputs changed.
        if ((dirtyFlags & 222298240L) != 0) {
            ViewBinder.setVisible(this.mboundView8, showAddressProgress);
        }
        if ((dirtyFlags & 167772164L) != 0) {
            ViewBinder.setVisible(this.progressZipCode, loadingValue);
        }
        if ((dirtyFlags & 201330688L) != 0) {
            ViewBinder.setVisible(this.selectionCity, showCityListDropDownValue);
        }
        if ((dirtyFlags & 201326848L) != 0) {
            ViewBinder.setVisible(this.selectionProvince, showProvinceFieldValue);
        }
        if ((dirtyFlags & 201326656L) != 0) {
            ViewBinder.setVisible(this.selectionState, showStateFieldValue);
        }
        if ((dirtyFlags & 201326608L) != 0) {
            TextViewBindingAdapter.setText(this.textBillingAddressLabel, titleValue);
        }
        if ((dirtyFlags & 201359360L) != 0) {
            ViewBinder.setVisible(this.textLayoutCity, showCityFieldValue);
        }
        if ((dirtyFlags & 202375168L) != 0) {
            ViewBinder.setError(this.textLayoutCity, cityErrorValue);
        }
        if ((dirtyFlags & 201588736L) != 0) {
            ViewBinder.setError(this.textLayoutFirstName, firstNameErrorValue);
        }
        if ((dirtyFlags & 201326594L) != 0) {
            ViewBinder.setError(this.textLayoutLastName, lastNameErrorValue);
        }
        if ((dirtyFlags & 209715200L) != 0) {
            ViewBinder.setError(this.textLayoutPhoneNumber, phoneNumberErrorValue);
        }
        if ((dirtyFlags & 201326720L) != 0) {
            // A null drawable here removes the end icon; that happens whenever the country flow is
            // false or the view model is missing.
            this.textLayoutStreetAddress.setEndIconDrawable(drawable);
        }
        if ((dirtyFlags & 203423744L) != 0) {
            ViewBinder.setError(this.textLayoutStreetAddress, streetAddressErrorValue);
        }
        if ((dirtyFlags & 201850880L) != 0) {
            this.textLayoutZip.setHint(zipCodeHintValue);
        }
        if ((dirtyFlags & 201457664L) != 0) {
            ViewBinder.setError(this.textLayoutZip, zipCodeErrorValue);
        }
        // Zip visibility is set after its hint and error. All three use different bits, so a pass
        // can change any subset of them.
        if ((dirtyFlags & 201327616L) != 0) {
            ViewBinder.setVisible(this.textLayoutZip, showZipCodeFieldValue);
        }
        // Runs the app bar's pending bindings in this pass, so the title set above is shown
        // without waiting for another frame.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards the read of mDirtyFlags against a concurrent setter or flow change.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included app bar also counts, so callers wait for both bindings.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 27 alone; because every mask in executeBindings
            // contains bit 27, the next pass recomputes and writes everything.
            this.mDirtyFlags = 134217728;
        }
        this.mboundView0.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    /**
     * localFieldId is the flow slot given to updateStateFlowRegistration. Slots 0 to 23 each map to dirty bit
     * 1 << localFieldId. Unknown slots return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each cast matches the flow type registered under that slot in executeBindings,
                // so the slot number alone picks the handler and its dirty bit.
                return onBillingCompanyNameChanged((MutableStateFlow) object, fieldId);
            case 1:
                return onBillingLastNameErrorChanged((StateFlow) object, fieldId);
            case 2:
                return onLoadingChanged((StateFlow) object, fieldId);
            case 3:
                return onBillingPhoneNumberTextChanged((MutableStateFlow) object, fieldId);
            case 4:
                return onTitleChanged((StateFlow) object, fieldId);
            case 5:
                return onBillingApartmentChanged((MutableStateFlow) object, fieldId);
            case 6:
                return onShowStateFieldChanged((StateFlow) object, fieldId);
            case 7:
                return onCountryIsUSAOrCanadaChanged((MutableStateFlow) object, fieldId);
            case 8:
                return onShowProvinceFieldChanged((StateFlow) object, fieldId);
            case 9:
                return onAppBarTitleChanged((StateFlow) object, fieldId);
            case 10:
                return onShowZipCodeFieldChanged((StateFlow) object, fieldId);
            case 11:
                return onBillingZipCodeTextChanged((MutableStateFlow) object, fieldId);
            case 12:
                return onShowCityListDropDownChanged((StateFlow) object, fieldId);
            case 13:
                return onBillingFirstNameTextChanged((MutableStateFlow) object, fieldId);
            case 14:
                return onBillingLastNameTextChanged((MutableStateFlow) object, fieldId);
            case 15:
                return onShowCityFieldChanged((StateFlow) object, fieldId);
            case 16:
                return onBillingCityTextChanged((MutableStateFlow) object, fieldId);
            case 17:
                return onBillingZipCodeErrorChanged((StateFlow) object, fieldId);
            case 18:
                return onBillingFirstNameErrorChanged((StateFlow) object, fieldId);
            case 19:
                return onZipCodeHintChanged((MutableStateFlow) object, fieldId);
            case 20:
                return onBillingCityErrorChanged((StateFlow) object, fieldId);
            case 21:
                return onBillingStreetAddressErrorChanged((StateFlow) object, fieldId);
            case 22:
                return onAddressSuggestionsLoadingChanged((MutableStateFlow) object, fieldId);
            case 23:
                return onBillingPhoneErrorChanged((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setAddressEntryViewModel(@Nullable AddressEntryDialogViewModel addressEntryDialogViewModel) {
        // The new model is stored before the bit is set, so the pass triggered by requestRebind
        // already reads it; bit 16777216 is in mask 222298240 and refreshes only the address
        // progress bar.
        this.mAddressEntryViewModel = addressEntryDialogViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
        }
        // Tells property observers of this binding that the variable changed; the views themselves
        // update through the rebind below.
        notifyPropertyChanged(BR.addressEntryViewModel);
        super.requestRebind();
    }

    @Override
    public void setController(@Nullable ZipcodeValidation locationController) {
        // Bit 33554432 appears only in mask 167772164, so swapping the controller re-registers
        // slot 2 and updates only progressZipCode.
        this.mController = locationController;
        synchronized (this) {
            this.mDirtyFlags |= 33554432;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included app bar so that both bindings share the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the generated variable id; an id that this layout does not declare returns
        // false and changes nothing.
        if (BR.addressEntryViewModel == variableId) {
            setAddressEntryViewModel((AddressEntryDialogViewModel) variable);
            return true;
        } else if (BR.controller == variableId) {
            setController((ZipcodeValidation) variable);
            return true;
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((BillingAddressViewModel) variable);
            return true;
        }
    }

    @Override
    public void setViewModel(@Nullable BillingAddressViewModel billingAddressViewModel) {
        // Bit 67108864 is part of the base 201326592 in almost every mask, so replacing the view
        // model re-registers all of its flows and rewrites every field except progressZipCode.
        this.mViewModel = billingAddressViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 67108864;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that reads the new view model's flows and re-points each slot
        // registration at them.
        super.requestRebind();
    }
}
