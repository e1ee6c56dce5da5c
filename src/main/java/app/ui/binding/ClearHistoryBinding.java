/*
 * Binds a search-history header made of a linear layout root, a material button and a text view,
 * and routes one click-listener variable onto the button. The setter and invalidateAll record
 * dirty bits under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and reapplies the listener only when a relevant bit is set. The header text view is
 * only looked up, never given a value.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

public class ClearHistoryBinding extends ItemSearchHistoryHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_history_header, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a new listener and 0x2 a full invalidate; the starting -1 is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ClearHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ClearHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonClearHistory.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.onClearHistory == variableId) {
            setOnClearHistory((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClearHistory(android.view.View.OnClickListener OnClearHistory) {
        this.mOnClearHistory = OnClearHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClearHistory);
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
            // Reading and clearing in one locked step means a setter running mid-binding leaves
            // its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClearHistory = mOnClearHistory;

        // Mask 0x3 matches either bit, so a new listener or a full rebind reassigns it, a null
        // listener included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonClearHistory.setOnClickListener(onClearHistory);
        }
    }
}
