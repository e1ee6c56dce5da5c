package com.brabebex.androidapp2.adapter;

import android.content.Context;

import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;

import java.util.Calendar;
import java.util.List;

/**
 * The first month of the delivery calendar, from the week of its calendar's day on (the weeks already past are
 * left out, so the grid is as many rows high as the weeks that remain); its days as {@link DeliveryDayGridAdapter}'s.
 */
public class MonthGridAdapter extends DeliveryDayGridAdapter {

    public MonthGridAdapter(Context context, Calendar month, List<DeliveryCalendarModel> deliveryDates, boolean orderChange,
                            String[] holidayDates) {
        super(context, month, deliveryDates, holidayDates, month.get(Calendar.WEEK_OF_MONTH));
    }
}
