/*
 * Binds one Discount to a row layout: its code, an optional second code, and whether the
 * second-code field and its label are shown. setItem (also reached through setVariable) stores the
 * item and sets dirty bit 1, and invalidateAll sets bit 2; both then schedule a rebind.
 * executeBindings later reads and clears the flags under the object lock. If either bit is set, it
 * reads the item's values and writes them to the views. Slot 0 of the mapped bindings array is the
 * root layout, and slots 1 to 5 go to the superclass views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.cart.model.Discount;

public class CodeItemBinding extends AppliedDiscountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The delete button and code label go into slots 4 and 5 of the bindings array. They are
        // handed to the superclass but get no values in executeBindings.
        sViewsWithIds.put(R.id.button_delete, 4);
        sViewsWithIds.put(R.id.text_code_label, 5);
    }

    /**
     * Starting with every bit set keeps the binding dirty until the constructor's invalidateAll
     * narrows the flags to bit 2.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public CodeItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the length of the bindings array that mapBindings fills, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these views, once the views are
        // held in fields.
        this.rootLayout.setTag(null);
        this.textCode.setTag(null);
        this.textSecondField.setTag(null);
        this.textSecondFieldLabel.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings runs even before an item is set.
        // With no item, both texts get null and setVisible receives false for the second field and
        // its label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full rebind and bit 1 for a new item. The mask 3 in
            // executeBindings tests for either one.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable belongs to this layout, so any other id returns false. A value
        // that is not a Discount throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((Discount) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(Discount Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Observers of the binding hear about the new item before the rebind is scheduled.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change made during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondCode = null;
        Discount Item = mItem;
        java.lang.String textCodeItemCode = null;
        boolean ItemhasSecondCode = false;

        if ((dirtyFlags & 3) != 0) {



                // A null item leaves both texts null and the visibility flag false.
                if (Item != null) {
                    // read Item.secondCode
                    secondCode = Item.getSecondCode();
                    // read Item.hasSecondCode
                    ItemhasSecondCode = Item.hasSecondCode();
                    // read Item.code
                    textCodeItemCode = Item.getCode();
                }
        }
        if ((dirtyFlags & 3) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCode, textCodeItemCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondField, secondCode);
            // The same flag drives the field and its label, so they always appear or disappear
            // together.
            app.support.ViewBinder.setVisible(this.textSecondField, ItemhasSecondCode);
            app.support.ViewBinder.setVisible(this.textSecondFieldLabel, ItemhasSecondCode);
        }
    }
}
