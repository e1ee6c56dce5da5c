/*
 * Binds a card to a ContentCardState controller. It shows a title, loads an image from a URL,
 * toggles three views by an active flag, and passes clicks on the root view to the controller.
 * Setting the controller sets a bit in mDirtyFlags and requests a rebind; an emission from one of
 * its three StateFlows sets that flow's own bit. executeBindings then takes and clears the flags
 * under the object lock and refreshes only the views whose bits were set. The flows are registered
 * in local field slots 0 (active), 1 (title) and 2 (imageUrl), so onFieldChange can map a change
 * back to its bit.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.location.ContentCardState;

import kotlinx.coroutines.flow.StateFlow;

public class LiveItemBinding extends ModuleShoppertainmentCardBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 6 is the only view looked up by id; the constructor passes it to the superclass as the
     * foreground dim view.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_foreground_dim, 6);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * The view in slot 5 is shown and hidden by the active flag, together with the logo and the
     * new label.
     */
    private final View mboundView5;
    /**
     * A single listener, created with this binding as its callback and source id 1, which
     * executeBindings attaches to the root view.
     */
    private final View.OnClickListener mCallback11;

    /**
     * All bits set, so bindings count as pending until the constructor's invalidateAll narrows the
     * value to 0x10.
     */
    private long mDirtyFlags = -1;

    public LiveItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6, which the private constructor casts to the views it needs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LiveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching the three StateFlow slots
        // handled in onFieldChange.
        super(bindingComponent, root, 3, (ImageView) bindings[2], (ImageView) bindings[1],
            (TextView) bindings[3], (TextView) bindings[4], (View) bindings[6]);
        // Clearing these tags marks the views as resolved once they are held in fields.
        this.imageLiveLogo.setTag(null);
        this.imageCyroMex.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.textLiveTitle.setTag(null);
        this.textNewLabel.setTag(null);
        setRootTag(root);
        this.mCallback11 = new ClickForwarder(this, 1);
        // invalidateAll sets only 0x10, yet the first pass still binds everything, since every
        // mask tested in executeBindings includes that bit; for example 0x10 & 0x19 is non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit, and it is the only bit that reattaches the root click
            // listener.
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
        // Only the controller variable is accepted; any other id returns false, so the caller
        // knows the variable does not belong to this layout.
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
            // 0x8 falls in the masks 0x19, 0x1a and 0x1c, so a new controller re-reads and
            // re-registers all three flows; it does not touch the click listener, which reads
            // mController only when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateStateFlowRegistration in executeBindings; an
        // unknown id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onActiveChanged((StateFlow<Boolean>) object, fieldId);
            case 1:
                return onTitleChanged((StateFlow<android.text.Spanned>) object, fieldId);
            case 2:
                return onImageUrlChanged((StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onActiveChanged(StateFlow<Boolean> Active, int fieldId) {
        // Only a change reported for BR._all marks the active bit; any other fieldId returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(StateFlow<android.text.Spanned> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageUrlChanged(StateFlow<String> ImageUrl, int fieldId) {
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentCardState controller = mController;
        java.lang.String controllerImageUrlGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> controllerActive = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> controllerImageUrl = null;
        boolean controllerActiveGetValue = false;
        android.text.Spanned controllerTitleGetValue = null;
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> controllerTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (controller != null) {
                        // read controller.active
                        controllerActive = controller.isActive();
                    }
                // Registration runs even when controllerActive is null, which drops the listener
                // left on the previous controller's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, controllerActive);


                // With no controller or no flow, controllerActiveGetValue stays false, and
                // safeUnbox also turns a null Boolean into false.
                if (controllerActive != null) {
                    // read controller.active.getValue()
                    controllerActiveGetValue = ViewDataBinding.safeUnbox(controllerActive.getValue());
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (controller != null) {
                        // read controller.title
                        controllerTitle = controller.getTitle();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, controllerTitle);


                if (controllerTitle != null) {
                    // read controller.title.getValue()
                    controllerTitleGetValue = controllerTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (controller != null) {
                        // read controller.imageUrl
                        controllerImageUrl = controller.getImageUrl();
                    }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, controllerImageUrl);


                if (controllerImageUrl != null) {
                    // read controller.imageUrl.getValue()
                    controllerImageUrlGetValue = controllerImageUrl.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // All three views get the same flag, so they appear and disappear together.
            ViewBinder.setVisible(this.imageLiveLogo, controllerActiveGetValue);
            ViewBinder.setVisible(this.mboundView5, controllerActiveGetValue);
            ViewBinder.setVisible(this.textNewLabel, controllerActiveGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // This runs on bit 0x4, 0x8 or 0x10; a missing controller or flow passes a null URL.
            ViewBinder.setImageUrl(this.imageCyroMex, controllerImageUrlGetValue, 0, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidate attaches the listener; a later controller swap needs no new
            // listener, because the click handler reads the current controller.
            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.textLiveTitle, controllerTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The controller is read at click time; if none is set, the click does nothing.
        ContentCardState controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull;
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            controller.onNavigateToWebView();
        }
    }

}
