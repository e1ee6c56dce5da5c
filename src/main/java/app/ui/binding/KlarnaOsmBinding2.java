/*
 * Binds one view's visibility to a WineDisclaimerViewModel, showing it while the model's hide flag
 * is false and hiding it while true. setViewModel marks bit 0x2 and requests a rebind, and
 * emissions from the hide flow arrive through onFieldChange on slot 0 and mark bit 0x1.
 * executeBindings takes and clears the bits under the lock, re-registers the flow and sets the
 * visibility.
 */
package app.ui.binding;

import android.view.View;
import app.resources.BR;

public class KlarnaOsmBinding2 extends KlarnaOsmBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hideKlarnaOSMView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public KlarnaOsmBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single binding slot: index 0 is the root, which is also the bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private KlarnaOsmBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed slots; slot 0 holds the hide flow.
        super(bindingComponent, root, 1
            , (com.selviren.mobile.sdk.api.osm.KlarnaOSMView) bindings[0]
            );
        this.layoutKlarnaOsm.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with the full-rebind bit 0x4 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean booleanResult = false;
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return booleanResult;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((app.wine.productcontents.WineDisclaimerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(app.wine.productcontents.WineDisclaimerViewModel ViewModel) {
        // The flow is not registered here; executeBindings re-reads it from the new model and
        // moves the slot 0 registration to it.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the hide flow registered in executeBindings.
                return onHideKlarnaOsmChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onHideKlarnaOsmChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> HideKlarnaOsm, int fieldId) {
        // fieldId 0 means the flow's value changed; it marks bit 0x1 and returns true to ask for a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Boolean javaLangBooleanViewModelIsHideKlarnaOSMView = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsHideKlarnaOSMView = null;
        boolean viewModelHideKlarnaOSMView = false;

        synchronized (this) {
            // Copying and clearing under the lock lets changes made during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.wine.productcontents.WineDisclaimerViewModel viewModel = mViewModel;

        // 0x7 covers every bit, so any change re-reads the flow; a null model registers null in
        // slot 0, which drops any earlier observation.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isHideKlarnaOSMView()
                    viewModelIsHideKlarnaOSMView = viewModel.isHideKlarnaOSMView();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsHideKlarnaOSMView);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelIsHideKlarnaOSMView != null) {
                        // read viewModel.isHideKlarnaOSMView().getValue()
                        javaLangBooleanViewModelIsHideKlarnaOSMView = viewModelIsHideKlarnaOSMView.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHideKlarnaOSMView().getValue())
                    viewModelHideKlarnaOSMView = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanViewModelIsHideKlarnaOSMView);
                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isHideKlarnaOSMView().getValue()))
                    viewModelHideKlarnaOSMView = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideKlarnaOSMView));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass with any bit set, since 0x7 covers all flags.
            app.support.ViewBinder.setVisible(this.layoutKlarnaOsm, viewModelHideKlarnaOSMView);
        }
    }
}
