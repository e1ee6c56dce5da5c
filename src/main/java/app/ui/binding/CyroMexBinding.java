/*
 * Keeps the root's visibility and the title and description texts in step with three StateFlows of
 * a ShoppertainmentViewModel. A flow emission only sets a dirty bit in mDirtyFlags under the
 * object's lock. setViewModel stores the model and sets its own bit, and both paths lead to a
 * rebind request. executeBindings later takes and clears the bits, re-reads and re-registers only
 * the flows whose bits ask for it, and writes their values to the matching views.
 */
package app.ui.binding;

import app.resources.BR;
import app.resources.R;

/**
 * Binds ShoppertainmentViewModel's title, description and showCyroMex flows. Bits 0x1 title,
 * 0x2 description, 0x4 showCyroMex, 0x8 view model replaced, 0x10 full invalidate.
 */
public class CyroMexBinding extends app.ui.binding.ShoppertainmentBreakerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // View ids mapped to slots 3 to 8 of the nine-slot bindings array; slots 0 to 2 (the root
        // and the two text views) are not listed here and are cast directly in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 3);
        sViewsWithIds.put(R.id.guideline_left, 4);
        sViewsWithIds.put(R.id.guideline_right, 5);
        sViewsWithIds.put(R.id.view_torn_edge_top, 6);
        sViewsWithIds.put(R.id.container_live_shopping, 7);
        sViewsWithIds.put(R.id.space_background, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public CyroMexBinding(final androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CyroMexBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching the local field ids 0 to 2 that
        // updateStateFlowRegistration and onFieldChange use for title, description and
        // showCyroMex.
        super(bindingComponent, root, 3
                , (androidx.fragment.app.FragmentContainerView) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.Space) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDescription.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the views are written even before a view model is set;
        // with none, both texts receive null and the root receives false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: every mask executeBindings tests (0x1f, 0x19, 0x1a,
            // 0x1c, 0x10) contains 0x10, so this value alone runs all reads and writes.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false and changes nothing, and a
        // value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ui.shoppertainment.breaker.ShoppertainmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ui.shoppertainment.breaker.ShoppertainmentViewModel ViewModel) {
        // The field is written outside the lock and only the dirty bit is guarded; bit 0x8 makes
        // the next executeBindings fetch and re-register all three flows from the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateStateFlowRegistration; ids other than 0, 1
        // and 2 return false, so nothing is marked.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
            case 1:
                return onDescriptionChanged((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
            case 2:
                return onShowCyroMexChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(kotlinx.coroutines.flow.StateFlow<android.text.Spanned> viewModelTitle, int fieldId) {
        // Only a BR._all notification marks the title dirty and returns true to report a pending
        // change; any other field id is ignored. The description and showCyroMex handlers follow
        // the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(kotlinx.coroutines.flow.StateFlow<android.text.Spanned> viewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowCyroMexChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelShowCyroMex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an emission arriving while views are being written
        // sets a new bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned viewModelDescriptionGetValue = null;
        android.text.Spanned viewModelTitleGetValue = null;
        boolean viewModelShowCyroMexGetValue = false;
        ui.shoppertainment.breaker.ShoppertainmentViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelShowCyroMex = null;
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> viewModelDescription = null;
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> viewModelTitle = null;

        // 0x1f is all five bits; with none set, no flow is read and no view below is written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a title emission leaves dirtyFlags at 0x1, so 0x1 & 0x19 is nonzero while
            // 0x1 & 0x1a and 0x1 & 0x1c are zero, and only the title is read and rebound.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Points slot 0 at the current flow, or at null when there is no model, so a
                    // replaced model's flow no longer reaches onTitleChanged.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.value
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.value
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showCyroMex
                        viewModelShowCyroMex = viewModel.getShowCyroMex();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelShowCyroMex);


                    // safeUnbox turns a null value into false, which is what setVisible then
                    // receives.
                    if (viewModelShowCyroMex != null) {
                        // read safeUnbox(viewModel.showCyroMex.value)
                        viewModelShowCyroMexGetValue = safeUnbox(viewModelShowCyroMex.getValue());
                    }
            }
        }
        // View writes follow all reads and reuse the read masks, so each view is written only when
        // its own source, the model or the whole binding was marked dirty.
        if ((dirtyFlags & 0x1cL) != 0) {

            app.support.ViewBinder.setVisible(this.mboundView0, viewModelShowCyroMexGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            app.support.ViewBinder.setTextOrHide(this.textDescription, viewModelDescriptionGetValue);
        }
        // Only on a full invalidate: the heading flag is a constant, so a model swap (0x8) alone
        // does not apply it again.
        if ((dirtyFlags & 0x10L) != 0) {

            app.support.ViewBinder.setHeadingForAccessibility(this.textTitle, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            app.support.ViewBinder.setTextOrHide(this.textTitle, viewModelTitleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.showCyroMex
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
