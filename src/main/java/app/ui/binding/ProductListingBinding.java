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

/**
 * Binding for R.LayoutIds.screen_product_listing. Four FragmentContainerViews host the app bar,
 * assistance, listing header and related categories, and the listing contents sit in a
 * LinearLayout inside a NestedScrollView.
 */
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
   * Binding of an included layout, so that section's views are reached through this object.
   */
  public final ViewProductContentSectionBinding sectionDisclaimerCopy;
  protected ProductListingViewModel mViewModel;
  
  /**
   * Parameters are assigned in this order: app bar, assistance, the LinearLayout, listing header,
   * related categories, the scroll view, then the included section. Reordering the same-typed
   * container arguments swaps containers without any compile error.
   */
  public ProductListingBinding(Object paramObject, View paramView, int paramInt, FragmentContainerView paramFragmentContainerView1, FragmentContainerView paramFragmentContainerView2, LinearLayout paramLinearLayout, FragmentContainerView paramFragmentContainerView3, FragmentContainerView paramFragmentContainerView4, NestedScrollView paramNestedScrollView, ViewProductContentSectionBinding paramViewProductContentSectionBinding)
  {
    super(paramObject, paramView, paramInt);
    containerAppBar = paramFragmentContainerView1;
    containerAssistance = paramFragmentContainerView2;
    containerListingContents = paramLinearLayout;
    containerListingHeader = paramFragmentContainerView3;
    containerRelatedCategories = paramFragmentContainerView4;
    nestedListingContents = paramNestedScrollView;
    sectionDisclaimerCopy = paramViewProductContentSectionBinding;
  }
  
  public static ProductListingBinding bind(View paramView)
  {
    boolean bool = true;
    if (!bool) {}
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ProductListingBinding bind(View paramView, Object paramObject)
  {
    boolean bool = true;
    if (!bool) {}
    return (ProductListingBinding)bind(paramObject, paramView, R.LayoutIds.screen_product_listing);
  }
  
  public static ProductListingBinding inflate(LayoutInflater paramLayoutInflater)
  {
    boolean bool = true;
    if (!bool) {}
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * When attach is true the root is added to the parent. When it is false the parent only supplies
   * layout params.
   */
  public static ProductListingBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    boolean bool = true;
    if (!bool) {}
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ProductListingBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject)
  {
    boolean bool = true;
    if (!bool) {}
    // There is no parent, so the root is never attached.
    return (ProductListingBinding)inflateInternal(paramLayoutInflater, R.LayoutIds.screen_product_listing, null, false, paramObject);
  }
  
  @Deprecated
  public static ProductListingBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    boolean bool = true;
    if (!bool) {}
    return (ProductListingBinding)inflateInternal(paramLayoutInflater, R.LayoutIds.screen_product_listing, paramViewGroup, paramBoolean, paramObject);
  }
  
  /**
   * Null until setViewModel has stored a view model.
   */
  public ProductListingViewModel getViewModel()
  {
    boolean bool = true;
    if (!bool) {}
    return mViewModel;
  }
  
  public abstract void setViewModel(ProductListingViewModel paramProductListingViewModel);
}
