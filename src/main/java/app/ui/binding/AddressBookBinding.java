/*
 * Binds the address book dialog layout to an AddressBookDialogViewModel. Three Boolean state flows
 * set the visibility of a content layout, a progress indicator and the contacts list, and a
 * show-search-icon flag is passed to an included search contacts binding. Setting the view model,
 * or any observed flow emitting, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then snapshots the bits, re-reads and re-registers only the flows whose bits are set, and pushes
 * the values to the views. The included binding is invalidated, executed and given the lifecycle
 * owner together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import addressbook.AddressBookDialogViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public class AddressBookBinding extends ContentAddressBookBinding {

    /**
     * Describes the search contacts layout included under the root at view index 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to indices 5 to 8 of the view array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FlexboxLayout flexLayout;
    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    /**
     * Bits 0x1 to 0x10 stand for observed slots 0 to 4, 0x20 for the view model and 0x40 for a
     * full invalidation. The bits 0x80 and 0x100 are added only inside executeBindings, to record
     * whether isEmpty was false or true. The field starts at -1, so every bit is set before the
     * first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0 is the root flex layout, which holds the include.
        sIncludes.setIncludes(0,
                new String[]{"view_search_contacts"},
                new int[]{4},
                new int[]{R.layout.view_search_contacts});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_select_address, 5);
        sViewsWithIds.put(R.id.lottie_content, 6);
        sViewsWithIds.put(R.id.guideline_top_image, 7);
        sViewsWithIds.put(R.id.guideline_bottom_image, 8);
    }

    public AddressBookBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Finds the nine views by tag, include and id, and hands the array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private AddressBookBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root, @Nullable final Object[] bindings) {
        // The 5 reserves observed-field slots 0 to 4, matching the cases in onFieldChange. The
        // array gives guidelines at 8 and 7, the included binding at 4, the image at 6, the
        // recycler at 1 and the text at 5.
        super(bindingComponent, root, 5, (Guideline) bindings[8], (Guideline) bindings[7],
                (app.ui.binding.SearchContactsBinding) bindings[4], (ImageView) bindings[6],
                (RecyclerView) bindings[1], (TextView) bindings[5]);
        setContainedBinding(this.layoutSearchContacts);
        this.flexLayout = (FlexboxLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.flexLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[3];
        this.progressIndicator.setTag(null);
        this.recyclerAddressBook.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads all flows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40, which every mask in executeBindings includes, so the next pass
            // re-reads isEmpty, isShowSearchIcon and isLoading and sets every view.
            mDirtyFlags = 64L;
        }
        // The included layout is invalidated too, because its show-search-icon value comes from
        // this binding and it is executed at the end of executeBindings.
        this.layoutSearchContacts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included search binding counts as pending here, because
        // executeBindings runs it.
        if (this.layoutSearchContacts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((AddressBookDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable final Object object, int fieldId) {
        // localFieldId is the slot a flow was registered in by updateStateFlowRegistration. Slots
        // 0 and 4 both hold isLoading: one for the content layout and one for the progress
        // indicator.
        switch (localFieldId) {
            case 0: {
                return onLoadingChanged((MutableStateFlow<Boolean>) object, fieldId);
            }
            case 1: {
                return onEmptyChanged((MutableStateFlow<Boolean>) object, fieldId);
            }
            case 2: {
                return onShowSearchIconChanged((MutableStateFlow<Boolean>) object, fieldId);
            }
            case 3: {
                return onSearchContactsChanged((SearchContactsBinding) object, fieldId);
            }
            case 4: {
                return onLoadingIndicatorChanged((MutableStateFlow<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onLoadingChanged(MutableStateFlow<Boolean> Loading, int fieldId) {
        // Only a whole-value change marks the slot dirty, and a true result tells the base class
        // that a rebind is needed. Bit 0x1 falls only in the isEmpty mask 0x63, so the content
        // layout's visibility is recomputed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyChanged(MutableStateFlow<Boolean> Empty, int fieldId) {
        // Bit 0x2 makes executeBindings re-read isEmpty and reset the visibility of both the
        // content layout and the list.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onShowSearchIconChanged(MutableStateFlow<Boolean> ShowSearchIcon, int fieldId) {
        // Bit 0x4 re-reads isShowSearchIcon only.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSearchContactsChanged(SearchContactsBinding SearchContacts, int fieldId) {
        // Sets bit 0x8 when the included search binding reports a full change.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingIndicatorChanged(MutableStateFlow<Boolean> LoadingIndicator,
            int fieldId) {
        // Bit 0x10 re-reads isLoading for the progress indicator only.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final AddressBookDialogViewModel viewModel) {
        // Bit 0x20 is in every mask, so a new view model, or null, re-reads and re-registers all
        // three flows on the next pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's observers follow the same lifecycle.
        this.layoutSearchContacts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean viewModelIsEmptyGetValue = false;
        MutableStateFlow<Boolean> viewModelIsLoading = null;
        boolean viewModelIsEmptyGetValueContactsListVISIBLE = false;
        MutableStateFlow<Boolean> viewModelIsEmpty = null;
        AddressBookDialogViewModel viewModel = null;
        boolean viewModelIsLoadingGetValue = false;
        MutableStateFlow<Boolean> viewModelIsShowSearchIcon = null;
        boolean viewModelIsShowSearchIconGetValue = false;
        boolean viewModelIsNotLoading = false;
        boolean contentVisible = false;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = mViewModel;

        // Each mask pairs a flow's own bit with 0x20 and 0x40: 0x63 for isEmpty (plus the
        // content-layout loading bit 0x1), 0x64 for isShowSearchIcon, 0x70 for the indicator's
        // isLoading and 0x62 for the list. Example: if only slot 0 fires, dirtyFlags is 0x1, so
        // isEmpty is re-read but the search icon, indicator and list are left untouched.
        final long dirtyFlagsViewModelEmpty = dirtyFlags & 0x63L;
        final long dirtyFlagsViewModelIsShowSearchIcon = dirtyFlags & 0x64L;
        final long dirtyFlagsViewModelIsLoading = dirtyFlags & 0x70L;
        final long dirtyFlagViewModelEmptyNonNull = dirtyFlags & 0x62L;

        // 0x77 covers every bit except 0x8, which comes from the included binding.
        if ((dirtyFlags & 0x77L) != 0) {

            if (dirtyFlagsViewModelEmpty != 0) {
                if (viewModel != null) {
                    // read viewModel.isEmpty
                    viewModelIsEmpty = viewModel.isEmpty();
                }
                // Registering in slot 1 replaces any flow held there, so emissions of the current
                // isEmpty arrive as onFieldChange case 1. A null flow from a null view model
                // clears the slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsEmpty);

                // read SafeUnbox.unbox(viewModel.isEmpty.getValue())
                viewModelIsEmptyGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);

                if (dirtyFlagsViewModelEmpty != 0) {
                    // Records which branch was taken: 0x100 when the list is empty, 0x80
                    // otherwise. Only 0x100 is tested later, to decide whether isLoading must be
                    // read for the content layout.
                    if (viewModelIsEmptyGetValue) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // With a null view model, safeUnbox gives false for isEmpty, so the list is passed
                // true here.
                if ((dirtyFlags & 0x62L) != 0) {
                    // read !SafeUnbox.unbox(viewModel.isEmpty.getValue())
                    viewModelIsEmptyGetValueContactsListVISIBLE = ViewDataBinding.safeUnbox(
                            !viewModelIsEmptyGetValue);
                }
            }
            if (dirtyFlagsViewModelIsShowSearchIcon != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowSearchIcon
                    viewModelIsShowSearchIcon = viewModel.isShowSearchIcon();
                }
                // Slot 2 observes isShowSearchIcon; a null flow unboxes to false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsShowSearchIcon);

                // read viewModel.isShowSearchIcon.getValue()
                viewModelIsShowSearchIconGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsShowSearchIcon != null ? viewModelIsShowSearchIcon.getValue() : null);
            }
            if (dirtyFlagsViewModelIsLoading != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // Slot 4 observes isLoading for the progress indicator, separately from slot 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelIsLoading);

                // read viewModel.isLoading.getValue()
                viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
        }

        // the loading state for the content layout is only read while the list is empty
        if ((dirtyFlags & 0x100L) != 0) {
            MutableStateFlow<Boolean> viewModelIsLoadingForContent = null;
            if (viewModel != null) {
                viewModelIsLoadingForContent = viewModel.isLoading();
            }
            // Slot 0 is registered only on this branch, so a pass where isEmpty is false leaves
            // slot 0 as it was.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsLoadingForContent);

            // read !SafeUnbox.unbox(viewModel.isLoading.getValue())
            viewModelIsNotLoading = !ViewDataBinding.safeUnbox(
                    viewModelIsLoadingForContent != null ? viewModelIsLoadingForContent.getValue() : null);
        }

        // read SafeUnbox.unbox(viewModel.isEmpty.getValue()) && !SafeUnbox.unbox(viewModel.isLoading.getValue())
        if (dirtyFlagsViewModelEmpty != 0 && viewModelIsEmptyGetValue) {
            // contentVisible is true only when isEmpty is true and isLoading is false. For
            // example, empty true with loading true gives false, and empty false leaves it false
            // without reading isLoading.
            contentVisible = viewModelIsNotLoading;
        }

        if ((dirtyFlags & 0x64L) != 0) {
            this.layoutSearchContacts.setIsShowSearchIcon(viewModelIsShowSearchIconGetValue);
        }
        if (dirtyFlagsViewModelEmpty != 0) {
            // Applied whenever the isEmpty mask is dirty, with false when the list is not empty.
            ViewBinder.setVisibility(this.contentLayout, contentVisible);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Any of bits 0x10, 0x20 or 0x40 refreshes the indicator from the slot 4 value.
            ViewBinder
                    .setVisible(this.progressIndicator, viewModelIsLoadingGetValue);
        }
        if (dirtyFlagViewModelEmptyNonNull != 0) {
            // The list gets the negation of isEmpty, so it shows in the opposite case to the
            // content layout's empty state.
            ViewBinder
                    .setVisibility(this.recyclerAddressBook, viewModelIsEmptyGetValueContactsListVISIBLE);
        }
        // Runs the included binding's pending work in this same pass, after its show-search-icon
        // value has been set.
        ViewDataBinding.executeBindingsOn(this.layoutSearchContacts);
    }
}
