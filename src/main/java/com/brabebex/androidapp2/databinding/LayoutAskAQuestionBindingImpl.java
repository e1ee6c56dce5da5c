/*
 * Builds the ask-a-question binding from an inflated root. mapBindings walks the view tree and
 * fills an array by the id-to-slot table, and the private constructor casts slots 1 to 5 into the
 * parent's fields. A single dirty flag only records whether the initial empty rebind is still
 * pending, and setVariable refuses every variable.
 */
package com.brabebex.androidapp2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.brabebex.androidapp2.R;

/** Binds layout_ask_a_question: each view is found by its id; the layout binds no variable. */
public class LayoutAskAQuestionBindingImpl extends LayoutAskAQuestionBinding {

    /**
     * Slot numbers must agree with the casts in the private constructor; a changed number would
     * cast the wrong view into a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.et_ask_question, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }

    private long mDirtyFlags = -1;

    public LayoutAskAQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the array, one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutAskAQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (Button) bindings[4], (Button) bindings[5]);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings clears it.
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
     * There is nothing to bind, so running the bindings only clears the flag that invalidateAll
     * set.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
