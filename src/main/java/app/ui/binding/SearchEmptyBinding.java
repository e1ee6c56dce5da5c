/*
 * Drives the empty-results state of a search screen. It shows or hides the no-result container and
 * the embedded results header from the result count and an applied-click flag, fills a description
 * from the search term, and wires the call-to-action button. Four setters each set their own dirty
 * bit and request a rebind. The included header binding is a contained child, so invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to it, and its changes come back as local field
 * 0.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;

public class SearchEmptyBinding extends SearchEmptyContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 includes the results header layout into slot 4. No views are bound by id
        // alone, so sViewsWithIds stays null and the array has 5 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"item_search_results_header"}, new int[]{4}
                , new int[]{R.LayoutIds.item_search_results_header});
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final MaterialButton mboundView3;
    /**
     * Bits: 0x1 header changed, 0x2 isAppliedClick, 0x4 onCtaClicked, 0x8 resultCount, 0x10
     * searchTerm, 0x20 full refresh. Higher bits exist only in the local copy during
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SearchEmptyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (SearchResultsHeaderBinding) bindings[4]
        );
        this.containerNoResultFound.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the header as a child, so its changes arrive through onFieldChange with local
        // field id 0.
        setContainedBinding(this.searchResultHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        searchResultHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchResultHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.isAppliedClick == variableId) {
            // Casting to a primitive unboxes the value, so a null for isAppliedClick or
            // resultCount throws NullPointerException.
            setIsAppliedClick((boolean) variable);
        } else if (BR.onCtaClicked == variableId) {
            setOnCtaClicked((android.view.View.OnClickListener) variable);
        } else if (BR.resultCount == variableId) {
            setResultCount((int) variable);
        } else if (BR.searchTerm == variableId) {
            setSearchTerm((java.lang.CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsAppliedClick(boolean IsAppliedClick) {
        this.mIsAppliedClick = IsAppliedClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isAppliedClick);
        super.requestRebind();
    }

    @Override
    public void setOnCtaClicked(android.view.View.OnClickListener OnCtaClicked) {
        this.mOnCtaClicked = OnCtaClicked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCtaClicked);
        super.requestRebind();
    }

    @Override
    public void setResultCount(int ResultCount) {
        this.mResultCount = ResultCount;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.resultCount);
        super.requestRebind();
    }

    @Override
    public void setSearchTerm(java.lang.CharSequence SearchTerm) {
        this.mSearchTerm = SearchTerm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchTerm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchResultHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSearchResultHeaderChanged((SearchResultsHeaderBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1. That bit is in none of the masks below, so a header change
     * starts a pass that rebinds no views here but still runs executeBindingsOn for the header.
     */
    private boolean onSearchResultHeaderChanged(SearchResultsHeaderBinding SearchResultHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAppliedClick = mIsAppliedClick;
        android.view.View.OnClickListener onCtaClicked = mOnCtaClicked;
        int resultCount = mResultCount;
        java.lang.CharSequence searchTerm = mSearchTerm;
        boolean searchTermInt0 = false;
        int resultCountInt0ViewGoneViewVisible = 0;
        boolean isAppliedClickTrueResultCountInt0 = false;
        java.lang.String javaLangStringFormatEmptyDescriptionSearchTerm = null;
        boolean resultCountInt0 = false;
    
        // 0x2a joins the isAppliedClick bit, the resultCount bit and full refresh. When the flag
        // is false, local bit 0x40 marks that header visibility must fall back to the result
        // count.
        if ((dirtyFlags & 0x2aL) != 0) {
            if (isAppliedClick) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // 0x28 means the count changed or a full refresh is due. Example: resultCount 3 gives
        // true, so the no-result container gets View.GONE; resultCount 0 gives View.VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {

                // read (resultCount) > (0)
                searchTermInt0 = (resultCount) > (0);
            if((dirtyFlags & 0x28L) != 0) {
                if (searchTermInt0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

                // read (resultCount) > (0) ? View.GONE : View.VISIBLE
                resultCountInt0ViewGoneViewVisible = ((searchTermInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // The term is passed as the format argument of the description template, and the
                // string is read from mboundView2's resources.
                javaLangStringFormatEmptyDescriptionSearchTerm = this.mboundView2.getResources().getString(R.StringResources.template_screen_search_empty_description, searchTerm);
        }
        // Computed only when isAppliedClick is false. With the flag true, resultCountInt0 stays
        // false, but visibility does not use it.
        if ((dirtyFlags & 0x40L) != 0) {

                // read (resultCount) > (0)
                resultCountInt0 = (resultCount) > (0);
            if((dirtyFlags & 0x28L) != 0) {
                if (resultCountInt0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The header is visible when a click was applied, and otherwise only for a positive
            // count; isAppliedClick false with resultCount 0 hides it.
            isAppliedClickTrueResultCountInt0 = ((isAppliedClick) ? (true) : (resultCountInt0));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.containerNoResultFound.setVisibility(resultCountInt0ViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringFormatEmptyDescriptionSearchTerm);
            // The header receives the term before executeBindingsOn runs at the end, so its text
            // updates in the same pass.
            this.searchResultHeader.setSearchTerm(searchTerm);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // Set on a full refresh or a new listener; a null listener from setOnCtaClicked is
            // passed on as it is.
            this.mboundView3.setOnClickListener(onCtaClicked);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            ViewBinder.setVisible(this.searchResultHeader.getRoot(), isAppliedClickTrueResultCountInt0);
        }
        // Runs the child's pending bindings after this binding's own updates, whether or not any
        // local bit was set.
        executeBindingsOn(searchResultHeader);
    }
}
