/*
 * Date picker callback that passes the fragment, the picker and the three picked values to the
 * static onDatePicked.
 */
package ui.ageverification;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener
{
    public final AgeVerificationContentFragment fragment;

    public DateSetListener(final AgeVerificationContentFragment ageVerificationContentFragment) {
        this.fragment = ageVerificationContentFragment;
    }
    
    @Override
    public final void onDateSet(final DatePicker datePicker, final int n, final int n2, final int n3) {
        // By DatePickerDialog's contract, n, n2 and n3 are the year, the month counted from zero,
        // and the day of month.
        AgeVerificationContentFragment.onDatePicked(this.fragment, datePicker, n, n2, n3);
    }
}
