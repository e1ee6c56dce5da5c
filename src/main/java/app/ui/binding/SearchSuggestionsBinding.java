/*
 * Base binding for the search suggestions layout. It holds a single RecyclerView and no bound
 * variables. Static inflate and bind helpers create it from content_search_suggestions, using the
 * default binding component unless one is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;

public abstract class SearchSuggestionsBinding extends ViewDataBinding {
  public final RecyclerView recyclerSearchSuggestions;

  /**
   * Stores the mapped RecyclerView. _localFieldCount goes to ViewDataBinding unchanged.
   */
  public SearchSuggestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSearchSuggestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSearchSuggestions = recyclerSearchSuggestions;
  }

  /**
   * Uses the default component. It attaches to root only when attachToRoot is true.
   */
  public static SearchSuggestionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchSuggestionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSuggestionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<SearchSuggestionsBinding>inflateInternal(inflater, R.LayoutIds.content_search_suggestions, root, attachToRoot, component);
  }

  @Deprecated
  public static SearchSuggestionsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent, so the view is not attached.
    return ViewDataBinding.<SearchSuggestionsBinding>inflateInternal(inflater, R.LayoutIds.content_search_suggestions, null, false, component);
  }

  public static SearchSuggestionsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSuggestionsBinding bind(View view, Object component) {
    // The cast requires the view to come from content_search_suggestions.
    return (SearchSuggestionsBinding)bind(component, view, R.LayoutIds.content_search_suggestions);
  }
}
