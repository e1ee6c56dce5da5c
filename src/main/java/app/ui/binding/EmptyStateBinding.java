/*
 * Abstract binding base for the item_empty_state layout. It has no view fields, only two String
 * variables, itemState and itemType, whose setters a subclass supplies. The inflate and bind
 * factories mirror those of the other bindings and use the default component when none is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class EmptyStateBinding extends ViewDataBinding {
  /**
   * Assigned through the subclass setters. Each getter returns the last value stored, or null
   * before any set.
   */
  protected String mItemState;

  protected String mItemType;

  public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemState(String itemState);

  public abstract void setItemType(String itemType);

  public String getItemState() {
    return mItemState;
  }

  public String getItemType() {
    return mItemType;
  }

  public static EmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EmptyStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates item_empty_state and creates its binding. attachToRoot decides whether root becomes
    // the parent.
    return ViewDataBinding.<EmptyStateBinding>inflateInternal(inflater, R.layout.item_empty_state, root, attachToRoot, component);
  }

  @Deprecated
  public static EmptyStateBinding inflate(LayoutInflater inflater,
      Object component) {
    // Produces a detached view with no parent layout params.
    return ViewDataBinding.<EmptyStateBinding>inflateInternal(inflater, R.layout.item_empty_state, null, false, component);
  }

  public static EmptyStateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateBinding bind(View view, Object component) {
    // The view passed in must be the root of an item_empty_state layout, or the cast to this type
    // fails.
    return (EmptyStateBinding)bind(component, view, R.layout.item_empty_state);
  }
}
