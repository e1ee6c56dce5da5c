/*
 * Binds a landscape live-content card to a ContentCardState controller whose active flag, title
 * and image URL are StateFlows. Each flow is registered under its own local field id (0, 1, 2), so
 * an emission reaches onFieldChange, which sets that flow's dirty bit. Replacing the controller
 * sets 0x8 and invalidateAll sets 0x10. executeBindings clears the flags under the lock, then
 * re-reads and re-registers only the flows whose masks match before updating the matching views.
 * The root's click listener is a ClickForwarder built around this binding, and
 * _internalCallbackOnClick passes clicks to the current controller.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.location.ContentCardState;

import kotlinx.coroutines.flow.StateFlow;

public class LiveCardLandscapeBindingImpl extends LiveCardLandscapeBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.card_image_live, 5);
        sViewsWithIds.put(R.Id.view_foreground_dim, 6);
        sViewsWithIds.put(R.Id.text_new_label, 7);
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * The view in slot 4 has no id but is still bound, because its visibility follows the active
     * flag together with the logo.
     */
    private final View mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Bits: 0x1 isActive emitted, 0x2 title emitted, 0x4 imageUrl emitted, 0x8 controller
     * replaced, 0x10 full refresh.
     */
    private long mDirtyFlags = -1L;

    public LiveCardLandscapeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveCardLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the three flow ids handled in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.cardview.widget.CardView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[6]
        );
        this.imageLiveLogo.setTag(null);
        this.imageCyroMex.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.textLiveTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((ContentCardState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(ContentCardState Controller) {
        this.mController = Controller;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // These are unchecked casts: the id alone decides the flow type, so each id must
                // stay paired with the flow registered under it in executeBindings.
                return onActiveChanged((StateFlow<Boolean>) object, fieldId);
            case 1:
                return onTitleChanged((StateFlow<Spanned>) object, fieldId);
            case 2:
                return onImageUrlChanged((StateFlow<String>) object, fieldId);
        }
        return false;
    }

    private boolean onActiveChanged(StateFlow<Boolean> ControllerIsActive, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks a change, and returning true asks the base class for a rebind;
            // any other id reports no change.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(StateFlow<Spanned> ControllerTitle, int fieldId) {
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

    private boolean onImageUrlChanged(StateFlow<String> ControllerImageUrl, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean kotlinXFlowFlowKtCollectAsState2 = false;
        android.text.Spanned kotlinXFlowFlowKtCollectAsState1 = null;
        java.lang.String kotlinXFlowFlowKtCollectAsState = null;
        ContentCardState Controller = mController;

        // 0x1f covers all five bits. Each sub-mask joins one flow's own bit with 0x8 and 0x10. For
        // a title emission the flags are 0x2, so only 0x1a matches, and only the title is read and
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // read controller.isActive
                    StateFlow<Boolean> controllerIsActive = Controller != null ? Controller.isActive() : null;
                    // Registering on every read moves observation from an old controller's flow to
                    // the new one, or drops it when the flow is null.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, controllerIsActive);
                    // safeUnbox turns a missing controller, flow or value into false, which is
                    // then passed to setVisible for both the logo and the view in slot 4.
                    kotlinXFlowFlowKtCollectAsState2 = ViewDataBinding.safeUnbox(controllerIsActive != null ? controllerIsActive.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read controller.title
                    StateFlow<Spanned> controllerTitle = Controller != null ? Controller.getTitle() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, controllerTitle);
                    kotlinXFlowFlowKtCollectAsState1 = controllerTitle != null ? controllerTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read controller.imageUrl
                    StateFlow<String> controllerImageUrl = Controller != null ? Controller.getImageUrl() : null;
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, controllerImageUrl);
                    kotlinXFlowFlowKtCollectAsState = controllerImageUrl != null ? controllerImageUrl.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBinder.setVisible(this.imageLiveLogo, kotlinXFlowFlowKtCollectAsState2);
            ViewBinder.setVisible(this.mboundView4, kotlinXFlowFlowKtCollectAsState2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBinder.setImageUrl(this.imageCyroMex, kotlinXFlowFlowKtCollectAsState, 0, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on the 0x10 bit, so the first pass after construction sets the listener
            // and later flow updates leave it alone.
            this.mboundView0.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.textLiveTitle, kotlinXFlowFlowKtCollectAsState1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean controllerJavaLangObjectNull = false;
        ContentCardState Controller = mController;

        // A null controller turns the click into a no-op. sourceId is not read because only one
        // forwarder exists.
        controllerJavaLangObjectNull = (Controller) != (null);
        if (controllerJavaLangObjectNull) {


            Controller.onNavigateToWebView();
        }
    }

}
