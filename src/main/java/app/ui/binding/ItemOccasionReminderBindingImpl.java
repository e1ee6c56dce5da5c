/*
 * Binds one occasion-reminder list item to a ContactOccasion. The constructor maps a 6-slot view
 * array, clears the tags on the three views bound by expressions, and schedules a rebind. setItem
 * stores the item, raises bit 0x1 and requests a rebind. executeBindings then copies the item's
 * reminder flag, reminder date and duration text into the checkbox and the two labels whenever bit
 * 0x1 or 0x2 is set. label_occasion and image_edit are only looked up by id and never written
 * here.
 */
package app.ui.binding;

import app.support.ViewBinder;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import android.view.View;

import app.resources.BR;
import app.resources.R;

public class ItemOccasionReminderBindingImpl extends ItemOccasionsAndRemindersBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only the two id-found views, in slots 4 and 5. Slots 1 to 3 (the labels and the
     * checkbox) and the root in slot 0 are located without this map.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_occasion, 4);
        sViewsWithIds.put(R.id.image_edit, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public ItemOccasionReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root, 1 to 3 are the views bound by expressions, and 4 to 5
        // are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOccasionReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the parent constructor's parameter order: checkbox 3, edit image
        // 5, occasion label 4, date label 1, days-away label 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkboxRemindMe.setTag(null);
        this.labelOccasionDate.setTag(null);
        this.labelOccasionDaysAway.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with 0x2, so the first
        // executeBindings applies whatever mItem holds at that point.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled; the cast throws if a non-ContactOccasion object is passed under
        // that id.
        if (BR.item == variableId) {
            setItem((app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered (local field count 0);
        // a change inside a ContactOccasion does not trigger a rebind on its own.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        app.cart.model.ContactModels.AddressBookResponse.AddressBookContact.ContactOccasion item = mItem;
        // item.isRemindMeON()
        boolean itemIsRemindMeON = false;
        // item != null
        boolean itemNotNull = false;
        // item.getOccasionDurationText()
        java.lang.String itemOccasionDurationText = null;
        // item.getReminderDate()
        java.lang.String itemReminderDate = null;

        // Mask 0x3 covers both a new item (0x1) and a full invalidation (0x2). With a null item,
        // the defaults stay in place: false for the reminder flag and null for both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            itemNotNull = (item) != (null);
            if (itemNotNull) {


                itemOccasionDurationText = item.getOccasionDurationText();
                itemReminderDate = item.getReminderDate();

                itemIsRemindMeON = item.isRemindMeON();
            }
        }
        // Uses the same mask as above, so the views are written whenever the values were
        // recomputed. A null item clears the checkbox and passes null text to setTextOrHide for
        // both labels.
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkboxRemindMe, itemIsRemindMeON);
            ViewBinder.setTextOrHide(this.labelOccasionDate, itemReminderDate);
            ViewBinder.setTextOrHide(this.labelOccasionDaysAway, itemOccasionDurationText);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
