/*
 * Toggles between a loading indicator and the search results list, based on the view model's
 * loading flow. The flow is registered as local field 0. An emission sets bit 0x1, a new view
 * model sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings tests one mask, 0x7, which
 * covers all three, so any change recomputes both visibilities, and the two views always get
 * opposite values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.support.ViewBinder;
import com.shop.mobile.app.ui.screens.search.results.SearchResultsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.resources.BR;

public class SearchResultsBinding extends SearchResultsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final CircularProgressIndicator loadingIndicator;

    // values
    private long mDirtyFlags = -1L;

    public SearchResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots hold the root, the recycler view and the indicator, and there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single loading flow registered under id 0.
        super(bindingComponent, root, 1,
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loadingIndicator = (CircularProgressIndicator) bindings[2];
        this.loadingIndicator.setTag(null);
        this.recyclerSearchResults.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is inside the 0x7 mask, so a full invalidation re-registers the flow and
            // resets both visibilities.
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
        if (BR.viewModel == variableId) {
            setViewModel((SearchResultsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchResultsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the new view model's loading flow and move the
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the only one registered, and other ids return false.
                return onLoadingChanged((MutableStateFlow<Boolean>) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onLoadingChanged(MutableStateFlow<Boolean> mutableStateFlow, int fieldId) {
        // Only BR._all sets the bit, and returning true lets the base class request a rebind.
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
            // The bits are read and cleared under the lock, so a bit set during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultsViewModel viewModel = mViewModel;
        boolean isVisibleLoadingIndicator = false;
        MutableStateFlow<Boolean> viewModelLoading = null;
        boolean isVisibleRecyclerSearchResults = false;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.isLoading();
            }
            // A null view model passes null here, which drops any listener left on field 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);
            // the list is shown only while not loading
            isVisibleLoadingIndicator = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            // A null flow or null value unboxes to false, so the indicator is hidden and the list
            // is shown. A true value shows the indicator and hides the list.
            isVisibleRecyclerSearchResults = safeUnbox(Boolean.valueOf(!isVisibleLoadingIndicator));
        }
        // This is the same mask as above, so both blocks always run together.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBinder.setVisible(loadingIndicator, isVisibleLoadingIndicator);
            ViewBinder.setVisible(recyclerSearchResults, isVisibleRecyclerSearchResults);
        }
    }
}
