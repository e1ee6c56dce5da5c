/*
 * Abstract binding for the search history layout that exposes its single RecyclerView. The static
 * bind and inflate methods resolve to the content_search_history layout and cast the result to
 * this type. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads that take one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;

public abstract class ContentSearchHistoryBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerSearchHistory;

    /**
     * Subclasses pass in the RecyclerView found during view mapping; the local field count tells
     * the base class how many observed fields to track.
     */
    public ContentSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerSearchHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerSearchHistory = recyclerSearchHistory;
    }

    public static ContentSearchHistoryBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentSearchHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ContentSearchHistoryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.content_search_history);
    }

    @Deprecated
    public static ContentSearchHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ContentSearchHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_search_history, viewGroup, attachToParent, bindingComponent);
    }

    public static ContentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentSearchHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        return (ContentSearchHistoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_search_history, null, false, bindingComponent);
    }
}
