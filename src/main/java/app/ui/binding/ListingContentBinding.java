/*
 * Binds a layout rooted in a coordinator layout to the listing base binding, handing the four
 * id-mapped child views up to the superclass. It registers no observable fields, and
 * executeBindings writes to no view; it only clears the dirty flag. The flag starts at -1 and
 * invalidateAll sets it to 0x2 and requests a rebind, so hasPendingBindings reports true until
 * executeBindings has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import ui.recommendedlisting.RecommendedProductListingViewModel;

public class ListingContentBinding extends RecommendedProductListingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the array built by mapBindings. Slot 0 is the root, so these
        // four views fill slots 1 to 4.
        sViewsWithIds.put(R.Id.container_app_bar, 1);
        sViewsWithIds.put(R.Id.nested_listing_contents, 2);
        sViewsWithIds.put(R.Id.container_listing_contents, 3);
        sViewsWithIds.put(R.Id.container_assistance, 4);
    }

    // views
    @NonNull
    private final CoordinatorLayout root;

    // values
    private long mDirtyFlags = -1L;

    public ListingContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListingContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked. The casts take slots 1, 4, 3
        // and 2 in the order the superclass constructor expects them.
        super(bindingComponent, root, 0,
                (androidx.fragment.app.FragmentContainerView) bindings[1],
                (androidx.fragment.app.FragmentContainerView) bindings[4],
                (android.widget.LinearLayout) bindings[3],
                (androidx.core.widget.NestedScrollView) bindings[2]);
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags it with this binding.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending, and 0x2 is the only bit this class ever sets.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecommendedProductListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecommendedProductListingViewModel viewModel) {
        // This sets no dirty bit and requests no rebind, so a new view model alone schedules no
        // binding pass.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
