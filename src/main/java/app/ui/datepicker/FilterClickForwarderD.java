/*
 * Forwards each click to DatePickerView's static onDayClick, passing the stored date picker and
 * the clicked view.
 */
package app.ui.datepicker;

import android.view.View;

public final class FilterClickForwarderD implements View.OnClickListener {
    public final DatePickerView owner;
    public FilterClickForwarderD(DatePickerView owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        DatePickerView.onDayClick(owner, view);
    }
}
