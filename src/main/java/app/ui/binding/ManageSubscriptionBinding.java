/*
 * Binds the manage-subscription screen: an included app bar, three included status rows and a
 * RecyclerView, driven by a click listener, an adapter and a view model whose selected-status
 * StateFlow is observed. Each setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind, and a StateFlow change does the same through onFieldChange. executeBindings then takes
 * and clears the flags under the lock and reapplies only the groups whose bits are set.
 * invalidateAll sets a bit contained in every mask, so a full rebind reapplies everything and
 * cascades into the included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.BR;
import app.resources.R;
import app.subscription.listing2.SubscriptionStatus;
import app.ui.subscription.ManageSubscriptionViewModel;
import app.ui.subscription.SubscriptionStatusClickListener;

import app.strings.StringLookup;

import kotlinx.coroutines.flow.StateFlow;

public class ManageSubscriptionBinding extends ManageSubscriptionBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout mboundView0;
    private final AppBarLayout mboundView1;
    private final AppBarSimpleBinding mboundView11;
    private final LinearLayout mboundView2;
    private final ViewSubscriptionStatusBinding mboundView21;
    private final ViewSubscriptionStatusBinding mboundView22;
    private final ViewSubscriptionStatusBinding mboundView23;
    /**
     * Bits: 1 selected-status flow changed, 2 click listener, 4 adapter, 8 view model, 16 full
     * invalidation; read and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    public ManageSubscriptionBinding(DataBindingComponent dataBindingComponent, View view) {
        // Eight slots: 0 root, 1 app bar, 2 status container, 3 RecyclerView, 4 to 7 the included
        // bindings placed by sIncludes.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ManageSubscriptionBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // One local observable field, the selected-status StateFlow registered at id 0 in
        // executeBindings.
        super(dataBindingComponent, view, 1, (RecyclerView) bindings[3]);
        // invalidateAll below overwrites this with 16 before the first rebind.
        this.mDirtyFlags = -1;
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (AppBarSimpleBinding) bindings[4];
        // Registering the included binding links it to this binding's lifecycle and rebinding.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ViewSubscriptionStatusBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (ViewSubscriptionStatusBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (ViewSubscriptionStatusBinding) bindings[7];
        setContainedBinding(this.mboundView23);
        this.recyclerSubscriptions.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean isPaused;
        boolean isActive;
        boolean isCancelled;
        RecyclerView.Adapter adapter;
        SubscriptionStatusClickListener subscriptionStatusClickListener;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SubscriptionStatusClickListener subscriptionStatusClickListener2 = this.mSubscriptionStatusClickListener;
        RecyclerView.Adapter adapter2 = this.mAdapter;
        ManageSubscriptionViewModel manageSubscriptionViewModel = this.mViewModel;
        long j2 = dirtyFlags & 18;
        long j3 = dirtyFlags & 20;
        long j4 = dirtyFlags & 25;
        if (j4 != 0) {
            // A null view model leaves the flow and its value null, so none of the three rows is
            // selected.
            StateFlow<SubscriptionStatus> selectedSubscriptionStatus = manageSubscriptionViewModel != null ? manageSubscriptionViewModel.getSelectedSubscriptionStatus() : null;
            // Moves the observation at local id 0 to the current flow, so changes to it come back
            // through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, selectedSubscriptionStatus);
            SubscriptionStatus value = selectedSubscriptionStatus != null ? selectedSubscriptionStatus.getValue() : null;
            // Exactly one row is selected when the value matches one of the three statuses; for
            // example a PAUSED value gives only mboundView22 isSelected true.
            isPaused = value == SubscriptionStatus.PAUSED;
            isCancelled = value == SubscriptionStatus.CANCELLED;
            isActive = value == SubscriptionStatus.ACTIVE;
            adapter = adapter2;
            subscriptionStatusClickListener = subscriptionStatusClickListener2;
        } else {
            adapter = adapter2;
            subscriptionStatusClickListener = subscriptionStatusClickListener2;
            isCancelled = false;
            isActive = false;
            isPaused = false;
        }
        // Bit 0x10 is only set by invalidateAll, so the constant values are bound once per full rebind.
        if ((dirtyFlags & 16) != 0) {
            this.mboundView11.setTitle(getRoot().getResources().getString(R.StringResources.label_screen_manage_subscription_app_bar_title));
            this.mboundView21.setSubscriptionStatus(SubscriptionStatus.ACTIVE);
            this.mboundView21.setSubscriptionStatusName(getRoot().getResources().getString(R.StringResources.label_screen_manage_subscription_subscription_status_active));
            this.mboundView22.setSubscriptionStatus(SubscriptionStatus.PAUSED);
            this.mboundView22.setSubscriptionStatusName(getRoot().getResources().getString(R.StringResources.label_screen_manage_subscription_subscription_status_paused));
            this.mboundView23.setSubscriptionStatus(SubscriptionStatus.CANCELLED);
            this.mboundView23.setSubscriptionStatusName(getRoot().getResources().getString(R.StringResources.label_screen_manage_subscription_subscription_status_cancelled));
        }
        // Example: setViewModel sets bit 8; 8 & 25 is 8, so selection is recomputed, while 8 & 18
        // and 8 & 20 are 0, so listener and adapter are left alone.
        if (j4 != 0) {
            this.mboundView21.setIsSelected(isActive);
            this.mboundView22.setIsSelected(isPaused);
            this.mboundView23.setIsSelected(isCancelled);
        }
        // Mask 18 is bits 2 and 16: a listener change or a full rebind hands the same listener to
        // all three rows.
        if (j2 != 0) {
            this.mboundView21.setSubscriptionStatusClickListener(subscriptionStatusClickListener);
            this.mboundView22.setSubscriptionStatusClickListener(subscriptionStatusClickListener);
            this.mboundView23.setSubscriptionStatusClickListener(subscriptionStatusClickListener);
        }
        // Mask 20 is bits 4 and 16, so the adapter is reattached only when it was replaced or
        // everything was invalidated.
        if (j3 != 0) {
            this.recyclerSubscriptions.setAdapter(adapter);
        }
        // Running the included bindings now makes the values just set on them show up in this same
        // pass instead of waiting for their own rebinds.
        ViewDataBinding.executeBindingsOn(this.mboundView11);
        ViewDataBinding.executeBindingsOn(this.mboundView21);
        ViewDataBinding.executeBindingsOn(this.mboundView22);
        ViewDataBinding.executeBindingsOn(this.mboundView23);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Clear own flags still report pending work if any included binding has unapplied changes.
        return this.mboundView11.hasPendingBindings() || this.mboundView21.hasPendingBindings() || this.mboundView22.hasPendingBindings() || this.mboundView23.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 lies in all three masks, so any bits it replaces are
            // covered anyway.
            this.mDirtyFlags = 16;
        }
        this.mboundView11.invalidateAll();
        this.mboundView21.invalidateAll();
        this.mboundView22.invalidateAll();
        this.mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the selected-status flow, is observed; any other id reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onSelectedStatusChanged((StateFlow) object, fieldId);
    }

    private boolean onSelectedStatusChanged(StateFlow<SubscriptionStatus> stateFlow, int fieldId) {
        // Only a whole-value change of the flow marks bit 1; returning true lets the framework
        // schedule the rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // Bit 4 alone matches only mask 20, so the other groups are not recomputed.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner so their own observations start and
        // stop with this screen.
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
        this.mboundView22.setLifecycleOwner(lifecycleOwner);
        this.mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSubscriptionStatusClickListener(SubscriptionStatusClickListener subscriptionStatusClickListener) {
        this.mSubscriptionStatusClickListener = subscriptionStatusClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.subscriptionStatusClickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.subscriptionStatusClickListener == variableId) {
            setSubscriptionStatusClickListener((SubscriptionStatusClickListener) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((ManageSubscriptionViewModel) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(ManageSubscriptionViewModel manageSubscriptionViewModel) {
        this.mViewModel = manageSubscriptionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        // The app bar container at slot 1 includes one layout, bound into slot 4.
        includedLayouts.setIncludes(1, new String[]{"view_app_bar_simple"}, new int[]{4}, new int[]{R.Layout.view_app_bar_simple});
        String includedLayout = StringLookup.lookup("9519");
        // The status container at slot 2 includes the same layout three times, filling slots 5, 6
        // and 7 in that order, which sets mboundView21 to mboundView23.
        sIncludes.setIncludes(2, new String[]{includedLayout, includedLayout, includedLayout}, new int[]{5, 6, 7}, new int[]{R.Layout.view_subscription_status, R.Layout.view_subscription_status, R.Layout.view_subscription_status});
        // No views are looked up by id; every bound view comes from tags or includes.
        sViewsWithIds = null;
    }
}
