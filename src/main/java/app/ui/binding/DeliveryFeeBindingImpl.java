/*
 * Binds the delivery fee layout, a ConstraintLayout root holding title and info TextViews, to the
 * checkout charges binding type. It has no variables and no observed fields, so a binding pass
 * does nothing but clear the dirty flag. Construction first collects the views into a slot array
 * with mapBindings. It then passes the two TextViews to the parent constructor and calls
 * invalidateAll, which schedules that single pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public class DeliveryFeeBindingImpl extends CheckoutChargesDisclaimerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indices in the mapBindings array; slot 0 is reserved for the root
        // layout.
        sViewsWithIds.put(R.Id.text_delivery_fee_title, 1);
        sViewsWithIds.put(R.Id.text_delivery_fee_info, 2);
    }
    // views
    private final ConstraintLayout mboundView0;

    public DeliveryFeeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, then the title at 1 and the info text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeliveryFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed; the info view (slot 2) goes before the
        // title (slot 1) to match the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Root tag is cleared first, then setRootTag records this binding on the root view.
        setRootTag(root);
        // Swaps the all-ones initial flags for 0x1 and requests the first, and only meaningful,
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run and reset the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, yet nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change can ever mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here, only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): full rebind, set by invalidateAll
    flag mapping end*/
}
