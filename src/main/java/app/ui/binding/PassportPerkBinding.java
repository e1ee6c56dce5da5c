/*
 * Holds the views of a passport perk item (three check icons, a perk text and four dividers) and
 * offers static ways to inflate or bind that layout. It declares no bindable variables, so it
 * exposes only view references. The shorter inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated overloads, which call the ViewDataBinding helpers with
 * R.layout.item_passport_perk.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class PassportPerkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconCheckGiftastic;

  @NonNull
  public final ImageView iconCheckGifted;

  @NonNull
  public final ImageView iconCheckGifty;

  @NonNull
  public final TextView textPerk;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewDivider3;

  @NonNull
  public final View viewDivider4;

  /**
   * Each view is stored as given; _localFieldCount goes to the ViewDataBinding base for its
   * observable slots.
   */
  public PassportPerkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconCheckGiftastic, ImageView iconCheckGifted, ImageView iconCheckGifty,
      TextView textPerk, View viewDivider1, View viewDivider2, View viewDivider3,
      View viewDivider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCheckGiftastic = iconCheckGiftastic;
    this.iconCheckGifted = iconCheckGifted;
    this.iconCheckGifty = iconCheckGifty;
    this.textPerk = textPerk;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewDivider3 = viewDivider3;
    this.viewDivider4 = viewDivider4;
  }

  @NonNull
  public static PassportPerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return PassportPerkBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PassportPerkBinding inflate(@NonNull LayoutInflater inflater) {
    return PassportPerkBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PassportPerkBinding bind(@NonNull View view) {
    return PassportPerkBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassportPerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the item takes root's layout parameters without
    // being added to it, as list rows are usually inflated.
    return ViewDataBinding.<PassportPerkBinding>inflateInternal(inflater, R.layout.item_passport_perk, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PassportPerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<PassportPerkBinding>inflateInternal(inflater, R.layout.item_passport_perk, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PassportPerkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects it to come from
    // R.layout.item_passport_perk.
    return (PassportPerkBinding)bind(component, view, R.layout.item_passport_perk);
  }
}
