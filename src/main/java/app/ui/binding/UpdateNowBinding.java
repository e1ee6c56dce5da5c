/*
 * Binds an in-app update prompt to an InAppUpdateFragment: a flexbox holding a title, a
 * description, a divider and an update button. The fragment is only stored by setFragment and is
 * read when the button is clicked. Binding passes therefore only install the click listener and
 * set the divider, and only on a full invalidation. A ClickForwarder built with source id 1 routes
 * the button click into _internalCallbackOnClick, which calls updateAppNow on the fragment.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

public class UpdateNowBinding extends InAppUpdateBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Title and description get slots 3 and 4, so mapBindings collects them although no
        // expression binds them.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
    }
    // views
    private final com.google.android.flexbox.FlexboxLayout updateLayout;
    private final android.view.View dividerView;
    // listeners
    private final android.view.View.OnClickListener updateNowCallback;

    public UpdateNowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the flexbox root, 1 the divider, 2 the update button, 3 the title and 4
        // the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UpdateNowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.buttonUpdateNow.setTag(null);
        this.updateLayout = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.updateLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[1];
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        this.updateNowCallback = new app.ui.listeners.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag and the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.fragment is rejected with false.
        if (BR.fragment == variableId) {
            setFragment((app.mobile.client.core.ui.update.inapp.InAppUpdateFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable app.mobile.client.core.ui.update.inapp.InAppUpdateFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 0x1 schedules a pass, but executeBindings ignores it because no view shows
            // fragment data; clicks read mFragment directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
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
            // Clearing under the lock means a setFragment during the pass sets a new bit for a
            // later pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonUpdateNow.setOnClickListener(this.updateNowCallback);
            // The divider setting is applied once per full invalidation, with null as its value.
            app.support.ViewBinder.setPaperRipVisible(this.dividerView, null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            // callback: updateNowCallback
            app.mobile.client.core.ui.update.inapp.InAppUpdateFragment Fragment = mFragment;
            // Fragment != null
            boolean FragmentJavaLangObjectNull = false;
            // Fragment.updateAppNow()
            boolean FragmentUpdateAppNow0RequireNonNull = false;



            // sourceId is never checked, so any forwarder calling in triggers the update; with a
            // null fragment the click does nothing.
            FragmentJavaLangObjectNull = (Fragment) != (null);
            if (FragmentJavaLangObjectNull) {
                FragmentUpdateAppNow0RequireNonNull = true;
            }
            if (FragmentUpdateAppNow0RequireNonNull) {
                Fragment.updateAppNow();
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
