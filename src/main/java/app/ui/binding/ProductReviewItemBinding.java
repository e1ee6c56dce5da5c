/*
 * Abstract binding for the item_product_review layout. It exposes four guidelines, two image
 * views, a rating bar and five text views, and it holds one ReviewResponse.ReviewData item. All
 * twelve views are set once in the constructor and are final. setItem is left to a subclass, and
 * getItem returns the stored item. The overloads without a component use DataBindingUtil's default
 * component and delegate to the deprecated versions, which inflate or bind the row layout and cast
 * the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.ReviewResponse;

public abstract class ProductReviewItemBinding extends ViewDataBinding {
  /**
   * The four guidelines are exposed alongside the content views, even though they only position
   * other views.
   */
  public final Guideline guidelineBottom;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final Guideline guidelineTop;

  /**
   * This class does not load anything into the two review image views; it only exposes them.
   */
  public final ImageView imageReview1;

  public final ImageView imageReview2;

  /**
   * The rating bar is exposed as an AppCompatRatingBar, so callers get that type without casting.
   */
  public final AppCompatRatingBar rbReviewRating;

  public final TextView textName;

  public final TextView textReviewDate;

  public final TextView textReviewDesc;

  public final TextView textReviewTitle;

  public final TextView textVerifiedBuyer;

  /**
   * Holds the last item stored by the subclass's setItem; it is null until one is set.
   */
  protected ReviewResponse.ReviewData mItem;

  public ProductReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineTop, ImageView imageReview1, ImageView imageReview2,
      AppCompatRatingBar rbReviewRating, TextView textName, TextView textReviewDate,
      TextView textReviewDesc, TextView textReviewTitle, TextView textVerifiedBuyer) {
    // The base class receives only the field count; the view references are kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.imageReview1 = imageReview1;
    this.imageReview2 = imageReview2;
    this.rbReviewRating = rbReviewRating;
    this.textName = textName;
    this.textReviewDate = textReviewDate;
    this.textReviewDesc = textReviewDesc;
    this.textReviewTitle = textReviewTitle;
    this.textVerifiedBuyer = textVerifiedBuyer;
  }

  public abstract void setItem(ReviewResponse.ReviewData item);

  public ReviewResponse.ReviewData getItem() {
    return mItem;
  }

  public static ProductReviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ProductReviewItemBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the returned row is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ProductReviewItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static ProductReviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes that the binding created for item_product_review is of this type.
    return (ProductReviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.item_product_review, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static ProductReviewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ProductReviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.item_product_review, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static ProductReviewItemBinding bind(View view, Object component) {
    // Binds a row view that is already inflated from this layout instead of creating a new one.
    return (ProductReviewItemBinding)bind(component, view, R.Layout.item_product_review);
  }
}
