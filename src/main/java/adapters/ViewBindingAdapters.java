package adapters;

import android.widget.CalendarView;

import androidx.databinding.InverseBindingListener;

/**
 * Binding adapter for a calendar's date selection: the bound listener hears each selected day, and
 * a two-way binding, when there is one, is told the date changed.
 */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    public static void onDateSelected(CalendarView view, final CalendarView.OnDateChangeListener listener,
                                      final InverseBindingListener dateChanged) {
        if (dateChanged == null) {
            view.setOnDateChangeListener(listener);
            return;
        }
        view.setOnDateChangeListener((calendar, year, month, dayOfMonth) -> {
            if (listener != null) {
                listener.onSelectedDayChange(calendar, year, month, dayOfMonth);
            }
            dateChanged.onChange();
        });
    }
}
