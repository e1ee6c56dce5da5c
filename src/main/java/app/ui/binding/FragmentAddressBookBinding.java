/*
 * Binds the address book screen's views to an AddressBookViewModel. Four state flows (empty,
 * contact count, show-search-icon and loading) control the list, the empty-state layout, the
 * progress spinner, the contact-count text and the search layout's icon. Two included layouts, the
 * toolbar and the search bar, are bound as child bindings. Changes arrive through onFieldChange or
 * setViewModel, which OR a bit into mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose masks overlap them, and
 * bit 128 from invalidateAll is part of every mask, so a full invalidation refreshes everything.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import com.example.shop.app.ui.addressbook.contacts.AddressBookViewModel;

import app.strings.StringLookup;

import kotlinx.coroutines.flow.MutableStateFlow;

public class FragmentAddressBookBinding extends ContactBookBinding implements ClickForwarder.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 match local field ids 0 to 5, bit 64 means the view model was
     * replaced, and bit 128 means a full invalidation. Bits 256 to 8192 are only set on the local
     * copy inside executeBindings to record which branch was taken, and are never stored back.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final ConstraintLayout mboundView6;
    @NonNull
    private final CircularProgressIndicator mboundView7;
    /**
     * A single click handler for the add-address button, created with this binding and id 1; the
     * handler method below ignores the id.
     */
    @NonNull
    private final View.OnClickListener mCallback167;

    static {
        // Twenty binding slots in all. Slots 0 to 7 are tagged views from the layout, slots 8 and
        // 9 are included layouts, and slots 10 to 19 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The app bar include sits in the root (slot 0) and fills slot 8; the search include sits
        // in the ConstraintLayout at slot 1 and fills slot 9.
        sIncludes.setIncludes(0, new String[]{StringLookup.get("9467")}, new int[]{8},
                new int[]{R.LayoutIds.view_app_bar_simple});
        sIncludes.setIncludes(1, new String[]{"view_search_contacts"}, new int[]{9}, new int[]{R.LayoutIds.view_search_contacts});
        // Maps view ids that carry no binding tag to their fixed slots, so the constructor can
        // cast bindings[10] to bindings[19] by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.guideline_left, 10);
        sViewsWithIds.put(R.Id.guideline_right, 11);
        sViewsWithIds.put(R.Id.layout_contacts_status, 12);
        sViewsWithIds.put(R.Id.tv_contacts_status, 13);
        sViewsWithIds.put(R.Id.img_close_contacts_status, 14);
        sViewsWithIds.put(R.Id.constraint_address_book, 15);
        sViewsWithIds.put(R.Id.lottie_content, 16);
        sViewsWithIds.put(R.Id.guideline_top_image, 17);
        sViewsWithIds.put(R.Id.guideline_bottom_image, 18);
        sViewsWithIds.put(R.Id.view_torn_edge_down, 19);
    }

    public FragmentAddressBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentAddressBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 6 as the local field count, which matches ids 0 to 5 in onFieldChange, and the
        // slot indexes must line up with the sIncludes and sViewsWithIds tables above.
        super(bindingComponent, root, 6, (MaterialButton) bindings[3], (MaterialButton) bindings[5], (ConstraintLayout) bindings[15], (Guideline) bindings[18], (Guideline) bindings[10], (Guideline) bindings[11], (Guideline) bindings[17], (ImageView) bindings[14], (ConstraintLayout) bindings[12], (SearchContactsBinding) bindings[9], (LottieAnimationView) bindings[16], (RecyclerView) bindings[4], (TextView) bindings[2], (AppBarSimpleBinding) bindings[8], (TextView) bindings[13], (View) bindings[19]);
        // All bits are set here, and the invalidateAll call at the end of this constructor then
        // replaces them with 128.
        this.mDirtyFlags = -1L;
        this.btnFilter.setTag(null);
        this.buttonAddAddress.setTag(null);
        // Attaches the included search binding as a child, so it follows this binding's lifecycle
        // and pending state.
        setContainedBinding(this.layoutSearchContacts);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        // Clearing the tag removes the marker the layout used for slot mapping, now that the view
        // is held in a field.
        linearLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.mboundView1 = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[6];
        this.mboundView6 = constraintLayout2;
        constraintLayout2.setTag(null);
        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) bindings[7];
        this.mboundView7 = circularProgressIndicator;
        circularProgressIndicator.setTag(null);
        this.recyclerContacts.setTag(null);
        this.textContact.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        this.mCallback167 = new ClickForwarder(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 128, which every mask in executeBindings includes, so
            // the next pass recomputes all views.
            this.mDirtyFlags = 128L;
        }
        // Children are invalidated too, because their own bindings are executed at the end of
        // executeBindings.
        this.toolbar.invalidateAll();
        this.layoutSearchContacts.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work counts if this binding or either child still has dirty state.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return this.layoutSearchContacts.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed field by the id it was registered under. A true result tells the
        // base class to schedule a rebind, and unknown ids are ignored.
        switch (localFieldId) {
            case 0:
                return onSearchContactsChanged((AppBarSimpleBinding) object, fieldId);
            case 1:
                return onEmptyChanged((MutableStateFlow) object, fieldId);
            case 2:
                return onContactCountChanged((MutableStateFlow) object, fieldId);
            case 3:
                return onShowSearchIconChanged((MutableStateFlow) object, fieldId);
            case 4:
                return onToolbarChanged((SearchContactsBinding) object, fieldId);
            case 5:
                return onLoadingChanged((MutableStateFlow) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onSearchContactsChanged(AppBarSimpleBinding object, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty, and a change to any single
        // property is ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onEmptyChanged(MutableStateFlow<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 2 feeds the masks 226 and 194, which drive the empty-state layout and the list.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onContactCountChanged(MutableStateFlow<Integer> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is in mask 196, which refreshes the contact-count text.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onShowSearchIconChanged(MutableStateFlow<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is in mask 200, which passes the search-icon flag to the search layout.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onToolbarChanged(SearchContactsBinding object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onLoadingChanged(MutableStateFlow<Boolean> object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 32 is in masks 224 and 226, which drive the spinner and the empty-state layout.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner so their flows are observed on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.layoutSearchContacts.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Only the viewModel variable is accepted, and any other id returns false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((AddressBookViewModel) object);
        return true;
    }

    @Override // app.ui.binding.ContactBookBinding
    public void setViewModel(@Nullable AddressBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 64 appears in every data mask, so a new view model re-reads and re-registers all
            // four flows.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy of the flags and clears them under the lock, so changes that arrive
            // during this pass set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddressBookViewModel viewModel = this.mViewModel;
        Boolean ViewModelIsLoadingValue = null;
        MutableStateFlow<Boolean> ViewModelIsLoading = null;
        boolean ViewModelIsEmptyGetValue;
        int contentListAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue;
        boolean ViewModelIsShowSearchIconGetValue;
        boolean ViewModelIsLoadingGetValue;
        String quantityString;
        // 238 is 2+4+8+32+64+128, the union of every bit that touches a view model flow.
        if ((238 & dirtyFlags) != 0) {
            if ((226 & dirtyFlags) != 0) {
                // With no view model the flow is null, the registration is cleared, and safeUnbox
                // turns the null value into false.
                MutableStateFlow<Boolean> ViewModelIsEmpty = viewModel != null ? viewModel.isEmpty() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ViewModelIsEmpty);
                ViewModelIsEmptyGetValue = ViewDataBinding.safeUnbox(ViewModelIsEmpty != null ? ViewModelIsEmpty.getValue() : null);
                if ((226 & dirtyFlags) != 0) {
                    if (ViewModelIsEmptyGetValue) {
                        // 512 records that the list is empty, which later triggers the loading
                        // check for the empty-state layout.
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if ((194 & dirtyFlags) != 0) {
                    boolean ViewModelIsNotEmpty = !ViewModelIsEmptyGetValue;
                    if ((194 & dirtyFlags) != 0) {
                        if (ViewModelIsNotEmpty) {
                            dirtyFlags |= 8192;
                        } else {
                            dirtyFlags |= 4096;
                        }
                    }
                    // Empty gives 8 (View.GONE) for the list and non-empty gives 0 (View.VISIBLE).
                    // For example, 3 contacts with isEmpty false leaves the list visible.
                    if (!ViewModelIsNotEmpty) {
                        contentListAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue = 8;
                    } else {
                        contentListAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue = 0;
                    }
                } else {
                    contentListAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue = 0;
                }
            } else {
                contentListAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue = 0;
                ViewModelIsEmptyGetValue = false;
            }
            if ((dirtyFlags & 196) != 0) {
                MutableStateFlow<Integer> ViewModelContactCount = viewModel != null ? viewModel.getContactCount() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ViewModelContactCount);
                Integer num = ViewModelContactCount != null ? ViewModelContactCount.getValue() : null;
                // A null count unboxes to 0, which selects the plural form, and the count itself
                // is passed as the format argument.
                this.textContact.getResources().getQuantityString(R.LabelStringIds.label_contact_entries, ViewDataBinding.safeUnbox(num), num);
                quantityString = this.textContact.getResources().getQuantityString(R.LabelStringIds.label_contact_entries, ViewDataBinding.safeUnbox(num), num);
            } else {
                quantityString = null;
            }
            if ((dirtyFlags & 200) != 0) {
                MutableStateFlow<Boolean> ViewModelIsShowSearchIcon = viewModel != null ? viewModel.isShowSearchIcon() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, ViewModelIsShowSearchIcon);
                ViewModelIsShowSearchIconGetValue = ViewDataBinding.safeUnbox(ViewModelIsShowSearchIcon != null ? ViewModelIsShowSearchIcon.getValue() : null);
            } else {
                ViewModelIsShowSearchIconGetValue = false;
            }
            // 224 leaves out bit 2, so this block does not run when only the empty flag changed.
            if ((dirtyFlags & 224) != 0) {
                ViewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, ViewModelIsLoading);
                if (ViewModelIsLoading != null) {
                    ViewModelIsLoadingValue = ViewModelIsLoading.getValue();
                }
                ViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(ViewModelIsLoadingValue);
            } else {
                ViewModelIsLoadingValue = null;
                ViewModelIsLoadingGetValue = false;
            }
        } else {
            ViewModelIsLoadingValue = null;
            quantityString = null;
            contentListAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue = 0;
            ViewModelIsEmptyGetValue = false;
            ViewModelIsShowSearchIconGetValue = false;
            ViewModelIsLoadingGetValue = false;
        }
        // The empty-state layout is shown only while the list is empty and not loading
        boolean ViewModelIsEmptyAndNotLoading;
        // Runs only when the list is empty, and reads loading here as well because the block above
        // may have been skipped when only the empty flag changed.
        if ((dirtyFlags & 512) != 0) {
            // Re-registering id 5 keeps the loading flow observed on this path too.
            MutableStateFlow<Boolean> ViewModelIsLoadingFlow = viewModel != null ? viewModel.isLoading() : ViewModelIsLoading;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, ViewModelIsLoadingFlow);
            ViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(ViewModelIsLoadingFlow != null ? ViewModelIsLoadingFlow.getValue() : ViewModelIsLoadingValue);
            ViewModelIsEmptyAndNotLoading = !ViewModelIsLoadingGetValue;
        } else {
            ViewModelIsEmptyAndNotLoading = false;
        }
        int textContactAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue;
        // Combines the two flags. For example, empty with loading true gives 8 (the layout is
        // hidden behind the spinner), empty with loading false gives 0, and non-empty always gives
        // 8.
        if ((dirtyFlags & 226) != 0) {
            if (!ViewModelIsEmptyGetValue) {
                ViewModelIsEmptyAndNotLoading = false;
            }
            if ((dirtyFlags & 226) != 0) {
                if (ViewModelIsEmptyAndNotLoading) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if (!ViewModelIsEmptyAndNotLoading) {
                textContactAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = 8;
            } else {
                textContactAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = 0;
            }
        } else {
            textContactAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = 0;
        }
        // Setup that runs only on a full invalidation: the filter button and count text start
        // hidden, the click handler is attached, and the toolbar title is set from resources.
        if ((dirtyFlags & 128) != 0) {
            ViewBinder.setVisible(this.btnFilter, false);
            this.buttonAddAddress.setOnClickListener(this.mCallback167);
            ViewBinder.setVisible(this.textContact, false);
            this.toolbar.setTitle(getRoot().getResources().getString(R.StringResources.label_screen_address_book_title));
        }
        if ((200 & dirtyFlags) != 0) {
            this.layoutSearchContacts.setIsShowSearchIcon(ViewModelIsShowSearchIconGetValue);
        }
        if ((dirtyFlags & 226) != 0) {
            this.mboundView6.setVisibility(textContactAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
        }
        if ((224 & dirtyFlags) != 0) {
            // The spinner follows the loading flag directly, and it is false when no view model is
            // set.
            ViewBinder.setVisible(this.mboundView7, ViewModelIsLoadingGetValue);
        }
        if ((194 & dirtyFlags) != 0) {
            this.recyclerContacts.setVisibility(contentListAndroidXDatabindingViewDataBindingSafeUnboxViewModelIsEmptyGetValue);
        }
        if ((dirtyFlags & 196) != 0) {
            // Runs on the same mask as the count lookup, so quantityString is never null here
            // while a view model with a count flow is set.
            TextViewBindingAdapter.setText(this.textContact, quantityString);
        }
        // Children are bound after this binding has pushed its values into them, such as the
        // search-icon flag.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.layoutSearchContacts);
    }

    @Override // app.ui.listeners.ClickForwarder.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // With no view model set, the click does nothing.
        AddressBookViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onClickAddNewContact();
        }
    }
}
