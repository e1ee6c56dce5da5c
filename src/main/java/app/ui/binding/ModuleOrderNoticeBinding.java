/*
 * Declares the binding contract for the module_order_notice layout: it has bindable fragment and
 * view model variables and keeps final references to the layout's nine views. A subclass resolves
 * those views and passes them to the constructor, and it implements the two setters, which must
 * fill the protected fields that the getters return. The inflate and bind factories mirror each
 * other, and the overloads without a component fall back to DataBindingUtil's default component.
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
import androidx.legacy.widget.Space;

import app.resources.R;
import app.ui.spans.ModifyOrdersFragment;
import app.ui.spans.ModifyOrdersViewModel;

public abstract class ModuleOrderNoticeBinding extends ViewDataBinding {
  @Bindable
  protected ModifyOrdersFragment mFragment;

  @Bindable
  protected ModifyOrdersViewModel mViewModel;

  @NonNull
  public final TextView labelModifyTextItem1;

  @NonNull
  public final TextView labelModifyTextItem2;

  @NonNull
  public final TextView labelModifyTextItem3;

  @NonNull
  public final TextView labelModifyTextItem4;

  @NonNull
  public final TextView labelNoModifyTextItem1;

  @NonNull
  public final TextView labelTitle1;

  @NonNull
  public final TextView labelTitle2;

  @NonNull
  public final View viewBackground;

  /**
   * This is the androidx.legacy Space class, not android.widget.Space, so the view declared in the
   * layout must be of this class.
   */
  @NonNull
  public final Space viewSpace;

  /**
   * The views follow the alphabetical order of the fields. Most of them share the TextView type,
   * so passing two of them in the wrong order would still compile but wire the wrong labels.
   */
  public ModuleOrderNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelModifyTextItem1, TextView labelModifyTextItem2, TextView labelModifyTextItem3,
      TextView labelModifyTextItem4, TextView labelNoModifyTextItem1, TextView labelTitle1,
      TextView labelTitle2, View viewBackground, Space viewSpace) {
    // The base constructor gets the local field count that the subclass declares for its observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelModifyTextItem1 = labelModifyTextItem1;
    this.labelModifyTextItem2 = labelModifyTextItem2;
    this.labelModifyTextItem3 = labelModifyTextItem3;
    this.labelModifyTextItem4 = labelModifyTextItem4;
    this.labelNoModifyTextItem1 = labelNoModifyTextItem1;
    this.labelTitle1 = labelTitle1;
    this.labelTitle2 = labelTitle2;
    this.viewBackground = viewBackground;
    this.viewSpace = viewSpace;
  }

  /**
   * The getter only reflects a new fragment after an implementation of this setter has written
   * mFragment.
   */
  public abstract void setFragment(@Nullable ModifyOrdersFragment fragment);

  @Nullable
  public ModifyOrdersFragment getFragment() {
    return mFragment;
  }

  /**
   * As with the fragment, mViewModel is filled only by the subclass's implementation of this
   * setter.
   */
  public abstract void setViewModel(@Nullable ModifyOrdersViewModel viewModel);

  @Nullable
  public ModifyOrdersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ModuleOrderNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleOrderNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleOrderNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here, so this is the one call that carries the
    // module_order_notice layout id.
    return ViewDataBinding.<ModuleOrderNoticeBinding>inflateInternal(inflater, R.Layout.module_order_notice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleOrderNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller owns attaching the returned root view.
    return ViewDataBinding.<ModuleOrderNoticeBinding>inflateInternal(inflater, R.Layout.module_order_notice, null, false, component);
  }

  public static ModuleOrderNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleOrderNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is passed with the module_order_notice layout id and the result is cast to this
    // type.
    return (ModuleOrderNoticeBinding)bind(component, view, R.Layout.module_order_notice);
  }
}
