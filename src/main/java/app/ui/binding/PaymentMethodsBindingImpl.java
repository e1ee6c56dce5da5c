/*
 * Binds the payment methods screen to a PaymentMethodViewModel. Four StateFlows supply the billing
 * name and full address text and decide which views show: the billing address block, its add
 * button and empty-state text, the card list, the empty payment types text and two decorations.
 * Three buttons forward their clicks to the view model. An included app bar binding is nested
 * inside, and it is invalidated, checked for pending work, given the lifecycle owner and executed
 * together with this binding. Changes only set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears those bits and updates only the affected views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.cart.model.SavedBillingAddressResponse;
import app.ui.paymentcard.PaymentMethodViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class PaymentMethodsBindingImpl extends ScreenPaymentMethodBinding  implements ClickForwarder.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one included layout, view_app_bar_simple, inside the root at slot 0; its
        // binding lands in slot 12 of the 20-slot view array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0
            , new String[] {"view_app_bar_simple"}
            , new int[] {12}
            , new int[] {R.layout.view_app_bar_simple});
        // Views without bindings of their own, placed in slots 13 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 13);
        sViewsWithIds.put(R.id.scroll_payment_methods, 14);
        sViewsWithIds.put(R.id.text_payment_billing_address_title, 15);
        sViewsWithIds.put(R.id.container_billing_address, 16);
        sViewsWithIds.put(R.id.text_default_billing_title, 17);
        sViewsWithIds.put(R.id.text_payment_type_title, 18);
        sViewsWithIds.put(R.id.constraint_cards_container, 19);
    }

    /**
     * Pending-work bits: 0x1 billingAddress, 0x2 emptyBillingAddress, 0x4 emptyPaymentTypes, 0x8
     * fullAddress (local field ids 0 to 3), 0x10 new view model, 0x20 full refresh. Bits 0x40 and
     * 0x80 exist only in the local copy inside executeBindings and are never stored here. Read and
     * written only while holding this.
     */
    private long mDirtyFlags = -1;
    /**
     * Nested app bar binding; the lifecycle methods below all forward to it so it stays in step
     * with this binding.
     */
    private final AppBarSimpleBinding toolbarBinding;
    private final LinearLayout containerLayout;
    private final View dividerView;
    private final ConstraintLayout billingAddressLayout;
    private final TextView textFullAddress;
    private final TextView textEmptyPaymentTypes;
    private final View.OnClickListener addCardClickListener;
    private final View.OnClickListener editBillingAddressClickListener;
    private final View.OnClickListener addBillingAddressClickListener;

    public PaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private PaymentMethodsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 4 is the count of observed local fields, ids 0 to 3. Slots 0, 2, 5, 8, 11 and 12 are
        // not passed up but kept in this class's own fields.
        super(bindingComponent, view, 4
                , (Button) objects[6]
                , (Button) objects[10]
                , (ImageButton) objects[3]
                , (LinearLayout) objects[19]
                , (LinearLayout) objects[16]
                , (RecyclerView) objects[9]
                , (NestedScrollView) objects[14]
                , (SwipeRefreshLayout) objects[13]
                , (TextView) objects[4]
                , (TextView) objects[17]
                , (TextView) objects[1]
                , (TextView) objects[15]
                , (TextView) objects[18]
                , (View) objects[7]
                );
        this.buttonAddBillingAddress.setTag(null);
        this.buttonAddCard.setTag(null);
        this.buttonEditBillingAddress.setTag(null);
        this.toolbarBinding = (AppBarSimpleBinding) objects[12];
        // Registers the app bar binding as contained in this one.
        setContainedBinding(this.toolbarBinding);
        this.containerLayout = (LinearLayout) objects[0];
        this.containerLayout.setTag(null);
        this.dividerView = (View) objects[11];
        this.dividerView.setTag(null);
        this.billingAddressLayout = (ConstraintLayout) objects[2];
        this.billingAddressLayout.setTag(null);
        this.textFullAddress = (TextView) objects[5];
        this.textFullAddress.setTag(null);
        this.textEmptyPaymentTypes = (TextView) objects[8];
        this.textEmptyPaymentTypes.setTag(null);
        this.recyclerPaymentCards.setTag(null);
        this.textBillingName.setTag(null);
        this.textNoBillingAddressSaved.setTag(null);
        this.viewTornEdgeBilling.setTag(null);
        setRootTag(view);
        // listeners
        addCardClickListener = new ClickForwarder(this, 3);
        editBillingAddressClickListener = new ClickForwarder(this, 1);
        addBillingAddressClickListener = new ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask, so this alone makes the next pass re-read
                // every flow. The app bar keeps separate flags, so it is invalidated on its own.
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the app bar counts too, so the screen reports pending bindings until
        // both are bound.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The app bar gets the same owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.viewModel returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PaymentMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PaymentMethodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every group mask, so the next pass pulls all four flows from the new view
            // model and moves the registrations to them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBillingAddressChanged((StateFlow<SavedBillingAddressResponse.AddressBookResult.AddressBookEntry>) object, fieldId);
            case 1 :
                return onEmptyBillingAddressChanged((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onEmptyPaymentTypesChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 3 :
                return onFullAddressChanged((StateFlow<String>) object, fieldId);
        }
        return false;
    }
    private boolean onBillingAddressChanged(StateFlow<SavedBillingAddressResponse.AddressBookResult.AddressBookEntry> BillingAddress, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty and returns true; the three
        // handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyBillingAddressChanged(StateFlow<Boolean> EmptyBillingAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyPaymentTypesChanged(MutableStateFlow<Boolean> EmptyPaymentTypes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFullAddressChanged(StateFlow<String> FullAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared in one locked step, so bits set during this pass stay in
            // mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String billingAddressGetFullName = null;
        String fullAddressGet = null;
        boolean emptyBillingAddressGetAndroidDatabindingInvertibleRepresentationValueBoolean = false;
        boolean emptyBillingAddressGetAndroidDatabindingInvertibleRepresentationValueInverseBoolean = false;
        boolean emptyPaymentTypesGetAndroidDatabindingInvertibleRepresentationValueBoolean = false;
        boolean emptyPaymentTypesGetAndroidDatabindingInvertibleRepresentationValueInverseBoolean = false;
        boolean emptyPaymentTypesInverseUnboxed = false;
        boolean isCelebrationApp = false;
        boolean viewModelIsCelebrationApp = false;
        PaymentMethodViewModel viewModel = mViewModel;
        StateFlow<SavedBillingAddressResponse.AddressBookResult.AddressBookEntry> billingAddress = null;
        SavedBillingAddressResponse.AddressBookResult.AddressBookEntry billingAddressGetValue = null;
        StateFlow<Boolean> emptyBillingAddress = null;
        MutableStateFlow<Boolean> emptyPaymentTypes = null;
        StateFlow<String> fullAddress = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Each inner block runs when its own field bit, 0x10 or 0x20 is set. Example: a
            // billing address emission sets 0x1; only 0x1 & 0x31 is nonzero, so only the billing
            // name is recomputed.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    billingAddress = viewModel.getBillingAddress();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, billingAddress);
                if (billingAddress != null) {
                    billingAddressGetValue = billingAddress.getValue();
                }
                // The name stays null if the view model, the flow or its current entry is null.
                if (billingAddressGetValue != null) {
                    billingAddressGetFullName = billingAddressGetValue.getFullName();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    emptyBillingAddress = viewModel.isEmptyBillingAddress();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, emptyBillingAddress);
                // A null flow or value unboxes to false, which marks the add button and no-address
                // text visible and the address block hidden.
                emptyBillingAddressGetAndroidDatabindingInvertibleRepresentationValueBoolean = ViewDataBinding.safeUnbox(emptyBillingAddress != null ? emptyBillingAddress.getValue() : null);
                emptyBillingAddressGetAndroidDatabindingInvertibleRepresentationValueInverseBoolean = ViewDataBinding.safeUnbox(Boolean.valueOf(!emptyBillingAddressGetAndroidDatabindingInvertibleRepresentationValueBoolean));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    emptyPaymentTypes = viewModel.isEmptyPaymentTypes();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, emptyPaymentTypes);
                emptyPaymentTypesGetAndroidDatabindingInvertibleRepresentationValueBoolean = ViewDataBinding.safeUnbox(emptyPaymentTypes != null ? emptyPaymentTypes.getValue() : null);
                // The inverse is true when payment types are not flagged empty, including when the
                // flow or its value is null.
                emptyPaymentTypesGetAndroidDatabindingInvertibleRepresentationValueInverseBoolean = !emptyPaymentTypesGetAndroidDatabindingInvertibleRepresentationValueBoolean;
                // 0x80 means isCelebrationApp() has to be read, 0x40 means it is not needed
                if((dirtyFlags & 0x34L) != 0) {
                    if(emptyPaymentTypesGetAndroidDatabindingInvertibleRepresentationValueInverseBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Carries the same value as the inverse above and feeds the card list's
                // visibility.
                emptyPaymentTypesInverseUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(emptyPaymentTypesGetAndroidDatabindingInvertibleRepresentationValueInverseBoolean));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    fullAddress = viewModel.getFullAddress();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, fullAddress);
                if (fullAddress != null) {
                    fullAddressGet = fullAddress.getValue();
                }
            }
        }
        // isCelebrationApp() is called only here and is not observed, so a change in it shows only
        // when a pass with 0x4, 0x10 or 0x20 runs. Example: emptyPaymentTypes true gives an
        // inverse of false and sets 0x40, so the call is skipped and both decorations get false.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                viewModelIsCelebrationApp = viewModel.isCelebrationApp();
            }
        }
        // Recomputed with every payment type change, so the decorations are reset to false as soon
        // as the list is flagged empty.
        if ((dirtyFlags & 0x34L) != 0) {
            // celebration decorations only show while there are payment types
            isCelebrationApp = emptyPaymentTypesGetAndroidDatabindingInvertibleRepresentationValueInverseBoolean ? viewModelIsCelebrationApp : false;
        }
        // Listeners and the app bar title are set only on a full refresh; the title is read from a
        // string resource through the root view's resources.
        if ((dirtyFlags & 0x20L) != 0) {
            this.buttonAddBillingAddress.setOnClickListener(addBillingAddressClickListener);
            this.buttonAddCard.setOnClickListener(addCardClickListener);
            this.buttonEditBillingAddress.setOnClickListener(editBillingAddressClickListener);
            this.toolbarBinding.setTitle(getRoot().getResources().getString(R.string.label_screen_payment_method_title_app_bar));
        }
        // The address block gets the opposite flag to the add button and no-address text.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBinder.setVisible(this.buttonAddBillingAddress, emptyBillingAddressGetAndroidDatabindingInvertibleRepresentationValueBoolean);
            ViewBinder.setVisible(this.billingAddressLayout, emptyBillingAddressGetAndroidDatabindingInvertibleRepresentationValueInverseBoolean);
            ViewBinder.setVisible(this.textNoBillingAddressSaved, emptyBillingAddressGetAndroidDatabindingInvertibleRepresentationValueBoolean);
        }
        // Divider and torn edge share isCelebrationApp; the empty payment types text and the card
        // list get opposite flags.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBinder.setVisible(this.dividerView, isCelebrationApp);
            ViewBinder.setVisible(this.textEmptyPaymentTypes, emptyPaymentTypesGetAndroidDatabindingInvertibleRepresentationValueBoolean);
            ViewBinder.setVisible(this.recyclerPaymentCards, emptyPaymentTypesInverseUnboxed);
            ViewBinder.setVisible(this.viewTornEdgeBilling, isCelebrationApp);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.textFullAddress, fullAddressGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.textBillingName, billingAddressGetFullName);
        }
        // The app bar's pending bindings are run after this binding's own, on every pass.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Dispatches on the forwarder id; 1 and 2 both open the billing address form, passing true
     * from the edit button and false from the add button. Clicks do nothing while no view model is
     * set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PaymentMethodViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModel.goToBillingAddressForm(true);
                    break;
                }
                case 2: {
                    viewModel.goToBillingAddressForm(false);
                    break;
                }
                case 3: {
                    viewModel.goToPaymentMethodForm();
                    break;
                }
            }
        }
    }
}
