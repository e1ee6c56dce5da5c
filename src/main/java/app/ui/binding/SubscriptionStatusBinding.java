/*
 * Binds one subscription status row. A name, a selected flag, a status and a click listener come
 * in through setters, each of which sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and, for the bits present, writes the
 * row's content description, the name text, and the text and indicator colors chosen by the
 * selected flag. Clicks on the root go through a ClickForwarder into _internalCallbackOnClick,
 * which reads the current status and listener at click time, so changing either updates no views.
 * No observable fields are registered, so only the setters trigger rebinds.
 */
package app.ui.binding;

import adapters.CheckedClickBindingAdapter;
import adapters.ColorStateListHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.subscription.listing2.SubscriptionStatus;
import app.ui.subscription.SubscriptionStatusClickListener;

public class SubscriptionStatusBinding extends ViewSubscriptionStatusBinding implements ClickForwarder.ClickCallback {

    /**
     * Both tables are null because every bound view is found by its binding tag; mapBindings fills
     * three slots: root, name text and indicator.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 0x1 isSelected, 0x2 subscriptionStatus, 0x4 click listener, 0x8 name, 0x10 full
     * refresh; always accessed under this object's monitor.
     */
    private long mDirtyFlags;
    /**
     * Created once in the constructor with this binding as callback and source id 1, and attached
     * to the root only on a full refresh.
     */
    @Nullable
    private final View.OnClickListener mCallback176;

