package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.ViewDataBindingKtx;

import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.ui.content.appbar.AppBarModuleViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds module_app_bar_checkout: the account button shows the view model's initials and opens the
 * account screen. Dirty bits: 0x1 initials, 0x2 view model, 0x4 full refresh.
 */
public class AppBarCheckoutBinding extends ModuleAppBarCheckoutBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_account, 1);
        sViewsWithIds.put(R.id.image_logo, 2);
    }

    private final View.OnClickListener mAccountCallback;
    private long mDirtyFlags = -1;

    public AppBarCheckoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppBarCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
        );
        setRootTag(root);
        mAccountCallback = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (113 == variableId) {
            setViewModel((AppBarModuleViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AppBarModuleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppBarModuleViewModel viewModel = mViewModel;
        StateFlow<String> viewModelInitials = null;
        String viewModelInitialsValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelInitials = viewModel.getInitials();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelInitials);
            if (viewModelInitials != null) {
                viewModelInitialsValue = viewModelInitials.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAccount, viewModelInitialsValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonAccount.setOnClickListener(mAccountCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AppBarModuleViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onAccountIconClicked();
        }
    }
}
