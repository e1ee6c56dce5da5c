/*
 * Abstract binding for the module_editorial_content layout: it exposes three included card
 * bindings, a header TextView, two line views, a torn-edge view, a bottom Space and an
 * EditorialContentViewModel variable whose setter a subclass supplies. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with that layout id. A caller
 * inflates or binds, then sets the view model so the layout's expressions, including those that
 * feed the cards, can read it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import f42acb252.sc82eaa8d.t44728154.ve3767449.ui.editorial.EditorialContentViewModel;

public abstract class ModuleEditorialContentBinding extends ViewDataBinding {
  /**
   * Each card is the binding of an included layout, so its inner views and variables are reached
   * through this object rather than as direct fields here.
   */
  @NonNull
  public final EditorialContentItemBinding card1;

  @NonNull
  public final EditorialContentItemBinding card2;

  @NonNull
  public final EditorialContentItemBinding card3;

  /**
   * Typed only as View, so code using it has just the View methods available without a cast; the
   * same holds for lineBottom and lineTop.
   */
  @NonNull
  public final View imageTornTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView textHeader;

  /**
   * getViewModel returns what the subclass's setViewModel stored here, and null before that setter
   * runs.
   */
  protected EditorialContentViewModel mViewModel;

  /**
   * The subclass passes views and included bindings already resolved from the inflated layout; the
   * super call receives the binding component, root and count of observed local fields.
   */
  public ModuleEditorialContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditorialContentItemBinding card1, EditorialContentItemBinding card2,
      EditorialContentItemBinding card3, View imageTornTop, View lineBottom, View lineTop,
      Space spaceBottom, TextView textHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.imageTornTop = imageTornTop;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.spaceBottom = spaceBottom;
    this.textHeader = textHeader;
  }

  public abstract void setViewModel(@Nullable EditorialContentViewModel viewModel);

  @Nullable
  public EditorialContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleEditorialContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the process-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleEditorialContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_editorial_content, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleEditorialContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleEditorialContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and must be added
    // to a container by the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.module_editorial_content, null, false, component);
  }

  public static ModuleEditorialContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleEditorialContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from module_editorial_content, since bind looks the binding
    // up by that layout id.
    return (ModuleEditorialContentBinding)bind(component, view, R.layout.module_editorial_content);
  }
}
