/*
 * Binds a view model's title, held in a MutableStateFlow of String, to the textTitle view of a
 * layout that also holds a RecyclerView of product options. Setting the view model marks bit 0x2
 * and requests a rebind; each binding pass then reads viewModel.getTitle(), registers that flow as
 * local field 0, and writes its current value into textTitle. When the registered flow emits,
 * onFieldChange routes field 0 to onTitleChanged, which marks bit 0x1, so later title changes
 * refresh the text without the model being set again.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.productoption.ProductOptionViewModel;

public class ProductOptionSectionBindingImpl extends ContentProductOptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is listed by id; the title TextView fills slot 1 of the bindings
        // array, which the constructor then passes to the superclass.
        sViewsWithIds.put(R.id.recycler_product_option, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ProductOptionSectionBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Three slots: root at 0, textTitle at 1, the RecyclerView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }
    private ProductOptionSectionBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // One local field, used for the title flow registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the title's tag once the binding holds a typed reference to it.
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 marks a full invalidation, which the 0x7 mask in executeBindings treats like
                // any other dirty bit.
                mDirtyFlags = 0x4L;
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
        // Any other variable id returns false and leaves the model untouched.
        if (BR.viewModel == variableId) {
            setViewModel((ProductOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ProductOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as changed so the next pass re-reads its title and re-registers the
            // flow.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 matches the index passed to updateStateFlowRegistration, so only the
                // title flow reaches onTitleChanged.
                return onTitleChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the title dirty and returns true; other ids return false and
            // leave the flags unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock so a change arriving mid-pass sets fresh
            // bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelTitle = null;
        ProductOptionViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so for example a title emission alone (0x1 & 0x7 = 1) still
        // re-reads the model, flow and value.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Moves the observer to the current flow, or to none when the model or its title is
            // null, so only the current flow is watched.
            ViewDataBindingKtx.updateStateFlowRegistration(this, /* index */ 0, viewModelTitle);



            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when either the model or its title flow is missing.
            TextViewBindingAdapter.setText(this.textTitle, viewModelTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
