/*
 * Shows an address suggestion's text in a row made of a LinearLayout container, a TextView and a
 * bottom view. The bottom view is reached by its id and placed in slot 2. The container and the
 * bottom view go to the superclass, and the TextView is kept privately. setSuggestion stores the
 * suggestion, sets bit 0x1 and requests a rebind. executeBindings reads getSuggestion() from the
 * stored object when bit 0x1 or the refresh bit 0x2 is set, then applies the result to the
 * TextView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.resources.BR;
import app.resources.R;

public class SuggestionBinding extends ItemDropdownAddressEntrySuggestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers the bottom view, which has no binding expression, in slot 2 of the bindings
        // array.
        sViewsWithIds.put(R.id.view_bottom, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public SuggestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 is the text view and 2 is the bottom view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SuggestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        this.clContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit; the mask 0x3 used in executeBindings includes it, so the
                // first pass always writes the text.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not an AddressSuggestion makes the cast throw ClassCastException.
        if (BR.suggestion == variableId) {
            setSuggestion((app.cart.model.SearchAddressResponse.AddressSuggestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSuggestion(@Nullable app.cart.model.SearchAddressResponse.AddressSuggestion suggestion) {
        this.mSuggestion = suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.suggestion);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cart.model.SearchAddressResponse.AddressSuggestion suggestion = mSuggestion;
        // Stays null unless there is a suggestion to read from.
        java.lang.String textStringSuggestion = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                // With a null suggestion the text stays null, and null is what gets passed to the
                // text adapter, so the row is not left showing an older suggestion.
                if(suggestion != null) {
                    // read suggestion.suggestion
                    textStringSuggestion = suggestion.getSuggestion();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Shares the 0x3 check above, so the read and the write happen in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textStringSuggestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestion
        flag 1 (0x2L): null
    flag mapping end*/
}
