/*
 * Binds one address-book address to a card layout, and the only value it fills from data is the
 * formatted phone number. The constructor resolves the card's views once into an array, hands them
 * to the parent and requests a first bind. After that, setItem or setVariable stores the address
 * and marks it dirty. executeBindings later reads and clears the dirty bits under the object lock
 * and pushes the phone text into its view.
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
import app.support.ViewBinder;

public class AddressItemBinding extends ItemCardAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Dirty bits: 1 means the item changed and 2 means rebind everything. The starting value -1
     * has every bit set until invalidateAll in the constructor narrows it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings fills, so the size passed
        // below is 11, one past the highest slot. Slots 0 and 1 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 2);
        sViewsWithIds.put(R.id.guideline_right, 3);
        sViewsWithIds.put(R.id.guideline_top, 4);
        sViewsWithIds.put(R.id.guideline_bottom, 5);
        sViewsWithIds.put(R.id.text_name, 6);
        sViewsWithIds.put(R.id.text_relationship, 7);
        sViewsWithIds.put(R.id.text_address, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.button_use_address, 10);
    }

    public AddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private AddressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[10], (Space) bindings[9], (Guideline) bindings[5], (Guideline) bindings[2], (Guideline) bindings[3], (Guideline) bindings[4], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Resets the tags on the root and the phone view to null now that these views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.textPhone.setTag(null);
        setRootTag(view);
        // Forces the first pass: dirty becomes 2, so the next executeBindings sets the phone text
        // even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the snapshot and clears the bits in one locked step. A setItem that runs during
        // this pass then sets bits that survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContactModels.AddressBookResponse.AddressBookContact.Address address = this.mItem;
        // Mask 3 covers both the item bit and the rebind-all bit. Example: after setItem only, the
        // flags are 1, and 1 & 3 = 1, so the phone is read. A null address sends null to the view.
        String formattedPhoneNumber = ((dirtyFlags & 3) == 0 || address == null) ? null : address.formattedPhoneNumber();
        if ((dirtyFlags & 3) != 0) {
            ViewBinder.setTextOrHide(this.textPhone, formattedPhoneNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable ContactModels.AddressBookResponse.AddressBookContact.Address address) {
        this.mItem = address;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item != variableId) {
            return false;
        }
        setItem((ContactModels.AddressBookResponse.AddressBookContact.Address) variable);
        return true;
    }
}
