/*
 * Binds a personalize-gift layout to two values: a title string and a click listener for the edit
 * icon. setTextLabel sets bit 0x1 and setOnEditPersonalizedGiftClicked sets 0x2, and each then
 * requests a rebind. invalidateAll sets 0x4, which both masks in executeBindings include.
 * executeBindings copies and clears the bits under the lock and touches only the views whose mask
 * they hit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

public class PersonalizeGiftBindingImpl extends PersonalizeGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * All bits are set at first, so a pending bind is reported before invalidateAll narrows the
     * flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public PersonalizeGiftBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots, 0 to 3; slot 3 is found through the id in sViewsWithIds, and the rest are
        // cast by index in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PersonalizeGiftBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 means the binding observes no values, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
        );
        this.ivEditPersonalize.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @MainThread
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @MainThread
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @MainThread
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type fails the cast.
        if (BR.textLabel == variableId) {
            setTextLabel(
                    (java.lang.String) variable);
        }
        else if (BR.onEditPersonalizedGiftClicked == variableId) {
            setOnEditPersonalizedGiftClicked(
                    (android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTextLabel(@Nullable java.lang.String TextLabel) {
        this.mTextLabel = TextLabel;
        synchronized(this) {
            // Bit 0x1 matches only the 0x5 mask, so the next pass resets the title and leaves the
            // listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textLabel);
        super.requestRebind();
    }
    @Override
    public void setOnEditPersonalizedGiftClicked(@Nullable android.view.View.OnClickListener OnEditPersonalizedGiftClicked) {
        this.mOnEditPersonalizedGiftClicked = OnEditPersonalizedGiftClicked;
        // Bit 0x2 matches only the 0x6 mask, so just the edit icon's listener is reapplied.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onEditPersonalizedGiftClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textLabel = mTextLabel;
        android.view.View.OnClickListener onEditPersonalizedGiftClicked = mOnEditPersonalizedGiftClicked;

        // Example: after setTextLabel alone the flags are 0x1; 0x1 & 0x5 = 0x1 sets the title,
        // while 0x1 & 0x6 = 0 skips the listener. After invalidateAll the flags are 0x4, and both
        // tests pass.
        long dirtyFlagsAnd0x5 = dirtyFlags & 0x5L;
        long dirtyFlagsAnd0x6 = dirtyFlags & 0x6L;
        if ((dirtyFlagsAnd0x6) != 0) {
            this.ivEditPersonalize.setOnClickListener(onEditPersonalizedGiftClicked);
        }
        if (dirtyFlagsAnd0x5 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, textLabel);
        }
    }

    static {
        // Only the background view is looked up by id, into slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 3);
    }
}
