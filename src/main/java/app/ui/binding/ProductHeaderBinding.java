/*
 * Binds a product header card to a ContentCardState controller: an image, a label whose visibility
 * follows a flag, a title text, and a click on the root that calls the controller's deep-link
 * navigation. The controller exposes three StateFlows whose current values are read during
 * executeBindings. Each flow is registered as local field 0, 1 or 2, so its emissions arrive
 * through onFieldChange, set one dirty bit and trigger a rebind. Changing the controller sets a
 * bit that every flow mask includes, so all three flows are re-read and re-registered. Dirty bits
 * are read and cleared under the object lock before any view is touched.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.resources.BR;

public class ProductHeaderBinding extends BrandCardBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views are found through their binding tags, which the
        // constructor then clears.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback79;

    /**
     * Bits: 0x1 isNew, 0x2 title, 0x4 imageUrl, 0x8 controller, 0x10 full invalidate.
     */
    private long mDirtyFlags = -1;

    public ProductHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the count of observable local fields, matching the ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            );
        this.imageProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the controller id is accepted; any other id returns false.
        if (BR.controller == variableId) {
            setController((app.ui.location.ContentCardState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(app.ui.location.ContentCardState Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIsNewChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
            case 2 :
                return onImageUrlChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onIsNewChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ControllerIsNew, int fieldId) {
        // Only a whole-object change notification marks the view dirty; any other field id is
        // ignored and reported as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(kotlinx.coroutines.flow.StateFlow<android.text.Spanned> ControllerTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageUrlChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ControllerImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> controllerTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxControllerIsNew = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> controllerImageUrl = null;
        app.ui.location.ContentCardState controller = mController;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> controllerIsNew = null;
        android.text.Spanned controllerTitleGetValue = null;
        java.lang.Boolean controllerIsNewGetValue = null;
        java.lang.String controllerImageUrlGetValue = null;

        // 0x1f matches any bit. Each inner mask combines one flow bit with the controller and
        // invalidate bits, so a title emission (0x2) re-reads only the title.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (controller != null) {
                        // read controller.isNew
                        controllerIsNew = controller.isNew();
                    }
                    // Registering before reading ties later emissions of this flow to local field
                    // 0, which onFieldChange maps to bit 0x1.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, controllerIsNew);


                    // With no controller or a null value, the Boolean stays null and the safeUnbox
                    // below yields false.
                    if (controllerIsNew != null) {
                        // read controller.isNew.getValue()
                        controllerIsNewGetValue = controllerIsNew.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(controller.isNew.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxControllerIsNew = androidx.databinding.ViewDataBinding.safeUnbox(controllerIsNewGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (controller != null) {
                        // read controller.title
                        controllerTitle = controller.getTitle();
                    }
                    // Same pattern as above for local field 1; the Spanned title stays null when
                    // the controller is missing.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, controllerTitle);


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
                    // Local field 2 carries the image URL, which stays null if the controller or
                    // the flow value is null.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, controllerImageUrl);


                    if (controllerImageUrl != null) {
                        // read controller.imageUrl.getValue()
                        controllerImageUrlGetValue = controllerImageUrl.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Shares the 0x1c mask with the read above, so the URL passed is the one just taken
            // from the flow.
            ViewBinder.setImageUrl(this.imageProduct, controllerImageUrlGetValue, 0, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The root becomes the click target for the controller's deep-link navigation.
            this.mboundView0.setOnClickListener(mCallback79);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBinder.setVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxControllerIsNew);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, controllerTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        app.ui.location.ContentCardState controller = mController;



        // The controller is read at click time, so a click before one is set, or after it is
        // cleared, does nothing.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {



            controller.onNavigateToDeepLink();
        }
    }
}
