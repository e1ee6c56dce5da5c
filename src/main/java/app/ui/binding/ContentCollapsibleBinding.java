/*
 * Binds a collapsible content section to three inputs: a StateFlow flag for collapsibility, a
 * title, and a MarkdownCollapseState controller whose flows supply the markdown text and the
 * collapsed state. The section has a title, a markdown body inside a collapsible container, a
 * gradient, and expand and collapse buttons. Setters and flow-change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose inputs are marked. Button clicks come back through
 * _internalCallbackOnClick, which calls expand or collapse on the controller; a later change on
 * the controller's isCollapsed flow marks the collapsed bit.
 */
package app.ui.binding;

import android.view.View;
import app.resources.BR;

public class ContentCollapsibleBinding extends ViewProductContentSectionBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView3;
    /**
     * Expand button: it gets mCallback169 and is visible only when expandButtonVisible is true;
     * mboundView6 is the collapse button, wired to mCallback170, and mboundView3 shows the
     * markdown body.
     */
    private final com.google.android.material.button.MaterialButton mboundView5;
    private final com.google.android.material.button.MaterialButton mboundView6;
    // callbacks
    private final android.view.View.OnClickListener mCallback169;
    private final android.view.View.OnClickListener mCallback170;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCollapsible
        flag 1 (0x2L): contentMarkdown
        flag 2 (0x4L): isCollapsed
        flag 3 (0x8L): controller
        flag 4 (0x10L): title
        flag 5 (0x20L): null
        flag 6 (0x40L): isCollapsible == false
        flag 7 (0x80L): isCollapsible == true
        flag 8 (0x100L): isCollapsible == false
        flag 9 (0x200L): isCollapsible == true
    flag mapping end*/

    public ContentCollapsibleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the inflated view tree into seven slots, indices 0 to 6, which the private
        // constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentCollapsibleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local field slots, matching ids 0, 1 and 2 used with
        // updateStateFlowRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (app.ui.datepicker.CollapsibleContentView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Drops the tags that mapBindings used to locate each bound view.
        this.containerCollapsibleContent.setTag(null);
        this.contentTitle.setTag(null);
        this.gradientView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback169 = new app.ui.listeners.ClickForwarder(this, 1);
        // Source ids 1 and 2 match the cases in _internalCallbackOnClick: 1 expands and 2
        // collapses.
        mCallback170 = new app.ui.listeners.ClickForwarder(this, 2);
        // The field initializer has already run, so this replaces its all-ones value with the
        // single full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the full-rebind bit; every view write in executeBindings sits under a
                // mask that includes it, so the next pass rewrites every view, including the
                // one-time listener and accessibility setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean booleanResult = false;
        synchronized (this) {
            // Any set bit counts as pending, including bits queued by a flow change; otherwise the
            // result stays false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return booleanResult;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false; a value of the wrong type fails at the
        // cast.
        if (BR.isCollapsible == variableId) {
            setIsCollapsible((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) variable);
        }
        else if (BR.controller == variableId) {
            setController((app.wine.productcontents.MarkdownCollapseState) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCollapsible(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IsCollapsible) {
        // Moves the slot 0 observer registration to the new flow, so its emissions arrive through
        // onFieldChange with localFieldId 0; passing null drops the observation.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, IsCollapsible);
        this.mIsCollapsible = IsCollapsible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isCollapsible);
        super.requestRebind();
    }
    @Override
    public void setController(app.wine.productcontents.MarkdownCollapseState Controller) {
        // Unlike isCollapsible, the controller's flows are not registered here; executeBindings
        // registers them in slots 1 and 2 when the 0x8 bit makes it read them.
        this.mController = Controller;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for isCollapsible, 1 for the controller's
        // markdown flow and 2 for its collapsed flow; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onIsCollapsibleChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onContentMarkdownChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onIsCollapsedChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onIsCollapsibleChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IsCollapsible, int fieldId) {
        // Only fieldId 0 marks the bit and returns true, reporting that the change needs a rebind;
        // other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onContentMarkdownChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence> ContentMarkdown, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIsCollapsedChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> IsCollapsed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter or flow change during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> isCollapsible = mIsCollapsible;
        app.wine.productcontents.MarkdownCollapseState controller = mController;
        java.lang.CharSequence title = mTitle;
        boolean isCollapsibleValue = false;
        java.lang.CharSequence contentMarkdownValue = null;
        java.lang.Boolean controllerIsCollapsedValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> controllerIsCollapsed = null;
        boolean viewControllerIsCollapsed = false;
        boolean expandButtonVisible = false;
        boolean collapseButtonVisible = false;

        // 0x2d covers isCollapsible, isCollapsed, controller and the full-rebind bit, each of
        // which feeds button visibility. The branch below adds 0x80 and 0x200 when collapsible, or
        // 0x40 and 0x100 when not.
        if ((dirtyFlags & 0x2dL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isCollapsible.getValue())
            isCollapsibleValue = androidx.databinding.ViewDataBinding.safeUnbox(isCollapsible != null ? isCollapsible.getValue() : null);
            if (isCollapsibleValue) {
                    dirtyFlags |= 0x280L;
            }
            else {
                    dirtyFlags |= 0x140L;
            }
        }
        if ((dirtyFlags & 0x2eL) != 0) {
            // 0x2a marks markdown, controller or full rebind. Re-registering slot 1 follows the
            // controller's current markdown flow; a null controller clears it and leaves the text
            // null.
            if ((dirtyFlags & 0x2aL) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence> contentMarkdown = null;
                if (controller != null) {
                    // read controller.getContentMarkdown()
                    contentMarkdown = controller.getContentMarkdown();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, contentMarkdown);
                if (contentMarkdown != null) {
                    // read controller.getContentMarkdown().getValue()
                    contentMarkdownValue = contentMarkdown.getValue();
                }
            }
            // 0x2c marks collapsed, controller or full rebind. Slot 2 follows
            // controller.isCollapsed(), and a null controller or value yields false, meaning
            // expanded.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (controller != null) {
                    // read controller.isCollapsed()
                    controllerIsCollapsed = controller.isCollapsed();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, controllerIsCollapsed);
                if (controllerIsCollapsed != null) {
                    // read controller.isCollapsed().getValue()
                    controllerIsCollapsedValue = controllerIsCollapsed.getValue();
                }
                viewControllerIsCollapsed = androidx.databinding.ViewDataBinding.safeUnbox(controllerIsCollapsedValue);
            }
        }
        // Reached only when isCollapsible read true, since 0x280 is set only in that branch. It
        // reads isCollapsed again, so the collapse button is correct even when only isCollapsible
        // changed and the 0x2c block was skipped.
        if ((dirtyFlags & 0x280L) != 0) {
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> isCollapsed = controller != null ? controller.isCollapsed() : controllerIsCollapsed;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isCollapsed);
            viewControllerIsCollapsed = androidx.databinding.ViewDataBinding.safeUnbox(isCollapsed != null ? isCollapsed.getValue() : controllerIsCollapsedValue);
            if ((dirtyFlags & 0x80L) != 0) {
                // Example: collapsible true and isCollapsed true give collapseButtonVisible false
                // here and expandButtonVisible true below, so the gradient and the expand button
                // show; isCollapsed false flips both.
                collapseButtonVisible = !viewControllerIsCollapsed;
            }
        }
        // the expand and collapse buttons only show when the content is collapsible
        if ((dirtyFlags & 0x2dL) != 0) {
            if (!isCollapsibleValue) {
                collapseButtonVisible = false;
            }
            expandButtonVisible = isCollapsibleValue ? viewControllerIsCollapsed : false;
        }
        else {
            // When no 0x2d input changed, this value goes unused, because the visibility writes
            // below sit under the same mask.
            collapseButtonVisible = false;
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Pushed only when its inputs changed; with a null controller this sets the container
            // to expanded.
            this.containerCollapsibleContent.setCollapsed(viewControllerIsCollapsed);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, title);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // One-time setup tied to the full-rebind bit: the title becomes an accessibility
            // heading and both buttons get their click forwarders.
            app.support.ViewBinder.setHeadingForAccessibility(this.contentTitle, true);
            this.mboundView5.setOnClickListener(mCallback169);
            this.mboundView6.setOnClickListener(mCallback170);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // The gradient shares the expand button's visibility, so it shows only while
            // collapsible content is collapsed.
            app.support.ViewBinder.setVisible(this.gradientView, expandButtonVisible);
            app.support.ViewBinder.setVisible(this.mboundView5, expandButtonVisible);
            app.support.ViewBinder.setVisible(this.mboundView6, collapseButtonVisible);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // A null controller or null markdown flow passes null here.
            app.support.ViewBinder.setMarkdown(this.mboundView3, contentMarkdownValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The controller is read at click time, so a click while no controller is set does
                // nothing.
                app.wine.productcontents.MarkdownCollapseState controller = mController;
                if (controller != null) {
                    controller.expand();
                }
                break;
            }
            case 2: {
                app.wine.productcontents.MarkdownCollapseState controller = mController;
                if (controller != null) {
                    controller.collapse();
                }
                break;
            }
        }
    }
}
