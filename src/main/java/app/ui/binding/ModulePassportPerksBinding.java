/*
 * Concrete binding for module_passport_perks. The constructor finds nineteen views by id, puts
 * them into a twenty-slot array and casts slots 1 through 19 to the view types the base class
 * expects, then marks the binding dirty. Setting the view model, either directly or through
 * setVariable with BR.viewModel, stores it, sets flag 0x1, notifies observers and requests a
 * rebind. executeBindings then clears every flag without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import passport.perks.ui.PerksViewModel;

/**
 * Binds module_passport_perks: each view is found by id, and the view model is kept for the
 * screen that sets it (which fills the list), so executeBindings only clears the flags.
 */
public class ModulePassportPerksBinding extends PassportPerksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is tied to the array slot that the private constructor casts. The numbers 1 to
        // 19 must match those casts and fit within the size of 20 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_giftastic, 1);
        sViewsWithIds.put(R.id.icon_gifted, 2);
        sViewsWithIds.put(R.id.icon_gifty, 3);
        sViewsWithIds.put(R.id.label_giftastic, 4);
        sViewsWithIds.put(R.id.label_giftastic_points, 5);
        sViewsWithIds.put(R.id.label_gifted, 6);
        sViewsWithIds.put(R.id.label_gifted_points, 7);
        sViewsWithIds.put(R.id.label_gifty, 8);
        sViewsWithIds.put(R.id.list_perks, 9);
        sViewsWithIds.put(R.id.text_header, 10);
        sViewsWithIds.put(R.id.view_anchor_0, 11);
        sViewsWithIds.put(R.id.view_anchor_1, 12);
        sViewsWithIds.put(R.id.view_anchor_2, 13);
        sViewsWithIds.put(R.id.view_anchor_3, 14);
        sViewsWithIds.put(R.id.view_anchor_4, 15);
        sViewsWithIds.put(R.id.view_bottom_divider, 16);
        sViewsWithIds.put(R.id.view_list_header_background, 17);
        sViewsWithIds.put(R.id.view_vertical_anchor_1, 18);
        sViewsWithIds.put(R.id.view_vertical_anchor_2, 19);
    }

    /**
     * Starts with every bit set, until invalidateAll in the constructor replaces it.
     */
    private long mDirtyFlags = -1;

    public ModulePassportPerksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ModulePassportPerksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // invalidateAll sets 0x2, a different bit from the 0x1 that setViewModel sets.
            // executeBindings reads neither and clears both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setViewModel or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused and returns false.
        if (BR.viewModel == variableId) {
            // The cast throws for an object that is not a PerksViewModel.
            setViewModel((PerksViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PerksViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The flag is or-ed in under the lock, so a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new view model before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change from them schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all flags in one step, so hasPendingBindings returns false until the next set
            // or invalidation.
            mDirtyFlags = 0;
        }
    }
}
