/*
 * Binds a continue button to a DeliveryDateContentViewModel and a DeliveryDateContentFragment. It
 * enables the button from the view model's ctaEnabled StateFlow and routes clicks to the
 * fragment's onContinue. Setters and flow changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads the flow when a matching bit
 * is set, and applies the result. The click listener is a ClickForwarder created once in the
 * constructor and attached only on the full pass that invalidateAll marks.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import ui.deliverydate.DeliveryDateContentFragment;
import ui.deliverydate.DeliveryDateContentViewModel;

public class ContinueButtonBinding extends ContentDeliveryDateBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views are found by id rather than by binding tag, and each is mapped to its slot
        // in the bindings array: text_header to 2 and container_flex_options to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_header, 2);
        sViewsWithIds.put(R.id.container_flex_options, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ContinueButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: the root in 0, the button in 1, and the two
        // id-mapped views in 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContinueButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed here, slot 0, which holds the ctaEnabled flow.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback62 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x8 alone marks a full rebind; executeBindings
                // treats it as covering both the enabled state and the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the fragment bit 0x2 that no view update
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not applied.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((DeliveryDateContentFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DeliveryDateContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DeliveryDateContentFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 triggers no view update in executeBindings. The fragment is read only when a
            // click arrives, so the latest value is used without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DeliveryDateContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xd mask, so a new view model makes the next pass re-read
            // ctaEnabled and re-register the flow.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches the registration made by updateStateFlowRegistration(this, 0,
                // ...) in executeBindings.
                return onCtaEnabledChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCtaEnabledChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCtaEnabled, int fieldId) {
        // Only a whole-object change marks bit 0x1; returning true tells the base class the
        // binding must be rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means a change that arrives
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryDateContentViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCtaEnabled = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCtaEnabled = null;

        // 0xd combines bits 0x1 (flow value), 0x4 (view model) and 0x8 (full rebind). For example,
        // a setFragment alone leaves dirtyFlags at 0x2, and 0x2 & 0xd is 0, so nothing is re-read.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.ctaEnabled
                    viewModelCtaEnabled = viewModel.getCtaEnabled();
                }
                // Runs even when viewModelCtaEnabled is null, so replacing the view model with
                // null also stops observation of the old flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCtaEnabled);


                if (viewModelCtaEnabled != null) {
                    // read viewModel.ctaEnabled.getValue()
                    java.lang.Boolean viewModelCtaEnabledGetCooker = null;
                    viewModelCtaEnabledGetCooker = viewModelCtaEnabled.getValue();

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ctaEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCtaEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCtaEnabledGetCooker);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelCtaEnabled);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on the 0x8 pass, since mCallback62 never changes after construction.
            this.mboundView1.setOnClickListener(mCallback62);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        DeliveryDateContentFragment fragment = mFragment;



        // sourceId is not checked because this binding creates only one forwarder. A click that
        // arrives before setFragment, or after the fragment is set to null, does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {






            fragment.onContinue();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.ctaEnabled
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
