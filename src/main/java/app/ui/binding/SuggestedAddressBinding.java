/*
 * Shows one address suggestion in a row, placing the suggestion's verification text in a TextView
 * between a top and a bottom divider. A SearchAddressResponse.AddressSuggestion arrives through
 * setSearchResult or setVariable. Either path records it, sets a dirty bit under this object's
 * lock and requests a rebind. executeBindings then snapshots the bits and writes the text. Nothing
 * is observed, so the row changes only when a new suggestion is set or everything is invalidated.
 */
package app.ui.binding;

import app.cart.model.SearchAddressResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.R;

public class SuggestedAddressBinding extends ItemVerifyAddressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two dividers carry no bound values, so mapBindings finds them by id and places them
        // at indexes 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.Id.view_divider_top, 2);
        sViewsWithIds.put(R.Id.view_divider_bottom, 3);
    }
    private final ConstraintLayout mboundView0;

    public SuggestedAddressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-entry array: the root at 0, the text view at 1 and the dividers at
        // 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SuggestedAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. The super constructor takes the text view, then
        // the bottom divider at index 3, then the top divider at index 2, so this order must match
        // its parameter list.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[3]
            , (View) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSuggestedAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes the 0x3 check in executeBindings, so the text is rewritten even
                // when no suggestion was ever set.
                mDirtyFlags = 0x2L;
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
        if (BR.searchResult == variableId) {
            // A value of another type makes this cast throw ClassCastException rather than
            // returning false.
            setSearchResult((SearchAddressResponse.AddressSuggestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchResult(SearchAddressResponse.AddressSuggestion SearchResult) {
        this.mSearchResult = SearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.searchResult);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification can dirty this binding, so
        // it always reports the change as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a suggestion set mid-pass dirties the next
            // pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchAddressResponse.AddressSuggestion searchResult = mSearchResult;
        String searchResultSuggestionInVerification = null;
        String androidTextViewTextSearchResultSuggestionInVerification = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null suggestion leaves the text null, which clears the row's label. For
                // example, after setSearchResult(null) the next pass writes null into
                // tvSuggestedAddress.
                if (searchResult != null) {
                    // read searchResult.getSuggestionInVerification()
                    searchResultSuggestionInVerification = searchResult.getSuggestionInVerification();
                }

                androidTextViewTextSearchResultSuggestionInVerification = searchResultSuggestionInVerification;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvSuggestedAddress, androidTextViewTextSearchResultSuggestionInVerification);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchResult
        flag 1 (0x2L): null
    flag mapping end*/
}
