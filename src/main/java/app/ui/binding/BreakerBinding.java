/*
 * Defines the data-binding type for the breaker module layout: it keeps final references to a
 * call-to-action button, five constraint guidelines, an image and two text views, and one bindable
 * ContentCardState variable. Callers get an instance through inflate or bind. These pass the
 * default binding component down to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.module_breaker.
 * setViewModel is abstract, so a subclass decides how the state reaches the views, while
 * getViewModel reads the protected field directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

/**
 * Abstract: this type fixes only the views and the layout id, and a subclass supplies the setter
 * and the binding pass.
 */
public abstract class BreakerBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.google.android.material.button.MaterialButton buttonCtaLink;
  /**
   * The guidelines are exposed as fields even though they draw nothing, so code holding the
   * binding can read or adjust their positions.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineBottom;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineLeft;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRight;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTextStart;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTop;
  @NonNull
  public final android.widget.ImageView imageContent;
  @NonNull
  public final android.widget.TextView textDescription;
  @NonNull
  public final android.widget.TextView textTitle;
  // variables
  protected ContentCardState mViewModel;

  /**
   * A subclass must write mViewModel for getViewModel to return the value; until then the getter
   * reads null.
   */
  public abstract void setViewModel(@Nullable ContentCardState ViewModel);
  @Nullable
  public ContentCardState getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated views are added to root; with a null root nothing is
   * attached.
   */
  public static BreakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent and without attaching, so the caller places getRoot() into its
   * container.
   */
  public static BreakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must be the root of a module_breaker layout, since the result is cast to
   * BreakerBinding.
   */
  public static BreakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
      /**
       * This method receives DataBindingComponent instance as type Object instead of
       * type DataBindingComponent.
       */
      @Deprecated
      public static BreakerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object bindingComponent) {
        // The layout id is fixed here, so both inflate paths always produce the module_breaker
        // hierarchy.
        return (BreakerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_breaker, root, attachToRoot, bindingComponent);
      }

      /**
       * This method receives DataBindingComponent instance as type Object instead of
       * type DataBindingComponent.
       */
      @Deprecated
      public static BreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
        return (BreakerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_breaker, null, false, bindingComponent);
      }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static BreakerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (BreakerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.module_breaker);
  }

  /**
   * localFieldCount sizes the observable slots held by ViewDataBinding; each view reference is
   * assigned once here and is final afterwards.
   */
  public BreakerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
      @NonNull com.google.android.material.button.MaterialButton buttonCtaLink,
      @NonNull androidx.constraintlayout.widget.Guideline guidelineBottom,
      @NonNull androidx.constraintlayout.widget.Guideline guidelineLeft,
      @NonNull androidx.constraintlayout.widget.Guideline guidelineRight,
      @NonNull androidx.constraintlayout.widget.Guideline guidelineTextStart,
      @NonNull androidx.constraintlayout.widget.Guideline guidelineTop,
      @NonNull android.widget.ImageView imageContent,
      @NonNull android.widget.TextView textDescription, @NonNull android.widget.TextView textTitle) {
    super(bindingComponent, root, localFieldCount);
    this.buttonCtaLink = buttonCtaLink;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTextStart = guidelineTextStart;
    this.guidelineTop = guidelineTop;
    this.imageContent = imageContent;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

}
