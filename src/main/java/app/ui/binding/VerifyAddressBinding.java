/*
 * Binds an AddressViewModel to an address verification dialog: it shows the entered address text,
 * and it shows the suggested-address section only when the search response has a positive count.
 * Both values come from MutableStateFlow fields of the view model. executeBindings registers the
 * binding on each flow under local ids 0 and 1. A flow change then reaches onFieldChange, which
 * sets bit 0x1 or 0x2 so the next pass updates only that view. Setting the view model sets 0x8 and
 * invalidateAll sets 0x10, and either bit re-reads both flows.
 */
package app.ui.binding;

import app.cart.model.SearchAddressResponse;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.AddressViewModel;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress.VerifyAddressHelper;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;

import kotlinx.coroutines.flow.MutableStateFlow;

public class VerifyAddressBinding extends DialogVerifyAddressContentBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps the layout ids of views without binding expressions to fixed indices 3 to 9, so
     * mapBindings can place them for the superclass fields.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_verify_address_title, 3);
        sViewsWithIds.put(R.id.tv_not_find_match, 4);
        sViewsWithIds.put(R.id.tv_review_address, 5);
        sViewsWithIds.put(R.id.btn_go_back, 6);
        sViewsWithIds.put(R.id.btn_confirm_address, 7);
        sViewsWithIds.put(R.id.tv_suggestion_address, 8);
        sViewsWithIds.put(R.id.rv_suggested_address, 9);
    }
    /**
     * Overwritten with 0x10 by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public VerifyAddressBinding(@Nullable final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private VerifyAddressBinding(@Nullable final DataBindingComponent component, @NonNull final View root, final Object[] views) {
        // The 2 reserves two observed fields, the slots that updateStateFlowRegistration uses for
        // enteredAddress (0) and searchAddressResponse (1).
        super(component, root, 2
                , (com.google.android.material.button.MaterialButton) views[7]
                , (com.google.android.material.button.MaterialButton) views[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[0]
                , (androidx.recyclerview.widget.RecyclerView) views[9]
                , (android.widget.TextView) views[1]
                , (android.widget.TextView) views[4]
                , (android.widget.TextView) views[5]
                , (android.widget.TextView) views[8]
                , (android.widget.TextView) views[3]
        );
        // Tags are cleared only on the three views at indices 0 to 2; the others were located by
        // id through sViewsWithIds.
        this.layoutSuggestedAddress.setTag(null);
        this.layoutVerifyAddressRoot.setTag(null);
        this.tvEnteredAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks 0x19 and 0x1a, so a full refresh re-reads both flows
                // and registers them again.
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
        // Accepts the helper and the view model; any other id returns false.
        if (BR.verifyAddressHelper == variableId) {
            setVerifyAddressHelper((VerifyAddressHelper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifyAddressHelper(@Nullable VerifyAddressHelper VerifyAddressHelper) {
        // Stores the helper without setting a dirty bit or requesting a rebind, so assigning it
        // alone triggers no view update.
        this.mVerifyAddressHelper = VerifyAddressHelper;
    }

    @Override
    public void setViewModel(@Nullable AddressViewModel ViewModel) {
        // 0x8 is in both masks, so a new view model re-reads and re-registers both flows. With
        // null, both registrations receive null, the text is set to null and the section's
        // visibility is false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateStateFlowRegistration: 0 for
        // enteredAddress and 1 for searchAddressResponse; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnteredAddress((MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchAddressResponse((MutableStateFlow<SearchAddressResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnteredAddress(MutableStateFlow<java.lang.String> ViewModelEnteredAddress, int fieldId) {
        // Only a whole-value change (BR._all) marks the entered address dirty, and returning true
        // tells the base class the binding needs a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSearchAddressResponse(MutableStateFlow<SearchAddressResponse> ViewModelSearchAddressResponse, int fieldId) {
        // Same rule for the search response, which sets bit 0x2 instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flow emission during binding sets a new bit
            // rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchAddressResponse viewModelSearchAddressResponseGetValue = null;
        MutableStateFlow<SearchAddressResponse> viewModelSearchAddressResponse = null;
        java.lang.String viewModelEnteredAddressValue = null;
        long viewModelSearchAddressResponseGetValueGetCount = 0;
        AddressViewModel viewModel = mViewModel;
        boolean viewModelSearchAddressResponseGetValueGetCountLong0 = false;
        MutableStateFlow<java.lang.String> viewModelEnteredAddress = null;

        // 0x1b is the union of 0x19 (entered address, view model, full refresh) and 0x1a (search
        // response, view model, full refresh). Example: an enteredAddress emission sets only 0x1,
        // so the 0x19 branch runs and the 0x1a branch is skipped, leaving the suggestion section
        // untouched.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.enteredAddress
                    viewModelEnteredAddress = ((viewModel != null) ? viewModel.getEnteredAddress() : null);
                // Registering on every pass, including with null, keeps slot 0 tied to the flow of
                // the current view model.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEnteredAddress);

                if (viewModelEnteredAddress != null) {
                    // read viewModel.enteredAddress.value
                    viewModelEnteredAddressValue = viewModelEnteredAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.searchAddressResponse
                    viewModelSearchAddressResponse = ((viewModel != null) ? viewModel.getSearchAddressResponse() : null);
                // Slot 1 follows the same rule for the search response flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSearchAddressResponse);

                if (viewModelSearchAddressResponse != null) {
                    // read viewModel.searchAddressResponse.value
                    viewModelSearchAddressResponseGetValue = viewModelSearchAddressResponse.getValue();
                }

                // A null response leaves the count at 0, so the comparison below gives false.
                // Example: a count of 3 gives true and the section is shown, while a count of 0
                // hides it.
                if (viewModelSearchAddressResponseGetValue != null) {
                    // read viewModel.searchAddressResponse.value.count
                    viewModelSearchAddressResponseGetValueGetCount = viewModelSearchAddressResponseGetValue.getCount();
                }

                    // read viewModel.searchAddressResponse.value.count > 0
                viewModelSearchAddressResponseGetValueGetCountLong0 = viewModelSearchAddressResponseGetValueGetCount > 0;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Applied only when the response, the view model or everything changed, so an
            // entered-address update does not reset this visibility.
            ViewBinder.setVisible(this.layoutSuggestedAddress, viewModelSearchAddressResponseGetValueGetCountLong0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Applied only for the entered address, the view model or a full refresh; a null value
            // sets empty text.
            TextViewBindingAdapter.setText(this.tvEnteredAddress, viewModelEnteredAddressValue);
        }
    }
}
