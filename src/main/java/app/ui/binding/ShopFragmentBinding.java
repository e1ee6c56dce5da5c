/*
 * Drives the shop screen's visibility from a ShopScreenViewModel. Three Boolean StateFlows,
 * isError, hasContent and isLoading, each control one view through ViewBinder.setVisible, and the
 * button in slot 3 calls onLoadContents on the model. setViewModel, invalidateAll and flow changes
 * reported to onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings consumes
 * those bits to decide which flows to re-read and which views to update, so the constructor ends
 * with invalidateAll to make the first pass register on all three flows and attach the click
 * listener.
 */
package app.ui.binding;

import android.view.View;

import app.resources.BR;
import app.resources.R;

public class ShopFragmentBinding extends ShopScreenBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_app_bar, 5);
        sViewsWithIds.put(R.id.container_shop_content, 6);
        sViewsWithIds.put(R.id.container_shop_blocks, 7);
        sViewsWithIds.put(R.id.container_passport_promo, 8);
        sViewsWithIds.put(R.id.container_assistance, 9);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.Button mboundView3;
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView4;
    private final android.view.View.OnClickListener mCallback1;

    public ShopFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, one for each index 0 to 9 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShopFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the local field ids 0 (isError), 1 (hasContent) and 2 (isLoading) used by
        // onFieldChange and executeBindings; slot 1 becomes scrollShopContent, whose visibility
        // follows hasContent.
        super(bindingComponent, root, 3
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4];
        this.mboundView4.setTag(null);
        this.scrollShopContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.listeners.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask checked by executeBindings (0x19, 0x1a, 0x1c and the
                // listener check), so the first pass reads all three flows and attaches the
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ui.shop.ShopScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ui.shop.ShopScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model re-reads and re-registers all
            // three flows, but the click listener, which needs 0x10, is left as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids map as isError 0, hasContent 1 and isLoading 2. Id 1 is cast to StateFlow rather
        // than MutableStateFlow, matching the type executeBindings holds for hasContent; unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onErrorChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHasContentChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLoadingChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x4 for isLoading; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsError, int fieldId) {
        // Same rule for isError, on bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasContentChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelHasContent, int fieldId) {
        // Same rule for hasContent, on bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsErrorGet = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelHasContent = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsError = null;
        boolean viewModelIsErrorGetBoolean0 = false;
        java.lang.Boolean viewModelHasContentGet = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelHasContentGetBoolean0 = false;
        boolean viewModelIsLoadingGetBoolean0 = false;
        // Every Boolean local starts as false, so a missing model leaves all three views driven by
        // false.
        ui.shop.ShopScreenViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsLoadingGet = null;

            if ((dirtyFlags & 0x1fL) != 0) {


                    // 0x19 combines 0x10, 0x8 and 0x1. If only isLoading emits, the flags are 0x4:
                    // 0x4 & 0x19 and 0x4 & 0x1a are both zero but 0x4 & 0x1c is 0x4, so only the
                    // progress indicator is updated.
                    if ((dirtyFlags & 0x19L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.isError
                                viewModelIsError = viewModel.isError();
                            }
                            // Called even with a null model, so the slot 0 registration always
                            // tracks the current model's flow, or none.
                            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsError);


                            // A null model, null flow or null value all become false through
                            // safeUnbox, so setVisible receives a primitive false instead of the
                            // unboxing failing.
                            if (viewModelIsError != null) {
                                // read viewModel.isError.getValue()
                                viewModelIsErrorGet = viewModelIsError.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isError.getValue())
                            viewModelIsErrorGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorGet);
                    }
                    // 0x1a combines 0x10, 0x8 and 0x2, the hasContent counterpart of the isError
                    // block.
                    if ((dirtyFlags & 0x1aL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.hasContent
                                viewModelHasContent = viewModel.getHasContent();
                            }
                            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelHasContent);


                            if (viewModelHasContent != null) {
                                // read viewModel.hasContent.getValue()
                                viewModelHasContentGet = viewModelHasContent.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasContent.getValue())
                            viewModelHasContentGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasContentGet);
                    }
                    // 0x1c combines 0x10, 0x8 and 0x4, for isLoading on local id 2.
                    if ((dirtyFlags & 0x1cL) != 0) {

                            if (viewModel != null) {
                                // read viewModel.isLoading
                                viewModelIsLoading = viewModel.isLoading();
                            }
                            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsLoading);


                            if (viewModelIsLoading != null) {
                                // read viewModel.isLoading.getValue()
                                viewModelIsLoadingGet = viewModelIsLoading.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                            viewModelIsLoadingGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                    }
            }
        // The layout in slot 2 follows isError.
        if ((dirtyFlags & 0x19L) != 0) {

            app.support.ViewBinder.setVisible(this.mboundView2, viewModelIsErrorGetBoolean0);
        }
        // The listener does not depend on model values, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The progress indicator follows isLoading.
            app.support.ViewBinder.setVisible(this.mboundView4, viewModelIsLoadingGetBoolean0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The scroll view follows hasContent.
            app.support.ViewBinder.setVisible(this.scrollShopContent, viewModelHasContentGetBoolean0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ui.shop.ShopScreenViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is never checked, so every click reaching here calls onLoadContents; any
        // further forwarder added to this binding would end up here as well.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The model is read at click time, so a click while it is null does nothing.
            viewModel.onLoadContents();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isError
        flag 1 (0x2L): viewModel.hasContent
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
