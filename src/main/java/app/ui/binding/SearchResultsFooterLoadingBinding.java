/*
 * Declares the binding type for the item_search_results_footer_loading layout. It has one boolean
 * variable, isLoading, whose setter is left to a concrete subclass. The static inflate and bind
 * overloads mirror each other. The non-deprecated ones pass DataBindingUtil's default component to
 * the deprecated ones, which call ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class SearchResultsFooterLoadingBinding extends ViewDataBinding {
    /**
     * Nothing in this class writes the field, so getIsLoading returns false until a subclass
     * stores a value.
     */
    protected boolean mIsLoading;

    public abstract void setIsLoading(boolean value);

    public SearchResultsFooterLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public boolean getIsLoading() {
        return this.mIsLoading;
    }

    @NonNull
    public static SearchResultsFooterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchResultsFooterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchResultsFooterLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_results_footer_loading, root, attachToRoot, component);
    }

    @NonNull
    public static SearchResultsFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchResultsFooterLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view unattached and without
        // parent layout parameters.
        return (SearchResultsFooterLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_results_footer_loading, (ViewGroup) null, false, component);
    }

    public static SearchResultsFooterLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultsFooterLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of item_search_results_footer_loading for the cast
        // to this type to hold.
        return (SearchResultsFooterLoadingBinding) ViewDataBinding.bind(component, view, R.layout.item_search_results_footer_loading);
    }
}
