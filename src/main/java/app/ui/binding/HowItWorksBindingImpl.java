/*
 * Binds the how-it-works panel, a static layout of a header, three numbered steps with their
 * borders, and two background views, none of which carry binding expressions. The constructor
 * locates the views by id, tags the root and sets a dirty bit, but executeBindings has nothing to
 * write and only clears the flags. A ProductViewModel can be supplied through setViewModel or
 * setVariable; it is stored for callers, and no view update here reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.R;
import app.shop.ui.product.ProductViewModel;

public class HowItWorksBindingImpl extends HowItWorksBinding  {

    private static final IncludedLayouts sIncludes;
    /**
     * Gives each view with an id a slot from 1 to 12 in the bindings array; slot 0 holds the root
     * ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.view_blue_background, 1);
        sViewsWithIds.put(R.Id.view_background, 2);
        sViewsWithIds.put(R.Id.text_header, 3);
        sViewsWithIds.put(R.Id.view_border_1, 4);
        sViewsWithIds.put(R.Id.text_number_1, 5);
        sViewsWithIds.put(R.Id.text_how_it_works_1, 6);
        sViewsWithIds.put(R.Id.view_border_2, 7);
        sViewsWithIds.put(R.Id.text_number_2, 8);
        sViewsWithIds.put(R.Id.text_how_it_works_2, 9);
        sViewsWithIds.put(R.Id.view_border_3, 10);
        sViewsWithIds.put(R.Id.text_number_3, 11);
        sViewsWithIds.put(R.Id.text_how_it_works_3, 12);
    }

    public HowItWorksBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus the twelve views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HowItWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only keeps hasPendingBindings true until the next executeBindings; no
                // branch tests it.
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
        // Any other variable id is rejected by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProductViewModel viewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested, since
        // executeBindings reads no variable.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, which lets hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
