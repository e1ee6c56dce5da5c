/*
 * Binds the screen_ideas layout, exposing a NestedScrollView and two LinearLayout containers, and
 * holds one IdeasScreenViewModel. The inflate overloads create the view tree, while the bind
 * overloads attach to a view tree that already exists. Each pair funnels its default-component
 * call into a deprecated variant that passes the screen_ideas layout id to ViewDataBinding and
 * casts the result. setViewModel is abstract and left to a subclass, and getViewModel returns
 * whatever that subclass stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.ideas2.IdeasScreenViewModel;

public abstract class IdeasScreenBinding extends ViewDataBinding {
  public final LinearLayout containerIdeasBlocks;

  public final LinearLayout containerIdeasContent;

  public final NestedScrollView scrollIdeasContent;

  /**
   * Stays null until a subclass's setViewModel stores a model here.
   */
  protected IdeasScreenViewModel mViewModel;

  public IdeasScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerIdeasBlocks, LinearLayout containerIdeasContent,
      NestedScrollView scrollIdeasContent) {
    // The view references are final, so they are fixed once the constructor assigns them.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerIdeasBlocks = containerIdeasBlocks;
    this.containerIdeasContent = containerIdeasContent;
    this.scrollIdeasContent = scrollIdeasContent;
  }

  public abstract void setViewModel(IdeasScreenViewModel viewModel);

  public IdeasScreenViewModel getViewModel() {
    return mViewModel;
  }

  public static IdeasScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdeasScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (IdeasScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_ideas, root, attachToRoot, component);
  }

  public static IdeasScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdeasScreenBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the view comes back detached and without parent layout params.
    return (IdeasScreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.screen_ideas, null, false, component);
  }

  public static IdeasScreenBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdeasScreenBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from screen_ideas.
    return (IdeasScreenBinding)bind(component, view, R.layout.screen_ideas);
  }
}
