/*
 * Binds a header layout to a ContentLandingHeaderViewModel by tracking changes in a bit mask of
 * dirty flags and applying them in one pass. setViewModel, invalidateAll and a new value from the
 * observed title StateFlow each set a flag and request a rebind. executeBindings then takes and
 * clears the mask under the lock, re-registers the title flow and writes its current value into
 * the title text. A click on the read-all button goes through a ClickForwarder with id 1 to
 * _internalCallbackOnClick, which calls onNavigateToDeepLink on whatever view model is set at that
 * moment.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import app.resources.BR;
import app.resources.R;
import app.ui.listeners.ClickForwarder;
import app.support.ViewBinder;
import app.ui.content.ContentViewModel;
import app.ui.ideas.ContentLandingHeaderViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class ArticleCardsBinding extends LandingHeaderBinding implements ClickForwarder.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions get fixed slots in the bindings array:
        // view_background goes to slot 3 and list_article_cards to slot 4, which match the casts
        // passed to the superclass.
        sViewsWithIds.put(R.id.view_background, 3);
        sViewsWithIds.put(R.id.list_article_cards, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback97;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x4
     * before the first bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ArticleCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 is the root ConstraintLayout, 1 the title, 2 the button, and 3
        // and 4 the id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ArticleCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the title StateFlow, which is observed as local field 0 in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.buttonReadAllArticles.setTag(null);
        this.mboundView0 =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new ClickForwarder(this, 1);
        // Sets flag 0x4, so the first executeBindings attaches the click listener, marks the title
        // as a heading and sets the title, which is null while no view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the value rather than OR-ing it in, which drops any pending bits.
                // Nothing is lost, because 0x4 lies inside the 0x7 mask that every title update
                // checks.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is known here. Any other id returns false, so the caller learns that this
        // binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((ContentLandingHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentLandingHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside 0x7, so the title is read again from the new model. It lies
            // outside 0x4, so the listener is not reattached; the click callback reads mViewModel
            // at click time anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the flow registered by updateStateFlowRegistration in
                // executeBindings.
                return markTitleDirty((kotlinx.coroutines.flow.StateFlow<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean markTitleDirty(kotlinx.coroutines.flow.StateFlow<android.text.Spanned> LiveDataTitle, int fieldId) {
        // Only a BR._all change marks the title dirty, and returning true tells the caller that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ContentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.title
        StateFlow<Spanned> LiveDataTitle = null;
        // viewModel.title.getValue()
        Spanned liveDataTitleGetValue = null;

        // 0x7 matches any of the three flags. For example, setViewModel(null) sets 0x2: the title
        // flow stays null, the registration below drops the old flow, and the title text is
        // cleared.
        if ((dirtyFlags & 0x7L) != 0) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    LiveDataTitle = viewModel.getTitle();
                }
                // This runs even when the flow is null, so a flow from an earlier view model stops
                // driving this binding.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, LiveDataTitle);
                if (LiveDataTitle != null) {
                    liveDataTitleGetValue = LiveDataTitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the first pass after invalidateAll sets 0x4, so the listener and the heading
            // role are applied once.
            this.buttonReadAllArticles.setOnClickListener(mCallback97);
            ViewBinder.setHeadingForAccessibility(this.textTitle, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, liveDataTitleGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ContentViewModel viewModel = mViewModel;


            // With no view model set, a click does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.onNavigateToDeepLink();
            }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
