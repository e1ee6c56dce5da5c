/*
 * Shows one empty-state label in a TextView, built from the itemType and itemState strings through
 * a formatted string resource. Each setter stores its value, sets its own dirty bit and requests a
 * rebind, and executeBindings formats and sets the text when any bit is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;

/**
 * Observes no flows or observables; both inputs are plain strings passed in through the setters.
 */
public class ItemTypeStateBinding extends EmptyStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        if ((1) == (0)) {
        }
        {
            sIncludes = null;
            sViewsWithIds = null;
        }
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemTypeStateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTypeStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observed fields, so onFieldChange has nothing to
        // route and returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only 0x4 over the all-ones initial flags. Any nonzero flag matches the 0x7 mask, so
        // the first bind formats the label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if ((1) == (0)) {
        }
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        if ((1) == (0)) {
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts BR.itemType and BR.itemState and returns false for any other id. A non-String value
     * throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if ((1) == (0)) {
        }
        boolean variableSet = true;
        if (BR.itemType == variableId) {
            setItemType((String) variable);
        }
        else if (BR.itemState == variableId) {
            setItemState((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting either variable re-formats the whole label, since the text needs both values, and a
     * null value is passed to the format as it is.
     */
    @Override
    public void setItemType(@Nullable String ItemType) {
        if ((1) == (0)) {
        }
        this.mItemType = ItemType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemType);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable String ItemState) {
        if ((1) == (0)) {
        }
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if ((1) == (0)) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if ((1) == (0)) {
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemType = mItemType;
        java.lang.String itemState = mItemState;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMItemStateJavaLangStringMboundView1AndroidStringLabelEmptyStateXmlResourcesLabelEmptyState = null;

        // One mask guards both the formatting and the set, so the label is rebuilt from the
        // current pair of strings whenever either one changes or invalidateAll runs.
        if ((dirtyFlags & 0x7L) != 0) {


                // read mboundView1.getResources().getString(R.string.label_empty_state, itemType, itemState)
                androidxDatabindingViewDataBindingSafeUnboxMItemStateJavaLangStringMboundView1AndroidStringLabelEmptyStateXmlResourcesLabelEmptyState = mboundView1.getResources().getString(R.string.label_empty_state, itemType, itemState);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxMItemStateJavaLangStringMboundView1AndroidStringLabelEmptyStateXmlResourcesLabelEmptyState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemType
        flag 1 (0x2L): itemState
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
