/*
 * Typed handle for the screen_product_listing layout. It exposes fragment hosts for the app bar,
 * assistance, listing header and related categories, plus the scroll view and the linear layout
 * holding the listing contents. It also holds a nested ViewProductContentSectionBinding for the
 * disclaimer copy section. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with that layout id and casts the result. Overloads without a component
 * substitute DataBindingUtil's default component. The ProductListingViewModel variable lives in
 * mViewModel, and setViewModel is left to a concrete subclass.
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
import app.ui.pageblock.ProductListingViewModel;

public abstract class ProductListingBinding
  extends ViewDataBinding
{
  public final FragmentContainerView containerAppBar;
  public final FragmentContainerView containerAssistance;
  public final LinearLayout containerListingContents;
  public final FragmentContainerView containerListingHeader;
  public final FragmentContainerView containerRelatedCategories;
  public final NestedScrollView nestedListingContents;
  /**
   * This field is a binding object rather than a view, so the section's own views are reached
   * through its fields.
   */
  public final ViewProductContentSectionBinding sectionDisclaimerCopy;
  protected ProductListingViewModel mViewModel;
  
  /**
   * All seven references arrive already resolved. The constructor only stores them and leaves
   * mViewModel null.
   */
  public ProductListingBinding(Object bindingComponent, View view, int localFieldCount, FragmentContainerView containerAppBar, FragmentContainerView containerAssistance, LinearLayout containerListingContents, FragmentContainerView containerListingHeader, FragmentContainerView containerRelatedCategories, NestedScrollView nestedListingContents, ViewProductContentSectionBinding sectionDisclaimerCopy)
  {
    super(bindingComponent, view, localFieldCount);
    this.containerAppBar = containerAppBar;
    this.containerAssistance = containerAssistance;
    this.containerListingContents = containerListingContents;
    this.containerListingHeader = containerListingHeader;
    this.containerRelatedCategories = containerRelatedCategories;
    this.nestedListingContents = nestedListingContents;
    this.sectionDisclaimerCopy = sectionDisclaimerCopy;
  }
  
  public static ProductListingBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ProductListingBinding bind(View view, Object bindingComponent)
  {
    return (ProductListingBinding)bind(bindingComponent, view, R.LayoutIds.screen_product_listing);
  }
  
  public static ProductListingBinding inflate(LayoutInflater layoutInflater)
  {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * With attachToParent true, the inflated tree is added to viewGroup. Otherwise viewGroup only
   * supplies layout parameters and the caller places the root itself.
   */
  public static ProductListingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent)
  {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ProductListingBinding inflate(LayoutInflater layoutInflater, Object bindingComponent)
  {
    return (ProductListingBinding)inflateInternal(layoutInflater, R.LayoutIds.screen_product_listing, null, false, bindingComponent);
  }
  
  @Deprecated
  public static ProductListingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent)
  {
    return (ProductListingBinding)inflateInternal(layoutInflater, R.LayoutIds.screen_product_listing, viewGroup, attachToParent, bindingComponent);
  }
  
  /**
   * This returns null until mViewModel has been assigned.
   */
  public ProductListingViewModel getViewModel()
  {
    return mViewModel;
  }
  
  public abstract void setViewModel(ProductListingViewModel viewModel);
}
