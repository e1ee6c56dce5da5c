/*
 * Binds a banner layout to its view model. Five StateFlows drive the views: a background colour
 * resource tints a plain view, title and description fill two text views, and a CTA label and a
 * deep-link flag set the button's text and visibility. Setting the view model, or any observed
 * flow emitting, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits and re-reads only the flows whose groups are dirty. A button click goes
 * through ClickForwarder to _internalCallbackOnClick, which calls onNavigateToDeepLink on the
 * current view model if one is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.content.ContentViewModel;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.carousel.viewmodel.CarouselModuleViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class DeepLinkBannerBindingImpl extends ModuleCarouselBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are found by id but carry no binding expression; each gets a slot in the bindings
     * array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5-9 follow the bound views in slots 0-4 (root, background view, the two texts, the
        // button), which is why mapBindings is asked for 10 entries.
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.guideline_left, 6);
        sViewsWithIds.put(R.id.guideline_right, 7);
        sViewsWithIds.put(R.id.space_background, 8);
        sViewsWithIds.put(R.id.container_blade, 9);
    }

    // views
    private final ConstraintLayout mboundView0;
    private final View mboundView1;
    private final com.google.android.material.button.MaterialButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback64;
    /**
     * Bit layout: 0x1 bgColorRes, 0x2 title, 0x4 description, 0x8 ctaLabel, 0x10 hasDeepLink, 0x20
     * view model replaced, 0x40 full invalidate; the initial all-ones value is overwritten by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DeepLinkBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    //--------------------------------------------------------------------------------------- Binding Inflation

    private DeepLinkBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching registration slots 0-4 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (androidx.fragment.app.FragmentContainerView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.Space) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used only to locate views during mapBindings are cleared once each view is held in
        // a field; the root is then tagged with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.textDescription.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback64 = new ClickForwarder(this, 1);
        invalidateAll();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        final ContentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The field is read once into a local, so a setViewModel call between the null check and
        // the call cannot swap or clear it; with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onNavigateToDeepLink();
        }
    }

    //--------------------------------------------------------------------------------------- Binding Methods

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags under the same lock the setters use means a bit raised
        // while bindings run stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        final CarouselModuleViewModel viewModel = mViewModel;
        // viewModel.hasDeepLink.getValue()
        boolean androidBooleanViewModelHasDeepLinkGetValue = false;
        // viewModel.description.getValue()
        Spanned viewModelDescriptionGetValue = null;
        // viewModel.bgColorRes.getValue()
        int androidIntegerViewModelBgColorResGetValue = 0;
        // viewModel.ctaLabel.getValue()
        CharSequence viewModelCtaLabelGetValue = null;
        // viewModel.title.getValue()
        Spanned viewModelTitleGetValue = null;

        // 0x7f covers every bit, so when none is set no flow is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each group mask is its own bit plus 0x20 and 0x40, so a new view model or a full
            // invalidate refreshes every value while one flow's emission refreshes only its group;
            // for example, a title emission sets 0x2, which matches 0x62 but not 0x61, so the
            // background is left untouched.
            if ((dirtyFlags & 0x61L) != 0) {
                // viewModel.bgColorRes
                MutableStateFlow<Integer> viewModelBgColorRes = null;
                if (viewModel != null) {
                    // read viewModel.bgColorRes
                    viewModelBgColorRes = viewModel.getBgColorRes();
                }
                // Swaps the flow observed in slot 0 for the current one; passing null when there
                // is no view model drops the old observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBgColorRes);

                // read viewModel.bgColorRes.getValue()
                androidIntegerViewModelBgColorResGetValue = ViewDataBinding.safeUnbox(viewModelBgColorRes != null ? viewModelBgColorRes.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // viewModel.title
                StateFlow<Spanned> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // viewModel.description
                StateFlow<Spanned> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // viewModel.ctaLabel
                StateFlow<CharSequence> viewModelCtaLabel = null;
                if (viewModel != null) {
                    // read viewModel.ctaLabel
                    viewModelCtaLabel = viewModel.getCtaLabel();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCtaLabel);

                if (viewModelCtaLabel != null) {
                    // read viewModel.ctaLabel.getValue()
                    viewModelCtaLabelGetValue = viewModelCtaLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // viewModel.hasDeepLink
                StateFlow<Boolean> viewModelHasDeepLink = null;
                if (viewModel != null) {
                    // read viewModel.hasDeepLink
                    viewModelHasDeepLink = viewModel.getHasDeepLink();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelHasDeepLink);

                // read viewModel.hasDeepLink.getValue()
                androidBooleanViewModelHasDeepLinkGetValue = ViewDataBinding.safeUnbox(viewModelHasDeepLink != null ? viewModelHasDeepLink.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBinder.setBackgroundColorTint(this.mboundView1, androidIntegerViewModelBgColorResGetValue);
        }
        // The listener and the heading flag do not depend on the view model, so only the
        // full-invalidate bit applies them rather than every change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(mCallback64);
            ViewBinder.setHeadingForAccessibility(this.textTitle, true);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The same 0x68 mask as the read above ensures the label variable has been refreshed
            // whenever it is applied here.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCtaLabelGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBinder.setVisible(this.mboundView4, androidBooleanViewModelHasDeepLinkGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Receives null when there is no view model or its description flow is null.
            ViewBinder.setTextOrHide(this.textDescription, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBinder.setTextOrHide(this.textTitle, viewModelTitleGetValue);
        }
    }
    //--------------------------------------------------------------------------------------- Invalidateable Methods

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; because 0x40 is inside every group mask, all five
                // values are re-read on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    //--------------------------------------------------------------------------------------- Variable Setter Methods

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; false for any other id tells the
        // caller it was not set.
        if (BR.viewModel == variableId) {
            setViewModel((CarouselModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CarouselModuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 alone is enough to refresh all five value groups, since each group mask
            // includes it; the listener and heading are not reapplied.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    //--------------------------------------------------------------------------------------- Dirty Flag Handlers

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration, and each case raises that
        // slot's bit; a true result lets the base class schedule a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onBgColorResChanged((MutableStateFlow<Integer>) object, fieldId);
            case 1 :
                return onTitleChanged((StateFlow<Spanned>) object, fieldId);
            case 2 :
                return onDescriptionChanged((StateFlow<Spanned>) object, fieldId);
            case 3 :
                return onCtaLabelChanged((StateFlow<CharSequence>) object, fieldId);
            case 4 :
                return onHasDeepLinkChanged((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onHasDeepLinkChanged(StateFlow<Boolean> Object, int fieldId) {
        // Only fieldId 0 is treated as a value change of the flow; any other id returns false and
        // leaves the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(StateFlow<Spanned> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Raises the title bit, which only the 0x62 group consumes.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCtaLabelChanged(StateFlow<CharSequence> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBgColorResChanged(MutableStateFlow<Integer> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Raises the background bit, which only the 0x61 group consumes.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDescriptionChanged(StateFlow<Spanned> Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
}
