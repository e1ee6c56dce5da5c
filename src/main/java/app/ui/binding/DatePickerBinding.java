/*
 * Exposes the day, month and year selection fields of the view_date_picker layout as final
 * references. An instance comes either from binding a view already inflated from that layout or
 * from inflating it. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding's bind or inflateInternal with
 * the layout id and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.datepicker.SelectionFieldView;

/**
 * Abstract holder for view_date_picker, with one SelectionFieldView per date part. It declares no
 * variables, so it observes no data.
 */
public abstract class DatePickerBinding extends ViewDataBinding {
  @NonNull
  public final SelectionFieldView selectionDay;

  @NonNull
  public final SelectionFieldView selectionMonth;

  @NonNull
  public final SelectionFieldView selectionYear;

  /**
   * Day, month and year share the type SelectionFieldView, so a subclass that passes them in
   * another order still compiles but wires each field to the wrong view.
   */
  public DatePickerBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, final SelectionFieldView selectionDay,
      final SelectionFieldView selectionMonth, final SelectionFieldView selectionYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionDay = selectionDay;
    this.selectionMonth = selectionMonth;
    this.selectionYear = selectionYear;
  }

  public static DatePickerBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DatePickerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatePickerBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes that the binding bind returns for this view was made for view_date_picker,
    // the layout id given here.
    return (DatePickerBinding)bind(component, view, R.layout.view_date_picker);
  }

  @Deprecated
  public static DatePickerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return (DatePickerBinding)inflateInternal(inflater, R.layout.view_date_picker, root, attachToRoot, component);
  }

  public static DatePickerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DatePickerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflating with no parent and attachToRoot false returns the layout's root unattached, so the
    // caller must add it to a view hierarchy.
    return (DatePickerBinding)inflateInternal(inflater, R.layout.view_date_picker, null, false, component);
  }
}
