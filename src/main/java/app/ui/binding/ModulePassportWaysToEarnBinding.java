/*
 * Binding base for the module_passport_ways_to_earn layout. It holds a header text, a RecyclerView
 * list and a view-all text, plus a bindable PassportWaysToEarnViewModel. Every static inflate
 * overload ends in inflateInternal with that layout id, and bind attaches to an already inflated
 * view. A concrete subclass implements setViewModel and the view updates.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import app.ui.earnpoints.PassportWaysToEarnViewModel;

public abstract class ModulePassportWaysToEarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonViewAll;

  /**
   * Only the view reference is kept; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listWaysToEarn;

  @NonNull
  public final TextView textHeader;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected PassportWaysToEarnViewModel mViewModel;

  public ModulePassportWaysToEarnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonViewAll, RecyclerView listWaysToEarn, TextView textHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonViewAll = buttonViewAll;
    this.listWaysToEarn = listWaysToEarn;
    this.textHeader = textHeader;
  }

  public abstract void setViewModel(@Nullable PassportWaysToEarnViewModel viewModel);

  @Nullable
  public PassportWaysToEarnViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModulePassportWaysToEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component and delegates to the four-argument overload, where attachToRoot
    // decides whether the hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModulePassportWaysToEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModulePassportWaysToEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModulePassportWaysToEarnBinding>inflateInternal(inflater, R.layout.module_passport_ways_to_earn, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModulePassportWaysToEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root carries no container layout parameters.
    return ViewDataBinding.<ModulePassportWaysToEarnBinding>inflateInternal(inflater, R.layout.module_passport_ways_to_earn, null, false, component);
  }

  public static ModulePassportWaysToEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModulePassportWaysToEarnBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view against this layout id and casts it to this type.
    return (ModulePassportWaysToEarnBinding)bind(component, view, R.layout.module_passport_ways_to_earn);
  }
}
