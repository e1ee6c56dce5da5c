/*
 * Keeps the product reviews section in sync with a ProductReviewsModuleViewModel and an optional
 * IntConsumer for clicks on the page indicator. Five observed view-model fields, four StateFlows
 * and one LiveData, each own a dirty bit. Setting either variable raises its own bit, and
 * invalidateAll raises a full-rebind bit. executeBindings reads the bits under a lock and re-reads
 * only the view-model values whose bits are set, then writes only the views that depend on them.
 * Both buttons are wired through ClickForwarder objects that call back into
 * _internalCallbackOnClick with a source id.
 */
package app.ui.binding;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.cart.model.ReviewResponse;
import app.ui.review.ProductReviewsModuleViewModel;
import ui.lineindicator.LineIndicatorView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.function.IntConsumer;

import kotlinx.coroutines.flow.MutableStateFlow;

public class ReviewsSectionBindingImpl extends ProductReviewsBinding implements ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 9 to 11 hold the two background views and the review pager, which take no
     * expressions but still need slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.view_background, 9);
        sViewsWithIds.put(R.Id.view_background_no_review, 10);
        sViewsWithIds.put(R.Id.view_pager_reviews, 11);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * Created once in the constructor and attached only during a full-rebind pass, so the same
     * listener objects are reused across rebinds.
     */
    private final View.OnClickListener mCallback16;

    public ReviewsSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root, 1 to 8 are views found by their binding tags, and 9 to 11
        // come from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ReviewsSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match the ids 0 to 4 that executeBindings registers and onFieldChange
        // dispatches on.
        super(bindingComponent, root, 5
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Group) bindings[8]
            , (Group) bindings[7]
            , (TextView) bindings[1]
            , (LineIndicatorView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[9]
            , (View) bindings[10]
            , (ViewPager2) bindings[11]
            );
        // Binding tags are cleared once each view is captured, before setRootTag stores this
        // binding on the root.
        this.buttonPostReview.setTag(null);
        this.buttonWriteFirstReview.setTag(null);
        this.groupNoReview.setTag(null);
        this.groupReview.setTag(null);
        this.headerTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageLineIndicatorReview.setTag(null);
        this.textNoReview.setTag(null);
        this.textSortBy.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ClickForwarder(this, 1);
        // The numbers given here are the source ids that _internalCallbackOnClick switches on.
        mCallback16 = new ClickForwarder(this, 2);
        // Sets 0x80, which every mask in executeBindings includes, so the first pass reads every
        // value and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value; any bits already set by setters are
                // dropped, but 0x80 alone forces all work anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings snapshots and clears the flags, even if only the
            // indicator listener changed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than these two returns false so the caller knows the variable does not
        // belong to this layout.
        if (BR.onIndicatorClicked == variableId) {
            setOnIndicatorClicked((IntConsumer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ProductReviewsModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnIndicatorClicked(IntConsumer OnIndicatorClicked) {
        this.mOnIndicatorClicked = OnIndicatorClicked;
        synchronized(this) {
            // Bit 0x20 is tested only by the 0xa0 mask, so a new listener alone updates just the
            // indicator's click listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onIndicatorClicked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ProductReviewsModuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in every view-model mask (0xc1 to 0xd0), so replacing the view
            // model re-reads all five fields and re-registers observers on the new flows.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 reviewResponse, 1
        // hasReview, 2 selectedIndex, 3 errorMessage, 4 sortBy.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReviewResponse((MutableStateFlow<ReviewResponse>) object, fieldId);
            case 1 :
                return onChangeViewModelHasReview((MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedIndex((MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSortBy((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReviewResponse(MutableStateFlow<ReviewResponse> ViewModelReviewResponse, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change here; returning true tells the base class to
            // schedule a rebind, while any other id leaves the flags untouched.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHasReview(MutableStateFlow<java.lang.Boolean> ViewModelHasReview, int fieldId) {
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
    private boolean onChangeViewModelSelectedIndex(MutableStateFlow<java.lang.Integer> ViewModelSelectedIndex, int fieldId) {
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
    private boolean onChangeViewModelErrorMessage(MutableLiveData<java.lang.String> ViewModelErrorMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSortBy(MutableStateFlow<java.lang.String> ViewModelSortBy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed inside the lock, so a field change arriving during the
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableStateFlow<ReviewResponse> viewModelReviewResponse = null;
        int viewModelReviewResponseReviewsSize = 0;
        IntConsumer onIndicatorClicked = mOnIndicatorClicked;
        ProductReviewsModuleViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelHasReviewTrue = null;
        ArrayList viewModelReviewResponseResponseReviews = null;
        boolean ViewModelHasReview = false;
        int viewModelSelectedIndexJavaLangObjectNull = 0;
        int viewModelSelectedIndexInt0 = 0;
        java.lang.String ViewModelErrorMessageJavaLangObjectNull = null;
        java.lang.String viewModelSortByStringViewPlural = null;
        ReviewResponse viewModelReviewResponseValue = null;
        java.lang.String viewModelSortByValue = null;
        ReviewResponse.ReviewListResponse viewModelReviewResponseResponse = null;
        java.lang.Integer viewModelSelectedIndexValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasReviewTrue = false;
        MutableStateFlow<java.lang.Boolean> viewModelHasReview1 = null;
        java.lang.Boolean viewModelHasReviewValue = null;
        MutableLiveData<java.lang.String> viewModelErrorMessage1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasReviewValue = false;
        MutableStateFlow<java.lang.Integer> viewModelSelectedIndex1 = null;
        java.lang.String viewModelErrorMessageValue = null;
        MutableStateFlow<java.lang.String> viewModelSortBy1 = null;

        // 0xdf covers every bit except 0x20; when only setOnIndicatorClicked ran (flags 0x20),
        // every view-model read below is skipped.
        if ((dirtyFlags & 0xdfL) != 0) {


                // Runs when reviewResponse emits (0x1), the view model changes (0x40), or on a
                // full rebind (0x80).
                if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reviewResponse
                        viewModelReviewResponse = viewModel.getReviewResponse();
                    }

                    // Re-registers local field 0 on the current flow; a null flow, from a null
                    // view model, drops the old observation.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelReviewResponse);

                    if (viewModelReviewResponse != null) {
                        // read viewModel.reviewResponse.getValue()
                        viewModelReviewResponseValue = viewModelReviewResponse.getValue();
                    }
                    // Any null along viewModel, flow, value, response or review list leaves the
                    // size at 0; for example, a response with no review list gives the indicator a
                    // count of 0.
                    if (viewModelReviewResponseValue != null) {
                        // read viewModel.reviewResponse.getValue().getResponse()
                        viewModelReviewResponseResponse = viewModelReviewResponseValue.getResponse();
                    }
                    if (viewModelReviewResponseResponse != null) {
                        // read viewModel.reviewResponse.getValue().getResponse().getReviews()
                        viewModelReviewResponseResponseReviews = viewModelReviewResponseResponse.getReviews();
                    }
                    if (viewModelReviewResponseResponseReviews != null) {
                        // read viewModel.reviewResponse.getValue().getResponse().getReviews().size
                        viewModelReviewResponseReviewsSize = viewModelReviewResponseResponseReviews.size();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.hasReview
                            viewModelHasReview1 = viewModel.getHasReview();
                        }

                        if ((dirtyFlags & 0xc2L) != 0) {
                            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelHasReview1);
                        }

                            // If the view model or flow is null, the value stays null and
                            // safeUnbox turns it into false.
                            if (viewModelHasReview1 != null) {
                                // read viewModel.hasReview.getValue()
                                viewModelHasReviewValue = viewModelHasReview1.getValue();
                            }

                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasReview.getValue())
                            androidxDatabindingViewDataBindingSafeUnboxViewModelHasReviewValue = ViewDataBinding.safeUnbox(viewModelHasReviewValue);
                        // A null or false hasReview makes the no-review group visible and hides
                        // the review group; a true value does the opposite.
                        viewModelHasReviewTrue = androidxDatabindingViewDataBindingSafeUnboxViewModelHasReviewValue;
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasReview.getValue())
                        ViewModelHasReview = !androidxDatabindingViewDataBindingSafeUnboxViewModelHasReviewValue;
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasReviewTrue = viewModelHasReviewTrue;
                }
                if ((dirtyFlags & 0xc4L) != 0) {



                        // Same pattern for local field 2; a missing index unboxes to 0, which
                        // selects the first indicator line.
                        if (viewModel != null) {
                            // read viewModel.selectedIndex
                            viewModelSelectedIndex1 = viewModel.getSelectedIndex();
                        }

                        if ((dirtyFlags & 0xc4L) != 0) {
                            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSelectedIndex1);
                        }

                            if (viewModelSelectedIndex1 != null) {
                                // read viewModel.selectedIndex.getValue()
                                viewModelSelectedIndexValue = viewModelSelectedIndex1.getValue();
                            }

                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedIndex.getValue())
                            viewModelSelectedIndexInt0 = ViewDataBinding.safeUnbox(viewModelSelectedIndexValue);
                        viewModelSelectedIndexJavaLangObjectNull = viewModelSelectedIndexInt0;
                }
                if ((dirtyFlags & 0xc8L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.errorMessage
                            viewModelErrorMessage1 = viewModel.getErrorMessage();
                        }


                        // errorMessage is LiveData rather than a StateFlow, so it is registered
                        // through the LiveData path under local field 3.
                        updateLiveDataRegistration(3, viewModelErrorMessage1);


                        if (viewModelErrorMessage1 != null) {
                            // read viewModel.errorMessage.getValue()
                            viewModelErrorMessageValue = viewModelErrorMessage1.getValue();
                        }
                        // May be null when the view model or LiveData is null, and that null is
                        // handed straight to setText.
                        ViewModelErrorMessageJavaLangObjectNull = viewModelErrorMessageValue;
                }
                if ((dirtyFlags & 0xd0L) != 0) {



                        // sortBy uses local field 4; its current value is inserted into the
                        // label_view_by_score string for textSortBy.
                        if (viewModel != null) {
                            // read viewModel.sortBy
                            viewModelSortBy1 = viewModel.getSortBy();
                        }

                        if ((dirtyFlags & 0xd0L) != 0) {
                            ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelSortBy1);
                        }

                            if (viewModelSortBy1 != null) {
                                // read viewModel.sortBy.getValue()
                                viewModelSortByValue = viewModelSortBy1.getValue();
                            }
                        // read textSortBy.getResources().getString(R.StringResources.label_view_by_score, viewModel.sortBy.getValue())
                        viewModelSortByStringViewPlural = textSortBy.getResources().getString(R.StringResources.label_view_by_score, viewModelSortByValue);
                }
        }
        // Listeners and the accessibility heading never depend on data, so they are applied only
        // on the full-rebind bit.
        if ((dirtyFlags & 0x80L) != 0) {

            this.buttonPostReview.setOnClickListener(mCallback15);
            this.buttonWriteFirstReview.setOnClickListener(mCallback16);
            ViewBinder.setHeadingForAccessibility(this.headerTitle, true);
        }
        // The two groups always get opposite visibility values from the same hasReview read.
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBinder.setVisible(this.groupNoReview, ViewModelHasReview);
            ViewBinder.setVisible(this.groupReview, androidxDatabindingViewDataBindingSafeUnboxViewModelHasReviewTrue);
        }
        // 0xa0 is the listener bit plus full rebind; a changed view model does not reapply the
        // listener.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.pageLineIndicatorReview.setLineIndicatorClickListener(onIndicatorClicked);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Count is the review list size computed above, so it is 0 when any part of the chain
            // is null.
            this.pageLineIndicatorReview.setLineIndicatorCount(viewModelReviewResponseReviewsSize);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Index comes from selectedIndex unboxed, 0 when absent.
            this.pageLineIndicatorReview.setLineIndicatorSelectionIndex(viewModelSelectedIndexJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Shows the error message in the no-review text; written whenever errorMessage, the
            // view model or a full rebind is flagged.
            TextViewBindingAdapter.setText(this.textNoReview, ViewModelErrorMessageJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The formatted label is rebuilt only when sortBy, the view model or a full rebind is
            // flagged.
            TextViewBindingAdapter.setText(this.textSortBy, viewModelSortByStringViewPlural);
        }
    }
    // source 1: buttonPostReview, source 2: buttonWriteFirstReview
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both sources read mViewModel at click time rather than at binding time, so a view model
        // set after the last pass is still used.
        switch(sourceId) {
            case 1: {
                ProductReviewsModuleViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click with no view model set is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWriteReviewClicked();
                }
                break;
            }
            case 2: {
                ProductReviewsModuleViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The first-review button triggers the same view-model method as the
                    // post-review button.
                    viewModel.onWriteReviewClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reviewResponse
        flag 1 (0x2L): viewModel.hasReview
        flag 2 (0x4L): viewModel.selectedIndex
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel.sortBy
        flag 5 (0x20L): onIndicatorClicked
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): full rebind, set by invalidateAll
    flag mapping end*/
}
