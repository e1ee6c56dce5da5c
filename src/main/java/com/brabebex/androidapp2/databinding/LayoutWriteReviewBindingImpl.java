/*
 * Builds the write-a-review binding from an inflated root. mapBindings collects the views into an
 * array by the id table, and the private constructor casts slots 1 to 7 into the parent's fields.
 * A single dirty flag records whether the initial rebind is still pending, and setVariable refuses
 * every variable.
 */
package com.brabebex.androidapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;

import com.brabebex.androidapp2.R;

/** Binds layout_write_review: each view is found by its id; the layout binds no variable. */
public class LayoutWriteReviewBindingImpl extends LayoutWriteReviewBinding {

    /**
     * Slot numbers must agree with the casts in the private constructor; swapping two of them here
     * would cast a view to the wrong type or put it in the wrong field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rating_bar, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.et_subject, 4);
        sViewsWithIds.put(R.id.et_review, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.btn_submit, 7);
    }

    private long mDirtyFlags = -1;

    public LayoutWriteReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the array, one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutWriteReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RatingBar) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (Button) bindings[6], (Button) bindings[7]);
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
        return false;
    }

    /**
     * Nothing is bound, so running the bindings just clears the flag that invalidateAll set to 1,
     * and hasPendingBindings then reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
