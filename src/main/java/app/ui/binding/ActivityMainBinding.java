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

/**
 * Binding for R.LayoutIds.activity_main. It holds the bottom navigation, the root ConstraintLayout
 * and the nav host container, and the subclass implements setViewModel.
 */
public abstract class ActivityMainBinding
  extends ViewDataBinding
{
  public final BottomNavigationView bottomNav;
  public final ConstraintLayout clMain;
  public final FragmentContainerView containerNavHost;
  protected MainActivityViewModel mViewModel;
  
  public ActivityMainBinding(Object paramObject, View paramView, int paramInt, BottomNavigationView paramBottomNavigationView, ConstraintLayout paramConstraintLayout, FragmentContainerView paramFragmentContainerView)
  {
    super(paramObject, paramView, paramInt);
    bottomNav = paramBottomNavigationView;
    clMain = paramConstraintLayout;
    containerNavHost = paramFragmentContainerView;
  }
  
  /**
   * Binds an activity_main view that is already inflated, using the default binding component.
   */
  public static ActivityMainBinding bind(View paramView)
  {
    boolean bool = true;
    if (!bool) {}
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityMainBinding bind(View paramView, Object paramObject)
  {
    boolean bool = true;
    if (!bool) {}
    return (ActivityMainBinding)bind(paramObject, paramView, R.LayoutIds.activity_main);
  }
  
  public static ActivityMainBinding inflate(LayoutInflater paramLayoutInflater)
  {
    boolean bool = true;
    if (!bool) {}
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * When attach is true the inflated root is added to the parent. When it is false the parent only
   * supplies layout params.
   */
  public static ActivityMainBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    boolean bool = true;
    if (!bool) {}
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject)
  {
    boolean bool = true;
    if (!bool) {}
    // There is no parent, so the root is never attached and gets no parent layout params.
    return (ActivityMainBinding)inflateInternal(paramLayoutInflater, R.LayoutIds.activity_main, null, false, paramObject);
  }
  
  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    boolean bool = true;
    if (!bool) {}
    return (ActivityMainBinding)inflateInternal(paramLayoutInflater, R.LayoutIds.activity_main, paramViewGroup, paramBoolean, paramObject);
  }
  
  /**
   * Null until setViewModel has stored a view model.
   */
  public MainActivityViewModel getViewModel()
  {
    boolean bool = true;
    if (!bool) {}
    return mViewModel;
  }
  
  public abstract void setViewModel(MainActivityViewModel paramMainActivityViewModel);
}