    public SubscriptionStatusBinding(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubscriptionStatusBinding(final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // The 0 means no observable local fields, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1],
                (android.view.View) bindings[2]
        );
        // Replaced by invalidateAll below, which leaves only the full-refresh bit.
        mDirtyFlags = -1L;
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        textSubscriptionStatusActive.setTag(null);
        viewIndicatorSubscriptionStatusActive.setTag(null);
        setRootTag(root);
        // listeners
        mCallback176 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    /**
     * The source id is not consulted, since the root is the only view wired to this callback.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0
    ) {
        // Fields are read when the click happens, so the latest status and listener apply even
        // though their bits update no views.
        SubscriptionStatus subscriptionStatus = mSubscriptionStatus;
        SubscriptionStatusClickListener listener = mSubscriptionStatusClickListener;

        // With no listener set, the click does nothing.
        if (listener != null) {
            listener.onSubscriptionStatusClicked(subscriptionStatus);
        }
    }

    @Override
    public void executeBindings() {
        boolean isSelected = false;
        String string_subscription_status_unselected = null;
        String string_accessibility_subscription_status_selected = null;
        Boolean isSelected_item = null;
        int colorSelectedIndicator = 0;
        int colorTextSubscriptionStatusActive = 0;
        long dirtyFlags;
        String subscriptionStatusName;
        // Take and clear the bits together; setter calls arriving later set fresh bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        isSelected_item = mIsSelected;
        subscriptionStatusName = mSubscriptionStatusName;

        // 0x19 is isSelected, name or full refresh, because the content description depends on
        // both values.
        if ((dirtyFlags & 0x19L) != 0) {
            // A null isSelected unboxes to false, so the row is described and colored as
            // unselected.
            isSelected = safeUnbox(isSelected_item);
            if ((dirtyFlags & 0x19L) != 0) {
                //  read isSelected ? dirtyFlags | 64 : dirtyFlags | 32
                dirtyFlags |= ((isSelected) ? (0x40L) : (0x20L));
            }

            // Picks the selected or unselected accessibility string, then formats it with the name
            // into the tab description. The local string_subscription_status_unselected holds that
            // combined text in both states.
            string_accessibility_subscription_status_selected = mboundView0
                    .getResources()
                    .getString(((isSelected) ? (R.StringResources.accessibility_subscription_status_selected) : (R.StringResources.accessibility_subscription_status_unselected)));
            string_subscription_status_unselected = mboundView0.getResources().getString(R.StringResources.accessibility_subscription_tab_content_description, subscriptionStatusName, string_accessibility_subscription_status_selected);
            if ((dirtyFlags & 0x11L) != 0) {
                //  read isSelected ? dirtyFlags | 1280 : dirtyFlags | 640
                dirtyFlags |= ((isSelected) ? (0x500L) : (0x280L));
            }
            // The colors depend only on isSelected, so mask 0x11 skips them when only the name
            // changed. Example: isSelected true resolves a black indicator, false resolves
            // cool_gray.
            if ((dirtyFlags & 0x11L) != 0) {
                colorSelectedIndicator = ViewDataBinding.getColorFromResource(viewIndicatorSubscriptionStatusActive, (int) ((isSelected)
                                                                                                                                                    ? (R.ColorRes.black)
                                                                                                                                                    : (R.ColorRes.cool_gray)
                ));
            }
            // Text resolves to black when selected and deep_gray otherwise; both branches pass the
            // same view, so only the color resource differs.
            if ((dirtyFlags & 0x11L) != 0) {
                //  read isSelected ? app.resources.R.ColorRes.black : app.resources.R.ColorRes.deep_gray
                colorTextSubscriptionStatusActive = ViewDataBinding.getColorFromResource(((isSelected)
                                                                                                             ? (textSubscriptionStatusActive)
                                                                                                             : (textSubscriptionStatusActive)), ((isSelected)
                                                                                                                                                 ? (R.ColorRes.black)
                                                                                                                                                 : (R.ColorRes.deep_gray)
                ));
            }
        }

        //  batch finished
        if ((0x19L & dirtyFlags) != 0) {
            // api target 4
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The combined description is reapplied whenever either the name or the selection
                // changes.
                this.mboundView0.setContentDescription(string_subscription_status_unselected);
            }
        }
        // 0x10 is set only by invalidateAll, so the listener is attached once per full refresh; it
        // reads state at click time and needs no reattachment.
        if ((0x10L & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(mCallback176);
        }
        // The name text changes only on the name bit or a full refresh.
        if ((0x18L & dirtyFlags) != 0) {
            //  read TextViewBindingAdapter.setText(textSubscriptionStatusActive, subscriptionStatusName)
            TextViewBindingAdapter.setText(this.textSubscriptionStatusActive, subscriptionStatusName);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ((TextView) this.textSubscriptionStatusActive).setTextColor(colorTextSubscriptionStatusActive);
            // The indicator color is applied as a background tint through a ColorStateList built
            // from the single resolved color.
            CheckedClickBindingAdapter
                    .setBackgroundTint(this.viewIndicatorSubscriptionStatusActive, ColorStateListHelper
                            .toColorStateList(colorSelectedIndicator));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 is part of every mask in executeBindings.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object data
    ) {
        boolean variableSet = true;

        if (BR.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) data);
        }
        else if (BR.subscriptionStatus == variableId) {
            setSubscriptionStatus((SubscriptionStatus) data);
        }
        else if (BR.subscriptionStatusClickListener == variableId) {
            setSubscriptionStatusClickListener((SubscriptionStatusClickListener) data);
        }
        else if (BR.subscriptionStatusName == variableId) {
            setSubscriptionStatusName((java.lang.String) data);
        }
        else {
            // Unknown ids return false so the caller knows this layout lacks that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable final Boolean IsSelected) {
        mIsSelected = IsSelected;
        synchronized (this) {
            // Bit 0x1 drives the description and both colors in the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    @Override
    public void setSubscriptionStatus(@Nullable final SubscriptionStatus SubscriptionStatus) {
        mSubscriptionStatus = SubscriptionStatus;
        synchronized (this) {
            // Bit 0x2 is in no executeBindings mask, and the status is used only when the row is
            // clicked, yet a rebind is still requested.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.subscriptionStatus);
        super.requestRebind();
    }

    @Override
    public void setSubscriptionStatusClickListener(@Nullable final SubscriptionStatusClickListener SubscriptionStatusClickListener) {
        mSubscriptionStatusClickListener = SubscriptionStatusClickListener;
        synchronized (this) {
            // Like the status, the listener bit 0x4 updates no views; the listener takes effect on
            // the next click.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.subscriptionStatusClickListener);
        super.requestRebind();
    }

    @Override
    public void setSubscriptionStatusName(@Nullable final String SubscriptionStatusName) {
        mSubscriptionStatusName = SubscriptionStatusName;
        synchronized (this) {
            // Bit 0x8 refreshes both the name text and the content description.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.subscriptionStatusName);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId
    ) {
        // Always false, since no field was registered under a local id.
        return false;
    }

}
