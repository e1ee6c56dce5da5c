/*
 * Binds one mailing-address item to its row: setItem stores the address, sets dirty bit 1 and asks
 * for a rebind, and executeBindings later copies the address type, full name, nickname and
 * formatted phone into four text views. The dirty-flag word is shared state guarded by
 * synchronizing on this. Setters OR bits into it, and executeBindings reads and clears it in one
 * block. invalidateAll sets bit 2, which also passes the mask-3 test, so the first bind writes the
 * texts even before any item is set, as nulls.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.cart.model.ContactModels;

public class AddressItemBindingImpl extends ItemMailingAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    /**
     * Bit 1 means the item changed and bit 2 means invalidate-all. The initial -1 is overwritten
     * with 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;


    private final ConstraintLayout mboundView0;


    public AddressItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 13 is the number of view slots. Slots 0 to 4 are views found by tag, and slots 5 to 12
        // come from the ids listed in the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 is the count of observed fields. Nothing here is watched for changes, which is why
        // onFieldChange returns false.
        super(bindingComponent, view, 0, (Guideline) bindings[8], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7], (ImageView) bindings[9], (ConstraintLayout) bindings[10], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping.
        this.mboundView0.setTag((Object) null);

        this.textLocationType.setTag((Object) null);

        this.textName.setTag((Object) null);

        this.textNickName.setTag((Object) null);

        this.textPhone.setTag((Object) null);

        setRootTag(view);

        // Forces a first full bind by setting the dirty word to 2.
        invalidateAll();

    }


    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array used by the constructor. For
        // example, guideline_bottom goes to slot 8, which is cast to Guideline and passed as the
        // first view argument.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.Id.guideline_left, 5);
        sViewsWithIds.put(R.Id.guideline_right, 6);

        sViewsWithIds.put(R.Id.guideline_top, 7);

        sViewsWithIds.put(R.Id.guideline_bottom, 8);

        sViewsWithIds.put(R.Id.img_edit_address, 9);
        sViewsWithIds.put(R.Id.layout_nick_name, 10);

        sViewsWithIds.put(R.Id.text_default, 11);
        sViewsWithIds.put(R.Id.text_address, 12);
    }


    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void executeBindings() {
        long dirtyFlags;
        String addressType;
        String nickName;
        String phoneNumber;
        String fullName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so that all four texts come from the same address.
        ContactModels.AddressBookResponse.AddressBookContact.Address address = this.mItem;
        // Mask 3 covers bit 1 (setItem) and bit 2 (invalidateAll). After invalidateAll, dirtyFlags
        // is 2, and 2 & 3 = 2, so the block runs.
        if ((dirtyFlags & 3) != 0) {
            if (address != null) {
                addressType = address.getAddressType();
                phoneNumber = address.formattedPhoneNumber();
                fullName = address.getFullName(false);
                nickName = address.getNickName();
            } else {
                // A null item blanks all four texts rather than leaving the old values.
                addressType = null;
                phoneNumber = null;
                fullName = null;
                nickName = null;
            }
        } else {
            addressType = null;
            nickName = null;
            phoneNumber = null;
            fullName = null;
        }
        // Uses the same mask as above, so the views are written only when the values were just
        // computed. The nulls from the outer else branch are never applied.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textLocationType, addressType);
            TextViewBindingAdapter.setText(this.textName, fullName);
            TextViewBindingAdapter.setText(this.textNickName, nickName);
            // The phone uses ViewBinder.setTextOrHide, while the other three texts use TextViewBindingAdapter.setText.
            ViewBinder.setTextOrHide(this.textPhone, phoneNumber);
        }

    }


    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped, but bit 2 alone still
            // triggers the text block through mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered (count 0), so no change ever needs a rebind.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(ContactModels.AddressBookResponse.AddressBookContact.Address address) {
        this.mItem = address;
        synchronized (this) {
            // ORs in bit 1 so that a pending invalidate-all bit is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other variable id, telling the caller that the variable was not
        // accepted.
        if (BR.item != variableId) {
            return false;
        }
        setItem((ContactModels.AddressBookResponse.AddressBookContact.Address) variable);
        return true;
    }
}
