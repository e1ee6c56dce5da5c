/*
 * Fills a welcome header from three StateFlows of an AccountViewModel: a title text, a body text,
 * and a showPassportAddOn flag that decides, once inverted, whether the body view is visible. Flow
 * emissions and setViewModel only set bits in mDirtyFlags under the object's lock, and both lead
 * to a rebind request. executeBindings takes and clears the bits, re-reads and re-registers the
 * flows whose bit, the model bit 0x8 or the full-invalidate bit 0x10 is set, and writes only the
 * views those flows feed.
 */
package app.ui.binding;

import app.resources.BR;

public class WelcomeBinding extends app.ui.binding.AccountHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id table: the three slots of the bindings array hold the root and the two text views,
        // all cast in the private constructor.
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; invalidateAll in the constructor overwrites it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public WelcomeBinding(final androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 is the number of observed flows, matching local field ids 0 to 2.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textWelcomeMessage.setTag(null);
        this.textWelcomeTitle.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so both texts and the body visibility are written even with
        // no model set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: every mask tested in executeBindings contains 0x10, so this
            // value alone runs all reads and writes.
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
        // Only the viewModel id is handled; other ids return false, and a value of another type
        // fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.account.overview.AccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(app.ui.account.overview.AccountViewModel ViewModel) {
        // Written outside the lock; bit 0x8 makes the next executeBindings fetch and re-register
        // all three flows from the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot given to updateStateFlowRegistration: 0 welcomeTitle, 1
        // showPassportAddOn, 2 body; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onWelcomeTitleChanged((kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence>) object, fieldId);
            case 1:
                return onShowPassportAddOnChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2:
                return onBodyChanged((kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }

    private boolean onWelcomeTitleChanged(kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence> viewModelWelcomeTitle, int fieldId) {
        // Only BR._all marks the title dirty and returns true; the other two handlers follow the
        // same rule with 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowPassportAddOnChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelShowPassportAddOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBodyChanged(kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence> viewModelBody, int fieldId) {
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
        // Snapshot and clear under the lock, so an emission arriving mid-pass sets a bit for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelWelcomeTitleGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelShowPassportAddOn = null;
        app.ui.account.overview.AccountViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence> viewModelBody = null;
        java.lang.Boolean viewModelShowPassportAddOnGetValue = null;
        java.lang.Boolean controlerShowPassportAddOn = null;
        boolean booleanControlerShowPassportAddOn = false;
        boolean viewModelShowPassportAddOnBoolean0 = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence> viewModelWelcomeTitle = null;
        java.lang.CharSequence viewModelBodyGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is title, model and full invalidate; a title emission alone (0x1) matches only
            // this block and the title write.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.welcomeTitle
                        viewModelWelcomeTitle = viewModel.getWelcomeTitle();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelWelcomeTitle);


                    if (viewModelWelcomeTitle != null) {
                        // read viewModel.welcomeTitle.value
                        viewModelWelcomeTitleGetValue = viewModelWelcomeTitle.getValue();
                    }
            }
            // The flag is inverted before use. A value of true unboxes to true, is negated to
            // false and hides nothing less than the body view, while false, a null value or a
            // missing model gives true, because safeUnbox maps null to false before the negation.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showPassportAddOn
                        viewModelShowPassportAddOn = viewModel.getShowPassportAddOn();
                    }
                    // Moves slot 1 to the current flow, or to null with no model, so a replaced
                    // model's flag stops reaching onShowPassportAddOnChanged.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelShowPassportAddOn);


                    if (viewModelShowPassportAddOn != null) {
                        // read viewModel.showPassportAddOn.value
                        viewModelShowPassportAddOnGetValue = viewModelShowPassportAddOn.getValue();
                    }
                // read safeUnbox(viewModel.showPassportAddOn.value)
                viewModelShowPassportAddOnBoolean0 = safeUnbox(viewModelShowPassportAddOnGetValue);


                // read !safeUnbox(viewModel.showPassportAddOn.value)
                controlerShowPassportAddOn = !viewModelShowPassportAddOnBoolean0;
                // read safeUnbox(!safeUnbox(viewModel.showPassportAddOn.value))
                booleanControlerShowPassportAddOn = safeUnbox(controlerShowPassportAddOn);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.body
                        viewModelBody = viewModel.getBody();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelBody);


                    if (viewModelBody != null) {
                        // read viewModel.body.value
                        viewModelBodyGetValue = viewModelBody.getValue();
                    }
            }
        }
        // Body text and body visibility sit under separate masks, so a flag emission (0x2) changes
        // visibility without rewriting the text.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWelcomeMessage, viewModelBodyGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            app.support.ViewBinder.setVisibility(this.textWelcomeMessage, booleanControlerShowPassportAddOn);
        }
        // Title text is written only when bit 0x1, 0x8 or 0x10 was set; with no model or a null
        // value, null is passed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWelcomeTitle, viewModelWelcomeTitleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.welcomeTitle
        flag 1 (0x2L): viewModel.showPassportAddOn
        flag 2 (0x4L): viewModel.body
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
