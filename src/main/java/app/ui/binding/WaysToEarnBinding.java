/*
 * Binds a PassportWaysToEarnViewModel to the ways-to-earn module so that tapping buttonViewAll
 * calls expand on it. The constructor builds one ClickForwarder from this binding and id 1, and it
 * is set as the button's listener only when the full-update bit is handled. The binding implements
 * ClickCallback, and its _internalCallbackOnClick reads mViewModel at click time. Because of that,
 * setViewModel needs no view update, and its dirty bit is never acted on.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.ui.earnpoints.PassportWaysToEarnViewModel;

public class WaysToEarnBinding extends ModulePassportWaysToEarnBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray                 sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slots in the bindings array; slot 0 is the root and slot 1 is
        // buttonViewAll.
        sViewsWithIds.put(R.id.text_header, 2);
        sViewsWithIds.put(R.id.list_ways_to_earn, 3);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback;

    public WaysToEarnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WaysToEarnBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // Slots passed in parent order: 1 buttonViewAll, 3 list, 2 header text.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        buttonViewAll.setTag(null);

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first executeBindings has a listener to attach;
        // the same instance is reused afterwards.
        mCallback = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Binding variable id 113 = viewModel
    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PassportWaysToEarnViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override public void setViewModel(@Nullable PassportWaysToEarnViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1 is recorded but no binding step uses it, because the click handler reads the
            // model itself.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        return changed;
    }

    @Override public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setViewModel alone gives 0x1, and 0x1 & 0x2 = 0, so the listener is left in
        // place and the next click expands the new model.
        if ((dirtyFlags & 0x2L) != 0) {
            buttonViewAll.setOnClickListener(mCallback);
        }
    }

    @Override public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field into a local once, so the null check and the call use the same model.
        // With a null model the click does nothing, and sourceId and the view are ignored.
        PassportWaysToEarnViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.expand();
        }
    }
}
