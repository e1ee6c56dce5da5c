/*
 * Binds a subscription confirmation dialog to a view model that exposes its title, description,
 * button labels and two boolean flags as StateFlows. executeBindings reads each flow and registers
 * it under a local field ID from 0 to 5, so that onFieldChange can set the matching dirty bit when
 * the flow notifies. It then writes the values to the texts, the negative button's visibility and
 * the delivery image. The two buttons get forwarding listeners that call _internalCallbackOnClick
 * with source ID 1 or 2, which routes to the view model's positive or negative handler. Setting
 * the view model marks all six flows dirty through the shared 0x40 bit.
 */
package app.ui.binding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;

public class SubscriptionConfirmationBindingImpl extends DialogSubscriptionConfirmationContentBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two container layouts at indexes 6 and 7 have no expressions, but registering them
        // lets mapBindings return them for the superclass fields.
        sViewsWithIds.put(R.Id.cl_center_view, 6);
        sViewsWithIds.put(R.Id.cl_buttons_view, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback60;

    public SubscriptionConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Eight slots, indexes 0 to 7, cover the root, five bound views and the two containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubscriptionConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 6 reserves one observable slot per StateFlow, matching IDs 0 to 5
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.imageDelivery.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubscriptionConfirmationDescription.setTag(null);
        this.tvSubscriptionConfirmationTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new app.ui.listeners.ClickForwarder(this, 1);
        mCallback60 = new app.ui.listeners.ClickForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings, from 0xc1 to 0xe0, contains 0x80, so this single
                // bit refreshes all views and attaches the listeners.
                mDirtyFlags = 0x80L;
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
        // Only BR.viewModel is accepted; any other ID returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((f42acb252.sc82eaa8d.t44728154.ve3767449.ui.subscriptionconfirmation.SubscriptionConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(f42acb252.sc82eaa8d.t44728154.ve3767449.ui.subscriptionconfirmation.SubscriptionConfirmationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of all six flow masks, so a new view model makes the next pass re-read
            // and re-register every flow from it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateStateFlowRegistration in executeBindings; IDs
        // outside 0 to 5 return false.
        switch (localFieldId) {
            case 0 :
                return onNegativeButtonTextChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onSubscriptionSkippedChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onDescriptionChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onPositiveButtonTextChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onStatusPauseChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onNegativeButtonTextChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelNegativeButtonText, int fieldId) {
        // Notifications with any fieldId other than BR._all are ignored; otherwise bit 0x1 is set
        // and true reports that the binding became dirty.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onSubscriptionSkippedChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsSubscriptionSkipped, int fieldId) {
        // Same pattern; bit 0x2 drives the negative button's visibility.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onTitleChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelTitle, int fieldId) {
        // Same pattern; bit 0x4 drives the title text.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onDescriptionChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelDescription, int fieldId) {
        // Same pattern; bit 0x8 drives the description text.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onPositiveButtonTextChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelPositiveButtonText, int fieldId) {
        // Same pattern; bit 0x10 drives the positive button's label.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onStatusPauseChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelIsStatusPause, int fieldId) {
        // Same pattern; bit 0x20 drives the delivery image.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ID 1 comes from mCallback59 on btnPositive and ID 2 from mCallback60 on
        // btnNegative; any other ID does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                f42acb252.sc82eaa8d.t44728154.ve3767449.ui.subscriptionconfirmation.SubscriptionConfirmationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the check and the call use the same
                // reference; with no view model, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPositiveButtonClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                f42acb252.sc82eaa8d.t44728154.ve3767449.ui.subscriptionconfirmation.SubscriptionConfirmationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Mirrors the positive case, but calls the negative handler.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNegativeButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock keeps bits set by concurrent setters or
            // flow notifications for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNegativeButtonTextGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsSubscriptionSkipped = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.String viewModelPositiveButtonTextGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelNegativeButtonText = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.Boolean viewModelSubscriptionSkippedGetValue = null;
        java.lang.Boolean viewModelIsStatusPauseGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsStatusPauseGetValue = false;
        f42acb252.sc82eaa8d.t44728154.ve3767449.ui.subscriptionconfirmation.SubscriptionConfirmationViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelDescription = null;
        android.graphics.drawable.Drawable getImageDelivery = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelPositiveButtonText = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelIsStatusPause = null;
        boolean negativeButtonVisible = false;

        // 0xff covers bits 0 through 7; each inner block narrows this to its own flow bit plus
        // 0x40 and 0x80.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is the label flow's bit 0x1, the view model bit 0x40 and the initial bit
            // 0x80. A null view model registers a null flow and leaves the label null.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel != null ? viewModel.getNegativeButtonText() : null
                    viewModelNegativeButtonText = ((viewModel) != null) ? viewModel.getNegativeButtonText() : null;
                    // read viewModel.negativeButtonText
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelNegativeButtonText);
                if(viewModelNegativeButtonText != null) {
                    // read viewModel.negativeButtonText.getValue()
                    viewModelNegativeButtonTextGetValue = viewModelNegativeButtonText.getValue();
                }
            }
            // The negative button is hidden only when the skipped flow holds true. A null view
            // model, a null flow or a null value all unbox to false, so the button is visible in
            // those cases.
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel != null ? viewModel.isSubscriptionSkipped() : null
                    viewModelIsSubscriptionSkipped = ((viewModel) != null) ? viewModel.isSubscriptionSkipped() : null;
                    // read viewModel.isSubscriptionSkipped()
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsSubscriptionSkipped);
                if(viewModelIsSubscriptionSkipped != null) {
                    // read viewModel.isSubscriptionSkipped().getValue()
                    viewModelSubscriptionSkippedGetValue = viewModelIsSubscriptionSkipped.getValue();
                }


                    // read !viewModel.isSubscriptionSkipped().getValue()
                negativeButtonVisible = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubscriptionSkippedGetValue);
            }
            // Mask 0xc4 for the title; a null flow or value leaves the title text null.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel != null ? viewModel.getTitle() : null
                    viewModelTitle = ((viewModel) != null) ? viewModel.getTitle() : null;
                    // read viewModel.title
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTitle);
                if(viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            // Mask 0xc8 for the description, read the same way as the title.
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel != null ? viewModel.getDescription() : null
                    viewModelDescription = ((viewModel) != null) ? viewModel.getDescription() : null;
                    // read viewModel.description
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelDescription);
                if(viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            }
            // Mask 0xd0 for the positive button's label.
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel != null ? viewModel.getPositiveButtonText() : null
                    viewModelPositiveButtonText = ((viewModel) != null) ? viewModel.getPositiveButtonText() : null;
                    // read viewModel.positiveButtonText
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelPositiveButtonText);
                if(viewModelPositiveButtonText != null) {
                    // read viewModel.positiveButtonText.getValue()
                    viewModelPositiveButtonTextGetValue = viewModelPositiveButtonText.getValue();
                }
            }
            // The pause flag picks the drawable: true gives ic_pause_delivery, while false, null
            // or no view model gives ic_skip_delivery. It is loaded with the image view's context.
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel != null ? viewModel.isStatusPause() : null
                    viewModelIsStatusPause = ((viewModel) != null) ? viewModel.isStatusPause() : null;
                    // read viewModel.isStatusPause()
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelIsStatusPause);
                if(viewModelIsStatusPause != null) {
                    // read viewModel.isStatusPause().getValue()
                    viewModelIsStatusPauseGetValue = viewModelIsStatusPause.getValue();
                }

                    // read safeUnbox(viewModel.isStatusPause().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsStatusPauseGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsStatusPauseGetValue);

                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsStatusPauseGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isStatusPause().getValue() ? R.Drawable2.ic_pause_delivery : R.Drawable2.ic_skip_delivery
                getImageDelivery = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageDelivery.getContext(),(androidxDatabindingViewDataBindingSafeUnboxViewModelIsStatusPauseGetValue) ? app.resources.R.Drawable2.ic_pause_delivery : app.resources.R.Drawable2.ic_skip_delivery);
            }
        }
        // The listeners never change, so they are attached only on the 0x80 pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnNegative.setOnClickListener(mCallback60);
            this.btnPositive.setOnClickListener(mCallback59);
        }
        // Each write uses the same mask as its read block above, so a view is written only when
        // its value was just computed; otherwise it keeps its content.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNegative, viewModelNegativeButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBinder.setVisible(this.btnNegative, negativeButtonVisible);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPositive, viewModelPositiveButtonTextGetValue);
        }
        // Writes the drawable chosen in the 0xe0 block, which is null only if that block did not
        // run.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageDelivery, getImageDelivery);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubscriptionConfirmationDescription, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubscriptionConfirmationTitle, viewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.negativeButtonText
        flag 1 (0x2L): viewModel.isSubscriptionSkipped()
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.positiveButtonText
        flag 5 (0x20L): viewModel.isStatusPause()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isStatusPause().getValue() ? R.Drawable2.ic_pause_delivery : R.Drawable2.ic_skip_delivery
        flag 9 (0x200L): viewModel.isStatusPause().getValue() ? R.Drawable2.ic_pause_delivery : R.Drawable2.ic_skip_delivery
    flag mapping end*/
}
