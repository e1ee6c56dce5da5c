/*
 * Binds a banner image to a ContentCardState controller. The controller's title flow becomes the
 * image's content description, its image URL flow is loaded into the image through ViewBinder, and
 * a click calls the controller's onNavigateToDeepLink. Setting the controller, or either flow
 * emitting, sets a dirty bit and requests a rebind, and executeBindings re-reads and re-registers
 * only the flows whose bits are set. The click listener is attached once and looks up the
 * controller at click time.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.ui.location.ContentCardState;

import kotlinx.coroutines.flow.StateFlow;
import app.resources.BR;

public class ImageBannerBinding extends TestimonialExchangeItemBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ImageView imageView;
    /**
     * Built in the constructor around this binding as its ClickCallback, with source id 1.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * Bit 0x1 is the title flow (slot 0), 0x2 the image URL flow (slot 1), 0x4 the controller and
     * 0x8 a full invalidation. The value -1 marks everything dirty at first.
     */
    private long mDirtyFlags = -1L;

    public ImageBannerBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // There is one view, the root image, found by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private ImageBannerBinding(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root, @Nullable final Object[] bindings) {
        // Reserves two observed-field slots, one per flow.
        super(bindingComponent, root, 2);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings can attach it.
        this.clickCallback = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask, so both flows are re-read and the click listener is
            // attached.
            mDirtyFlags = 8L;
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
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only controller is accepted; any other id returns false.
        if (BR.controller == variableId) {
            setController((ContentCardState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable final Object object, int fieldId) {
        // Slot 0 carries the title flow and slot 1 the image URL flow, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0: {
                return onTitleChanged((StateFlow<Spanned>) object, fieldId);
            }
            case 1: {
                return onImageUrlChanged((StateFlow<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onTitleChanged(StateFlow<Spanned> Title, int fieldId) {
        // Only a whole-value change counts; bit 0x1 reaches only the content description mask 0xd.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageUrlChanged(StateFlow<String> Image_url, int fieldId) {
        // Bit 0x2 reaches only the image mask 0xe.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setController(@Nullable final ContentCardState controller) {
        this.mController = controller;
        synchronized (this) {
            // Bit 4 is in both flow masks, so a new controller re-registers both flows. It is not
            // in 0x8, so the listener is not reattached; it reads mController on each click
            // instead.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        StateFlow<Spanned> controllerTitle = null;
        ContentCardState controller = null;
        StateFlow<String> controllerImageUrl = null;
        String controllerImageUrlValue = null;
        CharSequence controllerTitleValue = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a change during this pass
            // triggers another rebind.
            mDirtyFlags = 0;
        }
        controller = mController;

        // 0xd covers title, controller and invalidation; 0xe covers image URL, controller and
        // invalidation; 0x8 alone gates the click listener. Example: setController alone gives
        // 0x4, which updates the description and image but not the listener.
        final long dirtyFlagsTitle = dirtyFlags & 0xdL;
        final long dirtyFlagsImageUrl = dirtyFlags & 0xeL;
        final long dirtyFlaglocalController = dirtyFlags & 0x8L;

        if ((dirtyFlags & 0xfL) != 0) {

            if (dirtyFlagsTitle != 0) {
                if (controller != null) {
                    // read controller.title
                    controllerTitle = controller.getTitle();
                }
                // Replaces whatever flow slot 0 held; a null controller registers null and leaves
                // the description null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, controllerTitle);

                if (controllerTitle != null) {
                    // read controller.title.getValue()
                    controllerTitleValue = controllerTitle.getValue();
                }
            }
            if (dirtyFlagsImageUrl != 0) {
                if (controller != null) {
                    // read controller.imageUrl
                    controllerImageUrl = controller.getImageUrl();
                }
                // Replaces the flow in slot 1 the same way; a null URL is passed on to
                // setImageUrl.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, controllerImageUrl);

                if (controllerImageUrl != null) {
                    // read controller.imageUrl.getValue()
                    controllerImageUrlValue = controllerImageUrl.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // The description is applied only when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(controllerTitleValue);
            }
        }
        if (dirtyFlaglocalController != 0) {
            // Runs only on a full invalidation, which the constructor triggers, so the listener is
            // attached on the first pass.
            this.imageView.setOnClickListener(this.clickCallback);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            ViewBinder
                    .setImageUrl(this.imageView, controllerImageUrlValue, 0, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        final ContentCardState controller = this.mController;

        if (controller != null) {
            controller.onNavigateToDeepLink();
        }
    }
}
