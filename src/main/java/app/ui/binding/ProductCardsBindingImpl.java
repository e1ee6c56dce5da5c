/*
 * Concrete binding for a layout whose ScrollView root wraps a RecyclerView of product cards, with
 * a delivery details view model as its one variable. The constructor maps the root and the
 * RecyclerView, passes the latter to DeliveryDetailsModuleBinding, tags the root and schedules a
 * first pass. Setting the view model through setVariable or setViewModel only stores the
 * reference, and executeBindings only clears the dirty bits, because no view in this layout reads
 * the model.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.ui.deliverydetails.DeliveryDetailsViewModel;

public class ProductCardsBindingImpl extends DeliveryDetailsModuleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_product_cards, 1);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    public ProductCardsBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Two slots: the root ScrollView at 0 and the RecyclerView found by id at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }
    private ProductCardsBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Zero local fields, since nothing here is observed for changes.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-invalidation bit used here; after it, hasPendingBindings is true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false so the caller can
        // tell it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((DeliveryDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DeliveryDetailsViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so setting it
        // does not cause a binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions depend on the model, so a pass simply clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
