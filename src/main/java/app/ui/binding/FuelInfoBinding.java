/*
 * Concrete binding for the fuel charge content: the constructor pulls the root and two TextViews
 * out of the mapped view array, hands the TextViews to the superclass, and marks the binding dirty
 * so a rebind is scheduled. The only variable it accepts is the view model, which setVariable
 * routes to setViewModel. executeBindings only clears the dirty flags and writes nothing to the
 * views. No field is observed, so onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.ui.deliveryfee.FuelChargeViewModel;

public class FuelInfoBinding extends ContentFuelChargeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * three slots are needed in total.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_fuel_title, 1);
        sViewsWithIds.put(R.id.text_fuel_info, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FuelInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FuelInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, then slot 2 (text_fuel_info) before slot 1
        // (text_fuel_title). Swapping the two would hand each TextView to the other parameter.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with a single bit instead of ORing it in. From here until
            // executeBindings runs, hasPendingBindings reports true.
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
        // 113 is the variable id of viewModel
        if (BR.viewModel == variableId) {
            setViewModel((FuelChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FuelChargeViewModel ViewModel) {
        // Only stores the model: it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
