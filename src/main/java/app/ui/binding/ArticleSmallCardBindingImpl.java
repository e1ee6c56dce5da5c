/*
 * Binds a small article card to a ContentCardState controller: a root ConstraintLayout, an image
 * view and a title TextView. Setters and flow listeners only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits under the lock and refreshes only the
 * views whose bits are set. The title and image URL are StateFlows tracked as local fields 0 and
 * 1, and onFieldChange maps each one back to its own bit. A click on the root goes through the
 * ClickForwarder in mCallback82, and _internalCallbackOnClick then calls the controller's
 * onNavigateToDeepLink.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.location.ContentCardState;
import app.resources.BR;

public class ArticleSmallCardBindingImpl extends ArticleSmallCardBinding implements
        ClickForwarder.ClickCallback {

    private static final @Nullable IncludedLayouts sIncludes = null;
    private static final @Nullable SparseIntArray sViewsWithIds = null;
    private final @NonNull androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final @NonNull android.widget.TextView mboundView2;
    private final @NonNull android.view.View.OnClickListener mCallback82;
    /**
     * Bits follow the mapping at the end of the class. The field starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x8 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ArticleSmallCardBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View view) {
        // mapBindings collects the three tagged views into an array indexed 0 to 2: root, image,
        // title.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ArticleSmallCardBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two local fields are reserved for the title and image URL flows. bindings[1] is handed
        // to the parent constructor as imageProduct.
        super(bindingComponent, root, 2, (android.widget.ImageView) bindings[1]);
        // Clears the tags that mapBindings used to find each view.
        this.imageProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback82 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the bits rather than OR-ing them. 0x8 alone still reaches every branch
            // of executeBindings, because each mask includes it.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.controller == variableId) {
            setController((ContentCardState) variable);
        } else {
            // Unknown ids return false, so the caller can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable ContentCardState Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both flows from the new controller and move the
            // flow registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the indices passed to updateStateFlowRegistration for the title and
        // image URL flows.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
            case 1 :
                return onImageUrlChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(kotlinx.coroutines.flow.StateFlow<android.text.Spanned> ControllerTitle, int fieldId) {
        // Only BR._all marks the title dirty, and returning true asks for a rebind. Any other id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageUrlChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ControllerImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives mid-pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null controller these stay null, so the title is cleared and a null URL is passed
        // on.
        java.lang.String controllerImageUrlGetValue = null;
        android.text.Spanned controllerTitleGetValue = null;
        ContentCardState controller = mController;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> controllerImageUrl = null;
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> controllerTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers title, controller or full rebind. For example, setController leaves 0x4,
            // and 0x4 & 0xd = 0x4, so the title is re-read.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read controller != null ? controller.title : null
                    controllerTitle = (((controller) != null) ? controller.getTitle() : null);


                    // Moves the listener for local field 0 onto the current title flow. A null
                    // flow leaves the field unobserved.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, controllerTitle);


                    if (controllerTitle != null) {
                        // read controller.title.getValue()
                        controllerTitleGetValue = controllerTitle.getValue();
                    }
            }
            // 0xe covers image URL, controller or full rebind. A title-only change (0x1) skips
            // this block and keeps the current image.
            if ((dirtyFlags & 0xeL) != 0) {
                    // read controller != null ? controller.imageUrl : null
                    controllerImageUrl = (((controller) != null) ? controller.getImageUrl() : null);


                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, controllerImageUrl);


                    if (controllerImageUrl != null) {
                        // read controller.imageUrl.getValue()
                        controllerImageUrlGetValue = controllerImageUrl.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBinder.setImageUrl(this.imageProduct, controllerImageUrlGetValue, 0, false);
        }
        // Only a full rebind attaches the listener. The click handler reads mController when the
        // click happens, so a controller change needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, controllerTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // controller
        ContentCardState controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        // Without a controller the click is dropped. sourceId and the view argument are never
        // consulted.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {




            controller.onNavigateToDeepLink();
        }
    }
    /* flag mapping
        flag 0 (0x1L): controller.title
        flag 1 (0x2L): controller.imageUrl
        flag 2 (0x4L): controller
        flag 3 (0x8L): null
    flag mapping end*/
}
