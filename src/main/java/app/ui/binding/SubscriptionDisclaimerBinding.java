/*
 * Shows a subscription's terms text in a FlexboxLayout, driven by the view model's disclaimer
 * detail StateFlow. Setting the view model or a change on the registered flow sets bits in
 * mDirtyFlags and requests a rebind. executeBindings copies and clears the bits under the lock,
 * re-registers local field 0 on the current flow and reads its value. It passes the detail's terms
 * string to ViewBinder.setMarkdownWithoutHtml, or null when there is no detail. The layout has two
 * binding slots, the root and the terms TextView.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.flexbox.FlexboxLayout;

import app.support.ViewBinder;
import app.subscription.repository.SubscriptionDisclaimerDetail;
import app.ui.subscriptionsettings.SubscriptionViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.resources.BR;

public class SubscriptionDisclaimerBinding extends ContentSubscriptionDisclaimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; both slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FlexboxLayout mboundView0;

    public SubscriptionDisclaimerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count, root at index 0 and terms text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SubscriptionDisclaimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for the disclaimer detail flow.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FlexboxLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSubscriptionTermsConditionDetails.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: right after construction the flags are 0x4; setViewModel ORs in 0x2 to give
            // 0x6, and the next pass rebinds because 0x6 & 0x7 is nonzero.
            mDirtyFlags = 0x4L;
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
        // 113 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((SubscriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered observable; other ids return false.
                return ViewModelSubscriptionDisclaimerDetail((MutableStateFlow<SubscriptionDisclaimerDetail>) object, fieldId);
        }
        return false;
    }

    private boolean ViewModelSubscriptionDisclaimerDetail(@Nullable MutableStateFlow<SubscriptionDisclaimerDetail> ViewModelSubscriptionDisclaimerDetail, int fieldId) {
        // Only BR._all marks the detail dirty; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so a change that lands mid-pass triggers another pass.
            mDirtyFlags = 0;
        }
        String viewModelSubscriptionDisclaimerDetailSubscriptionTermsCondition = null;
        SubscriptionViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionDisclaimerDetailGetBoolean13 = false;
        SubscriptionDisclaimerDetail viewModelSubscriptionDisclaimerDetailGet = null;
        MutableStateFlow<SubscriptionDisclaimerDetail> viewModelSubscriptionDisclaimerDetail = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.subscriptionDisclaimerDetail
                    viewModelSubscriptionDisclaimerDetail = viewModel.getSubscriptionDisclaimerDetail();
                }
                // Runs even with a null flow, so the registration follows whichever flow the
                // current view model exposes, or none.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSubscriptionDisclaimerDetail);


                if (viewModelSubscriptionDisclaimerDetail != null) {
                    // read viewModel.subscriptionDisclaimerDetail.get()
                    viewModelSubscriptionDisclaimerDetailGet = viewModelSubscriptionDisclaimerDetail.getValue();
                }


                // read viewModel.subscriptionDisclaimerDetail.get() != null
                androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionDisclaimerDetailGetBoolean13 = viewModelSubscriptionDisclaimerDetailGet != null;
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionDisclaimerDetailGetBoolean13) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // The terms string is read only from a non-null detail; otherwise it stays null.
                if (viewModelSubscriptionDisclaimerDetailGet != null) {
                    // read viewModel.subscriptionDisclaimerDetail.get().subscriptionTermsCondition
                    viewModelSubscriptionDisclaimerDetailSubscriptionTermsCondition = viewModelSubscriptionDisclaimerDetailGet.getSubscriptionTermsCondition();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null detail gives null; otherwise the string from getSubscriptionTermsCondition is
            // passed unchanged.
            ViewBinder.setMarkdownWithoutHtml(this.textSubscriptionTermsConditionDetails, androidxDatabindingViewDataBindingSafeUnboxViewModelSubscriptionDisclaimerDetailGetBoolean13 ? viewModelSubscriptionDisclaimerDetailSubscriptionTermsCondition : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subscriptionDisclaimerDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
