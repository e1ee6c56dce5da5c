/*
 * Abstract data-binding base for the item_search_results_footer layout, holding the view-more
 * button, the load-error text and four variables whose setters a subclass implements. The static
 * bind and inflate overloads resolve this layout through ViewDataBinding and cast the result; the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;

abstract public class SearchResultsFooterBinding extends ViewDataBinding {

    public final MaterialButton btnViewMore;

    public final TextView tvLoadError;
    /**
     * These four fields are only read by the getters below and written by the subclass's setters;
     * the booleans start false and the listeners null until set.
     */
    protected boolean mIsError;
    protected boolean mIsLoading;
    protected View.OnClickListener mLoadNextPage;
    protected View.OnClickListener mRetry;

    public static SearchResultsFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the flag and request a rebind so the footer can reflect the error
     * state.
     */
    public abstract void setIsError(boolean result);

    public abstract void setIsLoading(boolean result);

    /**
     * The listener is held for the view-more button; the retry listener below is a separate
     * variable.
     */
    public abstract void setLoadNextPage(View.OnClickListener loadNextPage);

    public abstract void setRetry(View.OnClickListener retry);

    public static SearchResultsFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultsFooterBinding bind(View view, Object bindingComponent) {
        return (SearchResultsFooterBinding) ViewDataBinding.bind(bindingComponent, view, R.Layout.item_search_results_footer);
    }

    @Deprecated
    public static SearchResultsFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (SearchResultsFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.Layout.item_search_results_footer, viewGroup, attachToParent, bindingComponent);
    }

    public static SearchResultsFooterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultsFooterBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attachToParent false leaves the footer root detached and without
        // layout params from a parent.
        return (SearchResultsFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.Layout.item_search_results_footer, null, false, bindingComponent);
    }

    public SearchResultsFooterBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton btnViewMore, TextView tvLoadError) {
        super(bindingComponent, view, localFieldCount);
        this.btnViewMore = btnViewMore;
        this.tvLoadError = tvLoadError;

    }

    /**
     * Returns the last value a setter stored, not anything read back from the views.
     */
    public boolean getIsError() {
        return this.mIsError;
    }

    public boolean getIsLoading() {
        return this.mIsLoading;
    }

    public View.OnClickListener getLoadNextPage() {
        return this.mLoadNextPage;
    }

    public View.OnClickListener getRetry() {
        return this.mRetry;
    }
}
