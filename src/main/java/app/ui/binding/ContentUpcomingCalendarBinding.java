/*
 * Turns the view model's loading state, texts and featured content list into text and visibility
 * on the calendar module's views, and passes clicks on the view-all button to the view model.
 * Calling setViewModel, or a change in an observed flow, raises dirty bits and requests a rebind.
 * executeBindings then takes those bits, re-reads and re-registers just the affected flows, and
 * pushes the results to the views. The button and the no-data text depend on both the loading flag
 * and the list size, so a change in either refreshes them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.listeners.ClickForwarder;
import app.cart.model.ProductContent;
import app.ui.home.featured.UpComingCalendarModuleViewModel;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds UpComingCalendarModuleViewModel to the upcoming-calendar module. Seven StateFlows are
 * observed as local fields 0-6, and each one sets its own dirty bit. executeBindings then updates
 * only the views whose bits are set.
 */
public class ContentUpcomingCalendarBinding extends ModuleUpcomingCalendarBinding implements ClickForwarder.ClickCallback  {

    /**
     * There are no included layouts, so mapBindings has no includes to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions, and they sit at indices 9 to 13 of the
        // mapped array. The tagged views use indices 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 9);
        sViewsWithIds.put(R.id.guideline_end, 10);
        sViewsWithIds.put(R.id.view_space, 11);
        sViewsWithIds.put(R.id.cl_container, 12);
        sViewsWithIds.put(R.id.flex_container, 13);
    }
    /**
     * The root ConstraintLayout is at index 0. It has no expressions of its own, but its tag is
     * cleared like the others.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Created once, with this object as its ClickCallback and source id 1. It is set on the
     * view-all button whenever bit 8 is dirty.
     */
    private final View.OnClickListener mCallback27;

