/*
 * Binds the module_shoppertainment_breaker layout. The layout contains a FragmentContainerView
 * named containerCyroMex, three Guidelines, a background Space, a title, a description and a view
 * named viewTornEdgeTop. A bindable ShoppertainmentViewModel is kept in mViewModel. The setter is
 * abstract and the getter reads that field. The static inflate and bind methods build or attach
 * the binding. The versions without a component forward the default component to the deprecated
 * ones, and these call ViewDataBinding with this layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import ui.shoppertainment.breaker.ShoppertainmentViewModel;

public abstract class ShoppertainmentBreakerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView containerCyroMex;

  /**
   * The Guideline and Space fields serve as positioning references in the layout. They are exposed
   * here but never written to by this class.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Space spaceBackground;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewTornEdgeTop;

  @Bindable
  protected ShoppertainmentViewModel mViewModel;

  /**
   * Each of the eight views is stored exactly as passed. _localFieldCount goes to ViewDataBinding
   * to size its observed-field slots.
   */
  public ShoppertainmentBreakerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView containerCyroMex, Guideline guidelineLeft,
      Guideline guidelineRight, Guideline guidelineTop, Space spaceBackground,
      TextView textDescription, TextView textTitle, View viewTornEdgeTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCyroMex = containerCyroMex;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.spaceBackground = spaceBackground;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.viewTornEdgeTop = viewTornEdgeTop;
  }

  /**
   * Abstract. getViewModel returns mViewModel, so an implementation is expected to assign that
   * field.
   */
  public abstract void setViewModel(@Nullable ShoppertainmentViewModel viewModel);

  @Nullable
  public ShoppertainmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShoppertainmentBreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppertainmentBreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters, and the new view is returned
    // detached.
    return ViewDataBinding.<ShoppertainmentBreakerBinding>inflateInternal(inflater, R.layout.module_shoppertainment_breaker, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppertainmentBreakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShoppertainmentBreakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view has no parent layout parameters until it is added to
    // a container.
    return ViewDataBinding.<ShoppertainmentBreakerBinding>inflateInternal(inflater, R.layout.module_shoppertainment_breaker, null, false, component);
  }

  public static ShoppertainmentBreakerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppertainmentBreakerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of a view already inflated from module_shoppertainment_breaker and
    // casts it to this class.
    return (ShoppertainmentBreakerBinding) ViewDataBinding.bind(component, view, R.layout.module_shoppertainment_breaker);
  }
}
