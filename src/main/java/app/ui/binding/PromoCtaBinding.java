/*
 * Fills a promotional card from a ContentCardState. It loads an image from imageUrl, sets title
 * and description text, and drives a call-to-action button whose label comes from ctaLabel and
 * whose visibility follows hasDeepLink. Each of the five state flows has its own dirty bit, set by
 * the onFieldChange callbacks. setViewModel sets one bit that reaches all five, and invalidateAll
 * sets one that reaches every update. executeBindings takes and clears the mask under the lock,
 * re-registers each flow it rereads and applies only the matching view updates. Button clicks come
 * back through _internalCallbackOnClick, which acts on whatever view model is set at that moment.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BR;
import app.resources.R;
import app.ui.location.ContentCardState;

import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings("unchecked")
public class PromoCtaBinding extends BreakerBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the five guidelines are found by id, at slots 5 to 9. Slots 0 to 4 are the root and
        // the four bound views.
        sViewsWithIds.put(R.id.guideline_left, 5);
        sViewsWithIds.put(R.id.guideline_right, 6);
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.guideline_bottom, 8);
        sViewsWithIds.put(R.id.guideline_text_start, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback50;

    public PromoCtaBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 covers indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PromoCtaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one per state flow, with local ids 0 to 4.
        // The casts follow the base constructor's parameter order, which is why the guideline
        // slots appear out of index order.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonCtaLink.setTag(null);
        this.imageContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDescription.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new app.ui.listeners.ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 lies in every mask of executeBindings, including the block that tests 0x40
                // alone. This is the only path that sets the click listener and the heading flag.
                mDirtyFlags = 0x40L;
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
        if (BR.viewModel == variableId) {
            setViewModel((ContentCardState) variable);
        }
        else {
            // False means the id is not a variable of this binding. A matching id with a value of
            // another type fails at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentCardState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in all five per-field masks but not in the 0x40-only block. So swapping the
            // view model refreshes text, image and button state without reattaching the click
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 4 match the ids passed to updateStateFlowRegistration for ctaLabel,
        // imageUrl, title, description and hasDeepLink. The casts depend on that pairing.
        switch (localFieldId) {
            case 0 :
                return onCtaLabelChanged((StateFlow<CharSequence>) object, fieldId);
            case 1 :
                return onImageUrlChanged((StateFlow<String>) object, fieldId);
            case 2 :
                return onTitleChanged((StateFlow<Spanned>) object, fieldId);
            case 3 :
                return onDescriptionChanged((StateFlow<Spanned>) object, fieldId);
            case 4 :
                return onHasDeepLinkChanged((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCtaLabelChanged(StateFlow<CharSequence> ViewModelCtaLabel, int fieldId) {
        // Each handler reacts only to BR._all and sets its own single bit, so a new value in one
        // flow rereads just that flow.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageUrlChanged(StateFlow<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(StateFlow<Spanned> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(StateFlow<Spanned> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasDeepLinkChanged(StateFlow<Boolean> ViewModelHasDeepLink, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so bits set during the
            // view updates wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelCtaLabelGetValue = null;
        java.lang.String viewModelImageUrlGetValue = null;
        android.text.Spanned viewModelTitleGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelHasDeepLink = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.CharSequence> viewModelCtaLabel = null;
        java.lang.Boolean viewModelHasDeepLinkGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelImageUrl = null;
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> viewModelDescription = null;
        android.text.Spanned viewModelDescriptionGetValue = null;
        kotlinx.coroutines.flow.StateFlow<android.text.Spanned> viewModelTitle = null;
        boolean viewModelHasDeepLinkGetValueSafeUnbox = false;
        app.ui.location.ContentCardState viewModel = mViewModel;

        // 0x7f covers all seven flags, so any set bit enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the field's own bit plus 0x20 and 0x40: 0x61 ctaLabel, 0x62 imageUrl,
            // 0x64 title, 0x68 description, 0x70 hasDeepLink. Example: description emits and sets
            // 0x8; only 0x68 matches, so only description is reread and only textDescription is
            // set.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.ctaLabel
                        viewModelCtaLabel = viewModel.getCtaLabel();
                    }
                    // Called with a null flow when there is no view model, so observation always
                    // follows the current view model.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCtaLabel);


                    // A null view model or flow leaves the label null, and that null is still
                    // passed to setText below.
                    if (viewModelCtaLabel != null) {
                        // read ViewModel.ctaLabel.getValue()
                        viewModelCtaLabelGetValue = viewModelCtaLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read ViewModel.imageUrl.getValue()
                        viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read ViewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read ViewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.hasDeepLink
                        viewModelHasDeepLink = viewModel.getHasDeepLink();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelHasDeepLink);


                    // If this stays null, safeUnbox below maps it to false, so setVisible receives
                    // false for the button.
                    if (viewModelHasDeepLink != null) {
                        // read ViewModel.hasDeepLink.getValue()
                        viewModelHasDeepLinkGetValue = viewModelHasDeepLink.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.hasDeepLink.getValue())
                    viewModelHasDeepLinkGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasDeepLinkGetValue);
            }
        }
        // Runs only on the invalidate-all bit. The listener and the heading flag do not depend on
        // view model data, so they are set once.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonCtaLink.setOnClickListener(mCallback50);
            app.support.ViewBinder.setHeadingForAccessibility(this.textTitle, true);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonCtaLink, viewModelCtaLabelGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            app.support.ViewBinder.setVisible(this.buttonCtaLink, viewModelHasDeepLinkGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The 0 and false are passed unchanged on every image update. A null URL is passed
            // through as is.
            app.support.ViewBinder.setImageUrl(this.imageContent, viewModelImageUrlGetValue, 0, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelTitleGetValue);
        }
    }
    /**
     * sourceId and the view are ignored. The view model is read at click time, so a click with no
     * view model set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.ui.location.ContentCardState viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onNavigateToDeepLink();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ctaLabel
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.hasDeepLink
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
