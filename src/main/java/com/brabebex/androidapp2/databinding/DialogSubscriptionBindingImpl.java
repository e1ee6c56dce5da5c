/*
 * Finds the three dialog views by id and hands them to the base class. Since the layout binds no
 * variables, the rebind cycle only clears its single dirty bit.
 */
package com.brabebex.androidapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brabebex.androidapp2.R;

/** Binds dialog_subscription: each view is found by its id; the layout binds no variable. */
public class DialogSubscriptionBindingImpl extends DialogSubscriptionBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_subscription_dialog_link, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    /**
     * Starts as all ones; the constructor's invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public DialogSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, whatever the id, because the layout declares no variables to set.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
