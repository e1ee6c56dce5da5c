package com.brabebex.androidapp2.handlers;

import android.view.View;

import com.cyvavia.bean.deliverycalendar.DeliveryCalendarModel;
import com.cyvavia.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The delivery calendar's holidays: the settings give the holiday dates and the day from which their legend shows
 * (both "dd-MMM-yy", as the calendar's delivery dates).
 */
public class HolidayHelper {

    /**
     * Shows the holiday legend when its start day has come and a holiday is one of the calendar's delivery dates;
     * hides it otherwise.
     */
    public void markHolidays(String[] holidayDates, List<DeliveryCalendarModel> days, View legend, String startDate,
                             String iconUrl) {
        if (legend == null) {
            return;
        }
        boolean show = false;
        Date start = startDate == null ? null : DateUtils.parseDate(startDate, "dd-MMM-yy");
        if (holidayDates != null && start != null && !Calendar.getInstance().getTime().before(start)) {
            for (DeliveryCalendarModel day : days) {
                for (String holiday : holidayDates) {
                    if (holiday != null && holiday.trim().equalsIgnoreCase(day.getDeliveryDate())) {
                        show = true;
                    }
                }
            }
        }
        legend.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The calendar's delivery dates, in its order. */
    public ArrayList<String> getDeliveryDates(List<DeliveryCalendarModel> days) {
        ArrayList<String> dates = new ArrayList<>();
        for (DeliveryCalendarModel day : days) {
            dates.add(day.getDeliveryDate());
        }
        return dates;
    }
}
