/*
 * Binds the item_upcoming_calendar layout to a ContentCardState held as the controller. It exposes
 * an arrow image, date and event-name text views, and a header divider as final fields for
 * callers. Every inflate overload ends in inflateInternal with this layout id, while bind attaches
 * to a view that already exists. The overloads without a component argument use DataBindingUtil's
 * default component, and setController is implemented by a concrete subclass that writes
 * mController.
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

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class UpcomingCalendarItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final View vHeaderDivider;

  /**
   * The controller last set by a subclass's setController; getController returns null until one is
   * set.
   */
  @Bindable
  protected ContentCardState mController;

  /**
   * The four views arrive already resolved from the inflated layout, and _localFieldCount gives
   * the number of observed slots the implementing class uses.
   */
  public UpcomingCalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvDate, TextView tvEventName, View vHeaderDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvDate = tvDate;
    this.tvEventName = tvEventName;
    this.vHeaderDivider = vHeaderDivider;
  }

  /**
   * Implementations store the controller in mController and are expected to request a rebind so
   * the row refreshes.
   */
  public abstract void setController(@Nullable ContentCardState controller);

  @Nullable
  public ContentCardState getController() {
    return mController;
  }

  @NonNull
  public static UpcomingCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UpcomingCalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpcomingCalendarItemBinding>inflateInternal(inflater, R.layout.item_upcoming_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UpcomingCalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller is responsible for placing the returned
    // root.
    return ViewDataBinding.<UpcomingCalendarItemBinding>inflateInternal(inflater, R.layout.item_upcoming_calendar, null, false, component);
  }

  public static UpcomingCalendarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpcomingCalendarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view with the binding for item_upcoming_calendar instead of inflating a
    // new one.
    return (UpcomingCalendarItemBinding)bind(component, view, R.layout.item_upcoming_calendar);
  }
}
