/*
 * Binds an address-picker layout to a SelectContactViewModel: a list, an empty-state panel, a
 * progress indicator and an included search layout are driven by three Boolean StateFlows. Setters
 * and flow changes OR bits into mDirtyFlags under this object's lock and request a rebind.
 * executeBindings clears the mask, re-reads only the flows whose bits are set, hands Boolean
 * results to ViewBinder for the three views and the search-icon value to the included binding,
 * then runs that binding's pending work. The included layoutSearchContacts shares this binding's
 * invalidation, pending-work check and lifecycle owner.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.resources.BR;

public class FragmentSelectAddressBinding extends ContentSelectContactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; the included search-contacts layout sits in slot 4 under the root
        // view in slot 0, and its name entry is resolved through StringLookup when the class
        // loads.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0,
            new String[] {app.strings.StringLookup.lookupStringFlagged("9490")},
            new int[] {4},
            new int[] {app.resources.R.layout.view_search_contacts});
        // Views with ids but no expressions fill slots 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources.R.id.text_select_address, 5);
        sViewsWithIds.put(app.resources.R.id.lottie_content, 6);
        sViewsWithIds.put(app.resources.R.id.guideline_top_image, 7);
        sViewsWithIds.put(app.resources.R.id.guideline_bottom_image, 8);
    }
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator mboundView3;
    // values locked on this for feature dirty flags
    private long mDirtyFlags = -1;

    public FragmentSelectAddressBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSelectAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (app.ui.binding.SearchContactsBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the included binding as a child, tying it to this binding's rebind cycle.
        setContainedBinding(this.layoutSearchContacts);
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerAddressBook.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask that writes a view, so this one bit forces a full pass;
                // the included binding is invalidated as well so its own views are rebuilt.
                mDirtyFlags = 0x40L;
        }
        layoutSearchContacts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since its bindings are run from this
        // binding's executeBindings.
        if (layoutSearchContacts.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ui.contacts.SelectContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ui.contacts.SelectContactViewModel ViewModel) {
        // 0x20 is in every per-flow mask, so a new view model re-reads all three flows on the next
        // pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its observations follow this screen's
        // lifecycle.
        layoutSearchContacts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indices 0 and 4 both hold isLoading: index 4 is refreshed under the loading mask 0x70,
        // while index 0 is registered only on passes where the list is empty, for the empty-state
        // value; index 3 receives changes from the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowSearchIcon((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLayoutSearchContacts((app.ui.binding.SearchContactsBinding) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingState((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSearchIcon(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelShowSearchIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change in the included binding sets 0x8, which no view mask includes; it only causes a
     * pass so executeBindingsOn can run the child.
     */
    private boolean onChangeLayoutSearchContacts(app.ui.binding.SearchContactsBinding LayoutSearchContacts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        boolean viewModelEmptyGetValue = false;
        boolean viewModelEmptyNotGetValue = false;
        boolean viewModelLoadingViewModelEmpty = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelLoadingState = null;
        boolean viewModelShowSearchIconGetValue = false;
        boolean viewModelLoadingStateGetValue = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelLoading = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelShowSearchIcon = null;
        boolean viewModelLoadingNotGetValue = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelEmpty = null;
        ui.contacts.SelectContactViewModel viewModel = mViewModel;

        // 0x77 covers every flow bit except the included binding's 0x8, plus the view-model and
        // full-pass bits.
        if ((dirtyFlags & 0x77L) != 0) {


            // 0x63 adds the loading bit 0x1 to the empty-flow mask because the empty-state panel
            // depends on both values.
            if ((dirtyFlags & 0x63L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelEmpty = viewModel.isEmpty();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelEmpty);

                    // read safeUnbox(viewModel.isEmpty.getValue())
                    viewModelEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
                // 0x100 marks a true empty value and enables the isLoading read after this block;
                // 0x80 marks false.
                if((dirtyFlags & 0x63L) != 0) {
                    if(viewModelEmptyGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The list uses 0x62, without the loading bit, since its visibility depends only
                // on emptiness; example: isEmpty true gives false here, and a null flow unboxes to
                // false and so gives true.
                if ((dirtyFlags & 0x62L) != 0) {
                    // read safeUnbox(!safeUnbox(viewModel.isEmpty.getValue()))
                    viewModelEmptyNotGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelEmptyGetValue));
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSearchIcon
                        viewModelShowSearchIcon = viewModel.isShowSearchIcon();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelShowSearchIcon);

                    // read safeUnbox(viewModel.isShowSearchIcon.getValue())
                    viewModelShowSearchIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSearchIcon != null ? viewModelShowSearchIcon.getValue() : null);
            }
            // This isLoading read feeds only the progress indicator.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelLoadingState = viewModel.isLoading();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelLoadingState);

                    // read safeUnbox(viewModel.isLoading.getValue())
                    viewModelLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

                // Runs only when 0x100 was set above, so loading is read for the empty state only
                // while the list is empty.
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelLoading = viewModel.isLoading();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);

                // read !safeUnbox(viewModel.isLoading.getValue())
                viewModelLoadingNotGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
        // Example: isEmpty true with isLoading true yields a not-loading value of false, so the
        // panel gets false; isEmpty false skips this and keeps the default false.
        if ((dirtyFlags & 0x63L) != 0 && viewModelEmptyGetValue) {

                // empty state shows only when the list is empty and nothing is loading
                viewModelLoadingViewModelEmpty = viewModelLoadingNotGetValue;
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The search-icon value is passed into the included binding as its variable.
            this.layoutSearchContacts.setIsShowSearchIcon(viewModelShowSearchIconGetValue);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            app.support.ViewBinder.setVisibility(this.mboundView2, viewModelLoadingViewModelEmpty);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            app.support.ViewBinder.setVisible(this.mboundView3, viewModelLoadingStateGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The list gets the negated empty value computed under 0x62, so it is passed true
            // whenever the list is not empty.
            app.support.ViewBinder.setVisibility(this.recyclerAddressBook, viewModelEmptyNotGetValue);
        }
        // Runs last so the child's bindings see the search-icon value just set, and so a pass
        // caused only by 0x8 still runs the child.
        executeBindingsOn(layoutSearchContacts);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isEmpty
        flag 2 (0x4L): viewModel.isShowSearchIcon
        flag 3 (0x8L): layoutSearchContacts
        flag 4 (0x10L): viewModel.isLoading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !safeUnbox(viewModel.isEmpty.getValue())
        flag 8 (0x100L): safeUnbox(viewModel.isEmpty.getValue())
    flag mapping end*/
}
