/*
 * Abstract binding for the screen_product_detail layout. It exposes five FragmentContainerViews, a
 * footer LinearLayout and a NestedScrollView, and it holds one ProductDetailViewModel. The views
 * arrive through the constructor and are final, so they cannot be swapped after binding.
 * setViewModel is left to a subclass, while getViewModel returns the stored value. The overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * versions, which inflate or bind the layout and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.R;
import app.flowers.ui.productdetail.ProductDetailViewModel;

public abstract class ProductDetailScreenBinding extends ViewDataBinding {
  /**
   * This class adds no fragments to these containers; it only exposes them as host views.
   */
  public final FragmentContainerView containerAppBar;

  public final FragmentContainerView containerDetailHeader;

  public final FragmentContainerView containerModuleProductContents;

  public final FragmentContainerView containerModuleProductPromo;

  public final FragmentContainerView containerModuleProductReviews;

  /**
   * The footer is a plain LinearLayout rather than a fragment container.
   */
  public final LinearLayout containerProductDetailFooter;

  public final NestedScrollView nsvProductContent;

  /**
   * Protected so that the subclass's setViewModel can store it; it is null until a value is set.
   */
  protected ProductDetailViewModel mViewModel;

  public ProductDetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView containerAppBar, FragmentContainerView containerDetailHeader,
      FragmentContainerView containerModuleProductContents,
      FragmentContainerView containerModuleProductPromo,
      FragmentContainerView containerModuleProductReviews,
      LinearLayout containerProductDetailFooter, NestedScrollView nsvProductContent) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAppBar = containerAppBar;
    this.containerDetailHeader = containerDetailHeader;
    this.containerModuleProductContents = containerModuleProductContents;
    this.containerModuleProductPromo = containerModuleProductPromo;
    this.containerModuleProductReviews = containerModuleProductReviews;
    this.containerProductDetailFooter = containerProductDetailFooter;
    this.nsvProductContent = nsvProductContent;
  }

  public abstract void setViewModel(ProductDetailViewModel viewModel);

  public ProductDetailViewModel getViewModel() {
    return mViewModel;
  }

  public static ProductDetailScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ProductDetailScreenBinding inflate(LayoutInflater inflater) {
    // Creates the screen unattached, so the caller must attach it, for example by returning it as
    // a fragment's view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ProductDetailScreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static ProductDetailScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only supplies layout
    // params.
    return (ProductDetailScreenBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.screen_product_detail, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static ProductDetailScreenBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ProductDetailScreenBinding) ViewDataBinding.inflateInternal(inflater, R.Layout.screen_product_detail, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * received Properties.
   */
  @Deprecated
  public static ProductDetailScreenBinding bind(View view, Object component) {
    // Binds a screen view that is already inflated from this layout; the cast fails if the view
    // belongs to another layout's binding.
    return (ProductDetailScreenBinding)bind(component, view, R.Layout.screen_product_detail);
  }
}
