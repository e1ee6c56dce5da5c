/*
 * Typed handle for the activity_main layout: it exposes the bottom navigation bar, the root
 * constraint layout and the fragment host as final fields, and holds the MainActivityViewModel
 * variable. Every static bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with the activity_main layout id, and casts the result to this type. Overloads
 * without a component pass DataBindingUtil's default component. getViewModel returns mViewModel,
 * which stays null until it is assigned. setViewModel is left to a concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources.MainActivityViewModel;
import app.resources.R;

public abstract class ActivityMainBinding
  extends ViewDataBinding
{
  public final BottomNavigationView bottomNav;
  public final ConstraintLayout clMain;
  public final FragmentContainerView containerNavHost;
  protected MainActivityViewModel mViewModel;
  
  /**
   * A subclass hands in the three views already resolved. localFieldCount is the number of
   * observable fields that the base class tracks for this binding.
   */
  public ActivityMainBinding(Object bindingComponent, View view, int localFieldCount, BottomNavigationView bottomNav, ConstraintLayout clMain, FragmentContainerView containerNavHost)
  {
    super(bindingComponent, view, localFieldCount);
    this.bottomNav = bottomNav;
    this.clMain = clMain;
    this.containerNavHost = containerNavHost;
  }
  
  public static ActivityMainBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityMainBinding bind(View view, Object bindingComponent)
  {
    return (ActivityMainBinding)bind(bindingComponent, view, R.LayoutIds.activity_main);
  }
  
  public static ActivityMainBinding inflate(LayoutInflater layoutInflater)
  {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * With attachToParent false, viewGroup only supplies layout parameters, and the caller must add
   * the returned root view itself. With true, the inflated tree is added to viewGroup.
   */
  public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent)
  {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater layoutInflater, Object bindingComponent)
  {
    return (ActivityMainBinding)inflateInternal(layoutInflater, R.LayoutIds.activity_main, null, false, bindingComponent);
  }
  
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent)
  {
    return (ActivityMainBinding)inflateInternal(layoutInflater, R.LayoutIds.activity_main, viewGroup, attachToParent, bindingComponent);
  }
  
  public MainActivityViewModel getViewModel()
  {
    return mViewModel;
  }
  
  public abstract void setViewModel(MainActivityViewModel viewModel);
}
