/*
 * Binds an ItemDetailHeaderBinding to its layout: a root ConstraintLayout and one ImageView that
 * shows the view model's image URL. setViewModel and changes to the imageUrl MutableStateFlow set
 * bits in mDirtyFlags and request a rebind. executeBindings clears the bits, re-reads the flow
 * from the current view model and keeps local field 0 registered on it. It then passes the flow's
 * value to ViewBinder.loadPersonalizedImage. All three bits lead to the same work, so any set bit
 * reloads the image.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import app.support.ViewBinder;
import app.ui.detailheader.ProductImageViewModel;
import app.resources.BR;

public class ItemDetailHeaderBindingImpl extends ItemDetailHeaderBinding {

    private static final @Nullable IncludedLayouts sIncludes = null;
    private static final @Nullable SparseIntArray sViewsWithIds = null;
    private final @NonNull androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final @NonNull android.widget.ImageView mboundView1;
    /**
     * Bits follow the mapping at the end of the class. The constructor's invalidateAll resets the
     * field to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        // There are two tagged views: index 0 is the root and index 1 is the image.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ItemDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local field is reserved: the imageUrl flow, registered as id 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough to reach the image branch, whose mask 0x7 covers every bit.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ProductImageViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProductImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting a view model, even the same one or null, marks 0x2 so the next pass rebinds
            // to its flow.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists, and it is the imageUrl flow registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onImageUrlChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onImageUrlChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelImageUrl, int fieldId) {
        // Only BR._all counts as a change. Other ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during the pass schedules a
        // new one rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrlGetValue = null;
        ProductImageViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelImageUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // This uses the same mask as the outer check, so it runs whenever the outer one does.
            // For example, a flow update leaves 0x1, and 0x1 & 0x7 = 1.
            if ((dirtyFlags & 0x7L) != 0) {
                    // read viewModel != null ? viewModel.imageUrl : null
                    viewModelImageUrl = (((viewModel) != null) ? viewModel.getImageUrl() : null);


                    // Moves the observer to the current flow. A null view model leaves nothing
                    // observed.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.getValue()
                        viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or flow passes a null URL here.
            ViewBinder.loadPersonalizedImage(this.mboundView1, viewModelImageUrlGetValue, 0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
