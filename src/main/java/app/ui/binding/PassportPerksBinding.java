/*
 * Declares the binding for the passport perks module: it exposes the layout's icons, labels,
 * anchor views, dividers and perk list as final fields, and holds a PerksViewModel that concrete
 * subclasses apply through setViewModel. A concrete subclass passes the located views to the
 * constructor, which stores each one once. Each inflate and bind overload ends in the library's
 * inflateInternal or bind with the module_passport_perks layout, and the shorter overloads fill in
 * the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import passport.perks.ui.PerksViewModel;

public abstract class PassportPerksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconGiftastic;

  @NonNull
  public final ImageView iconGifted;

  @NonNull
  public final ImageView iconGifty;

  @NonNull
  public final TextView labelGiftastic;

  @NonNull
  public final TextView labelGiftasticPoints;

  @NonNull
  public final TextView labelGifted;

  @NonNull
  public final TextView labelGiftedPoints;

  @NonNull
  public final TextView labelGifty;

  /**
   * No adapter or layout manager is set on this list here; the owner of the binding must supply
   * them before any perks appear.
   */
  @NonNull
  public final RecyclerView listPerks;

  @NonNull
  public final TextView textHeader;

  /**
   * The anchor, divider and background views are typed as plain View, so any widget in those
   * layout positions fits; nothing in this class reads them.
   */
  @NonNull
  public final View viewAnchor0;

  @NonNull
  public final View viewAnchor1;

  @NonNull
  public final View viewAnchor2;

  @NonNull
  public final View viewAnchor3;

  @NonNull
  public final View viewAnchor4;

  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewListHeaderBackground;

  @NonNull
  public final View viewVerticalAnchor1;

  @NonNull
  public final View viewVerticalAnchor2;

  @Bindable
  protected PerksViewModel mViewModel;

  /**
   * Parameters are in alphabetical order of field name. Many share a type, so swapping two still
   * compiles but binds the wrong view; a subclass must pass views in exactly this order.
   */
  public PassportPerksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconGiftastic, ImageView iconGifted, ImageView iconGifty, TextView labelGiftastic,
      TextView labelGiftasticPoints, TextView labelGifted, TextView labelGiftedPoints,
      TextView labelGifty, RecyclerView listPerks, TextView textHeader, View viewAnchor0,
      View viewAnchor1, View viewAnchor2, View viewAnchor3, View viewAnchor4,
      View viewBottomDivider, View viewListHeaderBackground, View viewVerticalAnchor1,
      View viewVerticalAnchor2) {
    // _localFieldCount tells the base class how many observable slots to reserve for listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconGiftastic = iconGiftastic;
    this.iconGifted = iconGifted;
    this.iconGifty = iconGifty;
    this.labelGiftastic = labelGiftastic;
    this.labelGiftasticPoints = labelGiftasticPoints;
    this.labelGifted = labelGifted;
    this.labelGiftedPoints = labelGiftedPoints;
    this.labelGifty = labelGifty;
    this.listPerks = listPerks;
    this.textHeader = textHeader;
    this.viewAnchor0 = viewAnchor0;
    this.viewAnchor1 = viewAnchor1;
    this.viewAnchor2 = viewAnchor2;
    this.viewAnchor3 = viewAnchor3;
    this.viewAnchor4 = viewAnchor4;
    this.viewBottomDivider = viewBottomDivider;
    this.viewListHeaderBackground = viewListHeaderBackground;
    this.viewVerticalAnchor1 = viewVerticalAnchor1;
    this.viewVerticalAnchor2 = viewVerticalAnchor2;
  }

  /**
   * The subclass decides which views react when the view model changes.
   */
  public abstract void setViewModel(@Nullable PerksViewModel viewModel);

  @Nullable
  public PerksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PassportPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any binding adapters it supplies apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PassportPerksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassportPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view.
    return ViewDataBinding.<PassportPerksBinding>inflateInternal(inflater, R.layout.module_passport_perks, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PassportPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets container layout parameters only when it is later added
    // to a container.
    return ViewDataBinding.<PassportPerksBinding>inflateInternal(inflater, R.layout.module_passport_perks, null, false, component);
  }

  public static PassportPerksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassportPerksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a module_passport_perks layout for this cast to hold.
    return (PassportPerksBinding)bind(component, view, R.layout.module_passport_perks);
  }
}
