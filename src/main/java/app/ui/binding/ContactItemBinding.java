/*
 * Binds one contact row view. The constructor maps the row's views into slots by id, hands them to
 * the superclass and marks the binding dirty. The item can arrive through setVariable or setItem,
 * but executeBindings only clears the dirty flags, so a rebind writes nothing into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.cart.model.ContactModels;

/**
 * Row binding for a ContactModels.AddressBookResponse.AddressBookContact. No view takes a value from the
 * item here.
 */
public class ContactItemBinding extends SelectContactItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
        // slots 1 through 8, and the 9 passed to mapBindings is the length of that array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 1);
        sViewsWithIds.put(R.id.guideline_right, 2);
        sViewsWithIds.put(R.id.guideline_top, 3);
        sViewsWithIds.put(R.id.guideline_bottom, 4);
        sViewsWithIds.put(R.id.text_name, 5);
        sViewsWithIds.put(R.id.text_relationship, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.button_use_this_contact, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ContactItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // These slot numbers must match sViewsWithIds: the button registered as 8 is read from
        // bindings[8]. A mismatch would pass the wrong view or fail the cast.
        super(bindingComponent, root, 0, (Button) bindings[8], (Space) bindings[7], (Guideline) bindings[4], (Guideline) bindings[1], (Guideline) bindings[2], (Guideline) bindings[3], (TextView) bindings[5], (TextView) bindings[6]);
        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag now that it has been mapped; setRootTag then tags the root with
        // this binding.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        // Only BR.item is accepted. Any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((ContactModels.AddressBookResponse.AddressBookContact) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(@Nullable final ContactModels.AddressBookResponse.AddressBookContact item) {
        // Only stores the item: it sets no dirty bit and requests no rebind.
        this.mItem = item;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings, because
            // invalidateAll leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
