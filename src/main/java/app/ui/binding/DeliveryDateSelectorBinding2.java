/*
 * Gives typed access to the views of the delivery date selector layout and to two bound variables,
 * a FlexCalendarFragment and a DeliveryDateSelectorViewModel. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.screen_delivery_date_selector, and fills in DataBindingUtil.getDefaultComponent() when
 * no component is passed. The variable setters are abstract, so a concrete subclass stores
 * mFragment and mViewModel and schedules the rebind. The getters here only read those fields back.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import ui.deliverydate2.DeliveryDateSelectorViewModel;
import ui.deliverydate2.FlexCalendarFragment;

public abstract class DeliveryDateSelectorBinding2 extends ViewDataBinding {
  /**
   * Binding of an included app bar layout, so its own views are reached through this object rather
   * than as direct fields here.
   */
  @NonNull
  public final AppBarBackNavigationBinding appBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonCtaApply;

  @NonNull
  public final Button buttonCtaCancel;

  @NonNull
  public final CheckBox checkExactDayDelivery;

  @NonNull
  public final ConstraintLayout clMonthWeek;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group: visibility set on it applies to every view it references, so the
   * exact-date views are shown or hidden together.
   */
  @NonNull
  public final Group groupExactDate;

  @NonNull
  public final RecyclerView rvMonths;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceDeliveryDateBottom;

  @NonNull
  public final TextView textAdditionalCharge;

  @NonNull
  public final TextView textAdditionalChargeLabel;

  @NonNull
  public final TextView textDeliveryDate;

  @NonNull
  public final TextView textDeliveryDateLabel;

  @NonNull
  public final TextView textDeliveryMonth;

  @NonNull
  public final TextView textMayIncludeSurcharge;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvArrivalDateDisclaimer;

  @NonNull
  public final CalendarView viewCalendar;

  @NonNull
  public final View viewDeliveryDetailsBackground;

  /**
   * Both variable fields stay null until the subclass setters assign them; getFragment and
   * getViewModel return whatever was last set, including null.
   */
  protected FlexCalendarFragment mFragment;

  protected DeliveryDateSelectorViewModel mViewModel;

  /**
   * Receives each view already resolved from the inflated layout; _localFieldCount is the number
   * of observable slots the base class tracks for this layout.
   */
  public DeliveryDateSelectorBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBackNavigationBinding appBar, Barrier barrier, Button buttonCtaApply,
      Button buttonCtaCancel, CheckBox checkExactDayDelivery, ConstraintLayout clMonthWeek,
      View divider, Group groupExactDate, RecyclerView rvMonths, Space spaceBottom,
      Space spaceDeliveryDateBottom, TextView textAdditionalCharge,
      TextView textAdditionalChargeLabel, TextView textDeliveryDate,
      TextView textDeliveryDateLabel, TextView textDeliveryMonth,
      TextView textMayIncludeSurcharge, TextView textView, TextView tvArrivalDateDisclaimer,
      CalendarView viewCalendar, View viewDeliveryDetailsBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.barrier = barrier;
    this.buttonCtaApply = buttonCtaApply;
    this.buttonCtaCancel = buttonCtaCancel;
    this.checkExactDayDelivery = checkExactDayDelivery;
    this.clMonthWeek = clMonthWeek;
    this.divider = divider;
    this.groupExactDate = groupExactDate;
    this.rvMonths = rvMonths;
    this.spaceBottom = spaceBottom;
    this.spaceDeliveryDateBottom = spaceDeliveryDateBottom;
    this.textAdditionalCharge = textAdditionalCharge;
    this.textAdditionalChargeLabel = textAdditionalChargeLabel;
    this.textDeliveryDate = textDeliveryDate;
    this.textDeliveryDateLabel = textDeliveryDateLabel;
    this.textDeliveryMonth = textDeliveryMonth;
    this.textMayIncludeSurcharge = textMayIncludeSurcharge;
    this.textView = textView;
    this.tvArrivalDateDisclaimer = tvArrivalDateDisclaimer;
    this.viewCalendar = viewCalendar;
    this.viewDeliveryDetailsBackground = viewDeliveryDetailsBackground;
  }

  public abstract void setFragment(@Nullable FlexCalendarFragment fragment);

  @Nullable
  public FlexCalendarFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable DeliveryDateSelectorViewModel viewModel);

  @Nullable
  public DeliveryDateSelectorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false, root only supplies
   * layout parameters and the returned root view is not added to it.
   */
  @NonNull
  public static DeliveryDateSelectorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static DeliveryDateSelectorBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryDateSelectorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryDateSelectorBinding2>inflateInternal(inflater, R.layout.screen_delivery_date_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DeliveryDateSelectorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same as the parent-less overload above but with an
    // explicit component.
    return ViewDataBinding.<DeliveryDateSelectorBinding2>inflateInternal(inflater, R.layout.screen_delivery_date_selector, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one, using the
   * default component.
   */
  public static DeliveryDateSelectorBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeliveryDateSelectorBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (DeliveryDateSelectorBinding2)bind(component, view, R.layout.screen_delivery_date_selector);
  }
}
