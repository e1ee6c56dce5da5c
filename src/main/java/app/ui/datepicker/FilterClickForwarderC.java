/*
 * Forwards each click to DatePickerView's static onMonthClick, passing the stored date picker and
 * the clicked view.
 */
package app.ui.datepicker;

import android.view.View;

public final class FilterClickForwarderC implements View.OnClickListener {
    public final DatePickerView owner;
    public FilterClickForwarderC(DatePickerView owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        DatePickerView.onMonthClick(owner, view);
    }
}
