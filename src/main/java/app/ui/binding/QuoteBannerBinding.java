/*
 * Fills a quote layout from three MutableStateFlows of a QuoteViewModel: one background colour
 * shared by three views, plus the author and quote texts. Flow emissions and setViewModel only set
 * bits in mDirtyFlags under the object's lock, and both lead to a rebind request. executeBindings
 * then takes and clears the bits, re-reads and re-registers the flows whose bit, the model bit 0x8
 * or the full-invalidate bit 0x10 is set, and writes only the views those flows feed.
 */
package app.ui.binding;

import app.resources.BR;
import app.resources.R;

public class QuoteBannerBinding extends app.ui.binding.ItemTestimonialQuoteBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // View ids for slots 4 to 8 of the nine-slot array; slots 0 to 3 are not listed here and
        // are cast directly in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 4);
        sViewsWithIds.put(R.id.image_content, 5);
        sViewsWithIds.put(R.id.view_left, 6);
        sViewsWithIds.put(R.id.view_right, 7);
        sViewsWithIds.put(R.id.view_bottom, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView2;
    /**
     * Starts with every bit set; invalidateAll in the constructor overwrites it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public QuoteBannerBinding(final androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private QuoteBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 3 is the number of observed flows, matching local field ids 0 to 2: background, author,
        // quote.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the TextView that gets the quote text and, along with two other views, the
        // background colour.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textAuthor.setTag(null);
        this.viewBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: every mask tested in executeBindings contains 0x10, so this
            // value alone runs every read and write.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false, and a value of another
        // type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote.QuoteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote.QuoteViewModel ViewModel) {
        // Written outside the lock; bit 0x8 makes the next executeBindings fetch and re-register
        // all three flows from the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot given to updateStateFlowRegistration; unknown ids return false and
        // mark nothing.
        switch (localFieldId) {
            case 0:
                return onBackgroundChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 1:
                return onAuthorChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2:
                return onQuoteChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onBackgroundChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelBackground, int fieldId) {
        // Only BR._all marks the background dirty and returns true; other field ids are ignored.
        // The author and quote handlers follow the same rule with 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAuthorChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelAuthor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuoteChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelQuote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an emission arriving while views are written sets
        // a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAuthorGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelQuote = null;
        f42acb252.sc82eaa8d.t44728154.ve3767449.ui.aa38f24ab.quote.QuoteViewModel viewModel = mViewModel;
        java.lang.String viewModelQuoteGetValue = null;
        int backgroundAsAndroidXDatabindingObservableIntGet = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelBackground = null;
        java.lang.Integer viewModelBackgroundGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelAuthor = null;

        // 0x1f covers all five bits; with none set, no flow is read and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is background, model and full invalidate. Example: a background emission gives
            // dirtyFlags 0x1, which matches only this block and the colour writes, so author and
            // quote are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.background
                        viewModelBackground = viewModel.getBackground();
                    }
                    // Moves slot 0 to the current flow, or to null when there is no model, so a
                    // replaced model's flow stops reaching onBackgroundChanged.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelBackground);


                    // safeUnbox after this turns a missing value into 0, so with no model or a
                    // null colour the three views receive 0.
                    if (viewModelBackground != null) {
                        // read viewModel.background.value
                        viewModelBackgroundGetValue = viewModelBackground.getValue();
                    }
                // read safeUnbox(viewModel.background.value)
                backgroundAsAndroidXDatabindingObservableIntGet = safeUnbox(viewModelBackgroundGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.author
                        viewModelAuthor = viewModel.getAuthor();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelAuthor);


                    if (viewModelAuthor != null) {
                        // read viewModel.author.value
                        viewModelAuthorGetValue = viewModelAuthor.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.quote
                        viewModelQuote = viewModel.getQuote();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelQuote);


                    if (viewModelQuote != null) {
                        // read viewModel.quote.value
                        viewModelQuoteGetValue = viewModelQuote.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Receives null when there is no model or the quote flow holds null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelQuoteGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The same int goes to the quote view, the author view and the background view, so the
            // three always change together.
            app.support.ViewBinder.setBackgroundColor(this.mboundView2, backgroundAsAndroidXDatabindingObservableIntGet);
            app.support.ViewBinder.setBackgroundColor(this.textAuthor, backgroundAsAndroidXDatabindingObservableIntGet);
            app.support.ViewBinder.setBackgroundColor(this.viewBackground, backgroundAsAndroidXDatabindingObservableIntGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Author text is rewritten only when bit 0x2, 0x8 or 0x10 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAuthor, viewModelAuthorGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.background
        flag 1 (0x2L): viewModel.author
        flag 2 (0x4L): viewModel.quote
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
