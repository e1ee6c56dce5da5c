/*
 * Declares the binding holder for the module_view_all_calendar_events screen. It exposes a
 * FlexboxLayout inside a ScrollView, the binding of an included simple app bar, and a
 * FeaturedViewModel variable. A screen obtains it by inflating the layout or by binding a view
 * already inflated from it. The short inflate and bind overloads supply DataBindingUtil's default
 * component and forward to deprecated overloads that pass this layout id to the library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexboxLayout;

import app.resources.R;
import app.ui.home.featured.FeaturedViewModel;

public abstract class ModuleViewAllCalendarEventsBinding extends ViewDataBinding {
  public final FlexboxLayout flexContainer;

  public final ScrollView scrollView;

  /**
   * Typed as a binding, not a view, because the app bar is an included layout; its own views are
   * reached through this nested binding.
   */
  public final AppBarSimpleBinding toolbar;

  /**
   * Model last given to setViewModel; getViewModel returns it, and it is null until a model is
   * set.
   */
  protected FeaturedViewModel mViewModel;

  public ModuleViewAllCalendarEventsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout flexContainer, ScrollView scrollView,
      AppBarSimpleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexContainer = flexContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the concrete binding handles storing the model and refreshing any expressions that
   * read it.
   */
  public abstract void setViewModel(FeaturedViewModel viewModel);

  public FeaturedViewModel getViewModel() {
    return mViewModel;
  }

  public static ModuleViewAllCalendarEventsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ModuleViewAllCalendarEventsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleViewAllCalendarEventsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true attaches the screen to root; false only takes layout parameters from root.
    return ViewDataBinding.<ModuleViewAllCalendarEventsBinding>inflateInternal(inflater, R.Layout.module_view_all_calendar_events, root, attachToRoot, component);
  }

  @Deprecated
  public static ModuleViewAllCalendarEventsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Null parent with attachToRoot false returns a detached view the caller must place in a
    // hierarchy.
    return ViewDataBinding.<ModuleViewAllCalendarEventsBinding>inflateInternal(inflater, R.Layout.module_view_all_calendar_events, null, false, component);
  }

  public static ModuleViewAllCalendarEventsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleViewAllCalendarEventsBinding bind(View view,
      Object component) {
    // Binds an existing view of this layout; the cast depends on the library returning this
    // layout's concrete binding.
    return (ModuleViewAllCalendarEventsBinding)bind(component, view, R.Layout.module_view_all_calendar_events);
  }
}
