/*
 * Shows a delivery date string in a date selector row. setDeliveryDate stores the string and sets
 * bit 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings then swaps the
 * flags to zero under the instance lock and, if either bit was set, writes the stored string into
 * the date text view.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.R;

public class DeliveryDateBinding3 extends DateSelectorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The guidelines, the label and the image get slots 2 to 5 by id, while the root and the
        // date text take slots 0 and 1, which are not listed here; that gives 6 slots in all.
        sViewsWithIds.put(R.Id.guideline_left, 2);
        sViewsWithIds.put(R.Id.guideline_right, 3);
        sViewsWithIds.put(R.Id.text_delivery_date_label, 4);
        sViewsWithIds.put(R.Id.imageView, 5);
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a binding pass counts as pending even before invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DeliveryDateBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeliveryDateBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDeliveryDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.deliveryDate == variableId) {
            // The cast accepts null, which later sets the date text to null; a non-String value
            // throws ClassCastException.
            setDeliveryDate((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeliveryDate(java.lang.String DeliveryDate) {
        this.mDeliveryDate = DeliveryDate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.deliveryDate);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared, so a setter call racing this pass sets a
        // fresh bit and gets its own later pass.
        java.lang.String deliveryDate = mDeliveryDate;

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textDeliveryDate, deliveryDate);
        }
    }
}
