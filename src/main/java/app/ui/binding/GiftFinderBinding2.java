/*
 * Gives typed access to the module_gift_finder layout: the find-gifts button, four text views, a
 * spacer, and two nested bindings for the occasion picker and the location entry. Two variables
 * are held for data binding, a click listener for the occasion type and a
 * GiftFinderModuleViewModel, and a concrete subclass supplies both setters. Inflating or binding
 * without a component passes DataBindingUtil's default component on to the component overloads,
 * which work against R.layout.module_gift_finder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.content.giftfinder.GiftFinderModuleViewModel;

abstract public class GiftFinderBinding2 extends ViewDataBinding {
  @NonNull
  public final Button btnFindGifts;

  @NonNull
  public final TextView tvFindThePerfectGift;

  @NonNull
  public final TextView tvInvalidZipcode;

  @NonNull
  public final TextView tvWhatOccasion;

  @NonNull
  public final TextView tvWhereIsItGoing;

  /**
   * This is a nested binding object for an included layout, not a view; its own views and
   * variables are reached through it.
   */
  @NonNull
  public final OccasionTypeOptionSelectionBinding viewGiftFinderOccasionType;

  @NonNull
  public final Space viewGiftFinderSpace;

  /**
   * Like the occasion picker, this is an included layout's binding, typed as
   * LocationSelectorBinding2.
   */
  @NonNull
  public final LocationSelectorBinding2 viewGiftFinderZipcode;

  /**
   * The listener is held as a variable, so it can be replaced at run time through the abstract
   * setter.
   */
  @Bindable
  protected View.OnClickListener mOnOccasionTypeClicked;

  @Bindable
  protected GiftFinderModuleViewModel mViewModel;

  public GiftFinderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFindGifts, TextView tvFindThePerfectGift, TextView tvInvalidZipcode,
      TextView tvWhatOccasion, TextView tvWhereIsItGoing,
      OccasionTypeOptionSelectionBinding viewGiftFinderOccasionType, Space viewGiftFinderSpace,
      LocationSelectorBinding2 viewGiftFinderZipcode) {
    // Each argument is stored as it is passed, and the field order mirrors the parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFindGifts = btnFindGifts;
    this.tvFindThePerfectGift = tvFindThePerfectGift;
    this.tvInvalidZipcode = tvInvalidZipcode;
    this.tvWhatOccasion = tvWhatOccasion;
    this.tvWhereIsItGoing = tvWhereIsItGoing;
    this.viewGiftFinderOccasionType = viewGiftFinderOccasionType;
    this.viewGiftFinderSpace = viewGiftFinderSpace;
    this.viewGiftFinderZipcode = viewGiftFinderZipcode;
  }

  public abstract void setOnOccasionTypeClicked(@Nullable View.OnClickListener onOccasionTypeClicked);

  @Nullable
  public View.OnClickListener getOnOccasionTypeClicked() {
    return mOnOccasionTypeClicked;
  }

  public abstract void setViewModel(@Nullable GiftFinderModuleViewModel viewModel);

  @Nullable
  public GiftFinderModuleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GiftFinderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiftFinderBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GiftFinderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates module_gift_finder and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<GiftFinderBinding2>inflateInternal(inflater, R.layout.module_gift_finder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GiftFinderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<GiftFinderBinding2>inflateInternal(inflater, R.layout.module_gift_finder, null, false, component);
  }

  public static GiftFinderBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiftFinderBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a module_gift_finder layout.
    return (GiftFinderBinding2)bind(component, view, R.layout.module_gift_finder);
  }
}
