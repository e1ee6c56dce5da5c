/*
 * Shows or hides a product detail scroll view and a circular progress indicator from two Boolean
 * state flows, hasContent and loading, read off a ProductDetailViewModel. Each change is recorded
 * as a bit in mDirtyFlags: setViewModel, invalidateAll and the flow-change callbacks reached
 * through onFieldChange each set a bit under the object's lock and then ask for a rebind.
 * executeBindings later takes and clears the whole mask at once and re-registers observers on the
 * flows the current view model exposes. It then reads their values and applies only the visibility
 * updates whose bits were set. The constructor ends with invalidateAll, so the first pass
 * refreshes both views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.flowers.ui.productdetail.ProductDetailViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

@SuppressWarnings("unchecked")
public class ProductDetailBinding extends ProductDetailScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of the six containers and the footer to slots 3 to 8 of the bindings
        // array. Slots 0 to 2 hold the root, the scroll view and the progress indicator, which are
        // not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_app_bar, 3);
        sViewsWithIds.put(R.id.container_detail_header, 4);
        sViewsWithIds.put(R.id.container_module_product_promo, 5);
        sViewsWithIds.put(R.id.container_module_product_contents, 6);
        sViewsWithIds.put(R.id.container_module_product_reviews, 7);
        sViewsWithIds.put(R.id.container_product_detail_footer, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView2;

    public ProductDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the length of the bindings array: one slot for each index from 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields this binding tracks, the two flows with
        // local ids 0 and 1 that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the lookup tags once the views have been pulled into their fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        this.nsvProductContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x8 is in both the 0xd and 0xe masks, so on its own it
                // forces every branch of executeBindings, and any other pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by a flow change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProductDetailViewModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id. A
            // matching id whose value has another type fails at the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductDetailViewModel ViewModel) {
        // Only the reference is stored here. Observers are moved off the old view model's flows
        // later, when executeBindings calls updateStateFlowRegistration with the new ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model refreshes both
            // visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the ids given to updateStateFlowRegistration for hasContent and
        // loading. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onHasContentChanged((MutableStateFlow<Boolean>) object, fieldId);
            case 1 :
                return onLoadingChanged((MutableStateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onHasContentChanged(MutableStateFlow<Boolean> ViewModelHasContent, int fieldId) {
        // Only a whole-value notification (BR._all) marks hasContent dirty. Returning true tells
        // the base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(MutableStateFlow<Boolean> ViewModelLoading, int fieldId) {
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
            // Reading and clearing the mask in one locked step means a bit set while the views are
            // being updated stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelHasContentGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelHasContent = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetValueSafeUnbox = false;
        app.flowers.ui.productdetail.ProductDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasContentGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines hasContent (0x1), viewModel (0x4) and invalidate-all (0x8). Example: a
            // loading change alone gives 0x2 & 0xd = 0, so this block is skipped, while 0x2 & 0xe
            // = 0x2 runs the loading block.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.hasContent
                        viewModelHasContent = viewModel.getHasContent();
                    }
                    // Runs even with a null view model, passing a null flow, so the observer at
                    // local id 0 follows whichever view model is current.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelHasContent);


                    // If the view model, flow or value is null, the value stays null, and
                    // safeUnbox below turns it into false, so setVisible receives false.
                    if (viewModelHasContent != null) {
                        // read ViewModel.hasContent.getValue()
                        viewModelHasContentGetValue = viewModelHasContent.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.hasContent.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasContentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasContentGetValue);
            }
            // 0xe combines loading (0x2), viewModel and invalidate-all. This block mirrors the
            // hasContent block, using local id 1.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.isLoading();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read ViewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.loading.getValue())
                    viewModelLoadingGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
        }
        // Uses the same mask as the read above. Otherwise the default false would be applied to a
        // view whose value was never read.
        if ((dirtyFlags & 0xeL) != 0) {

            app.support.ViewBinder.setVisible(this.mboundView2, viewModelLoadingGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            app.support.ViewBinder.setVisible(this.nsvProductContent, androidxDatabindingViewDataBindingSafeUnboxViewModelHasContentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasContent
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
