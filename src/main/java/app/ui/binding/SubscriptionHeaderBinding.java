/*
 * Binds a root FrameLayout that wraps an included subscription-header layout. It forwards this
 * binding's two variables, the header item and the view-subscription click listener, to the
 * included binding. Setters record bits in mDirtyFlags and request a rebind. executeBindings
 * clears those bits, pushes only the changed variables into the child and then runs the child's
 * own pending bindings. Invalidation, pending-state checks and the lifecycle owner are passed on
 * to the included binding as well, so both levels stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BR;
import app.resources.R;
import app.ui.subscription.SubscriptionListItem.SubscriptionHeader;

import app.strings.StringLookup;

public class SubscriptionHeaderBinding extends SubscriptionHeaderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final ViewSubscriptionItemHeaderBinding mboundView01;
    // Bit 1: click listener, bit 2: item, bit 4: full rebind
    private long mDirtyFlags;

    public SubscriptionHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of two fills bindings[0] with the root frame and bindings[1]
        // with the included layout's binding, as declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubscriptionHeaderBinding(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.mDirtyFlags = -1L;
        this.mboundView01 = (ViewSubscriptionItemHeaderBinding) bindings[1];
        this.setContainedBinding(this.mboundView01);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        // Also invalidates the included binding, so a full rebind refreshes its views too.
        this.mboundView01.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports the child's pending work as well, since the child can hold changes this binding
        // has not marked.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.onViewSubscriptionClicked == variableId) {
            this.setOnViewSubscriptionClicked((View.OnClickListener) variable);
        } else if (BR.item == variableId) {
            this.setItem((SubscriptionHeader) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe lifecycle-aware data too.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener onViewSubscriptionClickedListener = this.mOnViewSubscriptionClicked;
        SubscriptionHeader item = this.mItem;
        long flag0 = 5L & dirtyFlags;
        // Mask 6 means item or full rebind, and mask 5 means listener or full rebind; for example,
        // dirtyFlags 2 forwards only the item, while 4 forwards both.
        if ((6L & dirtyFlags) != 0L) {
            this.mboundView01.setItem(item);
        }

        if (flag0 != 0L) {
            this.mboundView01.setOnViewSubscriptionClicked(onViewSubscriptionClickedListener);
        }

        // Runs the child's pending bindings immediately, as part of this pass.
        executeBindingsOn(this.mboundView01);
    }

    @Override
    public void setOnViewSubscriptionClicked(@Nullable View.OnClickListener onViewSubscriptionClicked) {
        this.mOnViewSubscriptionClicked = onViewSubscriptionClicked;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.onViewSubscriptionClicked);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable SubscriptionHeader item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    static {
        // The root frame includes the subscription header layout at binding index 1
        sIncludes = new IncludedLayouts(2);
        // The include sits inside view 0 and takes binding index 1; its tag name is obtained
        // through StringLookup.
        sIncludes.setIncludes(0, new String[]{StringLookup.lookupStringFlagged("9339")}, new int[]{1}, new int[]{R.layout.view_subscription_item_header});
        sViewsWithIds = null;
    }
}
