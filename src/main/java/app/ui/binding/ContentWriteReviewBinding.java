/*
 * Gives typed access to the write-review form in R.layout.content_write_review, which holds text
 * input fields with their layouts, a rating bar, a post button and several labels, plus one
 * WriteReviewViewModel. An instance comes from the static inflate methods, which build the layout,
 * or from bind, which attaches to a view already built from it. The overloads without a component
 * argument pass DataBindingUtil's default component to deprecated overloads, which call
 * ViewDataBinding and cast the result. The abstract setViewModel is left to the subclass, and
 * getViewModel only reads the protected field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;
import ui.review.WriteReviewViewModel;

/**
 * Abstract, so how a set view model updates the form depends on the subclass that implements
 * setViewModel.
 */
public abstract class ContentWriteReviewBinding extends ViewDataBinding {
  public final Button buttonPostReview;

  public final TextInputEditText editEmail;

  public final TextInputEditText editName;

  public final TextInputEditText editReview;

  public final TextInputEditText editTitle;

  public final AppCompatRatingBar rbScore;

  public final TextInputLayout textLayoutEmail;

  public final TextInputLayout textLayoutName;

  public final TextInputLayout textLayoutReview;

  public final TextInputLayout textLayoutTitle;

  public final TextView textNoRatingAlert;

  public final TextView textScore;

  public final TextView textTitle;

  /**
   * Holds null until setViewModel stores a value, so getViewModel returns null before that.
   */
  protected WriteReviewViewModel mViewModel;

  /**
   * The views are assigned by position, so swapping two arguments of the same type, such as
   * editName and editEmail, still compiles but points the fields at the wrong views.
   */
  public ContentWriteReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPostReview, TextInputEditText editEmail, TextInputEditText editName,
      TextInputEditText editReview, TextInputEditText editTitle, AppCompatRatingBar rbScore,
      TextInputLayout textLayoutEmail, TextInputLayout textLayoutName,
      TextInputLayout textLayoutReview, TextInputLayout textLayoutTitle, TextView textNoRatingAlert,
      TextView textScore, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPostReview = buttonPostReview;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editReview = editReview;
    this.editTitle = editTitle;
    this.rbScore = rbScore;
    this.textLayoutEmail = textLayoutEmail;
    this.textLayoutName = textLayoutName;
    this.textLayoutReview = textLayoutReview;
    this.textLayoutTitle = textLayoutTitle;
    this.textNoRatingAlert = textNoRatingAlert;
    this.textScore = textScore;
    this.textTitle = textTitle;
  }

  /**
   * @return The data binding.
   */
  @NonNull
  public static ContentWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent because the delegated overload passes a null root and attachToRoot
    // false; to show the form, the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @return The data binding.
   */
  @NonNull
  @Deprecated
  public static ContentWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      Object _bindingComponent) {
    // The cast expects the binding created for R.layout.content_write_review to be a
    // ContentWriteReviewBinding; any other binding type makes it throw ClassCastException.
    return (ContentWriteReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_write_review, null, false, _bindingComponent);
  }

  /**
   * @return The data binding.
   */
  @NonNull
  public static ContentWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, LayoutInflater uses it for the inflated root's layout params, and with
    // attachToRoot true it also adds the root view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @return The data binding.
   */
  @NonNull
  @Deprecated
  public static ContentWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (ContentWriteReviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_write_review, root, attachToRoot, _bindingComponent);
  }

  /**
   * @return The data binding.
   */
  @NonNull
  public static ContentWriteReviewBinding bind(@NonNull View view) {
    // The view has to come from R.layout.content_write_review, because that layout id is what the
    // two-argument overload passes when looking up the binding it casts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @return The data binding.
   */
  @NonNull
  @Deprecated
  public static ContentWriteReviewBinding bind(@NonNull View view, Object _bindingComponent) {
    return (ContentWriteReviewBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.content_write_review);
  }

  public abstract void setViewModel(@Nullable WriteReviewViewModel viewModel);

  @Nullable
  public WriteReviewViewModel getViewModel() {
    return mViewModel;
  }
}
