/*
 * Keeps a sorting option title TextView in step with the view model's title StateFlow. Setting the
 * view model, or a change reported on the registered flow, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits under the object lock, re-reads the
 * flow, moves the observer registration to it and writes its current value to textTitle. The root
 * LinearLayout, the title and the option RecyclerView fill the three binding slots.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.R;
import ui.reviewsorting.SortingOptionViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class SortingTitleBinding extends ContentReviewSortingOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, at slot 2; slots 0 and 1 are filled from binding
        // tags on the root and the title.
        sViewsWithIds.put(R.id.recycler_sorting_option, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SortingTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count; the private constructor casts indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SortingTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for observing the title flow.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass writes the title, null if no view model is
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x4 alone passes the 0x7 test in executeBindings and
            // other bits would add nothing.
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
            setViewModel((SortingOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SortingOptionViewModel ViewModel) {
        // The new model's flow is only registered at the next executeBindings, not here.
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
                // Only local field 0 is registered, so any other id returns false and schedules
                // nothing.
                return ViewModelTitle((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }

    private boolean ViewModelTitle(@Nullable MutableStateFlow<String> ViewModelTitle, int fieldId) {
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
            // Copy and clear under the lock, so a change arriving mid-pass sets fresh bits for
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet = null;
        SortingOptionViewModel viewModel = mViewModel;
        MutableStateFlow<String> viewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Runs even when the flow is null, moving field 0's registration to the current
                // flow or to none.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: invalidateAll leaves 0x4, setViewModel adds 0x2, so the pass sees 0x6,
            // which passes the 0x7 test; the text is null when the model or its flow is missing.
            TextViewBindingAdapter.setText(this.textTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
