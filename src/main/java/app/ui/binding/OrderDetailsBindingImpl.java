/*
 * Binds the order-details screen to an OrderDetailsScreenViewModel. The cancel button is shown
 * only while the view model's cancelable flow holds true, and the order date and order number text
 * views are filled from two string flows. Setters and flow-change callbacks do no view work: each
 * only sets a bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings
 * later takes and clears those bits and updates just the views whose bits are set. The three
 * StateFlows are registered as observed slots 0, 1 and 2, and their changes come back through
 * onFieldChange with that slot number.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.datepicker.TopCollapsibleLayout;
import app.ui.orderdetails.OrderDetailsScreenViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class OrderDetailsBindingImpl extends ScreenOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root and slots
        // 1 to 3 are the views with bound expressions. Slots 4 to 15 come from this map and hold
        // views that are only reached by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.container_app_bar, 4);
        sViewsWithIds.put(R.Id.view_background, 5);
        sViewsWithIds.put(R.Id.label_order_details, 6);
        sViewsWithIds.put(R.Id.view_order_details_background, 7);
        sViewsWithIds.put(R.Id.label_order_number, 8);
        sViewsWithIds.put(R.Id.label_order_date, 9);
        sViewsWithIds.put(R.Id.view_divider_1, 10);
        sViewsWithIds.put(R.Id.view_product_details, 11);
        sViewsWithIds.put(R.Id.view_divider_2, 12);
        sViewsWithIds.put(R.Id.view_billing_details, 13);
        sViewsWithIds.put(R.Id.image_torn_bottom, 14);
        sViewsWithIds.put(R.Id.view_footer, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public OrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, one past the highest slot (15) used here or in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed field slots, matching the flows registered at 0, 1 and 2 in
        // executeBindings. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (TopCollapsibleLayout) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (androidx.fragment.app.FragmentContainerView) bindings[15]
            , (android.view.View) bindings[7]
            , (TopCollapsibleLayout) bindings[11]
            );
        // The tags on these views served to locate them during mapBindings. Clearing them leaves
        // the views without a layout tag once they are mapped.
        this.buttonCancel.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textOrderDate.setTag(null);
        this.textOrderNumber.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view, even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all flag. Every mask in executeBindings (0x19, 0x1a, 0x1c)
                // contains it, so overwriting instead of OR-ing loses nothing and all three blocks
                // run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some bit set by a setter, a flow change or invalidateAll has not yet been
            // consumed by executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than viewModel returns false, telling the caller this layout does not
        // declare it. A non-null object of the wrong type for viewModel fails the cast.
        boolean variableSet = true;
        // 113: id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((OrderDetailsScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailsScreenViewModel ViewModel) {
        // Only the dirty bit is guarded by the lock. Every mask contains 0x8, so a new view model
        // re-reads and re-registers all three flows.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a flow was registered under in executeBindings. Any other slot
        // returns false, meaning nothing became dirty.
        switch (localFieldId) {
            case 0 :
                return onCancelableChanged((StateFlow) object, fieldId);
            case 1 :
                return onOrderDateChanged((StateFlow) object, fieldId);
            case 2 :
                return onOrderNumberChanged((StateFlow) object, fieldId);
        }
        return false;
    }
    /**
     * Each flow handler marks only its own bit, and only for BR._all. The bit appears in just one
     * mask (0x1 in 0x19, 0x2 in 0x1a, 0x4 in 0x1c), so a new order date, for example, refreshes
     * only the date text.
     */
    private boolean onCancelableChanged(StateFlow<java.lang.Boolean> ViewModelCancelable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrderDateChanged(StateFlow<java.lang.String> ViewModelOrderDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onOrderNumberChanged(StateFlow<java.lang.String> ViewModelOrderNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step. A change arriving while views
            // are updated then sets fresh bits and leads to another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCancelableGet = false;
        StateFlow<java.lang.Boolean> viewModelCancelable = null;
        java.lang.String viewModelOrderNumberGet = null;
        java.lang.String viewModelOrderDateGet = null;
        java.lang.String viewModelOrderNumberGetValue = null;
        StateFlow<java.lang.String> viewModelOrderNumber = null;
        StateFlow<java.lang.String> viewModelOrderDate = null;
        OrderDetailsScreenViewModel viewModel = mViewModel;
        java.lang.String viewModelOrderDateGetValue = null;
        boolean viewModelCancelableGetValue = false;

        // 0x1f is the union of all five flags, so any pending bit enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = cancelable (0x1) | viewModel (0x8) | catch-all (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.cancelable
                        viewModelCancelable = viewModel.isCancelable();
                    }
                    // Slot 0 is re-pointed at the current flow on every pass through here,
                    // including null when there is no view model.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCancelable);


                    // With no view model the Boolean stays false, and a flow holding null is
                    // unboxed by safeUnbox to false. In both cases the cancel button is hidden.
                    if (viewModelCancelable != null) {
                        // read ViewModel.cancelable.getValue()
                        viewModelCancelableGet = viewModelCancelable.getValue();
                    }


                    // read safeUnbox(ViewModel.cancelable.getValue())
                    viewModelCancelableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCancelableGet);
            }
            // 0x1a = orderDate (0x2) | viewModel (0x8) | catch-all (0x10). Without a view model or
            // flow value, the date text is set to null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.orderDate
                        viewModelOrderDate = viewModel.getOrderDate();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelOrderDate);


                    if (viewModelOrderDate != null) {
                        // read ViewModel.orderDate.getValue()
                        viewModelOrderDateGet = viewModelOrderDate.getValue();
                    }
                    viewModelOrderDateGetValue = viewModelOrderDateGet;
            }
            // 0x1c = orderNumber (0x4) | viewModel (0x8) | catch-all (0x10). The same null
            // handling applies as for the date.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.orderNumber
                        viewModelOrderNumber = viewModel.getOrderNumber();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelOrderNumber);


                    if (viewModelOrderNumber != null) {
                        // read ViewModel.orderNumber.getValue()
                        viewModelOrderNumberGet = viewModelOrderNumber.getValue();
                    }
                    viewModelOrderNumberGetValue = viewModelOrderNumberGet;
            }
        }
        // The view updates reuse the read masks, so a view is only written when its value was
        // recomputed in this same pass.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBinder.setVisible(this.buttonCancel, viewModelCancelableGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.textOrderDate, viewModelOrderDateGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.textOrderNumber, viewModelOrderNumberGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cancelable
        flag 1 (0x2L): viewModel.orderDate
        flag 2 (0x4L): viewModel.orderNumber
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
