/*
 * Binds one search-history row: a select button that shows a title, and a remove button whose
 * content description is built from the same title, each with its own click listener. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings then applies
 * only the values whose bits, or the full-invalidation bit, are set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;

public class HistoryItemBinding extends ItemSearchHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final MaterialButton selectButton;
    /**
     * Bit 1 is onSelect, 2 is title, 4 is onRemove and 8 is a full invalidation. The value -1
     * marks everything dirty before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HistoryItemBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // No include or id map is given, so all three views are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private HistoryItemBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root, @Nullable final Object[] bindings) {
        // Passes zero observed-field slots; the row observes no flows, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (ImageButton) bindings[2]);
        this.buttonRemove.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.selectButton = (MaterialButton) bindings[1];
        this.selectButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask used by executeBindings, so all three values are reapplied.
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Accepts onSelect, title and onRemove; any other id returns false.
        if (BR.onSelect == variableId) {
            setOnSelect((View.OnClickListener) variable);
        } else if (BR.title == variableId) {
            setTitle((CharSequence) variable);
        } else if (BR.onRemove == variableId) {
            setOnRemove((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable final Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnSelect(@Nullable final View.OnClickListener OnSelect) {
        this.mOnSelect = OnSelect;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.onSelect);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable final CharSequence Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setOnRemove(@Nullable final View.OnClickListener OnRemove) {
        this.mOnRemove = OnRemove;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.onRemove);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String dataBindingStateDescription1 = null;
        long dirtyFlags;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a setter called during this
            // pass leaves its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onSelect = mOnSelect;
        CharSequence title = mTitle;
        View.OnClickListener onRemove = mOnRemove;

        // Each mask pairs one setter's bit with 8: 0xa for title, 0x9 for onSelect and 0xc for
        // onRemove. Example: if only setTitle was called, dirtyFlags is 0x2, so the text and
        // description are updated but neither listener is reset.
        final long dirtyFlagTitleNonNull = dirtyFlags & 0xaL;
        final long dirtyFlagOnSelectNonNull = dirtyFlags & 0x9L;
        final long dirtyFlagOnRemoveNonNull = dirtyFlags & 0xcL;

        if (dirtyFlagTitleNonNull != 0) {
            // Formats the title into the remove-history string template, passing a null title
            // through as null.
            dataBindingStateDescription1 = buttonRemove.getResources()
                    .getString(R.string.template_screen_search_remove_history, title);
        }

        if (dirtyFlagTitleNonNull != 0) {
            // The description is set only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.buttonRemove.setContentDescription(dataBindingStateDescription1);
            }
            TextViewBindingAdapter.setText(this.selectButton, title);
        }
        if (dirtyFlagOnRemoveNonNull != 0) {
            // A null listener is passed through as is.
            this.buttonRemove.setOnClickListener(onRemove);
        }
        if (dirtyFlagOnSelectNonNull != 0) {
            this.selectButton.setOnClickListener(onSelect);
        }
    }
}
