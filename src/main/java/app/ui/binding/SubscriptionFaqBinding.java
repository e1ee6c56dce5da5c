/*
 * Binds two strings into an FAQ dialog layout. setTitle and setDescription store a value and set a
 * dirty bit, and executeBindings writes the title into mboundView1 and the description into
 * tvInfo. The constructor maps six views, hands four to the parent binding and keeps the root and
 * the title view itself, then invalidates everything for the first pass. mDirtyFlags is shared by
 * the setters and executeBindings and is only touched under the instance lock.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import app.resources.R;

public class SubscriptionFaqBinding extends DialogSubscriptionFaqBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are slots in the bindings array; slots 0 to 2 are the root, the title view
        // and tvInfo.
        sViewsWithIds.put(R.id.tv_faq_header, 3);
        sViewsWithIds.put(R.id.rv_subscription_faqs, 4);
        sViewsWithIds.put(R.id.tv_subscription_terms_conditions, 5);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public SubscriptionFaqBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SubscriptionFaqBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The order follows the parent constructor's parameters: slot 4 list, 3 header, 2 tvInfo,
        // 5 terms.
        super(
            bindingComponent,
            root,
            0,
            (RecyclerView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[2],
            (TextView) bindings[5]
        );
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        mboundView1 = (TextView) bindings[1];
        mboundView1.setTag(null);
        tvInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, which both masks in executeBindings contain, so both text views are
            // written.
            mDirtyFlags = 0x4L;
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

    // Binding variable ids: 111 = title, 13 = description
    @Override public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.description == variableId) {
            setDescription((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 0x1 is picked up only by the title mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override public void setDescription(@Nullable String description) {
        this.mDescription = description;
        synchronized (this) {
            // Bit 0x2 is picked up only by the description mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        return changed;
    }

    // Dirty flags: 0x1 title, 0x2 description, 0x4 everything
    @Override public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, after the flags are cleared. A setter that runs after this
        // point sets its bit again and requests another pass.
        String mTitle = this.mTitle;
        String mDescription = this.mDescription;
        long wantJump = (dirtyFlags & 0x6L);
        // Example: setDescription alone leaves 0x2. Since 0x2 & 0x5 = 0 the title is skipped,
        // while 0x2 & 0x6 = 2 rewrites tvInfo.
        if ((dirtyFlags & 0x5L) != 0) TextViewBindingAdapter.setText(mboundView1, mTitle);
        if (wantJump != 0L) TextViewBindingAdapter.setText(tvInfo, mDescription);
    }
}
