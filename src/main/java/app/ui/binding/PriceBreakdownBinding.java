/*
 * Fills three text views from a PriceBreakdownContentViewModel: a header title, a
 * delivery-information message and a total-before-tax message, each read from its own StateFlow of
 * String. Each flow has its own local field slot (0 for delivery info, 1 for total, 2 for header)
 * and a matching dirty bit. A flow change, a new view model or invalidateAll sets bits and
 * requests a rebind. executeBindings takes the bits, re-fetches and re-registers only the flows
 * whose masks match, and then writes only the affected views.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import ui.pricebreakdown.PriceBreakdownContentViewModel;

public class PriceBreakdownBinding extends PriceBreakdownContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views are found by id, and each is mapped to its slot in the nine-slot bindings
        // array; slots 0 to 3 hold the root and the tagged text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_charges, 4);
        sViewsWithIds.put(R.id.view_divider_1st, 5);
        sViewsWithIds.put(R.id.cl_total_before_taxes, 6);
        sViewsWithIds.put(R.id.tv_value_total_before_tax, 7);
        sViewsWithIds.put(R.id.view_divider_2nd, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PriceBreakdownBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PriceBreakdownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed, one for each StateFlow; the remaining views go to the
        // superclass in the order its constructor expects.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[8]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // tvGptFtpInfo and tvPriceBreakdownTitle are superclass fields already assigned by the
        // super call, so they can be used here.
        this.tvGptFtpInfo.setTag(null);
        this.tvPriceBreakdownTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone marks a full pass. It is in every mask below, so all three flows are
                // re-read and all three views rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted here; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((PriceBreakdownContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PriceBreakdownContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in all three masks, so a new view model refreshes every text and
            // re-registers every flow.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateStateFlowRegistration calls in executeBindings: 0 for
        // delivery info, 1 for total before tax, 2 for header title.
        switch (localFieldId) {
            case 0 :
                return onDeliveryInfoChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onTotalBeforeTaxChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onHeaderTitleChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onDeliveryInfoChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelDeliveryInfo, int fieldId) {
        // Only a whole-object change marks the bit, and returning true makes the base class
        // request a rebind. The two handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTotalBeforeTaxChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelTotalBeforeTax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderTitleChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelHeaderTitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelDeliveryInfo = null;
        java.lang.String viewModelTotalBeforeTaxGetCooker = null;
        PriceBreakdownContentViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelTotalBeforeTax = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelHeaderTitle = null;
        java.lang.String viewModelHeaderTitleGetCooker = null;
        java.lang.String viewModelDeliveryInfoGetCooker = null;

        // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1c is 0x10 | 0x8 | 0x4: a full rebind, a new view model or a header-flow change.
            // For example, if only the total flow changed, dirtyFlags is 0x2. Then 0x2 & 0x1c and
            // 0x2 & 0x19 are 0, so only the 0x1a branch runs and only mboundView2 is rewritten.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceBreakDownHeaderTitle
                        viewModelHeaderTitle = viewModel.getPriceBreakDownHeaderTitle();
                    }
                    // Called even with null, so clearing the view model also stops observation of
                    // the previous header flow.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelHeaderTitle);


                    if (viewModelHeaderTitle != null) {
                        // read viewModel.priceBreakDownHeaderTitle.getValue()
                        viewModelHeaderTitleGetCooker = viewModelHeaderTitle.getValue();
                    }
            }
            // 0x19 is 0x10 | 0x8 | 0x1, the mask for the delivery-information flow.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceBreakDownDeliveryInformationMessage
                        viewModelDeliveryInfo = viewModel.getPriceBreakDownDeliveryInformationMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDeliveryInfo);


                    if (viewModelDeliveryInfo != null) {
                        // read viewModel.priceBreakDownDeliveryInformationMessage.getValue()
                        viewModelDeliveryInfoGetCooker = viewModelDeliveryInfo.getValue();
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the mask for the total-before-tax flow.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceBreakDownTotalBeforeTextMessage
                        viewModelTotalBeforeTax = viewModel.getPriceBreakDownTotalBeforeTextMessage();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTotalBeforeTax);


                    if (viewModelTotalBeforeTax != null) {
                        // read viewModel.priceBreakDownTotalBeforeTextMessage.getValue()
                        viewModelTotalBeforeTaxGetCooker = viewModelTotalBeforeTax.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Guarded by the same mask as the matching read above, so the text written is always
            // the value just fetched; a null view model or flow writes null.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTotalBeforeTaxGetCooker);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // tvGptFtpInfo shows the delivery-information message and is written under the 0x19
            // mask.
            TextViewBindingAdapter.setText(this.tvGptFtpInfo, viewModelDeliveryInfoGetCooker);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // tvPriceBreakdownTitle shows the header title and is written under the 0x1c mask.
            TextViewBindingAdapter.setText(this.tvPriceBreakdownTitle, viewModelHeaderTitleGetCooker);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.priceBreakDownDeliveryInformationMessage
        flag 1 (0x2L): viewModel.priceBreakDownTotalBeforeTextMessage
        flag 2 (0x4L): viewModel.priceBreakDownHeaderTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
