/*
 * Abstract binding for the content_filter_modal layout: it exposes the apply button, the reset
 * button and the filter RecyclerView, and holds a ContentFilterFragment and a FilterViewModel
 * variable whose setters a subclass must supply. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that same layout id. A caller inflates or binds
 * first, then assigns the fragment and view model so the layout's expressions can use them.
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

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import ui.filter.ContentFilterFragment;
import ui.filter.FilterViewModel;

public abstract class ContentFilterModalBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final RecyclerView rvFilter;

  /**
   * getFragment returns whatever the subclass's setFragment stored here, so it is null until that
   * setter runs; mViewModel below follows the same rule.
   */
  protected ContentFilterFragment mFragment;

  protected FilterViewModel mViewModel;

  /**
   * The subclass passes the views it resolved from the inflated layout; the super call receives
   * the binding component, the root view and the count of observed local fields.
   */
  public ContentFilterModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnApply, MaterialButton btnReset, RecyclerView rvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.rvFilter = rvFilter;
  }

  public abstract void setFragment(@Nullable ContentFilterFragment fragment);

  @Nullable
  public ContentFilterFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentFilterModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFilterModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_filter_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ContentFilterModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentFilterModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and must be
    // added to a container by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.content_filter_modal, null, false, component);
  }

  public static ContentFilterModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentFilterModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from content_filter_modal, since bind looks the
    // binding up by that layout id.
    return (ContentFilterModalBinding)bind(component, view, R.layout.content_filter_modal);
  }
}
