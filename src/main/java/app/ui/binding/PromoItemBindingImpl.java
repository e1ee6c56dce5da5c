/*
 * Binds a ContentCardState controller to a card: an image from a URL, a view whose visibility
 * follows isNew, a title text, and a root click that calls onNavigateToDeepLink. The controller
 * exposes three StateFlows. executeBindings registers them in local field slots 0 to 2 through
 * updateStateFlowRegistration, and their later emissions reach onFieldChange, which sets the
 * matching dirty bit and returns true. Setting the controller sets bit 0x8 and invalidateAll sets
 * bit 0x10. Each view write is guarded by a mask that joins its flow bit with those two bits, so
 * an emission refreshes only the one view it feeds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.resources.BR;

@SuppressWarnings({"unchecked", "deprecation"})
public class PromoItemBindingImpl extends CategoryCardBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four views in the array are found through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public PromoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, the image and the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PromoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are the three StateFlow slots that onFieldChange switches on.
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
        this.mCallback37 = new app.ui.listeners.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough, because every mask below (0x19, 0x1a, 0x1c and 0x10)
                // contains it, so all flows are read again and the listener is attached.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the binding id of the controller variable
        if (BR.controller == variableId) {
            setController((app.ui.location.ContentCardState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setController(@Nullable app.ui.location.ContentCardState Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new controller makes all three
            // flows be read and registered again. The click listener is not reattached, but the
            // click handler reads mController when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers are the slot numbers used in the registration calls in
                // executeBindings, and any other slot returns false.
                return onIsNewChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
            case 2 :
                return onImageUrlChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onIsNewChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> CType, int fieldId) {
        // Only BR._all counts as a change, which sets bit 0x1 and returns true. Any other field id
        // leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(kotlinx.coroutines.flow.StateFlow<android.text.Spanned> CType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageUrlChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> CType, int fieldId) {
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
            // Taking the flags and zeroing them under the lock makes an emission that arrives
            // during this pass set new bits and lead to another pass.
            mDirtyFlags = 0;
        }
        java.lang.String ControllerGetImageUrlGetValue = null;
        boolean safeUnboxControllerIsNewGetValue = false;
        android.text.Spanned ControllerTitleGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> ControllerImageUrl = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ControllerIsNew = null;
        app.ui.location.ContentCardState Controller = mController;
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> ControllerTitle = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1 together. For example, a title emission sets only 0x2, so
            // this block and the image block are skipped and only the title is read.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (Controller != null) {
                            // read controller.isNew
                            ControllerIsNew = Controller.isNew();
                        }
                        // Registration runs even when there is no controller and ControllerIsNew
                        // is null, which keeps slot 0 in step with the current controller.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ControllerIsNew);

                        // read controller.isNew.value
                        safeUnboxControllerIsNewGetValue = ViewDataBinding.safeUnbox((java.lang.Boolean) (ControllerIsNew != null ? ControllerIsNew.getValue() : null));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (Controller != null) {
                            // read controller.title
                            ControllerTitle = Controller.getTitle();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ControllerTitle);


                        // A missing flow leaves the title null, and null is then passed to
                        // setText.
                        if (ControllerTitle != null) {
                            // read controller.title.value
                            ControllerTitleGetValue = ControllerTitle.getValue();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (Controller != null) {
                            // read controller.imageUrl
                            ControllerImageUrl = Controller.getImageUrl();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ControllerImageUrl);


                        // Without a flow, a null URL reaches setImageUrl in the write below.
                        if (ControllerImageUrl != null) {
                            // read controller.imageUrl.value
                            ControllerGetImageUrlGetValue = ControllerImageUrl.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            app.support.ViewBinder.setImageUrl(this.imageProduct, ControllerGetImageUrlGetValue, 0, false);
        }
        // The listener is attached only on a full invalidation, such as the one the constructor
        // triggers.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback37);
        }
        // safeUnbox turns a null value, or a missing flow, into false before it reaches
        // setVisible.
        if ((dirtyFlags & 0x19L) != 0) {

            app.support.ViewBinder.setVisible(this.mboundView2, safeUnboxControllerIsNewGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ControllerTitleGetValue);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The controller is read when the click happens, so a click uses the latest controller,
        // and with no controller the click does nothing. sourceId is not checked because 1 is the
        // only source.
        app.ui.location.ContentCardState Controller = mController;
        // controller.onNavigateToDeepLink()
        if (Controller != null) {
            Controller.onNavigateToDeepLink();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller.isNew
        flag 1 (0x2L): controller.title
        flag 2 (0x4L): controller.imageUrl
        flag 3 (0x8L): controller
        flag 4 (0x10L): null
    flag mapping end*/
}
