/*
 * Binds the multiple-order cancel screen to a CancelOrderViewModel and a RecyclerView adapter.
 * Setters and the observed StateFlow record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits and updates only the affected views. The
 * confirm button's enabled state follows the view model's MutableStateFlow<Boolean>, watched as
 * local field 0 so that changes come in through onFieldChange. The select-all checkbox is enabled
 * and dimmed from the view model, and confirm clicks go through a ClickForwarder to
 * _internalCallbackOnClick.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.resources.BR;

public class MultipleOrderCancelBindingImpl extends CancelMultipleOrderBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views with no binding expressions to slots 5 to 9 of the array
     * mapBindings fills; slots 0 to 4 hold the views the layout tags for expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.R.id.container_app_bar, 5);
        sViewsWithIds.put(app.resources.R.id.scroll_checkout, 6);
        sViewsWithIds.put(app.resources.R.id.guideline_left, 7);
        sViewsWithIds.put(app.resources.R.id.guideline_right, 8);
        sViewsWithIds.put(app.resources.R.id.view_divider, 9);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Built once with source id 1 and set on the confirm button only when bit 0x8 is set in
     * executeBindings.
     */
    private final android.view.View.OnClickListener mCallback93;

    public MultipleOrderCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 10 slots, the highest index used (9) plus one; the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MultipleOrderCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the button-enabled StateFlow registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            );
        // Clears the binding tags once the views have been found; setRootTag then marks the root
        // so the library can find this binding from it.
        this.buttonConfirmCancelOrder.setTag(null);
        this.checkAllOrderCancel.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerOrders.setTag(null);
        this.textCancelOrderTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback93 = new app.ui.listeners.ClickForwarder(this, 1);
        // Invalidate all without flushing bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with only 0x8, the constant bit. Every mask tested in
            // executeBindings (0xd, 0xc, 0xa, 0x8) includes 0x8, so a full invalidation rebinds
            // every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locks on this, as the setters and executeBindings do, so the read sees flags written
            // from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter<?>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.ui.cancelorder.CancelOrderViewModel) variable);
        }
        else {
            // An unknown variable id leaves the binding unchanged and returns false, telling the
            // caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0xa, so a new adapter re-sets just the RecyclerView's
            // adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(app.ui.cancelorder.CancelOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0xd and 0xc but not 0xa or 0x8. A new model therefore
            // re-reads the button flow and checkbox state, but leaves the adapter and click
            // listener alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onButtonEnabledChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onButtonEnabledChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsMultipleOrderCancelButtonEnabled, int fieldId) {
        // Only a whole-value notification (BR._all) sets the button bit 0x1 and returns true;
        // other field ids cause no rebind.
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
            // Snapshot and clear under the lock, so changes made while the views are updated set
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = mAdapter;
        float androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckBoxEnabledForCancellingAllFloat0F8F10F = 0.0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckBoxEnabledForCancellingAll = false;
        app.ui.cancelorder.CancelOrderViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultipleOrderCancelButtonEnabled = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsMultipleOrderCancelButtonEnabled = null;

        // Mask 0xd covers the flow value (0x1), the model (0x4) and full invalidation (0x8). With
        // a null model the flow stays null and the button value keeps its false default.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.isMultipleOrderCancelButtonEnabled()
                    viewModelIsMultipleOrderCancelButtonEnabled = viewModel.isMultipleOrderCancelButtonEnabled();
                }
                // Re-registers slot 0 each time this block runs, so after a model change the new
                // model's flow is the one observed.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsMultipleOrderCancelButtonEnabled);


                // safeUnbox turns a null Boolean value into false, so an unset flow value disables
                // the button.
                if (viewModelIsMultipleOrderCancelButtonEnabled != null) {
                    // read ViewModel.isMultipleOrderCancelButtonEnabled().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultipleOrderCancelButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMultipleOrderCancelButtonEnabled.getValue());
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // A null view model leaves this false, so the checkbox ends up disabled and
                // dimmed.
                if (viewModel != null) {
                    // read ViewModel.isCheckBoxEnabledForCancellingAll()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckBoxEnabledForCancellingAll = viewModel.isCheckBoxEnabledForCancellingAll();
                }


                // Worked case: true gives alpha 1.0f; false gives 0.8f, so a disabled checkbox is
                // drawn at 80% opacity.
                if((dirtyFlags & 0xcL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckBoxEnabledForCancellingAll) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read ViewModel.isCheckBoxEnabledForCancellingAll() ? 1.0f : 0.8f
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckBoxEnabledForCancellingAllFloat0F8F10F = (androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckBoxEnabledForCancellingAll) ? (1.0f) : (0.8f);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.buttonConfirmCancelOrder.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsMultipleOrderCancelButtonEnabled);
        }
        // Only invalidateAll sets bit 0x8 here, so the click listener and the heading flag are
        // applied on the first pass and after later full invalidations.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonConfirmCancelOrder.setOnClickListener(mCallback93);
            app.support.ViewBinder.setHeadingForAccessibility(this.textCancelOrderTitle, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setAlpha is called only on API 11 or later; older platforms just get the enabled
            // state.
            if(getBuildSdkInt() >= 11) {
                this.checkAllOrderCancel.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckBoxEnabledForCancellingAllFloat0F8F10F);
            }
            this.checkAllOrderCancel.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCheckBoxEnabledForCancellingAll);
        }
        // Example: setAdapter sets 0x2; 0x2 & 0xa is nonzero, while 0xd, 0xc and 0x8 all test
        // zero, so this is the only block that runs.
        if ((dirtyFlags & 0xaL) != 0) {

            this.recyclerOrders.setAdapter(adapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.ui.cancelorder.CancelOrderViewModel viewModel = mViewModel;



        // A click before any view model is set does nothing; sourceId goes unchecked because this
        // binding creates only one forwarder, id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onMultipleOrderCancelClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isMultipleOrderCancelButtonEnabled
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isCheckBoxEnabledForCancellingAll ? 1.0f : 0.8f
        flag 5 (0x20L): viewModel.isCheckBoxEnabledForCancellingAll ? 1.0f : 0.8f
    flag mapping end*/
}
