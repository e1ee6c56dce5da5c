/*
 * Maps the quick-links layout, a HorizontalScrollView root plus three views found by id: a live
 * button, a Lottie sparkle animation and a LinearLayout container for the link buttons. These are
 * handed to QuickLinksBinding2 as typed references. No variable or expression is bound, so the
 * dirty-flag methods only track whether a first pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.R;

public class QuickLinksBinding extends QuickLinksBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 1 to 3 are for the views found by id and index 0 is the root, making four slots in
     * total for mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    sViewsWithIds.put(R.id.button_live, 1);
    sViewsWithIds.put(R.id.lottie_sparkle_live, 2);
    sViewsWithIds.put(R.id.container_quick_link_buttons, 3);
    }
    /**
     * The field is -1 until the constructor's invalidateAll sets 0x1. executeBindings resets it to
     * 0, after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1;
    
    private final HorizontalScrollView mboundView0;

    public QuickLinksBinding(DataBindingComponent dataBindingComponent, 
                             View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private QuickLinksBinding(DataBindingComponent dataBindingComponent, 
                              View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[3]
            , (LottieAnimationView) bindings[2]
            );
        this.mboundView0 = (HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // nothing is bound in this layout
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass; no view is touched.
            mDirtyFlags = 0;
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
