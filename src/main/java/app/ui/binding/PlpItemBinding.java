/*
 * Binds a title and a description string to two text views: the title as plain text, and the
 * description through ViewBinder.setMarkdownWithoutHtml. Each setter stores its string, sets its
 * own dirty bit and requests a rebind. executeBindings then refreshes only the view whose string
 * changed, unless a full rebind is pending.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.ViewBinder;
import app.resources.BR;

public class PlpItemBinding extends ContentPlpFullDescriptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits are 0x1 for the title, 0x2 for the description and 0x4 for a full rebind. The
     * field is -1 until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;
    
    private final ConstraintLayout mboundView0;

    public PlpItemBinding(DataBindingComponent dataBindingComponent, 
                          View root) {
        // There are three slots: 0 for the root ConstraintLayout, 1 for the title view and 2 for
        // the description view.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private PlpItemBinding(DataBindingComponent dataBindingComponent, 
                           View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPlpDescription.setTag(null);
        this.tvPlpTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String title = null;
        java.lang.String description = null;
        // The flags are taken and cleared under the lock, and the strings are read after it. A
        // setter that runs during this pass sets its bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title = mTitle;
        description = mDescription;

        // 0x6 means the description changed or a full rebind is pending. For example, setTitle
        // alone gives 0x1, so this check fails and the description view keeps its text, while the
        // 0x5 check below passes.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBinder.setMarkdownWithoutHtml(this.tvPlpDescription, description);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null title is passed through as null text.
            TextViewBindingAdapter.setText(this.tvPlpTitle, title);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks, so both views are refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false, and a non-String value for BR.title or BR.description makes
        // the cast throw.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@androidx.annotation.Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
}
