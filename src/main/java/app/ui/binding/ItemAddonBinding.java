/*
 * Binds an Addon to a list-item layout. setItem stores the Addon and sets a dirty bit, and
 * executeBindings later puts its image URL into imageAddon and its name into tvAddonName. The
 * constructor maps five views, passes four to the parent binding, and calls invalidateAll so the
 * first pass always runs. The dirty bits live in mDirtyFlags, which is guarded by the instance
 * lock and is read and cleared in one synchronized step.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.R;
import app.cart.model.Addon;
import app.support.ViewBinder;

public class ItemAddonBinding extends AddonItemBinding {

    private static final ViewDataBinding.IncludedLayouts    sIncludes = null;
    private static final SparseIntArray                     sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slots in the bindings array: 3 is the divider and 4 is the recycler.
        // Slots 0 to 2 are the root, the image and the name.
        sViewsWithIds.put(R.id.divider_parent, 3);
        sViewsWithIds.put(R.id.rv_filter_subcategories, 4);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemAddonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAddonBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The argument order must match the parent constructor: slot 3 divider, 1 image, 4
        // recycler, 2 name. Slot 0, the root, is kept here.
        super(
            bindingComponent,
            root,
            0,
            (View) bindings[3],
            (ImageView) bindings[1],
            (RecyclerView) bindings[4],
            (TextView) bindings[2]
        );
        imageAddon.setTag(null);

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        tvAddonName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit that forces a full update. Plain assignment drops a pending 0x1,
            // which is fine because mask 0x3 covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Binding variable id 36 = item
    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Addon) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override public void setItem(@Nullable Addon item) {
        this.mItem = item;
        synchronized (this) {
            // 0x1 marks the item as changed; OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observable local fields (localFieldCount 0), so no change can arrive
        // here.
        boolean changed = false;
        return changed;
    }

    @Override public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Addon item = this.mItem;
        // Either bit triggers the update. For example, setItem gives 0x1 and 0x1 & 0x3 = 1. A null
        // item leaves both values null, so null is bound to the image and the text.
        long wantJump = (dirtyFlags & 0x3L);
        java.lang.String imageAddonGetUrl = null;
        java.lang.String itemName = null;
        if (wantJump != 0) {
            if (item != null) {
                imageAddonGetUrl = item.getImageUrl();
            }
            if (item != null) {
                itemName = item.getName();
            }
        }
        if (wantJump != 0L) {
            ViewBinder.setImageUrl(imageAddon, imageAddonGetUrl, 0, false);
            TextViewBindingAdapter.setText(tvAddonName, itemName);
        }
    }
}
