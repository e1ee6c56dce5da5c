package com.applandeo.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the app's build of material-calendar-view (com.applandeo:material-calendar-view). The served 1.9.2
 * lacks the holiday list (setHolidayDateList, j_2) that this build adds. The platform's CalendarView shows the
 * month and takes the clicks; a clicked day goes to the OnDayClickListener, enabled when it lies between the
 * minimum and maximum dates, and a holiday (dates as dd-MMM-yy) shows the holiday logo while the list is shown.
 */
public class CalendarView extends FrameLayout {
    private final android.widget.CalendarView month;
    private final ImageView holidayIcon;
    private final Set<String> holidays = new HashSet<>();
    private Calendar minimumDate;
    private Calendar maximumDate;
    private boolean showHolidays;
    private String holidayLogoPath;
    private j_2 holidayIconLoader;
    private OnDayClickListener onDayClickListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month = new android.widget.CalendarView(context);
        addView(month);
        holidayIcon = new ImageView(context);
        holidayIcon.setVisibility(View.GONE);
        addView(holidayIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        month.setOnDateChangeListener((view, year, monthOfYear, dayOfMonth) -> {
            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(year, monthOfYear, dayOfMonth);
            showHolidayIcon(day);
            if (onDayClickListener != null) {
                onDayClickListener.onDayClick(new EventDay(day, isInRange(day)));
            }
        });
    }

    public void setDate(Date date) throws OutOfDateRangeException {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        if (!isInRange(day)) {
            throw new OutOfDateRangeException("Set date " + date + " is out of range");
        }
        month.setDate(date.getTime());
    }

    public void setMinimumDate(Calendar calendar) {
        minimumDate = calendar;
        month.setMinDate(calendar.getTimeInMillis());
    }

    public void setMaximumDate(Calendar calendar) {
        maximumDate = calendar;
        month.setMaxDate(calendar.getTimeInMillis());
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        onDayClickListener = listener;
    }

    public void setHolidayDateList(String[] holidayDates, boolean show, String logoPath, j_2 iconLoader) {
        holidays.clear();
        holidays.addAll(Arrays.asList(holidayDates));
        showHolidays = show;
        holidayLogoPath = logoPath;
        holidayIconLoader = iconLoader;
    }

    private void showHolidayIcon(Calendar day) {
        String key = new SimpleDateFormat("dd-MMM-yy", Locale.getDefault()).format(day.getTime());
        boolean holiday = showHolidays && holidays.contains(key);
        if (holiday) {
            holidayIconLoader.a(holidayLogoPath, holidayIcon);
        }
        holidayIcon.setVisibility(holiday ? View.VISIBLE : View.GONE);
    }

    private boolean isInRange(Calendar day) {
        return (minimumDate == null || !day.before(startOfDay(minimumDate)))
                && (maximumDate == null || !day.after(maximumDate));
    }

    private static Calendar startOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }
}
