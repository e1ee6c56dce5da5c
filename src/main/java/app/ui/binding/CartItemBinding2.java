/*
 * Keeps one cart row's views in step with a CartComponent: the item name text, a radio button
 * checked from its band flag, a quantity label, and a minus button whose icon depends on whether
 * the quantity is above zero. setItem and the two observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits and rewrites only the
 * views whose inputs changed. Bit 0x1 marks the band flag, 0x2 the quantity, 0x4 the item itself
 * and 0x8 a full refresh. Flags are read and cleared under the object's lock, so a change that
 * arrives while a rebind runs is not lost.
 */
package app.ui.binding;

import androidx.databinding.adapters.ImageViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.R;
import app.cart.model.CartComponent;
import app.support.ViewBinder;

public class CartItemBinding2 extends GiftSetOptionsProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no bound expressions to their slots 5 to 8 in the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_quantity_selector, 5);
        sViewsWithIds.put(R.id.container_quantity, 6);
        sViewsWithIds.put(R.id.button_plus_quantity, 7);
        sViewsWithIds.put(R.id.divider_child, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1 so every bit is set, until the constructor's invalidateAll narrows it to the
     * full-refresh bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public CartItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Finds the 9 views of the inflated layout and hands them to the private constructor as an
        // array indexed by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CartItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 2 reserves two local observable slots, 0 for the band flag and 1 for the quantity,
        // which onFieldChange switches on.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags that mapBindings read to find these views.
        this.buttonMinusQuantity.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbCyoBands.setTag(null);
        this.textQuantity.setTag(null);
        this.tvProductName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes every mask used in executeBindings (0xd, 0xe and 0xc), so the next pass
            // rewrites all four bound views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns false for any id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // 36 is the variable id of "item"
        if (BR.item == variableId) {
            setItem((CartComponent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable final CartComponent Item) {
        // The field is written before the flag is set, so the rebind requested below reads the new
        // item.
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x4 lies in all three masks, so a new item, or null, refreshes the name,
            // quantity text, minus icon and band check.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; returning true
        // asks the framework for a rebind.
        switch (localFieldId) {
            case 0: {
                return onBandSelectedChange((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onQuantityChange((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    private boolean onBandSelectedChange(final ObservableBoolean object, final int fieldId) {
        // Only a whole-value notification (BR._all) marks the band bit; any other field id returns
        // false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onQuantityChange(final ObservableInt object, final int fieldId) {
        // Like the band case, but sets 0x2, which only the 0xe mask matches, so only the quantity
        // text and minus icon are redrawn.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one step, so a change during this pass sets a fresh bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String itemQuantityToString = null;
        boolean itemBandSelectedGet0 = false;
        Drawable buttonMinusQuantityDrawable = null;
        CartComponent item = mItem;
        String itemName2 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is band 0x1 plus item 0x4 plus full 0x8: the check state is recomputed when the
            // flag, or the item behind it, changes.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean itemBandSelected = null;

                    if (item != null) {
                        // read item.bandSelected
                        itemBandSelected = item.getBandSelected();
                    }
                // Re-registers slot 0 on the current item's flag, replacing the old subscription;
                // with a null item the radio button ends up unchecked.
                updateRegistration(0, itemBandSelected);

                if (itemBandSelected != null) {
                    // read item.bandSelected.get()
                    itemBandSelectedGet0 = itemBandSelected.get();
                }
            }
            // 0xe is quantity 0x2 plus item 0x4 plus full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableInt itemQuantity = null;
                int itemQuantityGet = 0;

                    if (item != null) {
                        // read item.quantity
                        itemQuantity = item.getQuantity();
                    }
                updateRegistration(1, itemQuantity);

                if (itemQuantity != null) {
                    // read item.quantity.get()
                    itemQuantityGet = itemQuantity.get();
                }
                // Quantity 3 gives "3" and ic_minus; 0 or a missing quantity gives "0" and
                // ic_minus_disabled; -1 gives "-1" with the disabled icon.
                itemQuantityToString = String.valueOf(itemQuantityGet);
                // read item.quantity > 0
                boolean itemQuantityGreaterThan0 = (itemQuantityGet) > (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(itemQuantityGreaterThan0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read item.quantity > 0 ? ic_minus : ic_minus_disabled
                buttonMinusQuantityDrawable = itemQuantityGreaterThan0 ? AppCompatResources.getDrawable(buttonMinusQuantity.getContext(), R.drawable.ic_minus) : AppCompatResources.getDrawable(buttonMinusQuantity.getContext(), R.drawable.ic_minus_disabled);
            }
            // 0xc is item 0x4 plus full 0x8; the name is not observable, so only a new item or a
            // full refresh rereads it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName2 = item.getName();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // applies the minus button's drawable
            ImageViewBindingAdapter.setImageDrawable(this.buttonMinusQuantity, buttonMinusQuantityDrawable);
            TextViewBindingAdapter.setText(this.textQuantity, itemQuantityToString);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbCyoBands, itemBandSelectedGet0);
        }
        // With a null item, the name passed on is null.
        if ((dirtyFlags & 0xcL) != 0) {
                ViewBinder.setHtmlText(this.tvProductName, itemName2);
        }
    }


}
