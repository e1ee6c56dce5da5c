/*
 * Binds a product listing screen to a ProductListingViewModel. setViewModel stores the model and
 * schedules a pass, and executeBindings reads the model's StateFlows and pushes loading, error,
 * empty-search, header and disclaimer state onto the views. A click on one button calls the
 * model's loadNextPage. Each flow read during a pass is registered under a fixed local id from 0
 * to 6, so its changes come back through onFieldChange and set one dirty bit for the next pass.
 * The included disclaimer section is a child binding whose invalidation, pending state, lifecycle
 * owner and bindings are driven from here.
 */
package app.ui.binding;

import app.strings.StringLookup;

import app.resources.BR;
import app.resources.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ListingContentBinding2 extends ProductListingBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 9, a LinearLayout, hosts one included view_product_content_section layout whose
        // binding lands in slot 10. The include is identified by a tag string fetched through
        // StringLookup.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
            9
            , new String[] {StringLookup.lookupStringFlagged("9756")}
            , new int[] {10}
            , new int[] {R.layout.view_product_content_section});
        sViewsWithIds = new SparseIntArray();
        // These five ids place views that carry no bound expressions in slots 11 to 15, so the
        // superclass can still hold them as fields.
        sViewsWithIds.put(R.id.container_app_bar, 11);
        sViewsWithIds.put(R.id.nested_listing_contents, 12);
        sViewsWithIds.put(R.id.container_listing_header, 13);
        sViewsWithIds.put(R.id.container_listing_contents, 14);
        sViewsWithIds.put(R.id.container_assistance, 15);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final com.google.android.material.progressindicator.LinearProgressIndicator mboundView1;
    private final android.widget.TextView mboundView2;
    private final com.airbnb.lottie.LottieAnimationView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.Button mboundView5;
    private final android.widget.Space mboundView6;
    private final android.widget.Space mboundView8;
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback106;

    public ListingContentBinding2(DataBindingComponent bindingComponent, View root) {
        // There are 16 slots. Slots 0 to 9 are views carrying expressions (slot 7 becomes
        // containerRelatedCategories), slot 10 is the included binding, and slots 11 to 15 are the
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListingContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed fields and matches localFieldId 0 to 6 in onFieldChange.
        // The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 7
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (androidx.fragment.app.FragmentContainerView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (app.ui.binding.ViewProductContentSectionBinding) bindings[10]
            );
        this.containerRelatedCategories.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.airbnb.lottie.LottieAnimationView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Space) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.Space) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // The included section is registered as a child here; its pending bindings are run by
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.sectionDisclaimerCopy);
        setRootTag(root);
        // listeners
        mCallback106 = new app.ui.listeners.ClickForwarder(this, 1);
        // This call comes after mCallback106 is created because the first pass, under bit 0x100,
        // installs that listener on mboundView5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x100, so this single bit reruns every
                // block; the child section is invalidated as well.
                mDirtyFlags = 0x100L;
        }
        sectionDisclaimerCopy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass also counts as pending when the included section has unapplied changes, because
        // they are applied only from this binding's executeBindings.
        if (sectionDisclaimerCopy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only viewModel is settable. Any other id returns false, and a value of another type
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.pageblock.ProductListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.ui.pageblock.ProductListingViewModel ViewModel) {
        // Bit 0x80 is in every flow-reading mask, so a new view model makes each block read and
        // re-register that model's flows.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included section observes with the same owner as
        // this binding.
        sectionDisclaimerCopy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the object was registered under. Id 1 is the included section,
        // the others are the flows registered in executeBindings, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeZipcodeInvalidError((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDisclaimerCopySection((app.ui.binding.ViewProductContentSectionBinding) object, fieldId);
            case 2 :
                return onChangeSearchEmpty((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeHeaderTitle((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeContentMarkdown((kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeError((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeLoading((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeZipcodeInvalidError(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsZipcodeInvalidError, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; returning true asks for a rebind, and
        // any other field id is ignored. The handlers below follow the same pattern, each with its
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchEmpty(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsSearchEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderTitle(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelHeaderTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeError(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisclaimerCopySection(app.ui.binding.ViewProductContentSectionBinding DisclaimerCopySection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentMarkdown(kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence> DisclaimerCopySectionContentMarkdown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x10 is inside mask 0x190, so new markdown reruns the disclaimer block and
                // recomputes whether the markdown views are visible.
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
            // The bits are copied and cleared together under the lock, so a change that arrives
            // mid-pass sets a new bit and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ContentMarkdownViewVisibleShowIfNotEmpty = false;
        java.lang.String HeaderTitleStringFormat = null;
        java.lang.String ViewModelIsZipcodeInvalidErrorLoadErrorStringGenericLoadErrorInvalidZipcodeString = null;
        boolean viewModelIsSearchEmpty = false;
        java.lang.String headerTitle = null;
        boolean viewModelIsError = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsErrorFlag = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsSearchEmptyFlag = null;
        app.ui.pageblock.ProductListingViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsZipcodeInvalidErrorFlag = null;
        boolean viewModelIsZipcodeInvalidError = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.CharSequence> viewModelDisclaimerCopySectionContentMarkdownFlag = null;
        java.lang.CharSequence viewModelDisclaimerCopySectionContentMarkdown = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelHeaderTitleFlag = null;
        app.wine.productcontents.MarkdownCollapseState viewModelDisclaimerCopySection = null;
        boolean viewModelIsCelebrationApp = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelIsLoadingFlag = null;
        boolean viewModelIsLoading = false;

        // 0x1fd is every bit except 0x2, so a change to any observed flow, the view model or
        // invalidateAll enters the reading stage. Each inner block tests its own flow bit together
        // with 0x80 and 0x100.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    // With no view model the flow stays null, registering null clears slot 0's
                    // earlier registration, and safeUnbox turns the missing value into false.
                    if (viewModel != null) {
                        // read ViewModel.isZipcodeInvalidError
                        viewModelIsZipcodeInvalidErrorFlag = viewModel.isZipcodeInvalidError();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsZipcodeInvalidErrorFlag);


                    // read ViewModel.isZipcodeInvalidError.getValue()
                    viewModelIsZipcodeInvalidError = ViewDataBinding.safeUnbox(viewModelIsZipcodeInvalidErrorFlag != null ? viewModelIsZipcodeInvalidErrorFlag.getValue() : null);
                // The branch bits 0x400 and 0x200 are set only on the local copy and record which
                // message was picked. Example: with no view model the value is false, so 0x200 is
                // set and mboundView2 gets error_load_generic.
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelIsZipcodeInvalidError) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModelIsZipcodeInvalidError ? @string/error_invalid_zipcode : @string/error_load_generic
                    ViewModelIsZipcodeInvalidErrorLoadErrorStringGenericLoadErrorInvalidZipcodeString = ((viewModelIsZipcodeInvalidError) ? (mboundView2.getResources().getString(R.string.error_invalid_zipcode)) : (mboundView2.getResources().getString(R.string.error_load_generic)));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isSearchEmpty
                        viewModelIsSearchEmptyFlag = viewModel.isSearchEmpty();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelIsSearchEmptyFlag);


                    // read ViewModel.isSearchEmpty.getValue()
                    viewModelIsSearchEmpty = ViewDataBinding.safeUnbox(viewModelIsSearchEmptyFlag != null ? viewModelIsSearchEmptyFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.headerTitle
                        viewModelHeaderTitleFlag = viewModel.getHeaderTitle();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelHeaderTitleFlag);


                    // headerTitle stays null when the model or flow is missing or the flow holds
                    // null, and that null is still passed as the format argument for about_header.
                    if (viewModelHeaderTitleFlag != null) {
                        // read ViewModel.headerTitle.getValue()
                        headerTitle = viewModelHeaderTitleFlag.getValue();
                    }


                    // read getRoot().getResources().getString(R.string.about_header, ViewModelHeaderTitle)
                    HeaderTitleStringFormat = getRoot().getResources().getString(R.string.about_header, headerTitle);
            }
            // isError controls only the visibility of mboundView2 and mboundView5; the text of
            // mboundView2 comes from the zipcode block under its own mask.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isError
                        viewModelIsErrorFlag = viewModel.isError();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelIsErrorFlag);


                    // read ViewModel.isError.getValue()
                    viewModelIsError = ViewDataBinding.safeUnbox(viewModelIsErrorFlag != null ? viewModelIsErrorFlag.getValue() : null);
            }
            // The section controller and isCelebrationApp are read only here. Mask 0x190 contains
            // every bit of 0x180, so whenever the later 0x180 block uses these two values, this
            // block has already refreshed them.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.disclaimerCopySection
                        viewModelDisclaimerCopySection = viewModel.getDisclaimerCopySection();
                        // read ViewModel.isCelebrationApp()
                        viewModelIsCelebrationApp = viewModel.isCelebrationApp();
                    }


                if (viewModelDisclaimerCopySection != null) {
                    // read ViewModel.disclaimerCopySection.contentMarkdown
                    viewModelDisclaimerCopySectionContentMarkdownFlag = viewModelDisclaimerCopySection.getContentMarkdown();
                }
                // Slot 4 watches the section's markdown flow, so replacing the section or its flow
                // moves observation to the new flow.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelDisclaimerCopySectionContentMarkdownFlag);


                // Markdown counts as present whenever its value is non-null, even if it is empty,
                // and the non-short-circuit & evaluates both sides. Example: markdown "x" with
                // isCelebrationApp false gives true, while null markdown or a celebration app
                // gives false.
                if (viewModelDisclaimerCopySectionContentMarkdownFlag != null) {
                    // read ViewModel.disclaimerCopySection.contentMarkdown.getValue()
                    viewModelDisclaimerCopySectionContentMarkdown = viewModelDisclaimerCopySectionContentMarkdownFlag.getValue();
                }


                    // read ViewModel.disclaimerCopySection.contentMarkdown.getValue() != null & !ViewModel.isCelebrationApp()
                    ContentMarkdownViewVisibleShowIfNotEmpty = ((viewModelDisclaimerCopySectionContentMarkdown) != (null)) & (!viewModelIsCelebrationApp);
            }
            // isLoading controls only the progress indicator in mboundView1.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isLoading
                        viewModelIsLoadingFlag = viewModel.isLoading();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelIsLoadingFlag);


                    // read ViewModel.isLoading.getValue()
                    viewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingFlag != null ? viewModelIsLoadingFlag.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The listener is installed only under the invalidateAll bit. _internalCallbackOnClick
            // reads mViewModel when it is called, so a later setViewModel needs no reinstall.
            this.mboundView5.setOnClickListener(mCallback106);
        }
        // The message text is set here, separately from its visibility, so it can update while the
        // view is hidden.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelIsZipcodeInvalidErrorLoadErrorStringGenericLoadErrorInvalidZipcodeString);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            app.support.ViewBinder.setVisible(this.mboundView2, (boolean)(viewModelIsError));
            app.support.ViewBinder.setVisible(this.mboundView5, (boolean)(viewModelIsError));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            app.support.ViewBinder.setVisible(this.mboundView1, (boolean)(viewModelIsLoading));
        }
        if ((dirtyFlags & 0x190L) != 0) {

            app.support.ViewBinder.setVisible(this.mboundView8, (boolean)(ContentMarkdownViewVisibleShowIfNotEmpty));
            app.support.ViewBinder.setVisible(this.mboundView9, (boolean)(ContentMarkdownViewVisibleShowIfNotEmpty));
        }
        // isCelebrationApp is a plain call and not a flow, so the two views that follow it are
        // refreshed only when the model changes or everything is invalidated.
        if ((dirtyFlags & 0x180L) != 0) {

            app.support.ViewBinder.setVisible(this.containerRelatedCategories, (boolean)(viewModelIsCelebrationApp));
            app.support.ViewBinder.setVisible(this.mboundView6, (boolean)(viewModelIsCelebrationApp));
            // The section gets a null controller when the view model is null or returns no
            // section.
            this.sectionDisclaimerCopy.setController(viewModelDisclaimerCopySection);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.sectionDisclaimerCopy.setTitle(HeaderTitleStringFormat);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            app.support.ViewBinder.setVisible(this.mboundView3, (boolean)(viewModelIsSearchEmpty));
            app.support.ViewBinder.setVisible(this.mboundView4, (boolean)(viewModelIsSearchEmpty));
        }
        // The child's pending bindings run after this pass has set its controller and title, so
        // the section applies the new values in this same pass.
        executeBindingsOn(sectionDisclaimerCopy);
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        app.ui.pageblock.ProductListingViewModel viewModel = mViewModel;



        // A click with no view model does nothing; otherwise the model loads the next page.
        // sourceId is not checked because mCallback106, with id 1, is the only forwarder here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.loadNextPage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isZipcodeInvalidError
        flag 1 (0x2L): sectionDisclaimerCopy
        flag 2 (0x4L): viewModel.isSearchEmpty
        flag 3 (0x8L): viewModel.headerTitle
        flag 4 (0x10L): viewModel.disclaimerCopySection.contentMarkdown
        flag 5 (0x20L): viewModel.isError
        flag 6 (0x40L): viewModel.isLoading
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): viewModel.isZipcodeInvalidError is false
        flag 10 (0x400L): viewModel.isZipcodeInvalidError is true
    flag mapping end*/
}
