/*
 * Binds a product card layout to a ContentCardState controller. A badge's visibility follows the
 * controller's isNew flow, the title text follows its title flow, and the product image follows
 * its image url flow; a click on the root layout calls the controller's deep link navigation.
 * Pending work lives in mDirtyFlags, guarded by synchronizing on this binding. The setters and
 * flow handlers set bits, and executeBindings takes and clears them, then updates only the views
 * whose masks match. Each pass that reads a flow renews its registration, so replacing the
 * controller moves observation to the new flows.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.ViewDataBindingKtx;

import app.ui.listeners.ClickForwarder;
import app.resources.BR;

public class ProductCardBinding extends app.ui.binding.CategorySiloBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the frame layout is found by id. It takes slot 4, after the root, product image,
        // badge and title in slots 0 to 3, matching the size 5 given to mapBindings.
        sViewsWithIds.put(app.resources.R.id.frame_layout, 4);
    }

    private final android.view.View.OnClickListener mCallback;
    /**
     * Bits are 0x1 for the isNew flow, 0x2 for the title flow, 0x4 for the image url flow, 0x8 for
     * a replaced controller and 0x10 for a full invalidation. The constructor's invalidateAll
     * replaces this all-ones start value with 16.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    /**
     * The badge and title views are private to this class; the parent binding receives only the
     * frame layout and the product image.
     */
    private final android.widget.TextView mBadgeView;
    private final android.widget.TextView mTitleView;

    public ProductCardBinding(final androidx.databinding.DataBindingComponent extensionSlot, final View rootView) {
        this(extensionSlot, rootView, mapBindings(extensionSlot, rootView, 5, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding(
            final androidx.databinding.DataBindingComponent extensionSlot,
            final View rootView,
            final Object[] bindings) {
        // The count 3 reserves local field ids 0, 1 and 2 for the isNew, title and image url flows
        // registered in executeBindings.
        super(
                extensionSlot,
                rootView,
                3,
                (android.widget.FrameLayout) bindings[4],
                (android.widget.ImageView) bindings[1]);
        this.imageProduct.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBadgeView = (android.widget.TextView) bindings[2];
        this.mBadgeView.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        setRootTag(rootView);
        // A single forwarder with source id 1 serves the root click, and _internalCallbackOnClick
        // ignores the id.
        mCallback = new ClickForwarder(this, 1);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 alone passes all four masks (0x19, 0x1a, 0x1c and 0x10), so every view and the
            // click listener are refreshed.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit still set means executeBindings has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Only the controller variable is accepted. Any other id changes nothing and returns
        // false.
        if (BR.controller == variableId) {
            setController((app.ui.location.ContentCardState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setController(final app.ui.location.ContentCardState Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x8 lies in the 0x19, 0x1a and 0x1c masks, so a new controller re-reads all
            // three flows and moves their registrations. It is not in 0x10, so the click listener
            // stays as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field ids match the registration ids used in executeBindings. An id outside 0
        // to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsNew((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitle((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeImageUrl((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsNew(final kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> IsNew, final int fieldId) {
        // Only a whole-object change (BR._all) marks the flow dirty and returns true. Any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(final kotlinx.coroutines.flow.StateFlow<android.text.Spanned> Title, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(final kotlinx.coroutines.flow.StateFlow<java.lang.String> ImageUrl, final int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change that lands during the
            // update sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNewOptional = null;
        android.text.Spanned title = null;
        java.lang.String imageUrl = null;
        boolean isNew = false;
        app.ui.location.ContentCardState controller = mController;
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> titleOptional = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> imageUrlOptional = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> isNewOptionalOptional = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10. Example: isNew emits and the flags become 0x1. Then 0x1 &
            // 0x19 is 1, so the badge is updated, while 0x1 & 0x1a and 0x1 & 0x1c are 0, leaving
            // the title and image untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (controller != null) {
                            // read controller.isNew()
                            isNewOptionalOptional = controller.isNew();
                        }
                        // A null flow clears this registration, so the old controller's isNew flow
                        // is no longer observed.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isNewOptionalOptional);


                        if (isNewOptionalOptional != null) {
                            // read controller.isNew().getValue()
                            isNewOptional = isNewOptionalOptional.getValue();
                        }


                        // read safeUnbox(controller.isNew().getValue())
                        isNew = androidx.databinding.ViewDataBinding.safeUnbox(isNewOptional);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (controller != null) {
                            // read controller.getTitle()
                            titleOptional = controller.getTitle();
                        }
                        // Registration id 1 must match case 1 of onFieldChange, or title emissions
                        // would set the wrong bit.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, titleOptional);


                        if (titleOptional != null) {
                            // read controller.getTitle().getValue()
                            title = titleOptional.getValue();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (controller != null) {
                            // read controller.getImageUrl()
                            imageUrlOptional = controller.getImageUrl();
                        }
                        // Registration id 2 must match case 2 of onFieldChange, which sets bit
                        // 0x4.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, imageUrlOptional);


                        if (imageUrlOptional != null) {
                            // read controller.getImageUrl().getValue()
                            imageUrl = imageUrlOptional.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // imageUrl is null when there is no controller, flow or value; the other two arguments
            // are always the same fixed values.
            app.support.ViewBinder.setImageUrl(this.imageProduct, imageUrl, 0, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on a full invalidation, because the listener object never changes after
            // construction.
            this.mRootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            app.support.ViewBinder.setVisible(this.mBadgeView, isNew);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The title is null when there is no controller, flow or value.
            TextViewBindingAdapter.setText(this.mTitleView, title);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        app.ui.location.ContentCardState controller = mController;
        boolean controllerJavaLangObjectNull = false;
        controllerJavaLangObjectNull = (controller) != (null);
        // A click while no controller is set does nothing.
        if (controllerJavaLangObjectNull) {
            controller.onNavigateToDeepLink();
        }
    }
}
