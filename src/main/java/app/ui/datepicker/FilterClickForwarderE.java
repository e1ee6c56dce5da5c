/*
 * Forwards each click to DatePickerView's static onYearClick, passing the stored date picker and
 * the clicked view.
 */
package app.ui.datepicker;

import android.view.View;

public final class FilterClickForwarderE implements View.OnClickListener {
    public final DatePickerView owner;
    public FilterClickForwarderE(DatePickerView owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        DatePickerView.onYearClick(owner, view);
    }
}
