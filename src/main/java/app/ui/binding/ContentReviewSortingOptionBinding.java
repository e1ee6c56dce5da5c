/*
 * Exposes the recycler view and title text of the review sorting option layout, together with the
 * SortingOptionViewModel bound to them. The static inflate and bind methods create instances from
 * content_review_sorting_option, and a subclass implements setViewModel to store and apply the
 * model.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import ui.reviewsorting.SortingOptionViewModel;

public abstract class ContentReviewSortingOptionBinding extends ViewDataBinding {
  public final RecyclerView recyclerSortingOption;

  public final TextView textTitle;

  protected SortingOptionViewModel mViewModel;

  /**
   * The two views arrive already looked up from the layout, and _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  public ContentReviewSortingOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerSortingOption, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerSortingOption = recyclerSortingOption;
    this.textTitle = textTitle;
  }

  /**
   * Uses the default binding component. With attachToParent true the root is added to parent; with
   * false the parent only supplies layout params.
   */
  public static ContentReviewSortingOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentReviewSortingOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ContentReviewSortingOptionBinding>inflateInternal(inflater, R.layout.content_review_sorting_option, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and must be placed by the caller.
   */
  public static ContentReviewSortingOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentReviewSortingOptionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ContentReviewSortingOptionBinding>inflateInternal(inflater, R.layout.content_review_sorting_option, null, false, component);
  }

  /**
   * The view has to be the root of a content_review_sorting_option layout, because the result is
   * cast to this type.
   */
  public static ContentReviewSortingOptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentReviewSortingOptionBinding bind(View view, Object component) {
    return (ContentReviewSortingOptionBinding)bind(component, view, R.layout.content_review_sorting_option);
  }

  /**
   * A subclass implements this, and getViewModel only sees the model once that implementation
   * stores it in mViewModel.
   */
  public abstract void setViewModel(SortingOptionViewModel viewModel);

  public SortingOptionViewModel getViewModel() {
    return mViewModel;
  }
}
