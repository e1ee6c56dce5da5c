/*
 * Defines the abstract binding for a delivery-date layout. It holds final references to fifteen
 * views and protected fields for five variables: an item, three click listeners and a view model.
 * Getters here return those fields as they stand, null until set, and each setter is left
 * abstract. The static factories either inflate R.layout.view_delivery_date or bind an existing
 * view. The overloads without a component fetch the default one from DataBindingUtil and delegate
 * to the deprecated overloads that take it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.cart.model.DeliveryDateOption;
import app.ui.detailheader.DetailHeaderViewModel;

/**
 * Concrete subclasses supply the setters and the logic that pushes the variables into these views.
 */
public abstract class DeliveryDateBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView imageCalendar;
  @NonNull
  public final Space spaceTitleDates;
  @NonNull
  public final TextView textFirstAvailableAdditional;
  @NonNull
  public final TextView textFirstAvailableDate;
  @NonNull
  public final TextView textFirstAvailableLabel;
  @NonNull
  public final TextView textNextAvailableAdditional;
  @NonNull
  public final TextView textNextAvailableDate;
  @NonNull
  public final TextView textNextAvailableLabel;
  @NonNull
  public final TextView textSelectDate;
  @NonNull
  public final TextView textSelectDateAdditional;
  @NonNull
  public final TextView textSelectDateLabel;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final View viewBackgroundFirstAvailable;
  @NonNull
  public final View viewBackgroundNextAvailable;
  @NonNull
  public final View viewBackgroundSelectDate;
  // variables
  protected DeliveryDateOption mItem;
  /**
   * Listener for the first-available date choice; the three listeners are separate fields, so each
   * option can react to clicks differently.
   */
  protected View.OnClickListener mOnFirstClick;
  protected View.OnClickListener mOnNextClick;
  protected View.OnClickListener mOnSelectDateClick;
  /**
   * Its type comes from the detail-header package, so whatever it exposes is defined outside this
   * layout.
   */
  protected DetailHeaderViewModel mViewModel;

  /**
   * Views are passed in the same order as the fields they fill, so a subclass must cast its mapped
   * slots in this order.
   */
  public DeliveryDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCalendar, Space spaceTitleDates, TextView textFirstAvailableAdditional,
      TextView textFirstAvailableDate, TextView textFirstAvailableLabel,
      TextView textNextAvailableAdditional, TextView textNextAvailableDate,
      TextView textNextAvailableLabel, TextView textSelectDate, TextView textSelectDateAdditional,
      TextView textSelectDateLabel, TextView textTitle, View viewBackgroundFirstAvailable,
      View viewBackgroundNextAvailable, View viewBackgroundSelectDate) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCalendar = imageCalendar;
    this.spaceTitleDates = spaceTitleDates;
    this.textFirstAvailableAdditional = textFirstAvailableAdditional;
    this.textFirstAvailableDate = textFirstAvailableDate;
    this.textFirstAvailableLabel = textFirstAvailableLabel;
    this.textNextAvailableAdditional = textNextAvailableAdditional;
    this.textNextAvailableDate = textNextAvailableDate;
    this.textNextAvailableLabel = textNextAvailableLabel;
    this.textSelectDate = textSelectDate;
    this.textSelectDateAdditional = textSelectDateAdditional;
    this.textSelectDateLabel = textSelectDateLabel;
    this.textTitle = textTitle;
    this.viewBackgroundFirstAvailable = viewBackgroundFirstAvailable;
    this.viewBackgroundNextAvailable = viewBackgroundNextAvailable;
    this.viewBackgroundSelectDate = viewBackgroundSelectDate;
  }

  @Nullable
  public DeliveryDateOption getItem() {
    return mItem;
  }

  /**
   * The setters are abstract, so whether a new value marks the binding dirty and triggers a rebind
   * depends on the subclass.
   */
  public abstract void setItem(@Nullable DeliveryDateOption item);

  @Nullable
  public View.OnClickListener getOnFirstClick() {
    return mOnFirstClick;
  }

  public abstract void setOnFirstClick(@Nullable View.OnClickListener onFirstClick);

  @Nullable
  public View.OnClickListener getOnNextClick() {
    return mOnNextClick;
  }

  public abstract void setOnNextClick(@Nullable View.OnClickListener onNextClick);

  @Nullable
  public View.OnClickListener getOnSelectDateClick() {
    return mOnSelectDateClick;
  }

  public abstract void setOnSelectDateClick(@Nullable View.OnClickListener onSelectDateClick);

  @Nullable
  public DetailHeaderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DetailHeaderViewModel viewModel);

  /**
   * The root is used as the parent for layout parameters; attachToRoot decides whether the
   * inflated view is also added to it.
   */
  @NonNull
  public static DeliveryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and no attachment, the caller must add the returned root view to a hierarchy
   * itself.
   */
  @NonNull
  public static DeliveryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from view_delivery_date instead of inflating a new one.
   */
  @NonNull
  public static DeliveryDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeliveryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the result a DeliveryDateBinding without a cast at the call
    // site.
    return ViewDataBinding.<DeliveryDateBinding>inflateInternal(inflater, R.layout.view_delivery_date, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DeliveryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeliveryDateBinding>inflateInternal(inflater, R.layout.view_delivery_date, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DeliveryDateBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the base ViewDataBinding type, so a cast to this class is needed.
    return (DeliveryDateBinding)bind(component, view, R.layout.view_delivery_date);
  }
}
