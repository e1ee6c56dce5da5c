/*
 * Binds a back-navigation app bar: it shows appBarTitle in a text view and routes back-button
 * clicks to the current fragment's dispatchEventBus. The setters set dirty bits and request a
 * rebind. executeBindings writes the title when the title or full-refresh bit is set, and attaches
 * the click listener only on a full refresh. The fragment is read only when a click arrives, so
 * changing it updates no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.ClickForwarder;
import app.base.ui.BaseFragment;
import app.resources.BR;

public class ToolbarBinding2 extends AppBarBackNavigationBinding implements ClickForwarder.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    /**
     * Bits: 0x1 fragment, 0x2 title, 0x4 full refresh. The starting value -1L marks everything
     * until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ToolbarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are looked up: the root layout in slot 0, the back button in slot 1 and the
        // title text in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
        );
        // initialize components
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit, and it is the only bit that attaches the click listener.
            mDirtyFlags = 4;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((BaseFragment) variable);
        } else if (BR.appBarTitle == variableId) {
            setAppBarTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable BaseFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment bit changes no view in executeBindings; the new fragment takes effect
            // at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setAppBarTitle(@Nullable java.lang.String AppBarTitle) {
        this.mAppBarTitle = AppBarTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.appBarTitle);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appBarTitle = mAppBarTitle;

        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback107);
        }
        // 0x6 means the title or full-refresh bit; a null title is passed on to the text view as
        // it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, appBarTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BaseFragment fragment = mFragment;
        // A click that arrives while no fragment is set is ignored.
        if (fragment != null) {
            fragment.dispatchEventBus();
        }
    }
}
