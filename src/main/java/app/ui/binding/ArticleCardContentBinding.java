/*
 * Binds an article card layout to a ContentCardState controller. The title, description and image
 * URL are read from three StateFlows and pushed into two TextViews and an ImageView, and a click
 * on the card layout calls the controller's onNavigateToDeepLink. Setting the controller or a flow
 * emission only sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. Each flow is
 * registered under its own local field id (0 title, 1 description, 2 image URL), and emissions
 * come back through onFieldChange under that id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;

public class ArticleCardContentBinding extends ArticleCardBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guidelines carry no binding expressions, so they are looked up by id and placed in
        // slots 4 and 5 of the bindings array; slots 0 to 3 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 4);
        sViewsWithIds.put(R.id.guideline_right, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback152;

    public ArticleCardContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 view slots, indices 0 to 5, which the private
        // constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ArticleCardContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the base class is the count of observed local fields, matching the three
        // flow ids handled in onFieldChange. Slot 0 is the root ConstraintLayout, slot 1 the
        // image, slot 2 the title and slot 3 the description TextView, which is kept here as
        // mboundView3.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views have been mapped, and setRootTag then links the root
        // view to this binding.
        this.imageProduct.setTag(null);
        this.layoutArticle.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback152 = new app.ui.listeners.ClickForwarder(this, 1);
        // Schedules the first full bind, so every view is filled even before a controller is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x10, which also replaces the all-ones initial value.
                // Bit 4 alone is enough because every mask tested in executeBindings (0x19, 0x1a,
                // 0x1c, 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because it holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.controller is accepted, and any other id returns false. A value that is not a
        // ContentCardState fails the cast.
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
            // Bit 3 (0x8) is part of the title, description and image masks. A new controller
            // therefore rereads all three flows and re-registers ids 0 to 2 with that controller's
            // flows.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id a flow was registered under in executeBindings. Returning true
        // tells the base class a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
            case 1 :
                return onDescriptionChanged((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
            case 2 :
                return onImageUrlChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(kotlinx.coroutines.flow.StateFlow<android.text.Spanned> Title, int fieldId) {
        // Only fieldId 0 sets the title bit (0x1); any other field id is ignored and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as the title, but it sets bit 0x2, which only the 0x1a description mask picks
     * up.
     */
    private boolean onDescriptionChanged(kotlinx.coroutines.flow.StateFlow<android.text.Spanned> Description, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onImageUrlChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one synchronized step. A change that arrives while the
        // views are being updated therefore sets fresh bits for another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> controllerDescription = null;
        java.lang.String controllerImageUrlValue = null;
        app.ui.location.ContentCardState controller = mController;
        android.text.Spanned controllerDescriptionValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> controllerImageUrl = null;
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> controllerTitle = null;
        android.text.Spanned controllerTitleValue = null;

        // 0x1f covers every bit; when no flag is set, nothing is read from the controller.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = title (0x1) + controller (0x8) + invalidateAll (0x10). Example: a description
            // emission sets only 0x2, and 0x2 & 0x19 is 0, so the title is not reread.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read controller != null ? controller.title : null
                    controllerTitle = ((controller) != (null)) ? controller.getTitle() : null;
                // With no controller the flow is null, so the registration for id 0 is cleared and
                // the title value stays null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, controllerTitle);

                // read controller.title
                controllerTitleValue = (controllerTitle != null) ? controllerTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read controller != null ? controller.description : null
                    controllerDescription = ((controller) != (null)) ? controller.getDescription() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, controllerDescription);

                // read controller.description
                controllerDescriptionValue = (controllerDescription != null) ? controllerDescription.getValue() : null;
            }
            // 0x1c = image URL (0x4) + controller + invalidateAll. Only an image emission, a new
            // controller or a full rebind reloads the image.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read controller != null ? controller.imageUrl : null
                    controllerImageUrl = ((controller) != (null)) ? controller.getImageUrl() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, controllerImageUrl);

                // read controller.imageUrl.getValue()
                controllerImageUrlValue = ((controllerImageUrl) != (null)) ? controllerImageUrl.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The image is set under the same 0x1c mask as the read, so it gets the value read in
            // this pass. A null URL is passed through, with 0 and false as fixed extra arguments.
            ViewBinder.setImageUrl(this.imageProduct, controllerImageUrlValue, 0, false);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on the invalidateAll bit, because it never changes
            // after construction.
            this.layoutArticle.setOnClickListener(mCallback152);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The description is null when no controller is set or when its flow holds null, and
            // setTextOrHide receives that null.
            ViewBinder.setTextOrHide(this.mboundView3, controllerDescriptionValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBinder.setTextOrHide(this.textTitle, controllerTitleValue);
        }
    }
    /**
     * mController is read once into a local, so a concurrent setController cannot swap it between
     * the null check and the call. With no controller the click does nothing. sourceId is not
     * checked, and only one listener (id 1) is created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.ui.location.ContentCardState controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {




            controller.onNavigateToDeepLink();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller.title
        flag 1 (0x2L): controller.description
        flag 2 (0x4L): controller.imageUrl
        flag 3 (0x8L): controller
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
