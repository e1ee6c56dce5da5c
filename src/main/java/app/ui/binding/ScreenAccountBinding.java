/*
 * Builds the account screen's binding from the views that mapBindings finds, makes the two
 * included layouts child bindings, and records changed variables in a bit mask. Each setter stores
 * its value, sets its bit and requests a rebind. executeBindings then snapshots and clears the
 * mask under the lock, passes only the changed values to the children, and runs the children's
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach both
 * children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import ui.privacy.PrivacyModuleViewModel;
import app.ui.account.overview.AccountViewModel;
import app.ui.account.overview.AccountFragment;

/**
 * Binds screen_account: each view is found by id, the header is the included
 * module_account_header, which gets the account view model, and the privacy footer is the included
 * view_privacy_module, which gets the privacy view model; the fragment is kept for the screen that
 * sets it.
 */
public class ScreenAccountBinding extends AccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots: index 0 is the root, 1 and 3 to 10 are views with ids, 2 is the privacy
        // include and 11 the header include; both includes sit under the root, index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"module_account_header", "view_privacy_module"}, new int[] {11, 2},
            new int[] {R.layout.module_account_header, R.layout.view_privacy_module});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_logout, 1);
        sViewsWithIds.put(R.id.container_assistance, 3);
        sViewsWithIds.put(R.id.container_passport_add_on, 4);
        sViewsWithIds.put(R.id.profileMenu_address_book, 5);
        sViewsWithIds.put(R.id.profileMenu_orders, 6);
        sViewsWithIds.put(R.id.profileMenu_passport, 7);
        sViewsWithIds.put(R.id.profileMenu_payment_methods, 8);
        sViewsWithIds.put(R.id.profileMenu_profile, 9);
        sViewsWithIds.put(R.id.profileMenu_subscription, 10);
    }

    /**
     * Bits: 0x1 privacy view model, 0x2 account view model, 0x4 fragment, 0x8 full invalidation.
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1;
    private final AccountHeaderBinding mboundView0;

    public ScreenAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ScreenAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (ViewPrivacyModuleBinding) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (app.ui.datepicker.ProfileMenuView) bindings[5]
            , (app.ui.datepicker.ProfileMenuView) bindings[6]
            , (app.ui.datepicker.ProfileMenuView) bindings[7]
            , (app.ui.datepicker.ProfileMenuView) bindings[8]
            , (app.ui.datepicker.ProfileMenuView) bindings[9]
            , (app.ui.datepicker.ProfileMenuView) bindings[10]
        );
        // Each include is registered as a contained binding, so its rebind requests go through
        // this binding; the header at index 11 has no superclass field and is held in mboundView0.
        setContainedBinding(this.constraintAccountFooter);
        this.mboundView0 = (AccountHeaderBinding) bindings[11];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        // Runs last, after both children are assigned, because invalidateAll also invalidates both
        // children and would fail on a null child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the 0x8 bit is set; executeBindings counts it in both view-model masks, so both
            // view models and the delete-account flag are applied again.
            mDirtyFlags = 0x8L;
        }
        constraintAccountFooter.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return constraintAccountFooter.hasPendingBindings() || mboundView0.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        constraintAccountFooter.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.privacyViewModel == variableId) {
            setPrivacyViewModel((PrivacyModuleViewModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((AccountViewModel) variable);
            return true;
        }
        if (BR.fragment == variableId) {
            setFragment((AccountFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPrivacyViewModel(@Nullable PrivacyModuleViewModel privacyViewModel) {
        this.mPrivacyViewModel = privacyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.privacyViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable AccountFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a bit that a setter sets during this pass survives
            // for the next pass.
            mDirtyFlags = 0;
        }
        // The privacy footer works for the screen's privacy view model, and the signed-in account
        // tab offers to delete the account.
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is the privacy bit or full invalidation, and 0xa the account bit or full
            // invalidation. Example: setViewModel leaves 0x2; 0x2 & 0x9 is 0 and 0x2 & 0xa is 2,
            // so only the header is updated. The fragment bit, 0x4, matches none of the three
            // tests.
            this.constraintAccountFooter.setViewModel(mPrivacyViewModel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setViewModel(mViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.constraintAccountFooter.setHasDeleteAccount(true);
        }
        // The children run after their values are set, so they bind the new view models in this
        // same pass; the header runs before the footer.
        executeBindingsOn(mboundView0);
        executeBindingsOn(constraintAccountFooter);
    }
}
