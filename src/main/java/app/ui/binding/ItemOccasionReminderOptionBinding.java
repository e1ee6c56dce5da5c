/*
 * Declares the binding holder for one reminder option row, built from the
 * item_occasion_reminder_option layout. It gives callers the checkbox, the divider view and a
 * ReminderOption item variable. An instance comes either from inflating the layout or from bind on
 * a view already inflated from it. The short overloads fill in DataBindingUtil's default component
 * and delegate to the deprecated ones, which call the library with this layout's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.resources.R;
import app.cart.model.ReminderOption;

public abstract class ItemOccasionReminderOptionBinding extends ViewDataBinding {
  public final MaterialCheckBox cbReminder;

  public final View viewDivider;

  /**
   * Last item passed to setItem by the concrete subclass; getItem returns it, or null before the
   * first set.
   */
  protected ReminderOption mItem;

  public ItemOccasionReminderOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox cbReminder, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbReminder = cbReminder;
    this.viewDivider = viewDivider;
  }

  /**
   * Implemented by the concrete binding, so this class fixes only the type of item a row shows.
   */
  public abstract void setItem(ReminderOption item);

  public ReminderOption getItem() {
    return mItem;
  }

  public static ItemOccasionReminderOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOccasionReminderOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOccasionReminderOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout parameters, the usual case when a list adapter creates rows.
    return ViewDataBinding.<ItemOccasionReminderOptionBinding>inflateInternal(inflater, R.Layout.item_occasion_reminder_option, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemOccasionReminderOptionBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the row gets no layout parameters from a container until it is added
    // somewhere.
    return ViewDataBinding.<ItemOccasionReminderOptionBinding>inflateInternal(inflater, R.Layout.item_occasion_reminder_option, null, false, component);
  }

  public static ItemOccasionReminderOptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOccasionReminderOptionBinding bind(View view,
      Object component) {
    return (ItemOccasionReminderOptionBinding)bind(component, view, R.Layout.item_occasion_reminder_option);
  }
}
