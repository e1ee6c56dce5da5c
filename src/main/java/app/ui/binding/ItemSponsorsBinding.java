/*
 * Binds a sponsors item layout whose background image, title text and FlexboxLayout container are
 * located by view id and passed to the ModuleFamilyBrandsBinding parent. No view reads the view
 * model, so no fields are observed and executeBindings only clears the dirty flags. setViewModel
 * stores the ContactViewModel without marking anything dirty or requesting a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import app.resources.BR;
import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.contactsuccess.ContactViewModel;

public class ItemSponsorsBinding extends ModuleFamilyBrandsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    public ItemSponsorsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views listed by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.Id.image_background, 1);
        sViewsWithIds.put(R.Id.text_title, 2);
        sViewsWithIds.put(R.Id.container_sponsors, 3);
    }

    private ItemSponsorsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes a local field count of 0, because this binding observes nothing and onFieldChange
        // has no ids to handle.
        super(bindingComponent, root, 0, (FlexboxLayout) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding uses, and it just marks that a pass is pending.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ContactViewModel) object);
        return true;
    }

    @Override // app.ui.binding.ModuleFamilyBrandsBinding
    public void setViewModel(@Nullable ContactViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does here, which makes hasPendingBindings false
            // afterwards.
            this.mDirtyFlags = 0;
        }
    }
}
