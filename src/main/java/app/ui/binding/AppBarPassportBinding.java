/*
 * Binds a CoordinatorLayout root that holds an app bar container, a passport container and a
 * summary text view into the passport landing binding type. The public constructor maps the
 * inflated hierarchy into a four-slot array using the static id table. The private constructor
 * passes slots 1 to 3 to the superclass and keeps slot 0 as the root. mDirtyFlags is the only
 * pending-work state: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reports whether it is nonzero, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.BR;
import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.passport.landing.PassportLandingViewModel;
import app.ui.datepicker.AnnotatedTextView;

public class AppBarPassportBinding extends PassportLandingBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to 2.
     */
    private long mDirtyFlags = -1;

    static {
        // These indices must match the casts in the private constructor: 1 is
        // FragmentContainerView, 2 is LinearLayout, 3 is AnnotatedTextView. Changing one side alone
        // throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_app_bar, 1);
        sViewsWithIds.put(R.id.passportContainer, 2);
        sViewsWithIds.put(R.id.text_summary, 3);
    }

    public AppBarPassportBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 receives the root, and indices 1 to 3 receive the views named in
        // sViewsWithIds; no includes are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppBarPassportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1], (LinearLayout) bindings[2], (AnnotatedTextView) bindings[3]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag records this binding there.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PassportLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PassportLandingViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and requestRebind is not called.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every pending bit without touching any view, so hasPendingBindings returns
            // false afterward.
            this.mDirtyFlags = 0;
        }
    }
}
