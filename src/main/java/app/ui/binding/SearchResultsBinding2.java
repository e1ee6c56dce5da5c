/*
 * Binds the content_search_results layout, exposing its single RecyclerView and a bindable
 * SearchResultsViewModel. New bindings come from inflate and existing views are wrapped with bind.
 * Each short overload forwards DataBindingUtil.getDefaultComponent() to its longer form, which
 * passes the layout id to ViewDataBinding. The view model setter is abstract, and getViewModel
 * only returns mViewModel, so it is null until assigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import com.shop.mobile.app.ui.screens.search.results.SearchResultsViewModel;

public abstract class SearchResultsBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerSearchResults;

  @Bindable
  protected SearchResultsViewModel mViewModel;

  public SearchResultsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerSearchResults) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and fixed once here; this class sets no adapter or layout manager on the list, which
    // is left to code using the binding.
    this.recyclerSearchResults = recyclerSearchResults;
  }

  public abstract void setViewModel(@Nullable SearchResultsViewModel viewModel);

  @Nullable
  public SearchResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchResultsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; only when it is non-null and attachToRoot is true is the new view added to
    // it.
    return ViewDataBinding.<SearchResultsBinding2>inflateInternal(inflater, R.layout.content_search_results, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchResultsBinding2>inflateInternal(inflater, R.layout.content_search_results, null, false, component);
  }

  @NonNull
  public static SearchResultsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already built from content_search_results instead of inflating a new one;
    // component may be null.
    return ViewDataBinding.<SearchResultsBinding2>bind(component, view, R.layout.content_search_results);
  }
}
