/*
 * Binds one address suggestion row: a LinearLayout root that takes clicks and a TextView that
 * shows the suggestion text. setSuggestion and setOnClick store their values and set dirty bits.
 * executeBindings copies the text into the TextView, and on full invalidation it attaches the
 * click listener. A click goes through a ClickForwarder to _internalCallbackOnClick, which passes
 * the current suggestion to the Consumer set by setOnClick.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.resources.BR;

public class SuggestionItemBindingImpl extends ItemAddressEntrySuggestionBinding implements app.ui.listeners.ClickForwarder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the layout has no included layouts and no id-only views;
        // the two bound views are found from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    /**
     * Created once with source id 1 and set on the root row, so a tap anywhere on the row counts
     * as a click.
     */
    private final android.view.View.OnClickListener mCallback77;

    public SuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root row and index 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, so onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new app.ui.listeners.ClickForwarder(this, 1);
        // Invalidate all without flushing bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x4 is set, but masks 0x4 and 0x5 both include it, so a full invalidation
            // reattaches the listener and refreshes the text.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.suggestion == variableId) {
            setSuggestion((app.cart.model.SearchAddressResponse.AddressSuggestion) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((java.util.function.Consumer<app.cart.model.SearchAddressResponse.AddressSuggestion>) variable);
        }
        else {
            // An unrecognised variable id changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuggestion(app.cart.model.SearchAddressResponse.AddressSuggestion Suggestion) {
        this.mSuggestion = Suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.suggestion);
        super.requestRebind();
    }
    @Override
    public void setOnClick(java.util.function.Consumer<app.cart.model.SearchAddressResponse.AddressSuggestion> OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so the rebind after a new callback changes no
            // view. The new callback still takes effect because the click handler reads mOnClick
            // when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter call made during the view update sets
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cart.model.SearchAddressResponse.AddressSuggestion suggestion = mSuggestion;
        java.lang.String javaLangStringSuggestionSuggestion = null;


        // Example: after setSuggestion the flags are 0x1; 0x1 & 0x5 is nonzero, so the text is
        // read and shown, and the 0x4 listener block is skipped. A null suggestion leaves the text
        // null, so the TextView shows nothing.
        if (((dirtyFlags & 0x5L) != 0) && (suggestion != null)) {
            // read Suggestion.getSuggestion()
            javaLangStringSuggestionSuggestion = suggestion.getSuggestion();
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback77);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringSuggestionSuggestion);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Suggestion
        app.cart.model.SearchAddressResponse.AddressSuggestion suggestion = mSuggestion;
        // OnClick != null
        boolean onClickJavaLangObjectNull = false;
        // OnClick
        java.util.function.Consumer<app.cart.model.SearchAddressResponse.AddressSuggestion> onClick = mOnClick;



        // With no callback set, a click does nothing; otherwise the suggestion stored at click
        // time, possibly null, is passed on.
        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {




            onClick.accept(suggestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestion
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
