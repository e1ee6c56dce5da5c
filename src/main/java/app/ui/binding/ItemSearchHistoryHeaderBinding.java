/*
 * Gives typed access to the item_search_history_header layout: a MaterialButton for clearing
 * history, a header TextView and one click-listener variable. The static inflate and bind
 * factories build instances from R.layout.item_search_history_header through the ViewDataBinding
 * helpers. setOnClearHistory is abstract, so wiring the listener to the button is left to a
 * concrete subclass, and getOnClearHistory returns the protected field, null until something
 * assigns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class ItemSearchHistoryHeaderBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.button.MaterialButton buttonClearHistory;
    public final android.widget.TextView textHistoryHeader;

    // variables
    protected android.view.View.OnClickListener mOnClearHistory;

    /**
     * Passes the component, root and local field count to ViewDataBinding and stores both views,
     * which the caller has already found in the inflated layout.
     */
    public ItemSearchHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonClearHistory
        , android.widget.TextView textHistoryHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClearHistory = buttonClearHistory;
        this.textHistoryHeader = textHistoryHeader;
    }
    public abstract void setOnClearHistory(android.view.View.OnClickListener OnClearHistory);

    public android.view.View.OnClickListener getOnClearHistory() {
        return mOnClearHistory;
    }

    public static ItemSearchHistoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component so the caller can leave it out.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHistoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemSearchHistoryHeaderBinding>inflateInternal(inflater, R.layout.item_search_history_header, root, attachToRoot, component);
    }

    public static ItemSearchHistoryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHistoryHeaderBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and leaves the root detached, so the caller must attach it.
        return ViewDataBinding.<ItemSearchHistoryHeaderBinding>inflateInternal(inflater, R.layout.item_search_history_header, null, false, component);
    }

    public static ItemSearchHistoryHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchHistoryHeaderBinding bind(View view, Object component) {
        // Casts the base bind result, which pairs an already inflated view with this layout.
        return (ItemSearchHistoryHeaderBinding)bind(component, view, R.layout.item_search_history_header);
    }
}
