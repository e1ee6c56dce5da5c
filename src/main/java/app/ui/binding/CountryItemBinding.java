/*
 * Keeps one country row in step with a ContentCardState controller. The title of its content
 * StateFlow goes into tvCountryName, its image URL StateFlow goes to ivCountryFlag through
 * ViewBinder.setImageUrl, and a tap on the layout at slot 0 calls the controller's
 * onNavigateToDeepLink. setController and the two flow observers only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes just the views
 * whose inputs changed. Both flows are re-registered each time their branch runs, so swapping the
 * controller moves the observers to the new flows.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import kotlinx.coroutines.flow.StateFlow;

public class CountryItemBinding extends ItemInternationalCountryBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_right_arrow, 3);
        sViewsWithIds.put(R.id.v_header_divider, 4);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback26;

    // dirty flag
    private long mDirtyFlags = -1L;

    public CountryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the outer layout, 1 the country name, 2 the flag image, and 3 and 4 the
        // id-only views. The private constructor casts each slot to its view type, so the order
        // must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds content and slot 1 holds
        // imageUrl, the localFieldId values that onFieldChange switches on.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.ivCountryFlag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new ClickForwarder(this, 1);
        invalidateAll();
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
        // Only BR.controller is accepted; any other id changes nothing and returns false so the
        // caller knows the variable was not set, and a value of the wrong type throws
        // ClassCastException on the cast.
        if (BR.controller == variableId) {
            setController((app.ui.location.ContentCardState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops the narrower bits, which does no harm because 0x8
            // passes every mask in executeBindings (0x8 & 0xd and 0x8 & 0xe are both non-zero).
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContentChanged((StateFlow<app.cart.model.ProductContent>) object, fieldId);
            case 1:
                return onImageUrlChanged((StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onContentChanged(StateFlow<app.cart.model.ProductContent> ContentState, int fieldId) {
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

    private boolean onImageUrlChanged(StateFlow<java.lang.String> ImageUrlState, int fieldId) {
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

    @Override
    public void setController(app.ui.location.ContentCardState Controller) {
        this.mController = Controller;
        synchronized (this) {
            // Bit 0x4 passes both the 0xd and 0xe masks, so a new controller refreshes title and
            // image and re-points both flow registrations; it does not touch the click listener,
            // which reads mController at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock lets changes made during the pass set fresh bits
            // for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.location.ContentCardState controller = mController;
        StateFlow<app.cart.model.ProductContent> controllerGetContent = null;
        java.lang.String controllerGetImageUrlGetValue = null;
        java.lang.String controllerGetContentGetValueTitle = null;
        StateFlow<java.lang.String> controllerGetImageUrl = null;
        app.cart.model.ProductContent controllerGetContentGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xd is content, controller or full refresh. Example: an imageUrl emission alone
            // gives 0x2, and 0x2 & 0xd is 0, so the title is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                // is controller
                if (controller != null) {
                    // read controller.content
                    controllerGetContent = controller.getContent();
                }
                // Passing a null flow, as when the controller is null, drops the observer in slot
                // 0; otherwise the observer moves to the current flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, controllerGetContent);

                if (controllerGetContent != null) {
                    // read controller.content.value
                    controllerGetContentGetValue = controllerGetContent.getValue();
                }
                // is controller.content.value != null ? controller.content.value.title : null
                controllerGetContentGetValueTitle = ((controllerGetContentGetValue) != (null)) ? (controllerGetContentGetValue.getTitle()) : null;
            }

            if ((dirtyFlags & 0xeL) != 0) {

                // is controller
                if (controller != null) {
                    // read controller.imageUrl
                    controllerGetImageUrl = controller.getImageUrl();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, controllerGetImageUrl);

                if (controllerGetImageUrl != null) {
                    // read controller.imageUrl.value
                    controllerGetImageUrlGetValue = controllerGetImageUrl.getValue();
                }
            }

        }
        if ((dirtyFlags & 0xeL) != 0) {

            // SET VALUES
            // controller.imageUrl.getValue() -> ivCountryFlag.imageUrl

            ViewBinder.setImageUrl(this.ivCountryFlag, controllerGetImageUrlGetValue, 0, false);
        }
        // Only a full refresh registers the listener, which is enough because mCallback26 is final
        // and never replaced.
        if ((dirtyFlags & 0x8L) != 0) {

            // LISTENERS - REGISTER


            this.mboundView0.setOnClickListener(mCallback26);
        }
        // A null controller, flow or content value sets null text.
        if ((dirtyFlags & 0xdL) != 0) {

            // SET VALUES
            // controller.content.value.title -> tvCountryName.text

            TextViewBindingAdapter.setText(this.tvCountryName, controllerGetContentGetValueTitle);
        }
    }

    /**
     * With no controller set a tap does nothing; sourceId and the view go unused because the row
     * has a single click source.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // LISTENERS - INVOKE

        if (
        // is controller != null
                mController != null
        ) {
            // controller.onNavigateToDeepLink()
            mController.onNavigateToDeepLink();
        }
    }

    /* flag mapping
        flag 0 (0x1L): controller.content
        flag 1 (0x2L): controller.imageUrl
        flag 2 (0x4L): controller
        flag 3 (0x8L): null
    flag mapping end*/
}
