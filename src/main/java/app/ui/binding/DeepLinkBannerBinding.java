/*
 * Binds a banner layout to a ContentCardState controller. Its title StateFlow drives the heading
 * text, its imageUrl StateFlow drives the image, and a button click calls onNavigateToDeepLink.
 * Setting the controller, or an emission from either flow, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then copies and clears the flags under the lock and touches only the
 * views whose bits are set. The bits are 0x1 title, 0x2 imageUrl, 0x4 controller and 0x8 one-time
 * setup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.listeners.ClickForwarder;
import app.resources.BR;

public class DeepLinkBannerBinding extends LandingHeaderPrimaryBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    private long mDirtyFlags = -1L;
    public DeepLinkBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views of the layout into an array, indexed the way the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeepLinkBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the title flow and slot 1 the
        // image URL flow, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.imageContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new ClickForwarder(this, 1);
        // Runs last so the first rebind finds every view field already assigned and every tag
        // cleared.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone still passes both the 0xd and 0xe masks in
                // executeBindings, so the first pass refreshes every view and attaches the click
                // listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a flow emission not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the controller id is accepted; any other id returns false, which tells the caller
        // the variable does not belong to this layout.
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
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new controller re-reads both flows
            // and re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeImageUrl((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(kotlinx.coroutines.flow.StateFlow<android.text.Spanned> Title, int fieldId) {
        // Only an all-fields change marks the title dirty. Any other field id returns false and
        // triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImageUrl(kotlinx.coroutines.flow.StateFlow<java.lang.String> ImageUrl, int fieldId) {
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
        java.lang.String imageUrlImageUrlGetValue = null;
        android.text.Spanned titleTitleGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> imageUrl = null;
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> title = null;
        app.ui.location.ContentCardState controller = mController;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is title (0x1), controller (0x4) and setup (0x8) together. For example,
            // dirtyFlags 0x2 from an image emission skips this block and leaves the heading alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (controller != null) {
                    // read controller.title
                    title = controller.getTitle();
                }
                // Called even when title is null, so slot 0 follows the current controller's flow,
                // or no flow at all.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, title);

                if (title != null) {
                    // read controller.title.getValue()
                    titleTitleGetValue = title.getValue();
                }
            }
            // 0xe is imageUrl (0x2), controller (0x4) and setup (0x8) together, so a title
            // emission alone (0x1) leaves the image untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                if (controller != null) {
                    // read controller.imageUrl
                    imageUrl = controller.getImageUrl();
                }
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, imageUrl);

                if (imageUrl != null) {
                    // read controller.imageUrl.getValue()
                    imageUrlImageUrlGetValue = imageUrl.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            app.support.ViewBinder.setImageUrl(this.imageContent, imageUrlImageUrlGetValue, 0, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleTitleGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Done only on the setup pass because neither value depends on the controller. The
            // click listener reads mController at click time.
            app.support.ViewBinder.setHeadingForAccessibility(this.mboundView2, true);
            this.mboundView3.setOnClickListener(mCallback20);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // controller
        app.ui.location.ContentCardState controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        controllerJavaLangObjectNull = (controller) != (null);
        // A click before any controller is set does nothing.
        if (controllerJavaLangObjectNull) {




            controller.onNavigateToDeepLink();
        }
    }
}
