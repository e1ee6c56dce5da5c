package com.brabebex.androidapp2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabebex.androidapp2.ProductDetailActivity;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.fragments.DatePickerDialogTheme;
import com.cyvavia.util.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * The age check of a product that only adults may buy: the customer picks a date of birth (DatePickerDialogTheme
 * writes it into the date text and into selectedYear, selectedMonth and selectedDay) and confirms. A customer of
 * 21 or older has the date of birth handed to the product page; a younger one is told so.
 */
public class DatePickerHostDialog extends Dialog {

    public static final int MINIMUM_AGE = 21;

    public TextView titleView;
    public int selectedYear = -1;
    public int selectedMonth;
    public int selectedDay;

    public DatePickerHostDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setText(R.string.dialog_age_title);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        box.addView(titleView);
        TextView dateText = new TextView(context);
        dateText.setText(R.string.dialog_age_pick);
        dateText.setTextColor(Color.BLACK);
        dateText.setPadding(0, padding, 0, padding);
        dateText.setOnClickListener(view -> {
            Calendar today = Calendar.getInstance();
            new DatePickerDialogTheme(this, context, "AgeVerification", today.get(Calendar.MONTH),
                    today.get(Calendar.DAY_OF_MONTH), 0, dateText)
                    .show(((Activity) context).getFragmentManager(), "date_of_birth");
        });
        box.addView(dateText);
        Button confirm = new Button(context);
        confirm.setText(R.string.dialog_age_confirm);
        confirm.setOnClickListener(view -> confirm(context));
        box.addView(confirm);
        setContentView(box);
    }

    /** Whether someone born on the date (month from 0) is at least the minimum age on the day given. */
    static boolean isOfAge(int year, int month, int day, Calendar today) {
        Calendar birthday = Calendar.getInstance();
        birthday.clear();
        birthday.set(year + MINIMUM_AGE, month, day);
        return !birthday.after(today);
    }

    private void confirm(Context context) {
        if (selectedYear < 0) {
            ToastUtils.showToast(context, R.string.dialog_age_pick);
            return;
        }
        if (!isOfAge(selectedYear, selectedMonth, selectedDay, Calendar.getInstance())) {
            ToastUtils.showToast(context, R.string.dialog_age_under);
            return;
        }
        if (context instanceof ProductDetailActivity) {
            ((ProductDetailActivity) context).setCustomerDob(
                    String.format(Locale.US, "%02d/%02d/%04d", selectedMonth + 1, selectedDay, selectedYear));
        }
        dismiss();
    }
}
