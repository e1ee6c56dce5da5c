/*
 * Gives typed access to the views of the module_passport_add_on layout, such as the add button,
 * the add-on checkbox and the text views. It carries three bound values: a PassportAddOnViewModel,
 * a DetailHeaderViewModel and a click listener. The static inflate and bind overloads pass
 * R.layout.module_passport_add_on to ViewDataBinding and return a concrete subclass. The caller
 * then supplies each value through its abstract setter. Each getter returns the matching protected
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import passport.ui.addon.PassportAddOnViewModel;
import app.ui.detailheader.DetailHeaderViewModel;

public abstract class ModulePassportAddOnBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final AppCompatCheckBox checkAddOn;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final FrameLayout spaceContainerLeft;

  @NonNull
  public final FrameLayout spaceContainerTop;

  @NonNull
  public final Space spaceCta;

  @NonNull
  public final Space spacerHeader;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textLearnMore;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final View viewAddOn;

  /**
   * Read by getViewModel. Only a subclass can assign it, so it is null before setViewModel stores
   * anything.
   */
  protected PassportAddOnViewModel mViewModel;

  /**
   * A second, separate view model. It is kept apart from mViewModel, so setting one does not touch
   * the other.
   */
  protected DetailHeaderViewModel mDetailHeaderViewModel;

  /**
   * Listener read by getOnClick. It is null until a subclass setter writes it.
   */
  protected View.OnClickListener mOnClick;

  /**
   * Stores the twelve view references as final fields. The binding component, root and local field
   * count go to ViewDataBinding unchanged.
   */
  public ModulePassportAddOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAdd, AppCompatCheckBox checkAddOn, ImageView imageLogo,
      FrameLayout spaceContainerLeft, FrameLayout spaceContainerTop, Space spaceCta,
      Space spacerHeader, TextView textDescription, TextView textHeader, TextView textLearnMore,
      ConstraintLayout topContainer, View viewAddOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAdd = buttonAdd;
    this.checkAddOn = checkAddOn;
    this.imageLogo = imageLogo;
    this.spaceContainerLeft = spaceContainerLeft;
    this.spaceContainerTop = spaceContainerTop;
    this.spaceCta = spaceCta;
    this.spacerHeader = spacerHeader;
    this.textDescription = textDescription;
    this.textHeader = textHeader;
    this.textLearnMore = textLearnMore;
    this.topContainer = topContainer;
    this.viewAddOn = viewAddOn;
  }

  public abstract void setViewModel(@Nullable PassportAddOnViewModel viewModel);

  public abstract void setDetailHeaderViewModel(@Nullable DetailHeaderViewModel detailHeaderViewModel);

  /**
   * Nullable, as with the other two setters, so a caller may pass null. The effect depends on the
   * subclass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public PassportAddOnViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public DetailHeaderViewModel getDetailHeaderViewModel() {
    return mDetailHeaderViewModel;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ModulePassportAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Completes the call with the default DataBindingComponent, possibly null, and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ModulePassportAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.module_passport_add_on. With attachToRoot true the view is added to root.
    // With false and a non-null root, root only supplies layout parameters, as in LayoutInflater.
    return ViewDataBinding.<ModulePassportAddOnBinding>inflateInternal(inflater, R.layout.module_passport_add_on, root, attachToRoot, component);
  }

  @NonNull
  public static ModulePassportAddOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends in the parentless overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ModulePassportAddOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the top view has no LayoutParams from the XML until it is
    // added somewhere.
    return ViewDataBinding.<ModulePassportAddOnBinding>inflateInternal(inflater, R.layout.module_passport_add_on, null, false, component);
  }

  public static ModulePassportAddOnBinding bind(@NonNull View view) {
    // For an existing view from this layout. It takes the default component, as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ModulePassportAddOnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the base-class result into this type, so the caller can use the three setters
    // and the view fields.
    return (ModulePassportAddOnBinding)bind(component, view, R.layout.module_passport_add_on);
  }
}
