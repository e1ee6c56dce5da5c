/*
 * loadData builds 30 consecutive days starting from the current time. setupContent puts their
 * readable labels on a NumberPicker, and Done returns the picked index's two strings as the
 * result. Both arrays share indices, so the picker's value names the same day in each, and labels
 * must be filled before setupContent hands them to the picker.
 */
package com.brabebex.androidapp2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.brabebex.androidapp2.BaseActivityWithoutNavigation;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.utils.AppConstants;
import com.cyvavia.util.DateUtils;

import java.util.Calendar;

/**
 * The delivery date wheel that the listings open for a result (request 332): the next days from today; Done returns
 * the picked date as the delivery dates travel ("dd-MMM-yy") and as the customer reads it, Back returns none.
 */
public class WheelPickerActivity extends BaseActivityWithoutNavigation {

    /**
     * Length of both arrays and the number of wheel entries; picker values run from 0 to DAYS - 1.
     */
    private static final int DAYS = 30;
    private final String[] dates = new String[DAYS];
    private final String[] labels = new String[DAYS];
    private NumberPicker datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel_picker);
    }

    @Override
    protected void loadData() {
        // The loop moves day forward one calendar date after each entry, so index 0 is today and
        // index 29 is 29 days later; Calendar.add carries over month and year ends.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(DateUtils.currentTimeMillis());
        for (int i = 0; i < DAYS; i++, day.add(Calendar.DATE, 1)) {
            dates[i] = DateUtils.format(day, "dd-MMM-yy");
            // The label is derived from the formatted string itself, so both entries describe the
            // same day.
            labels[i] = DateUtils.formatDeliveryDate(dates[i]);
        }
    }

    @Override
    protected void setupContent() {
        datePicker = findViewById(R.id.wheelPicker_datePicker);
        datePicker.setMinValue(0);
        datePicker.setMaxValue(DAYS - 1);
        datePicker.setDisplayedValues(labels);
        // Without wrapping, scrolling stops at today and at the last day instead of cycling round.
        datePicker.setWrapSelectorWheel(false);
    }

    @Override
    protected void bindViews() {
        findViewById(R.id.wheelPicker_btnDone).setOnClickListener(view -> {
            Intent result = new Intent();
            // getValue indexes both arrays and stays within 0..29 because of the min and max set
            // above.
            result.putExtra(AppConstants.KEY_DELIVERY_DATE, dates[datePicker.getValue()]);
            result.putExtra(AppConstants.KEY_DELIVERY_DATE_TEXT, labels[datePicker.getValue()]);
            setResult(RESULT_OK, result);
            finish();
        });
    }

    @Override
    protected void refreshContent() {
    }
}
