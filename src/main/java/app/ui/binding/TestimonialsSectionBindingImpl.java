/*
 * Drives a LineIndicatorView from a TestimonialsViewModel. The indicator count comes from the size
 * of the testimonialEntries list, the selection from selectedIndex, and the click handler from the
 * onIndicatorClicked variable. Each setter and each flow change ORs one bit into mDirtyFlags: 0x1
 * entries, 0x2 selected index, 0x4 click handler, 0x8 view model, 0x10 setup. executeBindings then
 * re-reads and re-registers only the flows whose masks match those bits.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.BR;
import app.resources.R;
import app.cart.model.Quote;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote.TestimonialsViewModel;
import ui.lineindicator.LineIndicatorView;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public class TestimonialsSectionBindingImpl extends TestimonialQuoteBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The background and pager get slots 2 and 3 by id and go to the base class; slot 1 holds
        // the line indicator and slot 0 the root.
        sViewsWithIds.put(R.id.view_background, 2);
        sViewsWithIds.put(R.id.view_pager_testimonial, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    private final LineIndicatorView mLineIndicator;

    private long mDirtyFlags = -1L;
    public TestimonialsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TestimonialsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 for testimonialEntries and id 1 for selectedIndex.
        super(bindingComponent, root, 2
            , (View) bindings[2]
            , (ViewPager2) bindings[3]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLineIndicator = (LineIndicatorView) bindings[1];
        this.mLineIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 matches every mask below (0x1b, 0x19, 0x1a, 0x14), so the first pass sets
                // the listener, the count and the selection.
                mDirtyFlags = 0x10L;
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
        if (BR.onIndicatorClicked == variableId) {
            setOnIndicatorClicked((java.util.function.IntConsumer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TestimonialsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnIndicatorClicked(java.util.function.IntConsumer OnIndicatorClicked) {
        this.mOnIndicatorClicked = OnIndicatorClicked;
        synchronized(this) {
            // 0x4 only matches the 0x14 listener mask, so a new handler does not re-read either
            // flow.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onIndicatorClicked);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TestimonialsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches both 0x19 and 0x1a, so a new view model re-registers and re-reads both
            // flows.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These local ids must match the ids passed to updateStateFlowRegistration in
                // executeBindings.
                return onTestimonialEntriesChanged((MutableStateFlow<List<Quote>>) object, fieldId);
            case 1 :
                return onSelectedIndexChanged((MutableStateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onTestimonialEntriesChanged(MutableStateFlow<List<Quote>> ViewModelTestimonialEntries, int fieldId) {
        // Only BR._all counts as a change; the true result tells the caller a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedIndexChanged(MutableStateFlow<java.lang.Integer> ViewModelSelectedIndex, int fieldId) {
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
        // read onIndicatorClicked
        java.util.function.IntConsumer OnIndicatorClicked = mOnIndicatorClicked;
        // read viewModel
        TestimonialsViewModel ViewModel = mViewModel;
        // read viewModel.testimonialEntries
        MutableStateFlow<List<Quote>> ViewModelTestimonialEntries = null;
        // read viewModel.testimonialEntries.getValue()
        List<Quote> ViewModelTestimonialEntriesGetValue = null;
        // read viewModel.testimonialEntries.getValue().size()
        int viewModelTestimonialEntriesGetValueSize = 0;
        // read viewModel.selectedIndex
        MutableStateFlow<java.lang.Integer> ViewModelSelectedIndex = null;
        // read viewModel.selectedIndex.getValue()
        java.lang.Integer ViewModelSelectedIndexGetValue = null;
        // read safeUnbox(viewModel.selectedIndex.getValue())
        int viewModelSelectedIndexGetValueUnbox = 0;

        // 0x1b covers entries, index, view model and setup; a change to the click handler alone
        // skips reading the flows.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10: entries changed, view model changed, or setup.
            if ((dirtyFlags & 0x19L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.testimonialEntries
                    ViewModelTestimonialEntries = ViewModel.getTestimonialEntries();
                }
                // Keeps local field 0 observing the current view model's entries flow, so later
                // emissions reach onTestimonialEntriesChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelTestimonialEntries);


                if (ViewModelTestimonialEntries != null) {
                    // read viewModel.testimonialEntries.getValue()
                    ViewModelTestimonialEntriesGetValue = ViewModelTestimonialEntries.getValue();
                }

                // A missing view model, flow or list leaves the count at 0; a list of three quotes
                // gives a count of 3.
                if (ViewModelTestimonialEntriesGetValue != null) {
                    // read viewModel.testimonialEntries.getValue().size()
                    viewModelTestimonialEntriesGetValueSize = ViewModelTestimonialEntriesGetValue.size();
                }
            }
            // 0x1a is 0x2 | 0x8 | 0x10: selection changed, view model changed, or setup.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (ViewModel != null) {
                    // read viewModel.selectedIndex
                    ViewModelSelectedIndex = ViewModel.getSelectedIndex();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ViewModelSelectedIndex);


                if (ViewModelSelectedIndex != null) {
                    // read viewModel.selectedIndex.getValue()
                    ViewModelSelectedIndexGetValue = ViewModelSelectedIndex.getValue();
                }
                // read safeUnbox(viewModel.selectedIndex.getValue())
                viewModelSelectedIndexGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSelectedIndexGetValue);
            }
        }

        // 0x14 is 0x4 | 0x10, so the listener is set on setup and whenever onIndicatorClicked is
        // replaced.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mLineIndicator.setLineIndicatorClickListener(OnIndicatorClicked);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs when the entries, the view model or setup changed, so the line count follows
            // the list size.
            this.mLineIndicator.setLineIndicatorCount(viewModelTestimonialEntriesGetValueSize);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mLineIndicator.setLineIndicatorSelectionIndex(viewModelSelectedIndexGetValueUnbox);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.testimonialEntries
        flag 1 (0x2L): viewModel.selectedIndex
        flag 2 (0x4L): onIndicatorClicked
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
