/*
 * Binds a subscription section whose root includes the view_subscription_item_details layout, and
 * forwards both of its variables to that nested binding. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings then passes the changed values down and
 * runs the nested binding's work at once, so the section and the included layout refresh in one
 * pass. invalidateAll, hasPendingBindings and setLifecycleOwner likewise reach the nested binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.subscription.SubscriptionListItem;

public class SubscriptionSectionBinding extends SubscriptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (index 0) includes view_subscription_item_details, whose binding fills slot 2.
        // The root and one tagged view fill slots 0 and 1, which is why mapBindings is given 3.
        sIncludes.setIncludes(0, new String[]{"view_subscription_item_details"}, new int[]{2}, new int[]{R.layout.view_subscription_item_details});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SubscriptionItemDetailsBinding mboundView01;
    @NonNull
    private final View mboundView1;
    private long mDirtyFlags = -1L;

    public SubscriptionSectionBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubscriptionSectionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView01 = (SubscriptionItemDetailsBinding) bindings[2];
        // Registers the nested binding as contained by this one, before any value is passed to it.
        setContainedBinding(mboundView01);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (View) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        // Returns true for the two known ids and false for any other, without storing that value.
        if (BR.onViewSubscriptionClicked == variableId) {
            setOnViewSubscriptionClicked((View.OnClickListener) variable);
        } else if (BR.item == variableId) {
            setItem((SubscriptionListItem.SubscriptionItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnViewSubscriptionClicked(@Nullable final View.OnClickListener onViewSubscriptionClicked) {
        this.mOnViewSubscriptionClicked = onViewSubscriptionClicked;
        synchronized(this) {
            // Bit 0x1 tracks the listener, 0x2 the item and 0x4 a full invalidation.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onViewSubscriptionClicked);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable final SubscriptionListItem.SubscriptionItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onViewSubscriptionClicked = mOnViewSubscriptionClicked;
        SubscriptionListItem.SubscriptionItem item = mItem;

        // 0x6 covers an item change or a full invalidation. After only
        // setOnViewSubscriptionClicked the flags are 0x1, so the item is not passed again but the
        // listener is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setItem(item);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView01.setOnViewSubscriptionClicked(onViewSubscriptionClicked);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation, because no setter sets 0x4; mboundView1 is always
            // configured with a null argument.
            ViewBinder.setPaperRipVisible(this.mboundView1, null);
        }
        // Runs the nested binding's pending work now, including the values just passed in, instead
        // of waiting for its own rebind.
        ViewDataBinding.executeBindingsOn(mboundView01);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated too, so a full rebind here also refreshes every view
        // of the included layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout receives the same lifecycle owner as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