    public ContentUpcomingCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the total view count: tagged indices 0 to 8 plus id-only indices 9 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ContentUpcomingCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching cases 0 to 6 in onFieldChange. Each
        // cast relies on that array index holding a view of that type.
        super(bindingComponent, root, 7
            , (MaterialButton) bindings[6]
            , (ConstraintLayout) bindings[12]
            , (FlexboxLayout) bindings[13]
            , (Guideline) bindings[10]
            , (Guideline) bindings[9]
            , (LinearProgressIndicator) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[11]
            , (View) bindings[1]
            );
        // Every bound view's tag is set to null after mapping, so no tag value is left on it.
        this.buttonViewAllEvents.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressHorizontal.setTag(null);
        this.tvAddReminder.setTag(null);
        this.tvNoData.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUpcoming.setTag(null);
        this.viewTornEdge.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first executeBindings can attach it to the
        // button.
        mCallback27 = new ClickForwarder(this, 1);
        // Schedules the first binding pass, in which every view is refreshed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 8 is set, but every mask in executeBindings includes 0x100, so all
                // views and flow registrations are redone. This also replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits raised by flow changes that are not
            // yet bound. Every read and write of mDirtyFlags shown here happens under this
            // object's lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 113 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((UpComingCalendarModuleViewModel) variable);
        }
        else {
            // Unknown ids leave all state untouched and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(UpComingCalendarModuleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 is part of every view mask, so a new view model makes the next pass re-read
            // and re-register all seven flows.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its handler. Slots 0 and 4 both hold the isLoading flow,
        // registered twice so that the button and the no-data text each get their own dirty bit.
        // An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableStateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUpcomingText((MutableStateFlow<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBlockTitle((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddReminderButtonText((StateFlow<String>) object, fieldId);
            case 4 :
                return onChangeViewModelNotLoading((MutableStateFlow<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBlockSubtitle((MutableStateFlow<String>) object, fieldId);
            case 6 :
                return onChangeViewModelFeaturedSubContents((MutableStateFlow<List<ProductContent>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableStateFlow<Boolean> ViewModelLoading, int fieldId) {
        // Only the BR._all field id sets bit 0 and returns true; any other id is ignored and
        // returns false. The six handlers below follow the same rule for bits 1 to 6.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpcomingText(MutableStateFlow<String> ViewModelUpcomingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBlockTitle(MutableStateFlow<String> ViewModelBlockTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddReminderButtonText(StateFlow<String> ViewModelAddReminderButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotLoading(MutableStateFlow<Boolean> ViewModelNotLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBlockSubtitle(MutableStateFlow<String> ViewModelBlockSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeaturedSubContents(MutableStateFlow<List<ProductContent>> ViewModelFeaturedSubContents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A flow change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            boolean viewModelLoadingGetValue = false;
            boolean viewModelLoadingNot = false;
            String viewModelUpcomingTextGetValue = null;
            String viewModelAddReminderButtonTextGetValue = null;
            boolean viewModelNotLoadingGetValue = false;
            boolean viewModelNotLoadingNoData = false;
            boolean viewModelBlockSubtitleGetValueJavaLangObjectNull = false;
            boolean viewModelBlockTitleGetValueJavaLangObjectNull = false;
            // Read once into a local, so the whole pass works with one view model even if
            // setViewModel runs in the meantime.
            UpComingCalendarModuleViewModel viewModel = mViewModel;
            List<ProductContent> viewModelFeaturedSubContentsGetValue = null;
            String viewModelBlockTitleGetValue = null;
            int featuredListSize = 0;
            String viewModelBlockSubtitleGetValue = null;
            boolean featuredListSizeGreaterThanFive = false;
            boolean featuredListEmpty = false;
            MutableStateFlow<Boolean> viewModelLoading = null;
            MutableStateFlow<List<ProductContent>> viewModelFeaturedSubContents = null;
            MutableStateFlow<String> viewModelBlockSubtitle = null;
            MutableStateFlow<String> viewModelBlockTitle = null;
            StateFlow<String> viewModelAddReminderButtonText = null;
            MutableStateFlow<String> viewModelUpcomingText = null;
            MutableStateFlow<Boolean> viewModelNotLoading = null;

        // 0x1ff covers bits 0 to 8. The derived bits above 8 are only ever set on this local copy,
        // never stored back in mDirtyFlags.
        if (((dirtyFlags & 0x1ffL) != 0)) {
            // 0x1c1 is bits 0, 6, 7 and 8. A change in the featured list therefore also re-reads
            // the loading flag, since the button needs both.
            if (((dirtyFlags & 0x1c1L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelLoading = viewModel.isLoading();
                    }
                    // The registration is updated every time this branch runs, even with a null
                    // flow when no view model is set. The safeUnbox below turns a null flow or a
                    // null value into false, so a missing view model counts as not loading.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);


                    // read viewModel.isLoading.getValue()
                    viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);


                    // read !(viewModel.isLoading.getValue())
                    viewModelLoadingNot = !(viewModelLoadingGetValue);
                // Bit 14 (0x4000) records "not loading" and gates both the featured list read and
                // the more-than-five test. Bit 13 (0x2000) records loading.
                if((dirtyFlags & 0x1c1L) != 0) {
                    if(viewModelLoadingNot) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // 0x182 is bit 1 plus bits 7 and 8, and this branch only feeds tvUpcoming.
            if (((dirtyFlags & 0x182L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getUpcomingText
                        viewModelUpcomingText = viewModel.getUpcomingText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelUpcomingText);


                    if (viewModelUpcomingText != null) {
                        // read viewModel.getUpcomingText.getValue()
                        viewModelUpcomingTextGetValue = viewModelUpcomingText.getValue();
                    }
            }
            if (((dirtyFlags & 0x184L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getBlockTitle
                        viewModelBlockTitle = viewModel.getBlockTitle();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelBlockTitle);


                    if (viewModelBlockTitle != null) {
                        // read viewModel.getBlockTitle.getValue()
                        viewModelBlockTitleGetValue = viewModelBlockTitle.getValue();
                    }


                    // read (viewModel.getBlockTitle.getValue()) != (null)
                    viewModelBlockTitleGetValueJavaLangObjectNull = (viewModelBlockTitleGetValue) != (null);
                // A null title picks the fallback string resource when the text is set below. Bit
                // 12 records a non-null value and bit 11 records null.
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelBlockTitleGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if (((dirtyFlags & 0x188L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getAddReminderButtonText
                        viewModelAddReminderButtonText = viewModel.getAddReminderButtonText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelAddReminderButtonText);


                    if (viewModelAddReminderButtonText != null) {
                        // read viewModel.getAddReminderButtonText.getValue()
                        viewModelAddReminderButtonTextGetValue = viewModelAddReminderButtonText.getValue();
                    }
            }
            // Slot 4 observes the same isLoading flow as slot 0, under bit 4. Because 0x1d0 also
            // includes bit 6, a list change re-reads it for the no-data text.
            if (((dirtyFlags & 0x1d0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelNotLoading = viewModel.isLoading();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelNotLoading);


                    // read viewModel.isLoading.getValue()
                    viewModelNotLoadingGetValue = ViewDataBinding.safeUnbox(viewModelNotLoading != null ? viewModelNotLoading.getValue() : null);


                    // read !(viewModel.isLoading.getValue())
                    viewModelNotLoadingNoData = !(viewModelNotLoadingGetValue);
                // Bit 16 (0x10000) records "not loading" for the empty-list test, and bit 15
                // records loading.
                if((dirtyFlags & 0x1d0L) != 0) {
                    if(viewModelNotLoadingNoData) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getBlockSubtitle
                        viewModelBlockSubtitle = viewModel.getBlockSubtitle();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelBlockSubtitle);


                    if (viewModelBlockSubtitle != null) {
                        // read viewModel.getBlockSubtitle.getValue()
                        viewModelBlockSubtitleGetValue = viewModelBlockSubtitle.getValue();
                    }


                    // read (viewModel.getBlockSubtitle.getValue()) != (null)
                    viewModelBlockSubtitleGetValueJavaLangObjectNull = (viewModelBlockSubtitleGetValue) != (null);
                // As with the title, a null subtitle falls back to a string resource. Bit 10
                // records a value and bit 9 records null.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelBlockSubtitleGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // 0x14000 is bits 14 and 16, so the featured list is read, and its slot 6 registration
        // updated, only when a branch above found the module not loading. While loading, both list
        // flags stay false.
        if (((dirtyFlags & 0x14000L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.getFeaturedSubContents
                    viewModelFeaturedSubContents = viewModel.getFeaturedSubContents();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelFeaturedSubContents);


                if (viewModelFeaturedSubContents != null) {
                    // read viewModel.getFeaturedSubContents.getValue()
                    viewModelFeaturedSubContentsGetValue = viewModelFeaturedSubContents.getValue();
                }

            // A null list, or no view model at all, gives size 0, which counts as empty. Example:
            // six entries while not loading show the button, but exactly five do not. With no view
            // model, loading reads false, so tvNoData shows and the button stays hidden.
            if (viewModelFeaturedSubContentsGetValue != null) {
                // read viewModel.getFeaturedSubContents.getValue().size()
                featuredListSize = viewModelFeaturedSubContentsGetValue.size();
            }


                // more than five entries show the "view all" button while not loading
                featuredListSizeGreaterThanFive = ((dirtyFlags & 0x4000L) != 0) && featuredListSize > 5;


                // an empty list shows the "no data" text while not loading
                featuredListEmpty = ((dirtyFlags & 0x10000L) != 0) && featuredListSize == 0;
        }
        boolean buttonViewAllEventsVisible = false;
        // This is only computed on passes that touch the loading or list bits. On other passes the
        // setVisible call that would use it is skipped under the same mask.
        if (((dirtyFlags & 0x1c1L) != 0) && viewModelLoadingNot) {
            buttonViewAllEventsVisible = featuredListSizeGreaterThanFive;
        }
        boolean tvNoDataVisible = false;
        // Same pattern for tvNoData, using mask 0x1d0 and the loading value from slot 4.
        if (((dirtyFlags & 0x1d0L) != 0) && viewModelNotLoadingNoData) {
            tvNoDataVisible = featuredListEmpty;
        }
        // Gated by bit 8 alone, so the click listener and the torn-edge setup are applied only on
        // full rebinds, not on flow changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.buttonViewAllEvents.setOnClickListener(mCallback27);
            ViewBinder.setPaperRipVisible(this.viewTornEdge, null);
        }
        if ((dirtyFlags & 0x1c1L) != 0) {

            ViewBinder.setVisible(this.buttonViewAllEvents, buttonViewAllEventsVisible);
        }
        // The progress bar follows the slot 0 loading value directly. Its mask, 0x181, leaves out
        // the list bit.
        if ((dirtyFlags & 0x181L) != 0) {

            ViewBinder.setVisible(this.progressHorizontal, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            ViewBinder.setTextLink(this.tvAddReminder, viewModelAddReminderButtonTextGetValue);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {

            ViewBinder.setVisible(this.tvNoData, tvNoDataVisible);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // When the subtitle flow holds null, the label_upcoming_calendar_subtitle resource is
            // shown instead.
            TextViewBindingAdapter.setText(this.tvSubtitle, (viewModelBlockSubtitleGetValueJavaLangObjectNull) ? viewModelBlockSubtitleGetValue : this.tvSubtitle.getResources().getString(R.string.label_upcoming_calendar_subtitle));
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // When the title is null, the label_upcoming_calendar resource is shown instead.
            TextViewBindingAdapter.setText(this.tvTitle, (viewModelBlockTitleGetValueJavaLangObjectNull) ? viewModelBlockTitleGetValue : this.tvTitle.getResources().getString(R.string.label_upcoming_calendar));
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // There is no fallback here: a null upcoming text is passed straight to the adapter.
            TextViewBindingAdapter.setText(this.tvUpcoming, viewModelUpcomingTextGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read at click time. sourceId is not checked, because only one
        // callback, with id 1, is created here.
        UpComingCalendarModuleViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, the click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickViewAllEvents();
        }
    }
    // dirty flag: bits 0-6 observed flows, bit 7 viewModel, bit 8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
