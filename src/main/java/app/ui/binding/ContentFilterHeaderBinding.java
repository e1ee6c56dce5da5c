/*
 * Wraps the content_filter_header layout, exposing its filter button and four text views as typed
 * fields and holding two bindable variables, a FilterFragment and a FilterViewModel. Callers
 * obtain an instance through a static inflate or bind method, then pass in the fragment and view
 * model through the abstract setters. The getters return whatever those setters last stored. Every
 * factory path ends in a ViewDataBinding helper keyed on the same layout id.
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
import app.ui.content.filter.FilterFragment;
import app.ui.content.filter.FilterViewModel;

/**
 * The view fields are final and assigned once, so each keeps pointing at the view from the layout
 * this instance was built on.
 */
public abstract class ContentFilterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final TextView textItemSize;

  @NonNull
  public final TextView textItemsFound;

  @NonNull
  public final TextView textNoOfFilters;

  @NonNull
  public final TextView textReset;

  /**
   * Protected so the subclass implementing setFragment can assign it; it stays null until then.
   */
  @Bindable
  protected FilterFragment mFragment;

  @Bindable
  protected FilterViewModel mViewModel;

  /**
   * The views are taken by position, so two TextView arguments swapped would still compile but
   * bind the wrong views.
   */
  public ContentFilterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnFilter, TextView textItemSize, TextView textItemsFound,
      TextView textNoOfFilters, TextView textReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.textItemSize = textItemSize;
    this.textItemsFound = textItemsFound;
    this.textNoOfFilters = textNoOfFilters;
    this.textReset = textReset;
  }

  public abstract void setFragment(@Nullable FilterFragment fragment);

  @Nullable
  public FilterFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a root and attachToRoot false, the inflater still takes layout parameters from root
   * without adding the view to it.
   */
  @NonNull
  public static ContentFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentFilterHeaderBinding>inflateInternal(inflater, R.layout.content_filter_header, root, attachToRoot, component);
  }

  /**
   * Passes a null root, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static ContentFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentFilterHeaderBinding>inflateInternal(inflater, R.layout.content_filter_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from content_filter_header instead of inflating a new one.
   */
  public static ContentFilterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static ContentFilterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentFilterHeaderBinding)bind(component, view, R.layout.content_filter_header);
  }
}
