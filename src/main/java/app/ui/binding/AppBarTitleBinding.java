/*
 * Binds the account app bar layout by mapping its root AppBarLayout and its title view into slots,
 * and stores an AccountFragment as the view model. No expressions read that view model, so
 * executeBindings only clears the dirty flags and a rebind never changes a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources.BR;
import app.resources.R;
import app.ui.datepicker.AnnotatedTextView;
import app.ui.account.overview.AccountFragment;

public class AppBarTitleBinding extends AccountAppBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final AppBarLayout mRootLayout;

    static {
        sIncludes = null;
        // Slot 1 holds the text_title view, which the constructor casts to AnnotatedTextView; slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
    }

    public AppBarTitleBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills a two-slot array (0 root, 1 title) from the inflated view tree.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, AppBarTitleBinding.sIncludes, AppBarTitleBinding.sViewsWithIds));
    }

    private AppBarTitleBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(dataBindingComponent, view, 0, ((AnnotatedTextView)bindings[1]));
        // -1 marks every bit dirty, so the binding reports pending work until its first
        // executeBindings.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (AppBarLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.setRootTag(view);
        // Leaves a nonzero flag value and schedules a pass, which simply resets the flags to zero.
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized(this) {
            if(this.mDirtyFlags == 0L) {
                pending = false;
            }
            return pending;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings clears
            // it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification is never consumed here.
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only the viewModel id is accepted; any other id returns false.
        if(BR.viewModel == variableId) {
            this.setViewModel(((AccountFragment)variable));
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override  // AccountAppBarBinding
    public void setViewModel(@Nullable AccountFragment viewModel) {
        // Stored without setting a dirty bit or requesting a rebind, because nothing in this
        // layout reads it.
        this.mViewModel = viewModel;
    }
}
