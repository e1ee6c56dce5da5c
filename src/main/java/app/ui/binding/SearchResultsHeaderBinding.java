/*
 * Binds the search results header layout: a MaterialButton for filters and text views for the
 * filter count, reset, result count and header. It has five bindable inputs: two ints for the
 * filter and result counts, two View.OnClickListener fields for the filter and reset handlers, and
 * a CharSequence for the search term. Each input has a getter over its protected field and an
 * abstract setter for a concrete subclass. Instances come from inflate on
 * R.layout.item_search_results_header or from bind on an existing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;

public abstract class SearchResultsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final TextView textNoOfFilters;

  @NonNull
  public final TextView textReset;

  @NonNull
  public final TextView textResultCount;

  @NonNull
  public final TextView textResultHeader;

  /**
   * A primitive int, so before setFilterCount is called the getter returns 0, not null.
   */
  @Bindable
  protected int mFilterCount;

  /**
   * Both listeners are stored only as data; this class registers neither one on btnFilter or
   * textReset itself.
   */
  @Bindable
  protected View.OnClickListener mOnFilterClick;

  @Bindable
  protected View.OnClickListener mOnResetClick;

  /**
   * Also a primitive int, so it reads 0 until setResultCount is called.
   */
  @Bindable
  protected int mResultCount;

  /**
   * Typed as CharSequence, so a Spanned value is accepted as well as a String.
   */
  @Bindable
  protected CharSequence mSearchTerm;

  public SearchResultsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFilter, TextView textNoOfFilters, TextView textReset,
      TextView textResultCount, TextView textResultHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.textNoOfFilters = textNoOfFilters;
    this.textReset = textReset;
    this.textResultCount = textResultCount;
    this.textResultHeader = textResultHeader;
  }

  @NonNull
  public static SearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchResultsHeaderBinding>inflateInternal(inflater, R.layout.item_search_results_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchResultsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned header has no parent, so the caller adds it to a container.
    return ViewDataBinding.<SearchResultsHeaderBinding>inflateInternal(inflater, R.layout.item_search_results_header, null, false, component);
  }

  public static SearchResultsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_search_results_header.
    return (SearchResultsHeaderBinding)bind(component, view, R.layout.item_search_results_header);
  }

  public int getFilterCount() {
    return mFilterCount;
  }

  public abstract void setFilterCount(int filterCount);

  @Nullable
  public View.OnClickListener getOnFilterClick() {
    return mOnFilterClick;
  }

  public abstract void setOnFilterClick(@Nullable View.OnClickListener onFilterClick);

  @Nullable
  public View.OnClickListener getOnResetClick() {
    return mOnResetClick;
  }

  public abstract void setOnResetClick(@Nullable View.OnClickListener onResetClick);

  public int getResultCount() {
    return mResultCount;
  }

  public abstract void setResultCount(int resultCount);

  @Nullable
  public CharSequence getSearchTerm() {
    return mSearchTerm;
  }

  public abstract void setSearchTerm(@Nullable CharSequence searchTerm);
}
