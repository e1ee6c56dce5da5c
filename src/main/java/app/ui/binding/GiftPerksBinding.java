/*
 * Binds the gift-perks layout to the view fields declared by PassportPerkBinding. The static table
 * maps eight view ids to binding slots 1 to 8. mapBindings fills a nine-element array in which
 * slot 0 is the root ConstraintLayout, and the private constructor hands the slots to the parent.
 * No variables are bound, so the dirty flag only records whether an executeBindings pass is still
 * owed after invalidateAll.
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

import app.resources.R;

public class GiftPerksBinding extends PassportPerkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its index in the array from mapBindings; index 0 is kept for the
        // root, so the highest index, 8, gives the size 9 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_perk, 1);
        sViewsWithIds.put(R.id.view_divider_1, 2);
        sViewsWithIds.put(R.id.icon_check_gifty, 3);
        sViewsWithIds.put(R.id.view_divider_2, 4);
        sViewsWithIds.put(R.id.icon_check_gifted, 5);
        sViewsWithIds.put(R.id.view_divider_3, 6);
        sViewsWithIds.put(R.id.icon_check_giftastic, 7);
        sViewsWithIds.put(R.id.view_divider_4, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout constraintLayout;
    public GiftPerksBinding(@Nullable DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds));
    }

    private GiftPerksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 7, 5, 3, 1, 2, 4, 6, 8 to match the parent constructor's parameter
        // order; reordering same-typed entries would still compile but attach the wrong view to a
        // field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (View) bindings[4]
                , (View) bindings[6]
                , (View) bindings[8]
        );
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then tags the root with this
        // binding so the binding can be looked up from the view.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
                mDirtyFlags = 1L;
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
            return variableSet;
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
}
