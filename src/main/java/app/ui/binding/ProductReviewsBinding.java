/*
 * Base binding for the product reviews module layout. It keeps the layout's views as public final
 * fields and holds two bound values, an IntConsumer for indicator clicks and a
 * ProductReviewsModuleViewModel. Their setters are abstract, so a subclass stores them and
 * schedules the rebind. Static inflate and bind helpers create instances for
 * module_product_reviews, using the default binding component unless one is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.R;
import app.ui.review.ProductReviewsModuleViewModel;
import ui.lineindicator.LineIndicatorView;

import java.util.function.IntConsumer;

public abstract class ProductReviewsBinding extends ViewDataBinding {
  public final Button buttonPostReview;

  public final Button buttonWriteFirstReview;

  public final Group groupNoReview;

  public final Group groupReview;

  public final TextView headerTitle;

  public final LineIndicatorView pageLineIndicatorReview;

  public final TextView textNoReview;

  public final TextView textSortBy;

  public final View viewBackground;

  public final View viewBackgroundNoReview;

  public final ViewPager2 viewPagerReviews;

  /**
   * Written by the subclass setters and returned by the getters. Null until set.
   */
  protected IntConsumer mOnIndicatorClicked;

  /**
   * Same rules as mOnIndicatorClicked: set by the subclass and null before then.
   */
  protected ProductReviewsModuleViewModel mViewModel;

  /**
   * The views are passed in already cast from the mapped layout. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public ProductReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPostReview, Button buttonWriteFirstReview, Group groupNoReview,
      Group groupReview, TextView headerTitle, LineIndicatorView pageLineIndicatorReview,
      TextView textNoReview, TextView textSortBy, View viewBackground,
      View viewBackgroundNoReview, ViewPager2 viewPagerReviews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPostReview = buttonPostReview;
    this.buttonWriteFirstReview = buttonWriteFirstReview;
    this.groupNoReview = groupNoReview;
    this.groupReview = groupReview;
    this.headerTitle = headerTitle;
    this.pageLineIndicatorReview = pageLineIndicatorReview;
    this.textNoReview = textNoReview;
    this.textSortBy = textSortBy;
    this.viewBackground = viewBackground;
    this.viewBackgroundNoReview = viewBackgroundNoReview;
    this.viewPagerReviews = viewPagerReviews;
  }

  /**
   * Implementations store the callback in mOnIndicatorClicked.
   */
  public abstract void setOnIndicatorClicked(IntConsumer onIndicatorClicked);

  public IntConsumer getOnIndicatorClicked() {
    return mOnIndicatorClicked;
  }

  public abstract void setViewModel(ProductReviewsModuleViewModel viewModel);

  public ProductReviewsModuleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component.
   */
  public static ProductReviewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ProductReviewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductReviewsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout into root. The result is attached only if attachToRoot is true.
    return ViewDataBinding.<ProductReviewsBinding>inflateInternal(inflater, R.LayoutIds.module_product_reviews, root, attachToRoot, component);
  }

  @Deprecated
  public static ProductReviewsBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent, so the view is never attached and layout params from a parent are not applied.
    return ViewDataBinding.<ProductReviewsBinding>inflateInternal(inflater, R.LayoutIds.module_product_reviews, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ProductReviewsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductReviewsBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must come from module_product_reviews.
    return (ProductReviewsBinding)bind(component, view, R.LayoutIds.module_product_reviews);
  }
}
