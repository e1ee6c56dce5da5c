/*
 * Binds a search-results header bar whose setters store values in the superclass fields, mark a
 * dirty bit and request a rebind. executeBindings takes a snapshot of the dirty bits and clears
 * them, then updates only the views tied to the bits that were set. The result count drives the
 * count text and a pluralised header. The filter count drives the filter-count text and the
 * visibility of both that text and the reset view. The two click listeners are attached to the
 * filter button and the reset text.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.BR;
import app.resources.R;

public class SearchResultsBarBinding extends SearchResultsHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits. The constructor's call to invalidateAll replaces this all-ones start
     * value with 0x20.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public SearchResultsBarBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of views collected into the bindings array: index 0 is the root
        // layout and indices 1 to 5 are the child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchResultsBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, which is why onFieldChange
        // always returns false. The casts pick views by their array index, so the indices must
        // match the layout's view order.
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.btnFilter.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textNoOfFilters.setTag(null);
        this.textReset.setTag(null);
        this.textResultCount.setTag(null);
        this.textResultHeader.setTag(null);
        // Links the root view to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // 0x20 is included in every mask tested in executeBindings (0x21, 0x24, 0x28, 0x30),
            // so every view group gets rewritten.
            mDirtyFlags = 32;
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
        // Returns false for an id this layout does not declare. The (int) casts unbox an Integer,
        // so passing null for a count throws NullPointerException.
        boolean variableSet = true;
        if (BR.resultCount == variableId) {
            setResultCount((int) variable);
        }
        else if (BR.searchTerm == variableId) {
            setSearchTerm((java.lang.CharSequence) variable);
        }
        else if (BR.filterCount == variableId) {
            setFilterCount((int) variable);
        }
        else if (BR.onFilterClick == variableId) {
            setOnFilterClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onResetClick == variableId) {
            setOnResetClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResultCount(int ResultCount) {

        // Sets bit 0x1, then notifies observers and schedules a pass. Several setter calls made
        // before that pass merge into one executeBindings.
        this.mResultCount = ResultCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resultCount);
        super.requestRebind();
    }
    @Override
    public void setSearchTerm(java.lang.CharSequence SearchTerm) {

        // Only stores the term: no dirty bit is set and executeBindings never reads it, so calling
        // this alone changes no view.
        this.mSearchTerm = SearchTerm;
    }
    @Override
    public void setFilterCount(int FilterCount) {

        this.mFilterCount = FilterCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.filterCount);
        super.requestRebind();
    }
    @Override
    public void setOnFilterClick(android.view.View.OnClickListener OnFilterClick) {

        this.mOnFilterClick = OnFilterClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onFilterClick);
        super.requestRebind();
    }
    @Override
    public void setOnResetClick(android.view.View.OnClickListener OnResetClick) {

        this.mOnResetClick = OnResetClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onResetClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resultCount = mResultCount;
        int filterCount = mFilterCount;
        android.view.View.OnClickListener onFilterClick = mOnFilterClick;
        android.view.View.OnClickListener onResetClick = mOnResetClick;

        java.lang.String textResultCountJavaLangStringTemplateScreenSearchResultCount = null;
        java.lang.String textResultHeaderJavaLangStringPluralRPluralsScreenSearchResultHeaderFilter = null;
        boolean textNoOfFiltersAndroidViewViewGONEViewGONE = false;
        java.lang.String textNoOfFiltersJavaLangStringPluralRPluralsScreenSearchFilterHeaderFilterFilterCount = null;
        int textNoOfFiltersViewVISIBLEViewVISIBLEViewGONE = 0;

        // Bit 0x1 or the invalidate bit. Example: setResultCount(3) sets 0x1, so both result
        // strings are rebuilt while the filter and listener blocks are skipped.
        if ((dirtyFlags & 0x21L) != 0) {



                // The count is a format argument here, but in the header it only selects the
                // plural form and is not formatted into the text.
                textResultCountJavaLangStringTemplateScreenSearchResultCount = textResultCount.getResources().getString(R.string.template_screen_search_result_count, resultCount);


                textResultHeaderJavaLangStringPluralRPluralsScreenSearchResultHeaderFilter = textResultHeader.getResources().getQuantityString(R.plurals.plural_screen_search_result_header_filter, resultCount);
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // filterCount serves both as the plural quantity and as the format argument.
                textNoOfFiltersJavaLangStringPluralRPluralsScreenSearchFilterHeaderFilterFilterCount = textNoOfFilters.getResources().getQuantityString(R.plurals.plural_screen_search_filter_header, filterCount, filterCount);
                textNoOfFiltersJavaLangStringPluralRPluralsScreenSearchFilterHeaderFilterFilterCount = textNoOfFilters.getResources().getQuantityString(R.plurals.plural_screen_search_filter_header, filterCount, filterCount);


                // Example: filterCount 0 gives false, so GONE is used. filterCount 2 gives true,
                // so VISIBLE is used.
                textNoOfFiltersAndroidViewViewGONEViewGONE = (filterCount) > 0;
            if((dirtyFlags & 0x24L) != 0) {
                if(textNoOfFiltersAndroidViewViewGONEViewGONE) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                textNoOfFiltersViewVISIBLEViewVISIBLEViewGONE = textNoOfFiltersAndroidViewViewGONEViewGONE ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs when the filter listener bit (0x8) or the invalidate bit is set.
        if ((dirtyFlags & 0x28L) != 0) {


            this.btnFilter.setOnClickListener(onFilterClick);
        }
        if ((dirtyFlags & 0x24L) != 0) {

                TextViewBindingAdapter.setText(this.textNoOfFilters, textNoOfFiltersJavaLangStringPluralRPluralsScreenSearchFilterHeaderFilterFilterCount);
            this.textNoOfFilters.setVisibility(textNoOfFiltersViewVISIBLEViewVISIBLEViewGONE);
            // The reset view shares the filter-count visibility, so it is shown only when at least
            // one filter is active.
            this.textReset.setVisibility(textNoOfFiltersViewVISIBLEViewVISIBLEViewGONE);
        }
        // Runs when the reset listener bit (0x10) or the invalidate bit is set.
        if ((dirtyFlags & 0x30L) != 0) {


            this.textReset.setOnClickListener(onResetClick);
        }
        // Applies the strings computed under the same 0x21 mask above; when that mask does not
        // match, the strings stay null and are never applied.
        if ((dirtyFlags & 0x21L) != 0) {

                TextViewBindingAdapter.setText(this.textResultCount, textResultCountJavaLangStringTemplateScreenSearchResultCount);
                TextViewBindingAdapter.setText(this.textResultHeader, textResultHeaderJavaLangStringPluralRPluralsScreenSearchResultHeaderFilter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): resultCount
        flag 2 (0x4L): filterCount
        flag 3 (0x8L): onFilterClick
        flag 4 (0x10L): onResetClick
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): filterCount > 0 is false
        flag 7 (0x80L): filterCount > 0 is true
    flag mapping end*/
}
