/*
 * Concrete binding for a layout whose root ConstraintLayout holds four child views with ids. It
 * declares no bound variables, so setVariable reports every id as accepted, onFieldChange ignores
 * every change, and executeBindings only clears the dirty flag. The constructor locates the views,
 * hands them to ViewPaymentMethodBinding in that class's parameter order, tags the root and
 * requests a first binding pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources.R;

public class PaymentGatewayItemBindingImpl extends ViewPaymentMethodBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 1);
        sViewsWithIds.put(R.id.iv_payment_gateway, 2);
        sViewsWithIds.put(R.id.text_gateway_name, 3);
        sViewsWithIds.put(R.id.text_instruction, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentGatewayItemBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Five slots: the root at 0 plus the four ids listed above at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private PaymentGatewayItemBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slots are passed as 2, 3, 4, 1 because the superclass constructor takes the image, the
        // two texts and then the background view, not array order.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.view.View) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's own tag is cleared, setRootTag associates this binding with root so a
        // later bind on the same view can find it.
        setRootTag(root);
        // Sets the dirty flag and schedules executeBindings, even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag defined here and stands for a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass only resets the dirty state, so
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
