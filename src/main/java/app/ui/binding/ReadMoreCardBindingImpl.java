/*
 * Binds an editorial card whose title and image URL come from StateFlow properties of a
 * ContentCardState controller, and sends taps on the whole card to that controller. Two observed
 * slots are tracked: slot 0 for the title flow and slot 1 for the image URL flow. When either flow
 * emits, onFieldChange raises its bit so that the next executeBindings rereads it. A new
 * controller raises 0x4, which makes both flows be fetched and registered again. Bit 0x8 is a full
 * refresh that also attaches the click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.R;

public class ReadMoreCardBindingImpl extends EditorialContentItemBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The read-more button and the caret are looked up by id into slots 3 and 4; they are
        // passed to super, but this class neither clears their tags nor binds them.
        sViewsWithIds.put(R.Id.button_read_more, 3);
        sViewsWithIds.put(R.Id.icon_caret_end, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ReadMoreCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ReadMoreCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, matching ids 0 and 1 in onFieldChange and in the
        // updateStateFlowRegistration calls.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.imageContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // The whole card gets this listener; ClickForwarder returns id 1 as sourceId, which the
        // callback ignores.
        mCallback = new app.ui.listeners.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xd and 0xe, so a full refresh rereads both flows,
                // rebinds the title and the image, and attaches the listener.
                mDirtyFlags = 0x8L;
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
            // 0x4 is in both masks 0xd and 0xe, so a new controller re-registers and rereads the
            // title and image flows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateStateFlowRegistration; any other slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
            case 1 :
                return onImageUrlChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(kotlinx.coroutines.flow.StateFlow<android.text.Spanned> Title, int fieldId) {
        // Only fieldId BR._all counts as a change here; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageUrlChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ImageUrl, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> controllerTitle = null;
        app.ui.location.ContentCardState controller = mController;
        java.lang.String controllerImageUrlGet = null;
        android.text.Spanned controllerTitleGet = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> controllerImageUrl = null;

        // 0xf covers all four bits, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: a title emission, a new controller or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (controller != null) {
                        // read controller.title
                        controllerTitle = controller.getTitle();
                    }
                    // Runs even when controllerTitle is null; passing null clears slot 0, so a
                    // previous controller's title flow stops triggering rebinds.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, controllerTitle);


                    if (controllerTitle != null) {
                        // read controller.title.get()
                        controllerTitleGet = controllerTitle.getValue();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8: an image URL emission, a new controller or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (controller != null) {
                        // read controller.imageUrl
                        controllerImageUrl = controller.getImageUrl();
                    }
                    // As with the title, a null flow clears slot 1, so a replaced controller's URL
                    // flow is no longer observed.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, controllerImageUrl);


                    if (controllerImageUrl != null) {
                        // read controller.imageUrl.get()
                        controllerImageUrlGet = controllerImageUrl.getValue();
                    }
            }
        }
        // The image update uses the same mask as its read. With dirty bits 0x1, 0x1 & 0xe is 0, so
        // the image is skipped, while 0x1 & 0xd is nonzero, so only the title is set.
        if ((dirtyFlags & 0xeL) != 0) {

            // With no controller or no flow, a null URL is passed on to setImageUrl.
            app.support.ViewBinder.setImageUrl(this.imageContent, controllerImageUrlGet, 0, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh; later controller changes do not
            // need it again, because the callback reads mController when clicked.
            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.textTitle, controllerTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field at click time, so the newest controller receives the tap; with a null
        // controller the tap does nothing.
        app.ui.location.ContentCardState controller = mController;
        // controller.onNavigateToDeepLink()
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
        flag 1 (0x2L): controller.imageUrl
        flag 2 (0x4L): controller
        flag 3 (0x8L): null
    flag mapping end*/
}
