/*
 * Abstract binding for the empty search results layout. It exposes a no-result container and the
 * included search results header binding. It also carries four bindable values: an applied-click
 * flag, a call-to-action listener, a result count and the search term. The static inflate and bind
 * methods obtain an instance through ViewDataBinding using R.layout.content_search_empty. The
 * setters are left abstract for the concrete binding, and the getters return the stored fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class SearchEmptyContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayoutCompat containerNoResultFound;
    /**
     * The binding of an included layout; the header's views are reached through it rather than
     * through this class.
     */
    @NonNull
    public final SearchResultsHeaderBinding searchResultHeader;
    /**
     * The primitive fields start at false and 0, and the object fields at null, so the getters
     * report those values until a subclass stores others.
     */
    @Bindable
    protected boolean mIsAppliedClick;
    @Bindable
    protected android.view.View.OnClickListener mOnCtaClicked;
    @Bindable
    protected int mResultCount;
    @Bindable
    protected CharSequence mSearchTerm;

    public SearchEmptyContentBinding(final Object bindingComponent
            , @NonNull final View root
            , final int localFieldCount
            , @NonNull final androidx.appcompat.widget.LinearLayoutCompat containerNoResultFound
            , @NonNull final SearchResultsHeaderBinding searchResultHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerNoResultFound = containerNoResultFound;
        this.searchResultHeader = searchResultHeader;
    }

    @NonNull
    public static SearchEmptyContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, using the default component.
        return SearchEmptyContentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchEmptyContentBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent and a false attach: the root is created without layout parameters from any
        // container.
        return inflate(inflater, (android.view.ViewGroup) null, false, component);
    }

    @NonNull
    public static SearchEmptyContentBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return SearchEmptyContentBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchEmptyContentBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // All inflate paths end here; the cast assumes the layout yields a binding of this type.
        return (SearchEmptyContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_search_empty, parent, attachToParent, component);
    }

    @NonNull
    public static SearchEmptyContentBinding bind(@NonNull final View view) {
        return SearchEmptyContentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchEmptyContentBinding bind(@NonNull final View view, @androidx.annotation.Nullable Object component) {
        // Wraps an already inflated view of the same layout instead of inflating one.
        return (SearchEmptyContentBinding) ViewDataBinding.bind(component, view, R.layout.content_search_empty);
    }

    public abstract void setIsAppliedClick(boolean IsAppliedClick);

    public abstract void setOnCtaClicked(@Nullable android.view.View.OnClickListener OnCtaClicked);

    public abstract void setResultCount(int ResultCount);

    public abstract void setSearchTerm(@Nullable CharSequence SearchTerm);

    public boolean getIsAppliedClick() {
        return this.mIsAppliedClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnCtaClicked() {
        return this.mOnCtaClicked;
    }

    public int getResultCount() {
        return this.mResultCount;
    }

    @Nullable
    public CharSequence getSearchTerm() {
        return this.mSearchTerm;
    }

}
